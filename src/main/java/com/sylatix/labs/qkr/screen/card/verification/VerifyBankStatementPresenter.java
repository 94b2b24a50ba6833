/*
 * Drives the bank statement card verification screen: it fills the view from the card verification
 * model once a profile exists, then validates the typed amount and asks the library to verify the
 * card. The answer arrives as a VerifyCardForUserResponse on the event bus, which is why the
 * presenter is registered from onCreate to onDestroy. lastOp records which step was waiting on a
 * login, so a login event can replay it and a dismissal can close the screen.
 */
package com.sylatix.labs.qkr.screen.card.verification;

import com.sylatix.labs.qkr.api.response.VerifyCardForUserResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent;
import com.sylatix.labs.qkr.common.event.LoginDismissedEvent;
import com.sylatix.labs.qkr.common.model.CardVerificationModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;

import org.greenrobot.eventbus.Subscribe;

public final class VerifyBankStatementPresenter extends BaseUserPresenter implements VerifyBankStatementContract.UserActionsListener {
    // Operation to resume once the user has logged in again
    private enum LAST_OP {
        SETUP_VIEW, VERIFY, TBD
    }

    private final VerifyBankStatementContract.View mView;
    /**
     * Stays null until a login is requested or verify is clicked, and while null, login events do
     * nothing.
     */
    private LAST_OP lastOp;
    private CardVerificationModel cardVerification;

    public VerifyBankStatementPresenter(QkRLib qkrLib, VerifyBankStatementContract.View view) {
        super(qkrLib, view);
        this.mView = view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BusProvider.INSTANCE.getEventBus().register(this);
        mView.setUserActionsListener(this);

        // Without a profile the view stays empty until LoginAfterSessionExpiredEvent replays
        // SETUP_VIEW.
        if (getUserRepo().getProfile() == null) {
            lastOp = LAST_OP.SETUP_VIEW;
            mView.showLoginDialog(getUserRepo().getCachedUserName());
        } else {
            setupView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    private void setupView() {
        cardVerification = mView.getCardVerification();
        mView.setAmountCurrency(Utils.INSTANCE.getFormattedCurrency(cardVerification.getCurrency()));
        // The description is set only when both the masked PAN and the description are present.
        if (cardVerification.getMaskedPan() != null && cardVerification.getDescription() != null) {
            mView.setDescription(cardVerification.getMaskedPan(), cardVerification.getDescription());
        }
        mView.showDontForgetMessage();
    }

    @Override
    public void onVerifyClicked() {
        // Keeps only digits and dots, so "$12.50" becomes "12.50", while text with neither becomes
        // empty and fails validation.
        String amount = mView.getAmount().replaceAll("[^\\d.]", "");
        if (StringUtils.INSTANCE.isEmpty(amount)) {
            mView.showAmountValidationError();
            return;
        } else {
            mView.hideAmountValidationError();
        }

        // Set before the request so that after a session-expired response and a re-login this
        // method runs again and rereads the amount from the view.
        lastOp = LAST_OP.VERIFY;

        amount = Utils.INSTANCE.getAmountMinorUnits(amount);
        mView.showProgress();

        String id = cardVerification.getId();
        if (id == null) {
            throw new NullPointerException();
        }
        getQkrLib().verifyCardForUser(
                id,
                amount);
    }

    @Override
    public void checkAmount(String amount) {
        // Clearing the field resets the currency label, and any other text only hides the
        // validation error.
        if (amount.length() == 0) {
            mView.setAmountCurrency(Utils.INSTANCE.getFormattedCurrency(cardVerification.getCurrency()));
        } else {
            mView.hideAmountValidationError();
        }
    }

    @Subscribe
    public void onEvent(VerifyCardForUserResponse r) {
        mView.dismissProgress();

        // A null error means success, so the stored verification is marked COMPLETE under its id.
        if (r.getError() == null) {
            getQkrLib().setActivityFeedStatus(QkRLib.ListStatus.FAILED);
            String id = cardVerification.getId();
            if (id == null) {
                throw new NullPointerException();
            }
            getQkrLib().updateCardVerificationStatus(id, CardVerificationModel.CardVerificationStatus.COMPLETE.name());
            mView.showCardVerificationSuccessDialog();
        } else {
            // lastOp still holds VERIFY here, so a successful login retries the verification.
            if (r.getError().isSessionExpired()) {
                mView.showLoginDialog(getUserRepo().getCachedUserName());
            } else if (r.getError().isCardVerificationExpired()) {
                getQkrLib().setActivityFeedStatus(QkRLib.ListStatus.FAILED);
                mView.showCardVerificationExpiredDialog(r.getError().getErrorText());
            } else {
                mView.showErrorSnackBar(r.getError().getErrorText());
            }
        }
    }

    @Subscribe
    public void onEvent(LoginAfterSessionExpiredEvent event) {
        if (lastOp == LAST_OP.SETUP_VIEW)
            setupView();
        else if (lastOp == LAST_OP.VERIFY)
            onVerifyClicked();
    }

    @Subscribe
    public void onEvent(LoginDismissedEvent event) {
        // Dismissing the login before the view was set up closes the screen, and lastOp becomes
        // TBD in every case, so a later login event replays nothing.
        if (lastOp == LAST_OP.SETUP_VIEW)
            mView.closeScreen();
        lastOp = LAST_OP.TBD;
    }
}
