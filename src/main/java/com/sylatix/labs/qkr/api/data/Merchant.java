package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Merchant", strict = false)
public final class Merchant implements Serializable {

    @Attribute(name = "Address", required = false)
    private String address;

    @Attribute(name = "Category", required = false)
    private String category;

    @Attribute(name = "ClaimByItemEnabled", required = false)
    private String claimByItemEnabled;

    @Attribute(name = "ClosedReason", required = false)
    private String closedReason;

    @Attribute(name = "IsOpen", required = false)
    private String isOpen;

    @Attribute(name = "Latitude", required = false)
    private String latitude;

    @Attribute(name = "LocName", required = false)
    private String locName;

    @Attribute(name = "Longitude", required = false)
    private String longitude;

    @Attribute(name = "MerchantIcon", required = false)
    private String merchantIcon;

    @Attribute(name = "MerchantId", required = false)
    private String merchantId;

    @Attribute(name = "MerchantLocId", required = false)
    private String merchantLocId;

    @Attribute(name = "MerchantName", required = false)
    private String merchantName;

    @Element(name = "MerchantTermsAndPrivacy", required = false)
    private MerchantTermsAndPrivacy merchantTermsAndPrivacy;

    @Attribute(name = "MerchantWideImageURL", required = false)
    private String merchantWideImageURL;

    @Attribute(name = "OutletId", required = false)
    private String outletId;

    @Attribute(name = "PartnerLogoUrl", required = false)
    private String partnerLogoUrl;

    @Attribute(name = "PartnerName", required = false)
    private String partnerName;

    @Attribute(name = "Phone", required = false)
    private String phone;

    @Attribute(name = "RequiresNationalIdConsent", required = false)
    private String requiresNationalIdConsent;

    @Attribute(name = "ScanId", required = false)
    private String scanId;

    @Element(name = "UserMerchantNationalIdConsent", required = false)
    private UserMerchantNationalIdConsent userMerchantNationalIdConsent;

    @Element(name = "UserOutletInfo", required = false)
    private UserOutletInfo userOutletInfo;

    @Attribute(name = "Website", required = false)
    private String website;

    public final String getAddress() {
        return this.address;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getClaimByItemEnabled() {
        return this.claimByItemEnabled;
    }

    public final String getClosedReason() {
        return this.closedReason;
    }

    public final String getIsOpen() {
        return this.isOpen;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLocName() {
        return this.locName;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getMerchantIcon() {
        return this.merchantIcon;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final String getMerchantLocId() {
        return this.merchantLocId;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final MerchantTermsAndPrivacy getMerchantTermsAndPrivacy() {
        return this.merchantTermsAndPrivacy;
    }

    public final String getMerchantWideImageURL() {
        return this.merchantWideImageURL;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final String getPartnerLogoUrl() {
        return this.partnerLogoUrl;
    }

    public final String getPartnerName() {
        return this.partnerName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getRequiresNationalIdConsent() {
        return this.requiresNationalIdConsent;
    }

    public final void setRequiresNationalIdConsent(String requiresNationalIdConsent) {
        this.requiresNationalIdConsent = requiresNationalIdConsent;
    }

    public final String getScanId() {
        return this.scanId;
    }

    public final UserMerchantNationalIdConsent getUserMerchantNationalIdConsent() {
        return this.userMerchantNationalIdConsent;
    }

    public final UserOutletInfo getUserOutletInfo() {
        return this.userOutletInfo;
    }

    public final String getWebsite() {
        return this.website;
    }
}
