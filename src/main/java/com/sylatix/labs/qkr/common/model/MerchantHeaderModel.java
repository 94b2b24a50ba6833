/*
 * Holds the header data for one merchant: id, name, location, category, cover and logo image URLs,
 * an open flag, and open and close timestamps. All values are plain mutable fields behind
 * accessors, and nothing here derives one from another.
 */
package com.sylatix.labs.qkr.common.model;

public final class MerchantHeaderModel extends SerializableModel {
    private String merchantId;
    private String name;
    private String location;
    private String category;
    private String coverImgUrl;
    private String logoImgUrl;
    /**
     * Defaults to false when never set; its accessors are isOpen() and setOpen(), not the field
     * name with a get or set prefix.
     */
    private boolean isOpen;
    /**
     * Kept as a raw string; isOpen is stored separately and is never computed from the open and
     * close timestamps, so the two can disagree.
     */
    private String openTimeStamp;
    private String closeTimeStamp;

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getCoverImgUrl() {
        return this.coverImgUrl;
    }

    public final void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public final String getLogoImgUrl() {
        return this.logoImgUrl;
    }

    public final void setLogoImgUrl(String logoImgUrl) {
        this.logoImgUrl = logoImgUrl;
    }

    public final boolean isOpen() {
        return this.isOpen;
    }

    public final void setOpen(boolean open) {
        this.isOpen = open;
    }

    public final String getOpenTimeStamp() {
        return this.openTimeStamp;
    }

    public final void setOpenTimeStamp(String openTimeStamp) {
        this.openTimeStamp = openTimeStamp;
    }

    public final String getCloseTimeStamp() {
        return this.closeTimeStamp;
    }

    public final void setCloseTimeStamp(String closeTimeStamp) {
        this.closeTimeStamp = closeTimeStamp;
    }
}
