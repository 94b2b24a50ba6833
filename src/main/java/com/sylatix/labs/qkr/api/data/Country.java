/*
 * Maps a Country XML element onto a serializable bean of per-country settings: codes, display and
 * legal texts, phone-number rules and a nested Registration element. Every attribute, including
 * lengths and flags, is held as text and is null when absent; the root is non-strict, so unknown
 * content is skipped. Most fields have a setter, so a parsed instance can be edited in place.
 * privacyMisSpelled and registration have getters only, so within this class they are filled only
 * by the XML mapping.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Country", strict = false)
public final class Country implements Serializable {

    /**
     * Country code text as sent; setCode overwrites it with no format check.
     */
    @Attribute(name = "Code", required = false)
    private String code;

    @Attribute(name = "ConsumerLegal", required = false)
    private String consumerLegal;

    @Attribute(name = "Help", required = false)
    private String help;

    @Attribute(name = "ImageUrl", required = false)
    private String imageUrl;

    @Attribute(name = "MarketingOptInText", required = false)
    private String marketingOptInText;

    /**
     * Kept as raw attribute text; no boolean conversion is done, and it is null when absent.
     */
    @Attribute(name = "MasterPass", required = false)
    private String masterPass;

    @Attribute(name = "Name", required = false)
    private String name;

    /**
     * The national id label and legal text are independent optional attributes; either may be null
     * while the other is set.
     */
    @Attribute(name = "NationalIdLabel", required = false)
    private String nationalIdLabel;

    @Attribute(name = "NationalIdLegalText", required = false)
    private String nationalIdLegalText;

    /**
     * The phone country code and the prefix are separate attributes, and nothing here combines
     * them into one dialling string.
     */
    @Attribute(name = "PhoneCountryCode", required = false)
    private String phoneCountryCode;

    /**
     * Maximum and minimum lengths arrive as text, for example "10" and "9", and must be parsed by
     * the caller; nothing here checks that the minimum stays at or below the maximum.
     */
    @Attribute(name = "PhoneNumberMaxLength", required = false)
    private String phoneNumberMaxLength;

    @Attribute(name = "PhoneNumberMinLength", required = false)
    private String phoneNumberMinLength;

    @Attribute(name = "PhoneNumberPrefix", required = false)
    private String phoneNumberPrefix;

    @Attribute(name = "Privacy", required = false)
    private String privacy;

    /**
     * Read from its own PrivacyMisSpelled attribute, independent of Privacy; it has a getter but
     * no setter.
     */
    @Attribute(name = "PrivacyMisSpelled", required = false)
    private String privacyMisSpelled;

    /**
     * Nested Registration child element; it stays null when the country has none and cannot be
     * replaced through this class.
     */
    @Element(name = "Registration", required = false)
    private Registration registration;

    @Attribute(name = "Support", required = false)
    private String support;

    @Attribute(name = "Terms", required = false)
    private String terms;

    /**
     * ValidateMobile flag as raw text; callers decide which values count as true and must handle
     * null.
     */
    @Attribute(name = "ValidateMobile", required = false)
    private String validateMobile;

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

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getMarketingOptInText() {
        return this.marketingOptInText;
    }

    public final void setMarketingOptInText(String marketingOptInText) {
        this.marketingOptInText = marketingOptInText;
    }

    public final String getMasterPass() {
        return this.masterPass;
    }

    public final void setMasterPass(String masterPass) {
        this.masterPass = masterPass;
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

    public final String getPhoneNumberMaxLength() {
        return this.phoneNumberMaxLength;
    }

    public final void setPhoneNumberMaxLength(String phoneNumberMaxLength) {
        this.phoneNumberMaxLength = phoneNumberMaxLength;
    }

    public final String getPhoneNumberMinLength() {
        return this.phoneNumberMinLength;
    }

    public final void setPhoneNumberMinLength(String phoneNumberMinLength) {
        this.phoneNumberMinLength = phoneNumberMinLength;
    }

    public final String getPhoneNumberPrefix() {
        return this.phoneNumberPrefix;
    }

    public final void setPhoneNumberPrefix(String phoneNumberPrefix) {
        this.phoneNumberPrefix = phoneNumberPrefix;
    }

    public final String getPrivacy() {
        return this.privacy;
    }

    public final void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public final String getPrivacyMisSpelled() {
        return this.privacyMisSpelled;
    }

    public final Registration getRegistration() {
        return this.registration;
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

    public final String getValidateMobile() {
        return this.validateMobile;
    }

    public final void setValidateMobile(String validateMobile) {
        this.validateMobile = validateMobile;
    }
}
