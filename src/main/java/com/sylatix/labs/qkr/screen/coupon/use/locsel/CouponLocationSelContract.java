package com.sylatix.labs.qkr.screen.coupon.use.locsel;

import com.sylatix.labs.qkr.common.model.CouponHeaderModel;
import com.sylatix.labs.qkr.common.model.CouponLocationModel;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelContract;", "", "UserActionsListener", "View", "app_qkrProdKms"})
public interface CouponLocationSelContract {

    @Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&J\b\u0010\b\u001a\u00020\u0003H&J\b\u0010\t\u001a\u00020\u0003H&J\u0010\u0010\n\u001a\u00020\u00032\u0006\u0010\u000b\u001a\u00020\fH&J\u0010\u0010\r\u001a\u00020\u00032\u0006\u0010\u000e\u001a\u00020\u000fH&\u00a8\u0006\u0010", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelContract$View;", "Lcom/sylatix/labs/qkr/util/Presenter$View;", "addLocation", "", "couponLocationModel", "Lcom/sylatix/labs/qkr/common/model/CouponLocationModel;", "selected", "", "clearLocations", "closeScreen", "setUpCouponHeader", "couponHeaderModel", "Lcom/sylatix/labs/qkr/common/model/CouponHeaderModel;", "setUserActionsListener", "actionsListener", "Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelContract$UserActionsListener;", "app_qkrProdKms"})
    public interface View extends Presenter.View {
        void addLocation(CouponLocationModel couponLocationModel, boolean z);

        void clearLocations();

        void closeScreen();

        void setUpCouponHeader(CouponHeaderModel couponHeaderModel);

        void setUserActionsListener(UserActionsListener userActionsListener);

        @Metadata
        public static final class DefaultImpls {
            public static void dismissProgress(View view) {
                Presenter.View.DefaultImpls.dismissProgress(view);
            }

            public static void showLoginDialog(View view, String str) {
                Intrinsics.checkParameterIsNotNull(str, "username");
                Presenter.View.DefaultImpls.showLoginDialog(view, str);
            }
        }
    }

    @Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelContract$UserActionsListener;", "", "onLocationClicked", "", "departmentId", "", "app_qkrProdKms"})
    public interface UserActionsListener {
        void onLocationClicked(String str);
    }
}
