/*
 * Holds the attributes of a <ProductGroup> element as raw optional strings: the group's own id and
 * title, the merchant and merchant location it belongs to, two scan identifiers and a
 * delivery-date flag. Unknown XML is skipped and there are no setters, so each value is exactly
 * what the XML carried, or null.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "ProductGroup", strict = false)
public final class ProductGroup implements Serializable {

    @Attribute(name = "LocatedScanId", required = false)
    private String locatedScanId;

    @Attribute(name = "MerchantId", required = false)
    private String merchantId;

    @Attribute(name = "MerchantLocId", required = false)
    private String merchantLocId;

    @Attribute(name = "ProdGroupId", required = false)
    private String prodGroupId;

    /**
     * Kept as attribute text rather than a boolean, so callers compare the string themselves. An
     * absent attribute gives null.
     */
    @Attribute(name = "RequiresDeliveryDate", required = false)
    private String requiresDeliveryDate;

    /**
     * The XML name is ScanID with a capital ID, unlike LocatedScanId. Attribute names must match
     * the XML exactly or the field stays null.
     */
    @Attribute(name = "ScanID", required = false)
    private String scanID;

    @Attribute(name = "Title", required = false)
    private String title;

    public final String getLocatedScanId() {
        return this.locatedScanId;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final String getMerchantLocId() {
        return this.merchantLocId;
    }

    public final String getProdGroupId() {
        return this.prodGroupId;
    }

    public final String getRequiresDeliveryDate() {
        return this.requiresDeliveryDate;
    }

    public final String getScanID() {
        return this.scanID;
    }

    public final String getTitle() {
        return this.title;
    }
}
