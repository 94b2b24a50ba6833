/*
 * Drives the screen where the user picks promo credits to apply to a cart. onCreate registers the
 * presenter on the shared event bus, reads the cart id from the view and asks the library for the
 * cart's credit summary. The library's responses and the row selection events come back through
 * the @Subscribe handlers. Applying sends the selected credit ids to the library. If nothing is
 * selected, it instead asks to remove the credits already applied to the cart. Either reply
 * dismisses the progress indicator and closes the screen with OK, or shows the error text.
 */
package com.sylatix.labs.qkr.screen.credit;

import android.support.annotation.NonNull;

import com.sylatix.labs.qkr.api.response.GetCartCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.api.response.RemoveCreditsFromCartResponse;
import com.sylatix.labs.qkr.api.response.SetCreditsForCartResponse;
import com.sylatix.labs.qkr.common.event.PromoCodeSelectionEvent;
import com.sylatix.labs.qkr.common.model.AvailableCreditsModel;
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class AvailableCreditsPresenter extends Presenter implements AvailableCreditsContract.UserActionsListener {

    /**
     * Read once in onCreate and reused by every refresh and apply request.
     */
    private String cartId;
    private final AvailableCreditsContract.View mView;

    public AvailableCreditsPresenter(@NonNull QkRLib qkrLib, @NonNull AvailableCreditsContract.View mView) {
        super(qkrLib, mView);
        this.mView = mView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what lets the @Subscribe handlers below receive anything; it is paired
        // with the unregister in onDestroy.
        BusProvider.INSTANCE.getEventBus().register(this);

        mView.setUserActionsListener(this);
        mView.setupToolbar();
        // The apply button stays disabled until the first selection event enables it.
        mView.disableButtonApplyCredit();
        cartId = mView.getCartId();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData() {
        // The loading view is replaced only when the summary response arrives, by the content,
        // no-credits or error view.
        mView.showLoadingView();
        getQkrLib().getCartCreditSummaryForUser(cartId);
    }

    @Override
    public void onApplyCreditClick() {
        // Credits without an id are skipped, so the list can be empty even when rows are selected.
        List<String> selectedPromoCodes = new ArrayList<>();
        for (MyCreditOfferModel selectedPromoCode : mView.getSelectedPromoCodes()) {
            String creditId = selectedPromoCode.getCreditId();
            if (creditId != null) {
                selectedPromoCodes.add(creditId);
            }
        }
        mView.showProgress();
        // With an empty selection, the credits already on the cart are removed. If none are
        // applied either, removal is requested with an empty list.
        if (selectedPromoCodes.isEmpty()) {
            List<MyCreditOfferModel> appliedPromoCodes = mView.getAppliedToCartPromoCodes();
            if (!appliedPromoCodes.isEmpty()) {
                for (MyCreditOfferModel appliedPromoCode : appliedPromoCodes) {
                    String creditId = appliedPromoCode.getCreditId();
                    if (creditId != null) {
                        selectedPromoCodes.add(creditId);
                    }
                }
            }
            getQkrLib().removeCreditsFromCart(cartId, selectedPromoCodes);
        } else {
            getQkrLib().setCreditsForCart(cartId, selectedPromoCodes);
        }
    }

    @Override
    public void onAddOfferPressed() {
        mView.navigateToAcquireCouponPage();
    }

    @Subscribe
    public void onEvent(PromoCodeSelectionEvent event) {
        // Count the items of all preceding sections to get the position inside the group
        int sectionCount = 0;
        // For example, if sections "0" and "1" hold 3 and 4 items, a flat position 9 in group 2
        // gives 9 - 7 = 2 within section "2".
        int groupPosition = event.getGroupPosition();
        for (int i = 0; i < groupPosition; i++) {
            sectionCount += mView.getSectionsItemsCount(String.valueOf(i));
        }
        // For group 0 the loop adds nothing, so both branches give the raw position.
        int position = event.getGroupPosition() > 0
                ? event.getPosition() - sectionCount
                : event.getPosition();
        mView.selectPromoCode(String.valueOf(event.getGroupPosition()), position, event.isSelected());
        // Every selection event, including a deselect, enables the apply button.
        mView.enableButtonApplyCredit();
    }

    @Subscribe
    public void onEvent(GetCartCreditSummaryForUserResponse r) {
        if (r.getError() == null) {
            // The view turns the response into models. A null or empty result shows the no-credits
            // view rather than an empty list.
            List<AvailableCreditsModel> models = mView.getAvailableCredits(r);
            if (models == null || models.isEmpty()) {
                mView.showNoCreditsView();
            } else {
                mView.showContentView();
                for (AvailableCreditsModel model : models) {
                    // Rows are added without clearing, so whether a refresh duplicates them
                    // depends on the view's addPromoCodes.
                    mView.addPromoCodes(model);
                }
            }
        } else {
            mView.showGenericErrorView();
        }
    }

    @Subscribe
    public void onEvent(SetCreditsForCartResponse r) {
        // The progress indicator is dismissed before the error check, so it closes on both success
        // and failure.
        mView.dismissProgress();
        if (r.getError() == null) {
            mView.closeScreenWithResultOk();
        } else {
            mView.showErrorSnackbar(r.getError().getErrorText());
        }
    }

    @Subscribe
    public void onEvent(RemoveCreditsFromCartResponse r) {
        mView.dismissProgress();
        if (r.getError() == null) {
            mView.closeScreenWithResultOk();
        } else {
            mView.showErrorSnackbar(r.getError().getErrorText());
        }
    }
}
