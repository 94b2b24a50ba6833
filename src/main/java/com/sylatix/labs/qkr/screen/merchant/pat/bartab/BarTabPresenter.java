package com.sylatix.labs.qkr.screen.merchant.pat.bartab;

import com.sylatix.labs.qkr.api.data.BarTabInfo;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.screen.merchant.pat.PATBaseContract;
import com.sylatix.labs.qkr.screen.merchant.pat.PATBasePresenter;
import com.sylatix.labs.qkr.service.QkRLib;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata(d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0000\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0010\u001a\u00020\fH\u0014R\u0014\u0010\u0007\u001a\u00020\b8TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\t\u0010\nR\u0014\u0010\u000b\u001a\u00020\f8TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000b\u0010\rR\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0011"}, d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/pat/bartab/BarTabPresenter;", "Lcom/sylatix/labs/qkr/screen/merchant/pat/PATBasePresenter;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "view", "Lcom/sylatix/labs/qkr/screen/merchant/pat/PATBaseContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/merchant/pat/PATBaseContract$View;)V", "featureType", "", "getFeatureType", "()Ljava/lang/String;", "isOrderAutoUpdate", "", "()Z", "openedMerchant", "Lcom/sylatix/labs/qkr/common/service/repository/OpenedMerchant;", "checkRequiredObjects", "app_qkrProdKms"})
public final class BarTabPresenter extends PATBasePresenter {
    private OpenedMerchant openedMerchant;

    public BarTabPresenter(@org.jetbrains.annotations.NotNull()
                           QkRLib qkrLib, @org.jetbrains.annotations.NotNull()
                           com.sylatix.labs.qkr.screen.merchant.pat.PATBaseContract.View view) {
        super(qkrLib, view);
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    protected java.lang.String getFeatureType() {
        return Constants.INSTANCE.getFEATURE_BAR_TAB();
    }

    @java.lang.Override()
    protected boolean isOrderAutoUpdate() {
        OpenedMerchant openedMerchant = this.openedMerchant;
        if (openedMerchant != null) {
            BarTabInfo barTabInfo = openedMerchant.getBarTabInfo();
            if (StringsKt.equals("true", barTabInfo.getOrderAutoUpdate(), true)) {
                return true;
            }
        }
        return false;
    }

    // Returns true when required data is missing and the screen has been closed.
    @java.lang.Override()
    protected boolean checkRequiredObjects() {
        this.openedMerchant = getQkrLib().getOpenedMerchant();
        OpenedMerchant openedMerchant = this.openedMerchant;
        if (openedMerchant != null
                && openedMerchant.getMerchant() != null
                && openedMerchant.getBarTabInfo() != null
                && openedMerchant.getOutletInfo() != null) {
            return false;
        }
        getMView().finishActivity();
        return true;
    }
}
