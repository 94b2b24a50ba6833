/*
 * Declares what a charity's donation page and its presenter call on each other. The presenter
 * fills the page through showProductOptions. When the user pays, it sends them on to payment
 * selection or to adding a card.
 */
package com.sylatix.labs.qkr.screen.charity.donate;

import android.app.Activity;

import com.sylatix.labs.qkr.api.data.CharityInfo;
import com.sylatix.labs.qkr.api.data.OptionSetOpt;
import com.sylatix.labs.qkr.common.model.PaymentDataModel;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.List;

/**
 * Contract between a charity's donation page and its presenter: the charity's preset amounts and
 * own-amount option, the tax-receipt choice, and paying the donation.
 */
public interface CharityContract {

    interface UserActionsListener {
        void onDonateClick(String amount, String taxDonationNumber);

        /**
         * Carries the amount typed in the dialog opened by showEnterAmountDialog, together with
         * the option ids.
         */
        void onOptionSetEnterAmount(String optionSetSelId, String optionSetId, String amount);

        /**
         * custom tells the own-amount option apart from a preset amount.
         */
        void onCharityOptionClick(OptionSetOpt optionSetOpt, boolean custom);
    }

    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void setUpToolbar();

        void showProgress();

        void showProductOptions(CharityInfo charityInfo, String imageUrl, String descriptionText,
                                String subDescriptionText, List<OptionSetOpt> list);

        void navigateToPaymentSelection(PaymentDataModel paymentDataModel);

        void showAddCard(PaymentDataModel paymentDataModel);

        void updateAfterCustomAmount(String amount);

        void showAddToCartError(String message);

        void showErrorSnackBar(int messageResId);

        void showEnterAmountDialog(String optionSetId, String optionSetOptId, String currency);

        default void closeScreen() {
            // A view that is not an Activity stays open.
            if (this instanceof Activity) {
                ((Activity) this).finish();
            }
        }
    }
}
