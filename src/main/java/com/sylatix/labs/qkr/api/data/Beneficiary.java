/*
 * Maps a Beneficiary XML element: name, sex, image and id attributes, two totals in minor units
 * kept as strings, and three nested lists read from CartItems, CustomFields and TransItems
 * wrappers. Simple XML fills the private fields when parsing and skips unknown content; every
 * value is optional and stays null when absent. Unlike most of the read-only models here, each
 * field has a setter, so callers can change a parsed beneficiary in place.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Beneficiary", strict = false)
public final class Beneficiary implements Serializable {

    /**
     * Entries come from CartItem children inside the CartItems wrapper; with no wrapper the list
     * is null, not empty, so check before iterating.
     */
    @Path("CartItems")
    @ElementList(entry = "CartItem", inline = true, required = false)
    private List<CartItem> cartItems;

    @Path("CustomFields")
    @ElementList(entry = "CustomField", inline = true, required = false)
    private List<CustomField> customFields;

    /**
     * Kept as raw text in minor units; callers must parse it and handle null.
     */
    @Attribute(name = "DayTotalMinorUnits", required = false)
    private String dayTotalMinorUnits;

    @Attribute(name = "FirstName", required = false)
    private String firstName;

    @Attribute(name = "Id", required = false)
    private String id;

    @Attribute(name = "Image", required = false)
    private String image;

    @Attribute(name = "LastName", required = false)
    private String lastName;

    @Attribute(name = "MiddleName", required = false)
    private String middleName;

    @Attribute(name = "Sex", required = false)
    private String sex;

    @Attribute(name = "TotalMinorUnits", required = false)
    private String totalMinorUnits;

    /**
     * Same wrapper rule as cartItems: TransItem entries inside TransItems, null when the wrapper
     * is absent.
     */
    @Path("TransItems")
    @ElementList(entry = "TransItem", inline = true, required = false)
    private List<TransItem> transItems;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this
     * beneficiary.
     */
    public final List<CartItem> getCartItems() {
        return this.cartItems;
    }

    /**
     * Replaces the list reference outright; passing null clears it.
     */
    public final void setCartItems(List<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    public final List<CustomField> getCustomFields() {
        return this.customFields;
    }

    public final void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public final String getDayTotalMinorUnits() {
        return this.dayTotalMinorUnits;
    }

    public final void setDayTotalMinorUnits(String dayTotalMinorUnits) {
        this.dayTotalMinorUnits = dayTotalMinorUnits;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final String getMiddleName() {
        return this.middleName;
    }

    public final void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public final String getSex() {
        return this.sex;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final String getTotalMinorUnits() {
        return this.totalMinorUnits;
    }

    public final void setTotalMinorUnits(String totalMinorUnits) {
        this.totalMinorUnits = totalMinorUnits;
    }

    public final List<TransItem> getTransItems() {
        return this.transItems;
    }

    public final void setTransItems(List<TransItem> transItems) {
        this.transItems = transItems;
    }
}
