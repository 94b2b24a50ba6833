/*
 * Builds carts from XML with different ShowCouponPrompt values and coupon lists, and maps each one
 * with CartModelUIMapper for user "me". The three coupon flags are joined into one string, so each
 * case is a single comparison.
 */
package com.sylatix.labs.qkr.model.mapper;

import static org.junit.Assert.assertEquals;

import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.common.model.CartModel;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

/** The checkout's coupon prompt and coupon flags as a cart sets them. */
public class CartModelUIMapperCouponTest {

    /**
     * OFFER is a coupon the merchant offers. APPLIED is a coupon already on the cart.
     */
    private static final String OFFER = "<Coupons><Coupon CouponId='C1'/></Coupons>";
    private static final String APPLIED = "<AppliedCoupons><Coupon CouponId='C2'/></AppliedCoupons>";

    /** prompt, merchant-with-coupons, applied-coupon flags of the cart with these attributes and coupons. */
    private static String flags(String attributes, String coupons) throws Exception {
        Cart cart = new Persister().read(Cart.class, "<Cart CartId='K1' Currency='GBP' " + attributes + ">" + coupons + "</Cart>");
        CartModel model = CartModelUIMapper.INSTANCE.transform(cart, "me");
        return model.isShowCouponPrompt() + " " + model.getHasMerchantWithCoupons() + " " + model.getHasAppliedCoupon();
    }

    @Test
    public void anAppliedCouponHidesThePromptThatOffersOtherwiseShow() throws Exception {
        // Offers show the prompt even when the cart's flag is false. Any applied coupon, with or
        // without offers, hides the prompt and sets the applied flag.
        assertEquals("true true false", flags("ShowCouponPrompt='false'", OFFER));
        assertEquals("false true true", flags("ShowCouponPrompt='true'", OFFER + APPLIED));
        assertEquals("false true true", flags("ShowCouponPrompt='true'", APPLIED));
    }

    @Test
    public void withoutOffersTheCartsFlagDecides() throws Exception {
        // An empty Coupons list counts as no offers. Still, the flag TRUE in capitals shows the
        // prompt and also marks the merchant as having coupons.
        assertEquals("true true false", flags("ShowCouponPrompt='TRUE'", "<Coupons/>"));
        assertEquals("false false false", flags("ShowCouponPrompt='false'", ""));
        // With the attribute missing and an empty applied list, all three flags stay false.
        assertEquals("false false false", flags("", "<AppliedCoupons/>"));
    }
}
