package com.sylatix.labs.qkr.screen.coupon;

import com.sylatix.labs.qkr.api.response.GetCouponTermsResponse;
import com.sylatix.labs.qkr.api.response.GetUserCouponDetailsResponse;
import com.sylatix.labs.qkr.api.response.RemoveCouponFromCartBundleResponse;
import com.sylatix.labs.qkr.common.model.CouponModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedCoupon;
import com.sylatix.labs.qkr.common.utils.Utils;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

import org.greenrobot.eventbus.Subscribe;

@Metadata(d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\t\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u000b\b \u0018\u00002\u00020\u00012\u00020\u0002B%\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\n\u00a2\u0006\u0002\u0010\u000bJ\r\u0010\u0016\u001a\u00020\u0017H \u00a2\u0006\u0002\b\u0018J\b\u0010\u0019\u001a\u00020\u0017H\u0016J\b\u0010\u001a\u001a\u00020\u0017H\u0016J\u0010\u0010\u001b\u001a\u00020\u00172\u0006\u0010\u001c\u001a\u00020\u001dH\u0007J\u0010\u0010\u001b\u001a\u00020\u00172\u0006\u0010\u001c\u001a\u00020\u001eH\u0007J\u0010\u0010\u001b\u001a\u00020\u00172\u0006\u0010\u001c\u001a\u00020\u001fH\u0007J\b\u0010 \u001a\u00020\u0017H\u0016J\b\u0010!\u001a\u00020\u0017H\u0016J\b\u0010\"\u001a\u00020\u0017H\u0016J\b\u0010#\u001a\u00020\u0017H\u0016J\b\u0010$\u001a\u00020\u0017H\u0002J\b\u0010%\u001a\u00020\u0017H\u0002J\r\u0010&\u001a\u00020\u0017H \u00a2\u0006\u0002\b'J\r\u0010(\u001a\u00020\u0017H \u00a2\u0006\u0002\b)R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\u0013\u001a\u00020\rX\u00a0\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0014\u0010\u0015\u00a8\u0006*"}, d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/CouponPresenter;", "Lcom/sylatix/labs/qkr/util/Presenter;", "Lcom/sylatix/labs/qkr/screen/coupon/CouponContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/coupon/CouponContract$View;", "mCouponModel", "Lcom/sylatix/labs/qkr/common/model/CouponModel;", "showSaveBtn", "", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/coupon/CouponContract$View;Lcom/sylatix/labs/qkr/common/model/CouponModel;Z)V", "getUserCouponDetailsResponseRequestId", "", "getMCouponModel", "()Lcom/sylatix/labs/qkr/common/model/CouponModel;", "getMView", "()Lcom/sylatix/labs/qkr/screen/coupon/CouponContract$View;", "removeCouponFromCartRequestId", "userCouponDetails", "getUserCouponDetails$app_qkrProdKms", "()Ljava/lang/String;", "navigateToUseCoupon", "", "navigateToUseCoupon$app_qkrProdKms", "onCreate", "onDoNotUseNowClicked", "onEvent", "event", "Lcom/sylatix/labs/qkr/api/response/GetCouponTermsResponse;", "Lcom/sylatix/labs/qkr/api/response/GetUserCouponDetailsResponse;", "Lcom/sylatix/labs/qkr/api/response/RemoveCouponFromCartBundleResponse;", "onPause", "onResume", "onUseNowClicked", "onViewTermsClicked", "setUpCouponFooter", "setUpCouponHeader", "setUpMainButton", "setUpMainButton$app_qkrProdKms", "setUpOpenedCoupon", "setUpOpenedCoupon$app_qkrProdKms", "app_qkrProdKms"})
public abstract class CouponPresenter extends Presenter implements CouponContract.UserActionsListener {
    private final CouponModel mCouponModel;
    private final CouponContract.View mView;
    private String getUserCouponDetailsResponseRequestId = "";
    private final boolean showSaveBtn;
    private String removeCouponFromCartRequestId = "";

    public abstract void navigateToUseCoupon();

    public final CouponContract.View getMView() {
        return this.mView;
    }

    public final CouponModel getMCouponModel() {
        return this.mCouponModel;
    }

    public abstract String getUserCouponDetails();

    public abstract void setUpMainButton();

    public abstract void setUpOpenedCoupon();

    public CouponPresenter(QkRLib qkrLib, CouponContract.View view, CouponModel couponModel, boolean showSaveBtn) {
        super(qkrLib, (Presenter.View) view);
        Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
        Intrinsics.checkParameterIsNotNull(view, "mView");
        Intrinsics.checkParameterIsNotNull(couponModel, "mCouponModel");
        this.mView = view;
        this.mCouponModel = couponModel;
        this.showSaveBtn = showSaveBtn;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.mView.setUserActionsListener(this);
        setUpCouponHeader();
        setUpCouponFooter();
        String description = this.mCouponModel.getDescription();
        if (description != null) {
            this.mView.setCouponDescription(description);
        }
        if (this.showSaveBtn) {
            this.mView.showSaveButton();
        } else {
            setUpMainButton();
        }
        if (this.mCouponModel.getTerms() == null) {
            this.mView.showTermsProgress();
            QkRLib qkrLib = getQkrLib();
            String couponOriginatorId = this.mCouponModel.getCouponOriginatorId();
            if (couponOriginatorId == null) {
                Intrinsics.throwNpe();
            }
            qkrLib.getCouponTerms(couponOriginatorId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.INSTANCE.getEventBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void onUseNowClicked() {
        this.mView.showProgress();
        this.getUserCouponDetailsResponseRequestId = getUserCouponDetails();
    }

    @Override
    public void onDoNotUseNowClicked() {
        this.mView.showProgress();
        QkRLib qkrLib = getQkrLib();
        String couponId = this.mCouponModel.getCouponId();
        if (couponId == null) {
            Intrinsics.throwNpe();
        }
        this.removeCouponFromCartRequestId = qkrLib.removeCouponFromCart(couponId);
    }

    @Subscribe
    public final void onEvent(RemoveCouponFromCartBundleResponse removeCouponFromCartBundleResponse) {
        Intrinsics.checkParameterIsNotNull(removeCouponFromCartBundleResponse, "event");
        String expectedRequestId = this.removeCouponFromCartRequestId;
        if (expectedRequestId == null) {
            Intrinsics.throwNpe();
        }
        String requestId = removeCouponFromCartBundleResponse.getRequestId();
        if (requestId == null) {
            Intrinsics.throwNpe();
        }
        if (StringsKt.equals(expectedRequestId, requestId, true)) {
            this.mView.dismissProgress();
            if (removeCouponFromCartBundleResponse.getError() != null) {
                this.mView.showFailedToRemoveCouponError();
                return;
            }
            this.mView.showUseNowButton();
        }
    }

    @Subscribe
    public final void onEvent(GetUserCouponDetailsResponse getUserCouponDetailsResponse) {
        Intrinsics.checkParameterIsNotNull(getUserCouponDetailsResponse, "event");
        String expectedRequestId = this.getUserCouponDetailsResponseRequestId;
        if (expectedRequestId == null) {
            Intrinsics.throwNpe();
        }
        String requestId = getUserCouponDetailsResponse.getRequestId();
        if (requestId == null) {
            Intrinsics.throwNpe();
        }
        if (StringsKt.equals(expectedRequestId, requestId, true)) {
            this.mView.dismissProgress();
            if (getUserCouponDetailsResponse.getError() != null) {
                this.mView.showFailedToOpenCouponError();
                return;
            }
            setUpOpenedCoupon();
            OpenedCoupon openedCoupon = getQkrLib().getOpenedCoupon();
            if (openedCoupon == null) {
                Intrinsics.throwNpe();
            }
            openedCoupon.setUserCouponDetails(getUserCouponDetailsResponse.getUserCouponDetails());
            navigateToUseCoupon();
            this.mView.finishActivity();
        }
    }

    @Override
    public void onViewTermsClicked() {
        // isTermsVisible returns a visibility value; 0 means the terms are shown
        if (this.mView.isTermsVisible() == 0) {
            this.mView.hideTerms();
        } else {
            this.mView.showTerms();
        }
    }

    @Subscribe
    public final void onEvent(GetCouponTermsResponse getCouponTermsResponse) {
        Intrinsics.checkParameterIsNotNull(getCouponTermsResponse, "event");
        this.mView.hideTermsProgress();
        if (getCouponTermsResponse.getError() == null) {
            String couponOriginatorId = getCouponTermsResponse.getCouponOriginatorId();
            if (couponOriginatorId == null) {
                Intrinsics.throwNpe();
            }
            String couponOriginatorId2 = this.mCouponModel.getCouponOriginatorId();
            if (couponOriginatorId2 == null) {
                Intrinsics.throwNpe();
            }
            if (StringsKt.equals(couponOriginatorId, couponOriginatorId2, true)) {
                this.mCouponModel.setTerms(getCouponTermsResponse.getTerms());
                String terms = this.mCouponModel.getTerms();
                if (terms != null) {
                    this.mView.setCouponTerms(terms);
                }
            }
        }
    }

    private final void setUpCouponHeader() {
        String imageUrl = this.mCouponModel.getImageUrl();
        if (imageUrl != null) {
            this.mView.setCouponImage(imageUrl);
        }
        String merchantName = this.mCouponModel.getMerchantName();
        if (merchantName != null) {
            this.mView.setMerchantName(merchantName);
        }
        String name = this.mCouponModel.getName();
        if (name != null) {
            this.mView.setCouponName(name);
        }
        if (this.mCouponModel.getExpiryTimestamp() == null) {
            this.mView.hideExpiryDate();
            return;
        }
        String expiryDateFormatted = this.mCouponModel.getExpiryDateFormatted();
        if (expiryDateFormatted != null) {
            this.mView.setCouponExpiryDate(expiryDateFormatted);
        }
    }

    private final void setUpCouponFooter() {
        String discountType = this.mCouponModel.getDiscountType();
        if (discountType != null) {
            if (StringsKt.equals(CouponModel.Companion.getDISCOUNT_TYPE_FIXED(), discountType, true)) {
                Utils utils = Utils.INSTANCE;
                String discountAmount = this.mCouponModel.getDiscountAmount();
                String currency = this.mCouponModel.getCurrency();
                this.mView.setSaveLabel(utils.getFormattedMUAmount(discountAmount, currency));
            } else if (StringsKt.equals(CouponModel.Companion.getDISCOUNT_TYPE_PERCENT(), discountType, true)) {
                StringBuilder stringBuilder = new StringBuilder();
                String discountAmount = this.mCouponModel.getDiscountAmount();
                if (discountAmount == null) {
                    Intrinsics.throwNpe();
                }
                stringBuilder.append(discountAmount);
                stringBuilder.append('%');
                this.mView.setSaveLabel(stringBuilder.toString());
            } else if (StringsKt.equals(CouponModel.Companion.getDISCOUNT_TYPE_UPTO(), discountType, true)) {
                Utils utils2 = Utils.INSTANCE;
                String discountAmount2 = this.mCouponModel.getDiscountAmount();
                String currency2 = this.mCouponModel.getCurrency();
                this.mView.setSaveUpToLabel(utils2.getFormattedMUAmount(discountAmount2, currency2));
            }
        }
        if (this.mCouponModel.getMinCartTotal() != null) {
            this.mView.setSpendLabel(Utils.INSTANCE.getFormattedMUAmount(this.mCouponModel.getMinCartTotal(), this.mCouponModel.getCurrency()));
        }
    }
}
