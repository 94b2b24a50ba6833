/*
 * Runs the indoor-map ordering flow as one Robolectric test: Bluetooth and location are granted, a
 * shopper signs in, and the terminal kitchen is opened with its outlet and DorvoMex info. Because
 * no JavaScript runs, the ScriptLog shadow records every script the app evaluates in a web view.
 * Page parses those scripts back into arguments and plays the map page's side by invoking the
 * app's callbacks. Beacons are ranged to move the seat, the full map is opened for a result, and a
 * POI tap picks Table 21. Confirming opens the menu, and the cart added there must carry that
 * seat.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorvomex.sdk.ibeacon.BeaconService;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironmentPool;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.radiusnetworks.ibeacon.IBeacon;
import com.radiusnetworks.ibeacon.IBeaconManager;
import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.response.AddToCartResponse;
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse;
import com.sylatix.labs.qkr.api.response.SearchResponse;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;
import com.sylatix.labs.qkr.screen.merchant.oa.menu.OAMenuActivity;
import com.sylatix.labs.qkr.screen.merchant.seat.dorvomex.DorvoMexMapActivity;
import com.sylatix.labs.qkr.screen.merchant.seat.dorvomex.MerchantSeatDorvoMexMapActivity;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Navigator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 31: find yourself on the indoor venue map from beacons, pick a spot on the full map, order there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IndoorMapJobTest.ScriptLog.class)
public class IndoorMapJobTest {
    /**
     * This same identifier is the first argument of every IBeacon the test ranges.
     */
    private static final String VENUE_BEACONS = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";

    @Test
    public void job31_locatedByBeaconsTheUserPicksASpotOnTheMapAndTheOrderGoesThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, "android.permission.BLUETOOTH_SCAN",
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Sign-in and the opened merchant must both be in place before the Navigator starts the
        // seat map screen.
        Shopper.signedIn();
        QkRLib lib = openedAtTheTerminal();

        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.INSTANCE.navigateToMerchantSeatMap(start);
        ActivityController<MerchantSeatDorvoMexMapActivity> controller = Robolectric.buildActivity(
                MerchantSeatDorvoMexMapActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        MerchantSeatDorvoMexMapActivity screen = controller.get();
        ShadowLooper.idleMainLooper();
        // The seat screen's page load is played out by hand before its welcome text is read.
        pageLoads("demo");
        TextView welcome = screen.findViewById(R.id.tvWelcomeMsg);
        assertEquals("Choose your seat at Table 1", welcome.getText().toString());

        // The seat screen starts BeaconService. The test builds it from that started intent and
        // delivers one start command with flags 0 and start id 1, so ranging results can reach the
        // screen.
        Robolectric.buildService(BeaconService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        // Ranging these two beacons moves the welcome text from Table 1 to Table 2.
        IBeaconManager.getInstanceForApplication(app).rangeBeacons(Arrays.asList(
                new IBeacon(VENUE_BEACONS, 1, 3, -59, -58), new IBeacon(VENUE_BEACONS, 1, 1, -59, -80)));
        ShadowLooper.idleMainLooper();
        assertEquals("Choose your seat at Table 2", welcome.getText().toString());

        ViewGroup map = (ViewGroup) screen.getSupportFragmentManager().findFragmentByTag("MapFragment").getView();
        // The last child of the fragment tagged "MapFragment" is tapped. It opens
        // DorvoMexMapActivity for a result, and the test builds that activity from the captured
        // intent.
        map.getChildAt(map.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        ActivityController<DorvoMexMapActivity> fullMap = Robolectric.buildActivity(DorvoMexMapActivity.class, pick.intent).setup();
        ShadowLooper.idleMainLooper();
        pageLoads("demo").clicksPoi("Table 21");
        fullMap.get().findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        // The full map's result intent is handed back to the seat screen as RESULT_OK. Leftover
        // started activities are then cleared so the polling loop below finds only the menu
        // intent.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(fullMap.get()).getResultIntent());
        fullMap.pause().stop().destroy();
        shadowOf(screen).clearNextStartedActivities();
        assertEquals("Choose your seat at Table 21", welcome.getText().toString());

        screen.findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent menu = null;
        // The menu is started asynchronously, so the loop polls for it up to 200 times, idling and
        // sleeping between checks.
        for (int i = 0; i < 200 && menu == null; i++) {
            ShadowLooper.idleMainLooper();
            menu = shadowOf(screen).getNextStartedActivity();
            Shopper.sleep();
        }
        assertNotNull(menu);
        assertEquals(OAMenuActivity.class.getName(), menu.getComponent().getClassName());

        // The first product of the menu opened by that flow is added, and the cart id from
        // AddToCartResponse is used to read the stored cart back after the CartUpdatedEvent.
        ProductData sandwich = lib.getOpenedMerchant().getOpenedMenu().getProductDataList().get(0);
        Bus bus = new Bus();
        lib.addToCart(sandwich, "M310", "G310", null, 1, null, null, null, null, null, null, null, null);
        String cartId = bus.await(AddToCartResponse.class).getCartId();
        bus.await(CartUpdatedEvent.class);
        // The seat stored on the cart is the picked POI name prefixed with "DorvoMex ".
        assertEquals("DorvoMex Table 21", lib.getCartWithId(cartId).getSeat());
        controller.pause().stop().destroy();

        // The closed map screens are no longer told of the beacons.
        IBeaconManager.getInstanceForApplication(app).rangeBeacons(Arrays.asList(new IBeacon(VENUE_BEACONS, 1, 1, -59, -58)));
        // The test makes no assertion here; it passes as long as delivering this ranging to the
        // destroyed screens does not throw.
        ShadowLooper.idleMainLooper();
    }

    /** The terminal kitchen opened with its outlet info, as the merchant navigator opens it before the map screen. */
    private static QkRLib openedAtTheTerminal() {
        QkRLib lib = QkrApplication.apiLib;
        Bus bus = new Bus();
        // The search result's first merchant is taken, and its full outlet info is fetched by
        // merchant and outlet id. Outlet and DorvoMex info are then copied onto the opened
        // merchant, so setOpenedMerchant must come first.
        lib.doSearch("Demo Terminal Kitchen", null);
        Merchant merchant = bus.await(SearchResponse.class).getMerchants().get(0);
        lib.setOpenedMerchant(merchant);
        lib.getFullOutletInfo(merchant.getMerchantId(), merchant.getOutletId());
        GetFullOutletInfoResponse info = bus.await(GetFullOutletInfoResponse.class);
        lib.getOpenedMerchant().setOutletInfo(info.getOutletInfo());
        lib.getOpenedMerchant().setDorvoMexInfo(info.getDorvoMexInfo());
        return lib;
    }

    /**
     * What the map page does in the venue's web view (Robolectric runs no JavaScript): says it is ready, asks the
     * app for the venue's data, then calls back with the venue, its map and view, first "initial-load", then
     * "full-load".
     */
    private static Page pageLoads(String venueId) throws Exception {
        // ready() makes the app evaluate its load call. The 200 ms idle lets delayed posts run, so
        // the newest logged script is taken to be that call.
        Page page = new Page(environment(venueId));
        page.android.ready();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        JsonArray load = page.called(page.scripts.size() - 1).get(2).getAsJsonArray();
        // The load call's third argument is an array whose third element holds a "__ref". Calling
        // venueData on it with the venue id makes the app evaluate a script whose second argument
        // is the venue JSON.
        page.android.callMethodOnNativeObject(load.get(2).getAsJsonObject().get("__ref").getAsString(), "venueData",
                "venue", "[\"" + venueId + "\"]");
        ShadowLooper.idleMainLooper();
        page.venue = page.called(page.scripts.size() - 1).get(1).getAsString();
        for (String event : new String[]{"initial-load", "full-load"}) {
            // Both events pass the venue and map and view objects named after the page. For
            // example, a page named "demo-2" gets map uuid "map-demo-2" and view uuid
            // "view-demo-2".
            page.callBack(load.get(3), page.venue, "{\"uuid\":\"map-" + page.name + "\"}",
                    "{\"uuid\":\"view-" + page.name + "\"}", "null", "\"" + event + "\"");
        }
        return page;
    }

    /** One map page: the app's interface in it and the scripts the app ran there. */
    private static final class Page {
        final String name;
        final JavaScriptEnvironment android;
        final List<String> scripts;
        /**
         * venue stays null until pageLoads fills it, and clicksPoi needs it set.
         */
        String venue;

        Page(JavaScriptEnvironment environment) {
            name = environment.getName();
            WebView web = environment.getWebView();
            android = (JavaScriptEnvironment) shadowOf(web).getJavascriptInterface("android");
            scripts = ((ScriptLog) Shadow.extract(web)).scripts;
        }

        /** The arguments of a call the app ran in the page, e.g. callForNativeApp(uuid, method, [args]). */
        JsonArray called(int index) {
            // The text between the first '(' and the last ')' is wrapped in brackets and parsed as
            // JSON. For example, f("a",[1]) yields ["a",[1]]. Every argument must therefore be
            // valid JSON.
            String js = scripts.get(index);
            return new JsonParser().parse("[" + js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')) + "]").getAsJsonArray();
        }

        void callBack(JsonElement function, String... args) {
            // A callback reference is a JSON object with "__object" and "__callback" strings. The
            // args are passed as raw JSON text, and the looper is idled so the app reacts at once.
            JsonObject f = function.getAsJsonObject();
            android.dispatchCallback(f.get("__object").getAsString(), f.get("__callback").getAsString(), args);
            ShadowLooper.idleMainLooper();
        }

        /** A tap on a POI: the map view's "poi_click" listeners get its position with its id and name. */
        void clicksPoi(String poiName) {
            JsonObject position = null;
            // The loop never breaks, so if two POIs share the name the last one wins. The position
            // is deep-copied before poiId and name are added, so the stored venue JSON is left
            // unchanged.
            for (JsonElement poi : new JsonParser().parse(venue).getAsJsonObject().getAsJsonArray("pois")) {
                if (poiName.equals(poi.getAsJsonObject().get("name").getAsString())) {
                    position = poi.getAsJsonObject().getAsJsonObject("position").deepCopy();
                    position.add("poiId", poi.getAsJsonObject().get("id"));
                    position.addProperty("name", poiName);
                }
            }
            // Every "poi_click" listener the app registered gets the tap, in the order the scripts
            // were run. Other listener types are skipped by checking the first element of the
            // third argument.
            for (int i = 0; i < scripts.size(); i++) {
                JsonArray call = scripts.get(i).contains("addListenerForNativeApp") ? called(i) : null;
                if (call != null && "poi_click".equals(call.get(2).getAsJsonArray().get(0).getAsString())) {
                    callBack(call.get(2).getAsJsonArray().get(1), position.toString());
                }
            }
        }
    }

    /** Keeps every script the app runs in a web view (the stock shadow keeps only the last). */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        /**
         * Each shadowed WebView has its own list. Page reads the list through Shadow.extract on
         * its environment's web view.
         */
        final List<String> scripts = new ArrayList<String>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Calling super keeps the stock shadow's behaviour for anything else that reads the
            // last script.
            super.evaluateJavascript(script, callback);
        }
    }

    /** The newest web view environment the SDK took for loading this venue. */
    private static JavaScriptEnvironment environment(String venueId) throws Exception {
        // The SDK's private static IN_USE list is read by reflection.
        Field inUse = JavaScriptEnvironmentPool.class.getDeclaredField("IN_USE");
        inUse.setAccessible(true);
        List<?> environments = (List<?>) inUse.get(null);
        // The scan runs from the end, so the newest environment whose name starts with the venue
        // id and a dash wins over older pages for the same venue.
        for (int i = environments.size() - 1; i >= 0; i--) {
            JavaScriptEnvironment environment = (JavaScriptEnvironment) environments.get(i);
            if (environment.getName().startsWith(venueId + "-")) {
                return environment;
            }
        }
        throw new AssertionError("no map page for " + venueId);
    }
}
