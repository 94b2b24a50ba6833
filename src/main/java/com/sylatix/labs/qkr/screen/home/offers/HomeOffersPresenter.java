/*
 * Drives the home offers screen through event-bus messages. onCreate registers on the bus,
 * installs itself as the view's listener and fires three requests: credit summary, user perks and
 * coupons. Each successful response decrements a shared counter, and whichever response arrives
 * third builds the section adapter from the credit summary, together with whether an MGM perk
 * exists. Any response whose error reports an expired session opens the login dialog. Refresh and
 * re-login start a new round, and an offer model event opens its details.
 */
package com.sylatix.labs.qkr.screen.home.offers;

import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.response.GetCouponsResponse;
import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse;
import com.sylatix.labs.qkr.api.response.GetUserPerksResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent;
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

public final class HomeOffersPresenter extends BaseUserPresenter implements HomeOffersContract.UserActionsListener {

    private final HomeOffersContract.View mView;
    // counts down the three responses needed before the adapter is built
    private AtomicInteger mCounter;

    public HomeOffersPresenter(QkRLib qkrLib, HomeOffersContract.View view) {
        super(qkrLib, view);
        Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
        Intrinsics.checkParameterIsNotNull(view, "mView");
        mView = view;
        this.mCounter = new AtomicInteger(3);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering before the requests fire means their responses can reach the onEvent
        // handlers.
        BusProvider.INSTANCE.getEventBus().register(this);

        // register this presenter as the view's listener
        mView.setUserActionsListener((HomeOffersContract.UserActionsListener) this);
        getCreditSummary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching a destroyed view.
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void onRefreshTab() {
        getCreditSummary();
    }

    private void getCreditSummary() {
        // A new counter for each round, so a refresh needs all three responses again.
        mCounter = new AtomicInteger(3);
        getQkrLib().getCreditSummaryForUser();
        getQkrLib().getUserPerks();
        getQkrLib().loadCoupons();
    }

    @Subscribe
    public void onEvent(LoginAfterSessionExpiredEvent ev) {
        getCreditSummary();
    }

    @Subscribe
    public void onEvent(GetUserPerksResponse ev) {
        // Failed responses never decrement the counter. For example, summary then coupons bring it
        // from 3 to 2 to 1, and perks then bring it to 0, which triggers the build. If one request
        // fails, the count stays above 0 and the adapter is not built for that round.
        if (ev.getError() == null && mCounter.decrementAndGet() == 0) {
            GetCreditSummaryForUserResponse creditSummaryResponse =
                    getQkrLib().getCreditSummary();
            // This event carries no summary, so the summary cached in qkrLib is used, and the
            // build is skipped when it is null.
            if (creditSummaryResponse != null) {
                mView.buildSectionAdapter(creditSummaryResponse, getQkrLib().getMgmPerk() != null);
            }
        } else if (ev.getError() != null) {
            OrbiscomError error = ev.getError();
            if (error == null) {
                Intrinsics.throwNpe();
            }
            // Only session expiry is acted on; other errors end the handler without any view
            // update.
            if (error.isSessionExpired()) {
                mView.showLoginDialog(getUserRepo().getCachedUserName());
            }
        }
    }

    @Subscribe
    public void onEvent(GetCouponsResponse ev) {
        if (ev.getError() == null && mCounter.decrementAndGet() == 0) {
            GetCreditSummaryForUserResponse creditSummaryResponse =
                    getQkrLib().getCreditSummary();
            if (creditSummaryResponse != null) {
                mView.buildSectionAdapter(creditSummaryResponse, getQkrLib().getMgmPerk() != null);
            }
        } else if (ev.getError() != null) {
            OrbiscomError error = ev.getError();
            if (error == null) {
                Intrinsics.throwNpe();
            }
            if (error.isSessionExpired()) {
                mView.showLoginDialog(getUserRepo().getCachedUserName());
            }
        }
    }

    @Subscribe
    public void onEvent(GetCreditSummaryForUserResponse ev) {
        if (ev.getError() == null && mCounter.decrementAndGet() == 0) {
            // build list
            mView.buildSectionAdapter(ev, getQkrLib().getMgmPerk() != null);
        } else if (ev.getError() != null) {
            OrbiscomError error = ev.getError();
            if (error == null) {
                Intrinsics.throwNpe();
            }
            if (error.isSessionExpired()) {
                mView.showLoginDialog(getUserRepo().getCachedUserName());
            }
        }
    }

    @Subscribe
    public void onEvent(MyCreditOfferModel event) {
        // Progress is dismissed before navigating to the offer's credit details.
        mView.dismissProgress();
        mView.navigateToCreditDetails(event);
    }
}
