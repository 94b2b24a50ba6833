/*
 * Describes one offer from an OfferData element: its title, description, expiry, type and scope,
 * the merchant and product it applies to, and the product's amount, now and saving values. Every
 * attribute is an unparsed, nullable string, and every field has a setter. An instance can
 * therefore be built or edited by code as well as filled from XML. No field is checked against
 * another; ProductAmount, ProductNow and ProductSaving are not related to each other here.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "OfferData", strict = false)
public final class OfferData implements Serializable {

    @Attribute(name = "Description", required = false)
    private String description;

    /**
     * Expiry is kept as the raw string; no date parsing or expiry check happens in this class, so
     * a null or malformed value only shows up where a caller reads it.
     */
    @Attribute(name = "Expiry", required = false)
    private String expiry;

    @Attribute(name = "MerchantId", required = false)
    private String merchantId;

    @Attribute(name = "MerchantName", required = false)
    private String merchantName;

    @Attribute(name = "OfferImageUrl", required = false)
    private String offerImageUrl;

    @Attribute(name = "OfferType", required = false)
    private String offerType;

    /**
     * The attribute is spelled Offerscope with a lower-case s, and Simple matches names exactly,
     * so the XML must use that spelling for this field to be filled.
     */
    @Attribute(name = "Offerscope", required = false)
    private String offerscope;

    /**
     * ProductAmount, ProductNow and ProductSaving arrive as text; any arithmetic on them needs the
     * caller to parse the strings and handle null.
     */
    @Attribute(name = "ProductAmount", required = false)
    private String productAmount;

    /**
     * ProductGroupId and ProductId are read independently; either may be null, and nothing here
     * checks that they belong together.
     */
    @Attribute(name = "ProductGroupId", required = false)
    private String productGroupId;

    @Attribute(name = "ProductId", required = false)
    private String productId;

    @Attribute(name = "ProductNow", required = false)
    private String productNow;

    @Attribute(name = "ProductSaving", required = false)
    private String productSaving;

    /**
     * ScanId is kept apart from MerchantId and ProductId, and each is copied exactly as given.
     */
    @Attribute(name = "ScanId", required = false)
    private String scanId;

    @Attribute(name = "Title", required = false)
    private String title;

    /**
     * Setters such as this one overwrite a value in place; instances are mutable and
     * unsynchronized, so sharing one between threads needs outside locking.
     */
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getExpiry() {
        return this.expiry;
    }

    public final void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getOfferImageUrl() {
        return this.offerImageUrl;
    }

    public final void setOfferImageUrl(String offerImageUrl) {
        this.offerImageUrl = offerImageUrl;
    }

    public final String getOfferType() {
        return this.offerType;
    }

    public final void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public final String getOfferscope() {
        return this.offerscope;
    }

    public final void setOfferscope(String offerscope) {
        this.offerscope = offerscope;
    }

    public final String getProductAmount() {
        return this.productAmount;
    }

    public final void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public final String getProductGroupId() {
        return this.productGroupId;
    }

    public final void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductNow() {
        return this.productNow;
    }

    public final void setProductNow(String productNow) {
        this.productNow = productNow;
    }

    public final String getProductSaving() {
        return this.productSaving;
    }

    public final void setProductSaving(String productSaving) {
        this.productSaving = productSaving;
    }

    public final String getScanId() {
        return this.scanId;
    }

    public final void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
