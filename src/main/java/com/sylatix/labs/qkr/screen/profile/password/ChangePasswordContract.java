/*
 * Interfaces that pair the change-password screen with its presenter. The listener gets the save
 * tap and per-field checks. The view hands over the three password fields and shows per-field
 * errors, messages and an updated notice.
 */
package com.sylatix.labs.qkr.screen.profile.password;

import android.app.Activity;

import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.util.Presenter;

/**
 * Contract between the change-password screen and its presenter: the old password and the new one typed twice.
 */
public interface ChangePasswordContract {

    interface UserActionsListener {
        void changePassword();

        /** Checks one field as it is typed (blank-trimmed value) and shows or clears its error. */
        void validateField(Constants.CHANGE_PWD_INPUT_TYPE inputType, String value);
    }

    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void setupToolbar();

        void showProgress();

        String getOldPassword();

        String getNewPassword();

        /**
         * The second entry of the new password, to be compared with getNewPassword().
         */
        String getNewPasswordConf();

        void showPasswordUpdatedMessage();

        void showValidationError(Constants.CHANGE_PWD_INPUT_TYPE inputType);

        void resetErrors(Constants.CHANGE_PWD_INPUT_TYPE inputType);

        void showSnackBar(String msg);

        void showSnackBar(int msg);

        void showErrorSnackBar(String msg);

        void clearFields();

        /**
         * Default close: finishes the view only if it is an Activity, and otherwise does nothing.
         */
        default void closeScreen() {
            if (this instanceof Activity) {
                ((Activity) this).finish();
            }
        }
    }
}
