/*
 * Describes a menu or product group from the attributes of a MenuInfo element: title, description,
 * image address, group id and type, and version. All are kept as unparsed strings that are null
 * when absent. Every field except ProdGroupType also has a setter, so code can fill or override a
 * parsed instance.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "MenuInfo", strict = false)
public final class MenuInfo implements Serializable {

    @Attribute(name = "Description", required = false)
    private String description;

    @Attribute(name = "ImageUrl", required = false)
    private String imageUrl;

    @Attribute(name = "ProdGroupId", required = false)
    private String prodGroupId;

    /**
     * ProdGroupType has no setter, so its value can only come from the parsed element.
     */
    @Attribute(name = "ProdGroupType", required = false)
    private String prodGroupType;

    @Attribute(name = "Title", required = false)
    private String title;

    /**
     * Version is held as text and is never compared or parsed here, so any ordering of versions is
     * left to the caller.
     */
    @Attribute(name = "Version", required = false)
    private String version;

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

    public final String getProdGroupId() {
        return this.prodGroupId;
    }

    public final void setProdGroupId(String prodGroupId) {
        this.prodGroupId = prodGroupId;
    }

    public final String getProdGroupType() {
        return this.prodGroupType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
