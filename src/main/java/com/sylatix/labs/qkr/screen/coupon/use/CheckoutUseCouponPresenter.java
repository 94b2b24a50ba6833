/*
 * Specialises the shared use-coupon presenter for checkout by overriding its hooks. These decide
 * which merchant stays open, whether to return after success, and how the claim responses update
 * the opened merchant. All the state they touch is the QkRLib's opened merchant, which they read
 * and change instead of opening new pages.
 */
package com.sylatix.labs.qkr.screen.coupon.use;

import com.sylatix.labs.qkr.api.response.GetMenuResponse;
import com.sylatix.labs.qkr.api.response.UseCouponBundleResponse;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.service.QkRLib;

/**
 * Coupon-use presenter for the checkout flow: the coupon is claimed for the cart being checked
 * out, and the user goes straight back to that checkout once it is claimed.
 */
public final class CheckoutUseCouponPresenter extends UseCouponPresenter {

    public CheckoutUseCouponPresenter(QkRLib qkrLib, UseCouponContract.View view) {
        super(qkrLib, view);
    }

    @Override
    public boolean shouldReturnAfterUseCouponSuccess() {
        // The checkout screen shows the cart again with the coupon on it.
        return true;
    }

    @Override
    public void setOpenedMerchant() {
        // The merchant of the cart stays open; only without one is the coupon's merchant taken.
        if (getQkrLib().getOpenedMerchant() == null && getOpenedCoupon() != null) {
            getQkrLib().setOpenedMerchant(getOpenedCoupon().getMerchant());
        }
    }

    @Override
    public void navigateToMerchantAfterUseCoupon(UseCouponBundleResponse response) {
        // Back to checkout: the screen closes after this call.
        OpenedMerchant openedMerchant = getQkrLib().getOpenedMerchant();
        // Only the outlet info from the response is copied, and only when both an opened merchant
        // and outlet info exist; no page is opened.
        if (openedMerchant != null && response.getOutletInfo() != null) {
            openedMerchant.setOutletInfo(response.getOutletInfo());
        }
    }

    @Override
    public void navigateToMenuAfterUseCoupon(GetMenuResponse event) {
        // Stores the coupon's menu on the opened merchant and flags it as coming from a coupon;
        // with no opened merchant the response is dropped.
        OpenedMerchant openedMerchant = getQkrLib().getOpenedMerchant();
        if (openedMerchant != null) {
            openedMerchant.setOpenedMenu(event.getProductGroup(), event.getProductDataList());
            openedMerchant.getOpenedMenu().setMenuFromCoupon(true);
        }
    }
}
