/*
 * Lets the user choose a product for a coupon instead of buying it. Confirming through the main
 * button or the age dialog writes the chosen product, variant, note, options and amounts into
 * QkRLib's OpenedCoupon and finishes the screen. Quantity buttons are hidden, favourites are off,
 * and the image and form callbacks do nothing.
 */
package com.sylatix.labs.qkr.screen.product;

import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.common.service.repository.OpenedCoupon;
import com.sylatix.labs.qkr.common.service.repository.OpenedProduct;
import com.sylatix.labs.qkr.service.QkRLib;

public final class CouponProductPresenter extends ProductPresenter {

    public CouponProductPresenter(QkRLib qkrLib, ProductContract.View view, String merchantName) {
        super(qkrLib, view, merchantName);
        // Passes false to setRegisterBus; this class has no @Subscribe handlers.
        setRegisterBus(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getMView().hideQuantityButtons();
        getMView().setToolbarTitleToSelectItem();
    }

    @Override
    public void setUpMainButton() {
       getMView().setUpSelectButton();
    }

    @Override
    public void onAgeRestrictionReply(boolean yesClicked) {
        if (yesClicked) {
            selectCouponProduct();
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
            selectCouponProduct();
        }
    }

    private void selectCouponProduct() {
        OpenedProduct openedProduct = getQkrLib().getOpenedProduct();
        ProductData productData = openedProduct.getProductData();
        String variantId;
        // A selected variant wins; otherwise the first non-null variant in the product data is
        // used, else null. Example: variants [A, B] with none selected gives A's id.
        if (openedProduct.hasVariants() && openedProduct.getSelectedVariant() != null) {
            variantId = openedProduct.getSelectedVariant().getId();
        } else {
            if (productData.getVariants() != null
                    && !productData.getVariants().isEmpty()
                    && productData.getVariants().get(0) != null) {
                variantId = productData.getVariants().get(0).getId();
            } else {
                variantId = null;
            }
        }
        OpenedCoupon openedCoupon = getQkrLib().getOpenedCoupon();
        // Both the maximum discounted total and the full total go to the coupon, read from the
        // opened product at selection time.
        openedCoupon.setSelectedProduct(productData.getProductId(),
                openedProduct.getPurchaseNote(), variantId, openedProduct.getOptionSetSelectionList(),
                openedProduct.getMaxDiscountedTotalAmountMU(), openedProduct.getTotalAmountMU());
        getMView().finishActivity(false, 1);
    }

    @Override
    public boolean isFavouriteEnabled() {
        return false;
    }
}
