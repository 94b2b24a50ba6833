package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.MerchantMarcomms;
import com.sylatix.labs.qkr.common.model.MerchantMarcommsModel;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/MerchantMarcommsModelUIMapper;",
        "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/MerchantMarcommsModel;", "merchantMarcomms",
        "Lcom/sylatix/labs/qkr/api/data/MerchantMarcomms;", "app_qkrProdKms"})
public final class MerchantMarcommsModelUIMapper {
    public static final MerchantMarcommsModelUIMapper INSTANCE;

    private MerchantMarcommsModelUIMapper() {
    }

    @Nullable
    public final MerchantMarcommsModel transform(@Nullable MerchantMarcomms merchantMarcomms) {
        if (merchantMarcomms == null) {
            return null;
        }
        MerchantMarcommsModel merchantMarcommsModel = new MerchantMarcommsModel();
        merchantMarcommsModel.setImageUrl(merchantMarcomms.getImageUrl());
        merchantMarcommsModel.setHeader(merchantMarcomms.getHeader());
        merchantMarcommsModel.setBlocks(HypertextBlockModelUIMapper.INSTANCE.transform(merchantMarcomms.getBlocks()));
        return merchantMarcommsModel;
    }

    static {
        MerchantMarcommsModelUIMapper merchantMarcommsModelUIMapper = new MerchantMarcommsModelUIMapper();
        INSTANCE = merchantMarcommsModelUIMapper;
    }
}
