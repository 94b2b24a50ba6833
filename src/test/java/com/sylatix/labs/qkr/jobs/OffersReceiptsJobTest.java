package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sylatix.labs.qkr.jobs.Screens.texts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.LiveData;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.response.GetCodeDetailsResponse;
import com.sylatix.labs.qkr.api.response.GetCouponResponse;
import com.sylatix.labs.qkr.api.response.GetCouponsResponse;
import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.api.response.GetUserPerksResponse;
import com.sylatix.labs.qkr.api.response.LoginResponse;
import com.sylatix.labs.qkr.api.response.SaveCouponResponse;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.screen.coupon.acquire.AcquireCouponActivity;
import com.sylatix.labs.qkr.screen.coupon.singleview.SingleCouponActivity;
import com.sylatix.labs.qkr.screen.scan.ScanQRCodeActivity;
import com.sylatix.labs.qkr.screen.share.ShareWithFriendsActivity;
import com.sylatix.labs.qkr.screen.share.redeem.RedeemCodeActivity;
import com.sylatix.labs.qkr.screen.wallet.credithistory.CreditHistoryActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 38-47: offers, coupons, credits, referrals, charity and receipts. */
@RunWith(RobolectricTestRunner.class)
public class OffersReceiptsJobTest {
    /**
     * The counter, together with the clock, gives every test a new email, so registration never
     * meets an already existing user.
     */
    private static int users;

    @Before
    public void logIn() {
        StandIn.pointAppAtIt();
        String email = "offers" + (++users) + "." + System.nanoTime() + "@example.invalid";
        UserProfile profile = new UserProfile();
        profile.setExtUserId(email);
        profile.setUserName(email);
        profile.setCountryOfResidence("GB");
        profile.setNewsletterOptIn("false");
        profile.setFirstName("Olive");
        profile.setLastName("Offers");
        // The register result is cast through the raw type so the observer below can hold any kind
        // of Resource.
        LiveData<Resource<?>> reg = (LiveData) QkrApplication.apiLib.getUserRepo().register(profile, "secret12");
        // A one-element array lets the lambda store the latest value, since a captured local could
        // not be reassigned.
        final Resource<?>[] last = new Resource<?>[1];
        reg.observeForever(r -> last[0] = r);
        // Polls for up to 200 idle rounds, about 5 seconds at 25 ms of sleep each, until a
        // resource arrives that is not loading. The loop ends on success or error alike, and the
        // login assert below is what fails when registration did not work.
        for (int i = 0; i < 200 && (last[0] == null || last[0] instanceof Resource.LoadingResource); i++) {
            idle();
        }
        // Robolectric's log output is sent to standard output, so the app's logs show in the test
        // run.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Bus bus = new Bus();
        QkrApplication.apiLib.login(email, "secret12");
        assertNotNull(bus.await(LoginResponse.class).getSession());
    }

    private static void idle() {
        // The first idle posts the queued main-thread work, the sleep lets background work finish,
        // and the second idle runs whatever that work posted back.
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so a caller can still see the interruption.
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper();
    }

    private static void idle(int times) {
        for (int i = 0; i < times; i++) {
            idle();
        }
    }

    @Test
    public void job38_aPromoCodeOpensItsOffer() {
        AcquireCouponActivity screen = Robolectric.buildActivity(AcquireCouponActivity.class,
                new Intent(RuntimeEnvironment.application, AcquireCouponActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.inputCodeEditText)).setText("harbour10");
        Bus bus = new Bus();
        screen.findViewById(R.id.btn_submit).performClick();
        bus.await(GetCodeDetailsResponse.class);
        idle();
        // No screen may start before the terms have been answered.
        assertNull(shadowOf(screen).getNextStartedActivity());
        acceptTerms();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SingleCouponActivity.class.getName(), next.getComponent().getClassName());
        // Once the offer opens, the code-entry screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void job38_theAppsOwnScannerReadsAnOffersQrCode() throws Exception {
        AcquireCouponActivity acquire = Robolectric.buildActivity(AcquireCouponActivity.class,
                new Intent(RuntimeEnvironment.application, AcquireCouponActivity.class)).setup().get();
        acquire.findViewById(R.id.btn_scan_code).performClick();
        Intent scan = shadowOf(acquire).getNextStartedActivity();
        assertNotNull("no scanner answers the scan", scan);
        // The scan Intent is resolved through the package manager, which must pick the app's own
        // ScanQRCodeActivity and not an outside scanner.
        assertEquals(ScanQRCodeActivity.class.getName(), acquire.getPackageManager().resolveActivity(scan, 0).activityInfo.name);
        ScanQRCodeActivity scanner = Robolectric.buildActivity(ScanQRCodeActivity.class, new Intent(scan)).setup().get();
        // the camera's preview frame (640x480, NV21) shows the offer's code 300 px wide
        BitMatrix code = new QRCodeWriter().encode("https://qkr.invalid/offer?scanId=SCAN-LC-2", BarcodeFormat.QR_CODE, 300, 300);
        // An NV21 frame holds 640 × 480 = 307,200 luminance bytes followed by half as many colour
        // bytes, so 460,800 bytes in all.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        // Dark modules are written as 0 into the luminance plane at byte row × 640 + column,
        // offset by 170 across and 90 down, which centres the code: (640 − 300) / 2 = 170 and (480
        // − 300) / 2 = 90.
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) if (code.get(x, y)) frame[(y + 90) * 640 + x + 170] = 0;
        scanner.onPreviewFrame(frame, Camera.open());
        // Decoding may finish after a delay, so the loop idles up to 200 times until the scanner
        // finishes.
        for (int i = 0; i < 200 && !scanner.isFinishing(); i++) idle();
        assertTrue("the scanner read no code", scanner.isFinishing());
        Bus bus = new Bus();
        // The scanner's result is handed to the offer screen by hand, because Robolectric does not
        // pass results between activities built separately.
        shadowOf(acquire).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        bus.await(GetCouponResponse.class);
        idle();
        acceptTerms();

        assertEquals(SingleCouponActivity.class.getName(), Screens.next(acquire).getComponent().getClassName());
        // The offer opened through the scan becomes apiLib's opened coupon.
        assertEquals("2 off any coffee", QkrApplication.apiLib.getOpenedCoupon().getName());
    }

    /** The merchant's terms asked for before the offer opens: back leaves them up, the user accepts them. */
    private static void acceptTerms() {
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue("no terms asked for", terms != null && terms.isShowing());
        terms.onBackPressed();
        assertTrue("back closed the terms unanswered", terms.isShowing());
        ((AlertDialog) terms).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The offer of a promo code, opened from "Enter a code" once its terms are accepted. */
    private static SingleCouponActivity offerOf(String code) {
        AcquireCouponActivity acquire = Robolectric.buildActivity(AcquireCouponActivity.class,
                new Intent(RuntimeEnvironment.application, AcquireCouponActivity.class)).setup().get();
        ((EditText) acquire.findViewById(R.id.inputCodeEditText)).setText(code);
        Bus bus = new Bus();
        acquire.findViewById(R.id.btn_submit).performClick();
        bus.await(GetCodeDetailsResponse.class);
        idle();
        acceptTerms();
        // The offer screen is built from the Intent the code-entry screen started once the terms
        // were accepted.
        SingleCouponActivity screen = Robolectric.buildActivity(SingleCouponActivity.class,
                shadowOf(acquire).getNextStartedActivity()).setup().get();
        idle();
        return screen;
    }

    @Test
    public void job39_anOpenedOfferSavedIsAmongTheUsersCoupons() {
        SingleCouponActivity screen = offerOf("UPTO3");
        assertEquals("20% off, up to 3", ((TextView) screen.findViewById(R.id.coupon_name)).getText().toString());

        Bus bus = new Bus();
        screen.findViewById(R.id.coupon_save_button).performClick();
        bus.await(SaveCouponResponse.class);
        idle();
        // The coupons are loaded again from the server, so the list reflects what was actually
        // saved.
        QkrApplication.apiLib.loadCoupons();
        GetCouponsResponse saved = bus.await(GetCouponsResponse.class);
        // The user is new, so exactly one coupon means the saved offer and nothing else.
        assertEquals(1, saved.getCoupons().size());
        assertEquals("20% off, up to 3", saved.getCoupons().get(0).getName());
    }

    @Test
    public void job39_anExpiredOfferIsNotSaved() {
        SingleCouponActivity screen = offerOf("EXPIRED5");
        Bus bus = new Bus();
        screen.findViewById(R.id.coupon_save_button).performClick();
        // The server's refusal text is kept so the test can look for it on screen.
        String refused = bus.await(SaveCouponResponse.class).getError().getErrorText();
        idle();
        // The refusal must appear among the texts shown in the window, which proves the user is
        // told why the save failed.
        assertTrue(refused, texts(screen.getWindow().getDecorView()).contains(refused));
        QkrApplication.apiLib.loadCoupons();
        GetCouponsResponse saved = bus.await(GetCouponsResponse.class);
        // Both a missing list and an empty list count as nothing saved.
        assertTrue(saved.getCoupons() == null || saved.getCoupons().isEmpty());
    }

    @Test
    public void job44_theShareScreenShowsTheUsersOwnReferralCode() {
        Bus bus = new Bus();
        QkrApplication.apiLib.getUserPerks();
        bus.await(GetUserPerksResponse.class);
        idle();
        // The user's own referral code is read from the perks reply that was just awaited.
        String own = QkrApplication.apiLib.getMgmPerk().getMgmPerk().getUserCode();
        Intent intent = new Intent(RuntimeEnvironment.application, ShareWithFriendsActivity.class)
                .putExtra(Constants.INTENT_EXTRA_IS_FROM_REGISTRATION, false);
        ShareWithFriendsActivity screen = Robolectric.buildActivity(ShareWithFriendsActivity.class, intent).setup().get();

        String code = ((TextView) screen.findViewById(R.id.tvRewardCode)).getText().toString();
        // The own code must be non-empty, so the equality below compares a real code.
        assertTrue(own, !own.isEmpty());
        assertEquals(own, code);
    }

    @Test
    public void job44_aFriendsCodeRedeemedFromTheShareScreenGivesCredit() {
        Bus bus = new Bus();
        QkrApplication.apiLib.getUserPerks();
        bus.await(GetUserPerksResponse.class);
        // The @Before user's code is read first. After Shopper.signedIn the perks are fetched
        // again on a separate Bus, and the share screen then redeems the first user's code.
        String friends = QkrApplication.apiLib.getMgmPerk().getMgmPerk().getUserCode();
        Shopper.signedIn();
        Bus mine = new Bus();
        QkrApplication.apiLib.getUserPerks();
        mine.await(GetUserPerksResponse.class);
        idle();
        ShareWithFriendsActivity share = Robolectric.buildActivity(ShareWithFriendsActivity.class,
                new Intent(RuntimeEnvironment.application, ShareWithFriendsActivity.class)).setup().get();
        shadowOf(share).clickMenuItem(R.id.action_add_coupon);
        // The add-coupon menu item must start the redeem screen for a result, and the request code
        // is checked so the share screen will match the reply.
        ShadowActivity.IntentForResult redeem = shadowOf(share).getNextStartedActivityForResult();
        assertNotNull("nothing opens the redeem screen", redeem);
        assertEquals(ShareWithFriendsActivity.Companion.getPROMO_CODE_REQUEST_CODE(), redeem.requestCode);
        RedeemCodeActivity screen = Robolectric.buildActivity(RedeemCodeActivity.class, new Intent(redeem.intent)).setup().get();
        ((EditText) screen.findViewById(R.id.tvRewardCode)).setText(friends);
        screen.findViewById(R.id.btnRedeemCode).performClick();
        // Redeeming the code sends a code-details request, whose reply is awaited on this
        // session's Bus.
        mine.await(GetCodeDetailsResponse.class);
        idle();
        // The redeem screen's result is handed back to the share screen by hand, which must then
        // finish with a message for its own caller.
        shadowOf(share).receiveResult(redeem.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        assertTrue(share.isFinishing());
        // The message must name the friend reward and its amount.
        assertEquals("Friend reward: £5.00", shadowOf(share).getResultIntent().getStringExtra(Constants.INSTANCE.getINTENT_EXTRA_MESSAGE()));
    }

    @Test
    public void job43_creditHistoryListsTheWelcomeCredit() {
        // The Bus comes before setup because the credit summary is requested while the screen is
        // being built.
        Bus bus = new Bus();
        CreditHistoryActivity screen = Robolectric.buildActivity(CreditHistoryActivity.class,
                new Intent(RuntimeEnvironment.application, CreditHistoryActivity.class)).setup().get();
        bus.await(GetCreditSummaryForUserResponse.class);
        idle();

        RecyclerView list = screen.findViewById(R.id.credit_history_list);
        // The list is laid out so its rows exist before their texts are read.
        Screens.laidOut(list);
        assertTrue(texts(list).toString(), texts(list).contains("Welcome credit"));
    }
}
