/*
 * Models one saved favourite read from a Favorite element: outlet, product group and product ids,
 * a purchase note and a selected variant id as attributes, plus nested ProductData and Variant
 * children and the SelectedOptionSet entries under a SelectedOptionSets wrapper. The class can
 * also be built in code through its setters. setVariant is the one setter that touches two fields,
 * keeping SelectedVariantId in step with the Variant it stores. ProductData has no setter, so a
 * favourite made in code carries none.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Favorite", strict = false)
public final class Favorite implements Serializable {

    @Attribute(name = "OutletId", required = false)
    private String outletId;

    @Element(name = "ProductData", required = false)
    private ProductData productData;

    @Attribute(name = "ProductGroupId", required = false)
    private String productGroupId;

    @Attribute(name = "ProductId", required = false)
    private String productId;

    @Attribute(name = "PurchaseNote", required = false)
    private String purchaseNote;

    @Path("SelectedOptionSets")
    @ElementList(entry = "SelectedOptionSet", inline = true, required = false)
    private List<SelectedOptionSet> selectedOptionSetList;

    /**
     * Has no setter of its own; it only changes through parsing or setVariant.
     */
    @Attribute(name = "SelectedVariantId", required = false)
    private String selectedVariantId;

    @Element(name = "Variant", required = false)
    private Variant variant;

    public final String getOutletId() {
        return this.outletId;
    }

    public final ProductData getProductData() {
        return this.productData;
    }

    public final String getProductGroupId() {
        return this.productGroupId;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getPurchaseNote() {
        return this.purchaseNote;
    }

    public final List<SelectedOptionSet> getSelectedOptionSetList() {
        return this.selectedOptionSetList;
    }

    public final String getSelectedVariantId() {
        return this.selectedVariantId;
    }

    public final Variant getVariant() {
        return this.variant;
    }

    // Setters for a favourite the app makes from an opened product (AddProductToMenuFavoritesRequest).

    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public final void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setPurchaseNote(String purchaseNote) {
        this.purchaseNote = purchaseNote;
    }

    public final void setSelectedOptionSetList(List<SelectedOptionSet> selectedOptionSetList) {
        this.selectedOptionSetList = selectedOptionSetList;
    }

    /**
     * Storing a variant also copies its id, so a Variant with id "12" makes getSelectedVariantId
     * return "12". Passing null clears both fields, and a later call replaces any id that came
     * from parsing.
     */
    public final void setVariant(Variant variant) {
        this.variant = variant;
        this.selectedVariantId = variant != null ? variant.getId() : null;
    }
}
