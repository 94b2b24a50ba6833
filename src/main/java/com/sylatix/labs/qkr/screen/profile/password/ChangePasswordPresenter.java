package com.sylatix.labs.qkr.screen.profile.password;

import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.response.UpdatePasswordResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.AppUtils;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.greenrobot.eventbus.Subscribe;

/**
 * This class represents change password functionality.
 */
@Metadata(d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\0\b\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\b\u001a\u00020\tH\u0016J\b\u0010\n\u001a\u00020\tH\u0016J\b\u0010\u000b\u001a\u00020\tH\u0016J\u0010\u0010\f\u001a\u00020\t2\u0006\u0010\r\u001a\u00020\u000eH\u0007J\u0012\u0010\f\u001a\u00020\t2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0007J\u0018\u0010\u0011\u001a\u00020\t2\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015H\u0016J\b\u0010\u0016\u001a\u00020\u0017H\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018",
        d2 = {"Lcom/sylatix/labs/qkr/screen/profile/password/ChangePasswordPresenter;", "Lcom/sylatix/labs/qkr/base/BaseUserPresenter;", "Lcom/sylatix/labs/qkr/screen/profile/password/ChangePasswordContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/profile/password/ChangePasswordContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/profile/password/ChangePasswordContract$View;)V", "changePassword", "", "onCreate", "onDestroy", "onEvent", "r", "Lcom/sylatix/labs/qkr/api/response/UpdatePasswordResponse;", "event", "Lcom/sylatix/labs/qkr/common/event/LoginAfterSessionExpiredEvent;", "validateField", "inputType", "Lcom/sylatix/labs/qkr/common/utils/Constants$CHANGE_PWD_INPUT_TYPE;", "value", "", "validateInputs", "", "app_qkrProdKms"}
)
public final class ChangePasswordPresenter extends BaseUserPresenter implements ChangePasswordContract.UserActionsListener
{
    private final ChangePasswordContract.View mView;

    public void onCreate()
    {
        super.onCreate();
        BusProvider.INSTANCE.getEventBus().register(this);
        this.mView.setUserActionsListener((ChangePasswordContract.UserActionsListener)this);
        this.mView.setupToolbar();
    }

    public void onDestroy()
    {
        super.onDestroy();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    public void changePassword()
    {
        boolean valid = this.validateInputs();
        if (valid) {
            String oldPassword = this.mView.getOldPassword();
            String newPassword = this.mView.getNewPassword();
            this.mView.showProgress();
            this.getQkrLib().changePassword(oldPassword, newPassword);
        }
    }

    public void validateField(Constants.CHANGE_PWD_INPUT_TYPE inputType, String value)
    {
        Intrinsics.checkParameterIsNotNull(inputType, "inputType");
        Intrinsics.checkParameterIsNotNull(value, "value");
        switch(ChangePasswordPresenter$WhenMappings.$EnumSwitchMapping$0[inputType.ordinal()]) {
            case 1:
                CharSequence oldSequence = (CharSequence)value;
                StringUtils oldUtils = StringUtils.INSTANCE;
                if (!oldUtils.isEmpty(oldSequence) && value.length() >= Constants.INSTANCE.getOLD_MIN_PWD_LENGTH()) {
                    this.mView.resetErrors(Constants.CHANGE_PWD_INPUT_TYPE.OLD_PASSWORD);
                } else {
                    this.mView.showValidationError(Constants.CHANGE_PWD_INPUT_TYPE.OLD_PASSWORD);
                }
                break;
            case 2:
                StringUtils utils = StringUtils.INSTANCE;
                CharSequence sequence = (CharSequence)value;
                if (utils.isEmpty(sequence)) {
                    this.mView.showValidationError(Constants.CHANGE_PWD_INPUT_TYPE.PASSWORD);
                } else if (value.length() >= Constants.INSTANCE.getMIN_PWD_LENGTH() && AppUtils.INSTANCE.isValidPassword(sequence)) {
                    this.mView.resetErrors(Constants.CHANGE_PWD_INPUT_TYPE.PASSWORD);
                } else {
                    this.mView.showValidationError(Constants.CHANGE_PWD_INPUT_TYPE.BAD_PASSWORD);
                }
                break;
            case 3:
                StringUtils confUtils = StringUtils.INSTANCE;
                if (!confUtils.isEmpty((CharSequence)value)) {
                    if (this.mView.getNewPassword().compareTo(value) != 0) {
                        this.mView.showValidationError(Constants.CHANGE_PWD_INPUT_TYPE.PASSWORD_MISMATCH);
                    } else {
                        this.mView.resetErrors(Constants.CHANGE_PWD_INPUT_TYPE.CONF_PASSWORD);
                    }
                } else {
                    this.mView.showValidationError(Constants.CHANGE_PWD_INPUT_TYPE.CONF_PASSWORD);
                }
                break;
            default:
                ;
        }

    }

    private final boolean validateInputs()
    {
        String oldPassword = this.mView.getOldPassword();
        String newPassword = this.mView.getNewPassword();
        String newPasswordConf = this.mView.getNewPasswordConf();
        StringUtils oldUtils = StringUtils.INSTANCE;
        CharSequence oldSequence = (CharSequence)oldPassword;
        boolean result;
        if (!oldUtils.isEmpty(oldSequence) && oldPassword.length() >= Constants.INSTANCE.getOLD_MIN_PWD_LENGTH()) {
            this.mView.resetErrors(Constants.CHANGE_PWD_INPUT_TYPE.OLD_PASSWORD);
            StringUtils utils = StringUtils.INSTANCE;
            CharSequence sequence = (CharSequence)newPassword;
            if (utils.isEmpty(sequence)) {
                this.mView.showValidationError(Constants.CHANGE_PWD_INPUT_TYPE.PASSWORD);
                result = false;
            } else if (newPassword.length() >= Constants.INSTANCE.getMIN_PWD_LENGTH() && AppUtils.INSTANCE.isValidPassword(sequence)) {
                utils = StringUtils.INSTANCE;
                if (utils.isEmpty((CharSequence)newPasswordConf)) {
                    this.mView.resetErrors(Constants.CHANGE_PWD_INPUT_TYPE.PASSWORD);
                    this.mView.showValidationError(Constants.CHANGE_PWD_INPUT_TYPE.CONF_PASSWORD);
                    result = false;
                } else {
                    this.mView.resetErrors(Constants.CHANGE_PWD_INPUT_TYPE.PASSWORD);
                    this.mView.resetErrors(Constants.CHANGE_PWD_INPUT_TYPE.CONF_PASSWORD);
                    if (newPassword.compareTo(newPasswordConf) != 0) {
                        this.mView.showValidationError(Constants.CHANGE_PWD_INPUT_TYPE.PASSWORD_MISMATCH);
                        result = false;
                    } else {
                        result = true;
                    }
                }
            } else {
                this.mView.showValidationError(Constants.CHANGE_PWD_INPUT_TYPE.BAD_PASSWORD);
                result = false;
            }
        } else {
            this.mView.showValidationError(Constants.CHANGE_PWD_INPUT_TYPE.OLD_PASSWORD);
            result = false;
        }

        return result;
    }

    @Subscribe
    public final void onEvent(UpdatePasswordResponse r)
    {
        Intrinsics.checkParameterIsNotNull(r, "r");
        this.mView.dismissProgress();
        if (r.getError() != null) {
            OrbiscomError error = r.getError();
            if (error == null) {
                Intrinsics.throwNpe();
            }

            if (error.isSessionExpired()) {
                String userName = this.getUserRepo().getCachedUserName();
                this.mView.showLoginDialog(userName);
            } else {
                ChangePasswordContract.View view = this.mView;
                OrbiscomError snackbarError = r.getError();
                if (snackbarError == null) {
                    Intrinsics.throwNpe();
                }

                view.showErrorSnackBar(snackbarError.getErrorText());
            }
        } else {
            this.mView.showPasswordUpdatedMessage();
            this.mView.closeScreen();
        }
    }

    @Subscribe
    public final void onEvent(LoginAfterSessionExpiredEvent event)
    {
        if (event != null) {
            this.changePassword();
        }
    }

    public ChangePasswordPresenter(QkRLib qkrLib, ChangePasswordContract.View mView)
    {
        super(qkrLib, (Presenter.View)mView);
        Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
        Intrinsics.checkParameterIsNotNull(mView, "mView");
        this.mView = mView;
    }
}
