/*
 * Declares the two sides of the saved offers screen. UserActionsListener carries pulls and taps to
 * the presenter, and View lets the presenter fill the list, switch states and navigate. The view
 * must receive its listener through setUserActionsListener before any action can reach the
 * presenter.
 */
package com.sylatix.labs.qkr.screen.wallet.myoffers;

import com.sylatix.labs.qkr.common.model.CouponModel;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.List;

/**
 * Contract between the saved offers screen and its presenter: the saved coupons are listed, a
 * pull refreshes them, and a tap opens one.
 */
public interface MyOffersContract {

    interface UserActionsListener {
        void onSavedOfferClicked(CouponModel model);

        void onRefresh();
    }

    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        /**
         * In MyOffersActivity repeated calls are harmless, because the adapter is attached only
         * once.
         */
        void setupRecyclerView();

        void showProgress();

        void showCoupons(List<CouponModel> coupons);

        void showNoCoupons();

        /**
         * Spinner control for refreshes that the user did not start with a pull.
         */
        void setRefreshing(boolean refreshing);

        void showErrorSnackBar(String msg);

        void showFailedToOpenCouponError();

        /**
         * The scanned flag is passed on unchanged to the single coupon page.
         */
        void navigateToSingleCouponPage(CouponModel couponModel, boolean scanned);
    }
}
