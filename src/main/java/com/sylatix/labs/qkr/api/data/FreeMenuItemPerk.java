/*
 * Describes a free-item perk from a FreeMenuItemPerk element: the PerkProduct entries under a
 * Products wrapper and a TotalEligibleQuantity attribute. The quantity is text and is not derived
 * from the list, so its value and the number of products can differ.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "FreeMenuItemPerk", strict = false)
public final class FreeMenuItemPerk implements Serializable {

    @Path("Products")
    @ElementList(entry = "PerkProduct", inline = true, required = false)
    private List<PerkProduct> products;

    @Attribute(name = "TotalEligibleQuantity", required = false)
    private String totalEligibleQuantity;

    public final List<PerkProduct> getProducts() {
        return this.products;
    }

    public final String getTotalEligibleQuantity() {
        return this.totalEligibleQuantity;
    }
}
