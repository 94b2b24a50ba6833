/*
 * Maps a <ProductData> element onto a product. Scalar attributes such as price, currency,
 * availability and ids stay raw strings, while Form and ProductRewards are nested elements.
 * Images, option sets and variants are each read from their own wrapper element. The root is not
 * strict and every member is optional, so unknown XML is skipped and any getter may return null.
 * Most fields change only through parsing, but name, description, product id, price and small
 * image have setters, so code can adjust a product after reading it.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "ProductData", strict = false)
public final class ProductData implements Serializable {

    @Attribute(name = "AgeRestriction", required = false)
    private String ageRestriction;

    /**
     * The price as a whole number of the currency's minor units, kept as text. For example, "250"
     * in a two-decimal currency such as GBP means 2.50. Nothing is parsed here, so a malformed
     * value only shows up where a caller converts it.
     */
    @Attribute(name = "AmountMinorUnits", required = false)
    private String amountMinorUnits;

    /**
     * The discount, also in minor units and also left as unparsed text.
     */
    @Attribute(name = "AmountOffMinorUnits", required = false)
    private String amountOffMinorUnits;

    @Attribute(name = "AvailableDates", required = false)
    private String availableDates;

    @Attribute(name = "AvailableDays", required = false)
    private String availableDays;

    @Attribute(name = "Category", required = false)
    private String category;

    @Attribute(name = "Currency", required = false)
    private String currency;

    @Attribute(name = "Description", required = false)
    private String description;

    @Element(name = "Form", required = false)
    private Form form;

    /**
     * Each <ImageURL> inside the <ImageURLs> wrapper contributes its text content as one string.
     * The list is null, not empty, when the wrapper is missing.
     */
    @Path("ImageURLs")
    @ElementList(entry = "ImageURL", inline = true, required = false)
    private List<String> imageURLs;

    @Attribute(name = "MaxQuantity", required = false)
    private String maxQuantity;

    @Attribute(name = "Name", required = false)
    private String name;

    /**
     * Uses the same wrapper pattern as the images: <OptionSets> holds the <OptionSet> entries, and
     * the list stays null when the wrapper is absent.
     */
    @Path("OptionSets")
    @ElementList(entry = "OptionSet", inline = true, required = false)
    private List<OptionSet> optionSetList;

    @Attribute(name = "ProductId", required = false)
    private String productId;

    /**
     * ProductRewardScheme maps no members, so this field only records whether the element was
     * present: non-null when it was, null otherwise.
     */
    @Element(name = "ProductRewards", required = false)
    private ProductRewardScheme productRewards;

    @Attribute(name = "SmallDescription", required = false)
    private String smallDescription;

    @Attribute(name = "SmallImageURL", required = false)
    private String smallImageURL;

    /**
     * <Variants> holds the <Variant> entries. The getter returns this list itself, so changes a
     * caller makes to it change the product.
     */
    @Path("Variants")
    @ElementList(entry = "Variant", inline = true, required = false)
    private List<Variant> variants;

    /** Minimum age in years for buying the product; empty or "0" when there is none. */
    public final String getAgeRestriction() {
        return this.ageRestriction;
    }

    public final String getAmountMinorUnits() {
        return this.amountMinorUnits;
    }

    /**
     * Overwrites the parsed price text as given, without any validation.
     */
    public final void setAmountMinorUnits(String amountMinorUnits) {
        this.amountMinorUnits = amountMinorUnits;
    }

    public final String getAmountOffMinorUnits() {
        return this.amountOffMinorUnits;
    }

    public final String getAvailableDates() {
        return this.availableDates;
    }

    public final String getAvailableDays() {
        return this.availableDays;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    /** The form the buyer must fill in for this product, when it has one. */
    public final Form getForm() {
        return this.form;
    }

    /** The product's full-size images, in display order. */
    public final List<String> getImageURLs() {
        return this.imageURLs;
    }

    /** The most of this product one cart item may hold. */
    public final String getMaxQuantity() {
        return this.maxQuantity;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final List<OptionSet> getOptionSetList() {
        return this.optionSetList;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final ProductRewardScheme getProductRewards() {
        return this.productRewards;
    }

    public final String getSmallDescription() {
        return this.smallDescription;
    }

    public final String getSmallImageURL() {
        return this.smallImageURL;
    }

    public final void setSmallImageURL(String smallImageURL) {
        this.smallImageURL = smallImageURL;
    }

    public final List<Variant> getVariants() {
        return this.variants;
    }
}
