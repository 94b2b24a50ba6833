/*
 * Drives the coupon, offer and credit screens in Robolectric for a signed-in shopper, each test
 * first making its coupon and cart through the app's API library. Screens are built one after
 * another from the intent the previous screen started. Each request is followed by awaiting its
 * answer type on a Bus built beforehand. Results are checked on the server's copy of the cart,
 * fetched again by serverCart, or on the screen and dialog where the flow ends.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sylatix.labs.qkr.jobs.Screens.laidOut;
import static com.sylatix.labs.qkr.jobs.Screens.texts;
import static com.sylatix.labs.qkr.jobs.Screens.withText;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.Coupon;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.response.AddToCartResponse;
import com.sylatix.labs.qkr.api.response.GetCartCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.api.response.GetCouponResponse;
import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.api.response.GetUserCartResponse;
import com.sylatix.labs.qkr.api.response.GetUserCouponDetailsResponse;
import com.sylatix.labs.qkr.api.response.SaveCouponResponse;
import com.sylatix.labs.qkr.api.response.SetCreditsForCartResponse;
import com.sylatix.labs.qkr.api.response.UseCouponBundleResponse;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;
import com.sylatix.labs.qkr.screen.coupon.list.CouponListActivity;
import com.sylatix.labs.qkr.screen.coupon.use.UseCouponActivity;
import com.sylatix.labs.qkr.screen.coupon.use.prodsel.CouponProductSelActivity;
import com.sylatix.labs.qkr.screen.credit.AvailableCreditsActivity;
import com.sylatix.labs.qkr.screen.merchant.oa.menu.OAMenuActivity;
import com.sylatix.labs.qkr.screen.product.ProductActivity;
import com.sylatix.labs.qkr.api.response.GetCouponsResponse;
import com.sylatix.labs.qkr.api.response.RemoveCouponFromCartBundleResponse;
import com.sylatix.labs.qkr.screen.coupon.singleview.SingleCouponActivity;
import com.sylatix.labs.qkr.screen.checkout.CheckoutActivity;
import com.sylatix.labs.qkr.screen.home.HomeActivity;
import com.sylatix.labs.qkr.screen.wallet.myoffers.MyOffersActivity;
import com.sylatix.labs.qkr.util.Navigator;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 39-42: using an offer later, redeeming a coupon, picking coupons for the cart, applying credits to it. */
@RunWith(RobolectricTestRunner.class)
public class CouponCreditJobTest {
    /**
     * A plain activity that only serves as the context Navigator starts screens from;
     * shadowOf(host) hands back the intent it started.
     */
    private FragmentActivity host;

    @Before
    public void signIn() {
        Shopper.signedIn();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void job42_theWelcomeCreditTickedIsAppliedToTheCart() {
        // Four of P102 at the seeded restaurant give the credit screen a cart to apply credit to.
        String cartId = cart("P102", "G101", 4);
        // Built before navigating, because the credit screen asks for the cart's credit summary as
        // it opens.
        Bus bus = new Bus();
        Navigator.INSTANCE.navigateToAvailableCredits(host, cartId);
        AvailableCreditsActivity screen = Robolectric.buildActivity(AvailableCreditsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        bus.await(GetCartCreditSummaryForUserResponse.class);
        RecyclerView list = laidOut(screen.findViewById(R.id.recyclerview));
        assertTrue(texts(list).toString(), texts(list).contains("Welcome credit"));

        // findViewById returns the first match, so this ticks the first credit row; the looper
        // then runs so the tick is handled before Apply.
        list.findViewById(R.id.ivNotSelected).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_apply).performClick();
        bus.await(SetCreditsForCartResponse.class);
        ShadowLooper.idleMainLooper();

        // Once the credits are set, the screen finishes itself and the server's cart shows the
        // credit applied.
        assertTrue(screen.isFinishing());
        assertEquals("300", serverCart(cartId).getUserCreditApplied());
    }

    @Test
    public void job40_aCoffeeOfferUsedInTheChosenSizeIsInTheCartAndTheMenuOpens() {
        // Saves offer CO101; the returned id is the user's copy, which the coupon calls below
        // take.
        String couponId = saved("CO101");
        Bus bus = new Bus();
        QkrApplication.apiLib.getCoupon(couponId);
        // The coupon and then its user details are fetched and set on the library's opened coupon.
        // This happens before the use screen is started, since the navigation call is given
        // nothing but host.
        QkrApplication.apiLib.setOpenedCoupon(bus.await(GetCouponResponse.class).getCoupon());
        QkrApplication.apiLib.getUserCouponDetails(couponId, null);
        QkrApplication.apiLib.getOpenedCoupon().setUserCouponDetails(bus.await(GetUserCouponDetailsResponse.class).getUserCouponDetails());
        Navigator.INSTANCE.navigateToUseCouponFromOffers(host);
        // The controller is kept so the screen can be paused and resumed after the product screen
        // closes.
        ActivityController<UseCouponActivity> controller = Robolectric.buildActivity(UseCouponActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        UseCouponActivity use = controller.get();
        assertEquals("Liberty Coffee Midtown", ((TextView) use.findViewById(R.id.tvLocation)).getText().toString());

        // Tapping the item starts the product picker, and its first product opens the product
        // screen.
        use.findViewById(R.id.tvItem).performClick();
        CouponProductSelActivity pick = Robolectric.buildActivity(CouponProductSelActivity.class,
                shadowOf(use).getNextStartedActivity()).setup().get();
        ((ViewGroup) pick.findViewById(R.id.productsView)).getChildAt(0).performClick();
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        ((Spinner) product.findViewById(R.id.spnVariantDetails)).setSelection(1);
        // Selection 1 picks the second size; idling lets the screen redraw its options before Oat
        // is clicked.
        ShadowLooper.idleMainLooper();
        withText(product.getWindow().getDecorView(), "Oat").performClick();
        // The main button adds the configured coffee and finishes the product screen.
        product.findViewById(R.id.btnMain).performClick();
        assertTrue(product.isFinishing());
        ShadowLooper.idleMainLooper();
        // Pausing and resuming makes the use screen show the chosen product and its prices.
        controller.pause().resume();
        assertEquals("$5.85", ((TextView) use.findViewById(R.id.tvItemAmount)).getText().toString());
        // The discounted price is the full price less the offer: 5.85 - 2.00 = 3.85.
        assertEquals("$3.85", ((TextView) use.findViewById(R.id.tvItemAmountDiscount)).getText().toString());
        use.findViewById(R.id.btnUseNow).performClick();
        // Using the offer puts the coupon and the product in a cart and answers with that cart's
        // id.
        String cartId = bus.await(UseCouponBundleResponse.class).getCartId();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog fetches the menu, after which the use screen starts the ordering
        // menu.
        bus.await(GetMenuResponse.class);
        ShadowLooper.idleMainLooper();

        assertEquals(OAMenuActivity.class.getName(), shadowOf(use).getNextStartedActivity().getComponent().getClassName());
        // The server's cart holds the chosen size, the coupon, and the tax worked out after the
        // discount.
        Cart cart = serverCart(cartId);
        assertEquals("Latte (Large)", cart.getCartItems().get(0).getProductName());
        assertEquals("2 off any coffee", cart.getAppliedCoupons().get(0).getName());
        assertEquals("34", cart.getCartTotalTax()); // 8.875% of $3.85, after the coupon
    }

    @Test
    public void job41_anOfferPickedFromTheCartsListIsAppliedToTheCart() {
        saved("CO100");
        // The saved offer CO100 and a cart of four P102 make checkout show one offer available.
        String cartId = cart("P102", "G101", 4);
        Navigator.INSTANCE.navigateToCheckout(host, cartId);
        Bus bus = new Bus();
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Checkout asks for the cart when it opens, so its rows are read only after that answer
        // and a looper run.
        bus.await(GetUserCartResponse.class);
        ShadowLooper.idleMainLooper();
        ((View) withText(laidOut(checkout.findViewById(R.id.recyclerview)), "You have 1 offers available").getParent()).performClick();
        // The clicked offers row is the parent of the found text, and clicking it starts the
        // coupon list.
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class,
                shadowOf(checkout).getNextStartedActivity()).setup().get();
        // Laying out the pager makes its first page, the saved offer, exist.
        View page = laidOut(list.findViewById(R.id.coupon_list_pager));
        assertEquals("10% off at Harbour Kitchen", ((TextView) page.findViewById(R.id.coupon_name)).getText().toString());

        page.findViewById(R.id.coupon_main_button).performClick();
        // The main button fetches the user's details for the coupon. The list then starts the use
        // screen and finishes.
        bus.await(GetUserCouponDetailsResponse.class);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertTrue(list.isFinishing());
        UseCouponActivity use = Robolectric.buildActivity(UseCouponActivity.class, next).setup().get();
        use.findViewById(R.id.btnUseNow).performClick();
        bus.await(UseCouponBundleResponse.class);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // After the dialog is confirmed the use screen finishes, and the server's cart holds the
        // coupon.
        assertTrue(use.isFinishing());
        List<Coupon> applied = serverCart(cartId).getAppliedCoupons();
        assertEquals("10% off at Harbour Kitchen", applied.get(0).getName());
    }

    @Test
    public void job39_anOfferInUseOpenedFromTheSavedOnesIsTakenOffItsCartToUseLater() {
        String couponId = saved("CO100");
        String cartId = cart("P102", "G101", 4);
        Bus bus = new Bus();
        // The coupon is put on the cart directly with M100 and L100, so the offer starts out in
        // use.
        QkrApplication.apiLib.useCartLevelCoupon(couponId, null, "M100", "L100");
        assertNull(bus.await(UseCouponBundleResponse.class).getError());
        // The coupons are loaded and awaited before the offers screen is opened.
        QkrApplication.apiLib.loadCoupons();
        bus.await(GetCouponsResponse.class);
        MyOffersActivity offers = Robolectric.buildActivity(MyOffersActivity.class, new Intent(host, MyOffersActivity.class)).setup().get();
        ((RecyclerView) laidOut(offers.findViewById(R.id.rvOffers))).getChildAt(0).performClick();
        // Tapping the first offer row fetches that coupon before the single-coupon screen is
        // started.
        bus.await(GetCouponResponse.class);
        SingleCouponActivity screen = Robolectric.buildActivity(SingleCouponActivity.class, Screens.next(offers)).setup().get();
        ShadowLooper.idleMainLooper();
        TextView main = screen.findViewById(R.id.coupon_main_button);
        // While the coupon sits in a cart, the main button offers to stop using it now rather than
        // to use it.
        assertEquals(screen.getString(R.string.scr_misc_coupon_do_not_use_now), main.getText().toString());

        main.performClick();
        // The click takes the coupon off its cart; the server's cart then has no coupon, shown
        // either as null or as an empty list.
        assertNull(bus.await(RemoveCouponFromCartBundleResponse.class).getError());
        List<Coupon> applied = serverCart(cartId).getAppliedCoupons();
        assertTrue(applied == null || applied.isEmpty());
    }

    @Test
    public void job39_anOfferOpenedFromTheHomeOffersTabIsUsedNowOnACartMeetingItsMinimumSpend() {
        saved("CO100");
        // Two of P103 make the cart the offer is then used on.
        cart("P103", "G101", 2);
        Bus bus = new Bus();
        // Home is built from its own calling intent, and selecting tab 1 loads the coupons awaited
        // next.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.getCallingIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        bus.await(GetCouponsResponse.class);
        ShadowLooper.idleMainLooper();
        // The my-offers entry in the rewards list starts the offers screen.
        laidOut(home.findViewById(R.id.rvRewards)).findViewById(R.id.my_offers_item).performClick();
        MyOffersActivity offers = Robolectric.buildActivity(MyOffersActivity.class, Screens.next(home)).setup().get();
        ((RecyclerView) laidOut(offers.findViewById(R.id.rvOffers))).getChildAt(0).performClick();
        bus.await(GetCouponResponse.class);
        SingleCouponActivity offer = Robolectric.buildActivity(SingleCouponActivity.class, Screens.next(offers)).setup().get();
        // The offer's main button fetches the user coupon details before the use screen is
        // started.
        offer.findViewById(R.id.coupon_main_button).performClick();
        bus.await(GetUserCouponDetailsResponse.class);
        UseCouponActivity use = Robolectric.buildActivity(UseCouponActivity.class, Screens.next(offer)).setup().get();
        use.findViewById(R.id.btnUseNow).performClick();
        bus.await(UseCouponBundleResponse.class);
        ShadowLooper.idleMainLooper();

        // After the coupon is used, the latest dialog's message, read through the framework's
        // message id, must be the claimed text.
        TextView said = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(use.getString(R.string.core_coupon_claimed), said.getText().toString());
    }

    /** The offer saved by the user; returns the user's coupon id. */
    private static String saved(String couponOriginatorId) {
        Bus bus = new Bus();
        QkrApplication.apiLib.saveCoupon(couponOriginatorId);
        // getClippedCouponId is the id of the user's saved copy, not the originator id passed in.
        return bus.await(SaveCouponResponse.class).getClippedCouponId();
    }

    /** Items put in the user's cart at the seeded restaurant as the product screen does; returns the cart id. */
    private static String cart(String productId, String groupId, int quantity) {
        ProductData product = new ProductData();
        product.setProductId(productId);
        Bus bus = new Bus();
        // Only the product, quantity, merchant M100 and group are set, everything else null; the
        // cart id comes from the answer.
        QkrApplication.apiLib.addToCart(product, "M100", groupId, null, quantity, null, null, null, null, null, null, null, null);
        String cartId = bus.await(AddToCartResponse.class).getCartId();
        // Returns only after the cart-updated event, so later steps see the library's cart as
        // updated.
        bus.await(CartUpdatedEvent.class);
        return cartId;
    }

    private static Cart serverCart(String cartId) {
        Bus bus = new Bus();
        // Asks the server for the cart again, so checks read the server's state rather than a
        // screen's.
        QkrApplication.apiLib.updateUserCart(cartId);
        return bus.await(GetUserCartResponse.class).getCart();
    }
}
