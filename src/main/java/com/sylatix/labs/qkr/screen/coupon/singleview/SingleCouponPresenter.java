package com.sylatix.labs.qkr.screen.coupon.singleview;

import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\b\u001a\u00020\tH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/singleview/SingleCouponPresenter;", "Lcom/sylatix/labs/qkr/util/Presenter;", "Lcom/sylatix/labs/qkr/screen/coupon/singleview/SingleCouponContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/coupon/singleview/SingleCouponContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/coupon/singleview/SingleCouponContract$View;)V", "onCreate", "", "app_qkrProdKms"})
public final class SingleCouponPresenter extends Presenter implements SingleCouponContract.UserActionsListener {
    private final SingleCouponContract.View mView;

    public void onCreate() {
        super.onCreate();
        this.mView.setUserActionsListener(this);
        this.mView.setupView();
    }

    public SingleCouponPresenter(QkRLib qkrLib, SingleCouponContract.View mView) {
        super(qkrLib, (Presenter.View) mView);
        Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
        Intrinsics.checkParameterIsNotNull(mView, "mView");
        this.mView = mView;
    }
}
