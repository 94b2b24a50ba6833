package com.sylatix.labs.qkr.screen.coupon.singleview;

import com.sylatix.labs.qkr.util.Presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/singleview/SingleCouponContract;", "", "UserActionsListener", "View", "app_qkrProdKms"})
public interface SingleCouponContract {

    @Metadata(d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/singleview/SingleCouponContract$UserActionsListener;", "", "app_qkrProdKms"})
    public interface UserActionsListener {
    }

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\b\u0010\u0006\u001a\u00020\u0003H&J\b\u0010\u0007\u001a\u00020\u0003H&\u00a8\u0006\b", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/singleview/SingleCouponContract$View;", "Lcom/sylatix/labs/qkr/util/Presenter$View;", "setUserActionsListener", "", "actionsListener", "Lcom/sylatix/labs/qkr/screen/coupon/singleview/SingleCouponContract$UserActionsListener;", "setupView", "showProgress", "app_qkrProdKms"})
    public interface View extends Presenter.View {

        @Metadata
        public static final class DefaultImpls {
            public static void dismissProgress(View view) {
                Presenter.View.DefaultImpls.dismissProgress(view);
            }

            public static void showLoginDialog(View view, String username) {
                Intrinsics.checkParameterIsNotNull(username, "username");
                Presenter.View.DefaultImpls.showLoginDialog(view, username);
            }
        }

        void setUserActionsListener(UserActionsListener userActionsListener);

        void setupView();

        void showProgress();
    }
}
