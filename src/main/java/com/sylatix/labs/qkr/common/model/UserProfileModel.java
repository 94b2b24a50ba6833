/*
 * Profile data and account settings for the app user: name, email, password, image data, opt-in
 * flags, national ID details, country of residence, MasterPass and email-receipt flags, a
 * reset-password URL, card-entry requirements, contact items, phone number parts and a GDPR flag.
 * Every field has one getter and one setter, and nothing is validated or derived. Flags and values
 * are therefore independent; for example, isAskForNationalID being true does not require
 * nationalID to be set.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class UserProfileModel extends SerializableModel {
    private String firstName;
    private String lastName;
    private String email;
    private String password;
    /**
     * Held as a String, not as bytes; no encoding is applied or checked here.
     */
    private String imageData;
    /**
     * This and mpOptInChecked are read through get-prefixed getters, not the is-prefixed form the
     * other boolean fields use.
     */
    private boolean offerOptInChecked;
    private boolean mpOptInChecked;
    /**
     * Only a flag; setting it does not require or clear nationalID.
     */
    private boolean isAskForNationalID;
    private String nationalID;
    /**
     * Free text, not tied to phoneNumberCountryCode or isGdprCompliantCountry, which are set
     * separately.
     */
    private String countryOfResidence;
    private boolean isMasterPassUser;
    private boolean isAutomaticEmailReceipts;
    /**
     * Stored as a String; it is not parsed as a URL here.
     */
    private String resetPasswordUrl;
    /**
     * The CVV and ZIP flags are independent, so isZipRequired may be true while isShowZipCode is
     * false; no combination is rejected here.
     */
    private boolean isCvvRequired;
    private boolean isZipRequired;
    private boolean isShowZipCode;
    /**
     * Held by reference as given; stays null until set.
     */
    private List<ContactUsItemModel> contactUsItems;
    /**
     * The country code and the number are kept apart; nothing here joins or validates them.
     */
    private String phoneNumberCountryCode;
    private String phoneNumber;
    /**
     * Stays false when never set, like every boolean field in this class.
     */
    private boolean isGdprCompliantCountry;

    public final String getFirstName() {
        return this.firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getImageData() {
        return this.imageData;
    }

    public final void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public final boolean getOfferOptInChecked() {
        return this.offerOptInChecked;
    }

    public final void setOfferOptInChecked(boolean offerOptInChecked) {
        this.offerOptInChecked = offerOptInChecked;
    }

    public final boolean getMpOptInChecked() {
        return this.mpOptInChecked;
    }

    public final void setMpOptInChecked(boolean mpOptInChecked) {
        this.mpOptInChecked = mpOptInChecked;
    }

    public final boolean isAskForNationalID() {
        return this.isAskForNationalID;
    }

    public final void setAskForNationalID(boolean askForNationalID) {
        this.isAskForNationalID = askForNationalID;
    }

    public final String getNationalID() {
        return this.nationalID;
    }

    public final void setNationalID(String nationalID) {
        this.nationalID = nationalID;
    }

    public final String getCountryOfResidence() {
        return this.countryOfResidence;
    }

    public final void setCountryOfResidence(String countryOfResidence) {
        this.countryOfResidence = countryOfResidence;
    }

    public final boolean isMasterPassUser() {
        return this.isMasterPassUser;
    }

    public final void setMasterPassUser(boolean masterPassUser) {
        this.isMasterPassUser = masterPassUser;
    }

    public final boolean isAutomaticEmailReceipts() {
        return this.isAutomaticEmailReceipts;
    }

    public final void setAutomaticEmailReceipts(boolean automaticEmailReceipts) {
        this.isAutomaticEmailReceipts = automaticEmailReceipts;
    }

    public final String getResetPasswordUrl() {
        return this.resetPasswordUrl;
    }

    public final void setResetPasswordUrl(String resetPasswordUrl) {
        this.resetPasswordUrl = resetPasswordUrl;
    }

    public final boolean isCvvRequired() {
        return this.isCvvRequired;
    }

    public final void setCvvRequired(boolean cvvRequired) {
        this.isCvvRequired = cvvRequired;
    }

    public final boolean isZipRequired() {
        return this.isZipRequired;
    }

    public final void setZipRequired(boolean zipRequired) {
        this.isZipRequired = zipRequired;
    }

    public final boolean isShowZipCode() {
        return this.isShowZipCode;
    }

    public final void setShowZipCode(boolean showZipCode) {
        this.isShowZipCode = showZipCode;
    }

    public final List<ContactUsItemModel> getContactUsItems() {
        return this.contactUsItems;
    }

    public final void setContactUsItems(List<ContactUsItemModel> contactUsItems) {
        this.contactUsItems = contactUsItems;
    }

    public final String getPhoneNumberCountryCode() {
        return this.phoneNumberCountryCode;
    }

    public final void setPhoneNumberCountryCode(String phoneNumberCountryCode) {
        this.phoneNumberCountryCode = phoneNumberCountryCode;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final boolean isGdprCompliantCountry() {
        return this.isGdprCompliantCountry;
    }

    public final void setGdprCompliantCountry(boolean gdprCompliantCountry) {
        this.isGdprCompliantCountry = gdprCompliantCountry;
    }
}
