/*
 * Splits the use-coupon screen into a passive View and a UserActionsListener. The View receives
 * its listener through setUserActionsListener and reports continue, location and item taps and
 * dismissed dialogs to it. The presenter answers with the show, hide, set and navigate calls
 * below, which carry text already formatted as strings.
 */
package com.sylatix.labs.qkr.screen.coupon.use;

import android.app.Activity;

import com.sylatix.labs.qkr.common.model.CouponHeaderModel;
import com.sylatix.labs.qkr.util.Presenter;

/**
 * Contract between the use-a-coupon screen and its presenters (from the offers or from
 * checkout): the location and item the coupon is used for, what it saves, and where the user goes
 * once the coupon is claimed.
 */
public interface UseCouponContract {

    interface UserActionsListener {
        void onContinueClicked();

        void onLocationClicked();

        void onItemClicked();

        void onCouponClaimedDialogDismissed();

        void onMinCartTotalDialogDismissed();
    }

    interface View extends Presenter.View {
        void setUserActionsListener(UseCouponContract.UserActionsListener actionsListener);

        void setUpCouponHeader(CouponHeaderModel couponHeaderModel);

        void showProgress();

        /**
         * Counts arrive as text, so the caller does the formatting.
         */
        void setViewLocations(String numLocations);

        void setSelectedLocation(String name);

        void hideLocationArrow();

        void setYourLocationLabel();

        void hideItemsView();

        void setViewItems(String numItems);

        /**
         * Name, price and discount of the chosen item, all as ready-made text.
         */
        void setSelectedItem(String name, String value, String discount);

        void hideItemArrow();

        void hideItemPrices();

        void setYourItemLabel();

        void setItemInYourCartLabel();

        void showSaveLabelAndContinueButton();

        void hideSaveLabelAndContinueButton();

        void setSaveUpToLabel(String value);

        void setSaveLabel(String value);

        void setSpendLabel(String value);

        void showErrorSelectLocation();

        void showErrorSelectItem();

        void showFailedToUseCoupon(String errorMessage);

        void showMinCartTotalDialog(String minCartTotal);

        void showCouponClaimedDialog();

        void navigateToLocationSelectionPage();

        void navigateToProductSelectionPage();

        void navigateToOAMenuPage();

        void showFailedToOpenMerchantError();

        void navigateToMerchantSchoolPage();

        void navigateToMerchantSeatPage();

        void navigateToMerchantSeatMapPage();

        void navigateToMerchantLandingPage();

        /**
         * Finishes only when the view is itself an Activity; any other implementer does nothing
         * unless it overrides this.
         */
        default void closeScreen() {
            if (this instanceof Activity) {
                ((Activity) this).finish();
            }
        }
    }
}
