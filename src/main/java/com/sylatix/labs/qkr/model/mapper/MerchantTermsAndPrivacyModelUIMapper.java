package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.MerchantTermsAndPrivacy;
import com.sylatix.labs.qkr.common.model.MerchantTermsAndPrivacyModel;

import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/MerchantTermsAndPrivacyModelUIMapper;",
        "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/MerchantTermsAndPrivacyModel;", "mtp",
        "Lcom/sylatix/labs/qkr/api/data/MerchantTermsAndPrivacy;", "app_qkrProdKms"})
public final class MerchantTermsAndPrivacyModelUIMapper {
    public static final MerchantTermsAndPrivacyModelUIMapper INSTANCE;

    private MerchantTermsAndPrivacyModelUIMapper() {
    }

    @Nullable
    public final MerchantTermsAndPrivacyModel transform(@Nullable MerchantTermsAndPrivacy merchantTermsAndPrivacy) {
        if (merchantTermsAndPrivacy == null) {
            return null;
        }
        MerchantTermsAndPrivacyModel merchantTermsAndPrivacyModel = new MerchantTermsAndPrivacyModel();
        merchantTermsAndPrivacyModel.setAskUserToShareEmail(StringsKt.equals("true", merchantTermsAndPrivacy.getAskUserToShareEmail(), true));
        merchantTermsAndPrivacyModel.setMerchantPrivacyUrl(merchantTermsAndPrivacy.getMerchantPrivacyUrl());
        merchantTermsAndPrivacyModel.setMerchantTermsUrl(merchantTermsAndPrivacy.getMerchantTermsUrl());
        return merchantTermsAndPrivacyModel;
    }

    static {
        MerchantTermsAndPrivacyModelUIMapper merchantTermsAndPrivacyModelUIMapper = new MerchantTermsAndPrivacyModelUIMapper();
        INSTANCE = merchantTermsAndPrivacyModelUIMapper;
    }
}
