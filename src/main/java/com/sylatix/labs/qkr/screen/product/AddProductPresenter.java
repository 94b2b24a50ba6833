/*
 * Drives a product screen whose main button adds the opened product to the cart for the merchant,
 * group, scan, beneficiary and date given at construction. Every add goes through addToCart, which
 * stores the quantity, sends the request through QkRLib and shows progress. The AddToCartResponse
 * subscriber then finishes the screen on success, or picks an error dialog. If a form is required,
 * a yes reply to the form dialog checks the session, SessionValidEvent shows the form unless the
 * screen is paused, and signing it retries the add with a form refresh pending.
 */
package com.sylatix.labs.qkr.screen.product;

import com.sylatix.labs.qkr.api.response.AddToCartResponse;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;
import com.sylatix.labs.qkr.common.event.OAProductAddedEvent;
import com.sylatix.labs.qkr.common.event.SessionExpiredEvent;
import com.sylatix.labs.qkr.common.event.SessionValidEvent;
import com.sylatix.labs.qkr.common.service.repository.mapper.SelectedOptionSetMapper;
import com.sylatix.labs.qkr.model.mapper.FormModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;

import org.greenrobot.eventbus.Subscribe;

public final class AddProductPresenter extends ProductPresenter {

    private final String merchantId;
    private final String productGroupId;
    private final String locatedScanId;
    private final String selectedBeneficiaryId;
    private final String selectedDate;

    /**
     * Quantity taken when the request is sent, so OAProductAddedEvent reports that amount even if
     * the product's quantity changes before the response; reset to 0 after a successful add.
     */
    private int quantityAdded;
    /**
     * Set in onPause and cleared in onResume, so a SessionValidEvent that arrives while paused
     * does not open the form.
     */
    private boolean paused;

    public AddProductPresenter(QkRLib qkrLib, ProductContract.View view, String merchantName,
                               String merchantId, String productGroupId, String locatedScanId,
                               String selectedBeneficiaryId, String selectedDate) {
        super(qkrLib, view, merchantName);

        this.merchantId = merchantId;
        this.productGroupId = productGroupId;
        this.locatedScanId = locatedScanId;
        this.selectedBeneficiaryId = selectedBeneficiaryId;
        this.selectedDate = selectedDate;
    }

    @Override
    public void setUpMainButton() {
        getMView().setUpAddToCartButton();
    }

    @Override
    public void onAgeRestrictionReply(boolean yesClicked) {
        if (yesClicked) {
            addToCart();
        }
    }

    @Override
    public void onShowFormReply(boolean yesClicked) {
        if (yesClicked) {
            getMView().showProgress();
            getQkrLib().checkSession();
        }
    }

    @Override
    public void onImageClick() {
        // The gallery opens only when the product reports multiple images and its image list is
        // non-empty.
        if (getOpenedProduct().hasMultipleImages() && getOpenedProduct().imageList().size() > 0) {
            getMView().goToGallery();
        }
    }

    @Override
    public void onFormSigned() {
        // After the retried add succeeds, the response handler fetches the submitted forms once
        // and clears this flag.
        setRefreshForms(true);
        addToCart();
    }

    @Override
    public void onMainButtonClicked() {
        if (validateCart()) {
            addToCart();
        }
    }

    private void addToCart() {
        // Kept separately because the response event does not carry the quantity that was
        // requested.
        quantityAdded = getOpenedProduct().getQuantity();
        getQkrLib().addToCart(getOpenedProduct().getProductData(),
                merchantId, productGroupId, locatedScanId,
                getOpenedProduct().getQuantity(),
                getOpenedProduct().getSelectedVariant(),
                SelectedOptionSetMapper.INSTANCE.transform(getOpenedProduct().getOptionSetSelectionList()),
                getOpenedProduct().getPurchaseNote(),
                null, null, null, selectedBeneficiaryId, selectedDate);
        // Progress stays up until the AddToCartResponse handler dismisses it.
        getMView().showProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Subscribe
    public final void onEvent(AddToCartResponse event) {
        getMView().dismissProgress();
        if (event.getError() == null) {
            // Forms are fetched only after a signed form led to this add, and only once, because
            // the flag is cleared straight after.
            if (getRefreshForms()) {
                getQkrLib().getSubmittedForms(merchantId);
                setRefreshForms(false);
            }
            BusProvider.INSTANCE.getEventBus().post(new CartUpdatedEvent());
            BusProvider.INSTANCE.getEventBus().post(new OAProductAddedEvent(quantityAdded));
            quantityAdded = 0;
            getMView().finishActivity(true, -1);
        } else {
            // A form-required error opens the form dialog only when the product has a form;
            // otherwise it falls through to the invalid-amount check and then to the generic error
            // text.
            if (event.getError().isFormRequired() && getOpenedProduct().hasForm()) {
                getMView().showViewFormDialog();
            } else if (event.getError().isAmountInvalid()) {
                getMView().showAddToCartInvalidAmount();
            } else {
                getMView().showAddToCartError(event.getError().getErrorText());
            }
        }
    }

    @Subscribe
    public final void onEvent(SessionValidEvent event) {
        // The progress shown by onShowFormReply stays up if the event arrives while paused.
        if (!paused) {
            showForm();
        }
    }

    @Subscribe
    public final void onEvent(SessionExpiredEvent event) {
        getMView().dismissProgress();
        // Prefills the login dialog with the cached user name so the user can sign in again.
        getMView().showLoginDialog(getUserRepo().getCachedUserName());
    }

    private void showForm() {
        getMView().dismissProgress();
        // Without a beneficiary id only the progress is dismissed and no form is shown.
        if (selectedBeneficiaryId != null) {
            getMView().showForm(getMerchantName(), selectedBeneficiaryId,
                    FormModelUIMapper.INSTANCE.transform(getOpenedProduct().getForm()));
        }
    }

}
