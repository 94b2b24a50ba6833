/*
 * Holds per-country settings in a mutable holder: legal and help texts, national-id labels, an
 * image, and a nested RegistrationModel. It also holds the phone-number rules: country code,
 * prefix, minimum and maximum length, and whether to validate. It has no logic of its own; callers
 * read the phone rules and flags and apply them elsewhere. Setters store values as given, so
 * nothing checks that the minimum length is not above the maximum or that the prefix matches the
 * country code.
 */
package com.sylatix.labs.qkr.common.model;

public final class CountryModel extends SerializableModel {
    private String code;
    private String consumerLegal;
    private String help;
    private String marketingOptInText;
    /**
     * Defaults to false when never set, so an absent value reads the same as an explicit false.
     */
    private boolean isMasterPass;
    private String name;
    private String nationalIdLabel;
    private String nationalIdLegalText;
    private String phoneCountryCode;
    private String imageUrl;
    /**
     * Kept as text, so leading zeros or a plus sign survive exactly as given.
     */
    private String phoneNumberPrefix;
    /**
     * These lengths read 0 when never set, which cannot be told apart from an explicit zero. Any
     * int is accepted, including negatives.
     */
    private int phoneNumberMaxLength;
    private int phoneNumberMinLength;
    private String privacy;
    /**
     * Stored by reference, so getRegistration returns the same instance and edits through it
     * change this country's settings.
     */
    private RegistrationModel registration;
    private String support;
    private String terms;
    /**
     * Only a flag; this class performs no phone-number validation itself.
     */
    private boolean isValidateMobileNumber;

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getConsumerLegal() {
        return this.consumerLegal;
    }

    public final void setConsumerLegal(String consumerLegal) {
        this.consumerLegal = consumerLegal;
    }

    public final String getHelp() {
        return this.help;
    }

    public final void setHelp(String help) {
        this.help = help;
    }

    public final String getMarketingOptInText() {
        return this.marketingOptInText;
    }

    public final void setMarketingOptInText(String marketingOptInText) {
        this.marketingOptInText = marketingOptInText;
    }

    public final boolean isMasterPass() {
        return this.isMasterPass;
    }

    public final void setMasterPass(boolean masterPass) {
        this.isMasterPass = masterPass;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getNationalIdLabel() {
        return this.nationalIdLabel;
    }

    public final void setNationalIdLabel(String nationalIdLabel) {
        this.nationalIdLabel = nationalIdLabel;
    }

    public final String getNationalIdLegalText() {
        return this.nationalIdLegalText;
    }

    public final void setNationalIdLegalText(String nationalIdLegalText) {
        this.nationalIdLegalText = nationalIdLegalText;
    }

    public final String getPhoneCountryCode() {
        return this.phoneCountryCode;
    }

    public final void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getPhoneNumberPrefix() {
        return this.phoneNumberPrefix;
    }

    public final void setPhoneNumberPrefix(String phoneNumberPrefix) {
        this.phoneNumberPrefix = phoneNumberPrefix;
    }

    public final int getPhoneNumberMaxLength() {
        return this.phoneNumberMaxLength;
    }

    public final void setPhoneNumberMaxLength(int phoneNumberMaxLength) {
        this.phoneNumberMaxLength = phoneNumberMaxLength;
    }

    public final int getPhoneNumberMinLength() {
        return this.phoneNumberMinLength;
    }

    public final void setPhoneNumberMinLength(int phoneNumberMinLength) {
        this.phoneNumberMinLength = phoneNumberMinLength;
    }

    public final String getPrivacy() {
        return this.privacy;
    }

    public final void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public final RegistrationModel getRegistration() {
        return this.registration;
    }

    public final void setRegistration(RegistrationModel registration) {
        this.registration = registration;
    }

    public final String getSupport() {
        return this.support;
    }

    public final void setSupport(String support) {
        this.support = support;
    }

    public final String getTerms() {
        return this.terms;
    }

    public final void setTerms(String terms) {
        this.terms = terms;
    }

    public final boolean isValidateMobileNumber() {
        return this.isValidateMobileNumber;
    }

    public final void setValidateMobileNumber(boolean validateMobileNumber) {
        this.isValidateMobileNumber = validateMobileNumber;
    }
}
