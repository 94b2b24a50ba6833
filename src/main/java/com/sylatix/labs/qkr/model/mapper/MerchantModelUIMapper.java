package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.UserMerchantNationalIdConsent;
import com.sylatix.labs.qkr.common.model.MerchantModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/MerchantModelUIMapper;",
        "Lcom/sylatix/labs/qkr/model/mapper/MerchantFeatureMapper;", "()V", "Companion", "app_qkrProdKms"})
public final class MerchantModelUIMapper extends MerchantFeatureMapper {
    public static final Companion Companion;

    @Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/MerchantModelUIMapper$Companion;",
            "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/MerchantModel;", "merchant",
            "Lcom/sylatix/labs/qkr/api/data/Merchant;", "", "itemsCollection",
            "app_qkrProdKms"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final MerchantModel transform(@Nullable Merchant merchant) {
            if (merchant == null) {
                throw new IllegalArgumentException("Cannot transform a null value");
            }
            MerchantModel merchantModel = new MerchantModel();
            merchantModel.setMerchantId(merchant.getMerchantId());
            merchantModel.setMerchantName(merchant.getMerchantName());
            merchantModel.setOutletId(merchant.getOutletId());
            merchantModel.setLocName(merchant.getLocName());
            if (!StringUtils.INSTANCE.isEmpty(merchant.getLongitude())) {
                merchantModel.setLongitude(Double.valueOf(merchant.getLongitude()));
            }
            merchantModel.setScanId(merchant.getScanId());
            if (!StringUtils.INSTANCE.isEmpty(merchant.getLatitude())) {
                merchantModel.setLatitude(Double.valueOf(merchant.getLatitude()));
            }
            merchantModel.setMerchantWideImageURL(merchant.getMerchantWideImageURL());
            merchantModel.setCategory(merchant.getCategory());
            merchantModel.setOpen(MerchantFeatureMapper.Companion.isMerchantOpen(merchant));
            merchantModel.setPhone(merchant.getPhone());
            merchantModel.setWebsite(merchant.getWebsite());
            merchantModel.setAddress(merchant.getAddress());
            merchantModel.setMerchantLocId(merchant.getMerchantLocId());
            merchantModel.setRequiresNationalIdConsent(MerchantFeatureMapper.Companion.requiresNationalIdConsent(merchant));
            if (merchant.getMerchantTermsAndPrivacy() != null) {
                merchantModel.setMerchantTermsAndPrivacy(MerchantTermsAndPrivacyModelUIMapper.INSTANCE.transform(merchant.getMerchantTermsAndPrivacy()));
            }
            if (merchant.getUserMerchantNationalIdConsent() != null) {
                UserMerchantNationalIdConsent userMerchantNationalIdConsent = merchant.getUserMerchantNationalIdConsent();
                if (userMerchantNationalIdConsent == null) {
                    Intrinsics.throwNpe();
                }
                if (userMerchantNationalIdConsent.getConsentGiven() != null) {
                    userMerchantNationalIdConsent = merchant.getUserMerchantNationalIdConsent();
                    if (userMerchantNationalIdConsent == null) {
                        Intrinsics.throwNpe();
                    }
                    merchantModel.setNationalIdConsentGiven(kotlin.text.StringsKt.equals("true", userMerchantNationalIdConsent.getConsentGiven(), true));
                }
            }
            merchantModel.setPartnerName(merchant.getPartnerName());
            merchantModel.setPartnerLogoUrl(merchant.getPartnerLogoUrl());
            String claimByItemEnabled = merchant.getClaimByItemEnabled();
            // Claiming by item is enabled unless the merchant says otherwise
            merchantModel.setClaimByItemEnabled(claimByItemEnabled != null ? kotlin.text.StringsKt.equals("true", claimByItemEnabled, true) : true);
            return merchantModel;
        }

        @NotNull
        public final List<MerchantModel> transform(@Nullable List<Merchant> list) {
            List<MerchantModel> arrayList;
            if (list == null || list.isEmpty()) {
                arrayList = new ArrayList();
            } else {
                List arrayList2 = new ArrayList(list.size());
                for (Object obj : list) {
                    arrayList2.add(transform((Merchant) obj));
                }
                arrayList = (List) arrayList2;
            }
            return arrayList;
        }
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
    }

    // Static forms of the companion's transforms, as Kotlin callers write them (MerchantModelUIMapper.transform).

    public static MerchantModel transform(@Nullable Merchant merchant) {
        return Companion.transform(merchant);
    }

    public static List<MerchantModel> transform(@Nullable List<Merchant> list) {
        return Companion.transform(list);
    }
}
