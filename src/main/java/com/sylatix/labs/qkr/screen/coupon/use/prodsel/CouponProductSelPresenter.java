/*
 * Shows the discounted products of the coupon that the library holds as opened, and lets the user
 * open one of them. onCreate reads that coupon once into a field. If there is no coupon or it has
 * no user details, the screen closes. Otherwise it fills the coupon header and the product list,
 * marking the product whose id matches the coupon's current selection. onProductClicked reuses the
 * same field, so it relies on onCreate having run first.
 */
package com.sylatix.labs.qkr.screen.coupon.use.prodsel;

import android.support.annotation.NonNull;

import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.common.model.CouponProductModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedCoupon;
import com.sylatix.labs.qkr.common.service.repository.ProductSelection;
import com.sylatix.labs.qkr.model.mapper.CouponHeaderModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.CouponProductModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.List;

public final class CouponProductSelPresenter extends Presenter implements CouponProductSelContract.UserActionsListener {

    private final CouponProductSelContract.View mView;
    private OpenedCoupon openedCoupon;

    public CouponProductSelPresenter(@NonNull QkRLib qkrLib, @NonNull CouponProductSelContract.View mView) {
        super(qkrLib, mView);
        this.mView = mView;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mView.setUserActionsListener(this);

        // Kept in a field so that later clicks use the same coupon object the list was built from.
        this.openedCoupon = getQkrLib().getOpenedCoupon();
        if (this.openedCoupon != null
                && this.openedCoupon.getUserCouponDetails() != null) {

            mView.setUpCouponHeader(CouponHeaderModelUIMapper.INSTANCE.transform(this.openedCoupon));

            // The list is cleared before items are added, so running onCreate again does not
            // duplicate rows. If the product list is null, the list is left empty.
            mView.clearItems();
            if (openedCoupon.getUserCouponDetails().getDiscountedProductList() != null) {

                ProductSelection selectedProduct = openedCoupon.getSelectedProduct();

                List<CouponProductModel> model = CouponProductModelUIMapper.INSTANCE.transform(
                        openedCoupon.getUserCouponDetails().getDiscountedProductList(),
                        openedCoupon.getCurrency());
                for (CouponProductModel productModel : model) {
                    boolean isSelected = false;
                    if (selectedProduct != null) {
                        // Ids are compared without regard to case, so a selection of "ab1" marks a
                        // row "AB1". With no current selection, every row is added unselected.
                        isSelected = selectedProduct.getProductId().equalsIgnoreCase(productModel.getProductId());
                    }
                    mView.addItem(productModel, isSelected);
                }
            }
        } else {
            mView.closeScreen();
        }
    }

    @Override
    public void onProductClicked(String productId) {
        // Without a merchant name the click is ignored: no product is stored and there is no
        // navigation.
        String merchantName = openedCoupon.getMerchantName();
        if (merchantName != null) {
            // The product data is stored in the library before navigating, because the next screen
            // only receives the merchant name.
            ProductData productData = openedCoupon.getProduct(productId).getProductData();
            getQkrLib().setOpenedProduct(productData);
            mView.navigateToCouponProduct(merchantName);
        }
    }
}
