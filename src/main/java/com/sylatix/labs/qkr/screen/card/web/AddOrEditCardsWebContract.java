/*
 * Declares what the hosted card page screen and its presenter call on each other. The view reports
 * where it was opened from and in which mode, opens the page, and passes the returning callback to
 * handleResult. The presenter answers through setHandlingResult and close.
 */
package com.sylatix.labs.qkr.screen.card.web;

import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsSession;

import com.sylatix.labs.qkr.common.model.CardModel;
import com.sylatix.labs.qkr.common.model.PaymentDataModel;
import com.sylatix.labs.qkr.common.service.chrome.CustomTabsService;
import com.sylatix.labs.qkr.util.Presenter;

/**
 * Contract between the hosted card page screen and its presenter. The page is opened in a custom
 * tab (or a web view when no custom tab service is there) and comes back through the
 * {@code qkr://qkrcard} callback, whose status the presenter hands back as a {@link Status}.
 */
public interface AddOrEditCardsWebContract {

    /** Outcome of the hosted page, put in the result intent under INTENT_EXTRA_STATUS_MPGS. */
    enum Status {
        OK, CANCELLED, ERROR
    }

    interface UserActionsListener {
        void handleResult(Uri uri);
    }

    interface View extends Presenter.View {
        boolean isFromRegistration();

        boolean isFromCheckout();

        boolean isEditMode();

        boolean isVerificationRequired();

        CardModel getCard();

        PaymentDataModel getPaymentData();

        void setupWebView();

        void setUserActionsListener(UserActionsListener actionsListener);

        void setupToolbar();

        boolean bindCustomTabsService(CustomTabsService service);

        void unbindCustomTabsService(CustomTabsService service);

        /**
         * Opens the given page in the custom tab tied to the session.
         */
        void showMPGSurl(Uri uri, CustomTabsSession customTabsSession);

        void close();

        /**
         * Takes the result code and intent the screen returns with.
         */
        void setHandlingResult(int code, Intent data);

        String getCurrentURL();
    }
}
