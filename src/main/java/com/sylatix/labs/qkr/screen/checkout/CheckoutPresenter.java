/*
 * Drives the checkout screen. It draws a cached cart at once, asks the library for a fresh one,
 * and redraws from the responses and cart events that arrive on the event bus. Each redraw maps a
 * new CartModel but keeps the user's chosen tip and typed loyalty number, which live in fields and
 * are reapplied. Tips are worked out with BigDecimal from the subtotal string, and the same tip
 * feeds both the shown total and the PaymentDataModel built on confirm. The bus registration made
 * in onCreate is undone in onDestroy.
 */
package com.sylatix.labs.qkr.screen.checkout;

import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.response.GetUserCartResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent;
import com.sylatix.labs.qkr.common.event.LoginDismissedEvent;
import com.sylatix.labs.qkr.common.event.TimeSlotSelectedEvent;
import com.sylatix.labs.qkr.common.model.AcceptedTipPercentagesModel;
import com.sylatix.labs.qkr.common.model.CartItemModel;
import com.sylatix.labs.qkr.common.model.CartModel;
import com.sylatix.labs.qkr.common.model.FormModel;
import com.sylatix.labs.qkr.common.model.PaymentDataModel;
import com.sylatix.labs.qkr.common.model.PercentageModel;
import com.sylatix.labs.qkr.common.model.SelectedTipModel;
import com.sylatix.labs.qkr.common.model.SelectedTipType;
import com.sylatix.labs.qkr.common.model.TimeSlotModel;
import com.sylatix.labs.qkr.common.model.TipPreferenceModel;
import com.sylatix.labs.qkr.common.utils.Utils;
import com.sylatix.labs.qkr.model.mapper.CartModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;

import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Presenter of the checkout. It shows the cart as the server last gave it, keeps the user's tip,
 * loyalty number and phone, and hands all of it to the card screen in a PaymentDataModel. The tip
 * is a share of the subtotal (the cart's basic cost), rounded half up to a minor unit, as the
 * server charges it; the total shown is the cart's amount plus that tip.
 */
public final class CheckoutPresenter extends BaseUserPresenter implements CheckoutContract.UserActionsListener {
    private final CheckoutContract.View mView;
    /**
     * This is the last cart drawn. It stays null until a cart maps, and handlers that need it
     * return early while it is null.
     */
    private CartModel cartModel;
    private String extUserId;
    /**
     * Null until the user or the tip preference supplies a choice; while it is null, the
     * merchant's default percentage decides the tip.
     */
    private SelectedTipModel selectedTip;
    private String phoneNumber;
    private String loyaltyNumber;
    /**
     * Set only when this presenter opened the login dialog, so login events raised for other
     * screens are ignored here.
     */
    private boolean loginShown;

    public CheckoutPresenter(QkRLib qkrLib, CheckoutContract.View mView) {
        super(qkrLib, mView);
        this.mView = mView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration comes before refreshCart, so the response posted for this request finds a
        // subscriber.
        BusProvider.INSTANCE.getEventBus().register(this);
        mView.setUserActionsListener(this);
        extUserId = getUserRepo().getCachedUserName();
        // The cached cart is drawn at once so the screen is not empty while the fresh copy loads;
        // refreshCart runs either way.
        Cart cached = getQkrLib().getCartWithId(mView.getCartId());
        if (cached != null) {
            showCart(cached);
        }
        refreshCart();
    }

    @Override
    public void onDestroy() {
        BusProvider.INSTANCE.getEventBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void refreshCart() {
        mView.showProgress();
        getQkrLib().updateUserCart(mView.getCartId());
    }

    private void showCart(Cart cart) {
        CartModel model = CartModelUIMapper.INSTANCE.transform(cart, extUserId != null ? extUserId : "");
        // A null mapping leaves the previous cart and screen state untouched.
        if (model == null) {
            return;
        }
        if (model.isPosCart()) {
            // a table bill: the user pays their own share (items claimed, splits taken)
            model.setAmountMinorUnits(model.getClaimedTotalForUser(extUserId));
            // The subtotal text is rebuilt so it matches the user's share rather than the whole
            // bill.
            model.setFormattedCartSubTotal(Utils.INSTANCE.getFormattedMUAmount(model.getAmountMinorUnits(), model.getCurrency()));
        }
        cartModel = model;
        // Only the first cart seeds the loyalty number; after that, the user's typed number
        // overrides the server's on every refresh.
        if (loyaltyNumber == null) {
            loyaltyNumber = model.getLoyaltyCardNumber();
        } else {
            model.setLoyaltyCardNumber(loyaltyNumber);
        }
        mView.setupToolbar(model.getMerchantName());
        mView.showCart(model, extUserId != null ? extUserId : "");

        TipPreferenceModel tipPreference = model.getTipPreference();
        // Table bills never get a tip, even when the merchant offers one.
        if (hasTip(tipPreference) && !model.isPosCart()) {
            // Amounts are filled before showTip so each offered percentage reaches the view with
            // its value.
            fillTipAmounts(tipPreference, model.getBasicCost());
            // A choice made earlier survives the redraw; otherwise the preference's own selection
            // becomes the current one.
            if (selectedTip != null) {
                tipPreference.setSelectedTip(selectedTip);
            } else {
                selectedTip = tipPreference.getSelectedTip();
            }
            tipPreference.setCurrency(model.getCurrency());
            mView.showTip(tipPreference);
        } else {
            mView.hideTip();
        }

        // A seat made only of spaces counts as no seat.
        if (model.getSeat() != null && !model.getSeat().trim().isEmpty()) {
            mView.showSeatHeader(model.getSeat());
        } else {
            mView.hideSeatHeader();
        }
        TimeSlotModel timeSlot = model.getUserOrderAheadTimeSlot();
        if (timeSlot != null && timeSlot.getDisplayName() != null) {
            mView.showCollectionTimeSlot(timeSlot.isToday(), timeSlot.getDisplayName());
        } else {
            mView.hideCollectionTimeSlot();
        }
        // Runs last, after cartModel is set, because updateTotal reads that field.
        updateTotal();
    }

    private void updateTotal() {
        if (cartModel == null) {
            return;
        }
        mView.setTotal(Utils.INSTANCE.getFormattedMUAmountIncTip(cartModel.getAmountMinorUnits(), cartModel.getCurrency(),
                tipMinorUnits()));
    }

    private static boolean hasTip(TipPreferenceModel tipPreference) {
        if (tipPreference == null) {
            return false;
        }
        AcceptedTipPercentagesModel accepted = tipPreference.getAcceptedTipPercentages();
        // A preference offers a tip when it has at least one percentage or allows a custom amount.
        boolean hasPercentages = accepted != null && accepted.getPercentages() != null && !accepted.getPercentages().isEmpty();
        return hasPercentages || tipPreference.isCustomTipAllowed();
    }

    /** Gives every offered percentage its amount in minor units of the subtotal. */
    static void fillTipAmounts(TipPreferenceModel tipPreference, String subtotalMinorUnits) {
        AcceptedTipPercentagesModel accepted = tipPreference.getAcceptedTipPercentages();
        if (accepted == null || accepted.getPercentages() == null) {
            return;
        }
        // Amounts follow the subtotal passed in, so they are recomputed whenever a refresh changes
        // the basic cost.
        for (PercentageModel percentage : accepted.getPercentages()) {
            percentage.setAmountMinorUnits(tipOf(subtotalMinorUnits, percentage.getPercent()));
        }
    }

    /** The tip in minor units for a percentage of a subtotal in minor units, half up. */
    static String tipOf(String subtotalMinorUnits, String percent) {
        BigDecimal subtotal = number(subtotalMinorUnits);
        BigDecimal pct = number(percent);
        // Example: a subtotal of 1250 at 15 percent gives 18750 / 100 = 187.5, which rounds half
        // up to "188". A blank or unreadable input counts as zero and yields "0".
        return subtotal.multiply(pct).divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Turns null, blank or unparseable text into zero instead of throwing, so tip arithmetic never
     * fails on bad input.
     */
    private static BigDecimal number(String text) {
        if (text == null || text.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The tip now chosen, in minor units: the chosen one, else the merchant's default percentage. */
    private String tipMinorUnits() {
        // Table bills and carts without tip options always add nothing.
        if (cartModel == null || cartModel.isPosCart() || !hasTip(cartModel.getTipPreference())) {
            return "0";
        }
        String percent;
        if (selectedTip == null) {
            AcceptedTipPercentagesModel accepted = cartModel.getTipPreference().getAcceptedTipPercentages();
            percent = accepted != null ? accepted.getDefaultTipPercentage() : null;
            if (percent == null) {
                return "0";
            }
        } else {
            percent = selectedTip.getSelectedPercentageTip();
            // A no-tip choice returns "0" and a custom choice returns its stored amount as is. Any
            // other percentage is applied to the basic cost below.
            SelectedTipType type = SelectedTipType.getSelectedTipType(percent);
            if (type == SelectedTipType.NO_TIP) {
                return "0";
            }
            if (type == SelectedTipType.CUSTOM) {
                String custom = selectedTip.getCustomTipMinorUnits();
                return custom != null ? custom : "0";
            }
        }
        return tipOf(cartModel.getBasicCost(), percent);
    }

    /**
     * Returns the percentage only for a percent-type choice, and null for custom or no tip. With
     * no choice it falls back to the default. It reads cartModel without a null check, so callers
     * must ensure a cart is shown, as onConfirmAndPayClick does.
     */
    private String tipPercent() {
        if (selectedTip != null) {
            return SelectedTipType.getSelectedTipType(selectedTip.getSelectedPercentageTip()) == SelectedTipType.PERCENT
                    ? selectedTip.getSelectedPercentageTip() : null;
        }
        TipPreferenceModel tp = cartModel.getTipPreference();
        return hasTip(tp) && tp.getAcceptedTipPercentages() != null ? tp.getAcceptedTipPercentages().getDefaultTipPercentage() : null;
    }

    @Override
    public void onTipSelected(SelectedTipModel tip) {
        selectedTip = tip;
        // Without a tip preference the choice is still kept and counted in the total, but no tip
        // row is redrawn.
        if (cartModel != null && cartModel.getTipPreference() != null) {
            cartModel.getTipPreference().setSelectedTip(tip);
            mView.showTip(cartModel.getTipPreference());
        }
        updateTotal();
    }

    @Override
    public void onCustomTipClick() {
        if (cartModel == null) {
            return;
        }
        String previous = null;
        // Prefills the dialog only for an earlier custom tip. movePointLeft(2) turns minor units
        // into a major amount, so "188" becomes "1.88".
        if (selectedTip != null && SelectedTipType.getSelectedTipType(selectedTip.getSelectedPercentageTip()) == SelectedTipType.CUSTOM
                && selectedTip.getCustomTipMinorUnits() != null) {
            previous = number(selectedTip.getCustomTipMinorUnits()).movePointLeft(2).toPlainString();
        }
        mView.showCustomTipDialog(cartModel.getCurrency(), previous);
    }

    @Override
    public void onCustomTipEntered(String amount) {
        SelectedTipModel tip = new SelectedTipModel();
        tip.setSelectedPercentageTip(SelectedTipType.Companion.getSTRING_CUSTOM());
        String minor = Utils.INSTANCE.getAmountMinorUnits(amount);
        // A negative parsed amount is stored as "0"; an unparseable one also becomes "0" through
        // number.
        tip.setCustomTipMinorUnits(number(minor).signum() < 0 ? "0" : number(minor).toPlainString());
        onTipSelected(tip);
    }

    @Override
    public void onEditProductClick(CartItemModel cartItem) {
        if (cartModel == null) {
            return;
        }
        mView.navigateToEditProduct(cartItem.getCartItemId(), cartModel.getMerchantName(), cartItem.getBeneficiaryId() != null);
    }

    @Override
    public void onDeleteProductClick(CartItemModel cartItem) {
        // The event handlers below dismiss the progress once a cart response or update arrives.
        mView.showProgress();
        getQkrLib().removeCartItem(mView.getCartId(), cartItem.getCartItemId());
    }

    @Override
    public void onFormClick(String beneficiaryId, FormModel form) {
        if (cartModel != null) {
            mView.navigateToFormDetails(cartModel.getMerchantName(), form, beneficiaryId);
        }
    }

    @Override
    public void onLoyaltyNumberChanged(String loyaltyNumber) {
        // Also kept outside cartModel, so the next showCart can reapply it to the newly mapped
        // model.
        this.loyaltyNumber = loyaltyNumber;
        if (cartModel != null) {
            cartModel.setLoyaltyCardNumber(loyaltyNumber);
        }
    }

    @Override
    public void onPhoneNumberNumberChanged(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSeeAvailableCreditsClick() {
        mView.navigateToAvailableCredits(mView.getCartId());
    }

    @Override
    public void onUpdateTimeSlotClick() {
        mView.navigateToCollectionTime();
    }

    @Override
    public void onConfirmAndPayClick() {
        if (cartModel == null) {
            return;
        }
        // A phone number is demanded only when the cart requires contact details; blank input
        // counts as missing.
        if (cartModel.isContactDetailsRequired() && (phoneNumber == null || phoneNumber.trim().isEmpty())) {
            mView.showPhoneNumberRequiredError();
            return;
        }
        PaymentDataModel data = new PaymentDataModel();
        data.setCartModel(cartModel);
        data.setCurrentUser(extUserId);
        data.setCharity(cartModel.isCharityCart());
        data.setPhoneNumber(phoneNumber);
        String tip = tipMinorUnits();
        data.setTipAmount(tip);
        // noTip follows the computed amount, so a default percentage tip counts as a tip even if
        // the user picked nothing.
        data.setNoTip(Utils.INSTANCE.isMUAmountZero(tip));
        String percent = tipPercent();
        // Custom and no-tip choices send 0. A fractional percentage is truncated by intValue, so
        // "12.5" becomes 12.
        data.setTipPercentage(percent != null ? number(percent).intValue() : 0);
        mView.navigateToPaymentMethod(data);
    }

    @Subscribe
    public final void onEvent(GetUserCartResponse r) {
        mView.dismissProgress();
        OrbiscomError error = r.getError();
        // Any error ends handling without drawing. An expired session opens login and sets
        // loginShown, and a missing cart closes the screen.
        if (error != null) {
            if (error.isSessionExpired()) {
                loginShown = true;
                mView.showLoginDialog(getUserRepo().getCachedUserName());
            } else if (error.isCartMissing()) {
                mView.closeScreen();
            } else {
                mView.showErrorSnackBar(error.getErrorText());
            }
            return;
        }
        Cart cart = r.getCart();
        // The bus delivers every cart response to each registered subscriber, so responses for
        // other carts are skipped here.
        if (cart != null && mView.getCartId().equals(cart.getCartId())) {
            showCart(cart);
        }
    }

    @Subscribe
    public final void onEvent(CartUpdatedEvent event) {
        mView.dismissProgress();
        // The event carries no cart; the latest copy is read from the library's cache by id.
        Cart cart = getQkrLib().getCartWithId(mView.getCartId());
        if (cart != null) {
            showCart(cart);
        }
    }

    @Subscribe
    public final void onEvent(TimeSlotSelectedEvent event) {
        // A new collection time is fetched from the server rather than applied locally.
        refreshCart();
    }

    @Subscribe
    public final void onEvent(LoginAfterSessionExpiredEvent event) {
        if (loginShown) {
            loginShown = false;
            refreshCart();
        }
    }

    @Subscribe
    public final void onEvent(LoginDismissedEvent event) {
        if (loginShown) {
            loginShown = false;
            mView.closeScreen();
        }
    }
}
