/*
 * Drives the app's charity, order history and receipt screens in Robolectric, starting each test
 * from a signed-in shopper with one stored card. Screens are started through Navigator from a bare
 * host activity, or from the intent the previous screen started. They are opened through open, so
 * closeScreens destroys them in reverse order afterwards. Each step that makes a request first
 * builds a Bus and awaits the answer's type before checking views, intents or server state. Orders
 * for the history and receipt tests are paid directly through the app's API library by paid, and
 * withText polls the looper until lists have filled.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sylatix.labs.qkr.jobs.Screens.laidOut;
import static com.sylatix.labs.qkr.jobs.Screens.texts;
import static com.sylatix.labs.qkr.jobs.Screens.next;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.Beneficiary;
import com.sylatix.labs.qkr.api.data.CartItem;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.TransactionSummary;
import com.sylatix.labs.qkr.api.response.AddBeneficiaryResponse;
import com.sylatix.labs.qkr.api.response.AddToCartResponse;
import com.sylatix.labs.qkr.api.response.CancelOrderResponse;
import com.sylatix.labs.qkr.api.response.GetCardsResponse;
import com.sylatix.labs.qkr.api.response.GetBeneficiaryCustomFieldsResponse;
import com.sylatix.labs.qkr.api.response.GetFeaturedMerchantsResponse;
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionsResponse;
import com.sylatix.labs.qkr.api.response.ReBuyTransactionResponse;
import com.sylatix.labs.qkr.api.response.SendReceiptEmailResponse;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;
import com.sylatix.labs.qkr.common.model.PaymentDataModel;
import com.sylatix.labs.qkr.common.prefs.QkrPreferences;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.dialog.EnterAmountDialog;
import com.sylatix.labs.qkr.screen.card.web.AddOrEditCardsWebActivity;
import com.sylatix.labs.qkr.screen.charity.donate.CharityActivity;
import com.sylatix.labs.qkr.screen.charity.list.CharityMerchantsActivity;
import com.sylatix.labs.qkr.screen.charity.tax.CharityTaxActivity;
import com.sylatix.labs.qkr.screen.checkout.CheckoutActivity;
import com.sylatix.labs.qkr.screen.checkout.paymentmethod.PaymentMethodActivity;
import com.sylatix.labs.qkr.screen.home.HomeActivity;
import com.sylatix.labs.qkr.screen.receipt.ReceiptActivity;
import com.sylatix.labs.qkr.screen.receipt.list.MyReceiptsActivity;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.ui.registration.launch.LaunchActivity;
import com.sylatix.labs.qkr.ui.registration.login.LoginActivity;
import com.sylatix.labs.qkr.util.Navigator;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** Jobs 45-47: giving to a charity, the order history and one receipt (e-mail, buy again, cancel items). */
@RunWith(RobolectricTestRunner.class)
public class CharityReceiptJobTest {
    /**
     * The app's shared API library; tests call it directly to make carts, payments and
     * beneficiaries, and to read its card and cart state.
     */
    private QkRLib lib;
    private FragmentActivity host;
    /**
     * Id of the first card the library holds after setup; paid uses it as the paying card.
     */
    private String cardId;
    /**
     * Controllers of every screen opened through open, in opening order, so closeScreens can tear
     * them down newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signedInWithACard() throws Exception {
        Shopper.signedIn();
        Shopper.withCard("Everyday");
        lib = QkrApplication.apiLib;
        // get(0) needs the library to already hold the card that withCard stored; with an empty
        // list this line throws.
        cardId = lib.getCards().get(0).getCardId();
        // A plain, fully set-up activity that only serves as the context Navigator starts screens
        // from; shadowOf(host) hands back the intent it started.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void job45theDonateListShowsTheCharitiesWithoutALocation() {
        Navigator.INSTANCE.navigateToDonationsPage(host);
        CharityMerchantsActivity list = open(CharityMerchantsActivity.class, shadowOf(host).getNextStartedActivity());
        // With the recycler's own id as the target, withText climbs from the charity's name up to
        // the whole list, so the texts below cover every row.
        View charities = withText(list.findViewById(R.id.recyclerview), "Helping Hands Trust", R.id.recyclerview);
        List<String> shown = texts(charities);
        // On failure the message prints every shown text; neither the restaurant's name nor a
        // Description text may appear.
        assertFalse(shown.toString(), shown.contains("Harbour Kitchen") || shown.contains("Description"));
    }

    @Test
    public void job45aCharityIsPickedAndAnOwnAmountGivenWithTaxDetails() {
        CharityActivity page = helpingHands();
        // Built before the first click so that the add-to-cart answer, which follows the tax
        // screen, is caught.
        Bus bus = new Bus();
        ((CompoundButton) page.findViewById(R.id.taxSwitch)).setChecked(true);
        withText(page.findViewById(R.id.container), "Other amount", 0).performClick();
        EnterAmountDialog amount = (EnterAmountDialog) dialog(page);
        // Entered as 7.50; the last check expects it on the server as 750 minor units.
        amount.getEtAmount().setText("7.50");
        ((android.app.AlertDialog) amount.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent forTax = next(page);
        CharityTaxActivity tax = open(CharityTaxActivity.class, forTax);
        ((EditText) tax.findViewById(R.id.input_tax_edit)).setText("QQ123456C");
        tax.findViewById(R.id.btn_submit).performClick();
        // Robolectric does not pass results between activities built separately, so the tax
        // screen's result code and intent are handed to the page by hand. Only after this delivery
        // does the page add the donation, which is why the add-to-cart answer is awaited next.
        shadowOf(page).receiveResult(forTax, shadowOf(tax).getResultCode(), shadowOf(tax).getResultIntent());
        bus.await(AddToCartResponse.class);

        Intent pay = next(page);
        assertEquals(PaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        // The payment data travels as a serializable extra and must carry the charity flag and the
        // tax number typed on the tax screen.
        PaymentDataModel data = (PaymentDataModel) pay.getSerializableExtra(Constants.INTENT_EXTRA_PAYMENT_DATA_MODEL);
        assertTrue(data.isCharity());
        assertEquals("QQ123456C", data.getTaxDonationNumber());
        QkrPreferences.INSTANCE.setPromptPassword(false);
        // A fresh Bus is needed because the old one may already hold a cards answer, and await
        // returns the earliest match.
        bus = new Bus();
        PaymentMethodActivity payment = open(PaymentMethodActivity.class, pay);
        // Waiting for the cards answer first means the submit click runs only after the payment
        // screen has its cards.
        bus.await(GetCardsResponse.class);
        payment.findViewById(R.id.btn_submit_payment).performClick();
        // Paying ends with the transaction detail answer; its first summary is the donation just
        // made.
        TransactionSummary donation = bus.await(GetTransactionDetailResponse.class).getSummaryList().get(0);
        assertEquals("750", donation.getTotalAmount().getAmountMinorUnits());
        // Reads back the tax reference stored with this transaction, so the typed number must have
        // travelled with the payment.
        assertEquals("QQ123456C", StandInServer.taxReferenceOf(donation.getTransactionId()));
    }

    @Test
    public void job45bAUserWhoStoredACardLogsInAgainAndGivesAPresetAmountWithIt() throws Exception {
        // Signs in again and gets back the account's e-mail, which is typed at login below; this
        // user's card exists only on the server.
        String email = Shopper.signedIn();
        Shopper.cardOnServer("Giving");
        lib.logout(); // the app is started again: it holds no cards
        // With no intent, Robolectric builds a default one for the launch screen.
        LaunchActivity launch = open(LaunchActivity.class, null);
        ((EditText) launch.findViewById(R.id.input_username)).setText(email);
        launch.findViewById(R.id.btn_login).performClick();
        // Each login screen starts the next one, and next hands on its started intent, so the flow
        // runs Launch, then Login, then Home.
        LoginActivity login = open(LoginActivity.class, next(launch));
        ((EditText) login.findViewById(R.id.input_password)).setText("secret123");
        login.findViewById(R.id.btn_login).performClick();
        HomeActivity home = open(HomeActivity.class, next(login));
        // Lets home settle the requests it starts before its drawer menu is used.
        idle();

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home_donations, 0);
        // The drawer's Donate entry starts the charity list from home.
        CharityActivity page = helpingHands(open(CharityMerchantsActivity.class, next(home)));
        Bus bus = new Bus();
        // A preset amount opens no dialog, unlike Other amount. With the card fetched at login,
        // the click adds to the cart and leads to the payment screen.
        withText(page.findViewById(R.id.container), "20.00", 0).performClick();
        bus.await(AddToCartResponse.class);
        assertEquals(PaymentMethodActivity.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void job45cSignedInAgainOnTheCharityPageTheStoredCardGivesThePresetAmount() throws Exception {
        // The setup user is logged out and another signs in, whose card is stored only on the
        // server.
        lib.logout();
        Shopper.signedIn();
        Shopper.cardOnServer("Giving");
        CharityActivity page = helpingHands();
        StandInServer.endSession(lib.getUserRepo().getSessionId()); // the user was away until the session timed out
        // This first click meets the ended session, so the page shows a LoginDialogFragment
        // instead of adding to the cart.
        withText(page.findViewById(R.id.container), "20.00", 0).performClick();
        // Idles so the dialog fragment's transaction has run before the fragment is looked up by
        // its tag.
        idle();
        Dialog login = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment")).getDialog();
        ((EditText) login.findViewById(R.id.input_password)).setText("secret123");
        // Built before signing in so the cards answer that follows login is caught.
        Bus bus = new Bus();
        login.findViewById(R.id.btn_sign_in).performClick();
        bus.await(GetCardsResponse.class);
        idle();

        // The amount is clicked again, because the first click only led to the login dialog.
        withText(page.findViewById(R.id.container), "20.00", 0).performClick();
        bus.await(AddToCartResponse.class);
        assertEquals(PaymentMethodActivity.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void job45dAUserWithNoStoredCardIsSentToAddOne() {
        lib.logout();
        Shopper.signedIn();
        Bus bus = new Bus();
        // The String cast picks the overload whose answer is awaited below, not the no-argument
        // getCards that returns the held list.
        lib.getCards((String) null); // as home asks when it comes on screen
        bus.await(GetCardsResponse.class);
        // The new user stored no card, so the library's list stays empty.
        assertTrue(lib.getCards().isEmpty());
        CharityActivity page = helpingHands();
        withText(page.findViewById(R.id.container), "20.00", 0).performClick();
        bus.await(AddToCartResponse.class);
        // With no card to pay with, the page starts the card-adding screen instead of the payment
        // screen.
        assertEquals(AddOrEditCardsWebActivity.class.getName(), next(page).getComponent().getClassName());
    }

    /** The charity page of Helping Hands Trust, opened from the Donate list that the host screen opens. */
    private CharityActivity helpingHands() {
        Bus bus = new Bus();
        // Featured merchants for GB are fetched and awaited before the Donate list opens,
        // including after a calling test has logged out.
        lib.getFeaturedMerchants("GB");
        bus.await(GetFeaturedMerchantsResponse.class);
        Navigator.INSTANCE.navigateToDonationsPage(host);
        return helpingHands(open(CharityMerchantsActivity.class, shadowOf(host).getNextStartedActivity()));
    }

    /** The charity page of Helping Hands Trust, opened from this Donate list, with its amounts shown. */
    private CharityActivity helpingHands(CharityMerchantsActivity list) {
        // Built before the row click so it catches both the outlet answer and the menu answer of
        // the charity page.
        Bus bus = new Bus();
        // laidOut makes the list's rows exist; the name is climbed up to its row container,
        // mainView, which takes the click.
        withText(laidOut(list.findViewById(R.id.recyclerview)), "Helping Hands Trust", R.id.mainView).performClick();
        bus.await(GetFullOutletInfoResponse.class);
        // The row click fetches the outlet before the charity page is started, so the intent is
        // read only after that answer.
        CharityActivity page = open(CharityActivity.class, next(list));
        // Waits for the menu answer, which brings the amounts the tests click.
        bus.await(GetMenuResponse.class);
        return page;
    }

    @Test
    public void job46theOrderHistoryListsAPaidOrderAndOpensItsReceipt() {
        String transactionId = paidLemonades();
        Navigator.INSTANCE.navigateToMyReceipts(host);
        // Built before opening, because the screen asks for the transactions as it is created.
        Bus bus = new Bus();
        MyReceiptsActivity screen = open(MyReceiptsActivity.class, shadowOf(host).getNextStartedActivity());
        bus.await(GetTransactionsResponse.class);

        // The order row is found by merchant name and climbed to layContent, the view that is
        // clicked below.
        View order = withText(laidOut(screen.findViewById(R.id.my_receipts_recyclerView)), "Harbour Kitchen", R.id.layContent);
        // The order was paid in this test, so its row shows today's date as dd MMM yyyy in the
        // default locale.
        withText(order, new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()), 0);
        order.performClick();
        // The click fetches the transaction detail before the receipt screen is started.
        bus.await(GetTransactionDetailResponse.class);
        Intent receipt = next(screen);
        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt learns which transaction to show from the TransactionId extra.
        assertEquals(transactionId, receipt.getStringExtra("TransactionId"));
    }

    @Test
    public void job47aReceiptIsBoughtAgain() {
        String transactionId = paidLemonades();
        Navigator.INSTANCE.navigateToReceipt(host, transactionId, true, false);
        ReceiptActivity receipt = open(ReceiptActivity.class, shadowOf(host).getNextStartedActivity());
        // Lets the receipt load and draw its transaction before its views are read.
        idle();
        withText(receipt.findViewById(R.id.tvDate), new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()), 0);
        // Every optional row stays hidden for a plain paid order with no table, seat, collection
        // slot, cancellation, refund, credit, tip or service charge.
        for (int row : new int[]{R.id.tvTableNum, R.id.tvSeat, R.id.llCollectionTimeSlot, R.id.tvItemsCancelMessage,
                R.id.tvRefundMessage, R.id.tvRefundToCardMessage, R.id.tvRefundAsCreditNoteMessage, R.id.creditView,
                R.id.userCreditView, R.id.tipView, R.id.serviceChargeView}) {
            assertEquals(View.GONE, receipt.findViewById(row).getVisibility());
        }
        // The first product row's amount is the line total for both lemonades.
        assertEquals("£6.00", ((TextView) receipt.findViewById(R.id.productTableLayout).findViewById(R.id.tvAmount)).getText().toString());
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.btnBuyAgain).getVisibility());

        Bus bus = new Bus();
        receipt.findViewById(R.id.btnBuyAgain).performClick();
        bus.await(ReBuyTransactionResponse.class);
        // Buying again makes a new cart, then starts checkout with that cart's id as an extra.
        Intent checkout = next(receipt);
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        // The library's copy of the cart is read only after the cart-updated event, so
        // getCartWithId finds the new cart.
        bus.await(CartUpdatedEvent.class);
        CartItem again = lib.getCartWithId(checkout.getStringExtra(Constants.INTENT_EXTRA_CART_ID)).getCartItems().get(0);
        // The new cart repeats the product and quantity of the original order: P102 times 2.
        assertEquals("P102", again.getProductId());
        assertEquals("2", again.getQuantity());
    }

    @Test
    public void job47bSchoolReceiptIsEmailedAndADaysLunchCancelled() {
        String transactionId = paidSchoolLunch();
        Navigator.INSTANCE.navigateToReceipt(host, transactionId, true, false);
        // Built before opening, so both the e-mail answer and the cancel answer of this receipt
        // are caught.
        Bus bus = new Bus();
        ReceiptActivity receipt = open(ReceiptActivity.class, shadowOf(host).getNextStartedActivity());
        idle();

        // The e-mail action opens a confirmation dialog whose positive button sends the receipt.
        shadowOf(receipt).clickMenuItem(R.id.action_email);
        DialogFragment email = dialog(receipt);
        ((android.support.v7.app.AlertDialog) email.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(bus.await(SendReceiptEmailResponse.class).getError());
        // The confirmation text is receipt_email_sent filled with the cached user name.
        withText(receipt.getWindow().getDecorView(), receipt.getString(R.string.receipt_email_sent, lib.getUserRepo().getCachedUserName()), 0);

        // The cancel icon opens a dialog listing the order's products as check boxes; the lunch's
        // text view is itself the CheckBox, so id 0 is used.
        receipt.findViewById(R.id.imgCancel).performClick();
        DialogFragment cancel = dialog(receipt);
        View form = cancel.getDialog().getWindow().getDecorView();
        ((CheckBox) withText(laidOut(form.findViewById(R.id.rvCancelProducts)), "Hot lunch", 0)).setChecked(true);
        ((android.support.v7.app.AlertDialog) cancel.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button sends the cancellation of the ticked lunch, and the answer must
        // carry no error.
        assertNull(bus.await(CancelOrderResponse.class).getError());
        // The receipt then shows the plural cancel message for quantity 1, with 1 as its format
        // argument.
        withText(receipt.findViewById(R.id.tvItemsCancelMessage), receipt.getResources().getQuantityString(R.plurals.receipt_items_cancel_msg, 1, 1), 0);
    }

    /** Sets the screen up as the system starts it; it is closed after the test, so it hears no later answers. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the screen through create, start and resume, as the system would when
        // starting it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        // Newest first, so each screen is torn down before the one that started it.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    /** Two lemonades bought at the seeded restaurant, as checkout and payment do; returns the transaction id. */
    private String paidLemonades() {
        // Only the product id is set; M100 and G101 are passed as the merchant and group ids, with
        // no student or day.
        ProductData lemonade = new ProductData();
        lemonade.setProductId("P102");
        return paid(lemonade, 2, "M100", "G101", null, null);
    }

    /** A student added at the seeded school and a hot lunch for them next week, paid; returns the transaction id. */
    private String paidSchoolLunch() {
        Map<String, String> fields = new HashMap<>();
        // Custom fields given with the new beneficiary at merchant M400.
        fields.put("Class", "1A");
        fields.put("Year", "1");
        Bus bus = new Bus();
        lib.addBeneficiary("M400", "Tom", null, "Shopper", null, null, fields);
        assertNull(bus.await(AddBeneficiaryResponse.class).getError());
        // The beneficiary list comes back with the custom-fields answer; its first entry is taken
        // as the student just added.
        lib.getBeneficiaryCustomFields("M400");
        List<Beneficiary> students = bus.await(GetBeneficiaryCustomFieldsResponse.class).getBeneficiaries();
        ProductData lunch = new ProductData();
        lunch.setProductId("P400");
        // The day is seven days ahead, written by LocalDate.toString as year-month-day.
        return paid(lunch, 1, "M400", "G400", students.get(0).getId(), LocalDate.now().plusDays(7).toString());
    }

    private String paid(ProductData product, int quantity, String merchantId, String groupId, String studentId, String day) {
        Bus bus = new Bus();
        // Sets only the product, quantity, merchant and group, plus the student and day for school
        // orders; every other option is null.
        lib.addToCart(product, merchantId, groupId, null, quantity, null, null, null, null, null, null, studentId, day);
        String cartId = bus.await(AddToCartResponse.class).getCartId();
        // Payment starts only after the cart-updated event, so it follows the library's own
        // handling of the new cart.
        bus.await(CartUpdatedEvent.class);
        lib.payCart(cartId, cardId, null, "0", null, null, null);
        // Paying ends in the transaction detail answer; the first summary's id identifies the new
        // order.
        return bus.await(GetTransactionDetailResponse.class).getSummaryList().get(0).getTransactionId();
    }

    private static void idle() {
        // Eight rounds of running the main looper and sleeping give background answers time to
        // come back and be handled.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper();
            Shopper.sleep();
        }
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        // Idles first so the fragment transaction that shows the dialog has run.
        idle();
        // Returns the first dialog fragment the manager holds; with two dialogs showing, only the
        // first is found.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        throw new AssertionError("no dialog on " + activity);
    }

    /** The view showing that text (or a text containing it) once shown, or its ancestor with the given id when id is not 0. */
    private static View withText(View root, String text, int id) {
        // The first try, without layout, covers views that are already drawn.
        View found = find(root, text);
        // Up to 200 retries follow, each running the looper, sleeping and laying the root out
        // again.
        for (int i = 0; i < 200 && found == null; i++) { // (a late answer of another test may have come first)
            ShadowLooper.idleMainLooper();
            Shopper.sleep();
            found = find(laidOut(root), text);
        }
        // On failure the message lists every text that was shown.
        if (found == null) throw new AssertionError(text + " not in " + texts(root));
        while (id != 0 && found.getId() != id) found = (View) found.getParent();
        // With id 0 the text view itself is returned. Otherwise it is the nearest ancestor with
        // that id, for example the row container around a name in a list.
        return found;
    }

    private static View find(View view, String text) {
        // A match is a substring, so 20.00 also finds a label that shows the amount with a
        // currency sign.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        // Searches depth first, children in order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
