package com.sylatix.labs.qkr.screen.checkout.paymentconfirmed;

import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.data.TransactionSummary;
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent;
import com.sylatix.labs.qkr.common.model.CouponModel;
import com.sylatix.labs.qkr.common.model.PaymentConfirmedModel;
import com.sylatix.labs.qkr.model.mapper.UserProfileModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.greenrobot.eventbus.Subscribe;

@Metadata(d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\b\0\u0018\u00002\u00020\u00012\u00020\u0002:\u0001\u0019B\u001d\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\b\u0010\f\u001a\u00020\rH\u0002J\b\u0010\u000e\u001a\u00020\rH\u0016J\b\u0010\u000f\u001a\u00020\rH\u0016J\u0010\u0010\u0010\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u0012H\u0007J\u0010\u0010\u0010\u001a\u00020\r2\u0006\u0010\u0013\u001a\u00020\u0014H\u0007J\b\u0010\u0015\u001a\u00020\rH\u0016J\b\u0010\u0016\u001a\u00020\rH\u0016J\b\u0010\u0017\u001a\u00020\rH\u0016J\b\u0010\u0018\u001a\u00020\rH\u0002R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a",
        d2 = {"Lcom/sylatix/labs/qkr/screen/checkout/paymentconfirmed/PaymentConfirmedPresenter;", "Lcom/sylatix/labs/qkr/base/BaseUserPresenter;", "Lcom/sylatix/labs/qkr/screen/checkout/paymentconfirmed/PaymentConfirmedContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/checkout/paymentconfirmed/PaymentConfirmedContract$View;", "paymentConfirmedModel", "Lcom/sylatix/labs/qkr/common/model/PaymentConfirmedModel;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/checkout/paymentconfirmed/PaymentConfirmedContract$View;Lcom/sylatix/labs/qkr/common/model/PaymentConfirmedModel;)V", "lastOp", "Lcom/sylatix/labs/qkr/screen/checkout/paymentconfirmed/PaymentConfirmedPresenter$LAST_OP;", "loadTransactionDetails", "", "onContinueHomeClicked", "onCreate", "onEvent", "r", "Lcom/sylatix/labs/qkr/api/response/GetTransactionDetailResponse;", "event", "Lcom/sylatix/labs/qkr/common/event/LoginAfterSessionExpiredEvent;", "onPause", "onResume", "onViewReceiptClicked", "setupView", "LAST_OP", "app_qkrProdKms"}
)
public final class PaymentConfirmedPresenter extends BaseUserPresenter implements PaymentConfirmedContract.UserActionsListener {
    private final PaymentConfirmedContract.View mView;
    private final PaymentConfirmedModel paymentConfirmedModel;
    // Operation to repeat once the user has logged in again after the session expired
    private PaymentConfirmedPresenter.LAST_OP lastOp;

    public PaymentConfirmedPresenter(QkRLib qkrLib, PaymentConfirmedContract.View mView, PaymentConfirmedModel paymentConfirmedModel) {
        super(qkrLib, (Presenter.View)mView);
        Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
        Intrinsics.checkParameterIsNotNull(mView, "mView");
        Intrinsics.checkParameterIsNotNull(paymentConfirmedModel, "paymentConfirmedModel");
        this.mView = mView;
        this.paymentConfirmedModel = paymentConfirmedModel;
        this.lastOp = PaymentConfirmedPresenter.LAST_OP.TBD;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.mView.setUserActionsListener((PaymentConfirmedContract.UserActionsListener)this);
        if (this.getQkrLib().needToCheckSession()) {
            this.mView.showLoginDialog(this.getUserRepo().getCachedUserName());
            this.lastOp = PaymentConfirmedPresenter.LAST_OP.SETUP_VIEW;
        } else {
            this.setupView();
        }
    }

    private final void setupView() {
        UserProfileModelUIMapper.INSTANCE.transform(this.getUserRepo().getProfile());
        String msg;
        if (this.paymentConfirmedModel.hasCustomMessage()) {
            PaymentConfirmedContract.View view = this.mView;
            msg = this.paymentConfirmedModel.getCustomMessage();
            if (msg == null) {
                Intrinsics.throwNpe();
            }

            view.setThankYouMessage(msg);
        } else {
            msg = this.paymentConfirmedModel.getMerchantName();
            if (msg != null) {
                if (this.paymentConfirmedModel.isPayAtTable()) {
                    this.mView.setPATDefaultThankYouMessage(msg);
                } else {
                    this.mView.setDefaultThankYouMessage(msg);
                }
            }
        }

        msg = this.paymentConfirmedModel.getMerchantName();
        if (msg != null) {
            if (this.paymentConfirmedModel.isCharity()) {
                this.mView.setDonated(msg);
            } else {
                this.mView.setPaid(msg);
            }
        }

        this.mView.setAmount(this.paymentConfirmedModel.getAmount());
        msg = this.paymentConfirmedModel.getRefNumber();
        if (msg != null) {
            this.mView.setRefNumber(msg);
        }

        if (this.paymentConfirmedModel.isPaidByWallet()) {
            this.mView.hidePaymentMethod();
        } else {
            msg = this.paymentConfirmedModel.getCard4digits();
            if (msg != null) {
                PaymentConfirmedContract.View view = this.mView;
                String cardName = this.paymentConfirmedModel.getCardName();
                view.showPaymentMethod(cardName, msg);
            }
        }

        if (this.paymentConfirmedModel.hasOffer()) {
            PaymentConfirmedContract.View view = this.mView;
            List<CouponModel> rewardedCoupons = this.paymentConfirmedModel.getRewardedCoupons();
            if (rewardedCoupons == null) {
                Intrinsics.throwNpe();
            }

            view.setOffers(rewardedCoupons.get(0));
        }

        if (this.paymentConfirmedModel.shouldAskForCharityDonation() && this.getQkrLib().getFeaturedMerchants() != null) {
            List<Merchant> featuredMerchants = this.getQkrLib().getFeaturedMerchants();
            if (featuredMerchants != null && !((Collection)featuredMerchants).isEmpty()) {
                this.mView.showDonationsModal();
            }
        }

        if (this.paymentConfirmedModel.shouldAskForAppFeedBack()) {
            this.mView.showFeedbackDialog();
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
        this.mView.cancelDonationsModal();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void onViewReceiptClicked() {
        TransactionSummary transactionSummary = this.getQkrLib().getTransactionWithId(this.paymentConfirmedModel.getTransactionId());
        if ((transactionSummary != null ? transactionSummary.getDetail() : null) != null) {
            String transactionId = transactionSummary.getTransactionId();
            if (transactionId != null) {
                this.mView.navigateToReceiptPage(transactionId);
            }
        } else {
            this.loadTransactionDetails();
        }

    }

    private final void loadTransactionDetails() {
        this.lastOp = PaymentConfirmedPresenter.LAST_OP.LOAD_TRANS_DETAILS;
        this.mView.showProgress();
        QkRLib qkrLib = this.getQkrLib();
        String transactionId = this.paymentConfirmedModel.getTransactionId();
        if (transactionId == null) {
            Intrinsics.throwNpe();
        }

        qkrLib.loadTransactionDetails(transactionId, this.paymentConfirmedModel.getMerchantId(), this.paymentConfirmedModel.getMerchantLocId());
    }

    @Override
    public void onContinueHomeClicked() {
        this.getQkrLib().setDiscoverFeedStatus(QkRLib.ListStatus.NOT_LOADED);
        this.mView.navigateToHomePage();
    }

    @Subscribe
    public final void onEvent(GetTransactionDetailResponse r) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        this.mView.dismissProgress();
        if (r.getError() == null) {
            String transactionId = this.paymentConfirmedModel.getTransactionId();
            if (transactionId != null) {
                this.mView.navigateToReceiptPage(transactionId);
            }
        } else {
            OrbiscomError error = r.getError();
            if (error == null) {
                Intrinsics.throwNpe();
            }

            if (error.isSessionExpired()) {
                this.mView.showLoginDialog(this.getUserRepo().getCachedUserName());
                return;
            }
        }

        this.lastOp = PaymentConfirmedPresenter.LAST_OP.TBD;
    }

    @Subscribe
    public final void onEvent(LoginAfterSessionExpiredEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (Intrinsics.areEqual(this.lastOp, PaymentConfirmedPresenter.LAST_OP.LOAD_TRANS_DETAILS)) {
            this.loadTransactionDetails();
        } else if (Intrinsics.areEqual(this.lastOp, PaymentConfirmedPresenter.LAST_OP.SETUP_VIEW)) {
            this.setupView();
        }

    }

    @Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0002\b\u0005\b\u0082\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002j\u0002\b\u0003j\u0002\b\u0004j\u0002\b\u0005\u00a8\u0006\u0006",
            d2 = {"Lcom/sylatix/labs/qkr/screen/checkout/paymentconfirmed/PaymentConfirmedPresenter$LAST_OP;", "", "(Ljava/lang/String;I)V", "SETUP_VIEW", "LOAD_TRANS_DETAILS", "TBD", "app_qkrProdKms"}
    )
    private enum LAST_OP {
        SETUP_VIEW,
        LOAD_TRANS_DETAILS,
        TBD;

        private LAST_OP() {
        }
    }
}
