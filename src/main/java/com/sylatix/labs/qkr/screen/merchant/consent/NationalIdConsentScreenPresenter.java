package com.sylatix.labs.qkr.screen.merchant.consent;

import com.sylatix.labs.qkr.common.model.NationalIdConsentInfoModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(d1 = "\u0000*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0003\b\u0000\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\n\u001a\u00020\u000bH\u0016J\b\u0010\f\u001a\u00020\u000bH\u0016J\b\u0010\r\u001a\u00020\u000bH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u000e",
        d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/consent/NationalIdConsentScreenPresenter;", "Lcom/sylatix/labs/qkr/util/Presenter;", "Lcom/sylatix/labs/qkr/screen/merchant/consent/NationalIdConsentScreenContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/merchant/consent/NationalIdConsentScreenContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/merchant/consent/NationalIdConsentScreenContract$View;)V", "nationalIdConsentInfoModel", "Lcom/sylatix/labs/qkr/common/model/NationalIdConsentInfoModel;", "onCreate", "", "onNoClick", "onYesClick", "app_qkrProdKms"}
)
public final class NationalIdConsentScreenPresenter extends Presenter
        implements NationalIdConsentScreenContract.UserActionsListener {
    private final NationalIdConsentScreenContract.View mView;
    private NationalIdConsentInfoModel nationalIdConsentInfoModel;

    public NationalIdConsentScreenPresenter(QkRLib qkrLib, NationalIdConsentScreenContract.View mView) {
        super(qkrLib, mView);
        this.mView = mView;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setUserActionsListener(this);
        nationalIdConsentInfoModel = mView.getNationalIdConsentInfoModel();
        if (nationalIdConsentInfoModel == null) {
            mView.closeScreen(0);
            return;
        }
        mView.setupToolbar(nationalIdConsentInfoModel);
        mView.setMerchantImage(nationalIdConsentInfoModel.getMerchantImageUrl());
        if (nationalIdConsentInfoModel.isNationalIdRequired()) {
            mView.showNationalIdSection();
        } else {
            mView.hideNationalIdSection();
        }
        mView.setupView(nationalIdConsentInfoModel);
    }

    @Override
    public void onYesClick() {
        NationalIdConsentInfoModel model = nationalIdConsentInfoModel;
        // Fails when the consent info was never loaded
        if (model == null) {
            Intrinsics.throwNpe();
        }
        if (!model.isNationalIdRequired()) {
            String merchantId = model.getMerchantId();
            if (merchantId == null) {
                Intrinsics.throwNpe();
            }
            getQkrLib().updateNationalIdConsent(true, null, merchantId);
            mView.closeScreen(Constants.INSTANCE.getYES_CODE());
            return;
        }
        String nationalIdLabel = model.getNationalIdLabel();
        String nationalId = mView.getNationalId();
        String confirmNationalId = mView.getConfirmNationalId();
        if (StringUtils.INSTANCE.isEmpty(nationalId)) {
            mView.hideConfirmNationalIdValidationError();
            if (nationalIdLabel != null) {
                mView.showNationalIdValidationError(nationalIdLabel);
            }
        } else if (StringUtils.INSTANCE.isEmpty(confirmNationalId)) {
            mView.hideNationalIdValidationError();
            if (nationalIdLabel != null) {
                mView.showConfirmNationalIdValidationError(nationalIdLabel);
            }
        } else {
            mView.hideNationalIdValidationError();
            mView.hideConfirmNationalIdValidationError();
            // Both entries must match, ignoring case
            if (StringsKt.equals(nationalId, confirmNationalId, true)) {
                String merchantId = model.getMerchantId();
                if (merchantId == null) {
                    Intrinsics.throwNpe();
                }
                getQkrLib().updateNationalIdConsent(true, nationalId, merchantId);
                mView.closeScreen(Constants.INSTANCE.getYES_CODE());
            } else if (nationalIdLabel != null) {
                mView.showNationalIdMismatchError(nationalIdLabel);
            }
        }
    }

    @Override
    public void onNoClick() {
        NationalIdConsentInfoModel model = nationalIdConsentInfoModel;
        if (model == null) {
            Intrinsics.throwNpe();
        }
        String merchantId = model.getMerchantId();
        if (merchantId == null) {
            Intrinsics.throwNpe();
        }
        getQkrLib().updateNationalIdConsent(false, null, merchantId);
        mView.closeScreen(Constants.INSTANCE.getNO_CODE());
    }
}
