/*
 * Drives the school merchant screens as a parent would: ordering a lunch for a later day on the
 * calendar, the marketplace announcement's button, repeating a week's paid order, and signing and
 * submitting a consent form. Every test starts from schoolWithStudent, which leaves a signed-in
 * user with merchant location L400 opened, one student added and the outlet info filled in. Each
 * test then opens the school from a bare host activity through Navigator. It follows each screen
 * to the next with started and next, which poll the main looper for the next started intent and
 * build that activity. Lists are laid out by hand so their rows bind, and library replies are
 * awaited on a Bus made before the request.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.response.AddBeneficiaryResponse;
import com.sylatix.labs.qkr.api.response.AddToCartResponse;
import com.sylatix.labs.qkr.api.response.CopyOrderedItemsToCartResponse;
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.api.response.GetMerchantInfoResponse;
import com.sylatix.labs.qkr.api.response.GetOrderCalendarResponse;
import com.sylatix.labs.qkr.api.response.GetSubmittedFormsResponse;
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;
import com.sylatix.labs.qkr.common.service.repository.OpenedMenu;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.screen.checkout.CheckoutActivity;
import com.sylatix.labs.qkr.screen.merchant.school.MerchantSchoolActivity;
import com.sylatix.labs.qkr.screen.merchant.school.calendar.SchoolCalendarActivity;
import com.sylatix.labs.qkr.screen.merchant.school.forms.detail.FormDetailsActivity;
import com.sylatix.labs.qkr.screen.merchant.school.forms.detail.sign.CaptureSignatureActivity;
import com.sylatix.labs.qkr.screen.merchant.school.menu.SchoolMenuActivity;
import com.sylatix.labs.qkr.screen.product.ProductActivity;
import com.sylatix.labs.qkr.screen.whatsnew.AnnounceMarketPlaceActivity;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Navigator;

import java.time.DayOfWeek;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 28-29: ordering for a student per day, and school forms. */
@RunWith(RobolectricTestRunner.class)
public class SchoolJobTest {

    /** A signed-in parent with one student at the seeded school, opened as the merchant navigator opens it. */
    private static QkRLib schoolWithStudent() {
        // A fresh account per call, so the student added below is the only beneficiary the school
        // screens will list.
        Shopper.signedIn();
        QkRLib lib = QkrApplication.apiLib;
        Bus bus = new Bus();
        lib.requestInfoForMerchantLocation("L400");
        // The merchant from the info reply becomes the opened merchant first; the outlet details
        // loaded below are then copied into it.
        lib.setOpenedMerchant(bus.await(GetMerchantInfoResponse.class).getMerchant());
        Map<String, String> fields = new HashMap<>();
        fields.put("Class", "1A");
        fields.put("Year", "1");
        // The student's class and year go in as extra fields; the null arguments are left unset.
        // The next line fails the test at once if the server rejects the student.
        lib.addBeneficiary("M400", "Mia", null, "Able", "FEMALE", null, fields);
        assertNull(bus.await(AddBeneficiaryResponse.class).getError());
        SchoolAnswer answer = new SchoolAnswer();
        // The subscriber is registered before the request so a fast reply is not missed.
        BusProvider.getEventBus().register(answer);
        lib.getFullOutletInfo("M400", "L400");
        // Up to 400 rounds of idling the main looper, so posted events reach the subscriber, and
        // sleeping 25 ms: about ten seconds at most. The loop stops as soon as the L400 reply is
        // stored.
        for (int i = 0; i < 400 && answer.info == null; i++) {
            ShadowLooper.idleMainLooper();
            Shopper.sleep();
        }
        // Unregistered so it cannot collect replies during later tests.
        BusProvider.getEventBus().unregister(answer);
        GetFullOutletInfoResponse info = answer.info;
        assertNotNull(info);
        OpenedMerchant opened = lib.getOpenedMerchant();
        // Outlet info, beneficiaries, form submissions and definitions are copied in by hand so
        // the school screens find the student and the forms without loading them.
        opened.setOutletInfo(info.getOutletInfo());
        opened.setBeneficiaries(info.getBeneficiaries());
        opened.setFormSubmissions(info.getFormSubmissions());
        opened.setDefinitions(info.getDefinitions());
        return lib;
    }

    /** The school's outlet info: screens left over from earlier tests may ask for other outlets on the same bus. */
    public static final class SchoolAnswer {
        /**
         * Null until an L400 reply arrives; the polling loop in schoolWithStudent reads it after
         * each idle.
         */
        GetFullOutletInfoResponse info;

        @Subscribe
        public void onEvent(GetFullOutletInfoResponse r) {
            // Replies with no outlet info, or for another outlet, are dropped; a later L400 reply
            // replaces an earlier one.
            if (r.getOutletInfo() != null && "L400".equals(r.getOutletInfo().getOutletId())) info = r;
        }
    }

    /**
     * Polls up to 200 times (about five seconds of sleeps) for the next intent the activity
     * started. The intent is taken off Robolectric's queue, so a second call for the same screen
     * will not see it. If some other screen was started first, the class check fails rather than
     * skipping past it.
     */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = null;
        for (int i = 0; i < 200 && intent == null; i++) {
            ShadowLooper.idleMainLooper();
            intent = shadowOf(from).getNextStartedActivity();
            Shopper.sleep();
        }
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric does not launch started activities on its own, so the caught intent is used
        // to build and set up the next screen.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // measure(0, 0) passes unspecified specs; the layout then gives the list 480 by 1600 from
        // its current position so rows bind and findViewHolderForAdapterPosition returns holders
        // for the visible positions.
        list.measure(0, 0);
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + 480, list.getTop() + 1600);
        return list;
    }

    /** The Monday the school calendar starts on: this week's, or on a weekend the coming one. */
    private static LocalDate firstWeek() {
        // Worked cases: on a Wednesday, plus two days is Friday and with(MONDAY) goes back to this
        // Monday. On a Saturday, plus two is the coming Monday, which is kept. On a Sunday, plus
        // two is Tuesday, giving the coming Monday as well.
        return LocalDate.now().plusDays(2).with(DayOfWeek.MONDAY);
    }

    @Test
    public void job28aLunchIsOrderedForTheStudentOnADayOfNextWeek() {
        QkRLib lib = schoolWithStudent();
        Activity host = Robolectric.setupActivity(Activity.class);
        // The school screen opens the marketplace announcement on its own; consuming that intent
        // here lets the later next(school, ...) calls see the screen the department row opens.
        Navigator.INSTANCE.navigateToMerchantSchool(host);
        MerchantSchoolActivity school = next(host, MerchantSchoolActivity.class);
        started(school, AnnounceMarketPlaceActivity.class);

        RecyclerView departments = laidOut(school, R.id.list_departments);
        assertEquals("Lunches", ((TextView) departments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString());
        // The row at position 1 is the one that opens the order calendar.
        departments.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Made before the calendar is built, because the calendar asks for its order calendar
        // while being set up.
        Bus bus = new Bus();
        SchoolCalendarActivity calendar = next(school, SchoolCalendarActivity.class);
        bus.await(GetOrderCalendarResponse.class);
        ShadowLooper.idleMainLooper();
        // The calendar list must start below the toolbar, not under it.
        assertTrue(calendar.findViewById(R.id.calendar_list).getTop() >= calendar.findViewById(R.id.toolbar).getBottom());

        RecyclerView weeks = laidOut(calendar, R.id.calendar_list);
        // Position 1 of the weeks list is the week after the first one; child 0 is the only
        // student's row, and its date_01 cell is that week's Monday.
        ViewGroup nextWeek = weeks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cell_calendar_beneficiary_list);
        View monday = nextWeek.getChildAt(0).findViewById(R.id.cal_beneficiary_date_01);
        monday.performClick();
        SchoolMenuActivity menu = next(calendar, SchoolMenuActivity.class);
        ShadowLooper.idleMainLooper();

        RecyclerView products = laidOut(menu, R.id.recyclerView);
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performClick();
        ProductActivity product = next(menu, ProductActivity.class);
        ShadowLooper.idleMainLooper();
        // btnMain adds the product to the cart. The add reply and then the cart event are awaited
        // before idling, so the menu's checkout button reflects the new cart.
        product.findViewById(R.id.btnMain).performClick();
        assertNull(bus.await(AddToCartResponse.class).getError());
        bus.await(CartUpdatedEvent.class);
        ShadowLooper.idleMainLooper();

        menu.findViewById(R.id.btn_checkout).performClick();
        CheckoutActivity checkout = next(menu, CheckoutActivity.class);
        // The lunch line sits at position 1 of the checkout list.
        View lunch = laidOut(checkout, R.id.recyclerview).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Hot lunch", ((TextView) lunch.findViewById(R.id.productName)).getText().toString());
        assertEquals("Mia Able", ((TextView) lunch.findViewById(R.id.beneficiaryName)).getText().toString());
        // The expected date is firstWeek plus one week, written as two-digit day and short month
        // in the default locale; contains allows the cell to show other text around it.
        String nextMonday = firstWeek().plusWeeks(1).format(DateTimeFormatter.ofPattern("dd MMM", Locale.getDefault()));
        assertTrue(((TextView) lunch.findViewById(R.id.beneficiaryDate)).getText().toString().contains(nextMonday));
    }

    @Test
    public void job28bTheMarketplaceAnnouncementsButtonOpensTheMarketplaceMenu() {
        schoolWithStudent();
        Activity host = Robolectric.setupActivity(Activity.class);
        Navigator.INSTANCE.navigateToMerchantSchool(host);
        // Kept as a controller so the school screen's pause and resume can be driven by hand.
        ActivityController<MerchantSchoolActivity> school = Robolectric.buildActivity(MerchantSchoolActivity.class,
                started(host, MerchantSchoolActivity.class)).setup();
        AnnounceMarketPlaceActivity announcement = Robolectric.buildActivity(AnnounceMarketPlaceActivity.class,
                started(school.get(), AnnounceMarketPlaceActivity.class)).setup().get();
        school.pause(); // as on a device: the school screen is paused under the announcement

        Bus bus = new Bus();
        // The announcement's button must finish the announcement itself.
        announcement.findViewById(R.id.card_button).performClick();
        assertTrue(announcement.isFinishing());
        // The school screen is resumed as it would be when the announcement closes; only then are
        // the menu reply and the menu screen expected.
        school.resume();
        bus.await(GetMenuResponse.class);
        started(school.get(), SchoolMenuActivity.class);
    }

    @Test
    public void job28cRepeatOrderPutsThisWeeksLunchesInTheCartToPay() throws Exception {
        QkRLib lib = schoolWithStudent();
        // Gives the user a card, so the payment below can use the first one.
        Shopper.withCard("School card");
        Activity host = Robolectric.setupActivity(Activity.class);
        Navigator.INSTANCE.navigateToMerchantSchool(host);
        MerchantSchoolActivity school = next(host, MerchantSchoolActivity.class);
        started(school, AnnounceMarketPlaceActivity.class);
        laidOut(school, R.id.list_departments).findViewHolderForAdapterPosition(1).itemView.performClick();
        Bus bus = new Bus();
        SchoolCalendarActivity calendar = next(school, SchoolCalendarActivity.class);
        bus.await(GetOrderCalendarResponse.class);

        // a lunch in the calendar's first week (the week repeat order copies): today, or on a weekend the coming Monday; paid
        OpenedMenu menu = lib.getOpenedMerchant().getOpenedMenu();
        // One of the opened menu's first product for the first beneficiary, dated the later of
        // today and firstWeek. A Wednesday gives today; a Saturday gives the coming Monday,
        // keeping the line inside the first week. The nulls leave the options unset.
        lib.addToCart(menu.getProductDataList().get(0), "M400", menu.getProductGroup().getProdGroupId(), menu.getProductGroup().getLocatedScanId(),
                1, null, null, null, null, null, null, lib.getOpenedMerchant().getBeneficiaries().get(0).getId(), Collections.max(Arrays.asList(LocalDate.now(), firstWeek())).toString());
        assertNull(bus.await(AddToCartResponse.class).getError());
        // Pays the L400 cart with the first card; the transaction detail reply without error shows
        // the payment went through.
        lib.payCart(lib.getCartWithMerchantLocId("L400").getCartId(), lib.getCards().get(0).getCardId(), "123", null, null, null, null);
        assertNull(bus.await(GetTransactionDetailResponse.class).getError());
        ShadowLooper.idleMainLooper();

        // A separate Bus, made just before the click, so only the copy reply is awaited.
        Bus copied = new Bus();
        // The repeat-order control on the week row at position 1 brings up a confirmation dialog,
        // whose positive button is then pressed.
        laidOut(calendar, R.id.calendar_list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cal_header_row_repeat_order).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Exactly one item, the paid lunch, must be copied to the cart.
        assertEquals("1", copied.await(CopyOrderedItemsToCartResponse.class).getNumberOfItemsCopied());
        // The calendar shows its checkout button only after it updates, so this idles up to 200
        // rounds until the button is visible.
        for (int i = 0; i < 200 && !calendar.findViewById(R.id.btn_checkout).isShown(); i++) {
            Screens.idle();
        }
        assertTrue(calendar.findViewById(R.id.btn_checkout).isShown());
    }

    @Test
    public void job29aFormIsSignedAndSubmittedOnTheSchoolsPage() throws Exception {
        QkRLib lib = schoolWithStudent();
        Activity host = Robolectric.setupActivity(Activity.class);
        Navigator.INSTANCE.navigateToMerchantSchool(host);
        MerchantSchoolActivity school = next(host, MerchantSchoolActivity.class);
        ((ViewPager) school.findViewById(R.id.viewpager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View row = laidOut(school, R.id.recyclerview).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Museum trip consent", ((TextView) row.findViewById(R.id.formTitle)).getText().toString());
        row.performClick();
        FormDetailsActivity form = next(school, FormDetailsActivity.class);
        WebView web = form.findViewById(R.id.webview);
        WebViewClient page = shadowOf(web).getWebViewClient();
        String url = shadowOf(web).getLastLoadedUrl();
        // Robolectric's WebView loads no page, so the client's started and finished callbacks are
        // called by hand with the loaded URL. Submit must stay disabled until the form is signed.
        page.onPageStarted(web, url, null);
        page.onPageFinished(web, url);
        assertFalse(form.findViewById(R.id.btn_submit).isEnabled());

        form.findViewById(R.id.btn_sign).performClick();
        Intent sign = started(form, CaptureSignatureActivity.class);
        CaptureSignatureActivity pad = Robolectric.buildActivity(CaptureSignatureActivity.class, sign).setup().get();
        View signature = pad.findViewById(R.id.signature_view);
        // A down, move and up gesture draws one stroke from (10, 10) to (90, 40), so the pad has a
        // signature before Done sets its result.
        signature.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 90, 40, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 40, 0));
        pad.findViewById(R.id.btn_done).performClick();
        // The pad's result is passed back to the form by hand, since Robolectric does not deliver
        // it.
        shadowOf(form).receiveResult(sign, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.btn_submit).performClick();

        // The web view runs the submit script; Robolectric runs no JavaScript, so this posts the page's
        // form as the script does (its signature field filled in), then the web view reports the next page.
        String script = shadowOf(web).getLastLoadedUrl();
        String signed = shadowOf(pad).getResultIntent().getStringExtra(Constants.INTENT_EXTRA_SIGNATURE);
        // After submit, the last load must be a javascript: URL that carries the signature string
        // from the pad's result.
        assertTrue(script.startsWith("javascript:") && script.contains(signed));
        // The page URL is posted to directly with the URL-encoded signature; a 200 shows the
        // server took it.
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("signature=" + URLEncoder.encode(signed, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        // Calling the callbacks again stands for the page that follows the post. The form must
        // then finish with YES_CODE.
        page.onPageStarted(web, url, null);
        page.onPageFinished(web, url);
        assertTrue(form.isFinishing());
        assertEquals(Constants.YES_CODE, shadowOf(form).getResultCode());

        Bus bus = new Bus();
        // The server must now list a submission with a submitted date.
        lib.getSubmittedForms("M400");
        assertNotNull(bus.await(GetSubmittedFormsResponse.class).getFormSubmission().get(0).getDateSubmitted());
    }

}
