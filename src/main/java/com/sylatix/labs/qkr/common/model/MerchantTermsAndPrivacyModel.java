/*
 * Groups a merchant's privacy and terms URLs with a flag that says whether the user should be
 * asked to share an email; MerchantModel holds one of these by reference.
 */
package com.sylatix.labs.qkr.common.model;

public final class MerchantTermsAndPrivacyModel extends SerializableModel {
    /**
     * Defaults to false when never set; the setter name drops the is prefix, giving
     * setAskUserToShareEmail.
     */
    private boolean isAskUserToShareEmail;
    private String merchantPrivacyUrl;
    private String merchantTermsUrl;

    public final boolean isAskUserToShareEmail() {
        return this.isAskUserToShareEmail;
    }

    public final void setAskUserToShareEmail(boolean askUserToShareEmail) {
        this.isAskUserToShareEmail = askUserToShareEmail;
    }

    public final String getMerchantPrivacyUrl() {
        return this.merchantPrivacyUrl;
    }

    public final void setMerchantPrivacyUrl(String merchantPrivacyUrl) {
        this.merchantPrivacyUrl = merchantPrivacyUrl;
    }

    public final String getMerchantTermsUrl() {
        return this.merchantTermsUrl;
    }

    public final void setMerchantTermsUrl(String merchantTermsUrl) {
        this.merchantTermsUrl = merchantTermsUrl;
    }
}
