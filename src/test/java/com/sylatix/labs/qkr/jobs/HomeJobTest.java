/*
 * Drives the home screen, search, the what's-new walkthrough and the merchant map end to end under
 * Robolectric, each test as a signed-in user. The @Before method points the app at StandIn, then
 * registers and logs in a fresh user. Each test builds a screen, waits on a Bus for the API
 * responses it expects, and idles the main looper so posted UI work runs. It then taps a row or
 * button and checks the next started activity's class or intent. The shared helpers atTheRiverside
 * and rowShowing are package-visible and static, and the location one is called before a screen is
 * built.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Observer;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse;
import com.sylatix.labs.qkr.api.response.GetNearbyMerchantsResponse;
import com.sylatix.labs.qkr.api.response.LoginResponse;
import com.sylatix.labs.qkr.api.response.AddToCartResponse;
import com.sylatix.labs.qkr.api.response.GetActivityFeedResponse;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.SelectedOptionSet;
import com.sylatix.labs.qkr.screen.checkout.CheckoutActivity;
import com.sylatix.labs.qkr.api.response.GetCouponsResponse;
import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.api.response.GetUserPerksResponse;
import com.sylatix.labs.qkr.screen.wallet.creditdetails.CreditDetailsActivity;
import com.sylatix.labs.qkr.screen.wallet.credithistory.CreditHistoryActivity;
import com.sylatix.labs.qkr.api.response.SearchResponse;
import com.sylatix.labs.qkr.screen.search.SearchActivity;
import com.sylatix.labs.qkr.screen.whatsnew.WhatsNewActivity;
import com.sylatix.labs.qkr.screen.merchant.landing.MerchantLandingActivity;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.api.response.RegisterUserResponse;
import com.sylatix.labs.qkr.common.model.LocationModel;
import com.sylatix.labs.qkr.screen.home.HomeActivity;
import com.sylatix.labs.qkr.screen.map.MapActivity;
import com.sylatix.labs.qkr.util.Navigator;
import com.sylatix.labs.qkr.screen.inbox.InboxActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 8-14: the home screen, its tabs, search, the merchant map and the what's-new walkthrough. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Before
    public void loggedInUser() {
        StandIn.pointAppAtIt();
        QkrApplication app = (QkrApplication) RuntimeEnvironment.getApplication();
        // Adding System.nanoTime makes the email unique, so each test registers a new account and
        // never collides with one left by an earlier test.
        String email = "home" + System.nanoTime() + "@mail.invalid";
        UserProfile profile = new UserProfile();
        profile.setFirstName("Ada");
        profile.setLastName("Home");
        profile.setUserName(email);
        profile.setExtUserId(email);
        profile.setCountryOfResidence("GB");
        // A one-slot array lets the anonymous observer hand its result out, since a captured local
        // must be effectively final.
        final Object[] done = new Object[1];
        app.getUserRepo().register(profile, "secret99").observeForever(new Observer<Resource<RegisterUserResponse>>() {
            @Override
            public void onChanged(Resource<RegisterUserResponse> r) {
                // Loading states are skipped, so done is set only by the first success or error.
                // Registration errors are not asserted here; the login assertion below is what
                // fails the setup.
                if (r != null && !(r instanceof Resource.LoadingResource)) {
                    done[0] = r;
                }
            }
        });
        // The wait is bounded at 200 rounds of idle plus a 25 ms sleep, about 5 seconds. It stops
        // as soon as the observer fills done.
        for (int i = 0; i < 200 && done[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        // The Bus is made before login is called and then awaits the LoginResponse. A null error
        // in that response is the precondition for every test.
        Bus bus = new Bus();
        QkrApplication.apiLib.login(email, "secret99");
        assertTrue(bus.await(LoginResponse.class).getError() == null);
    }

    static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // The interrupt flag is restored instead of swallowed, so a caller's loop can still
            // notice it.
            Thread.currentThread().interrupt();
        }
    }

    private HomeActivity home() {
        // setup() takes the activity through create, start and resume. The extra idle then runs
        // whatever the screen posted while starting.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.getCallingIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void homeShowsThreeTabsAndItsDrawerOpensTheInbox() {
        HomeActivity activity = home();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // The discover tab sits at index 0. Index 1 is used as the offers tab and index 2 as the
        // activity tab in the tests below.
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.scr_home_tab_discover), tabs.getTabAt(0).getText().toString());

        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Running the drawer's menu action directly stands in for opening the drawer and tapping
        // the inbox item.
        drawer.getMenu().performIdentifierAction(R.id.nav_home_inbox, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void discoverListsNearbyMerchantsAndOpensOne() {
        // The GPS fix must be in place before HomeActivity is built so that the discover tab's
        // nearby-merchants request has a location.
        atTheRiverside();
        Bus bus = new Bus();
        HomeActivity activity = home();
        // The Bus is created before home() so it can await the nearby-merchants response that the
        // screen asks for, then the looper is idled so the list binds it.
        bus.await(GetNearbyMerchantsResponse.class);
        ShadowLooper.idleMainLooper();
        View row = rowShowing(activity.findViewById(R.id.rvDiscover), "Harbour Kitchen");

        // A tap on the row first fetches full outlet info; only after that response and an idle is
        // MerchantLandingActivity started.
        row.findViewById(R.id.mainView).performClick();
        bus.await(GetFullOutletInfoResponse.class);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantLandingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void activityTabShowsTheOpenCartAndOffersItsCheckout() {
        ProductData lemonade = new ProductData();
        lemonade.setProductId("P102");
        Bus bus = new Bus();
        // A cart must exist before the home screen loads, so the item is added first and its
        // success asserted. All unset arguments are passed as null or an empty option list.
        QkrApplication.apiLib.addToCart(lemonade, "M100", "G101", null, 1, null,
                Collections.<SelectedOptionSet>emptyList(), null, null, null, null, null, null);
        assertTrue(bus.await(AddToCartResponse.class).getError() == null);
        HomeActivity activity = home();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // Selecting index 2 opens the activity tab, whose feed request is then awaited before the
        // cart row is looked up by its merchant header.
        tabs.getTabAt(2).select();
        bus.await(GetActivityFeedResponse.class);
        ShadowLooper.idleMainLooper();

        View cart = rowShowing(activity.findViewById(R.id.rvActivity), "Harbour Kitchen");
        cart.findViewById(R.id.tvCheckout).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The home screen on its offers tab, once credits, perks and coupons have arrived. */
    private HomeActivity offersTab() {
        Bus bus = new Bus();
        HomeActivity activity = home();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        // The three responses are awaited in this fixed order on one Bus that was made before the
        // activity was built.
        bus.await(GetCreditSummaryForUserResponse.class);
        bus.await(GetUserPerksResponse.class);
        bus.await(GetCouponsResponse.class);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void offersTabShowsTheWelcomeCreditAndOpensItsDetails() {
        HomeActivity activity = offersTab();
        ListView credits = Screens.laidOut(activity.findViewById(R.id.rvRewards)).findViewById(R.id.offer_list);
        // withText returns the text view; two getParent() calls climb from it to the clickable
        // credit item in the list.
        View credit = (View) Screens.withText(Screens.laidOut(credits), "Welcome credit").getParent().getParent();
        assertTrue(((TextView) credit.findViewById(R.id.offer_amount)).getText().toString().contains("3.00"));
        credit.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreditDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offersTabShowsTheBalanceAndPerksAndOpensTheCreditHistory() {
        HomeActivity activity = offersTab();
        RecyclerView offers = Screens.laidOut(activity.findViewById(R.id.rvRewards));
        assertTrue(((TextView) offers.findViewById(R.id.amount_text)).getText().toString().contains("3.00"));
        rowShowing(offers, "Free lemonade");

        ((View) Screens.withText(offers, activity.getString(R.string.scr_misc_credit_history)).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreditHistoryActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The user scrolls the credit balance off a short screen and back, then taps its expand button. */
    @Test
    public void offersTabCreditScrolledOffAndBackStillExpands() {
        HomeActivity activity = offersTab();
        RecyclerView offers = activity.findViewById(R.id.rvRewards);
        // A 1000 by 150 exact layout gives the list a short window. Scrolling 5000 pixels then
        // moves the credit row fully off screen and detaches it.
        offers.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        offers.layout(0, 0, 1000, 150);
        ImageView expand = offers.findViewById(R.id.expand_button);
        offers.scrollBy(0, 5000);
        assertFalse("the credit row is still on screen", expand.isAttachedToWindow());
        offers.scrollBy(0, -5000);
        // assertSame checks that the row coming back is the very same view, not a rebound copy. A
        // stale click listener on it would show up in the next assertion.
        assertSame(expand, offers.findViewById(R.id.expand_button));
        int before = shadowOf(expand.getDrawable()).getCreatedFromResId();
        expand.performClick();
        ShadowLooper.idleMainLooper();
        // The expected icon is the opposite of the one before the click. For example, if before
        // was ic_expand, then ic_collapse must follow.
        assertEquals("the expand button did not respond",
                before == R.drawable.ic_expand ? R.drawable.ic_collapse : R.drawable.ic_expand,
                shadowOf(expand.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchByNameListsOnlyTheMatchingMerchant() {
        atTheRiverside();
        Bus bus = new Bus();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        EditText field = activity.findViewById(R.id.input_search);
        field.setText("coffee");
        // IME_ACTION_SEARCH submits the query as the keyboard's search key would, with no button
        // tap.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        bus.await(SearchResponse.class);
        ShadowLooper.idleMainLooper();

        RecyclerView results = activity.findViewById(R.id.recyclerview);
        rowShowing(results, "Liberty Coffee");
        // Exactly one adapter item proves that "coffee" matched only Liberty Coffee and no other
        // nearby merchant.
        assertEquals(1, results.getAdapter().getItemCount());
    }

    @Test
    public void whatsNewLastPageTakesTheUserToTheInbox() {
        WhatsNewActivity activity = Robolectric.buildActivity(WhatsNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WhatsNewActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Index 2 is the third page. ViewPager keeps neighbouring pages as children too, so the
        // loop picks the child by its card title, not by position.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        String title = activity.getString(R.string.announce_inbox_third_title);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView shown = pager.getChildAt(i).findViewById(R.id.card_title);
            if (title.contentEquals(shown.getText())) {
                page = pager.getChildAt(i);
            }
        }

        // A positive height shows the page was really laid out, so the button click below reaches
        // a visible view.
        assertTrue("the page has no height", page.getHeight() > 0);
        page.findViewById(R.id.card_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), next.getComponent().getClassName());
        // The last page both starts the inbox and finishes the walkthrough.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapShowsTheMerchantsMarkerAndOpensItInAMapsApp() {
        // A plain Activity is used only to capture the intent the Navigator starts. MapActivity is
        // then built from that intent.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        LocationModel riverside = new LocationModel();
        riverside.setLatitude(51.5079);
        riverside.setLongitude(-0.0877);
        Navigator.INSTANCE.navigateToMapPage(opener, "Harbour Kitchen", riverside, "Riverside");
        MapActivity map = Robolectric.buildActivity(MapActivity.class,
                shadowOf(opener).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(map.findViewById(R.id.mapView).getContentDescription().toString().startsWith("Riverside"));
        map.findViewById(R.id.btnOpenInMaps).performClick();
        Intent maps = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The geo URI carries six decimals. Latitude 51.5079 and longitude -0.0877 therefore
        // become "geo:51.507900,-0.087700".
        assertTrue(maps.getData().toString(), maps.getData().toString().startsWith("geo:51.507900,-0.087700"));
    }

    /** The host's part: location is permitted and the device's GPS fix is by the river in London. */
    static void atTheRiverside() {
        // Both the permission grant and an enabled GPS provider are set, then one fix at 51.5080,
        // -0.0880 is simulated, a few tens of metres from the map test's point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5080);
        fix.setLongitude(-0.0880);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
    }

    /** The list's row whose header shows the text. */
    static View rowShowing(RecyclerView list, String text) {
        // A spec of 0 means UNSPECIFIED. The 1080 by 4000 layout then makes the RecyclerView
        // attach as many rows as fit, and only attached children are searched.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.tvHeader);
            // A row matches when its tvHeader contains the text, so a partial name is enough. Rows
            // without a header are skipped and listed as "-" in the failure message.
            if (header != null && header.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
            shown.append(header == null ? "-" : header.getText()).append("; ");
        }
        throw new AssertionError("no row shows " + text + ", rows: " + shown);
    }
}
