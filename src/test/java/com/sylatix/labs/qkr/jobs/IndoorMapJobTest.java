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
import android.webkit.WebView;
import android.widget.TextView;

import com.dorvomex.sdk.ibeacon.BeaconService;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironmentPool;
import com.google.gson.JsonArray;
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
import com.sylatix.labs.qkr.screen.merchant.seat.dorvomex.MerchantSeatDorvoMexMapActivity;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Navigator;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 31: find yourself on the indoor venue map from beacons, pick the spot, order there. */
@RunWith(RobolectricTestRunner.class)
public class IndoorMapJobTest {
    private static final String VENUE_BEACONS = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";

    @Test
    public void job31_theSpotBeaconsPlaceTheUserAtIsWhereTheOrderGoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, "android.permission.BLUETOOTH_SCAN",
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Shopper.signedIn();
        QkRLib lib = openedAtTheTerminal();

        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.INSTANCE.navigateToMerchantSeatMap(start);
        ActivityController<MerchantSeatDorvoMexMapActivity> controller = Robolectric.buildActivity(
                MerchantSeatDorvoMexMapActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        MerchantSeatDorvoMexMapActivity screen = controller.get();
        ShadowLooper.idleMainLooper();
        pageLoads("demo");
        TextView welcome = screen.findViewById(R.id.tvWelcomeMsg);
        assertEquals("Choose your seat at Table 1", welcome.getText().toString());

        Robolectric.buildService(BeaconService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        IBeaconManager.getInstanceForApplication(app).rangeBeacons(Arrays.asList(
                new IBeacon(VENUE_BEACONS, 1, 3, -59, -58), new IBeacon(VENUE_BEACONS, 1, 1, -59, -80)));
        ShadowLooper.idleMainLooper();
        assertEquals("Choose your seat at Table 2", welcome.getText().toString());

        screen.findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent menu = null;
        for (int i = 0; i < 200 && menu == null; i++) {
            ShadowLooper.idleMainLooper();
            menu = shadowOf(screen).getNextStartedActivity();
            Shopper.sleep();
        }
        assertNotNull(menu);
        assertEquals(OAMenuActivity.class.getName(), menu.getComponent().getClassName());

        ProductData sandwich = lib.getOpenedMerchant().getOpenedMenu().getProductDataList().get(0);
        Bus bus = new Bus();
        lib.addToCart(sandwich, "M310", "G310", null, 1, null, null, null, null, null, null, null, null);
        String cartId = bus.await(AddToCartResponse.class).getCartId();
        bus.await(CartUpdatedEvent.class);
        assertEquals("DorvoMex Table 2", lib.getCartWithId(cartId).getSeat());
        controller.pause().stop().destroy();
    }

    /** The terminal kitchen opened with its outlet info, as the merchant navigator opens it before the map screen. */
    private static QkRLib openedAtTheTerminal() {
        QkRLib lib = QkrApplication.apiLib;
        Bus bus = new Bus();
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
    private static void pageLoads(String venueId) throws Exception {
        WebView web = environment(venueId).getWebView();
        JavaScriptEnvironment android = (JavaScriptEnvironment) shadowOf(web).getJavascriptInterface("android");
        android.ready();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        JsonArray load = called(web).get(2).getAsJsonArray();
        android.callMethodOnNativeObject(load.get(2).getAsJsonObject().get("__ref").getAsString(), "venueData", "venue",
                "[\"" + venueId + "\"]");
        ShadowLooper.idleMainLooper();
        String venue = called(web).get(1).getAsString();
        JsonObject done = load.get(3).getAsJsonObject();
        for (String event : new String[]{"initial-load", "full-load"}) {
            android.dispatchCallback(done.get("__object").getAsString(), done.get("__callback").getAsString(), venue,
                    "{\"uuid\":\"map-" + venueId + "\"}", "{\"uuid\":\"view-" + venueId + "\"}", "null", "\"" + event + "\"");
            ShadowLooper.idleMainLooper();
        }
    }

    /** The arguments of the last call the app ran in the page, e.g. callForNativeApp(uuid, method, [args]). */
    private static JsonArray called(WebView web) {
        String js = shadowOf(web).getLastEvaluatedJavascript();
        return new JsonParser().parse("[" + js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')) + "]").getAsJsonArray();
    }

    /** The newest web view environment the SDK took for loading this venue. */
    private static JavaScriptEnvironment environment(String venueId) throws Exception {
        Field inUse = JavaScriptEnvironmentPool.class.getDeclaredField("IN_USE");
        inUse.setAccessible(true);
        List<?> environments = (List<?>) inUse.get(null);
        for (int i = environments.size() - 1; i >= 0; i--) {
            JavaScriptEnvironment environment = (JavaScriptEnvironment) environments.get(i);
            if (environment.getName().startsWith(venueId + "-")) {
                return environment;
            }
        }
        throw new AssertionError("no map page for " + venueId);
    }
}
