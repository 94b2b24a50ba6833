/*
 * Describes a product with a discount applied, read from a DiscountedProduct element: three
 * amounts plus the name and id as attributes, and a nested ProductData child. The amounts are
 * separate strings that are never checked against each other, so AmountAfterDiscount is not
 * derived here from AmountBeforeDiscount minus AmountDiscount. Whatever the server sends is
 * returned unchanged.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DiscountedProduct", strict = false)
public final class DiscountedProduct implements Serializable {

    @Attribute(name = "AmountAfterDiscount", required = false)
    private String amountAfterDiscount;

    @Attribute(name = "AmountBeforeDiscount", required = false)
    private String amountBeforeDiscount;

    @Attribute(name = "AmountDiscount", required = false)
    private String amountDiscount;

    @Attribute(name = "Name", required = false)
    private String name;

    /**
     * Null when the element has no ProductData child.
     */
    @Element(name = "ProductData", required = false)
    private ProductData productData;

    @Attribute(name = "ProductId", required = false)
    private String productId;

    public final String getAmountAfterDiscount() {
        return this.amountAfterDiscount;
    }

    public final String getAmountBeforeDiscount() {
        return this.amountBeforeDiscount;
    }

    public final String getAmountDiscount() {
        return this.amountDiscount;
    }

    public final String getName() {
        return this.name;
    }

    public final ProductData getProductData() {
        return this.productData;
    }

    public final String getProductId() {
        return this.productId;
    }
}
