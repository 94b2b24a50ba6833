/*
 * Splits the settings screen in two. The view reads and sets each switch, saves each choice on the
 * device, and shows progress, alerts and snackbars. The listener is told of changes and decides
 * what to save, send to the server or show. Most change callbacks take no value, so the listener
 * reads the switch back from the view.
 */
package com.sylatix.labs.qkr.screen.settings;

import com.sylatix.labs.qkr.util.Presenter;

/**
 * Contract between the settings screen and its presenter: each switch (automatic e-mailed
 * receipts, password prompt, push notifications, location, fingerprint) shows the stored choice
 * and saves the user's change; the screen also leads to closing the account.
 */
public interface SettingsContract {

    interface UserActionsListener {
        /**
         * Takes no value; implementations read the switch from the view.
         * handlePromptForPasswordUpdate, by contrast, is given the new state.
         */
        void updateAutomaticReceipts();

        void handlePromptForPasswordUpdate(boolean isChecked);

        void updatePushNotifications();

        void updateLocationServices();

        /**
         * Gets the new state; in SettingsPresenter it is only logged, and nothing is saved.
         */
        void setFingerPrintStateForAnalytics(boolean isChecked);

        void updateFingerprint();

        void deleteAccountClicked();
    }

    /**
     * Also inherits Presenter.View, which SettingsPresenter uses for showLoginDialog and
     * dismissProgress.
     */
    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void setupToolbar();

        void setAndroidVersion();

        void showProgress();

        /** The switch as shown, or (checkPreference) the stored choice. */
        boolean isAutomaticReceiptChecked(boolean checkPreference);

        void setAutomaticReceiptChecked(boolean checked);

        boolean isPromptPasswordChecked(boolean checkPreference);

        void setPromptPasswordChecked(boolean checked);

        boolean isLocationServicesChecked(boolean checkPreference);

        void setLocationServicesChecked(boolean checked);

        boolean isFingerprintChecked(boolean checkPreference);

        void setFingerprintChecked(boolean checked);

        boolean isPushNotificationsChecked(boolean checkPreference);

        void setPushNotificationsChecked(boolean checked);

        void saveCheckForUpdates(boolean enabled);

        void savePromptForPassword(boolean enabled);

        void saveAutomaticReceipts(boolean enabled);

        void savePushNotifications(boolean enabled);

        void saveLocationServices(boolean enabled);

        void saveFingerprint(boolean enabled);

        /**
         * Given the new state, so the alert can differ for on and off.
         */
        void showPushNotificationsAlert(boolean enabled);

        void showLocationServicesAlert(boolean enabled);

        void showSnackBar(String msg);

        void showSnackBar(int msg);

        void showErrorSnackBar(String msg);

        void navigateToDeleteAccount();
    }
}
