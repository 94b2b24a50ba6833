package com.sylatix.labs.qkr.screen.coupon.list;

import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.response.RemoveCouponFromCartBundleResponse;
import com.sylatix.labs.qkr.common.model.CouponModel;
import com.sylatix.labs.qkr.injection.AppPresenterInjector;
import com.sylatix.labs.qkr.injection.component.AppPresenterComponent;
import com.sylatix.labs.qkr.model.mapper.CouponModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.greenrobot.eventbus.Subscribe;

@Metadata(d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u00012\u00020\u0002B\u001d\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\b\u0010\r\u001a\u00020\u000eH\u0016J\b\u0010\u000f\u001a\u00020\u000eH\u0016J\b\u0010\u0010\u001a\u00020\u000eH\u0016J\u0010\u0010\u0011\u001a\u00020\u000e2\u0006\u0010\u0012\u001a\u00020\u0013H\u0007J\b\u0010\u0014\u001a\u00020\u000eH\u0016R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\n\u001a\n\u0012\u0004\u0012\u00020\f\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/list/CouponListPresenter;", "Lcom/sylatix/labs/qkr/util/Presenter;", "Lcom/sylatix/labs/qkr/screen/coupon/list/CouponListContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/coupon/list/CouponListContract$View;", "cartId", "", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/coupon/list/CouponListContract$View;Ljava/lang/String;)V", "coupons", "", "Lcom/sylatix/labs/qkr/common/model/CouponModel;", "onAddCouponPressed", "", "onCreate", "onDestroy", "onEvent", "event", "Lcom/sylatix/labs/qkr/api/response/RemoveCouponFromCartBundleResponse;", "onResume", "app_qkrProdKms"})
public final class CouponListPresenter extends Presenter implements CouponListContract.UserActionsListener {
    @Subscribe
    public final void onEvent(RemoveCouponFromCartBundleResponse event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (event.getError() == null) {
            List<CouponModel> coupons = this.coupons;
            if (coupons == null) {
                Intrinsics.throwNpe();
            }
            if (coupons.size() == 1) {
                this.mView.closeScreen();
            }
        }
    }

    public void onCreate() {
        super.onCreate();
        this.mView.setUserActionsListener(this);
        BusProvider.INSTANCE.getEventBus().register(this);
    }

    public void onResume() {
        super.onResume();
        Cart cartWithId = getQkrLib().getCartWithId(this.cartId);
        if (cartWithId == null) {
            Intrinsics.throwNpe();
        }
        List<CouponModel> transform = CouponModelUIMapper.INSTANCE.transform(cartWithId.getCoupons());
        this.coupons = transform;
        if (transform == null) {
            Intrinsics.throwNpe();
        }
        // Coupons in use are moved to the front.
        Collections.sort(transform, (first, second) -> {
            if (first.isInUse()) {
                return -1;
            }
            if (second.isInUse()) {
                return 1;
            }
            return 0;
        });
        CouponListContract.View view = this.mView;
        List<CouponModel> coupons = this.coupons;
        if (coupons == null) {
            Intrinsics.throwNpe();
        }
        view.setUpViewPager(coupons, this.cartId);
    }

    public void onDestroy() {
        super.onDestroy();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    private final CouponListContract.View mView;
    private final String cartId;
    private List<CouponModel> coupons;

    public void onAddCouponPressed() {
        this.mView.navigateToAddCouponPage(this.cartId);
    }

    public CouponListPresenter(QkRLib qkrLib, CouponListContract.View mView, String cartId) {
        super(qkrLib, (Presenter.View) mView);
        Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
        Intrinsics.checkParameterIsNotNull(mView, "mView");
        Intrinsics.checkParameterIsNotNull(cartId, "cartId");
        this.mView = mView;
        this.cartId = cartId;
        AppPresenterComponent component = AppPresenterInjector.INSTANCE.get();
        if (component != null) {
            component.inject(this);
        }
    }
}
