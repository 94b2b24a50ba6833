/*
 * Collects the Header and ImageUrl attributes of a MerchantMarcomms element, plus the
 * HypertextBlock entries listed inside its Blocks child. Each value is null when missing; an
 * absent Blocks element gives a null list, not an empty one.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MerchantMarcomms", strict = false)
public final class MerchantMarcomms implements Serializable {

    @Path("Blocks")
    @ElementList(entry = "HypertextBlock", inline = true, required = false)
    private List<HypertextBlock> blocks;

    @Attribute(name = "Header", required = false)
    private String header;

    @Attribute(name = "ImageUrl", required = false)
    private String imageUrl;

    public final List<HypertextBlock> getBlocks() {
        return this.blocks;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }
}
