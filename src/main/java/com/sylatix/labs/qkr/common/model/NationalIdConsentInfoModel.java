package com.sylatix.labs.qkr.common.model;

public final class NationalIdConsentInfoModel extends SerializableModel {
    private String merchantId;
    private String merchantImageUrl;
    private String nationalIdLabel;
    private boolean isNationalIdRequired;

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getMerchantImageUrl() {
        return this.merchantImageUrl;
    }

    public final void setMerchantImageUrl(String merchantImageUrl) {
        this.merchantImageUrl = merchantImageUrl;
    }

    public final String getNationalIdLabel() {
        return this.nationalIdLabel;
    }

    public final void setNationalIdLabel(String nationalIdLabel) {
        this.nationalIdLabel = nationalIdLabel;
    }

    public final boolean isNationalIdRequired() {
        return this.isNationalIdRequired;
    }

    public final void setNationalIdRequired(boolean nationalIdRequired) {
        this.isNationalIdRequired = nationalIdRequired;
    }
}
