/*
 * Interfaces that pair the change-name screen with its presenter. The listener gets the save tap
 * and per-field checks. The view exposes the two names and the last location, plus per-field
 * error, snackbar and clear calls.
 */
package com.sylatix.labs.qkr.screen.profile.name;

import android.app.Activity;

import com.sylatix.labs.qkr.common.model.LocationModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.util.Presenter;

/**
 * Contract between the change-name screen and its presenter: first and last name, checked field by field, then sent with the profile.
 */
public interface ChangeNameContract {

    interface UserActionsListener {
        void changeName();

        /**
         * Checks one field, picked by its input type, against the given text.
         */
        void validateField(Constants.REG_INPUT_TYPE type, String value);
    }

    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void setupToolbar();

        void showProgress();

        String getFirstName();

        void setFirstName(String firstName);

        String getLastName();

        void setLastName(String lastName);

        /** Where the user is, sent along with the profile; null when unknown. */
        LocationModel getLastLocation();

        void showValidationError(Constants.REG_INPUT_TYPE inputType);

        void resetErrors(Constants.REG_INPUT_TYPE inputType);

        void showSnackBar(String msg);

        void showSnackBar(int msg);

        void showErrorSnackBar(String msg);

        void clearFields();

        /**
         * Finishes the screen only when the view is an Activity; any other implementation is left
         * open.
         */
        default void closeScreen() {
            if (this instanceof Activity) {
                ((Activity) this).finish();
            }
        }
    }
}
