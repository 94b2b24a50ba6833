/*
 * Drives the inbox, profile editing, settings, account closing, legal and contact, pay-at-table
 * push, beacon ranging and camera capture screens under Robolectric for the account returned by
 * Shopper.signedIn(). Each test builds the real activity or service, acts on its views, menu items
 * or dialogs, then runs idle passes until the screen reaches the state it checks. Loops that wait
 * on a visible change are capped, so a screen that never gets there fails at the assertion after
 * the loop instead of hanging. Server-side effects are checked through QkrApplication.apiLib by
 * blocking on the typed response with a Bus. Often this means logging in again with the stored
 * email and password secret123 and reading back the returned profile.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sylatix.labs.qkr.jobs.Screens.idle;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.provider.MediaStore;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.dorvomex.sdk.DemoVenue;
import com.dorvomex.sdk.configuration.DorvoMex;
import com.dorvomex.sdk.ibeacon.BeaconService;
import com.dorvomex.sdk.maps.model.Beacon;
import com.dorvomex.sdk.maps.model.UserPositionManager;
import com.radiusnetworks.ibeacon.IBeacon;
import com.radiusnetworks.ibeacon.IBeaconManager;
import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.response.CloseAccountResponse;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.response.AddToCartResponse;
import com.sylatix.labs.qkr.api.response.GetCardsResponse;
import com.sylatix.labs.qkr.api.response.GetMerchantInfoResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse;
import com.sylatix.labs.qkr.api.response.GetTableCartResponse;
import com.sylatix.labs.qkr.api.response.LoginResponse;
import com.sylatix.labs.qkr.api.response.SendMobileValidationCodeResponse;
import com.sylatix.labs.qkr.api.response.UpdateProfileResponse;
import com.sylatix.labs.qkr.api.response.SetAutomaticEmailReceiptsResponse;
import com.sylatix.labs.qkr.screen.contact.ContactUsActivity;
import com.sylatix.labs.qkr.screen.inbox.InboxActivity;
import com.sylatix.labs.qkr.screen.legal.LegalActivity;
import com.sylatix.labs.qkr.screen.phoneverification.SmsCodeValidationActivity;
import com.sylatix.labs.qkr.screen.profile.ProfileActivity;
import com.sylatix.labs.qkr.screen.profile.name.ChangeNameActivity;
import com.sylatix.labs.qkr.screen.profile.password.ChangePasswordActivity;
import com.sylatix.labs.qkr.screen.profile.phone.ChangePhoneActivity;
import com.sylatix.labs.qkr.screen.profile.username.ChangeEmailActivity;
import com.sylatix.labs.qkr.screen.merchant.pat.bill.BillActivity;
import com.sylatix.labs.qkr.screen.profile.delete.DeleteAccountActivity;
import com.sylatix.labs.qkr.screen.settings.SettingsActivity;
import com.sylatix.labs.qkr.ui.registration.launch.LaunchActivity;
import com.sylatix.labs.qkr.util.AppUtils;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** Jobs 48-55: inbox, profile, settings, account, legal and contact, beacons, push, camera photos. */
@RunWith(RobolectricTestRunner.class)
public class ProfileOtherJobTest {
    /**
     * Email of the account set up before each test. Later logins pair it with secret123 to read
     * back what the server stored, and the name and email test builds its new address by putting
     * new. in front of it.
     */
    private String email;

    /**
     * Runs before every test, so email is always set before a test body uses it or logs in with
     * it.
     */
    @Before
    public void signedIn() {
        email = Shopper.signedIn();
    }

    /**
     * Calls idle a fixed number of times with no exit condition. It is used where a test waits out
     * queued work rather than a visible change; for example, idleFor(4) runs exactly four passes.
     */
    private static void idleFor(int times) {
        for (int i = 0; i < times; i++) {
            idle();
        }
    }

    /**
     * Deletes the inbox's only message, then opens a second inbox to show the deletion outlasts
     * the screen it was made on.
     */
    @Test
    public void inboxShowsTheWelcomeMessageAndADeletedOneStaysGone() {
        Activity inbox = openInbox();
        RecyclerView list = inbox.findViewById(R.id.recyclerview);
        // Allows at most 80 idle passes for the RecyclerView to lay out a row. If none appears,
        // getChildAt(0) returns null and the test fails there.
        for (int i = 0; i < 80 && list.getChildCount() == 0; i++) {
            idle();
        }
        assertEquals("Welcome", ((TextView) list.getChildAt(0).findViewById(R.id.tvHeader)).getText().toString());
        assertEquals(inbox.getString(R.string.just_now), ((TextView) list.getChildAt(0).findViewById(R.id.tvSubHeader2)).getText().toString());
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        idleFor(4);
        // The empty view is expected on the same screen straight after the delete, without
        // reopening it.
        assertTrue(inbox.findViewById(android.R.id.empty).isShown());

        // A newly built InboxActivity loads its messages again, so an empty list here means the
        // removed message did not come back.
        Activity again = openInbox();
        View empty = again.findViewById(android.R.id.empty);
        for (int i = 0; i < 80 && !empty.isShown(); i++) {
            idle();
        }
        assertTrue(empty.isShown());
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recyclerview)).getChildCount());
    }

    /** The user swipes the message row to the right, which uncovers its delete button. */
    @Test
    public void swipingAMessageRowUncoversItsDeleteButton() {
        Activity inbox = openInbox();
        RecyclerView list = inbox.findViewById(R.id.recyclerview);
        for (int i = 0; i < 80 && list.getChildCount() == 0; i++) {
            idle();
        }
        SwipeLayout row = list.getChildAt(0).findViewById(R.id.inboxSwipeLayout);
        View delete = row.findViewById(R.id.btnDelete);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // getLocationInWindow fills at with x then y. The touch runs along the row's vertical
        // middle: a top of 200 and a height of 120 give y = 260.
        int y = at[1] + row.getHeight() / 2;
        touch(inbox, MotionEvent.ACTION_DOWN, at[0] + 10, y);
        // Moves right in 20-pixel steps, from 30 to 250 pixels past the row's left edge. That is
        // twelve ACTION_MOVE events, so the SwipeLayout sees a steady drag rather than one jump.
        for (int x = at[0] + 30; x <= at[0] + 250; x += 20) {
            touch(inbox, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(inbox, MotionEvent.ACTION_UP, at[0] + 250, y);
        idleFor(4);
        assertEquals(SwipeLayout.Status.Open, row.getOpenStatus());
        // Open status alone is not enough. The surface view's left edge must be at or past the
        // delete button's right edge, so no part of the button is still under it.
        assertTrue("the delete button is still covered", row.getSurfaceView().getLeft() >= delete.getRight());
    }

    /**
     * Sends one MotionEvent through the activity's normal dispatch, with down time and event time
     * both set to now and meta state 0. It recycles the event, then drains the main looper so each
     * event is handled before the next one is built.
     */
    private static void touch(Activity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Pays for one product with the first card on file and waits for the transaction detail before
     * opening the inbox. The newest row must then be the payment message, and tapping it must
     * request merchant info for outlet L100 and start another screen.
     */
    @Test
    public void thePaymentMessageOpensTheOutletPaidAt() throws Exception {
        Shopper.withCard("Home");
        Bus bus = new Bus();
        QkrApplication.apiLib.getCards(null);
        // The card id comes from the getCards response, so the payment uses whichever card
        // Shopper.withCard added.
        String cardId = bus.await(GetCardsResponse.class).getCards().get(0).getCardId();
        ProductData lemonade = new ProductData();
        lemonade.setProductId("P102");
        // Adds product P102 for M100 and G101 with quantity 1. The cart id in the add response is
        // what payCart is then given, together with the card id.
        QkrApplication.apiLib.addToCart(lemonade, "M100", "G101", null, 1, null, null, null, null, null, null, null, null);
        QkrApplication.apiLib.payCart(bus.await(AddToCartResponse.class).getCartId(), cardId, null, "0", null, null, null);
        // Waiting for the transaction detail ensures the payment has finished before the inbox
        // loads, so the payment message can be in the list.
        bus.await(GetTransactionDetailResponse.class);

        Activity inbox = openInbox();
        RecyclerView list = inbox.findViewById(R.id.recyclerview);
        // Waits for at least two rows; the payment message is expected at index 0, above the
        // existing welcome message.
        for (int i = 0; i < 80 && list.getChildCount() < 2; i++) {
            idle();
        }
        assertEquals("Payment received", ((TextView) list.getChildAt(0).findViewById(R.id.tvHeader)).getText().toString());
        // The tap goes to the row's container view. The merchant info it leads to must name outlet
        // L100, and Screens.next must report a started screen.
        list.getChildAt(0).findViewById(R.id.container).performClick();
        assertEquals("L100", bus.await(GetMerchantInfoResponse.class).getMerchant().getOutletId());
        assertNotNull(Screens.next(inbox));
        // Signs out as the user would, so the device keeps no read mark of this user's message.
        QkrApplication.apiLib.getUserRepo().logout();
        idle();
    }

    /**
     * Builds a new InboxActivity from its companion's calling intent, using a plain set-up
     * Activity only as the context. setup() takes it through create, start and resume, so its
     * views exist before a test reads them.
     */
    private static Activity openInbox() {
        return Robolectric.buildActivity(InboxActivity.class,
                InboxActivity.Companion.getCallingIntent(Robolectric.setupActivity(Activity.class), true)).setup().get();
    }

    /**
     * Checks that the legal screen shows two link rows and that the first one starts an activity.
     * Then checks that the contact screen lists three contact items with the support email first.
     */
    @Test
    public void legalPageListsTheCountrysTermsAndContactUsTheWaysToReachSupport() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegalActivity.class);
        LegalActivity activity = Robolectric.buildActivity(LegalActivity.class, intent).setup().get();
        LinearLayout links = activity.findViewById(R.id.links);
        // The legal links load after the screen is set up, so rows are polled for up to 80 passes
        // before they are counted.
        for (int i = 0; i < 80 && links.getChildCount() == 0; i++) {
            idle();
        }
        assertEquals(2, links.getChildCount());
        Button first = links.getChildAt(0).findViewById(R.id.btn_white_more);
        first.performClick();
        // Only checks that some activity was started; neither its target nor its data is examined.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertNotNull(web);

        Activity contact = Robolectric.buildActivity(ContactUsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class)).setup().get();
        LinearLayout items = contact.findViewById(R.id.contact_items);
        for (int i = 0; i < 80 && items.getChildCount() < 3; i++) {
            idle();
        }
        assertEquals(3, items.getChildCount());
        assertEquals("help@support.invalid",
                ((TextView) items.getChildAt(0).findViewById(R.id.contact)).getText().toString());
    }

    /**
     * Saving a confirmed number opens a dialog, and its positive button asks the server to text a
     * validation code. The SMS screen started for a result is built from that intent and given the
     * code StandInServer recorded. Its result is then handed back to the phone screen, after which
     * an error-free profile update is expected.
     */
    @Test
    public void aNewPhoneNumberConfirmedWithTheTextedCodeIsSavedToTheProfile() {
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.input_phoneNumber)).setText("7700900123");
        ((EditText) activity.findViewById(R.id.input_conf_phone)).setText("7700900123");
        activity.findViewById(R.id.input_phoneNumber).requestFocus();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();
        Bus bus = new Bus();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A null error on the validation-code response means the code was sent. Only after that is
        // the SMS screen's intent read.
        assertNull(bus.await(SendMobileValidationCodeResponse.class).getError());
        idle();

        ShadowActivity.IntentForResult sms = shadowOf(activity).getNextStartedActivityForResult();
        SmsCodeValidationActivity check = Robolectric.buildActivity(SmsCodeValidationActivity.class, sms.intent).setup().get();
        // Non-digits are stripped from the country code extra before it keys the code lookup. A
        // value of +44 gives 44 and the key +447700900123; an empty code leaves the bare number.
        String countryCode = sms.intent.getStringExtra(Constants.INTENT_EXTRA_COUNTRY_CODE).replaceAll("\\D", "");
        String phone = (countryCode.isEmpty() ? "" : "+" + countryCode) + "7700900123";
        ((EditText) check.findViewById(R.id.input_sms_code)).setText(StandInServer.lastCodeSentTo(phone));
        check.findViewById(R.id.btn_continue).performClick();
        for (int i = 0; i < 80 && !check.isFinishing(); i++) {
            idle();
        }
        // The result code and data the check screen set are passed to the phone screen through
        // receiveResult, since the test delivers the result by hand.
        shadowOf(activity).receiveResult(sms.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertNull(bus.await(UpdateProfileResponse.class).getError());

        QkrApplication.apiLib.login(email, "secret123");
        // A fresh login reads the profile as the server keeps it. The number is expected exactly
        // as typed, without the country code.
        assertEquals("7700900123", bus.await(LoginResponse.class).getUserProfile().getPhoneNumber());
    }

    /**
     * Saves a new name and password on their own screens, then a new email. It checks that the
     * profile screen shows the new address, and that signing in with the new email and new
     * password returns the new names.
     */
    @Test
    public void aNewNamePasswordAndEmailSavedFromTheProfileAreTheOnesTheServerSignsInWith() {
        ChangeNameActivity name = Robolectric.buildActivity(ChangeNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeNameActivity.class)).setup().get();
        name.findViewById(R.id.input_lastname).requestFocus();
        ((EditText) name.findViewById(R.id.input_firstname)).setText("Sue");
        ((EditText) name.findViewById(R.id.input_lastname)).setText("Storm");
        shadowOf(name).clickMenuItem(R.id.action_save);
        ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)).setup().get();
        password.findViewById(R.id.input_password_confirm).requestFocus();
        ((EditText) password.findViewById(R.id.input_old_password)).setText("secret123");
        ((EditText) password.findViewById(R.id.input_password)).setText("better456");
        ((EditText) password.findViewById(R.id.input_password_confirm)).setText("better456");
        shadowOf(password).clickMenuItem(R.id.action_save);
        // Both saves are started before waiting. The loop ends once both activities are finishing,
        // or after 200 passes, which the later login then exposes.
        for (int i = 0; i < 200 && !(name.isFinishing() && password.isFinishing()); i++) {
            idle();
        }
        // The email change is made only after the password change has finished, and the final
        // login needs both.
        ChangeEmailActivity mail = Robolectric.buildActivity(ChangeEmailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeEmailActivity.class)).setup().get();
        mail.findViewById(R.id.input_email_confirm).requestFocus();
        ((EditText) mail.findViewById(R.id.input_email)).setText("new." + email);
        ((EditText) mail.findViewById(R.id.input_email_confirm)).setText("new." + email);
        shadowOf(mail).clickMenuItem(R.id.action_save);
        for (int i = 0; i < 200 && !mail.isFinishing(); i++) {
            idle();
        }
        ProfileActivity profileScreen = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        // Eight idle passes let the profile screen load. The change-email button must then show
        // the new address, and the opt-in section must be visible.
        idleFor(8);
        assertEquals("new." + email, ((TextView) profileScreen.findViewById(R.id.btn_change_email)).getText().toString());
        assertTrue(profileScreen.findViewById(R.id.section_opt_in).isShown());

        Bus bus = new Bus();
        // Success with the new address and password proves both were stored, and the returned
        // profile is then checked for the new first and last names.
        QkrApplication.apiLib.login("new." + email, "better456");
        UserProfile profile = bus.await(LoginResponse.class).getUserProfile();
        assertEquals("Sue Storm", profile.getFirstName() + " " + profile.getLastName());
    }

    @Test
    public void turningOffEmailedReceiptsInSettingsIsKeptByTheServer() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                        .putExtra(Constants.INSTANCE.getINTENT_EXTRA_ENABLE_FINGERPRINT(), false)).setup().get();
        SwitchCompat receipts = activity.findViewById(R.id.receiptSwitch);
        // The switch's starting state is read first, so the test works whichever way the account
        // starts. If was is true, one click turns receipts off and the login must report the
        // string false.
        boolean was = receipts.isChecked();
        Bus bus = new Bus();
        receipts.performClick();
        assertNull(bus.await(SetAutomaticEmailReceiptsResponse.class).getError());

        QkrApplication.apiLib.login(email, "secret123");
        assertEquals(String.valueOf(!was),
                bus.await(LoginResponse.class).getUserProfile().getAutomaticEmailReceipts());
    }

    /**
     * Closing the account needs the password again. The delete button opens a sign-in dialog, the
     * close response must carry no error, LaunchActivity must start next, and a later login with
     * the same credentials must fail.
     */
    @Test
    public void closingTheAccountAfterSigningInAgainEndsItAndGoesToTheLaunchScreen() {
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeleteAccountActivity.class)).setup().get();
        activity.findViewById(R.id.btn_delete_account).performClick();
        idleFor(2);
        // Two idle passes let the sign-in dialog show before it is taken from ShadowDialog.
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.input_password)).setText("secret123");
        login.findViewById(R.id.btn_sign_in).performClick();
        Bus bus = new Bus();
        assertNull(bus.await(CloseAccountResponse.class).getError());
        idleFor(4);

        assertEquals(LaunchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Bus again = new Bus();
        QkrApplication.apiLib.login(email, "secret123");
        assertNotNull(again.await(LoginResponse.class).getError());
    }

    /**
     * Opens merchant location L100, makes it the opened merchant and creates its pay-at-table
     * cart, then shows the bill. A push broadcast naming a closed order at L100 must make the bill
     * activity finish.
     */
    @Test
    public void aTableClosedPushClosesTheOpenBill() {
        Bus bus = new Bus();
        QkrApplication.apiLib.requestInfoForMerchantLocation("L100");
        QkrApplication.apiLib.setOpenedMerchant(bus.await(GetMerchantInfoResponse.class).getMerchant());
        QkrApplication.apiLib.createTableCart("L100", null, Constants.FEATURE_PAY_AT_TABLE);
        assertNull(bus.await(GetTableCartResponse.class).getError());
        Activity table = Robolectric.setupActivity(Activity.class);
        BillActivity bill = Robolectric.buildActivity(BillActivity.class,
                BillActivity.Companion.getCallingIntent(table, "1", Constants.FEATURE_PAY_AT_TABLE)).setup().get();
        idleFor(8);
        // Checks that the bill is still open before the push, so that finishing afterwards can
        // only come from the broadcast.
        assertFalse(bill.isFinishing());

        // The broadcast uses the receive action with the app's package as its category.
        // messageType and merchantLocId are the extras that name the event and the location.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(bill.getPackageName())
                .putExtra("messageType", "PAT_ORDER_CLOSED").putExtra("merchantLocId", "L100");
        bill.sendBroadcast(push);
        idleFor(2);

        assertTrue(bill.isFinishing());
    }

    /**
     * Grants Bluetooth and location permissions, reports BLE hardware and enables the adapter,
     * then initialises DorvoMex. Registering the demo venue must start BeaconService. The test
     * runs the service itself, feeds it two ranged beacons and expects exactly one closest-beacon
     * callback.
     */
    @Test
    public void beaconServiceStartedByThePositionManagerBroadcastsWhatTheDeviceRanges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, "android.permission.BLUETOOTH_SCAN",
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        DorvoMex.initialize(app, "job-53");
        UserPositionManager manager = new UserPositionManager(app);
        List<Beacon> closest = new ArrayList<>();
        manager.registerOnClosestBeaconChangedListener(closest::add);
        manager.registerVenue(DemoVenue.load());
        // Robolectric only records the started service, so its intent is captured here, and the
        // service is then built and started from that intent by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BeaconService.class.getName(), started.getComponent().getClassName());
        // startCommand gets flags 0 and start id 1. Two idle passes then let the service finish
        // setting up before beacons are ranged.
        BeaconService service = Robolectric.buildService(BeaconService.class, started).create().startCommand(0, 1).get();
        idleFor(2);

        // Both beacons share the same UUID, major 1 and the value -59. They differ in minor (2
        // against 4) and in the last value (-62 against -85). The listener must fire once, with
        // the minor-2 beacon, the one whose last value is higher.
        IBeaconManager.getInstanceForApplication(service).rangeBeacons(Arrays.asList(
                new IBeacon("f7826da6-4fa2-4e98-8024-bc5b71e0893e", 1, 2, -59, -62),
                new IBeacon("f7826da6-4fa2-4e98-8024-bc5b71e0893e", 1, 4, -59, -85)));
        idleFor(2);

        assertEquals(1, closest.size());
        assertEquals(2.0, closest.get(0).getMinorId(), 0.0);
    }

    /**
     * takePhotoFromCamera must return a URI from the app's .fileprovider authority and start an
     * image-capture intent with that URI as its output. The provider must already resolve the URI
     * to a file ending in .jpg.
     */
    @Test
    public void cameraPhotoGoesToAFileTheAppsProviderServes() throws Exception {
        Activity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        Uri uri = AppUtils.INSTANCE.takePhotoFromCamera(activity, 7);
        assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(uri, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Try-with-resources closes the cursor. A true moveToFirst shows the provider answers for
        // the file even though nothing has written an image into it.
        try (Cursor file = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertTrue(file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)).endsWith(".jpg"));
        }
    }
}
