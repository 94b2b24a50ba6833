/*
 * Holds a content page tied to one merchant: the merchant's id, name and location name, an image
 * URL, a header and an ordered list of HypertextBlockModel blocks. The accessors store and return
 * references as given, so the list is the same object the caller set.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class MerchantMarcommsModel extends SerializableModel {
    private String merchantId;
    private String merchantName;
    private String locationName;
    private String imageUrl;
    private String header;
    /**
     * May be null when never set; getBlocks returns this same list object, so changes made through
     * it change this model's content.
     */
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

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getLocationName() {
        return this.locationName;
    }

    public final void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
