/*
 * A mutable record of one beneficiary: names, image and gender, the cart items bought for them
 * with a running count, custom fields, totals and transactions. Items arrive either all at once
 * through setCartItems or one at a time through addCartItem, and only addCartItem keeps
 * cartItemCount in step. getCustomFieldByName searches customFields by name.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class BeneficiaryModel extends SerializableModel {
    private String id;
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * The fullName is stored on its own and is not built from firstName, middleName and lastName.
     */
    private String fullName;
    private String image;
    private GenderModel gender;
    private List<CartItemModel> cartItems;
    /**
     * A sum of item quantities, not of list entries: two items with quantities 3 and 1 give 4.
     */
    private int cartItemCount;
    private List<CustomFieldModel> customFields;
    private String customSummary;
    /**
     * Both totals are minor-unit strings as received; neither is computed from cartItems or
     * transItems.
     */
    private String dayTotalMinorUnits;
    private String totalMinorUnits;
    private List<TransItemModel> transItems;
    /**
     * Set only through its setter, so replacing transItems leaves it unchanged.
     */
    private int transItemCount;
    /**
     * A Set, so a name listed twice is held once.
     */
    private Set<String> updatesRequired;
    private boolean isSelected;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getMiddleName() {
        return this.middleName;
    }

    public final void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final GenderModel getGender() {
        return this.gender;
    }

    public final void setGender(GenderModel gender) {
        this.gender = gender;
    }

    public final List<CartItemModel> getCartItems() {
        return this.cartItems;
    }

    /**
     * Swaps the list and leaves cartItemCount as it was, so a caller that replaces the items must
     * set the count too.
     */
    public final void setCartItems(List<CartItemModel> cartItems) {
        this.cartItems = cartItems;
    }

    public final int getCartItemCount() {
        return this.cartItemCount;
    }

    public final void setCartItemCount(int cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public final List<CustomFieldModel> getCustomFields() {
        return this.customFields;
    }

    public final void setCustomFields(List<CustomFieldModel> customFields) {
        this.customFields = customFields;
    }

    public final String getCustomSummary() {
        return this.customSummary;
    }

    public final void setCustomSummary(String customSummary) {
        this.customSummary = customSummary;
    }

    public final String getDayTotalMinorUnits() {
        return this.dayTotalMinorUnits;
    }

    public final void setDayTotalMinorUnits(String dayTotalMinorUnits) {
        this.dayTotalMinorUnits = dayTotalMinorUnits;
    }

    public final String getTotalMinorUnits() {
        return this.totalMinorUnits;
    }

    public final void setTotalMinorUnits(String totalMinorUnits) {
        this.totalMinorUnits = totalMinorUnits;
    }

    public final List<TransItemModel> getTransItems() {
        return this.transItems;
    }

    public final void setTransItems(List<TransItemModel> transItems) {
        this.transItems = transItems;
    }

    public final int getTransItemCount() {
        return this.transItemCount;
    }

    public final void setTransItemCount(int transItemCount) {
        this.transItemCount = transItemCount;
    }

    public final Set<String> getUpdatesRequired() {
        return this.updatesRequired;
    }

    public final void setUpdatesRequired(Set<String> updatesRequired) {
        this.updatesRequired = updatesRequired;
    }

    /**
     * Adds an item to this beneficiary's items, creating the list on first use, and counts its
     * quantity in cartItemCount.
     */
    public final void addCartItem(CartItemModel cartItem) {
        // The list starts null, so it is created on the first add rather than at construction.
        if (this.cartItems == null) {
            this.cartItems = new ArrayList<>();
        }
        // The cartItem must be non-null: it is appended first and its quantity is read next.
        this.cartItems.add(cartItem);
        // For example, a count of 2 plus an item of quantity 3 gives 5; this is the only place the
        // count grows other than its setter.
        this.cartItemCount += cartItem.getQuantity();
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /** This beneficiary's custom field with the given field name (ignoring case), or null. */
    public final CustomFieldModel getCustomFieldByName(String fieldName) {
        // A missing list or a missing name answers null rather than throwing.
        if (this.customFields == null || fieldName == null) {
            return null;
        }
        for (CustomFieldModel customField : this.customFields) {
            // Calling equalsIgnoreCase on the argument lets a field whose own name is null simply
            // fail to match; among names that differ only in case, the first in list order wins.
            if (fieldName.equalsIgnoreCase(customField.getFieldName())) {
                return customField;
            }
        }
        return null;
    }
}
