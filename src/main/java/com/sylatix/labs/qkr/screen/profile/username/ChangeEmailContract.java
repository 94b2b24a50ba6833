/*
 * Interfaces that pair the change-e-mail screen with its presenter. The listener gets the save tap
 * and per-field checks. The view hands over both address entries and shows per-field errors,
 * snackbars and field clearing.
 */
package com.sylatix.labs.qkr.screen.profile.username;

import android.app.Activity;

import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.util.Presenter;

/**
 * Contract between the change-e-mail screen and its presenter: the new address typed twice, checked field by field, then sent.
 */
public interface ChangeEmailContract {

    interface UserActionsListener {
        void changeEmail();

        /**
         * Checks one field, picked by its input type, against the given text.
         */
        void validateField(Constants.CHANGE_EMAIL_INPUT_TYPE inputType, String value);
    }

    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void setupToolbar();

        void showProgress();

        String getNewEmail();

        /**
         * The address as typed a second time.
         */
        String getNewEmailConf();

        void showValidationError(Constants.CHANGE_EMAIL_INPUT_TYPE inputType);

        void resetErrors(Constants.CHANGE_EMAIL_INPUT_TYPE inputType);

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
