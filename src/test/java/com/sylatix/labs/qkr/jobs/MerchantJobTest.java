/*
 * Robolectric tests that walk a shopper through one merchant's screens by real clicks: the landing
 * page, the info page and its consents, the collection time slot, the menu, product pages, loyalty
 * and checkout. Each test uses Shopper to sign in and open a merchant, builds an activity and
 * clicks its views. It then awaits the matching API response on a Bus and idles the main looper so
 * the screen's callbacks run before it asserts. Each Bus is created just before the action whose
 * response it awaits. The screens share state through QkrApplication.apiLib: the opened merchant,
 * its menu and product, and the carts. An intent a screen starts is often built into the next
 * activity, so one test can follow a flow across several screens.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.api.response.GetMerchantSettingsResponse;
import com.sylatix.labs.qkr.api.response.GetOrderAheadTimeSlotsResponse;
import com.sylatix.labs.qkr.api.response.GetTableCartResponse;
import com.sylatix.labs.qkr.screen.merchant.info.MerchantInfoActivity;
import com.sylatix.labs.qkr.screen.merchant.oa.menu.OAMenuActivity;
import com.sylatix.labs.qkr.screen.web.WebViewActivity;
import com.sylatix.labs.qkr.screen.product.ProductActivity;
import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.api.data.CartItem;
import com.sylatix.labs.qkr.api.response.AddToCartResponse;
import com.sylatix.labs.qkr.api.response.GetRewardSchemesResponse;
import com.sylatix.labs.qkr.dialog.loyalty.LoyaltyDialogFragment;
import com.sylatix.labs.qkr.api.data.Subscription;
import com.sylatix.labs.qkr.api.response.GetSubscriptionsResponse;
import com.sylatix.labs.qkr.api.response.UpdateMarcommOptionsResponse;
import com.sylatix.labs.qkr.screen.merchant.marketing.MarketingCommunicationsActivity;
import com.sylatix.labs.qkr.api.response.GetUserCartResponse;
import com.sylatix.labs.qkr.screen.merchant.landing.MerchantLandingActivity;
import com.sylatix.labs.qkr.screen.merchant.pat.oat.OATMenuActivity;
import com.sylatix.labs.qkr.screen.checkout.CheckoutActivity;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListAdapter;

import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.response.NationalIdConsentResponse;
import com.sylatix.labs.qkr.api.response.UpdateCartItemResponse;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.dialog.EnterAmountDialog;
import com.sylatix.labs.qkr.screen.merchant.consent.NationalIdConsentScreenActivity;
import com.sylatix.labs.qkr.screen.product.imageviewer.ImageViewerActivity;
import com.sylatix.labs.qkr.screen.whatsnew.promotions.MerchantPromoActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 15-21: a merchant's landing page, info, consents, loyalty, collection slot, menu and product. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJobTest {

    @Test
    public void landingStartsATableOnTheChosenCardAndOpensItsMenu() throws Exception {
        // The order of these three setup calls matters: the card must exist before the landing
        // page is built, so that the footer can show it by name.
        Shopper.signedIn();
        Shopper.withCard("Work card");
        Shopper.opened("Harbour");
        MerchantLandingActivity activity = Robolectric.buildActivity(MerchantLandingActivity.class,
                new Intent(RuntimeEnvironment.application, MerchantLandingActivity.class)).setup().get();
        // Idling the main looper lets anything the landing page posted during setup run before the
        // buttons are inspected.
        ShadowLooper.idleMainLooper();

        // All four ways in (table, tab, join and collection) must be offered at once for this
        // merchant.
        for (int id : new int[] {R.id.btnStartTable, R.id.btnStartTab, R.id.btnJoin, R.id.btnCollection}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals("Work card", ((TextView) activity.findViewById(R.id.tvCardName)).getText().toString());
        // The Bus is made before the click, so the awaited GetTableCartResponse follows from this
        // Start table tap.
        Bus bus = new Bus();
        activity.findViewById(R.id.btnStartTable).performClick();
        // The cart id is taken from the server's answer, so the next check does not depend on any
        // fixed id.
        String cartId = bus.await(GetTableCartResponse.class).getCart().getCartId();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OATMenuActivity.class.getName(), next.getComponent().getClassName());
        // Searching the whole extras bundle as text checks that the new cart's id is handed to the
        // menu, whatever key carries it.
        assertTrue(next.getExtras().toString().contains(cartId));
    }

    @Test
    public void infoShowsContactsAndSubscriptionsAndOpensTheWebsite() {
        Shopper.signedIn();
        Shopper.opened("Harbour");
        // The Bus is created before the activity, because its setup already requests the merchant
        // settings that are awaited below.
        Bus bus = new Bus();
        MerchantInfoActivity activity = Robolectric.buildActivity(MerchantInfoActivity.class,
                new Intent(RuntimeEnvironment.application, MerchantInfoActivity.class)).setup().get();
        bus.await(GetMerchantSettingsResponse.class);
        ShadowLooper.idleMainLooper();

        assertEquals("+44 20 7946 0101", ((TextView) activity.findViewById(R.id.merchant_phone)).getText().toString());
        assertEquals("harbour-kitchen.invalid", ((TextView) activity.findViewById(R.id.merchant_website)).getText().toString());
        activity.findViewById(R.id.merchant_website_icon).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        // Screens.laidOut is used before reading rows, since a RecyclerView that has had no layout
        // pass binds no row views to find.
        RecyclerView rows = Screens.laidOut((RecyclerView) activity.findViewById(R.id.subscriptionList));
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row is found by its formatted title, "Harbour Kitchen" filled into the marketing
        // string, so the test breaks if the row's wording changes.
        subscriptionSwitch(rows, activity.getString(R.string.scr_home_subscription_marketing, "Harbour Kitchen")).performClick();
        assertEquals(MarketingCommunicationsActivity.class.getName(), Screens.next(activity).getComponent().getClassName());
    }

    @Test
    public void nationalIdConsentFromTheInfoPageIsKept() {
        Shopper.signedIn();
        Shopper.opened("Liberty");
        Bus bus = new Bus();
        MerchantInfoActivity info = Robolectric.buildActivity(MerchantInfoActivity.class,
                new Intent(RuntimeEnvironment.application, MerchantInfoActivity.class)).setup().get();
        // The settings response must arrive and the looper must idle before the subscription rows
        // exist.
        bus.await(GetMerchantSettingsResponse.class);
        ShadowLooper.idleMainLooper();
        RecyclerView rows = Screens.laidOut((RecyclerView) info.findViewById(R.id.subscriptionList));
        String title = info.getString(R.string.scr_home_subscription_national_id, "Liberty Coffee");
        subscriptionSwitch(rows, title).performClick();

        // The consent screen is built from the intent the info page started, so it gets whatever
        // extras the info page passed.
        NationalIdConsentScreenActivity consent = Robolectric.buildActivity(NationalIdConsentScreenActivity.class,
                Screens.next(info)).setup().get();
        ((TextView) consent.findViewById(R.id.etNationalId)).setText("123-45-6789");
        ((TextView) consent.findViewById(R.id.etNationalIdConfirm)).setText("123-45-6789");
        consent.findViewById(R.id.btnYes).performClick();
        // After a successful consent the subscriptions are fetched again, and that second response
        // is what updates the info page's switch.
        assertNull(bus.await(NationalIdConsentResponse.class).getError());
        bus.await(GetSubscriptionsResponse.class);
        ShadowLooper.idleMainLooper();
        // The list is laid out again because the refresh rebinds rows; a switch found before the
        // refresh could belong to a stale view.
        assertTrue(((android.widget.CompoundButton) subscriptionSwitch(Screens.laidOut(rows), title)).isChecked());
    }

    /** The switch of the info page's subscription row with that title. */
    private static View subscriptionSwitch(RecyclerView rows, String title) {
        // Screens.withText returns null when no row has that title, so the next line fails with a
        // list of the titles that were found.
        TextView row = Screens.withText(rows, title);
        assertTrue(title + " not in " + Screens.texts(rows), row != null);
        // The title view is assumed to sit two levels below the row's root, and the switch is
        // looked up from that root; a change to the row's nesting breaks this lookup.
        return ((View) row.getParent().getParent()).findViewById(R.id.switchSubscription);
    }

    @Test
    public void collectionWithATimeSlotOpensTheMenu() {
        Shopper.signedIn();
        Shopper.opened("Harbour");
        MerchantLandingActivity activity = Robolectric.buildActivity(MerchantLandingActivity.class,
                new Intent(RuntimeEnvironment.application, MerchantLandingActivity.class)).setup().get();
        activity.findViewById(R.id.btnCollection).performClick();
        // After Collection is tapped, View menu must stay disabled until a slot is picked.
        ShadowLooper.idleMainLooper();
        TextView slot = activity.findViewById(R.id.tvSelectTimeSlot);
        assertFalse(activity.findViewById(R.id.btn_view_menu).isEnabled());

        Bus bus = new Bus();
        slot.performClick();
        // Tapping the slot text fetches the merchant's time slots before the choice dialog
        // appears, so the dialog is read only after that response and an idle.
        bus.await(GetOrderAheadTimeSlotsResponse.class);
        ShadowLooper.idleMainLooper();
        AlertDialog slots = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter names = slots.getListView().getAdapter();
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < names.getCount(); i++) {
            String name = names.getItem(i).toString();
            // Each entry must look like "Today - 12:30" or "Tomorrow - 09:15". Because seen.add
            // returns false for a name already in the set, the same check also fails on a
            // duplicate slot.
            assertTrue(name, name.matches("(Today|Tomorrow) - \\d\\d:\\d\\d") && seen.add(name));
        }
        String first = names.getItem(0).toString();
        shadowOf(slots.getListView()).performItemClick(0);
        ShadowLooper.idleMainLooper();
        // The slot field may show only part of the chosen entry; for "Today - 12:30" both "12:30"
        // and the full text pass this suffix check.
        assertTrue(first.endsWith(slot.getText().toString()));
        activity.findViewById(R.id.btn_view_menu).performClick();
        // View menu loads the menu first, and the menu screen is started only once that response
        // has been handled.
        bus.await(GetMenuResponse.class);
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OAMenuActivity.class.getName(), next.getComponent().getClassName());
        OAMenuActivity menu = Robolectric.buildActivity(OAMenuActivity.class, next).setup().get();
        // The menu screen must carry the full chosen entry, day included, through the intent it
        // was started with.
        assertEquals(first, ((TextView) menu.findViewById(R.id.tvCollectionTimeSlot)).getText().toString());
    }

    @Test
    public void menuShowsACategoryTabEachAndAProductOpensItsPage() {
        Shopper.signedIn();
        Shopper.opened("Harbour");
        // Shopper.menuOpened is what puts a menu into the opened merchant; the product tests below
        // read products from it by category and position.
        Shopper.menuOpened();
        OAMenuActivity menu = Robolectric.buildActivity(OAMenuActivity.class,
                new Intent(RuntimeEnvironment.application, OAMenuActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = menu.findViewById(R.id.tablayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(';');
        }
        // Tab titles are joined with ';' so one contains check proves that Mains and Drinks are
        // adjacent and in that order.
        assertTrue(titles.toString(), titles.toString().contains("Mains;Drinks;"));
        RecyclerView products = menu.findViewById(R.id.recyclerView);
        // Without a measure and a layout into a 480 by 1600 box, findViewHolderForAdapterPosition
        // would find no holder and return null.
        products.measure(0, 0);
        products.layout(0, 0, 480, 1600);
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performClick();
        ShadowLooper.idleMainLooper();

        // Tapping a product records it as apiLib's opened product before the product page starts;
        // the first product under Mains is Fish and chips.
        assertEquals("Fish and chips", QkrApplication.apiLib.getOpenedProduct().getProductData().getName());
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void productInTheLargeSizeTwiceGoesIntoTheCart() {
        Shopper.signedIn();
        Shopper.opened("Harbour");
        Shopper.menuOpened();
        // The product page reads the opened product from apiLib, so it has to be set before the
        // activity is built.
        QkrApplication.apiLib.setOpenedProduct(
                QkrApplication.apiLib.getOpenedMerchant().getOpenedMenu().getProductByPosition("Mains", 0));
        // The calling intent is built from a separately set-up OAMenuActivity, which acts only as
        // the caller.
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, ProductActivity.Companion.getCallingIntent(
                Robolectric.setupActivity(OAMenuActivity.class), "M100", "Harbour Kitchen", "G100", "L100")).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Fish and chips", ((TextView) product.findViewById(R.id.tvName)).getText().toString());
        product.findViewById(R.id.imgProduct).performClick();
        assertEquals(ImageViewerActivity.class.getName(), shadowOf(product).getNextStartedActivity().getComponent().getClassName());
        ((Spinner) product.findViewById(R.id.spnVariantDetails)).setSelection(1);
        product.findViewById(R.id.btnQtyPlus).performClick();
        ShadowLooper.idleMainLooper();
        // One tap of the plus button from the starting quantity of 1 gives 2.
        assertEquals("2", ((TextView) product.findViewById(R.id.tvQuantity)).getText().toString());
        ShadowLooper.idleMainLooper();
        Bus bus = new Bus();
        product.findViewById(R.id.btnMain).performClick();
        AddToCartResponse added = bus.await(AddToCartResponse.class);
        assertNull(added.getError());
        // The add response carries only the cart id, so the cart is fetched again to read back
        // what was stored.
        QkrApplication.apiLib.updateUserCart(added.getCartId());
        CartItem item = bus.await(GetUserCartResponse.class).getCart().getCartItems().get(0);

        assertEquals("Fish and chips (Large)", item.getProductName());
        assertEquals("2", item.getQuantity());
        assertEquals("V101", item.getVariant().getId());
        ShadowLooper.idleMainLooper();
        // Once the item is in the cart, the product page finishes.
        assertTrue(product.isFinishing());
    }

    @Test
    public void aCartItemOpensInItsSizeAndKeepsAChange() {
        Shopper.signedIn();
        Shopper.opened("Harbour");
        Shopper.menuOpened();
        ProductData fish = QkrApplication.apiLib.getOpenedMerchant().getOpenedMenu().getProductByPosition("Mains", 0);
        Bus bus = new Bus();
        // The item is added directly with variant index 1 (Large), so the update page must open
        // with Large already selected.
        QkrApplication.apiLib.addToCart(fish, "M100", "G100", "L100", 1, fish.getVariants().get(1), null, null, null, null, null, null, null);
        String cartId = bus.await(AddToCartResponse.class).getCartId();
        // getCartWithId reads the cart that apiLib holds after the add response, giving the item
        // id that the update page is opened for.
        String itemId = QkrApplication.apiLib.getCartWithId(cartId).getCartItems().get(0).getCartItemId();
        ProductActivity page = Robolectric.buildActivity(ProductActivity.class, ProductActivity.Companion.getCallingIntentForUpdate(
                Robolectric.setupActivity(OAMenuActivity.class), itemId, "Harbour Kitchen", false)).setup().get();
        ShadowLooper.idleMainLooper();

        Spinner size = page.findViewById(R.id.spnVariantDetails);
        assertEquals("Large", size.getSelectedItem().toString());
        // Switching to index 0 (Regular) and ticking Mushy peas are the two changes the update
        // must keep.
        size.setSelection(0);
        Screens.withText(page.getWindow().getDecorView(), "Mushy peas").performClick();
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.btnMain).performClick();
        // The update response returns the whole cart. With one item in it, index 0 is the edited
        // item, now Regular and carrying option O101.
        CartItem item = bus.await(UpdateCartItemResponse.class).getCart().getCartItems().get(0);
        assertEquals("Fish and chips (Regular)", item.getProductName());
        assertEquals("O101", item.getSelectedOptionSetList().get(0).getSelectedOptionList().get(0).getId());
    }

    @Test
    public void aGiftOfTheUsersOwnAmountGoesIntoTheCart() {
        Shopper.signedIn();
        Shopper.opened("Harbour");
        Shopper.menuOpened();
        QkrApplication.apiLib.setOpenedProduct(
                QkrApplication.apiLib.getOpenedMerchant().getOpenedMenu().getProductByPosition("Drinks", 2));
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, ProductActivity.Companion.getCallingIntent(
                Robolectric.setupActivity(OAMenuActivity.class), "M100", "Harbour Kitchen", "G101", "L100")).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Gift amount", ((TextView) product.findViewById(R.id.tvName)).getText().toString());

        Screens.withText(product.getWindow().getDecorView(), product.getString(R.string.enter_amount)).performClick();
        ShadowLooper.idleMainLooper();
        // The amount dialog is found by its fragment tag once the idle has let the fragment
        // transaction complete.
        EnterAmountDialog amount = (EnterAmountDialog) product.getSupportFragmentManager().findFragmentByTag("EnterAmountDialog");
        amount.getEtAmount().setText("25.00");
        ((android.app.AlertDialog) amount.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Bus bus = new Bus();
        product.findViewById(R.id.btnMain).performClick();
        AddToCartResponse added = bus.await(AddToCartResponse.class);
        // Asserting on the error text, rather than on the error object, makes a failure show the
        // server's message.
        assertNull(added.getError() == null ? null : added.getError().getErrorText());
    }
    @Test
    public void marketingConsentYesSubscribesTheUserAtTheMerchant() {
        Shopper.signedIn();
        Shopper.opened("Harbour");
        Bus bus = new Bus();
        MarketingCommunicationsActivity consent = Robolectric.buildActivity(MarketingCommunicationsActivity.class,
                new Intent(RuntimeEnvironment.application, MarketingCommunicationsActivity.class)).setup().get();
        bus.await(GetMerchantSettingsResponse.class);
        ShadowLooper.idleMainLooper();
        // The header puts the merchant's display name, taken from the settings response, into the
        // consent title.
        assertEquals("News and offers from Harbour Kitchen",
                ((TextView) consent.findViewById(R.id.tvHeader)).getText().toString());
        TextView promotion = Screens.withText(consent.findViewById(R.id.secFooter), "Every Tuesday, mains are two for one.");
        View behind = promotion;
        while (behind.getParent() instanceof View && !(behind.getBackground() instanceof ColorDrawable)) behind = (View) behind.getParent();
        // When no ancestor has a solid color, white is assumed, because that is the window
        // background this check guards against.
        int background = behind.getBackground() instanceof ColorDrawable ? ((ColorDrawable) behind.getBackground()).getColor() : Color.WHITE;
        // Luminance runs from 0 to 1, so black text on white differs by 1 and passes, while white
        // text on white differs by 0 and fails.
        assertTrue("white on white", Math.abs(Color.luminance(promotion.getCurrentTextColor()) - Color.luminance(background)) > 0.4f);

        consent.findViewById(R.id.btnYes).performClick();
        bus.await(UpdateMarcommOptionsResponse.class);
        // Yes both sends the marketing options and finishes the consent screen.
        assertTrue(consent.isFinishing());
        // The subscriptions are fetched again on their own so that the check reads the server's
        // state, not what the screen showed.
        QkrApplication.apiLib.getSubscriptions("M100");
        for (Subscription subscription : bus.await(GetSubscriptionsResponse.class).getSubscriptions()) {
            // isSubscribed returns a String, so the comparison is with "true", not with a boolean.
            assertEquals("true", subscription.isSubscribed());
        }
    }

    @Test
    public void aNewUserIsOfferedTheMerchantsPromotionsAndYesOpensTheConsent() {
        Shopper.signedIn();
        // The false argument opens the merchant for a user who has not yet been offered its
        // promotions, so the landing page offers them.
        Shopper.opened("Harbour", false);
        MerchantLandingActivity landing = Robolectric.buildActivity(MerchantLandingActivity.class,
                new Intent(RuntimeEnvironment.application, MerchantLandingActivity.class)).setup().get();
        Intent offer = Screens.next(landing);
        assertEquals(MerchantPromoActivity.class.getName(), offer.getComponent().getClassName());

        MerchantPromoActivity promo = Robolectric.buildActivity(MerchantPromoActivity.class, offer).setup().get();
        promo.findViewById(R.id.btnPromoYes).performClick();
        // The promo screen's result code is handed back to the landing page, so the landing page
        // acts as if the promo screen had returned.
        shadowOf(landing).receiveResult(offer, shadowOf(promo).getResultCode(), null);
        assertEquals(MarketingCommunicationsActivity.class.getName(), Screens.next(landing).getComponent().getClassName());
    }

    @Test
    public void loyaltyFromTheMenuShowsTheMerchantsScheme() {
        Shopper.signedIn();
        Shopper.opened("Harbour");
        Shopper.menuOpened();
        OAMenuActivity menu = Robolectric.buildActivity(OAMenuActivity.class,
                new Intent(RuntimeEnvironment.application, OAMenuActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        Bus bus = new Bus();

        assertTrue(shadowOf(menu).clickMenuItem(0x4d02));
        bus.await(GetRewardSchemesResponse.class);
        ShadowLooper.idleMainLooper();

        // The loyalty dialog is a fragment with no fixed tag, so it is found by its type among the
        // menu's fragments.
        Fragment loyalty = menu.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoyaltyDialogFragment).findFirst().get();
        Screens.laidOut(loyalty.getView());
        assertEquals("HK Rewards", ((TextView) loyalty.getView().findViewById(R.id.tvName)).getText().toString());
        String[] points = ((TextView) loyalty.getView().findViewById(R.id.tvPoints)).getText().toString().split("/");
        // For points "30/100" on a 400 pixel track, the filled part should be 120 pixels. The
        // tolerance of 1 absorbs integer rounding, for example 400*1/3 = 133.
        assertEquals(loyalty.getView().findViewById(R.id.viewProgress).getWidth() * Integer.parseInt(points[0]) / Integer.parseInt(points[1]),
                loyalty.getView().findViewById(R.id.viewProgressPoints).getWidth(), 1);
        // The remaining part must be as tall as the track, or the bar would look broken.
        assertEquals(loyalty.getView().findViewById(R.id.viewProgress).getHeight(), loyalty.getView().findViewById(R.id.viewProgressRemaining).getHeight());
    }

    /** Fish and chips in the cart, the checkout bar tapped: the checkout refreshing the cart makes the menu behind it open no second checkout. */
    @Test
    public void theMenuBehindTheCheckoutOpensNoSecondCheckout() {
        Shopper.signedIn();
        Shopper.opened("Harbour");
        Shopper.menuOpened();
        ProductData fish = QkrApplication.apiLib.getOpenedMerchant().getOpenedMenu().getProductByPosition("Mains", 0);
        Bus bus = new Bus();
        QkrApplication.apiLib.addToCart(fish, "M100", "G100", "L100", 1, fish.getVariants().get(0), null, null, null, null, null, null, null);
        // The menu is built only after the cart update, so it opens with Fish and chips in the
        // cart and its checkout bar shown.
        bus.await(CartUpdatedEvent.class);
        ActivityController<OAMenuActivity> controller = Robolectric.buildActivity(OAMenuActivity.class,
                new Intent(RuntimeEnvironment.application, OAMenuActivity.class)).setup();
        OAMenuActivity menu = controller.get();
        ShadowLooper.idleMainLooper();

        menu.findViewById(R.id.checkout_button).performClick();
        Intent checkout = Screens.next(menu);
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        // Pausing and stopping the menu puts it in the state it would be in behind the checkout
        // before the checkout loads the cart.
        controller.pause().stop();
        bus = new Bus();
        Robolectric.buildActivity(CheckoutActivity.class, checkout).setup();
        // Loading the user's cart in the checkout is what would make the paused menu react if it
        // still handled cart updates.
        bus.await(GetUserCartResponse.class);
        ShadowLooper.idleMainLooper();
        // Any further intent from the menu after the checkout intent taken above would be a second
        // checkout.
        assertNull("the paused menu opened a second checkout", shadowOf(menu).getNextStartedActivity());
    }
}
