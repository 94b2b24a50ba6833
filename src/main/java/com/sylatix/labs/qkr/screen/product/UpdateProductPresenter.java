/*
 * Edits an item already in a cart. On create it looks the item up by id across all carts, finds
 * its product in the opened merchant's opened menu, and rebuilds an OpenedProduct from the item's
 * quantity, note, variant and options. The main button, or a yes to the age question, sends the
 * opened product's current choices for that cart item id, and the answer comes back on the event
 * bus. Success posts CartUpdatedEvent and closes the screen; an invalid amount, another error or
 * an expired session is shown on the view.
 */
package com.sylatix.labs.qkr.screen.product;

import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.CartItem;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.SelectedOption;
import com.sylatix.labs.qkr.api.data.SelectedOptionSet;
import com.sylatix.labs.qkr.api.data.VariantDetail;
import com.sylatix.labs.qkr.api.response.UpdateCartItemResponse;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;
import com.sylatix.labs.qkr.common.event.SessionExpiredEvent;
import com.sylatix.labs.qkr.common.service.repository.OpenedMenu;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.service.repository.OpenedProduct;
import com.sylatix.labs.qkr.common.service.repository.mapper.SelectedOptionSetMapper;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes an item already in a cart: the product opens as the item holds it (quantity, variant,
 * options, note) and the main button sends the changes for that item.
 */
public final class UpdateProductPresenter extends ProductPresenter {

    /**
     * Id of the cart item being changed. It is matched against every cart's items and sent back
     * with the update; when it is null, no item is found.
     */
    private final String cartItemId;
    private final boolean totalTaxProvided;

    public UpdateProductPresenter(QkRLib qkrLib, ProductContract.View view, String merchantName,
                                  String cartItemId, boolean totalTaxProvided) {
        super(qkrLib, view, merchantName);
        this.cartItemId = cartItemId;
        this.totalTaxProvided = totalTaxProvided;
    }

    @Override
    public void onCreate() {
        // The item's product is set as the opened product before super.onCreate() runs, so it is
        // already in place for the base class's start-up.
        CartItem cartItem = findCartItem();
        ProductData productData = cartItem != null ? findProductData(cartItem.getProductId()) : null;
        if (productData != null) {
            setOpenedProduct(openCartItem(cartItem, productData));
        }
        // super.onCreate() runs even when nothing was found, and only afterwards is the screen
        // finished.
        super.onCreate();
        if (productData == null) {
            // The item is no longer in the cart, or its product not on the menu the user has open.
            getMView().finishActivity(false, 0);
        }
    }

    /** Whether the cart's tax is given as one total rather than per item (from the cart screen). */
    public boolean isTotalTaxProvided() {
        return totalTaxProvided;
    }

    /**
     * Returns the first item, across all carts in list order, whose id equals cartItemId. It
     * returns null when there are no carts, no id or no match, and carts whose item list is null
     * are skipped.
     */
    private CartItem findCartItem() {
        List<Cart> carts = getQkrLib().getAllCarts();
        if (carts == null || cartItemId == null) {
            return null;
        }
        for (Cart cart : carts) {
            if (cart.getCartItems() == null) {
                continue;
            }
            for (CartItem item : cart.getCartItems()) {
                if (cartItemId.equals(item.getCartItemId())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Looks only in the opened merchant's opened menu. It returns null when there is no merchant,
     * no menu, no product list or no id, or when the product isn't in the list.
     */
    private ProductData findProductData(String productId) {
        OpenedMerchant openedMerchant = getQkrLib().getOpenedMerchant();
        OpenedMenu openedMenu = openedMerchant != null ? openedMerchant.getOpenedMenu() : null;
        if (openedMenu == null || openedMenu.getProductDataList() == null || productId == null) {
            return null;
        }
        for (ProductData productData : openedMenu.getProductDataList()) {
            if (productId.equals(productData.getProductId())) {
                return productData;
            }
        }
        return null;
    }

    /** The product as the cart item holds it. */
    private static OpenedProduct openCartItem(CartItem cartItem, ProductData productData) {
        OpenedProduct openedProduct = new OpenedProduct(productData);
        // The quantity string is parsed as a double, cut to an int and never allowed below 1:
        // "2.0" gives 2, "2.7" gives 2 and "0" gives 1. A non-numeric quantity leaves the
        // OpenedProduct's own default.
        if (StringUtils.INSTANCE.isNumeric(cartItem.getQuantity())) {
            openedProduct.setQuantity(Math.max(1, (int) Double.parseDouble(cartItem.getQuantity())));
        }
        openedProduct.setPurchaseNote(cartItem.getPurchaseNote());
        if (cartItem.getVariant() != null && cartItem.getVariant().getVariantDetails() != null) {
            // Each variant detail is applied as a label/value pair.
            for (VariantDetail detail : cartItem.getVariant().getVariantDetails()) {
                openedProduct.setSelectedVariant(detail.getLabel(), detail.getValue());
            }
        }
        List<SelectedOptionSet> selectedOptionSets = cartItem.getSelectedOptionSetList();
        if (selectedOptionSets != null) {
            for (SelectedOptionSet selectedOptionSet : selectedOptionSets) {
                // Every set is applied as a list of its option ids, even an empty list when the
                // set has no option list.
                List<String> optionIds = new ArrayList<>();
                if (selectedOptionSet.getSelectedOptionList() != null) {
                    for (SelectedOption option : selectedOptionSet.getSelectedOptionList()) {
                        optionIds.add(option.getId());
                    }
                }
                openedProduct.setSelectedMultipleListOptionSetOpt(selectedOptionSet.getId(), optionIds);
                if (selectedOptionSet.getSelectedOptionList() != null) {
                    for (SelectedOption option : selectedOptionSet.getSelectedOptionList()) {
                        // Options that carry a payment adjustment and a customOption of "true"
                        // (any case) are also set as amount options of that set, with that
                        // adjustment.
                        if (option.getPaymentAdjust() != null && "true".equalsIgnoreCase(option.getCustomOption())) {
                            openedProduct.setSelectedAmountOptionSetOpt(selectedOptionSet.getId(), option.getId(),
                                    option.getPaymentAdjust());
                        }
                    }
                }
            }
        }
        return openedProduct;
    }

    @Override
    public void setUpMainButton() {
        getMView().setUpUpdateButton();
    }

    @Override
    public void onAgeRestrictionReply(boolean yesClicked) {
        // Only a yes sends the update; a no leaves the screen as it is.
        if (yesClicked) {
            updateCartItem();
        }
    }

    @Override
    public void onShowFormReply(boolean yesClicked) {}

    @Override
    public void onFormSigned() {}

    @Override
    public void onImageClick() {
        // The gallery opens only when the opened product reports multiple images.
        if (getOpenedProduct() != null && getOpenedProduct().hasMultipleImages()) {
            getMView().goToGallery();
        }
    }

    @Override
    public void onMainButtonClicked() {
        // Nothing is sent unless a product is opened and validateCart() passes.
        if (getOpenedProduct() != null && validateCart()) {
            updateCartItem();
        }
    }

    @Override
    public boolean isFavouriteEnabled() {
        return false;
    }

    /**
     * Shows progress, then sends the quantity, variant, mapped option-set selections and note for
     * cartItemId. The progress is dismissed by one of the onEvent handlers below.
     */
    private void updateCartItem() {
        getMView().showProgress();
        OpenedProduct openedProduct = getOpenedProduct();
        getQkrLib().updateCartItem(cartItemId, openedProduct.getQuantity(), openedProduct.getSelectedVariant(),
                SelectedOptionSetMapper.INSTANCE.transform(openedProduct.getOptionSetSelectionList()),
                openedProduct.getPurchaseNote());
    }

    @Subscribe
    public final void onEvent(UpdateCartItemResponse event) {
        getMView().dismissProgress();
        // With no error, CartUpdatedEvent is posted for other subscribers and then the screen
        // finishes.
        if (event.getError() == null) {
            BusProvider.INSTANCE.getEventBus().post(new CartUpdatedEvent());
            getMView().finishActivity(true, -1);
        } else if (event.getError().isAmountInvalid()) {
            getMView().showAddToCartInvalidAmount();
        } else {
            getMView().showAddToCartError(event.getError().getErrorText());
        }
    }

    @Subscribe
    public final void onEvent(SessionExpiredEvent event) {
        // An expired session stops the progress and asks the user to sign in again, offering the
        // cached user name.
        getMView().dismissProgress();
        getMView().showLoginDialog(getUserRepo().getCachedUserName());
    }
}
