/*
 * Drives the credit-details screen. On creation it reads the credit offer from the view, shows it,
 * and requests the participating locations for the offer's perk. The reply is handled by onEvent,
 * which receives bus events only between onResume and onPause and passes a non-empty list to the
 * view. The offer read in onCreate is kept so that the terms click can use it later.
 */
package com.sylatix.labs.qkr.screen.wallet.creditdetails;

import com.sylatix.labs.qkr.api.data.ParticipatingLocation;
import com.sylatix.labs.qkr.api.response.GetParticipatingLocationsForPerkResponse;
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class CreditDetailsPresenter extends Presenter implements CreditDetailsContract.UserActionsListener {
    private final CreditDetailsContract.View mView;
    private MyCreditOfferModel myCreditOfferModel;

    public CreditDetailsPresenter(QkRLib qkrLib, CreditDetailsContract.View mView) {
        super(qkrLib, mView);
        this.mView = mView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setUserActionsListener(this);
        // A null offer leaves the screen unbound, sends no location request and makes onTermsClick
        // do nothing.
        myCreditOfferModel = mView.getMyCreditOfferModel();
        if (myCreditOfferModel != null) {
            mView.bind(myCreditOfferModel);
            String perkId = myCreditOfferModel.getPerkId();
            if (perkId != null) {
                // No value is used from this call, and locations reach the view only through
                // onEvent.
                getQkrLib().getParticipatingLocationsForPerk(perkId);
            }
        }
    }

    @Override
    public void onTermsClick() {
        // The terms page opens only when an offer was loaded and that offer carries terms text.
        MyCreditOfferModel myCreditOfferModel = this.myCreditOfferModel;
        if (myCreditOfferModel != null) {
            String terms = myCreditOfferModel.getTerms();
            if (terms != null) {
                mView.navigateToTermsPage(terms);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only while the presenter is resumed, so a response posted while it is
        // paused is not handled here.
        BusProvider.INSTANCE.getEventBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Subscribe
    public final void onEvent(GetParticipatingLocationsForPerkResponse response) {
        // A null response, a null list or an empty list leaves the view untouched.
        if ((response != null ? response.getParticipatingLocations() : null) != null) {
            List<ParticipatingLocation> participatingLocations = response.getParticipatingLocations();
            if (!participatingLocations.isEmpty()) {
                CreditDetailsContract.View view = mView;
                List<ParticipatingLocation> participatingLocations2 = response.getParticipatingLocations();
                view.setParticipatingMerchants(participatingLocations2);
            }
        }
    }
}
