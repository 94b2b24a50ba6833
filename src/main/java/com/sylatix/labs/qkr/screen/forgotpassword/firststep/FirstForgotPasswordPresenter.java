package com.sylatix.labs.qkr.screen.forgotpassword.firststep;

import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.response.ForgotPasswordResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.model.UserProfileModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.model.mapper.UserProfileModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.AppUtils;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.greenrobot.eventbus.Subscribe;

@Metadata(d1 = "\u0000:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0000\b\u0000\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006¢\u0006\u0002\u0010\u0007J\b\u0010\b\u001a\u00020\tH\u0016J\b\u0010\n\u001a\u00020\tH\u0016J\u0010\u0010\u000b\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\rH\u0007J\b\u0010\u000e\u001a\u00020\tH\u0016J\u0010\u0010\u000f\u001a\u00020\t2\u0006\u0010\u0010\u001a\u00020\u0011H\u0016J\b\u0010\u0012\u001a\u00020\tH\u0016J\u0010\u0010\u0013\u001a\u00020\t2\u0006\u0010\u0014\u001a\u00020\u0011H\u0016J\b\u0010\u0015\u001a\u00020\u0016H\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\u0017",
   d2 = {"Lcom/sylatix/labs/qkr/screen/forgotpassword/firststep/FirstForgotPasswordPresenter;", "Lcom/sylatix/labs/qkr/base/BaseUserPresenter;", "Lcom/sylatix/labs/qkr/screen/forgotpassword/firststep/FirstForgotPasswordContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/forgotpassword/firststep/FirstForgotPasswordContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/forgotpassword/firststep/FirstForgotPasswordContract$View;)V", "onCreate", "", "onDestroy", "onEvent", "r", "Lcom/sylatix/labs/qkr/api/response/ForgotPasswordResponse;", "onResume", "sendMessage", "email", "", "stepForward", "validateEmail", "value", "validateFields", "", "app_qkrProdKms"}
)
public final class FirstForgotPasswordPresenter extends BaseUserPresenter implements FirstForgotPasswordContract.UserActionsListener {
   private final FirstForgotPasswordContract.View mView;

   public void onCreate() {
      super.onCreate();
      this.mView.setUserActionsListener((FirstForgotPasswordContract.UserActionsListener)this);
      BusProvider.INSTANCE.getEventBus().register(this);
      if(this.getUserRepo().getProfile() != null) {
         UserProfileModel model = UserProfileModelUIMapper.INSTANCE.transform(this.getUserRepo().getProfile());
         if(!StringUtils.INSTANCE.isEmpty((CharSequence)model.getEmail())) {
            String email = model.getEmail();
            if(email == null) {
               Intrinsics.throwNpe();
            }

            this.mView.setEmail(email, false);
            if(model.isMasterPassUser()) {
               this.mView.setMPWelcomeTest();
            } else {
               this.mView.setWelcomeText();
            }

            return;
         }
      }

      String lastEmail = this.mView.getLastEmailEntered();
      if(AppUtils.INSTANCE.isValidEmail((CharSequence)lastEmail)) {
         this.mView.setEmail(lastEmail, true);
      }

      this.mView.setLandingWelcomeText();
   }

   public void onResume() {
      super.onResume();
      String errorMsg = this.mView.getErrorMsg();
      if(!StringUtils.INSTANCE.isEmpty((CharSequence)errorMsg)) {
         FirstForgotPasswordContract.View view = this.mView;
         if(errorMsg == null) {
            Intrinsics.throwNpe();
         }

         view.showErrorSnackBar(errorMsg);
      }

   }

   public void onDestroy() {
      super.onDestroy();
      if(BusProvider.INSTANCE.getEventBus().isRegistered(this)) {
         BusProvider.INSTANCE.getEventBus().unregister(this);
      }

   }

   public void sendMessage(String email) {
      Intrinsics.checkParameterIsNotNull(email, "email");
      if(this.validateFields()) {
         this.mView.showProgress();
         this.getQkrLib().forgotPassword(email, true);
      }

   }

   private final boolean validateFields() {
      String email = this.mView.getEmail();
      if(StringUtils.INSTANCE.isEmpty((CharSequence)email)) {
         this.mView.showEmailValidationError();
         return false;
      } else if(!AppUtils.INSTANCE.isValidEmail((CharSequence)email)) {
         this.mView.resetEmailErrors();
         this.mView.showBadEmailValidationError();
         return false;
      } else {
         return true;
      }
   }

   public void stepForward() {
      this.mView.showNextPage();
   }

   public void validateEmail(String value) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      if(StringUtils.INSTANCE.isEmpty((CharSequence)value)) {
         this.mView.showEmailValidationError();
      } else if(!AppUtils.INSTANCE.isValidEmail((CharSequence)value)) {
         this.mView.showBadEmailValidationError();
      } else {
         this.mView.resetEmailErrors();
      }

   }

   @Subscribe
   public final void onEvent(ForgotPasswordResponse r) {
      Intrinsics.checkParameterIsNotNull(r, "r");
      this.mView.dismissProgress();
      if(r.getError() == null) {
         this.stepForward();
      } else {
         OrbiscomError error = r.getError();
         if(error == null) {
            Intrinsics.throwNpe();
         }

         if(error.isUpgradeRequired()) {
            FirstForgotPasswordContract.View view = this.mView;
            error = r.getError();
            if(error == null) {
               Intrinsics.throwNpe();
            }

            view.showUpgradeAppDialog(error);
         } else {
            error = r.getError();
            if(error == null) {
               Intrinsics.throwNpe();
            }

            if(error.isServerError()) {
               this.mView.showServerErrorDialog();
            } else {
               FirstForgotPasswordContract.View view = this.mView;
               OrbiscomError snackbarError = r.getError();
               if(snackbarError == null) {
                  Intrinsics.throwNpe();
               }

               view.showErrorSnackBar(snackbarError.getErrorText());
            }
         }
      }

   }

   public FirstForgotPasswordPresenter(QkRLib qkrLib, FirstForgotPasswordContract.View mView) {
      super(qkrLib, (Presenter.View)mView);
      Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
      Intrinsics.checkParameterIsNotNull(mView, "mView");
      this.mView = mView;
   }
}
