/*
 * Shows a merchant's ordering menu as tabbed pages and hands its logic to an OAMenuPresenter built
 * in onCreate. The presenter drives the screen through the OAMenuContract.View methods: toolbar
 * and menu setup, the checkout bar and total, the chosen collection time slot, the favourites tab,
 * and snackbar messages. Each lifecycle callback runs the superclass first, then forwards to the
 * presenter. Checkout clicks and favourites results go back through the listener stored by
 * setUserActionsListener, so that listener has to be set before either can arrive. Callers open
 * the screen with getCallingIntent, which can carry a product name that getProductName reads back.
 */
package com.sylatix.labs.qkr.screen.merchant.oa.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.OACategoryModel;
import com.sylatix.labs.qkr.common.model.TimeSlotModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.screen.merchant.adapter.MenuPagerAdapter;
import com.sylatix.labs.qkr.screen.merchant.favourites.MenuFavoritesContract;
import com.sylatix.labs.qkr.screen.merchant.favourites.MenuFavoritesHandler;
import com.sylatix.labs.qkr.screen.merchant.header.MerchantHeadedWithMarcommsActivity;
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.util.Navigator;

import java.util.List;

import kotlin.text.StringsKt;

public final class OAMenuActivity extends MerchantHeadedWithMarcommsActivity implements
        OAMenuContract.View {

    /**
     * Request code for the favourites add/remove screen; onActivityResult acts only when this code
     * arrives together with the 901 result code.
     */
    private static final int ADD_REMOVE_PRODUCT_FAV_ACTIVITY_CODE = 101;

    /**
     * Result code that must accompany the request code above for a favourites change to be
     * handled.
     */
    private static final int ADD_REMOVE_PRODUCT_FAV_RESULT_CODE = 901;


    // activity views
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @BindView(R.id.lay_checkout)
    public View layCheckout;

    /**
     * Prefix shown before a time slot whose isToday() is true.
     */
    @BindString(R.string.today_label)
    public String todayLabel;

    /**
     * Prefix shown before any time slot whose isToday() is false.
     */
    @BindString(R.string.tomorrow_label)
    public String tomorrowLabel;

    /**
     * Container the product-added tooltip snackbar is shown in.
     */
    @BindView(R.id.snackBarToolTip)
    public ViewGroup snackBarToolTipHolder;

    @BindView(R.id.tv_total)
    public TextView tvTotal;

    /**
     * Reused as the custom view of tab 0 when the adapter has a favourites tab; its image switches
     * between the active and inactive drawables as that tab is selected or left.
     */
    @BindView(R.id.iv_favorites)
    public ImageView favoritesIcon;

    /**
     * This row, the checkout divider and the bottom spacer are only changed by
     * showUserSelectedTimeSlot.
     */
    @BindView(R.id.ll_collection_time_slot)
    public LinearLayout llCollectionTimeSlot;

    @BindView(R.id.divider_checkout)
    public View checkoutDivider;

    @BindView(R.id.space_divider)
    public View bottomSpaceDivider;

    @BindView(R.id.tv_collection_time_slot)
    public TextView tvCollectionTimeSlot;

    /**
     * Single static instance holding the intent builders; the private constructor keeps it the
     * only one.
     */
    public static final Companion Companion = new Companion();

    /** The companion's intents, as Kotlin callers ask for them (OAMenuActivity.getCallingIntent). */
    public static Intent getCallingIntent(Activity activity) {
        return Companion.getCallingIntent(activity);
    }

    /**
     * Same as the plain builder, but the returned intent also carries the product name.
     */
    public static Intent getCallingIntent(Activity activity, String productName) {
        return Companion.getCallingIntent(activity, productName);
    }

    public static final class Companion {

        private Companion() {
        }

        public final Intent getCallingIntent(Activity activity) {
            return new Intent(activity, OAMenuActivity.class);
        }

        public final Intent getCallingIntent(Activity activity, String productName) {

            // Targets this activity explicitly; no flags or action are set.
            Intent intent = new Intent(activity, OAMenuActivity.class);

            // Stored under the shared product-name key that getProductName reads; a null name is
            // still put as an extra.
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_PRODUCT_NAME(), productName);
            return intent;
        }
    }


    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Created in onCreate and used by every later lifecycle callback.
     */
    private OAMenuPresenter presenter;
    /**
     * Null until setUpMenu runs; the tab listener reads it to check for the favourites tab.
     */
    private MenuPagerAdapter pageAdapter;
    /**
     * Null until setUpMenu runs, which is why the favourites add/remove methods check it first.
     */
    private MenuFavoritesContract menuFavoritesHandler;
    /**
     * Set by setUserActionsListener; checkout clicks and favourites results both call into it.
     */
    private OAMenuContract.UserActionsListener actionsListener;

    /**
     * Plain accessors for the bound views and labels; a setter replaces only the field reference,
     * not the view on screen.
     */
    public final Toolbar getToolbar() {
        return toolbar;
    }

    public final void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public final ViewPager getViewPager() {
        return viewPager;
    }

    public final void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public final TabLayout getTabLayout() {
        return tabLayout;
    }

    public final void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public final View getLayCheckout() {
        return layCheckout;
    }

    public final void setLayCheckout(View layCheckout) {
        this.layCheckout = layCheckout;
    }

    public final ViewGroup getSnackBarToolTipHolder() {
        return snackBarToolTipHolder;
    }

    public final void setSnackBarToolTipHolder(ViewGroup snackBarToolTipHolder) {
        this.snackBarToolTipHolder = snackBarToolTipHolder;
    }

    public final TextView getTvTotal() {
        return tvTotal;
    }

    public final void setTvTotal(TextView tvTotal) {
        this.tvTotal = tvTotal;
    }

    public final ImageView getFavoritesIcon() {
        return favoritesIcon;
    }

    public final void setFavoritesIcon(ImageView favoritesIcon) {
        this.favoritesIcon = favoritesIcon;
    }

    public final LinearLayout getLlCollectionTimeSlot() {
        return llCollectionTimeSlot;
    }

    public final void setLlCollectionTimeSlot(LinearLayout llCollectionTimeSlot) {
        this.llCollectionTimeSlot = llCollectionTimeSlot;
    }

    public final View getCheckoutDivider() {
        return checkoutDivider;
    }

    public final void setCheckoutDivider(View checkoutDivider) {
        this.checkoutDivider = checkoutDivider;
    }

    public final View getBottomSpaceDivider() {
        return bottomSpaceDivider;
    }

    public final void setBottomSpaceDivider(View bottomSpaceDivider) {
        this.bottomSpaceDivider = bottomSpaceDivider;
    }

    public final TextView getTvCollectionTimeSlot() {
        return tvCollectionTimeSlot;
    }

    public final void setTvCollectionTimeSlot(TextView tvCollectionTimeSlot) {
        this.tvCollectionTimeSlot = tvCollectionTimeSlot;
    }

    public final String getTodayLabel() {
        return todayLabel;
    }

    public final void setTodayLabel(String todayLabel) {
        this.todayLabel = todayLabel;
    }

    public final String getTomorrowLabel() {
        return tomorrowLabel;
    }

    public final void setTomorrowLabel(String tomorrowLabel) {
        this.tomorrowLabel = tomorrowLabel;
    }

    @Override
    protected int getMainViewId() {
        return R.id.coordinatorLayout;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_oa_menu;
    }

    @Override
    public String getProductName() {
        // Returns null when the intent has no extras or lacks the product-name extra.
        if (getIntent() != null && getIntent().getExtras() != null) {
            return getIntent().getExtras().getString(Constants.INSTANCE.getINTENT_EXTRA_PRODUCT_NAME());
        }
        return null;
    }

    @Override
    protected int getBottomSheetLayoutId() {
        return R.id.bottomsheet;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built after super.onCreate and its onCreate is called at once, so it
        // exists before any of the lifecycle forwards below.
        presenter = new OAMenuPresenter(QkrApplication.Companion.getApiLib(), this);
        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void setupToolbar() {

        // The toolbar must be installed first so getSupportActionBar returns a bar backed by it;
        // the title is hidden while the up arrow is shown.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public void setUpMenu(List<OACategoryModel> OACategoryModelList) {
        pageAdapter = new MenuPagerAdapter(getSupportFragmentManager(),
                OACategoryModelList, true, false, false);

        // The handler shares the pager, tabs and adapter, so later favourites-tab changes act on
        // this same menu.
        menuFavoritesHandler = new MenuFavoritesHandler(viewPager, tabLayout, pageAdapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only position 0, and only when the adapter reports a favourites tab, gets the
                // icon; selecting it shows the active drawable, and every other tab keeps its
                // normal view.
                if (tab.getPosition() == 0 && pageAdapter.hasFavouritesTab()) {
                    favoritesIcon.setImageResource(R.drawable.ic_favourite_tab);
                    tab.setCustomView(favoritesIcon);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Leaving tab 0 swaps in the inactive drawable; the same icon view is set again as
                // the tab's custom view.
                if (tab.getPosition() == 0 && pageAdapter.hasFavouritesTab()) {
                    favoritesIcon.setImageResource(R.drawable.ic_favourite_tab_inactive);
                    tab.setCustomView(favoritesIcon);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //Nothing to do
            }
        });


    }

    @Override
    public void hideCheckoutButton() {
        layCheckout.setVisibility(View.GONE);
    }


    @Override
    public void showCheckoutButton() {
        // isShown also reflects ancestor visibility, so visibility is set only when the bar is not
        // already on screen.
        if (!layCheckout.isShown()) {
            layCheckout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateCheckout(int totalItems, String totalPrice) {
        // Only the price string is shown; the item count is not displayed here.
        tvTotal.setText(totalPrice);
    }

    @Override
    public void showProductAddedMessage(int quantity) {


        // The quantity both picks the plural form and fills its placeholder, so 1 gives the
        // singular text and 3 the plural with "3".
        SnackbarUtils.INSTANCE.showToolTipSnackBar(snackBarToolTipHolder,
                getResources().getQuantityString(R.plurals.oa_product_item_added, quantity, quantity));


    }

    @Override
    public void navigateToCheckoutPage(String cartId) {
        Navigator.INSTANCE.navigateToCheckout(this, cartId);
        // The slide-up transition must be applied right after the checkout screen is started to
        // take effect for that launch.
        overridePendingTransition(R.anim.slide_up,R.anim.no_change);
    }

    @Override
    public void setUserActionsListener(OAMenuContract.UserActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    @Override
    public MerchantWithMarcommsContract.UserActionsListener getActionsListener() {
        // The stored listener must also implement the marcomms listener type, or this cast throws
        // ClassCastException.
        return (MerchantWithMarcommsContract.UserActionsListener) this.actionsListener;
    }

    @OnClick(R.id.btn_checkout)
    public final void onCheckoutClicked(){
        // Relies on setUserActionsListener having run before the button can be pressed.
        this.actionsListener.onCheckoutClicked();
    }

    @Override
    public void addfavoritesTab(){
        // Does nothing if the menu has not been set up yet.
        if (menuFavoritesHandler != null){
            menuFavoritesHandler.addfavoritesTab();
        }
    }

    @Override
    public void removeFavoritesTab(){
        // Same guard: before setUpMenu there is no tab to remove.
        if (menuFavoritesHandler != null){
            menuFavoritesHandler.removeFavoritesTab();
        }
    }




    @Override
    public void showUserSelectedTimeSlot(TimeSlotModel timeSlot) {

        // Showing the time-slot row hides the checkout divider and reveals the bottom spacer in
        // its place.
        llCollectionTimeSlot.setVisibility(View.VISIBLE);
        checkoutDivider.setVisibility(View.GONE);
        bottomSpaceDivider.setVisibility(View.VISIBLE);

        // With isToday() true and display name "12:00", the text becomes the today label, " - ",
        // then "12:00".
        tvCollectionTimeSlot.setText(String.format("%s - %s",
                timeSlot.isToday() ? todayLabel : tomorrowLabel, timeSlot.getDisplayName()));

    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Error and tooltip snackbars are both anchored to the toolbar and shown at the top.
        SnackbarUtils.INSTANCE.showTopErrorSnackbar(toolbar,errorMessage);
    }

    @Override
    public void showTooltip(String message) {
        SnackbarUtils.INSTANCE.showTopTooltipSnackBar(toolbar,message);
    }

    @Override
    public String getProductMessage() {
        return getString(R.string.now_available);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass; any other result is left to the superclass.
        if (data != null && requestCode == ADD_REMOVE_PRODUCT_FAV_ACTIVITY_CODE && resultCode == ADD_REMOVE_PRODUCT_FAV_RESULT_CODE) {
            String actionToBePerformed = data.getAction();
            // A matching result without an action throws instead of being ignored.
            if (actionToBePerformed == null) {
                throw new NullPointerException();
            }

            // The action is matched against the two names with case ignored, so
            // "ACTION_ADD_FAVOURITES" also matches; either one triggers the same favourites
            // refresh, and any other action does nothing.
            if (StringsKt.equals("action_add_favourites", actionToBePerformed, true) ||
                    StringsKt.equals("action_remove_favourites", actionToBePerformed, true)) {
                actionsListener.updateUserMenuFavorites();

            }
        }

    }


}
