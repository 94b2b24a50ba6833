/*
 * Declares the receipt screen's contract in two nested interfaces. View lists the display
 * operations and extends Presenter.View. UserActionsListener lists the callbacks for buy-again,
 * email and cancel actions. A listener reaches the view through setUserActionsListener. Repeated
 * receipt rows (loyalty, products, rewards, taxes, discounts, offers) each have an add method
 * paired with a clear method.
 */
package com.sylatix.labs.qkr.screen.receipt;

import com.sylatix.labs.qkr.common.model.ReceiptCancelProductsModel;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ReceiptContract {

    /**
     * Because View extends Presenter.View, implementers must also satisfy that interface's
     * members. DefaultImpls below forwards two of them.
     */
    interface View extends Presenter.View {

        void setupToolbar();

        void setMerchantLocation(String merchantLocation);

        void setMerchantName(String merchantName);

        void setDate(String date);

        void setTableNumber(String tableNumber);

        void setSeat(String seat);

        void setPaidWith(String cardRef);

        void setCreditNote(String creditNote);

        void setReferenceNumber(String referenceNumber);

        void setRefundedMessage(String totalRefunded);

        void setItemsCancelledMessage(int cancelledCount);

        void setRefundedAsCreditNoteMessage(String creditNote);

        void setRefundedToCardMessage(String creditNote);

        void showProgress();

        void navigateToCheckoutPage(String cartId);

        void showEnterEmailDialog(String defaultEmail);

        void showEmailErrorMessage();

        void showEmailSentMessage(String email);

        void showCannotRebuyDialog();

        void showServerErrorMessage(String message);

        /**
         * This is the only View method that returns a value; every other View method is void.
         */
        boolean isReBuyButtonVisibleAfterPayment();

        void showReBuyButton();

        void setTotalFooter(String totalFooter);

        void closeScreen();

        /**
         * This is the only place in the contract where a UserActionsListener is handed to the
         * view.
         */
        void setUserActionsListener(UserActionsListener listener);

        void showPartnerLogo(String name, String logoUrl);

        void setCustomHeader(String message);

        void setCustomFooter(String message);

        void setUserCreditApplied(String creditApplied);


        void addLoyalty(String name, int value);

        /**
         * Each clear method is paired with an add method of the same row type.
         */
        void clearLoyalty();

        void addAdjustmentValue(String name);

        /**
         * This overload takes the same arguments as the four-argument overload below, plus day,
         * month and time strings.
         */
        void addBeneficiaryHeader(String beneficiaryId, String beneficiaryName, String beneficiaryImgURL, String day, boolean isCancelled,String month,String time);

        void addBeneficiaryHeader(String beneficiaryId, String beneficiaryName, String beneficiaryImgURL, boolean isCancelled);

        /**
         * The quantity arrives as a String, while refundQty is an int. The strike-through price is
         * passed separately from the price.
         */
        void addProduct(String productName, String modifiers, String price, String qty, boolean isScanAhead, boolean isCancelled, int refundQty,String strikeThroughPrice);

        void clearProducts();

        void addSubTotal(String subTotal);

        void addReward(String rewardName, String pointSpent);

        void clearRewards();

        void addTaxes(String taxName, String taxPercentage, boolean isOsp);

        void clearTaxes();

        void setSimpleTax(String name, String value);

        void setPercentageTip(String percentage, String amount);

        void setCustomTip(String amount);

        void setTip(String tip);

        void setServiceCharge(String serviceCharge);

        void addDiscount(String discountName, String discountPointSpent);

        void clearDiscounts();

        void addOffer(String offerName, String pointSpent);

        void clearOffers();

        void setTotalAmount(String totalAmount);

        void showCancelItemsDialog(ReceiptCancelProductsModel cancelProductsModelList);

        void showCancelItemsSuccessMessage();

        void showItemsUnavailableDialog(String itemIndex, String message);

        void setTimeSlot(String timeSlot);

        void addProductPurchaseNote(String purchaseNote);

        void addProductVariants(List<String> variantList);

        void addProductOptionsSet(List<String> variantList);

        // Static forwarders to the Presenter.View default implementations.
        final class DefaultImpls {
            /**
             * The method is static, so the view must be passed in explicitly and is forwarded
             * unchanged to Presenter.View.DefaultImpls.
             */
            public static void dismissProgress(View view) {
                Presenter.View.DefaultImpls.dismissProgress(view);
            }

            /**
             * The username is forwarded unchanged along with the view.
             */
            public static void showLoginDialog(View view, String username) {
                Presenter.View.DefaultImpls.showLoginDialog(view, username);
            }
        }
    }

    interface UserActionsListener {

        void onBuyAgainClicked();

        void onMenuEmailClicked();

        void onEnterEmail(String email);


        /**
         * Both the reference and the mode are plain strings, so the contract places no restriction
         * on their values.
         */
        void onCancelItemsClicked(String reference, String mode);

        /**
         * Receives the list of strings chosen for cancellation; the contract does not say whether
         * the list may be empty.
         */
        void onCancelProducts(List<String> cancelProductList);

    }
}
