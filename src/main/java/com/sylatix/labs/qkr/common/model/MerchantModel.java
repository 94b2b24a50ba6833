/*
 * Holds everything known about one merchant location: ids, names, coordinates, contact details,
 * category, an open flag, consent settings, terms and privacy links, partner branding and a
 * claim-by-item flag. Every field is a plain value set and read through its own accessor, with no
 * logic across fields. Latitude and longitude are boxed Doubles and may be null, while the
 * booleans default to false. Terms and privacy sit in a nested MerchantTermsAndPrivacyModel held
 * by reference.
 */
package com.sylatix.labs.qkr.common.model;

public final class MerchantModel extends SerializableModel {
    private String merchantId;
    private String merchantName;
    /**
     * Three identifiers sit side by side: merchantId, outletId and merchantLocId. They are
     * independent strings, and nothing here keeps them consistent.
     */
    private String outletId;
    private String merchantLocId;
    private String locName;
    /**
     * Boxed so that a missing coordinate stays null; unboxing a null into a double throws
     * NullPointerException, so check for null before doing arithmetic.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Kept as an opaque string; OfferDataModel has a field with the same name, but nothing here
     * links the two.
     */
    private String scanId;
    private String merchantWideImageURL;
    private String category;
    /**
     * Defaults to false and is a stored flag, never derived from any hours.
     */
    private boolean isOpen;
    private String phone;
    private String website;
    private String address;
    /**
     * Two separate flags record whether the merchant requires national-id consent and whether it
     * was given. Nothing here sets one from the other, so a check for outstanding consent must
     * read both.
     */
    private boolean requiresNationalIdConsent;
    private boolean isNationalIdConsentGiven;
    /**
     * Held by reference and null until set, so check it for null before reading its URLs.
     */
    private MerchantTermsAndPrivacyModel merchantTermsAndPrivacy;
    private String partnerName;
    private String partnerLogoUrl;
    private boolean isClaimByItemEnabled;

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public final String getMerchantLocId() {
        return this.merchantLocId;
    }

    public final void setMerchantLocId(String merchantLocId) {
        this.merchantLocId = merchantLocId;
    }

    public final String getLocName() {
        return this.locName;
    }

    public final void setLocName(String locName) {
        this.locName = locName;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final String getScanId() {
        return this.scanId;
    }

    public final void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public final String getMerchantWideImageURL() {
        return this.merchantWideImageURL;
    }

    public final void setMerchantWideImageURL(String merchantWideImageURL) {
        this.merchantWideImageURL = merchantWideImageURL;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final boolean isOpen() {
        return this.isOpen;
    }

    public final void setOpen(boolean open) {
        this.isOpen = open;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getWebsite() {
        return this.website;
    }

    public final void setWebsite(String website) {
        this.website = website;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    /**
     * Uses a get prefix although it returns a boolean, unlike isNationalIdConsentGiven beside it.
     */
    public final boolean getRequiresNationalIdConsent() {
        return this.requiresNationalIdConsent;
    }

    public final void setRequiresNationalIdConsent(boolean requiresNationalIdConsent) {
        this.requiresNationalIdConsent = requiresNationalIdConsent;
    }

    public final boolean isNationalIdConsentGiven() {
        return this.isNationalIdConsentGiven;
    }

    public final void setNationalIdConsentGiven(boolean nationalIdConsentGiven) {
        this.isNationalIdConsentGiven = nationalIdConsentGiven;
    }

    public final MerchantTermsAndPrivacyModel getMerchantTermsAndPrivacy() {
        return this.merchantTermsAndPrivacy;
    }

    public final void setMerchantTermsAndPrivacy(MerchantTermsAndPrivacyModel merchantTermsAndPrivacy) {
        this.merchantTermsAndPrivacy = merchantTermsAndPrivacy;
    }

    public final String getPartnerName() {
        return this.partnerName;
    }

    public final void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public final String getPartnerLogoUrl() {
        return this.partnerLogoUrl;
    }

    public final void setPartnerLogoUrl(String partnerLogoUrl) {
        this.partnerLogoUrl = partnerLogoUrl;
    }

    public final boolean isClaimByItemEnabled() {
        return this.isClaimByItemEnabled;
    }

    public final void setClaimByItemEnabled(boolean claimByItemEnabled) {
        this.isClaimByItemEnabled = claimByItemEnabled;
    }
}
