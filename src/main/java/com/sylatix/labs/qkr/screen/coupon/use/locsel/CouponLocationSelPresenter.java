package com.sylatix.labs.qkr.screen.coupon.use.locsel;

import com.sylatix.labs.qkr.api.data.UserCouponDetails;
import com.sylatix.labs.qkr.common.model.CouponLocationModel;
import com.sylatix.labs.qkr.common.service.repository.DepartmentSelection;
import com.sylatix.labs.qkr.model.mapper.CouponHeaderModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.CouponLocationModelUIMapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\n\u001a\u00020\u000bH\u0016J\u0010\u0010\f\u001a\u00020\u000b2\u0006\u0010\r\u001a\u00020\u000eH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelPresenter;", "Lcom/sylatix/labs/qkr/util/Presenter;", "Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelContract$View;)V", "openedCoupon", "Lcom/sylatix/labs/qkr/common/service/repository/OpenedCoupon;", "onCreate", "", "onLocationClicked", "departmentId", "", "app_qkrProdKms"})
public final class CouponLocationSelPresenter extends com.sylatix.labs.qkr.util.Presenter implements com.sylatix.labs.qkr.screen.coupon.use.locsel.CouponLocationSelContract.UserActionsListener {
    private com.sylatix.labs.qkr.common.service.repository.OpenedCoupon openedCoupon;
    private final com.sylatix.labs.qkr.screen.coupon.use.locsel.CouponLocationSelContract.View mView;
    
    @java.lang.Override()
    public void onCreate() {
        super.onCreate();
        mView.setUserActionsListener(this);
        this.openedCoupon = getQkrLib().getOpenedCoupon();
        if (openedCoupon != null && openedCoupon.getUserCouponDetails() != null) {
            mView.setUpCouponHeader(CouponHeaderModelUIMapper.INSTANCE.transform(openedCoupon));
            mView.clearLocations();
            UserCouponDetails userCouponDetails = openedCoupon.getUserCouponDetails();
            if (userCouponDetails.getApplicableDepartmentList() != null) {
                DepartmentSelection selectedLocation = openedCoupon.getSelectedLocation();
                for (CouponLocationModel model : CouponLocationModelUIMapper.INSTANCE.transform(userCouponDetails.getApplicableDepartmentList())) {
                    boolean selected = false;
                    if (selectedLocation != null) {
                        String selectedDepartmentId = selectedLocation.getDepartmentId();
                        String modelDepartmentId = model.getDepartmentId();
                        if (selectedDepartmentId == null || modelDepartmentId == null) {
                            Intrinsics.throwNpe();
                        }
                        // Department ids are compared ignoring case
                        selected = StringsKt.equals(selectedDepartmentId, modelDepartmentId, true);
                    }
                    mView.addLocation(model, selected);
                }
            }
            return;
        }
        mView.closeScreen();
    }
    
    @java.lang.Override()
    public void onLocationClicked(@org.jetbrains.annotations.NotNull()
    java.lang.String departmentId) {
        openedCoupon.setSelectedLocation(departmentId);
        mView.closeScreen();
    }
    
    public CouponLocationSelPresenter(@org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.service.QkRLib qkrLib, @org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.screen.coupon.use.locsel.CouponLocationSelContract.View mView) {
        super(qkrLib, mView);
        this.mView = mView;
    }
}
