/*
 * Declares the contract between the checkout screen and its presenter. The presenter drives the
 * View to draw the cart, tip, total, seat and collection time, to show errors and to move to other
 * screens. The UserActionsListener receives the screen's taps and text changes. The presenter
 * registers itself through setUserActionsListener, and each request it makes is keyed by
 * getCartId.
 */
package com.sylatix.labs.qkr.screen.checkout;

import com.sylatix.labs.qkr.common.model.CartItemModel;
import com.sylatix.labs.qkr.common.model.CartModel;
import com.sylatix.labs.qkr.common.model.FormModel;
import com.sylatix.labs.qkr.common.model.PaymentDataModel;
import com.sylatix.labs.qkr.common.model.SelectedTipModel;
import com.sylatix.labs.qkr.common.model.TipPreferenceModel;
import com.sylatix.labs.qkr.util.Presenter;

/**
 * The checkout screen: the cart's order summary, tip, loyalty number, phone, credits and
 * collection time, the total with tip, and the way on to choosing a card.
 */
public interface CheckoutContract {

    interface View extends Presenter.View {
        /**
         * The presenter uses this id for every fetch, removal and credits request, and to ignore
         * server responses that belong to another cart.
         */
        String getCartId();

        void setUserActionsListener(UserActionsListener actionsListener);

        void setupToolbar(String merchantName);

        void showProgress();

        void showCart(CartModel cartModel, String extUserId);

        void showTip(TipPreferenceModel tipPreference);

        void hideTip();

        /**
         * Receives text already formatted by the presenter: the cart amount with the current tip
         * added.
         */
        void setTotal(String formattedTotal);

        void showSeatHeader(String seat);

        void hideSeatHeader();

        void showCollectionTimeSlot(boolean isToday, String displayName);

        void hideCollectionTimeSlot();

        void showCollectionTimeExpired();

        /**
         * previousAmount is null unless a custom tip was already entered; in that case it is that
         * tip in major units, for example "1.88" for 188 minor units.
         */
        void showCustomTipDialog(String currency, String previousAmount);

        void showPhoneNumberRequiredError();

        void showErrorSnackBar(String msg);

        void navigateToPaymentMethod(PaymentDataModel paymentDataModel);

        /**
         * isSchoolItem is true when the cart item carries a beneficiary id.
         */
        void navigateToEditProduct(String cartItemId, String merchantName, boolean isSchoolItem);

        void navigateToFormDetails(String merchantName, FormModel form, String beneficiaryId);

        void navigateToAvailableCredits(String cartId);

        void navigateToCollectionTime();

        void closeScreen();
    }

    interface UserActionsListener {
        void onEditProductClick(CartItemModel cartItem);

        void onDeleteProductClick(CartItemModel cartItem);

        void onFormClick(String beneficiaryId, FormModel form);

        void onLoyaltyNumberChanged(String loyaltyNumber);

        void onPhoneNumberNumberChanged(String phoneNumber);

        void onSeeAvailableCreditsClick();

        void onTipSelected(SelectedTipModel selectedTip);

        void onCustomTipClick();

        void onCustomTipEntered(String amount);

        void onConfirmAndPayClick();

        void onUpdateTimeSlotClick();

        void refreshCart();
    }
}
