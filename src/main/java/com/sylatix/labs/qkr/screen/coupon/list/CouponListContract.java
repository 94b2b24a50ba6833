/*
 * Connects the cart's coupon list to its presenter. The presenter gives the view the cart's
 * coupons and cart id for its pager, and the add action opens code entry for the same cart.
 */
package com.sylatix.labs.qkr.screen.coupon.list;

import com.sylatix.labs.qkr.common.model.CouponModel;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.List;

/**
 * Contract between the cart's coupon list and its presenter: the coupons of the cart are shown
 * one per page, and a new one can be added by code.
 */
public interface CouponListContract {

    interface UserActionsListener {
        void onAddCouponPressed();
    }

    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void setUpViewPager(List<CouponModel> couponModelList, String cartId);

        void navigateToAddCouponPage(String cartId);

        void closeScreen();

        /**
         * Forwards the two default methods to Presenter.View's default implementations, so Java
         * code can call them for this View.
         */
        final class DefaultImpls {
            public static void dismissProgress(View view) {
                Presenter.View.DefaultImpls.dismissProgress(view);
            }

            public static void showLoginDialog(View view, String username) {
                Presenter.View.DefaultImpls.showLoginDialog(view, username);
            }
        }
    }
}
