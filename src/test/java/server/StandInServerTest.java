package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylatix.labs.qkr.api.QkrServerImpl;
import com.sylatix.labs.qkr.api.data.Card;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.module.CardModule;
import com.sylatix.labs.qkr.api.module.CartModule;
import com.sylatix.labs.qkr.api.module.MenuModule;
import com.sylatix.labs.qkr.api.module.ReceiptModule;
import com.sylatix.labs.qkr.api.module.UserModule;
import com.sylatix.labs.qkr.api.request.AddToCartRequest;
import com.sylatix.labs.qkr.api.request.GetCardsRequest;
import com.sylatix.labs.qkr.api.request.GetMenuRequest;
import com.sylatix.labs.qkr.api.request.HistoryRequest;
import com.sylatix.labs.qkr.api.request.LoginRequest;
import com.sylatix.labs.qkr.api.request.PayCartRequest;
import com.sylatix.labs.qkr.api.request.RegisterRequest;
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

/** The app's own client classes against the running stand-in: sign-up, log-in, menu, pay, history. */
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

        // the card goes in through the hosted card page, as from the app's web view
        HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.port()
                + "/mpgsHostedPage?sessionId=" + sid + "&callbackUrl=qkr://qkrcard").openConnection();
        page.setInstanceFollowRedirects(false);
        page.setDoOutput(true);
        try (OutputStream os = page.getOutputStream()) {
            os.write(("pan=5555555555554444&expiry=12/39&cvc=123&holder=" + URLEncoder.encode("Ann Lee", "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, page.getResponseCode());
        assertTrue(page.getHeaderField("Location").startsWith("qkr://qkrcard?status=success&alias="));

        Card card = ((CardModule) app.getModuleMap().get(CardModule.class)).getCards(new GetCardsRequest(INFO, sid)).body().getCards().get(0);
        assertEquals("555555******4444", card.getPan());

        CartModule carts = (CartModule) app.getModuleMap().get(CartModule.class);
        AddToCartRequest add = new AddToCartRequest(INFO, sid, "M100", "G100", "L100", null, null, "P100", 2, "V100", null, null);
        Response<AddToCartResponse> added = await(cb -> carts.addToCart(add, cb));
        String cartId = added.body().getCartId();
        assertNotNull(cartId);

        Response<GetTransactionDetailResponse> paid = await(cb -> carts.payCart(new PayCartRequest(INFO, sid, cartId, card.getCardId(), null, "2.50"), cb));
        assertNull(paid.body().getError());
        String transactionId = paid.body().getSummaryList().get(0).getTransactionId();
        // 2 x 12.50 (VAT included) + 2.50 tip
        assertEquals("2750", paid.body().getSummaryList().get(0).getTotalAmount().getAmountMinorUnits());

        ReceiptModule receipts = (ReceiptModule) app.getModuleMap().get(ReceiptModule.class);
        Response<GetTransactionsResponse> history = await(cb -> receipts.loadHistory(new HistoryRequest(INFO, sid, null, 0, 20, false), cb));
        assertEquals(transactionId, history.body().getTransactions().get(0).getTransactionId());
    }
}
