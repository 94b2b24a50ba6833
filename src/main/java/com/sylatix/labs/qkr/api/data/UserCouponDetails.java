/*
 * Describes which departments and products a user coupon applies to, as read by Simple XML. Two
 * optional wrapper elements each become a List, and a cart-level flag comes from an attribute.
 * Unknown content is ignored, and missing parts stay null.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "UserCouponDetails", strict = false)
public final class UserCouponDetails implements Serializable {

    /**
     * Entries are ApplicableDepartment elements inside an ApplicableDepartments wrapper. An absent
     * wrapper yields null, not an empty list.
     */
    @Path("ApplicableDepartments")
    @ElementList(entry = "ApplicableDepartment", inline = true, required = false)
    private List<ApplicableDepartment> applicableDepartmentList;

    /**
     * Flag kept as text. Nothing here decides how it combines with the two lists.
     */
    @Attribute(name = "CartLevel", required = false)
    private String cartLevel;

    @Path("DiscountedProducts")
    @ElementList(entry = "DiscountedProduct", inline = true, required = false)
    private List<DiscountedProduct> discountedProductList;

    public final List<ApplicableDepartment> getApplicableDepartmentList() {
        return this.applicableDepartmentList;
    }

    public final String getCartLevel() {
        return this.cartLevel;
    }

    public final List<DiscountedProduct> getDiscountedProductList() {
        return this.discountedProductList;
    }
}
