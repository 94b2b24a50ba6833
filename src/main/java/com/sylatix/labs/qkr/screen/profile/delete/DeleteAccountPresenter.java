/*
 * Runs the delete-account screen. onCreate wires the view and either fills in the message at once
 * or first asks the user to log in again. Deleting the account also goes through that login step.
 * lastOp records which step is waiting on the login, so when LoginAfterSessionExpiredEvent arrives
 * the matching step resumes. The CloseAccountResponse then either logs out to the landing page or
 * shows an error. The bus subscription lasts only from onResume to onPause, so events posted while
 * paused do not reach this presenter.
 */
package com.sylatix.labs.qkr.screen.profile.delete;

import com.sylatix.labs.qkr.api.response.CloseAccountResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.QkrCommon;
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent;
import com.sylatix.labs.qkr.common.model.UserProfileModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.model.mapper.UserProfileModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;

public final class DeleteAccountPresenter extends BaseUserPresenter implements DeleteAccountContract.UserActionsListener {
    private final DeleteAccountContract.View view;
    /**
     * Picks what the next LoginAfterSessionExpiredEvent resumes. TBD matches neither branch of
     * that handler, so a login event before any request does nothing.
     */
    private LAST_OP lastOp;

    private enum LAST_OP {
        SETUP_VIEW,
        DELETE_ACCOUNT,
        TBD
    };

    public DeleteAccountPresenter(QkRLib qkrLib, DeleteAccountContract.View view) {
        super(qkrLib, (Presenter.View) view);
        this.view = view;
        lastOp = LAST_OP.TBD;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        view.setUserActionsListener(this);
        view.setupToolbar();

        if (getQkrLib().needToCheckSession()) {
            lastOp = LAST_OP.SETUP_VIEW;
            // The message is not set here; setupView runs from the login event handler once the
            // user has logged in.
            view.showLoginDialog(getUserRepo().getCachedUserName());
        } else {
            setupView();
        }
    }

    private void setupView() {
        UserProfileModel profile = UserProfileModelUIMapper.INSTANCE.transform(getUserRepo().getProfile());
        // MasterPass users get their own message plus a button that opens the wallet help page;
        // other users get only the plain message.
        if (profile.isMasterPassUser()) {
            view.setMPDeleteMessage(QkrCommon.INSTANCE.getAppName());
            view.showViewMoreInfoMPButton();
        } else {
            view.setDeleteMessage(QkrCommon.INSTANCE.getAppName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.INSTANCE.getEventBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void onMoreInfoMPClicked() {
        view.navigateToMoreInfoMP(Constants.INSTANCE.getMASTERPASS_WALLET_HELP());
    }

    @Override
    public void onDeleteAccountClicked() {
        // Deletion always asks for credentials first, and closeAccount is called only from the
        // login event handler.
        lastOp = LAST_OP.DELETE_ACCOUNT;
        view.showLoginDialog(getUserRepo().getCachedUserName());
    }

    @Subscribe
    public void onEvent(LoginAfterSessionExpiredEvent event) {
        if (lastOp == LAST_OP.DELETE_ACCOUNT) {
            view.showProgress();
            // The outcome arrives later as a CloseAccountResponse on the bus, and the progress
            // indicator stays up until then.
            getQkrLib().closeAccount();
        } else if (lastOp == LAST_OP.SETUP_VIEW) {
            setupView();
        }
    }

    @Subscribe
    public void onEvent(CloseAccountResponse event) {
        view.dismissProgress();
        if (event.getError() == null) {
            getQkrLib().logout();
            view.navigateToLandingPage();
        } else {
            // lastOp is left as DELETE_ACCOUNT, so logging in through this dialog runs
            // closeAccount again.
            if (event.getError().isSessionExpired()) {
                view.showLoginDialog(getUserRepo().getCachedUserName());
            } else {
                // Null or blank text, for example "  ", falls back to the generic message instead
                // of showing an empty error.
                if (event.getError().getErrorText() == null || StringsKt.isBlank(event.getError().getErrorText())) {
                    view.showErrorUnknown();
                } else {
                    view.showServerError(event.getError().getErrorText());
                }
            }
        }
    }
}
