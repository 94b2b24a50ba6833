/*
 * Models a user's profile as exchanged through Simple XML. Personal details, consent and opt-in
 * values, and card-entry options are optional attributes, and contact details come from a nested
 * ContactUs element. Every value is a String, null when absent, and unknown XML content is
 * ignored. Only some fields have setters. Those are the values code can change on a parsed profile
 * before it is used again, while the others keep whatever parsing supplied.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "UserProfile", strict = false)
public final class UserProfile implements Serializable {

    /**
     * This and the other opt-in or consent attributes are raw text, not booleans. Callers must
     * interpret the values and treat null as "not sent".
     */
    @Attribute(name = "AnalyticsOptOut", required = false)
    private String analyticsOptOut;

    /**
     * Text flag read as received. Nothing here links it to whether NationalId is present.
     */
    @Attribute(name = "AskForNationalId", required = false)
    private String askForNationalId;

    @Attribute(name = "AutomaticEmailReceipts", required = false)
    private String automaticEmailReceipts;

    /**
     * Nested element parsed into ContactUs. It stays null when the element is missing.
     */
    @Element(name = "ContactUs", required = false)
    private ContactUs contactUs;

    @Attribute(name = "CountryOfResidence", required = false)
    private String countryOfResidence;

    @Attribute(name = "ExtUserId", required = false)
    private String extUserId;

    @Attribute(name = "FirstName", required = false)
    private String firstName;

    @Attribute(name = "ForgotPasswordURL", required = false)
    private String forgotPasswordURL;

    @Attribute(name = "GdprCompliantCountry", required = false)
    private String gdprCompliantCountry;

    /**
     * Image content travels as attribute text and is kept here without decoding.
     */
    @Attribute(name = "ImageData", required = false)
    private String imageData;

    @Attribute(name = "LastName", required = false)
    private String lastName;

    @Attribute(name = "MarCommsOptIn", required = false)
    private String marCommsOptIn;

    @Attribute(name = "MarketingConsent", required = false)
    private String marketingConsent;

    @Attribute(name = "MasterPassUser", required = false)
    private String masterPassUser;

    /**
     * Read from the NationalId attribute when present. It has no setter, so it can only be set by
     * parsing.
     */
    @Attribute(name = "NationalId", required = false)
    private String nationalId;

    @Attribute(name = "NewsletterOptIn", required = false)
    private String newsletterOptIn;

    /**
     * Filled only from the Password attribute during parsing. No setter exists, and the value is
     * returned unchanged by its getter.
     */
    @Attribute(name = "Password", required = false)
    private String password;

    @Attribute(name = "PhoneNumber", required = false)
    private String phoneNumber;

    /**
     * Country code and phone number are separate fields with separate setters. Updating one does
     * not touch the other.
     */
    @Attribute(name = "PhoneNumberCountryCode", required = false)
    private String phoneNumberCountryCode;

    /**
     * This and the next attribute are text flags for card entry. Nothing in this class acts on
     * them.
     */
    @Attribute(name = "RequestCvcInAddCard", required = false)
    private String requestCvcInAddCard;

    @Attribute(name = "RequestZipInAddCard", required = false)
    private String requestZipInAddCard;

    @Attribute(name = "UserName", required = false)
    private String userName;

    public final String getAnalyticsOptOut() {
        return this.analyticsOptOut;
    }

    public final String getAskForNationalId() {
        return this.askForNationalId;
    }

    public final String getAutomaticEmailReceipts() {
        return this.automaticEmailReceipts;
    }

    public final ContactUs getContactUs() {
        return this.contactUs;
    }

    public final String getCountryOfResidence() {
        return this.countryOfResidence;
    }

    /**
     * Replaces the parsed value outright. No format or country check is made.
     */
    public final void setCountryOfResidence(String countryOfResidence) {
        this.countryOfResidence = countryOfResidence;
    }

    public final String getExtUserId() {
        return this.extUserId;
    }

    public final void setExtUserId(String extUserId) {
        this.extUserId = extUserId;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getForgotPasswordURL() {
        return this.forgotPasswordURL;
    }

    public final String getGdprCompliantCountry() {
        return this.gdprCompliantCountry;
    }

    public final String getImageData() {
        return this.imageData;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final String getMarCommsOptIn() {
        return this.marCommsOptIn;
    }

    public final void setMarCommsOptIn(String marCommsOptIn) {
        this.marCommsOptIn = marCommsOptIn;
    }

    public final String getMarketingConsent() {
        return this.marketingConsent;
    }

    public final void setMarketingConsent(String marketingConsent) {
        this.marketingConsent = marketingConsent;
    }

    public final String getMasterPassUser() {
        return this.masterPassUser;
    }

    public final String getNationalId() {
        return this.nationalId;
    }

    public final String getNewsletterOptIn() {
        return this.newsletterOptIn;
    }

    public final void setNewsletterOptIn(String newsletterOptIn) {
        this.newsletterOptIn = newsletterOptIn;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPhoneNumberCountryCode() {
        return this.phoneNumberCountryCode;
    }

    /**
     * Setters appear in no set order. Each one only assigns its own field, so the order of calls
     * does not matter.
     */
    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setPhoneNumberCountryCode(String phoneNumberCountryCode) {
        this.phoneNumberCountryCode = phoneNumberCountryCode;
    }

    public final void setAutomaticEmailReceipts(String automaticEmailReceipts) {
        this.automaticEmailReceipts = automaticEmailReceipts;
    }

    public final String getRequestCvcInAddCard() {
        return this.requestCvcInAddCard;
    }

    public final String getRequestZipInAddCard() {
        return this.requestZipInAddCard;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
