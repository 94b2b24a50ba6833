package com.sylatix.labs.qkr.dialog.terms;

import com.sylatix.labs.qkr.common.event.OnTermsAcceptedEvent;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

public final class ConfirmTermsAndPrivacyPresenter extends Presenter
        implements ConfirmTermsAndPrivacyContract.UserActionsListener {

    public ConfirmTermsAndPrivacyPresenter(QkRLib qkrLib, ConfirmTermsAndPrivacyContract.View view) {
        super(qkrLib, view);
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
     * Every OnTermsAcceptedEvent received while registered calls acceptTerms. Repeated events are
     * not filtered.
     */
    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(OnTermsAcceptedEvent event) {
        getQkrLib().acceptTerms();

    }
}
