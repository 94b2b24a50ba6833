/*
 * Sets up job tests against the test server: a new signed-up and logged-in user, a card posted
 * through the hosted card page, a merchant found by search and opened with its outlet info, and
 * its order-ahead menu loaded. Call signedIn first, since it points the app at the server. opened
 * must come before menuOpened, which reads the order-ahead info it stores. Server replies are
 * awaited on a Bus made before each request.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.arch.lifecycle.LiveData;
import android.support.v4.app.FragmentActivity;

import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.response.GetCardsResponse;
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.api.response.LoginResponse;
import com.sylatix.labs.qkr.api.response.SearchResponse;
import com.sylatix.labs.qkr.api.response.UpdateMarcommOptionsResponse;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.service.QkRLib;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Quick set-up for merchant jobs: a signed-in user with a card, and a merchant opened as the discover tab opens it. */
final class Shopper {
    /**
     * Together with nanoTime, the counter keeps every e-mail distinct across calls and runs, so
     * registration never meets an existing user.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    private Shopper() {
    }

    /** Signs up a new user through the app's user repository and logs in; returns the e-mail. */
    static String signedIn() {
        StandIn.pointAppAtIt();
        QkRLib lib = QkrApplication.apiLib;
        String email = "shopper" + COUNT.incrementAndGet() + "." + System.nanoTime() + "@mail.invalid";
        UserProfile profile = new UserProfile();
        profile.setUserName(email);
        profile.setExtUserId(email);
        profile.setFirstName("Sam");
        profile.setLastName("Shopper");
        profile.setCountryOfResidence("GB");
        // LiveData only emits while observed, so the empty observer keeps the registration live.
        LiveData<? extends Resource<?>> registered = lib.getUserRepo().register(profile, "secret123");
        registered.observeForever(r -> { });
        // Waits up to 200 rounds for a result that is no longer loading. Success is not checked
        // here; the login assertion below fails if registration did not work.
        for (int i = 0; i < 200 && (registered.getValue() == null || registered.getValue() instanceof Resource.LoadingResource); i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        Bus bus = new Bus();
        lib.login(email, "secret123");
        assertNull(bus.await(LoginResponse.class).getError());
        return email;
    }

    /** The user's browser posts a card on the hosted card page; the app then fetches its cards. */
    static void withCard(String alias) throws Exception {
        cardOnServer(alias);
        Bus bus = new Bus();
        // The null is cast to String to pick that overload of getCards.
        QkrApplication.apiLib.getCards((String) null);
        assertNull(bus.await(GetCardsResponse.class).getError());
    }

    /** The user's browser posts a card on the hosted card page; the app is not told. */
    static void cardOnServer(String alias) throws Exception {
        String sid = QkrApplication.apiLib.getUserRepo().getSessionId();
        // The hosted page's URL comes from the server URL by replacing "/apollo/". Redirects are
        // not followed, so the POST's own response is read.
        HttpURLConnection http = (HttpURLConnection) new URL(StandIn.pointAppAtIt().replace("/apollo/", "/mpgsHostedPage")).openConnection();
        http.setInstanceFollowRedirects(false);
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        // The session id ties the posted card to the signed-in user, and isDefault=on marks it as
        // the default card.
        String form = "sessionId=" + sid + "&pan=5555555555554444&expiry=12/35&cvc=123&holder=Sam&alias=" + alias + "&isDefault=on";
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the code sends the form and waits for the server; the code itself is not
        // checked.
        http.getResponseCode();
    }

    /**
     * Finds the merchant by name and opens its outlet the way the merchant navigator does, for a user who has
     * already answered the merchant's marketing question (so no promotion screen comes up 800 ms later).
     */
    static OpenedMerchant opened(String name) {
        return opened(name, true);
    }

    static OpenedMerchant opened(String name, boolean marketingAnswered) {
        QkRLib lib = QkrApplication.apiLib;
        Bus bus = new Bus();
        lib.doSearch(name, null);
        // Takes the first search result.
        Merchant merchant = bus.await(SearchResponse.class).getMerchants().get(0);
        if (marketingAnswered) {
            // Answers the marketing question with false, so the merchant screens treat it as
            // already answered.
            lib.updateMarcommOptions(merchant.getMerchantId(), false, null);
            assertNull(bus.await(UpdateMarcommOptionsResponse.class).getError());
        }
        lib.setOpenedMerchant(merchant);
        lib.getFullOutletInfo(merchant.getMerchantId(), merchant.getOutletId());
        GetFullOutletInfoResponse info = bus.await(GetFullOutletInfoResponse.class);
        assertNotNull(info.getOutletInfo());
        OpenedMerchant opened = lib.getOpenedMerchant();
        opened.setOutletInfo(info.getOutletInfo());
        // Optional parts are copied only when present, so values already set on the opened
        // merchant are not replaced with null.
        if (info.getOrderAheadInfo() != null) opened.setOrderAheadInfo(info.getOrderAheadInfo());
        if (info.getPayAtTableInfo() != null) opened.setPayAtTableInfo(info.getPayAtTableInfo());
        if (info.getBarTabInfo() != null) opened.setBarTabInfo(info.getBarTabInfo());
        return opened;
    }

    /** Loads the opened merchant's order-ahead menu as the collection page does before opening it. */
    static void menuOpened() {
        QkRLib lib = QkrApplication.apiLib;
        OpenedMerchant opened = lib.getOpenedMerchant();
        Bus bus = new Bus();
        // The request is made with a fresh activity, using the order-ahead group id and menu
        // version stored by opened.
        lib.getMenu(Robolectric.setupActivity(FragmentActivity.class), opened.getOrderAheadInfo().getOrderAheadProdGroupId(),
                opened.getOutletInfo().getOutletId(), opened.getOrderAheadInfo().getOrderAheadMenuVersion());
        GetMenuResponse menu = bus.await(GetMenuResponse.class);
        opened.setOpenedMenu(menu.getProductGroup(), menu.getProductDataList());
    }

    static void sleep() {
        try {
            // A fixed 25 ms; the polling loops multiply it into their time limits.
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the caller's loop keeps going regardless.
            Thread.currentThread().interrupt();
        }
    }
}
