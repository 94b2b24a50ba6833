/*
 * Robolectric tests that walk the table bill end to end. A signed-in user checks in at a table
 * with an order, opens the bill through the navigator, claims or splits items, pays through
 * checkout and the payment screen, and the test then checks what the server holds. Each screen
 * opened through open() is kept in screens and taken down after the test. Requests go through the
 * app's shared lib, and a Bus of the expected response type is awaited before the UI is read;
 * ShadowLooper.idleMainLooper then runs the UI work those answers posted.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.CartItem;
import com.sylatix.labs.qkr.api.response.AddProductsToPosOrderResponse;
import com.sylatix.labs.qkr.api.response.GetCardsResponse;
import com.sylatix.labs.qkr.api.response.GetTableCartResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse;
import com.sylatix.labs.qkr.api.response.GetUserCartResponse;
import com.sylatix.labs.qkr.api.response.SplitCartResponse;
import com.sylatix.labs.qkr.common.prefs.QkrPreferences;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.screen.checkout.CheckoutActivity;
import com.sylatix.labs.qkr.screen.checkout.paymentmethod.PaymentMethodActivity;
import com.sylatix.labs.qkr.screen.merchant.pat.bill.BillActivity;
import com.sylatix.labs.qkr.screen.merchant.pat.bill.split.SplitBillActivity;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Navigator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 25-26: the table bill, claiming and paying one's part, splitting the bill or an item. */
@RunWith(RobolectricTestRunner.class)
public class BillJobTest {
    private static final String PAT = Constants.FEATURE_PAY_AT_TABLE;
    /**
     * Controllers of the screens opened through open(), in the order they were opened.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Closes the screens, so their presenters leave the event bus and the bill stops polling. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so it is on screen when
        // returned.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** A signed-in user checked in at the restaurant's table with a fish and chips and a lemonade ordered. */
    private static Cart checkedInWithOrder() throws Exception {
        Shopper.signedIn();
        Shopper.withCard("Visa");
        Shopper.opened("Harbour Kitchen");
        QkRLib lib = QkrApplication.apiLib;
        String locId = lib.getOpenedMerchant().getMerchant().getMerchantLocId();
        Bus bus = new Bus();
        // The table is made through the lib rather than the landing page, paid with the user's
        // first card and asked for as PAY_AT_TABLE.
        lib.createTableCart(locId, lib.getCards().get(0).getCardId(), PAT);
        assertNull(bus.await(GetTableCartResponse.class).getError());
        Map<String, Integer> order = new LinkedHashMap<>();
        order.put("P100", 1);
        order.put("P102", 1);
        // One of each of the two products, kept in insertion order by the LinkedHashMap.
        lib.addProductsToOrder(locId, order);
        assertNull(bus.await(AddProductsToPosOrderResponse.class).getError());
        // The cart the lib now holds for the location; its check-in code is what later steps open
        // the bill and join the table with.
        return lib.getCurrentTableCart(locId);
    }

    /** The table's bill as the server now holds it for the signed-in user. */
    private static Cart billOnServer() {
        QkRLib lib = QkrApplication.apiLib;
        Bus bus = new Bus();
        // A fresh fetch rather than any screen's copy, so paid flags set by a payment show up.
        lib.getPostPosTableCart(lib.getOpenedMerchant().getMerchant().getMerchantLocId());
        return bus.await(GetTableCartResponse.class).getCart();
    }

    /** Opens the bill the way the table screen does (through the navigator) and waits for it to show. */
    private BillActivity billScreen(Cart cart) {
        // A bare host activity, used only to catch the intent the navigator starts; the bill
        // screen is then built from that intent.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Navigator.INSTANCE.navigateToMerchantPATBill(host, cart.getCheckinCode(), PAT);
        Bus bus = new Bus();
        BillActivity bill = open(BillActivity.class, shadowOf(host).getNextStartedActivity());
        // The bill fetches its cart when it starts; the wait lets that answer arrive before any
        // rows are read.
        bus.await(GetTableCartResponse.class);
        ShadowLooper.idleMainLooper();
        return bill;
    }

    /** The bill row showing this product. */
    private static View row(BillActivity bill, String product) {
        RecyclerView list = bill.findViewById(R.id.recyclerview);
        // Under Robolectric the list has no real window, so it is measured and laid out by hand
        // (1080 by 4000 px) to make it bind its rows; 4000 is room for the rows these short bills
        // hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.list_item_text);
            if (name != null && product.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + product);
    }

    private static CartItem item(Cart cart, String product) {
        for (CartItem i : cart.getCartItems()) {
            // A prefix match, since a bill name can carry a suffix: "Fish and chips" finds "Fish
            // and chips (Regular)", where row() needs the full name.
            if (i.getProductName().startsWith(product)) {
                return i;
            }
        }
        throw new AssertionError("no " + product + " on the bill");
    }

    /** The checkout the bill's pay button opens, with the user's cart fetched. */
    private CheckoutActivity checkout(BillActivity bill) {
        Bus bus = new Bus();
        bill.findViewById(R.id.checkout_button).performClick();
        ShadowLooper.idleMainLooper();
        CheckoutActivity checkout = open(CheckoutActivity.class, shadowOf(bill).getNextStartedActivity());
        bus.await(GetUserCartResponse.class);
        ShadowLooper.idleMainLooper();
        return checkout;
    }

    /** Pays what the checkout shows on the payment screen; returns the amount charged (minor units). */
    private String paid(CheckoutActivity checkout) {
        checkout.findViewById(R.id.checkout_button).performClick();
        ShadowLooper.idleMainLooper();
        QkrPreferences.INSTANCE.setPromptPassword(false);
        Bus bus = new Bus();
        PaymentMethodActivity pay = open(PaymentMethodActivity.class, shadowOf(checkout).getNextStartedActivity());
        bus.await(GetCardsResponse.class);
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.btn_submit_payment).performClick();
        GetTransactionDetailResponse answer = bus.await(GetTransactionDetailResponse.class);
        assertNull(answer.getError());
        // Minor units as a string, so £3.00 comes back as "300".
        return answer.getSummaryList().get(0).getTotalAmount().getAmountMinorUnits();
    }

    @Test
    public void job25aClaimedItemIsTheUsersPartToPay() throws Exception {
        Cart cart = checkedInWithOrder();
        BillActivity bill = billScreen(cart);
        // The bill list has to contain a group toggle before anything is claimed.
        assertNotNull(Screens.laidOut(bill.findViewById(R.id.recyclerview)).findViewById(R.id.groupToggle));

        Bus bus = new Bus();
        // Ticking the lemonade row claims it, and the claim is answered with a
        // GetTableCartResponse.
        row(bill, "Lemonade").findViewById(R.id.list_item_checkbox).performClick();
        assertNull(bus.await(GetTableCartResponse.class).getError());
        ShadowLooper.idleMainLooper();

        // With only the lemonade claimed, the total is its price, 3.00; the fish row's checkbox
        // shows no image.
        assertTrue(((TextView) bill.findViewById(R.id.confirm_and_pay_value)).getText().toString().contains("3.00"));
        assertNull(((ImageView) row(bill, "Fish and chips (Regular)").findViewById(R.id.list_item_checkbox)).getDrawable());

        CheckoutActivity checkout = checkout(bill);
        View subtotal = (View) Screens.withText(Screens.laidOut(checkout.findViewById(R.id.recyclerview)),
                checkout.getString(R.string.subtotal_column)).getParent();
        // Checkout charges just the claimed part: subtotal and total are £3.00, paid as 300 minor
        // units.
        assertEquals("£3.00", ((TextView) subtotal.findViewById(R.id.itemValue)).getText().toString());
        assertEquals("£3.00", ((TextView) checkout.findViewById(R.id.confirm_and_pay_value)).getText().toString());
        assertEquals("300", paid(checkout));

        Cart held = billOnServer();
        // paid comes back as the strings "true" and "false"; only the claimed item is marked paid.
        assertEquals("true", item(held, "Lemonade").getPaid());
        assertEquals("false", item(held, "Fish and chips").getPaid());
    }

    @Test
    public void job26theBillSplitTwoWaysMakesHalfOfEachItemTheUsersPart() throws Exception {
        Cart cart = checkedInWithOrder();
        QkRLib lib = QkrApplication.apiLib;
        String locId = lib.getOpenedMerchant().getMerchant().getMerchantLocId();
        // After signing in anew, the table is joined again with its check-in code before the bill
        // is opened.
        Shopper.signedIn();
        Shopper.withCard("Visa");
        Shopper.opened("Harbour Kitchen");
        Bus bus = new Bus();
        lib.joinTableCart(locId, cart.getCheckinCode(), lib.getCards().get(0).getCardId(), PAT);
        assertNull(bus.await(GetTableCartResponse.class).getError());
        BillActivity bill = billScreen(cart);

        RecyclerView list = bill.findViewById(R.id.recyclerview);
        // The first row holds the split-bill button; the intent it starts is kept so its result
        // can be handed back to the bill.
        list.getChildAt(0).findViewById(R.id.btn_split_bill).performClick();
        ShadowLooper.idleMainLooper();
        Intent toSplit = shadowOf(bill).getNextStartedActivity();
        SplitBillActivity split = open(SplitBillActivity.class, toSplit);
        RecyclerView friends = Screens.laidOut(split.findViewById(R.id.rvFriends));
        // Every diner row is laid out, so none is left off screen.
        assertEquals(friends.getAdapter().getItemCount(), friends.getChildCount());
        // The add and remove buttons use the platform's plus and minus drawables.
        assertEquals(android.R.drawable.btn_plus, shadowOf(((ImageButton) split.findViewById(R.id.btn_add_user)).getDrawable()).getCreatedFromResId());
        assertEquals(android.R.drawable.btn_minus, shadowOf(((ImageButton) split.findViewById(R.id.btn_remove_user)).getDrawable()).getCreatedFromResId());
        bus = new Bus();
        split.findViewById(R.id.btn_split).performClick();
        assertNull(bus.await(SplitCartResponse.class).getError());
        ShadowLooper.idleMainLooper();

        // A successful split closes the split screen; Robolectric does not pass its result on, so
        // the test hands it to the bill, and the bill fetches its cart again.
        assertTrue(split.isFinishing());
        shadowOf(bill).receiveResult(toSplit, Activity.RESULT_OK, null);
        bus.await(GetTableCartResponse.class);
        ShadowLooper.idleMainLooper();

        View fish = row(bill, "Fish and chips (Regular)");
        // Split two ways, the fish and chips row shows £6.25, half of £12.50. The total of £7.75
        // is that half plus £1.50, half of the £3.00 lemonade, over 2 items, and the payment
        // charges 775.
        assertEquals("£6.25", ((TextView) fish.findViewById(R.id.splitAmount)).getText().toString());
        assertEquals("Reset bill split", ((TextView) list.getChildAt(0).findViewById(R.id.btn_split_bill)).getText().toString());
        assertEquals("2 items: £7.75", ((TextView) bill.findViewById(R.id.confirm_and_pay_value)).getText().toString());
        CheckoutActivity checkout = checkout(bill);
        assertEquals("£7.75", ((TextView) checkout.findViewById(R.id.confirm_and_pay_value)).getText().toString());
        assertEquals("775", paid(checkout));
    }

    @Test
    public void job25anItemClaimedByOneDinerIsSeenClaimedByTheOther() throws Exception {
        Cart cart = checkedInWithOrder();
        Bus bus = new Bus();
        // The first diner claims the lemonade before another sign-in joins the table with the same
        // check-in code.
        row(billScreen(cart), "Lemonade").findViewById(R.id.list_item_checkbox).performClick();
        assertNull(bus.await(GetTableCartResponse.class).getError());
        QkRLib lib = QkrApplication.apiLib;
        String locId = lib.getOpenedMerchant().getMerchant().getMerchantLocId();
        Shopper.signedIn();
        Shopper.withCard("Visa");
        Shopper.opened("Harbour Kitchen");
        bus = new Bus();
        lib.joinTableCart(locId, cart.getCheckinCode(), lib.getCards().get(0).getCardId(), PAT);
        assertNull(bus.await(GetTableCartResponse.class).getError());

        View lemonade = row(billScreen(cart), "Lemonade");
        String said = ((TextView) lemonade.findViewById(R.id.list_item_desc_text)).getText().toString();
        // On the second diner's bill, the lemonade row's description starts with the claiming
        // diner's name.
        assertTrue(said, said.startsWith("Claimed by Sam"));
    }
}
