/*
 * Runs the change-name screen. On creation it fills both inputs from the stored profile, or first
 * asks for a login when the session needs checking. changeName validates the inputs, writes the
 * names into the stored profile and calls updateProfile, adding a recent location if there is one.
 * The UpdateProfileResponse then either closes the screen or shows an error. lastOp remembers
 * which step waits on a LoginAfterSessionExpiredEvent, and the bus registration lasts from
 * onCreate to onDestroy.
 */
package com.sylatix.labs.qkr.screen.profile.name;

import com.sylatix.labs.qkr.api.response.UpdateProfileResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent;
import com.sylatix.labs.qkr.common.event.ProfileChangedEvent;
import com.sylatix.labs.qkr.common.model.LocationModel;
import com.sylatix.labs.qkr.common.model.UserProfileModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.model.mapper.LocationModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.UserProfileModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import org.greenrobot.eventbus.Subscribe;

public final class ChangeNamePresenter extends BaseUserPresenter implements ChangeNameContract.UserActionsListener {
    private final ChangeNameContract.View mView;
    /**
     * Picks what the next LoginAfterSessionExpiredEvent resumes; TBD matches no branch of that
     * handler.
     */
    private LAST_OP lastOp;

    private enum LAST_OP {
        SETUP_VIEW,
        UPDATE_PROFILE,
        TBD
    }

    public ChangeNamePresenter(QkRLib qkrLib, ChangeNameContract.View mView) {
        super(qkrLib, (Presenter.View) mView);
        this.mView = mView;
        lastOp = LAST_OP.TBD;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here rather than in onResume, so responses arriving while the screen is
        // paused still reach this presenter until onDestroy.
        BusProvider.INSTANCE.getEventBus().register(this);

        mView.setUserActionsListener(this);
        mView.setupToolbar();

        if (getQkrLib().needToCheckSession()) {
            lastOp = LAST_OP.SETUP_VIEW;
            mView.showLoginDialog(getUserRepo().getCachedUserName());
        } else {
            setupView();
        }
    }

    public void setupView() {
        UserProfileModel profile = UserProfileModelUIMapper.INSTANCE.transform(getUserRepo().getProfile());

        // A null name leaves that input as the view already has it.
        if (profile.getFirstName() != null) {
            mView.setFirstName(profile.getFirstName());
        }
        if (profile.getLastName() != null) {
            mView.setLastName(profile.getLastName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void changeName() {
        if (validateInputs()) {
            executeUpdateProfile();
        }
    }

    @Override
    public void validateField(Constants.REG_INPUT_TYPE type, String value) {
        // Checks one field as the user edits it: an empty value shows that field's error, anything
        // else clears it.
        if (StringUtils.INSTANCE.isEmpty(value)) {
            mView.showValidationError(type);
        } else {
            mView.resetErrors(type);
        }
    }

    private void executeUpdateProfile() {
        lastOp = LAST_OP.UPDATE_PROFILE;

        // The stored profile object is changed before the request, so it holds the new names even
        // if the update then fails.
        getUserRepo().getProfile().setFirstName(mView.getFirstName());
        getUserRepo().getProfile().setLastName(mView.getLastName());

        // Locations older than one day are not sent
        LocationModel lastLocation = mView.getLastLocation();
        if (lastLocation != null) {
            // The cutoff is 24 hours ago. A location stamped 25 hours ago falls before the cutoff
            // and is dropped, while one from an hour ago is sent.
            long diffMsec = System.currentTimeMillis() - 86400000;
            boolean isOld = lastLocation.getTime() < diffMsec;
            if (isOld) {
                lastLocation = null;
            }
        }

        mView.showProgress();

        getQkrLib().updateProfile(
                getUserRepo().getProfile(),
                lastLocation != null ? LocationModelUIMapper.INSTANCE.reverseTransform(lastLocation) : null);
    }

    private boolean validateInputs() {
        String fn = mView.getFirstName();
        String ln = mView.getLastName();

        // Checking stops at the first empty field, so if both are empty only the first-name error
        // appears.
        if (StringUtils.INSTANCE.isEmpty(fn)) {
            mView.showValidationError(Constants.REG_INPUT_TYPE.FIRST_NAME);
            return false;
        }
        // Clearing all errors here removes a stale first-name error before the last name is
        // checked.
        mView.resetErrors(Constants.REG_INPUT_TYPE.ALL);

        if (StringUtils.INSTANCE.isEmpty(ln)) {
            mView.showValidationError(Constants.REG_INPUT_TYPE.LAST_NAME);
            return false;
        }
        mView.resetErrors(Constants.REG_INPUT_TYPE.ALL);

        return true;
    }

    @Subscribe
    public void onEvent(UpdateProfileResponse r) {
        mView.dismissProgress();
        if (r.getError() != null) {
            // lastOp stays UPDATE_PROFILE, so the login event will call changeName again.
            if (r.getError().isSessionExpired()) {
                // The login dialog is prefilled with the cached user name, as in onCreate.
                mView.showLoginDialog(getUserRepo().getCachedUserName());
                // Keep lastOp so the update is retried after login
                return;
            } else {
                mView.showErrorSnackBar(r.getError().getErrorText());
            }
        } else {
            // The ProfileChangedEvent lets other subscribers reload the profile before this screen
            // closes.
            BusProvider.INSTANCE.getEventBus().post(new ProfileChangedEvent());
            mView.closeScreen();
        }
        // Reset after success or a non-session error, so a later login event does not repeat the
        // update.
        lastOp = LAST_OP.TBD;
    }

    @Subscribe
    public void onEvent(LoginAfterSessionExpiredEvent event) {
        if (lastOp == LAST_OP.UPDATE_PROFILE) {
            // The retry goes through changeName, so the inputs are validated and read from the
            // view again.
            changeName();
        } else if (lastOp == LAST_OP.SETUP_VIEW) {
            setupView();
        }
    }
}
