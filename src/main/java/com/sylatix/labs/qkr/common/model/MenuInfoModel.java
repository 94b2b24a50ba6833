/*
 * Describes a menu by title, description, image URL, product group id and version, all nullable
 * strings set and read one by one with no validation.
 */
package com.sylatix.labs.qkr.common.model;

public final class MenuInfoModel extends SerializableModel {
    private String description;
    private String imageUrl;
    /**
     * Kept as an opaque string that this class neither parses nor matches, so any comparison with
     * the productGroupId of other models is left to callers.
     */
    private String productGroupId;
    private String version;
    private String title;

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getProductGroupId() {
        return this.productGroupId;
    }

    public final void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
