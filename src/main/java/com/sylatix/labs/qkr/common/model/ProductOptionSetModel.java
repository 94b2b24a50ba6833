/*
 * Describes one set of choices offered for a product: its id, name, OptionSetType, label,
 * selection bounds and its options as ProductOptionSetOptModel entries. Values are stored as
 * given. The bounds are never checked against the size of the option list.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class ProductOptionSetModel extends SerializableModel {
    private String id;
    private String name;
    private OptionSetType type;
    private String label;
    /**
     * minSelected and maxSelected are boxed Integers, so null means no bound was supplied, unlike
     * int fields, which read 0. Unboxing a null result from their getters throws
     * NullPointerException.
     */
    private Integer minSelected;
    private Integer maxSelected;
    private List<ProductOptionSetOptModel> productOptionSetOptModelList;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final OptionSetType getType() {
        return this.type;
    }

    public final void setType(OptionSetType type) {
        this.type = type;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final Integer getMinSelected() {
        return this.minSelected;
    }

    public final void setMinSelected(Integer minSelected) {
        this.minSelected = minSelected;
    }

    public final Integer getMaxSelected() {
        return this.maxSelected;
    }

    public final void setMaxSelected(Integer maxSelected) {
        this.maxSelected = maxSelected;
    }

    public final List<ProductOptionSetOptModel> getProductOptionSetOptModelList() {
        return this.productOptionSetOptModelList;
    }

    /**
     * Keeps the caller's list by reference, and null is allowed.
     */
    public final void setProductOptionSetOptModelList(List<ProductOptionSetOptModel> productOptionSetOptModelList) {
        this.productOptionSetOptModelList = productOptionSetOptModelList;
    }
}
