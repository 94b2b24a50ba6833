/*
 * Presenter for the ordering menu screen. onCreate registers it on the event bus and reads the
 * opened merchant and menu from the library. It then fills the view with the merchant header,
 * category tabs, selected time slot, checkout bar and an optional tooltip, and requests the user's
 * favourites. Results come back later as bus events: favourites responses add or remove the
 * favourites tab, cart updates refresh the checkout bar, and cart responses open the checkout
 * page. openedMenu is set only in onCreate, so onCreate must run first, and onDestroy unregisters
 * from the bus.
 */
package com.sylatix.labs.qkr.screen.merchant.oa.menu;

import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.response.GetUserCartResponse;
import com.sylatix.labs.qkr.api.response.GetUserMenuFavoritesResponse;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;
import com.sylatix.labs.qkr.common.event.OAProductAddedEvent;
import com.sylatix.labs.qkr.common.model.CartModel;
import com.sylatix.labs.qkr.common.model.CheckoutSummaryModel;
import com.sylatix.labs.qkr.common.model.MerchantHeaderModel;
import com.sylatix.labs.qkr.common.model.OACategoryModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedMenu;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.model.mapper.CartModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.CheckoutSummaryModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.MerchantHeaderModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.TimeSlotModelUIMapper;
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract;
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsPresenter;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class OAMenuPresenter extends MerchantWithMarcommsPresenter implements OAMenuContract.UserActionsListener {

    /**
     * The superclass receives this same object cast to the marcomms view, so the view must
     * implement both contracts or the constructor throws ClassCastException.
     */
    private final OAMenuContract.View mView;
    private OpenedMenu openedMenu;
    private OpenedMerchant openedMerchant;
    /**
     * Set in onPause and cleared in onResume; only the cart response handler reads it.
     */
    private boolean activityPaused;

    public OAMenuPresenter(QkRLib qkrLib, OAMenuContract.View view) {
        super(qkrLib, (MerchantWithMarcommsContract.View) view);
        mView = view;
    }

    public void onCreate() {
        super.onCreate();
        // Registering before the favourites request below ensures its response event can be
        // delivered here.
        BusProvider.INSTANCE.getEventBus().register(this);
        mView.setUserActionsListener(this);
        openedMerchant = getQkrLib().getOpenedMerchant();
        // If any of these four is missing the screen closes and openedMenu stays null, which the
        // event handlers guard against.
        if (openedMerchant == null || openedMerchant.getMerchant() == null || openedMerchant.getOpenedMenu() == null ||
                openedMerchant.getOutletInfo() == null) {
            mView.closeScreen();
        } else {
            mView.setupToolbar();
            if(openedMerchant.hasRewardsFeature())
                mView.showLoyaltyMenu();
            openedMenu = openedMerchant.getOpenedMenu();
            // The header is shown only when the mapper yields a model.
            MerchantHeaderModel merchant = MerchantHeaderModelUIMapper.INSTANCE.transform(openedMerchant.getMerchant(), openedMerchant.getOutletInfo().getOpeningInfo());
            if (merchant != null) {
                mView.setUpMerchantHeader(merchant);
            }
            mView.setUpMenu(parseCategories());
            updateUserMenuFavorites();
            updateCheckout();
            if (openedMenu.getSelectedTimeSlot() != null) {
                mView.showUserSelectedTimeSlot(TimeSlotModelUIMapper.INSTANCE.transform(openedMenu.getSelectedTimeSlot()));
            }
            displayTooltip();
        }
    }

    public void onResume() {
        super.onResume();
        activityPaused = false;
        if (openedMerchant == null || openedMenu == null || openedMenu.isMenuMustBeClosed()) {
            mView.closeScreen();
        }
    }

    public void onPause() {
        super.onPause();
        activityPaused = true;
    }

    private void updateCheckout() {
        // A null location id passes a null cart to the mapper, and a null summary hides the
        // button.
        String merchantLocId = openedMenu.getProductGroup().getMerchantLocId();
        CheckoutSummaryModel checkoutSummary = CheckoutSummaryModelUIMapper.INSTANCE.transform(
                merchantLocId != null ? getQkrLib().getCartWithMerchantLocId(merchantLocId) : null);
        if (checkoutSummary == null) {
            mView.hideCheckoutButton();
        } else {
            String totalValue = checkoutSummary.getTotal();
            // If a summary exists but has no total, the button is left in its current state.
            if (totalValue != null) {
                mView.showCheckoutButton();
                mView.updateCheckout(checkoutSummary.getQuantity(), totalValue);
            }
        }
    }

    @Override
    public void updateUserMenuFavorites() {
        // Without a group id no request is made and no progress is shown; a started request is
        // completed in onEvent(GetUserMenuFavoritesResponse), which dismisses the progress.
        String prodGroupId = openedMenu.getProductGroup().getProdGroupId();
        if (prodGroupId != null) {
            mView.showProgress();
            getQkrLib().getUserMenuFavorites(prodGroupId);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void onCheckoutClicked() {
        String merchantLocId = openedMenu.getProductGroup().getMerchantLocId();
        Cart cart = merchantLocId != null ? getQkrLib().getCartWithMerchantLocId(merchantLocId) : null;
        // A missing cart or empty cart id refreshes the checkout bar instead of navigating, which
        // hides the button when no summary can be built.
        if (cart == null || StringUtils.INSTANCE.isEmpty(cart.getCartId())) {
            updateCheckout();
        } else {
            getQkrLib().setOpenedCart(cart);
            CartModel cartModel = CartModelUIMapper.INSTANCE.transform(cart, getUserRepo().getCachedUserName());
            assert cartModel != null;
            // When totals are computed at checkout, the cart is refreshed first and navigation
            // waits for onEvent(GetUserCartResponse); otherwise the checkout page opens at once.
            if (cartModel.getTotalAmountsAtCheckout()) {
                mView.showProgress();
                getQkrLib().updateUserCart(cartModel.getCartId());
            } else {
                mView.navigateToCheckoutPage(cartModel.getCartId());
            }
        }
    }

    /**
     * Builds one category model per map key in the map's iteration order; an empty map gives an
     * empty list.
     */
    private List<OACategoryModel> parseCategories() {
        List<OACategoryModel> categories = new ArrayList<>();
        for (String category : openedMenu.getProductsByCategoryMap().keySet()) {
            categories.add(new OACategoryModel(category));
        }
        return categories;
    }

    @Subscribe
    public void onEvent(CartUpdatedEvent r) {
        // The event can arrive when onCreate closed the screen without setting the menu.
        if (openedMenu == null) {
            return;
        }
        updateCheckout();
    }

    @Subscribe
    public void onEvent(OAProductAddedEvent r) {
        mView.showProductAddedMessage(r.getQuantityAdded());
    }

    @Subscribe
    public void onEvent(GetUserMenuFavoritesResponse r) {
        mView.dismissProgress();
        // The progress is dismissed in every case, but an error leaves the stored favourites and
        // the tabs unchanged.
        if (r.getError() == null && openedMenu != null) {
            // A non-empty list is copied into the menu and the tab is added; a null or empty list
            // removes favourites from both the menu and the tabs.
            if (r.getFavorites() != null && r.getFavorites().getFavorites() != null && !(r.getFavorites().getFavorites().isEmpty())) {
                openedMenu.setFavorites(new ArrayList<>(r.getFavorites().getFavorites()));
                mView.addfavoritesTab();
            } else {
                openedMenu.removeFavorites();
                mView.removeFavoritesTab();
            }
        }
    }

    @Subscribe
    public void onEvent(GetUserCartResponse r) {
        mView.dismissProgress();
        // A response that arrives while paused is discarded and not replayed on resume, so no
        // navigation follows it.
        if (activityPaused) {
            return;
        }
        // On success the page opens only when the cart has an id; on error the text is shown only
        // if present.
        if (r.getError() == null) {
            Cart cart = r.getCart();
            if (cart != null) {
                String cartId = cart.getCartId();
                if (cartId != null) {
                    mView.navigateToCheckoutPage(cartId);
                }
            }
        } else {
             OrbiscomError error = r.getError();
            if (error != null) {
                String errorMsg = error.getErrorText();
                if (errorMsg != null) {
                    mView.showErrorMessage(errorMsg);
                }
            }
        }
    }

    private void displayTooltip() {
        // With an empty product name no tooltip is shown; otherwise the product message is used as
        // a format string with the name as its argument, so "Try %s" and "Latte" give "Try Latte".
        if (StringUtils.INSTANCE.isEmpty(mView.getProductName())) {
            return;
        }
        String message =  String.format(mView.getProductMessage(), mView.getProductName());
        mView.showTooltip(message);
    }
}
