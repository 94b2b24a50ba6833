/*
 * Holds the Id, Name and ImageUrl attributes of a <PerkProduct> element as raw strings. Each
 * getter returns null when its attribute is missing, and unknown attributes or children are
 * ignored during parsing.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "PerkProduct", strict = false)
public final class PerkProduct implements Serializable {

    @Attribute(name = "Id", required = false)
    private String id;

    @Attribute(name = "ImageUrl", required = false)
    private String imageUrl;

    @Attribute(name = "Name", required = false)
    private String name;

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }
}
