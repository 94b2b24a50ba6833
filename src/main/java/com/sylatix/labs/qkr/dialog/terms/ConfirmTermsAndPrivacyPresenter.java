package com.sylatix.labs.qkr.dialog.terms;

import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.response.OrbiscomResponse;
import com.sylatix.labs.qkr.common.event.OnTermsAcceptedEvent;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

public final class ConfirmTermsAndPrivacyPresenter extends Presenter
        implements ConfirmTermsAndPrivacyContract.UserActionsListener {

    private final ConfirmTermsAndPrivacyContract.View view;
    /** Request id of the acceptance on its way to the server, or null. */
    private String pendingRequestId;

    public ConfirmTermsAndPrivacyPresenter(QkRLib qkrLib, ConfirmTermsAndPrivacyContract.View view) {
        super(qkrLib, view);
        this.view = view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here and unregistering in onDestroy means events reach this presenter only
        // between these two lifecycle calls.
        BusProvider.INSTANCE.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    /**
     * Every OnTermsAcceptedEvent received while registered sends the acceptance; the answer to the
     * latest one is the one reported.
     */
    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(OnTermsAcceptedEvent event) {
        pendingRequestId = getQkrLib().acceptTerms();
    }

    /** The answer to the acceptance (answers to other requests are ignored). */
    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(OrbiscomResponse response) {
        if (pendingRequestId == null || !pendingRequestId.equals(response.getRequestId())) {
            return;
        }
        pendingRequestId = null;
        OrbiscomError error = response.getError();
        if (error == null) {
            view.onTermsAccepted();
        } else {
            view.showAcceptTermsError(error.getErrorText());
        }
    }
}
