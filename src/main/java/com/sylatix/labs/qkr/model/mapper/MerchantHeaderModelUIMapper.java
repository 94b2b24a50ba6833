package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.OpeningInfo;
import com.sylatix.labs.qkr.common.model.MerchantHeaderModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;

import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/MerchantHeaderModelUIMapper;",
        "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/MerchantHeaderModel;", "merchant",
        "Lcom/sylatix/labs/qkr/api/data/Merchant;", "openingInfo", "Lcom/sylatix/labs/qkr/api/data/OpeningInfo;",
        "app_qkrProdKms"})
public final class MerchantHeaderModelUIMapper {
    public static final MerchantHeaderModelUIMapper INSTANCE;

    private MerchantHeaderModelUIMapper() {
    }

    @Nullable
    public final MerchantHeaderModel transform(@Nullable Merchant merchant, @Nullable OpeningInfo openingInfo) {
        if (merchant == null) {
            return null;
        }
        MerchantHeaderModel merchantHeaderModel = new MerchantHeaderModel();
        merchantHeaderModel.setMerchantId(merchant.getMerchantId());
        merchantHeaderModel.setName(merchant.getMerchantName());
        merchantHeaderModel.setLocation(merchant.getLocName());
        merchantHeaderModel.setCategory(merchant.getCategory());
        merchantHeaderModel.setCoverImgUrl(merchant.getMerchantWideImageURL());
        merchantHeaderModel.setLogoImgUrl(merchant.getMerchantIcon());
        merchantHeaderModel.setOpen(StringsKt.equals("true", openingInfo != null ? openingInfo.getDisplayAsOpen() : null, true));
        if (openingInfo != null) {
            merchantHeaderModel.setOpen(StringsKt.equals("true", openingInfo.getDisplayAsOpen(), true));
        }
        if (openingInfo != null && !StringUtils.INSTANCE.isEmpty(openingInfo.getOpenTimeStamp())) {
            merchantHeaderModel.setOpenTimeStamp(Utils.INSTANCE.getFormattedDate(Double.parseDouble(openingInfo.getOpenTimeStamp()), Constants.INSTANCE.getOPEN_CLOSE_DATE_FORMAT()));
        }
        if (openingInfo != null && !StringUtils.INSTANCE.isEmpty(openingInfo.getCloseTimeStamp())) {
            merchantHeaderModel.setCloseTimeStamp(Utils.INSTANCE.getFormattedDate(Double.parseDouble(openingInfo.getCloseTimeStamp()), Constants.INSTANCE.getOPEN_CLOSE_DATE_FORMAT()));
        }
        return merchantHeaderModel;
    }

    static {
        MerchantHeaderModelUIMapper merchantHeaderModelUIMapper = new MerchantHeaderModelUIMapper();
        INSTANCE = merchantHeaderModelUIMapper;
    }
}
