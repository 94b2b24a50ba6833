/*
 * Checks PaymentDataModel.getTaxList, which turns a cart's taxes into a map from a line label to a
 * summed amount. The helpers build taxes, cart items that may be claimed by a user, and a payment
 * bound to a cart and the current user's id. The tests cover summing under one label and the
 * pay-at-table case, where only the current user's claimed items count. They also cover a cart
 * that supplies its own tax list, the empty result when tax calculation is off, and how
 * SubscriptionType names are matched.
 */
package com.sylatix.labs.qkr.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.junit.Test;

/** The tax lines of the payment summary (PaymentDataModel.getTaxList). */
public class PaymentDataModelTaxListTest {

    private static TaxModel tax(String name, String percent, String amount) {
        TaxModel tax = new TaxModel();
        tax.setName(name);
        tax.setFormattedPercent(percent);
        tax.setAmount(amount);
        return tax;
    }

    /**
     * A null claimedBy leaves the item with no claiming user, which the pay-at-table test uses for
     * an unclaimed item.
     */
    private static CartItemModel item(String claimedBy, TaxModel... taxes) {
        CartItemModel item = new CartItemModel();
        if (claimedBy != null) {
            CartUserModel user = new CartUserModel();
            user.setExtUserId(claimedBy);
            item.setClaimingUser(user);
        }
        item.setTaxes(Arrays.asList(taxes));
        return item;
    }

    private static PaymentDataModel payment(CartModel cart, String user) {
        PaymentDataModel payment = new PaymentDataModel();
        payment.setCartModel(cart);
        payment.setCurrentUser(user);
        return payment;
    }

    @Test
    public void sameTaxOnSeveralItemsIsSummedUnderOneLine() {
        CartModel cart = new CartModel();
        cart.setTaxCalculationsEnabled(true);
        cart.setCartItems(Arrays.asList(
                item(null, tax("VAT", "20%", "1.5")),
                item(null, tax("VAT", "20%", "2.0"), tax("VAT", "5%", "0.25"))));

        // The key is the tax name and formatted percent joined by a space. The two 20% VAT
        // amounts, 1.5 and 2.0, therefore sum to 3.5 under one key, while the 5% VAT stays
        // separate at 0.25.
        HashMap<String, Double> taxes = payment(cart, "me@example.org").getTaxList();

        assertEquals(2, taxes.size());
        assertEquals(3.5, taxes.get("VAT 20%"), 1e-9);
        assertEquals(0.25, taxes.get("VAT 5%"), 1e-9);
    }

    @Test
    public void onPayAtTableCartOnlyItemsClaimedByTheUserCount() {
        CartModel cart = new CartModel();
        cart.setTaxCalculationsEnabled(true);
        cart.setPosCart(true);
        cart.setCartItems(Arrays.asList(
                item("ME@example.org", tax("VAT", "20%", "1.0")),
                item("other@example.org", tax("VAT", "20%", "4.0")),
                item(null, tax("GST", "10%", "9.0"))));

        // On a pay-at-table cart the first item counts although its claimer differs in case from
        // the current user, so the id match ignores case. The other diner's 4.0 and the unclaimed
        // GST line are left out, leaving only VAT 20% at 1.0.
        HashMap<String, Double> taxes = payment(cart, "me@example.org").getTaxList();

        assertEquals(1, taxes.size());
        assertEquals(1.0, taxes.get("VAT 20%"), 1e-9);
        assertNull(taxes.get("GST 10%"));
    }

    @Test
    public void checkoutTotalsModeUsesTheCartsOwnTaxList() {
        LinkedHashMap<String, Double> cartTaxes = new LinkedHashMap<>();
        cartTaxes.put("Sales tax", 7.0);
        CartModel cart = new CartModel();
        cart.setTaxCalculationsEnabled(true);
        cart.setTotalAmountsAtCheckout(true);
        cart.setTaxList(cartTaxes);
        cart.setCartItems(Arrays.asList(item(null, tax("VAT", "20%", "1.0"))));

        // With totals at checkout on, the per-item VAT is ignored and the result equals the cart's
        // own map.
        HashMap<String, Double> taxes = payment(cart, "me@example.org").getTaxList();

        assertEquals(cartTaxes, taxes);
    }

    @Test
    public void noTaxLinesWhenTaxCalculationIsOff() {
        CartModel cart = new CartModel();
        // Tax calculation is left at its default here, and the result is an empty map rather than
        // null.
        cart.setCartItems(Arrays.asList(item(null, tax("VAT", "20%", "1.0"))));

        assertEquals(0, payment(cart, "me@example.org").getTaxList().size());
    }

    @Test
    public void subscriptionTypeIsReadIgnoringCase() {
        // Names match ignoring case, and a name matching no constant gives Unknown rather than
        // null or an exception.
        assertEquals(SubscriptionType.Marketing, SubscriptionType.Companion.getType("MARKETING"));
        assertEquals(SubscriptionType.NationalId, SubscriptionType.Companion.getType("nationalid"));
        assertEquals(SubscriptionType.Unknown, SubscriptionType.Companion.getType("other"));
    }
}
