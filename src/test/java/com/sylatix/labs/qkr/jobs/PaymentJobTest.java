package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sylatix.labs.qkr.jobs.Screens.idle;
import static com.sylatix.labs.qkr.jobs.Screens.laidOut;
import static com.sylatix.labs.qkr.jobs.Screens.next;
import static com.sylatix.labs.qkr.jobs.Screens.withText;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.Card;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.response.AddToCartResponse;
import com.sylatix.labs.qkr.api.response.DeleteCardResponse;
import com.sylatix.labs.qkr.api.response.UpdateCardResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse;
import com.sylatix.labs.qkr.api.response.GetUserCartResponse;
import com.sylatix.labs.qkr.api.data.TransactionSummary;
import com.sylatix.labs.qkr.common.model.PaymentConfirmedModel;
import com.sylatix.labs.qkr.common.model.PaymentDataModel;
import com.sylatix.labs.qkr.dialog.login.LoginDialogFragment;
import com.sylatix.labs.qkr.screen.receipt.ReceiptActivity;
import com.sylatix.labs.qkr.model.mapper.CartModelUIMapper;
import com.sylatix.labs.qkr.screen.checkout.CheckoutActivity;
import com.sylatix.labs.qkr.screen.checkout.paymentconfirmed.PaymentConfirmedActivity;
import com.sylatix.labs.qkr.screen.checkout.paymentmethod.PaymentMethodActivity;
import com.sylatix.labs.qkr.api.response.GetCardsResponse;
import com.sylatix.labs.qkr.api.response.GetFeaturedMerchantsResponse;
import com.sylatix.labs.qkr.api.response.InitiateCardVerificationForUserResponse;
import com.sylatix.labs.qkr.api.response.LoginResponse;
import com.sylatix.labs.qkr.api.response.RegisterUserResponse;
import com.sylatix.labs.qkr.api.response.VerifyCardForUserResponse;
import com.sylatix.labs.qkr.screen.card.ManageCardsActivity;
import com.sylatix.labs.qkr.screen.card.verification.VerifyBankStatementActivity;
import com.sylatix.labs.qkr.screen.card.verification.VerifyCardActivity;
import com.sylatix.labs.qkr.screen.card.web.AddOrEditCardsWebActivity;
import com.sylatix.labs.qkr.screen.card.web.AddOrEditCardsWebContract;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;
import com.sylatix.labs.qkr.common.prefs.QkrPreferences;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.util.Navigator;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Jobs 32-37: checkout, paying, the payment confirmed screen and the user's cards. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest {
    /**
     * One password serves registration, login and the password prompt answered in the card-payment
     * test.
     */
    private static final String PASSWORD = "secret99";
    /**
     * The host activity's recorded started intents are how each test finds the screen the
     * Navigator opened.
     */
    private FragmentActivity host;
    private String email;

    @Before
    public void signUpAndLogIn() {
        StandIn.pointAppAtIt();
        // A nanoTime-based address gives every test its own user, so cards and carts from other
        // tests never show up.
        email = "pay" + System.nanoTime() + "@example.com";
        UserProfile profile = new UserProfile();
        profile.setFirstName("Pat");
        profile.setLastName("Payer");
        profile.setUserName(email);
        profile.setExtUserId(email);
        LiveData<Resource<RegisterUserResponse>> registered = QkrApplication.apiLib.getUserRepo().register(profile, PASSWORD);
        List<Resource<RegisterUserResponse>> answers = new ArrayList<>();
        registered.observeForever(answers::add);
        // Registration answers through LiveData; the loop idles up to 200 times until the latest
        // answer is no longer a loading resource, and whether registration succeeded is not
        // checked.
        for (int i = 0; i < 200 && (answers.isEmpty() || answers.get(answers.size() - 1) instanceof Resource.LoadingResource); i++) {
            idle();
        }
        Bus bus = new Bus();
        QkrApplication.apiLib.login(email, PASSWORD);
        // A non-null session on the login answer is what the saved-card helpers pass to the hosted
        // page.
        assertNotNull(bus.await(LoginResponse.class).getSession());
        // Built after login, so any screen the host starts sees a signed-in user.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Submits the hosted card page's form as the browser does; returns where the page redirects. */
    private static String submit(String pageUrl, String form) throws Exception {
        // Redirects are not followed, so the 302 and its Location header can be read directly; any
        // other status fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(pageUrl).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form string is written as given in UTF-8, so values must already be URL-encoded, as
        // with the plus sign in the holder name further down.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    /** A saved card, put on the hosted page the quick way; returns its id. */
    private static String savedCard(String alias, String cvc) throws Exception {
        return savedCard(alias, cvc, "4111111111111111");
    }

    private static String savedCard(String alias, String cvc, String pan) throws Exception {
        // The hosted page sits on the same server; its address comes from swapping "/apollo/" in
        // the API URL for the hosted page path.
        String page = StandInServer.url().replace("/apollo/", StandInServer.HOSTED_PAGE_PATH);
        // The current session id ties the card to the signed-in user, and the empty save field is
        // sent as it stands.
        String callback = submit(page, "sessionId=" + QkrApplication.apiLib.getUserRepo().getSessionId()
                + "&pan=" + pan + "&cvc=" + cvc + "&expiry=12/39&alias=" + alias + "&save=");
        // The card id is read from the redirect's cardId query parameter; it is null if the
        // redirect lacks one.
        return Uri.parse(callback).getQueryParameter("cardId");
    }

    /** Two lemonades in the user's cart at the seeded restaurant, added as the product screen does; returns the cart id. */
    private static String cartWithTwoLemonades() {
        return cartWith("P102", "M100", "G101", 2);
    }

    /**
     * Only the product id is set on the ProductData; merchant, group and quantity go as arguments,
     * and every option argument is null.
     */
    private static String cartWith(String productId, String merchantId, String groupId, int quantity) {
        ProductData product = new ProductData();
        product.setProductId(productId);
        Bus bus = new Bus();
        QkrApplication.apiLib.addToCart(product, merchantId, groupId, null, quantity, null, null, null, null, null, null, null, null);
        // Waiting for CartUpdatedEvent as well as the add answer means the local cart is up to
        // date before getCartWithId or checkout reads it.
        String cartId = bus.await(AddToCartResponse.class).getCartId();
        bus.await(CartUpdatedEvent.class);
        return cartId;
    }

    private static List<Card> cardsOnServer() {
        Bus bus = new Bus();
        QkrApplication.apiLib.getCards(null);
        // The list can be null when the user has no cards, which the delete test allows for.
        return bus.await(GetCardsResponse.class).getCards();
    }

    /** The cards screen as the app opens it, once its cards have come. */
    private ManageCardsActivity cardsScreen() {
        // Opening through the Navigator records the intent on the host, and the screen is then
        // built from that exact intent.
        Navigator.INSTANCE.navigateToManageCards(host);
        Bus bus = new Bus();
        ManageCardsActivity screen = Robolectric.buildActivity(ManageCardsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The Bus is made before setup, so it catches the card fetch the screen starts on
        // creation.
        bus.await(GetCardsResponse.class);
        return screen;
    }

    /** Delete, answered Yes, until the server's answer comes. */
    private static void deleteShownCard(ManageCardsActivity screen) {
        Bus bus = new Bus();
        screen.findViewById(R.id.btn_delete_card).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        bus.await(DeleteCardResponse.class);
    }

    /** The hosted page this intent opens, filled in with the "Everyday" card and sent. */
    private static AddOrEditCardsWebActivity cardAddedOnTheHostedPage(Intent intent) throws Exception {
        ActivityController<AddOrEditCardsWebActivity> controller = Robolectric.buildActivity(AddOrEditCardsWebActivity.class, intent).setup();
        // The idle lets the WebView load the hosted page, so its last loaded URL can be read.
        idle();
        String url = shadowOf((WebView) controller.get().findViewById(R.id.webview)).getLastLoadedUrl();
        // The redirect from the form post is handed back as an ACTION_VIEW intent through
        // newIntent, the way the browser's callback would reach the page; the page then finishes
        // with a result.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(submit(url, "pan=5555555555554444&cvc=123&expiry=12/39&holder=Pat+Payer&alias=Everyday&save="))));
        return controller.get();
    }

    /** The toolbar's Add card, the hosted page filled in, and the cards fetched again on the way back. */
    private static void cardAddedFromTheCardsScreen(ManageCardsActivity screen) throws Exception {
        screen.findViewById(R.id.btnAddCard).performClick();
        AddOrEditCardsWebActivity add = cardAddedOnTheHostedPage(shadowOf(screen).getNextStartedActivity());
        Bus bus = new Bus();
        // The recorded for-result request and the page's result code and intent are delivered to
        // the cards screen, which makes it fetch its cards again.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        bus.await(GetCardsResponse.class);
        idle();
    }

    @Test
    public void job36bCardAddedFromTheCardsScreenIsTheOneShown() throws Exception {
        // Two cards are saved first so the new card is not the only one; the test then checks that
        // the new card is the one shown.
        savedCard("Household", "123", "5105105105105100");
        savedCard("Trips abroad", "123", "4012888888881881");
        ManageCardsActivity screen = cardsScreen();

        cardAddedFromTheCardsScreen(screen);

        assertEquals("Everyday", ((TextView) screen.findViewById(R.id.cardAlias)).getText().toString());
        // The make-default button stays visible because the newly added card is not the default.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_default_card).getVisibility());
    }

    @Test
    public void job36aCardAddedOnTheHostedPageComesBackToTheCaller() throws Exception {
        Navigator.INSTANCE.navigateToAddCard(host);
        AddOrEditCardsWebActivity page = cardAddedOnTheHostedPage(shadowOf(host).getNextStartedActivity());

        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        // The result carries an OK status and the alias typed on the page.
        assertEquals(AddOrEditCardsWebContract.Status.OK, result.getSerializableExtra(Constants.INTENT_EXTRA_STATUS_MPGS));
        assertEquals("Everyday", result.getStringExtra(Constants.INTENT_EXTRA_CARD_ALIAS));
        // With no other cards, the server's first card is the one just added.
        assertEquals("Everyday", cardsOnServer().get(0).getLabel());
    }

    @Test
    public void job35aSavedCardIsShownAndDeleted() throws Exception {
        savedCard("Work", "123");
        ManageCardsActivity screen = cardsScreen();
        assertEquals("Work", ((TextView) screen.findViewById(R.id.cardAlias)).getText().toString());

        deleteShownCard(screen);

        assertTrue(screen.findViewById(R.id.emptyContent).isShown());
        List<Card> left = cardsOnServer();
        // Either a null or an empty list counts as no cards left.
        assertTrue(left == null || left.isEmpty());
    }

    @Test
    public void job35bAfterMakeDefaultAndDeleteTheLabelIsTheShownCards() throws Exception {
        savedCard("Household", "123", "5105105105105100");
        savedCard("Trips abroad", "123", "4012888888881881");
        ManageCardsActivity screen = cardsScreen();
        TextView label = screen.findViewById(R.id.cardAlias);
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals("Trips abroad", label.getText().toString());

        Bus bus = new Bus();
        screen.findViewById(R.id.btn_default_card).performClick();
        bus.await(UpdateCardResponse.class);
        idle();
        assertEquals("Trips abroad", label.getText().toString());
        // After Make default, the shown card is the default, so its button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_default_card).getVisibility());

        screen.findViewById(R.id.btn_delete_card).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        deleteShownCard(screen);

        // Deleting the shown card leaves Household, which then becomes both the server's first
        // card and the label.
        assertEquals("Household", cardsOnServer().get(0).getLabel());
        assertEquals("Household", label.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_default_card).getVisibility());
    }

    @Test
    public void job35cAfterTheListIsFetchedAgainTheLabelFollowsThePager() throws Exception {
        savedCard("Household", "123", "5105105105105100");
        savedCard("Trips abroad", "123", "4012888888881881");
        ManageCardsActivity screen = cardsScreen();

        // The added card is shown, so the two deletes remove it and then the card shown after the
        // refetch, leaving Household.
        cardAddedFromTheCardsScreen(screen);
        deleteShownCard(screen);
        deleteShownCard(screen);

        assertEquals("Household", cardsOnServer().get(0).getLabel());
        assertEquals("Household", ((TextView) screen.findViewById(R.id.cardAlias)).getText().toString());
    }

    @Test
    public void job37aCardIsVerifiedWithTheAmountOnTheStatement() throws Exception {
        String cardId = savedCard("Work", "123");
        // The cards are fetched once before the verify flow starts.
        cardsOnServer();
        Navigator.INSTANCE.navigateToVerifyCard(host, cardId);
        VerifyCardActivity start = Robolectric.buildActivity(VerifyCardActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Bus bus = new Bus();
        start.findViewById(R.id.btn_verify_card).performClick();
        bus.await(InitiateCardVerificationForUserResponse.class);

        Intent next = shadowOf(start).getNextStartedActivity();
        VerifyBankStatementActivity confirm = Robolectric.buildActivity(VerifyBankStatementActivity.class, next).setup().get();
        String charged = StandInServer.statementAmountFor(cardId);
        ((EditText) confirm.findViewById(R.id.etAmount)).setText("0.01".equals(charged) ? "0.02" : "0.01");
        bus = new Bus();
        confirm.findViewById(R.id.btn_verify).performClick();
        assertTrue(bus.await(VerifyCardForUserResponse.class).getError().isAmountInvalid());
        // isVerified is a string, and a failed attempt leaves it as "false".
        assertEquals("false", cardsOnServer().get(0).isVerified());
        ((EditText) confirm.findViewById(R.id.etAmount)).setText(charged);
        bus = new Bus();
        confirm.findViewById(R.id.btn_verify).performClick();
        bus.await(VerifyCardForUserResponse.class);

        assertEquals("true", cardsOnServer().get(0).isVerified());
    }

    @Test
    public void job32theCartIsReviewedAndHandedToPayment() {
        String cartId = cartWithTwoLemonades();
        CheckoutActivity checkout = checkout(cartId);
        assertEquals("Harbour Kitchen", ((TextView) checkout.findViewById(R.id.label_header)).getText().toString());
        // Before a tip is picked, the pay button shows 6.75; the two lemonades come to £6.00 on
        // their own line.
        assertTrue(((TextView) checkout.findViewById(R.id.confirm_and_pay_value)).getText().toString().contains("6.75"));
        assertEquals("£6.00", ((TextView) laidOut(checkout.findViewById(R.id.recyclerview)).findViewById(R.id.amount)).getText().toString());
        View tip = laidOut(checkout.findViewById(R.id.tip_recycler_view));
        withText(tip, "15%").performClick();
        idle();
        // A 15% tip on £6.00 is £0.90, and the total becomes 6.90.
        assertEquals("£0.90", ((TextView) laidOut(tip).findViewById(R.id.tipamount)).getText().toString());
        assertTrue(((TextView) checkout.findViewById(R.id.confirm_and_pay_value)).getText().toString().contains("6.90"));

        checkout.findViewById(R.id.checkout_button).performClick();
        idle(); // lets the view binder take clicks again (it ignores a second click before the looper runs)
        Intent next = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PaymentMethodActivity.class.getName(), next.getComponent().getClassName());
        PaymentDataModel data = (PaymentDataModel) next.getSerializableExtra(Constants.INTENT_EXTRA_PAYMENT_DATA_MODEL);
        assertEquals(cartId, data.getCartModel().getCartId());
        // The tip is handed on in minor units as a string: £0.90 becomes "90".
        assertEquals("90", data.getTipAmount());
    }

    @Test
    public void job32bTheLoyaltyNumberAskedForGoesWithThePayment() throws Exception {
        String cartId = cartWithTwoLemonades();
        savedCard("Work", "123");
        CheckoutActivity checkout = checkout(cartId);
        View list = laidOut(checkout.findViewById(R.id.recyclerview));
        // This outlet's cart shows a loyalty field, and the number typed into it must reach the
        // server with the payment.
        assertNotNull(withText(list, "HK Rewards"));
        ((EditText) list.findViewById(R.id.loyaltyNumber)).setText("HK-4242");
        checkout.findViewById(R.id.checkout_button).performClick();

        // Turning the password prompt off lets Submit pay at once; the card-payment test turns it
        // on to get the login dialog.
        QkrPreferences.INSTANCE.setPromptPassword(false);
        Bus bus = new Bus();
        // The Bus is made before setup, so it catches the payment screen's card fetch and then,
        // after Submit, the transaction answer.
        PaymentMethodActivity pay = Robolectric.buildActivity(PaymentMethodActivity.class, next(checkout)).setup().get();
        bus.await(GetCardsResponse.class);
        pay.findViewById(R.id.btn_submit_payment).performClick();
        assertNull(bus.await(GetTransactionDetailResponse.class).getError());
        bus = new Bus();
        // The cart is fetched again after payment to read the loyalty number the server stored
        // with it.
        QkrApplication.apiLib.updateUserCart(cartId);
        assertEquals("HK-4242", bus.await(GetUserCartResponse.class).getCart().getLoyaltyCardNumber());
    }

    @Test
    public void job32cThePhoneNumberIsAskedForWhereTheOutletWantsIt() {
        // A cart from merchant M200, whose checkout shows a phone number field, unlike the
        // lemonade cart.
        CheckoutActivity checkout = checkout(cartWith("P201", "M200", "G200", 1));
        View list = laidOut(checkout.findViewById(R.id.recyclerview));
        ((EditText) list.findViewById(R.id.etPhoneNumber)).setText("+1 212 555 0100");
        checkout.findViewById(R.id.checkout_button).performClick();
        // The typed number is carried unchanged into the payment data handed to the next screen.
        PaymentDataModel data = (PaymentDataModel) next(checkout).getSerializableExtra(Constants.INTENT_EXTRA_PAYMENT_DATA_MODEL);
        assertEquals("+1 212 555 0100", data.getPhoneNumber());
    }

    private CheckoutActivity checkout(String cartId) {
        Navigator.INSTANCE.navigateToCheckout(host, cartId);
        Bus bus = new Bus();
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The Bus is made before setup, so it catches the cart fetch checkout starts on creation.
        bus.await(GetUserCartResponse.class);
        return checkout;
    }

    @Test
    public void job33aCardIsChosenItsCvvEnteredAndTheCartPaid() throws Exception {
        String cartId = cartWithTwoLemonades();
        // The card is saved with an empty CVC, so paying with it later calls for the CVV dialog.
        savedCard("Work", "");
        cardsOnServer();
        PaymentDataModel data = new PaymentDataModel();
        // The payment data is built from the locally held cart, which cartWith has already brought
        // up to date.
        data.setCartModel(CartModelUIMapper.INSTANCE.transform(QkrApplication.apiLib.getCartWithId(cartId), email));
        data.setCurrentUser(email);
        data.setNoTip(true);
        // With the password prompt on, Submit must open a LoginDialogFragment before paying.
        QkrPreferences.INSTANCE.setPromptPassword(true);
        Navigator.INSTANCE.navigateToPaymentMethodSelection(host, data);
        PaymentMethodActivity pay = Robolectric.buildActivity(PaymentMethodActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("Work", ((TextView) pay.findViewById(R.id.cardAlias)).getText().toString());

        pay.findViewById(R.id.btn_submit_payment).performClick();
        LoginDialogFragment login = null;
        // The login dialog is added as a fragment some time after the click, so the fragments are
        // scanned after each of up to 40 idles; the failure message names the screen that opened
        // instead.
        for (int i = 0; i < 40 && login == null; i++) {
            idle();
            for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginDialogFragment) login = (LoginDialogFragment) f;
            }
        }
        assertNotNull("asked for the password; next screen: " + shadowOf(pay).peekNextStartedActivity(), login);
        View form = login.getDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.input_password)).setText(PASSWORD);
        Bus bus = new Bus();
        form.findViewById(R.id.btn_sign_in).performClick();
        // The first transaction answer after sign-in is not checked; the CVV dialog is expected to
        // show after it.
        bus.await(GetTransactionDetailResponse.class);
        AlertDialog cvv = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) cvv.findViewById(R.id.input_cvv)).setText("123");
        bus = new Bus();
        cvv.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Paying again with the CVV must succeed and lead to the payment-confirmed screen.
        assertNull(bus.await(GetTransactionDetailResponse.class).getError());

        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaymentConfirmedActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void job34theConfirmedPaymentShowsWhatWasPaidAndOpensItsReceipt() throws Exception {
        String cartId = cartWithTwoLemonades();
        String cardId = savedCard("Work", "123");
        Bus bus = new Bus();
        // The cart is paid straight through the API with a tip of "0", and the confirmed-screen
        // model is filled from the first transaction summary.
        QkrApplication.apiLib.payCart(cartId, cardId, null, "0", null, null, null);
        TransactionSummary paid = bus.await(GetTransactionDetailResponse.class).getSummaryList().get(0);
        PaymentConfirmedModel model = new PaymentConfirmedModel();
        model.setTransactionId(paid.getTransactionId());
        model.setMerchantId(paid.getMerchantId());
        model.setMerchantLocId(paid.getMerchantLocId());
        model.setMerchantName(paid.getMerchantName());
        // The amount is set by hand to the two lemonades' total, not read from the transaction.
        model.setAmount("6.00");
        Navigator.INSTANCE.navigateToPaymentConfirmed(host, model);
        PaymentConfirmedActivity done = Robolectric.buildActivity(PaymentConfirmedActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Payment confirmed", ((TextView) done.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(((TextView) done.findViewById(R.id.tvPaid)).getText().toString().contains("Harbour Kitchen"));

        done.findViewById(R.id.btn_view_receipt).performClick();
        Intent receipt = null;
        // The receipt screen starts after an asynchronous step, so the started intents are checked
        // after each of up to 200 idles; if none comes, the getComponent call below fails.
        for (int i = 0; i < 200 && receipt == null; i++) {
            idle();
            receipt = shadowOf(done).getNextStartedActivity();
        }
        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
    }

    @Test
    public void job34bTheConfirmedPaymentShowsTheTipTheCardAndTheRewardAndAsksToDonateAndRate() throws Exception {
        String cartId = cartWith("P102", "M100", "G101", 17); // 51.00: past the 50 points of the reward
        savedCard("Work", "123");
        cardsOnServer();
        Bus bus = new Bus();
        // Loads the featured merchants for GB before paying.
        QkrApplication.apiLib.getFeaturedMerchants("GB");
        bus.await(GetFeaturedMerchantsResponse.class);
        PaymentDataModel data = new PaymentDataModel();
        data.setCartModel(CartModelUIMapper.INSTANCE.transform(QkrApplication.apiLib.getCartWithId(cartId), email));
        data.setCurrentUser(email);
        // A "500" tip in minor units is £5.00; with 17 lemonades at £3.00 (£51.00) the paid amount
        // shown is £56.00.
        data.setTipAmount("500");
        QkrPreferences.INSTANCE.setPromptPassword(false);
        Navigator.INSTANCE.navigateToPaymentMethodSelection(host, data);
        PaymentMethodActivity pay = Robolectric.buildActivity(PaymentMethodActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        pay.findViewById(R.id.btn_submit_payment).performClick();
        assertNull(bus.await(GetTransactionDetailResponse.class).getError());

        PaymentConfirmedActivity done = Robolectric.buildActivity(PaymentConfirmedActivity.class, next(pay)).setup().get();
        idle();
        assertEquals("£56.00", ((TextView) done.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals("Work", ((TextView) done.findViewById(R.id.tvCardName)).getText().toString());
        // The card mask ends in the last four digits of the number savedCard uses by default.
        assertTrue(((TextView) done.findViewById(R.id.tvCardMask)).getText().toString().endsWith("1111"));
        List<String> shown = new ArrayList<>();
        for (Fragment f : done.getSupportFragmentManager().getFragments()) shown.add(f.getClass().getSimpleName());
        // The feedback and donation dialogs are found by fragment class name; the list of names is
        // the failure message.
        assertTrue(shown.toString(), shown.contains("AskForFeedbackDialog") && shown.contains("AskForDonationDialog"));
        done.findViewById(R.id.btnRewardedOffer).performClick();
        // Tapping the rewarded offer must start another screen.
        assertNotNull(next(done));
    }
}
