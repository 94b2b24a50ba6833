/*
 * Adds the opened product to an order for the merchant location given at construction. Confirming
 * sends a one-entry map of product id to quantity through QkRLib and shows progress. The
 * AddProductsToPosOrderResponse subscriber then asks for that location's table cart and finishes,
 * or shows the error text. An order-closed notification removes the check-in for that location, if
 * there is one, and tells the view.
 */
package com.sylatix.labs.qkr.screen.product;

import com.sylatix.labs.qkr.api.response.AddProductsToPosOrderResponse;
import com.sylatix.labs.qkr.common.event.PATOrderClosedNotificationEvent;
import com.sylatix.labs.qkr.common.model.CheckedInMerchantModel;
import com.sylatix.labs.qkr.injection.AppPresenterInjector;
import com.sylatix.labs.qkr.injection.component.AppPresenterComponent;
import com.sylatix.labs.qkr.model.mapper.CheckedInMerchantModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public final class OATProductPresenter extends ProductPresenter {

    private final String merchantLocId;

    public OATProductPresenter(QkRLib qkrLib, ProductContract.View view, String merchantName, String merchantLocId) {
        super(qkrLib, view, merchantName);
        this.merchantLocId = merchantLocId;

        // Injection is skipped when no component is available, and construction still completes.
        AppPresenterComponent appPresenterComponent = AppPresenterInjector.INSTANCE.get();
        if (appPresenterComponent != null) {
            appPresenterComponent.inject(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUpMainButton() {
        getMView().setUpOATButton();
    }

    @Override
    public void onAgeRestrictionReply(boolean yesClicked) {
        if (yesClicked) {
            placeOrder();
        }
    }

    @Override
    public void onImageClick() {}

    @Override
    public void onShowFormReply(boolean yesClicked) {}

    @Override
    public void onFormSigned() {}

    @Override
    public void onMainButtonClicked() {
        if (validateCart()) {
           placeOrder();
        }
    }

    private void placeOrder() {
        getMView().showProgress();
        // Holds exactly one entry, for example quantity 2 of product "p1" gives {p1=2}.
        HashMap<String, Integer> productIdAndQuantities = new HashMap<>();
        productIdAndQuantities.put(getOpenedProduct().getProductData().getProductId(), getOpenedProduct().getQuantity());
        getQkrLib().addProductsToOrder(merchantLocId, productIdAndQuantities);
    }

    @Subscribe
    public final void onEvent(AddProductsToPosOrderResponse event) {
        getMView().dismissProgress();
        if (event.getError() == null) {
            // The table cart for the same location is requested before the screen finishes.
            getQkrLib().getPostPosTableCart(merchantLocId);
            getMView().finishActivity(true, 7782);
        } else {
            getMView().showAddToCartError(event.getError().getErrorText());
        }
    }

    @Subscribe
    public final void onEvent(PATOrderClosedNotificationEvent event) {
        // The check-in is removed only when the mapped model is non-null, but the view is notified
        // in either case.
        CheckedInMerchantModel checkedInMerchantModel =
                CheckedInMerchantModelUIMapper.INSTANCE.transform(getQkrLib().getCheckInForMerchantLocation(merchantLocId));
        if (checkedInMerchantModel != null) {
            getQkrLib().removeCheckInForMerchantLocation(checkedInMerchantModel.getMerchantLocId());
        }
        getMView().handleOrderClosedNotification();
    }
}
