/*
 * Defines the two directions of one coupon page. UserActionsListener carries the user's taps to
 * the presenter, and View is what the presenter drives. The presenter registers itself through
 * setUserActionsListener. It then decides which of the main, save and delete buttons appear, and
 * raises errors or navigation.
 */
package com.sylatix.labs.qkr.screen.coupon;

import com.sylatix.labs.qkr.common.model.LocationModel;
import com.sylatix.labs.qkr.util.Presenter;

/**
 * Contract between one coupon's page and its presenter (offers, checkout or thank-you flavour):
 * the view shows the coupon's header, terms and footer and the buttons the flavour allows.
 */
public interface CouponContract {

    interface UserActionsListener {
        void onUseNowClicked();

        void onDoNotUseNowClicked();

        void onViewTermsClicked();

        void onSaveCouponClicked();

        void onDeleteCouponClicked();
    }

    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void showProgress();

        void setCouponImage(String imageUrl);

        void setMerchantName(String merchantName);

        void setCouponName(String name);

        void setCouponExpiryDate(String expiryDate);

        void hideExpiryDate();

        void setCouponDescription(String description);

        void setCouponTerms(String terms);

        void showTermsProgress();

        void hideTermsProgress();

        /** Visibility of the terms (View.VISIBLE, GONE ...). */
        int isTermsVisible();

        void showTerms();

        void hideTerms();

        void setSaveLabel(String label);

        void setSaveUpToLabel(String label);

        void setSpendLabel(String label);

        void showSaveButton();

        /**
         * showUseNowButton and showInUseButton each bind the tap handler together with the label,
         * so the last one called decides what a tap does.
         */
        void showUseNowButton();

        void showInUseButton();

        void hideMainButton();

        void showDeleteButton();

        void hideDeleteButton();

        void showCouponAlreadyAddedDialog();

        void showAddCouponError(String errorText);

        void showRemoveCouponError();

        void showFailedToOpenCouponError();

        void showFailedToRemoveCouponError();

        /**
         * Each presenter calls only the variant that matches where the page was opened from.
         */
        void navigateToUseCouponFromOffers();

        void navigateToUseCouponFromCheckout();

        /** Where the user is now, or null when no location is known. */
        LocationModel getBestLastKnownLocation();

        void finishActivity();
    }
}
