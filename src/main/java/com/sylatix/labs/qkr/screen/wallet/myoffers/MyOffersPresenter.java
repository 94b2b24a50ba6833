/*
 * Drives the saved-offers screen. It asks QkRLib to load coupons or open one coupon, and the
 * results come back as event-bus responses. onResume sets this presenter as the view's listener,
 * subscribes to the bus and shows the coupon list QkRLib already holds. onPause unsubscribes, so
 * responses that arrive while the screen is paused are not delivered here.
 */
package com.sylatix.labs.qkr.screen.wallet.myoffers;

import com.sylatix.labs.qkr.api.response.GetCouponResponse;
import com.sylatix.labs.qkr.api.response.GetCouponsResponse;
import com.sylatix.labs.qkr.common.model.CouponModel;
import com.sylatix.labs.qkr.model.mapper.CouponModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class MyOffersPresenter extends Presenter implements MyOffersContract.UserActionsListener {
    private final MyOffersContract.View mView;

    public MyOffersPresenter(QkRLib qkrLib, MyOffersContract.View mView) {
        super(qkrLib, mView);
        this.mView = mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mView.setUserActionsListener(this);
        // Registering here, before any request is sent, lets the matching response event reach
        // this presenter.
        BusProvider.INSTANCE.getEventBus().register(this);
        mView.setupRecyclerView();
        setupView();
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void onSavedOfferClicked(CouponModel model) {
        String couponId = model.getCouponId();
        // A coupon without an id is ignored: no progress is shown and no request is made.
        if (couponId != null) {
            mView.showProgress();
            getQkrLib().getCoupon(couponId);
        }
    }

    @Override
    public void onRefresh() {
        getQkrLib().loadCoupons();
    }

    @Subscribe
    public final void onEvent(GetCouponResponse event) {
        // The progress shown by onSavedOfferClicked is hidden whether the request succeeded or
        // failed.
        mView.dismissProgress();
        if (event.getError() != null) {
            mView.showErrorSnackBar(event.getError().getErrorText());
        } else {
            if (event.getCoupon() == null) {
                mView.showFailedToOpenCouponError();
                return;
            }

            getQkrLib().setOpenedCoupon(event.getCoupon());
            mView.navigateToSingleCouponPage(CouponModelUIMapper.INSTANCE.transform(event.getCoupon()), false);
        }
    }

    @Subscribe
    public final void onEvent(GetCouponsResponse ev) {
        // Refreshing stops on every response. On an error the list already on screen stays
        // unchanged.
        mView.setRefreshing(false);
        if (ev.getError() == null) {
            setupView();
        }
    }

    public final void setupView() {
        // A null or empty cached list shows the empty state. Otherwise the cached coupons are
        // mapped to UI models and shown.
        if (getQkrLib().getCouponList() != null && !getQkrLib().getCouponList().isEmpty()) {
            List<CouponModel> couponList = CouponModelUIMapper.INSTANCE.transform(getQkrLib().getCouponList());
            mView.showCoupons(couponList);
        } else {
            mView.showNoCoupons();
        }
    }
}
