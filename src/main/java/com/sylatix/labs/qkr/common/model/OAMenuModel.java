/*
 * Describes one menu by product group id, name, description and version, all nullable strings set
 * and read without checks.
 */
package com.sylatix.labs.qkr.common.model;

public final class OAMenuModel extends SerializableModel {
    /**
     * Has the same name and type as productGroupId in MenuInfoModel and OfferDataModel; values
     * move between them only when callers copy the string.
     */
    private String productGroupId;
    private String name;
    private String description;
    private String version;

    public final String getProductGroupId() {
        return this.productGroupId;
    }

    public final void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
