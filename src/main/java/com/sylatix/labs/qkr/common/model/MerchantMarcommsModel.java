package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class MerchantMarcommsModel extends SerializableModel {
    private String merchantId;
    private String imageUrl;
    private String header;
    private List<HypertextBlockModel> blocks;

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getHeader() {
        return this.header;
    }

    public final void setHeader(String header) {
        this.header = header;
    }

    public final List<HypertextBlockModel> getBlocks() {
        return this.blocks;
    }

    public final void setBlocks(List<HypertextBlockModel> blocks) {
        this.blocks = blocks;
    }
}
