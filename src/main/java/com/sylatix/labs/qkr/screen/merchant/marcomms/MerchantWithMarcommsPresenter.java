package com.sylatix.labs.qkr.screen.merchant.marcomms;

import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.MerchantTermsAndPrivacy;
import com.sylatix.labs.qkr.api.response.GetRewardSchemesResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.model.MerchantModel;
import com.sylatix.labs.qkr.common.model.MerchantTermsAndPrivacyModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.model.mapper.LoyaltyModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.MerchantModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.MerchantTermsAndPrivacyModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

import org.greenrobot.eventbus.Subscribe;

@Metadata(d1 = "\u0000:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0018\u0002\n\u0000\b&\u0018\u00002\u00020\u00012\u00020\u0002B\u0017\b\u0004\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\b\u001a\u00020\tH\u0002J\u0010\u0010\n\u001a\u00020\t2\u0006\u0010\u000b\u001a\u00020\fH\u0007J\u0010\u0010\r\u001a\u00020\t2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\b\u0010\u0010\u001a\u00020\tH\u0016J\b\u0010\u0011\u001a\u00020\tH\u0016J\u0010\u0010\u0012\u001a\u00020\t2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\b\u0010\u0013\u001a\u00020\tH\u0016J\b\u0010\u0014\u001a\u00020\tH\u0016J\b\u0010\u0015\u001a\u00020\tH\u0016J\u0010\u0010\u0016\u001a\u00020\t2\u0006\u0010\u0017\u001a\u00020\u0018H\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0019", d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/marcomms/MerchantWithMarcommsPresenter;", "Lcom/sylatix/labs/qkr/base/BaseUserPresenter;", "Lcom/sylatix/labs/qkr/screen/merchant/marcomms/MerchantWithMarcommsContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/merchant/marcomms/MerchantWithMarcommsContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/merchant/marcomms/MerchantWithMarcommsContract$View;)V", "checkIfPromoNeeded", "", "onEvent", "event", "Lcom/sylatix/labs/qkr/api/response/GetRewardSchemesResponse;", "onMarketingConsent", "resultCode", "", "onMenuInfoClicked", "onMenuLoyaltyClicked", "onNationalIdConsent", "onPause", "onResume", "showMerchantMarketingPage", "showPromoScreen", "merchantModel", "Lcom/sylatix/labs/qkr/common/model/MerchantModel;", "app_qkrProdKms"})
public abstract class MerchantWithMarcommsPresenter extends BaseUserPresenter implements MerchantWithMarcommsContract.UserActionsListener {
    private final MerchantWithMarcommsContract.View mView;

    // Shows the marketing banner after a short delay.
    private final void showPromoScreen(final MerchantModel merchantModel) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                String prefKey = String.format("%s_%s_%s",
                        Constants.INSTANCE.getMARCOMM_ANNOUNCEMENT_PREF(),
                        MerchantWithMarcommsPresenter.this.getUserRepo().getCachedUserName(),
                        merchantModel.getMerchantName());
                String merchantName = merchantModel.getMerchantName();
                if (merchantName == null) {
                    Intrinsics.throwNpe();
                }
                String merchantId = merchantModel.getMerchantId();
                if (merchantId == null) {
                    Intrinsics.throwNpe();
                }
                MerchantWithMarcommsPresenter.this.mView.showMarketingBanner(merchantName, merchantId, prefKey);
            }
        }, 800L);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onMarketingConsent(int resultCode) {
        OpenedMerchant openedMerchant = getQkrLib().getOpenedMerchant();
        if (openedMerchant == null) {
            Intrinsics.throwNpe();
        }
        if (openedMerchant.getMerchant() != null) {
            if (openedMerchant.getMerchant().getMerchantTermsAndPrivacy() != null) {
                openedMerchant.getMerchant().getMerchantTermsAndPrivacy().setAskUserToShareEmail("false");
            }
        }
        if (openedMerchant.getOutletInfo() != null) {
            if (openedMerchant.getOutletInfo().getMerchantTermsAndPrivacy() != null) {
                openedMerchant.getOutletInfo().getMerchantTermsAndPrivacy().setAskUserToShareEmail("false");
            }
        }
    }

    @Override
    public void showMerchantMarketingPage() {
        this.mView.showMarketingConsentPage();
    }

    @Override
    public void onNationalIdConsent(int resultCode) {
        OpenedMerchant openedMerchant = getQkrLib().getOpenedMerchant();
        if (openedMerchant == null) {
            Intrinsics.throwNpe();
        }
        Merchant merchant = openedMerchant.getMerchant();
        if (merchant == null) {
            Intrinsics.throwNpe();
        }

        merchant.setRequiresNationalIdConsent("false");
    }

    @Override
    public void onMenuInfoClicked() {
        this.mView.navigateToMerchantInfoPage();
    }

    @Override
    public void onMenuLoyaltyClicked() {
        OpenedMerchant openedMerchant = getQkrLib().getOpenedMerchant();
        if (openedMerchant != null) {
            Merchant merchant = openedMerchant.getMerchant();
            if (merchant != null) {
                String id = merchant.getMerchantId();
                if (id != null) {
                    this.mView.showProgress();
                    getQkrLib().getRewardSchemes(id);
                }
            }
        }
    }

    @Subscribe
    public final void onEvent(GetRewardSchemesResponse event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.mView.dismissProgress();
        if (event.getError() == null) {
            ArrayList loyalties = new ArrayList(LoyaltyModelUIMapper.INSTANCE.transform(event.getRewardSchemes()));
            if (!loyalties.isEmpty()) {
                this.mView.showLoyaltyDialog(loyalties);
            } else {
                this.mView.showNoLoyaltyError();
            }
        } else {
            this.mView.showLoyaltyErrorLoading();
        }

    }

    private final void checkIfPromoNeeded() {
        if (getQkrLib().getOpenedMerchant() != null && getQkrLib().getOpenedMerchant().getMerchant() != null) {
            MerchantModel merchantModel = MerchantModelUIMapper.Companion.transform(getQkrLib().getOpenedMerchant().getMerchant());
            MerchantTermsAndPrivacyModelUIMapper mapper = MerchantTermsAndPrivacyModelUIMapper.INSTANCE;
            MerchantTermsAndPrivacy outletTerms;
            if (getQkrLib().getOpenedMerchant() != null && getQkrLib().getOpenedMerchant().getOutletInfo() != null) {
                outletTerms = getQkrLib().getOpenedMerchant().getOutletInfo().getMerchantTermsAndPrivacy();
            } else {
                outletTerms = null;
            }

            MerchantTermsAndPrivacyModel privacyModel = mapper.transform(outletTerms);
            if (privacyModel != null) {
                String askToShareEmail;
                if (getQkrLib().getOpenedMerchant() != null && getQkrLib().getOpenedMerchant().getOutletInfo() != null) {
                    MerchantTermsAndPrivacy termsAndPrivacy = getQkrLib().getOpenedMerchant().getOutletInfo().getMerchantTermsAndPrivacy();
                    if (termsAndPrivacy != null) {
                        askToShareEmail = termsAndPrivacy.getAskUserToShareEmail();
                    } else {
                        askToShareEmail = null;
                    }

                    if (askToShareEmail == null) {
                        askToShareEmail = "false";
                    }
                } else {
                    askToShareEmail = "false";
                }

                if (privacyModel.isAskUserToShareEmail() || StringsKt.equals("true", askToShareEmail, true)) {
                    this.showPromoScreen(merchantModel);
                }
            }
        }

    }

    protected MerchantWithMarcommsPresenter(QkRLib qkrLib, MerchantWithMarcommsContract.View mView) {
        super(qkrLib, (Presenter.View) mView);
        Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
        Intrinsics.checkParameterIsNotNull(mView, "mView");
        this.mView = mView;
        this.checkIfPromoNeeded();
    }
}
