package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylatix.labs.qkr.api.QkrServerImpl;
import com.sylatix.labs.qkr.api.data.Card;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.data.CartUser;
import com.sylatix.labs.qkr.api.data.CardVerification;
import com.sylatix.labs.qkr.api.module.CardModule;
import com.sylatix.labs.qkr.api.module.CartModule;
import com.sylatix.labs.qkr.api.module.CouponModule;
import com.sylatix.labs.qkr.api.module.MenuModule;
import com.sylatix.labs.qkr.api.module.ReceiptModule;
import com.sylatix.labs.qkr.api.module.UserModule;
import com.sylatix.labs.qkr.api.request.AddProductsToPosOrderRequest;
import com.sylatix.labs.qkr.api.request.AddToCartRequest;
import com.sylatix.labs.qkr.api.request.CreateOrJoinTableCartRequest;
import com.sylatix.labs.qkr.api.request.GetCardsRequest;
import com.sylatix.labs.qkr.api.request.GetMenuRequest;
import com.sylatix.labs.qkr.api.request.GetTableCartRequest;
import com.sylatix.labs.qkr.api.request.HistoryRequest;
import com.sylatix.labs.qkr.api.request.InitiateCardVerificationForUserRequest;
import com.sylatix.labs.qkr.api.request.JoinTableCartRequest;
import com.sylatix.labs.qkr.api.request.LoginRequest;
import com.sylatix.labs.qkr.api.request.PayCartRequest;
import com.sylatix.labs.qkr.api.request.RegisterRequest;
import com.sylatix.labs.qkr.api.request.SaveCouponRequest;
import com.sylatix.labs.qkr.api.request.SplitCartRequest;
import com.sylatix.labs.qkr.api.request.ClaimCartItemsRequest;
import com.sylatix.labs.qkr.api.request.UseCouponRequest;
import com.sylatix.labs.qkr.api.request.VerifyCardForUserRequest;
import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import com.sylatix.labs.qkr.api.response.AddToCartResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionsResponse;
import com.sylatix.labs.qkr.api.response.LoginResponse;
import com.sylatix.labs.qkr.api.response.OrbiscomResponse;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's own client classes against the running stand-in: sign-up, log-in, menu, pay, history;
 * a table bill split between people; coupon rules; card verification from the bank statement.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {
    private static final RequestInfo INFO = new RequestInfo("com.example.app", "2.1", null, "android_9", 45, "device-1", "android", "en", false);

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    private static <T> T set(T target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
        return target;
    }

    private static <T> Response<T> await(java.util.function.Consumer<Callback<T>> call) throws Exception {
        CompletableFuture<Response<T>> done = new CompletableFuture<>();
        call.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> r) {
                done.complete(r);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                done.completeExceptionally(t);
            }
        });
        // Retrofit hands the answer to the main looper, so the test runs that looper while it waits
        long until = System.currentTimeMillis() + 20000;
        while (!done.isDone() && System.currentTimeMillis() < until) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.get(1, TimeUnit.SECONDS);
    }

    private static LoginResponse login(UserModule users, String email, String password) {
        LoginRequest login = new LoginRequest(INFO, null, true);
        login.setUsername(email);
        login.setPassword(password);
        return users.login(login).body();
    }

    /** The card goes in through the hosted card page, as from the app's web view. */
    private static void addCardOnHostedPage(String sid, String pan) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.port()
                + "/mpgsHostedPage?sessionId=" + sid + "&callbackUrl=qkr://qkrcard").openConnection();
        page.setInstanceFollowRedirects(false);
        page.setDoOutput(true);
        try (OutputStream os = page.getOutputStream()) {
            os.write(("pan=" + pan + "&expiry=12/39&cvc=123&holder=" + URLEncoder.encode("Ann Lee", "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, page.getResponseCode());
        assertTrue(page.getHeaderField("Location").startsWith("qkr://qkrcard?status=success&alias="));
    }

    /** A new user, logged in with a card: {session id, card id, e-mail}. */
    private static String[] newUserWithCard(QkrServerImpl app, String name) throws Exception {
        UserModule users = (UserModule) app.getModuleMap().get(UserModule.class);
        String email = name.toLowerCase() + System.nanoTime() + "@example.com";
        UserProfile profile = set(set(new UserProfile(), "userName", email), "firstName", name);
        assertNull(users.register(new RegisterRequest(INFO, profile, "s3cret!")).body().getError());
        String sid = login(users, email, "s3cret!").getSession().getSessionId();
        addCardOnHostedPage(sid, "5555555555554444");
        String cardId = ((CardModule) app.getModuleMap().get(CardModule.class)).getCards(new GetCardsRequest(INFO, sid)).body().getCards().get(0).getCardId();
        return new String[]{sid, cardId, email};
    }

    private static QkrServerImpl app() {
        return new QkrServerImpl(RuntimeEnvironment.getApplication(), StandInServer.url(), false);
    }

    @Test
    public void registerLogInOrderPayAndFindTheOrder() throws Exception {
        QkrServerImpl app = new QkrServerImpl(RuntimeEnvironment.getApplication(), StandInServer.url(), false);
        UserModule users = (UserModule) app.getModuleMap().get(UserModule.class);
        String email = "ann" + System.nanoTime() + "@example.com";

        UserProfile profile = set(set(new UserProfile(), "userName", email), "firstName", "Ann");
        OrbiscomResponse registered = users.register(new RegisterRequest(INFO, profile, "s3cret!")).body();
        assertNull(registered.getError());

        LoginResponse wrong = login(users, email, "not-it");
        assertTrue(wrong.getError().isAuthenticationFailed());

        LoginResponse ok = login(users, email, "s3cret!");
        assertNull(ok.getError());
        assertEquals("Ann", ok.getUserProfile().getFirstName());
        String sid = ok.getSession().getSessionId();

        MenuModule menu = (MenuModule) app.getModuleMap().get(MenuModule.class);
        ProductData fish = null;
        for (ProductData p : menu.getMenu(new GetMenuRequest(INFO, sid, "G100", "L100")).body().getProductDataList()) {
            if ("P100".equals(p.getProductId())) fish = p;
        }
        assertEquals("1250", fish.getAmountMinorUnits());

        addCardOnHostedPage(sid, "5555555555554444");

        Card card = ((CardModule) app.getModuleMap().get(CardModule.class)).getCards(new GetCardsRequest(INFO, sid)).body().getCards().get(0);
        assertEquals("555555******4444", card.getPan());

        CartModule carts = (CartModule) app.getModuleMap().get(CartModule.class);
        AddToCartRequest add = new AddToCartRequest(INFO, sid, "M100", "G100", "L100", null, null, "P100", 2, "V100", null, null);
        Response<AddToCartResponse> added = await(cb -> carts.addToCart(add, cb));
        String cartId = added.body().getCartId();
        assertNotNull(cartId);

        Response<GetTransactionDetailResponse> paid = await(cb -> carts.payCart(new PayCartRequest(INFO, sid, cartId, card.getCardId(), null, "2.50", null, null, null), cb));
        assertNull(paid.body().getError());
        String transactionId = paid.body().getSummaryList().get(0).getTransactionId();
        // 2 x 12.50 (VAT included); the 2.50 tip is carried beside the total, as a custom tip
        assertEquals("2500", paid.body().getSummaryList().get(0).getTotalAmount().getAmountMinorUnits());
        assertEquals("250", paid.body().getSummaryList().get(0).getTipAmount().getAmountMinorUnits());
        assertEquals("custom", paid.body().getSummaryList().get(0).getTipAmount().getSelectedTip());
        assertEquals("555555******4444", paid.body().getSummaryList().get(0).getDetail().getMaskedPan());

        ReceiptModule receipts = (ReceiptModule) app.getModuleMap().get(ReceiptModule.class);
        Response<GetTransactionsResponse> history = await(cb -> receipts.loadHistory(new HistoryRequest(INFO, sid, null, 0, 20, false), cb));
        assertEquals(transactionId, history.body().getTransactions().get(0).getTransactionId());
    }

    @Test
    public void aTableBillSplitThreeWaysIsPaidInSharesThatAddUpToTheTotal() throws Exception {
        QkrServerImpl app = app();
        CartModule carts = (CartModule) app.getModuleMap().get(CartModule.class);
        String[] ann = newUserWithCard(app, "Ann"), bob = newUserWithCard(app, "Bob"), cat = newUserWithCard(app, "Cat");

        String code = await((Callback<com.sylatix.labs.qkr.api.response.GetTableCartResponse> cb) -> carts.createOrJoinTableCart(
                new CreateOrJoinTableCartRequest(INFO, ann[0], ann[0], "L100", "2", ann[1], "PAY_AT_TABLE"), cb)).body().getCart().getCheckinCode();
        for (String[] u : new String[][]{bob, cat}) {
            assertNull(await((Callback<com.sylatix.labs.qkr.api.response.GetTableCartResponse> cb) -> carts.joinTableCart(
                    new JoinTableCartRequest(INFO, u[0], u[0], "L100", code, u[1], "PAY_AT_TABLE"), cb)).body().getError());
        }
        Map<String, Integer> order = new LinkedHashMap<>();
        order.put("P102", 3);
        order.put("P103", 1);
        assertNull(await((Callback<com.sylatix.labs.qkr.api.response.AddProductsToPosOrderResponse> cb) -> carts.addProductsToPosOrder(
                new AddProductsToPosOrderRequest(INFO, bob[0], "L100", order), cb)).body().getError());
        com.sylatix.labs.qkr.api.data.Cart bill = await((Callback<com.sylatix.labs.qkr.api.response.GetTableCartResponse> cb) -> carts.getTableCart(
                new GetTableCartRequest(INFO, ann[0], "L100", "PAY_AT_TABLE"), cb)).body().getCart();
        assertEquals("1450", bill.getAmountMinorUnits());   // 3 x 3.00 + 5.50
        List<String> everyone = new ArrayList<>();
        for (CartUser u : bill.getCartUsers()) everyone.add(u.getUserId());
        assertEquals(3, everyone.size());
        assertNull(await((Callback<com.sylatix.labs.qkr.api.response.SplitCartResponse> cb) -> carts.splitCart(
                new SplitCartRequest(INFO, ann[0], bill.getCartId(), "3", everyone), cb)).body().getError());

        int sum = 0;
        List<String> shares = new ArrayList<>();
        for (String[] u : new String[][]{ann, bob, cat}) {
            Response<GetTransactionDetailResponse> paid = await(cb -> carts.payCart(new PayCartRequest(INFO, u[0], bill.getCartId(), u[1], null, null, null, null, null), cb));
            assertNull(paid.body().getError());
            String share = paid.body().getSummaryList().get(0).getTotalAmount().getAmountMinorUnits();
            shares.add(share);
            sum += Integer.parseInt(share);
        }
        // 14.50 / 3: two pay 4.83, the last pays the cent rounding left
        assertEquals("[483, 483, 484]", shares.toString());
        assertEquals(1450, sum);
    }

    @Test
    public void anItemClaimedAtTheTableIsSeenByTheOthersAndPaidByTheOneWhoClaimedIt() throws Exception {
        QkrServerImpl app = app();
        CartModule carts = (CartModule) app.getModuleMap().get(CartModule.class);
        String[] ann = newUserWithCard(app, "Ann"), bob = newUserWithCard(app, "Bob");
        String code = await((Callback<com.sylatix.labs.qkr.api.response.GetTableCartResponse> cb) -> carts.createOrJoinTableCart(
                new CreateOrJoinTableCartRequest(INFO, ann[0], ann[0], "L100", "1", ann[1], "PAY_AT_TABLE"), cb)).body().getCart().getCheckinCode();
        assertNull(await((Callback<com.sylatix.labs.qkr.api.response.GetTableCartResponse> cb) -> carts.joinTableCart(
                new JoinTableCartRequest(INFO, bob[0], bob[0], "L100", code, bob[1], "PAY_AT_TABLE"), cb)).body().getError());
        Map<String, Integer> order = new LinkedHashMap<>();
        order.put("P102", 1);
        order.put("P103", 1);
        assertNull(await((Callback<com.sylatix.labs.qkr.api.response.AddProductsToPosOrderResponse> cb) -> carts.addProductsToPosOrder(
                new AddProductsToPosOrderRequest(INFO, ann[0], "L100", order), cb)).body().getError());
        com.sylatix.labs.qkr.api.data.Cart bill = await((Callback<com.sylatix.labs.qkr.api.response.GetTableCartResponse> cb) -> carts.getTableCart(
                new GetTableCartRequest(INFO, ann[0], "L100", "PAY_AT_TABLE"), cb)).body().getCart();
        String pricier = null;
        for (com.sylatix.labs.qkr.api.data.CartItem i : bill.getCartItems()) {
            if ("550".equals(i.getAmountMinorUnits())) pricier = i.getCartItemId();
        }
        Map<String, Boolean> claims = new LinkedHashMap<>();
        claims.put(pricier, true);
        assertNull(await((Callback<com.sylatix.labs.qkr.api.response.GetTableCartResponse> cb) -> carts.claimCartItems(
                new ClaimCartItemsRequest(INFO, ann[0], claims), cb)).body().getError());

        // Bob sees Ann's claim on his own copy of the bill
        com.sylatix.labs.qkr.api.data.Cart seenByBob = await((Callback<com.sylatix.labs.qkr.api.response.GetTableCartResponse> cb) -> carts.getTableCart(
                new GetTableCartRequest(INFO, bob[0], "L100", "PAY_AT_TABLE"), cb)).body().getCart();
        String claimedBy = null;
        for (com.sylatix.labs.qkr.api.data.CartItem i : seenByBob.getCartItems()) {
            if (i.getCartItemId().equals(pricier)) claimedBy = i.getClaimingUser() == null ? null : i.getClaimingUser().getExtUserId();
        }
        assertEquals(ann[2], claimedBy);

        // Ann pays what she claimed, and only that
        Response<GetTransactionDetailResponse> paid = await(cb -> carts.payCart(new PayCartRequest(INFO, ann[0], bill.getCartId(), ann[1], null, null, null, null, null), cb));
        assertNull(paid.body().getError());
        assertEquals("550", paid.body().getSummaryList().get(0).getTotalAmount().getAmountMinorUnits());
    }

    @Test
    public void aCouponNeedsItsMinimumSpendWorksOnceAndNotAfterItExpires() throws Exception {
        QkrServerImpl app = app();
        CartModule carts = (CartModule) app.getModuleMap().get(CartModule.class);
        CouponModule coupons = (CouponModule) app.getModuleMap().get(CouponModule.class);
        String[] ann = newUserWithCard(app, "Ann");

        // an expired offer can't be saved
        assertNotNull(await((Callback<com.sylatix.labs.qkr.api.response.SaveCouponResponse> cb) -> coupons.saveCoupon(
                new SaveCouponRequest(INFO, ann[0], "CO102"), cb)).body().getError());
        // 10% off at Harbour Kitchen from 10.00
        String coupon = await((Callback<com.sylatix.labs.qkr.api.response.SaveCouponResponse> cb) -> coupons.saveCoupon(
                new SaveCouponRequest(INFO, ann[0], "CO100"), cb)).body().getClippedCouponId();
        String cartId = await((Callback<AddToCartResponse> cb) -> carts.addToCart(
                new AddToCartRequest(INFO, ann[0], "M100", "G101", "L100", null, null, "P102", 1, null, null, null), cb)).body().getCartId();
        assertNull(await((Callback<com.sylatix.labs.qkr.api.response.UseCouponBundleResponse> cb) -> coupons.useCoupon(
                new UseCouponRequest(INFO, ann[0], coupon, null, "M100", "L100", null, null, null), cb)).body().getError());

        // 3.00 is under the minimum spend
        assertNotNull(await((Callback<GetTransactionDetailResponse> cb) -> carts.payCart(new PayCartRequest(INFO, ann[0], cartId, ann[1], null, null, null, null, null), cb)).body().getError());

        await((Callback<AddToCartResponse> cb) -> carts.addToCart(
                new AddToCartRequest(INFO, ann[0], "M100", "G100", "L100", null, null, "P100", 1, "V100", null, null), cb));
        Response<GetTransactionDetailResponse> paid = await(cb -> carts.payCart(new PayCartRequest(INFO, ann[0], cartId, ann[1], null, null, null, null, null), cb));
        assertNull(paid.body().getError());
        // 15.50 less 10%
        assertEquals("1395", paid.body().getSummaryList().get(0).getTotalAmount().getAmountMinorUnits());

        // used once, it is gone
        assertNotNull(await((Callback<com.sylatix.labs.qkr.api.response.UseCouponBundleResponse> cb) -> coupons.useCoupon(
                new UseCouponRequest(INFO, ann[0], coupon, null, "M100", "L100", null, null, null), cb)).body().getError());
    }

    @Test
    public void aCardIsVerifiedWithTheAmountOnItsBankStatement() throws Exception {
        QkrServerImpl app = app();
        CardModule cards = (CardModule) app.getModuleMap().get(CardModule.class);
        String[] ann = newUserWithCard(app, "Ann");

        CardVerification v = await((Callback<com.sylatix.labs.qkr.api.response.InitiateCardVerificationForUserResponse> cb) -> cards.initiateCardVerificationForUser(
                new InitiateCardVerificationForUserRequest(INFO, ann[0], ann[1], "123"), cb)).body().getCardVerification();
        assertEquals("PENDING", v.getStatus());
        assertTrue(v.getBankStatementDescription().startsWith("QKR*VERIFY "));
        // the app sends what the user read on the statement, in minor units
        String charged = new java.math.BigDecimal(StandInServer.statementAmountFor(ann[1])).movePointRight(2).toBigInteger().toString();
        String wrong = String.valueOf(Integer.parseInt(charged) % 99 + 1);

        assertTrue(await((Callback<com.sylatix.labs.qkr.api.response.VerifyCardForUserResponse> cb) -> cards.verifyCardForUser(
                new VerifyCardForUserRequest(INFO, ann[0], v.getId(), wrong), cb)).body().getError().isAmountInvalid());
        assertEquals("false", cards.getCards(new GetCardsRequest(INFO, ann[0])).body().getCards().get(0).isVerified());
        assertNull(await((Callback<com.sylatix.labs.qkr.api.response.VerifyCardForUserResponse> cb) -> cards.verifyCardForUser(
                new VerifyCardForUserRequest(INFO, ann[0], v.getId(), charged), cb)).body().getError());
        assertEquals("true", cards.getCards(new GetCardsRequest(INFO, ann[0])).body().getCards().get(0).isVerified());
    }
}
