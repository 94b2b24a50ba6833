package com.sylatix.labs.qkr.screen.merchant.marketing;

import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.response.GetMerchantSettingsResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.model.MerchantMarcommsModel;
import com.sylatix.labs.qkr.common.model.MerchantModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.model.mapper.MerchantMarcommsModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.MerchantModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.AppUtils;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

@Metadata(
   d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0000\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\n\u001a\u00020\u000bH\u0016J\b\u0010\f\u001a\u00020\u000bH\u0016J\u0010\u0010\r\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u000fH\u0007J\b\u0010\u0010\u001a\u00020\u000bH\u0016J\b\u0010\u0011\u001a\u00020\u000bH\u0016J\u0010\u0010\u0012\u001a\u00020\u000b2\u0006\u0010\b\u001a\u00020\tH\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0013"},
   d2 = {"Lcom/sylatix/labs/qkr/screen/merchant/marketing/MarketingCommunicationsPresenter;", "Lcom/sylatix/labs/qkr/base/BaseUserPresenter;", "Lcom/sylatix/labs/qkr/screen/merchant/marketing/MarketingCommunicationsContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/merchant/marketing/MarketingCommunicationsContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/merchant/marketing/MarketingCommunicationsContract$View;)V", "merchantMarcomms", "Lcom/sylatix/labs/qkr/common/model/MerchantMarcommsModel;", "onCreate", "", "onDestroy", "onEvent", "r", "Lcom/sylatix/labs/qkr/api/response/GetMerchantSettingsResponse;", "onMarCommNoClick", "onMarCommYesClick", "setupView", "app_qkrProdKms"}
)
public final class MarketingCommunicationsPresenter extends BaseUserPresenter implements MarketingCommunicationsContract.UserActionsListener {
   private final MarketingCommunicationsContract.View mView;
   private MerchantMarcommsModel merchantMarcomms;

   public MarketingCommunicationsPresenter(QkRLib qkrLib, MarketingCommunicationsContract.View mView) {
      super(qkrLib, (Presenter.View)mView);
      Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
      Intrinsics.checkParameterIsNotNull(mView, "mView");
      this.mView = mView;
   }

   public void onCreate() {
      super.onCreate();
      BusProvider.INSTANCE.getEventBus().register(this);
      this.merchantMarcomms = this.mView.getMerchantMarcomms();
      this.mView.setUserActionsListener((MarketingCommunicationsContract.UserActionsListener)this);
      this.mView.setupToolbar();
      this.mView.setEmail(this.getUserRepo().getCachedUserName());
      if(this.merchantMarcomms == null) {
         this.mView.showProgress();
         QkRLib qkrLib = this.getQkrLib();
         OpenedMerchant openedMerchant = this.getQkrLib().getOpenedMerchant();
         if(openedMerchant == null) {
            Intrinsics.throwNpe();
         }

         Merchant merchant = openedMerchant.getMerchant();
         if(merchant == null) {
            Intrinsics.throwNpe();
         }

         String merchantId = merchant.getMerchantId();
         if(merchantId == null) {
            Intrinsics.throwNpe();
         }

         qkrLib.getMerchantSettings(merchantId);
      } else {
         MerchantMarcommsModel marcomms = this.merchantMarcomms;
         if(marcomms == null) {
            Intrinsics.throwNpe();
         }

         this.setupView(marcomms);
      }

   }

   public void onDestroy() {
      super.onDestroy();
      BusProvider.INSTANCE.getEventBus().unregister(this);
   }

   public void onMarCommYesClick() {
      String email = this.mView.getEmail();
      if(!AppUtils.INSTANCE.isValidEmail((CharSequence)email)) {
         this.mView.showEmailValidationError();
      } else {
         this.mView.hideEmailValidationError();
         if(this.merchantMarcomms != null) {
            MerchantMarcommsModel marcomms = this.merchantMarcomms;
            if(marcomms == null) {
               Intrinsics.throwNpe();
            }

            String merchantId = marcomms.getMerchantId();
            if(merchantId != null) {
               this.getQkrLib().updateMarcommOptions(merchantId, true, this.mView.getEmail());
               this.mView.closeScreen(Constants.INSTANCE.getYES_CODE());
               return;
            }
         }

         this.mView.closeScreen(Constants.INSTANCE.getNO_CODE());
      }

   }

   public void onMarCommNoClick() {
      if(this.merchantMarcomms != null) {
         MerchantMarcommsModel marcomms = this.merchantMarcomms;
         if(marcomms == null) {
            Intrinsics.throwNpe();
         }

         String it = marcomms.getMerchantId();
         if(it != null) {
            this.getQkrLib().updateMarcommOptions(it, false, (String)null);
         }
      }

      this.mView.closeScreen(Constants.INSTANCE.getNO_CODE());
   }

   @Subscribe
   public final void onEvent(GetMerchantSettingsResponse r) {
      Intrinsics.checkParameterIsNotNull(r, "r");
      this.mView.dismissProgress();
      if(r.getError() == null) {
         MerchantModelUIMapper.Companion companion = MerchantModelUIMapper.Companion;
         OpenedMerchant openedMerchant = this.getQkrLib().getOpenedMerchant();
         if(openedMerchant == null) {
            Intrinsics.throwNpe();
         }

         MerchantModel model = companion.transform(openedMerchant.getMerchant());
         if(r.getMerchantMarcomms() != null) {
            this.merchantMarcomms = MerchantMarcommsModelUIMapper.INSTANCE.transform(r.getMerchantMarcomms());
            MerchantMarcommsModel marcomms = this.merchantMarcomms;
            if(marcomms == null) {
               Intrinsics.throwNpe();
            }

            marcomms.setMerchantId(model.getMerchantId());
            marcomms = this.merchantMarcomms;
            if(marcomms == null) {
               Intrinsics.throwNpe();
            }

            marcomms.setMerchantName(model.getMerchantName());
            marcomms = this.merchantMarcomms;
            if(marcomms == null) {
               Intrinsics.throwNpe();
            }

            marcomms.setLocationName(model.getLocName());
            marcomms = this.merchantMarcomms;
            if(marcomms == null) {
               Intrinsics.throwNpe();
            }

            this.setupView(marcomms);
            return;
         }

         this.mView.closeScreen(0);
      } else {
         this.mView.closeScreen(0);
      }

   }

   private final void setupView(MerchantMarcommsModel merchantMarcomms) {
      this.mView.setupMarcommsView(merchantMarcomms);
   }
}
