/*
 * Groups the map's dialog fragments in a class that cannot be instantiated. Its one dialog reads
 * texts, an account id and an activity from static fields that callers fill before showing it. Its
 * positive button sends the user to a store page or a sign-up page.
 */
package com.dorvomex.sdk.maps.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Dialogs the map shows over the host activity.
 */
public final class LLDialogFragment {
    private LLDialogFragment() {
    }

    /**
     * Offers to download the ride app when it is not installed. Its texts, the account id and the activity are set
     * through the static methods before show(), so every instance shares them.
     */
    public static class StartUberDialogFragment extends DialogFragment {
        private static final String STORE_URI = "market://details?id=com.ubercab";
        private static final String SIGN_UP_URI = "https://m.uber.com/sign-up?client_id=";

        /**
         * Static fields shared by every instance; whatever was set last is used.
         */
        private static String message;
        private static String title;
        private static String positiveText;
        private static String negativeText;
        private static String uberAccountId;
        private static Activity activity;

        /**
         * Sets all four texts at once; the dialog reads them when it is created, not here.
         */
        public static void addSomeString(String dialogMessage, String dialogTitle, String positive, String negative) {
            message = dialogMessage;
            title = dialogTitle;
            positiveText = positive;
            negativeText = negative;
        }

        public static void addUberAccountId(String accountId) {
            uberAccountId = accountId;
        }

        /**
         * Must run before the dialog is created, because the builder and both download intents use
         * this activity.
         */
        public static void addActivity(Activity hostActivity) {
            activity = hostActivity;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The negative button only dismisses; the positive one calls startDownload.
            return new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, (dialog, which) -> startDownload())
                    .setNegativeButton(negativeText, (dialog, which) -> dialog.dismiss())
                    .create();
        }

        /** Opens the app store page; without a store, the mobile sign-up page for the account. */
        private void startDownload() {
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URI));
            // resolveActivity returns null when no installed app handles the store link. That
            // selects the browser fallback, which has the account id appended.
            if (store.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(store);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SIGN_UP_URI + uberAccountId)));
            }
        }
    }
}
