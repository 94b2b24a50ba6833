/*
 * Holds a past purchase's ProductName attribute and its nested HistoricalVariantDetail child,
 * which carries VariantDetail entries under a VariantDetails wrapper; the child is null when
 * absent.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "HistoricalPurchaseData", strict = false)
public final class HistoricalPurchaseData implements Serializable {

    @Element(name = "HistoricalVariantDetail", required = false)
    private HistoricalVariantDetail historicalVariantDetail;

    @Attribute(name = "ProductName", required = false)
    private String productName;

    public final HistoricalVariantDetail getHistoricalVariantDetail() {
        return this.historicalVariantDetail;
    }

    public final String getProductName() {
        return this.productName;
    }
}
