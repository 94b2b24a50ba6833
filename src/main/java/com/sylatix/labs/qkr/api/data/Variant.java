/*
 * Describes one product variant read by Simple XML. A price, a default flag, an id and a stock
 * level come from optional attributes, and a list of detail entries comes from a VariantDetails
 * wrapper. All values are text or null, and each has a setter, so variants can be edited or
 * assembled in code.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Variant", strict = false)
public final class Variant implements Serializable {

    /**
     * Price held as text in minor units. Callers parse it before doing arithmetic.
     */
    @Attribute(name = "AmountMinorUnits", required = false)
    private String amountMinorUnits;

    /**
     * Raw flag text. Nothing here ensures that only one variant of a product is marked default.
     */
    @Attribute(name = "DefaultFlag", required = false)
    private String defaultFlag;

    @Attribute(name = "Id", required = false)
    private String id;

    /**
     * Stock level is text. It is not parsed or range-checked here.
     */
    @Attribute(name = "StockLevel", required = false)
    private String stockLevel;

    /**
     * VariantDetail entries inside a VariantDetails wrapper. If the wrapper is absent, the list is
     * null.
     */
    @Path("VariantDetails")
    @ElementList(entry = "VariantDetail", inline = true, required = false)
    private List<VariantDetail> variantDetails;

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    public final void setAmountMinorUnits(String amountMinorUnits) {
        this.amountMinorUnits = amountMinorUnits;
    }

    public final String getDefaultFlag() {
        return this.defaultFlag;
    }

    public final void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getStockLevel() {
        return this.stockLevel;
    }

    public final void setStockLevel(String stockLevel) {
        this.stockLevel = stockLevel;
    }

    public final List<VariantDetail> getVariantDetails() {
        return this.variantDetails;
    }

    /**
     * Keeps the caller's list reference, so outside edits to that list affect this variant.
     */
    public final void setVariantDetails(List<VariantDetail> variantDetails) {
        this.variantDetails = variantDetails;
    }
}
