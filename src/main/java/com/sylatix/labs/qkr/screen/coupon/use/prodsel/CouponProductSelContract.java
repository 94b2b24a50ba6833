/*
 * Drives a coupon's product picker. The presenter clears and refills the list through addItem,
 * marking the selected entry. The View reports taps by product id to its listener, then may open
 * the product under a merchant name or close.
 */
package com.sylatix.labs.qkr.screen.coupon.use.prodsel;

import com.sylatix.labs.qkr.common.model.CouponHeaderModel;
import com.sylatix.labs.qkr.common.model.CouponProductModel;
import com.sylatix.labs.qkr.util.Presenter;

/**
 * Contract between the pick-the-product screen of a coupon and its presenter: the products the
 * coupon applies to are listed, and the one picked is opened for customising.
 */
public interface CouponProductSelContract {

    interface UserActionsListener {
        void onProductClicked(String productId);
    }

    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void setUpCouponHeader(CouponHeaderModel couponHeaderModel);

        void clearItems();

        void addItem(CouponProductModel couponProductModel, boolean selected);

        void navigateToCouponProduct(String merchantName);

        void closeScreen();
    }
}
