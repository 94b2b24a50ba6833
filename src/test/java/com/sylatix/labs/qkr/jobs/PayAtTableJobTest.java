/*
 * Robolectric tests for pay at table and bar tabs: starting or joining a table, following its
 * bill, sharing its code and ordering more from it. Each test uses Shopper to sign in and open the
 * Harbour merchant. It either drives MerchantLandingActivity through its buttons or calls
 * QkrApplication.apiLib directly, then awaits the matching API response on a Bus made just before
 * the call. The harbourLanding and openHarbourLanding helpers build the landing page in a common
 * way. The landing page and OATMenuActivity poll or load in the background, so the tests advance
 * the main looper's clock or loop with a bound until data arrives.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.CartItem;
import com.sylatix.labs.qkr.api.response.AddProductsToPosOrderResponse;
import com.sylatix.labs.qkr.api.response.GetCardsResponse;
import com.sylatix.labs.qkr.api.response.GetCheckInDetailsResponse;
import com.sylatix.labs.qkr.api.response.GetTableCartResponse;
import com.sylatix.labs.qkr.api.response.LeaveTableCartResponse;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.screen.merchant.landing.MerchantLandingActivity;
import com.sylatix.labs.qkr.screen.merchant.pat.bill.BillActivity;
import com.sylatix.labs.qkr.screen.merchant.pat.friends.PATFriendsActivity;
import com.sylatix.labs.qkr.screen.merchant.pat.oat.OATMenuActivity;
import com.sylatix.labs.qkr.screen.product.ProductActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 22-24: checked in at a table or bar tab, the friends there, ordering more at the table. */
@RunWith(RobolectricTestRunner.class)
public class PayAtTableJobTest {

    /** Screens earlier test classes left open (never paused) would still answer this test's events: they are let go. */
    @Test
    public void job22_aBarTabShowsItsCheckinFollowsTheOrderUntilTheBillIsReadyAndIsLeft() throws Exception {
        MerchantLandingActivity landing = harbourLanding();
        // This Bus receives both the new tab's cart and the check-in details that starting the tab
        // triggers, in that order.
        Bus bus = new Bus();
        landing.findViewById(R.id.btnStartTab).performClick();
        String code = bus.await(GetTableCartResponse.class).getCart().getCheckinCode();
        bus.await(GetCheckInDetailsResponse.class);
        ShadowLooper.idleMainLooper();
        assertEquals(OATMenuActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        TextView status = landing.findViewById(R.id.tv_checkin_status);
        // The check-in line shows the tab code upper-cased inside the tab string, so a lower-case
        // code from the server still matches.
        assertEquals(landing.getString(R.string.tab, code.toUpperCase()),
                ((TextView) landing.findViewById(R.id.tv_checkin_table)).getText().toString());
        // A new tab has no items yet, so its bill is not ready.
        assertEquals(landing.getString(R.string.bill_not_ready), status.getText().toString());

        Bus order = new Bus();
        // The order is added through the API, not through the UI, so the landing page learns of it
        // only by polling.
        QkrApplication.apiLib.addProductsToOrder("L100", Collections.singletonMap("P102", 1));
        order.await(AddProductsToPosOrderResponse.class);
        Bus polled = new Bus();
        // Advancing the main looper's clock by one short polling delay lets a poll scheduled with
        // that delay run. The polled Bus is made before the advance, so it receives that poll's
        // cart.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.SHORT_POLLING_DELAY));
        String item = polled.await(GetTableCartResponse.class).getCart().getCartItems().get(0).getCartItemId();
        ShadowLooper.idleMainLooper();
        assertEquals(landing.getString(R.string.bill_ready), status.getText().toString());
        landing.findViewById(R.id.btn_view_bill).performClick();
        assertEquals(BillActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());

        // a claimed item unpaid: the server refuses the leave and the screen says why
        Bus refused = new Bus();
        // Claiming the item without paying for it sets up the case in which the server refuses the
        // leave.
        QkrApplication.apiLib.claimCartItems("L100", Collections.singletonMap(item, true));
        refused.await(GetTableCartResponse.class);
        landing.findViewById(R.id.btn_leave).performClick();
        refused.await(LeaveTableCartResponse.class);
        // Screens.idle is used here in place of idleMainLooper, so the refusal message has had
        // time to appear before it is searched for.
        Screens.idle();
        assertNotNull(Screens.withText(landing.getWindow().getDecorView(), "Pay for your items before you leave"));

        Bus left = new Bus();
        // Unclaiming the item removes the only obstacle, so the second leave succeeds.
        QkrApplication.apiLib.claimCartItems("L100", Collections.singletonMap(item, false));
        left.await(GetTableCartResponse.class);
        landing.findViewById(R.id.btn_leave).performClick();
        assertNull(left.await(LeaveTableCartResponse.class).getError());
        ShadowLooper.idleMainLooper();
        // After the leave, the landing page offers Start tab again.
        assertTrue(landing.findViewById(R.id.btnStartTab).isShown());
        QkrApplication.apiLib.updateCheckInDetails();
        left.await(GetCheckInDetailsResponse.class);
        // The check-in details are refreshed before the check, so a null means the server holds no
        // check-in at L100, not that stale data was kept.
        assertNull(QkrApplication.apiLib.getCheckInForMerchantLocation("L100"));
    }

    /** The user leaves the bar tab, goes back to it (as the home list, not yet refreshed, offers) and taps View bill. */
    @Test
    public void job22_viewBillOnATabThatIsGoneSaysTheBillIsNotReadyInsteadOfCrashing() throws Exception {
        MerchantLandingActivity landing = harbourLanding();
        Bus bus = new Bus();
        landing.findViewById(R.id.btnStartTab).performClick();
        bus.await(GetCheckInDetailsResponse.class);
        ShadowLooper.idleMainLooper();
        landing.findViewById(R.id.btn_leave).performClick();
        // The tab is left before the landing page is reopened, so the page that follows looks at a
        // tab that no longer exists.
        assertNull(bus.await(LeaveTableCartResponse.class).getError());

        Bus back = new Bus();
        MerchantLandingActivity again = Robolectric.buildActivity(MerchantLandingActivity.class,
                MerchantLandingActivity.getCallingIntent(landing, Constants.FEATURE_BAR_TAB)).setup().get();
        back.await(GetCheckInDetailsResponse.class);
        ShadowLooper.idleMainLooper();
        again.findViewById(R.id.btn_view_bill).performClick();
        Screens.idle();
        // Instead of opening a bill, the page shows the bill-will-be-ready-shortly message.
        assertNotNull(Screens.withText(again.getWindow().getDecorView(), again.getString(R.string.your_bill_will_be_ready_shortly)));
    }

    /** Job 15: a friend joins a bar tab by its code on a landing page that offers tables too; the tab opens as a tab. */
    @Test
    public void job15_joiningABarTabByItsCodeOpensItAsATab() throws Exception {
        Shopper.signedIn();
        Shopper.withCard("Host card");
        Bus started = new Bus();
        // The tab is created on the host's first card before the landing page exists, so only its
        // code joins the flow.
        QkrApplication.apiLib.createTableCart("L100", QkrApplication.apiLib.getCards().get(0).getCardId(), Constants.FEATURE_BAR_TAB);
        String code = started.await(GetTableCartResponse.class).getCart().getCheckinCode();
        MerchantLandingActivity landing = harbourLanding();
        landing.findViewById(R.id.btnJoin).performClick();
        // Join opens a dialog with a code field, and the latest dialog is the one it just showed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.scr_home2_checkin_code)).setText(code);
        Bus bus = new Bus();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        bus.await(GetTableCartResponse.class);
        ShadowLooper.idleMainLooper();
        // The started screen's feature-type extra must say bar tab even though this landing page
        // offers tables too.
        assertEquals(Constants.FEATURE_BAR_TAB, shadowOf(landing).getNextStartedActivity().getStringExtra(Constants.INTENT_EXTRA_FEATURE_TYPE));
    }

    /** Job 15: a user without a card adds one from the landing page's prompt and comes back; the footer shows it. */
    @Test
    public void job15_aCardAddedFromTheLandingPageIsPickedOnReturn() throws Exception {
        Shopper.signedIn();
        Bus home = new Bus();
        // The cast picks the String overload of getCards. The cards are loaded before the landing
        // page is built, and for this user there are none.
        QkrApplication.apiLib.getCards((String) null);
        home.await(GetCardsResponse.class);
        MerchantLandingActivity landing = openHarbourLanding();
        landing.findViewById(R.id.btnStartTable).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent hostedPage = shadowOf(landing).getNextStartedActivity();
        // The card is put on the server while the card page is open, as if the user had just added
        // it there.
        Shopper.cardOnServer("Harbour card");
        Bus bus = new Bus();
        // Returning with FORCE_REFRESH_PAGE makes the landing page fetch the cards again, and that
        // fetch is the GetCardsResponse awaited below.
        shadowOf(landing).receiveResult(hostedPage, Constants.FORCE_REFRESH_PAGE, new Intent());
        assertNull(bus.await(GetCardsResponse.class).getError());
        ShadowLooper.idleMainLooper();
        assertEquals("Harbour card", ((TextView) landing.findViewById(R.id.tvCardName)).getText().toString());
    }

    /** A signed-in user with a stored card on Harbour's landing page. */
    private static MerchantLandingActivity harbourLanding() throws Exception {
        Shopper.signedIn();
        Shopper.withCard("Tab card");
        return openHarbourLanding();
    }

    /** Harbour's landing page for the signed-in user, with the cards the app holds. */
    private static MerchantLandingActivity openHarbourLanding() {
        Shopper.opened("Harbour");
        MerchantLandingActivity landing = Robolectric.buildActivity(MerchantLandingActivity.class,
                MerchantLandingActivity.getCallingIntent(Robolectric.setupActivity(Activity.class), null)).setup().get();
        ShadowLooper.idleMainLooper();
        return landing;
    }

    @Test
    public void job24_aProductOrderedFromTheTableMenuGoesOntoTheTableBill() throws Exception {
        Shopper.signedIn();
        Shopper.opened("Harbour");
        Bus started = new Bus();
        // A pay-at-table cart can start without a card; its id is what the table menu is opened
        // for.
        QkrApplication.apiLib.createTableCart("L100", null, Constants.FEATURE_PAY_AT_TABLE);
        String cartId = started.await(GetTableCartResponse.class).getCart().getCartId();
        Activity start = Robolectric.setupActivity(Activity.class);
        OATMenuActivity menu = Robolectric.buildActivity(OATMenuActivity.class,
                OATMenuActivity.Companion.getCallingIntent(start, cartId, Constants.FEATURE_PAY_AT_TABLE)).setup().get();
        TabLayout tabs = menu.findViewById(R.id.tab_layout);
        // The menu loads outside the main looper, so the test idles and sleeps until tabs appear.
        // The loop gives up after 400 rounds, and the assertion that follows then fails.
        for (int i = 0; i < 400 && tabs.getTabCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Shopper.sleep();
        }
        assertEquals("Mains", String.valueOf(tabs.getTabAt(0).getText()));

        RecyclerView products = menu.findViewById(R.id.recyclerView);
        // Measuring and laying out the list is what lets a view holder exist for position 1, the
        // Harbour burger.
        products.measure(0, 0);
        products.layout(0, 0, 480, 1600);
        products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardView).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());

        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // Picking Medium chooses the variant, which gives the 1100 subtotal checked below.
        Screens.withText(product.getWindow().getDecorView(), "Medium").performClick();
        Bus bus = new Bus();
        product.findViewById(R.id.btnMain).performClick();
        // From the table menu the product is added to the POS order, not to a user cart, and the
        // table cart is then fetched.
        assertNull(bus.await(AddProductsToPosOrderResponse.class).getError());
        CartItem item = bus.await(GetTableCartResponse.class).getCart().getCartItems().get(0);
        assertEquals("Harbour burger", item.getProductName());
        assertEquals("1100", item.getSubTotal());
        ShadowLooper.idleMainLooper();
        assertTrue(product.isFinishing());

        // The product page's result is handed back to the menu with this result code; the menu
        // then shows the order-placed dialog.
        shadowOf(menu).receiveResult(next, 7782, null);
        ShadowLooper.idleMainLooper();
        android.app.Dialog placed = ShadowDialog.getLatestDialog();
        assertTrue(placed.isShowing());
        // The order-placed text is read from the dialog's standard message view.
        assertEquals(menu.getString(R.string.core_order_placed),
                ((TextView) placed.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void job23_theFriendsScreenSharesTheCodeAndShowsWhoJoinedTheTable() throws Exception {
        Shopper.signedIn();
        Bus bus = new Bus();
        // The table is created under the first sign-in. The join that follows comes after a second
        // one, so the friends screen lists one other person.
        QkrApplication.apiLib.createTableCart("L100", null, Constants.FEATURE_PAY_AT_TABLE);
        String code = bus.await(GetTableCartResponse.class).getCart().getCheckinCode();
        Shopper.signedIn();
        Shopper.opened("Harbour");
        Bus joined = new Bus();
        QkrApplication.apiLib.joinTableCart("L100", code, null, Constants.FEATURE_PAY_AT_TABLE);
        // Joining by the code and the pay-at-table feature must return a cart without error.
        assertNull(joined.await(GetTableCartResponse.class).getError());

        Activity start = Robolectric.setupActivity(Activity.class);
        Bus shown = new Bus();
        PATFriendsActivity friends = Robolectric.buildActivity(PATFriendsActivity.class,
                PATFriendsActivity.Companion.getCallingIntent(start, Constants.FEATURE_PAY_AT_TABLE)).setup().get();
        shown.await(GetTableCartResponse.class);
        ShadowLooper.idleMainLooper();

        // The share text upper-cases the check-in code, as the landing page does.
        assertEquals("Join my table with code " + code.toUpperCase(),
                ((TextView) friends.findViewById(R.id.pat_share_code)).getText().toString());
        assertEquals(View.VISIBLE, friends.findViewById(R.id.sec_friends).getVisibility());
        assertFalse(friends.findViewById(R.id.pat_no_friends).isShown());
        GridView list = friends.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        // The adapter's view for entry 0 is built by hand, since a GridView that has not been laid
        // out has no child views to read.
        View friend = list.getAdapter().getView(0, null, list);
        assertEquals("Sam S.", ((TextView) friend.findViewById(R.id.pat_user_name)).getText().toString());
    }
}
