/*
 * Reads hand-written response XML with Simple XML's Persister into the response classes and checks
 * how failures are reported. A bundle response has a top-level ReturnCode plus one nested section
 * per call, each with its own Response element. The first test shows that one failed section
 * neither sets the top-level error nor the other sections' flags. The second reads a document with
 * only a top-level Error and shows its code raising exactly one of the error's flags.
 */
package com.sylatix.labs.qkr.api.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.OrbiscomError;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

/** Response documents, in the shape OrbiscomResponse documents, read into the response classes. */
public class ResponseXmlTest {
    /**
     * One Persister serves every read here; passing false as the strict flag lets it skip elements
     * and attributes the classes do not map instead of failing.
     */
    private final Persister persister = new Persister();

    @Test
    public void bundleSectionsReportTheirOwnFailure() throws Exception {
        String xml = "<MasterCardServicesResponse ReturnCode=\"Success\">"
                + "<RemoveCouponFromCartResponse><Response ReturnCode=\"Success\"/></RemoveCouponFromCartResponse>"
                + "<GetCartsResponse><Response ReturnCode=\"Success\"/>"
                + "<Carts><Cart CartId=\"c1\" Currency=\"EUR\" AmountMinorUnits=\"1250\">"
                + "<CartItems><CartItem CartItemId=\"i1\" Quantity=\"2\"/></CartItems></Cart></Carts>"
                + "</GetCartsResponse>"
                + "<GetCouponsResponse><Response ReturnCode=\"Failure\">"
                + "<Error ErrorCode=\"SERVER_ERROR\" ErrorText=\"Coupons are not available\"/></Response>"
                + "</GetCouponsResponse>"
                + "</MasterCardServicesResponse>";

        RemoveCouponFromCartBundleResponse r = persister.read(RemoveCouponFromCartBundleResponse.class, xml, false);

        // The top level says Success, so there is no error even though one nested section failed.
        assertNull(r.getError());
        assertFalse(r.hasRemoveCouponFromCartResponseFailed());
        assertFalse(r.hasGetCartsResponseFailed());
        assertTrue(r.hasGetCouponsResponseFailed());
        // Only the GetCoupons section failed, and its ErrorCode SERVER_ERROR is what makes
        // isServerError true.
        assertTrue(r.getGetCouponsResponse().getError().isServerError());
        Cart cart = r.getCartList().get(0);
        assertEquals("c1", cart.getCartId());
        // Amount and quantity come back as the raw attribute strings "1250" and "2", not as
        // numbers.
        assertEquals("1250", cart.getAmountMinorUnits());
        assertEquals("2", cart.getCartItems().get(0).getQuantity());
    }

    @Test
    public void errorCodeRaisesItsFlag() throws Exception {
        String xml = "<MasterCardServicesResponse ReturnCode=\"Failure\">"
                + "<Error ErrorCode=\"SESSION_EXPIRED\" ErrorText=\"Please sign in again\"/>"
                + "</MasterCardServicesResponse>";

        GetTransactionsResponse r = persister.read(GetTransactionsResponse.class, xml, false);

        OrbiscomError error = r.getError();
        assertEquals("Please sign in again", error.getErrorText());
        assertTrue(error.isSessionExpired());
        assertFalse(error.isPublicKeyExpired());
        assertFalse(error.isUpgradeRequired());
    }
}
