package com.sylatix.labs.qkr.screen.profile.username;

import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.response.UpdateUserLoginResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent;
import com.sylatix.labs.qkr.common.event.ProfileChangedEvent;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.AppUtils;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.greenrobot.eventbus.Subscribe;

@Metadata(d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\0\b\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\b\u001a\u00020\tH\u0016J\b\u0010\n\u001a\u00020\tH\u0016J\b\u0010\u000b\u001a\u00020\tH\u0016J\u0010\u0010\f\u001a\u00020\t2\u0006\u0010\r\u001a\u00020\u000eH\u0007J\u0012\u0010\f\u001a\u00020\t2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0007J\u0018\u0010\u0011\u001a\u00020\t2\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015H\u0016J\b\u0010\u0016\u001a\u00020\u0017H\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018",
   d2 = {"Lcom/sylatix/labs/qkr/screen/profile/username/ChangeEmailPresenter;", "Lcom/sylatix/labs/qkr/base/BaseUserPresenter;", "Lcom/sylatix/labs/qkr/screen/profile/username/ChangeEmailContract$UserActionsListener;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "mView", "Lcom/sylatix/labs/qkr/screen/profile/username/ChangeEmailContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/profile/username/ChangeEmailContract$View;)V", "changeEmail", "", "onCreate", "onDestroy", "onEvent", "r", "Lcom/sylatix/labs/qkr/api/response/UpdateUserLoginResponse;", "event", "Lcom/sylatix/labs/qkr/common/event/LoginAfterSessionExpiredEvent;", "validateField", "inputType", "Lcom/sylatix/labs/qkr/common/utils/Constants$CHANGE_EMAIL_INPUT_TYPE;", "value", "", "validateInputs", "", "app_qkrProdKms"}
)
public final class ChangeEmailPresenter extends BaseUserPresenter implements ChangeEmailContract.UserActionsListener {
   private final ChangeEmailContract.View mView;

   public void onCreate() {
      super.onCreate();
      BusProvider.INSTANCE.getEventBus().register(this);
      this.mView.setUserActionsListener((ChangeEmailContract.UserActionsListener)this);
      this.mView.setupToolbar();
   }

   public void onDestroy() {
      super.onDestroy();
      BusProvider.INSTANCE.getEventBus().unregister(this);
   }

   public void changeEmail() {
      if(this.validateInputs()) {
         String newEmail = this.mView.getNewEmail();
         this.mView.showProgress();
         this.getQkrLib().changeEmail(newEmail);
      }

   }

   public void validateField(Constants.CHANGE_EMAIL_INPUT_TYPE inputType, String value) {
      Intrinsics.checkParameterIsNotNull(inputType, "inputType");
      Intrinsics.checkParameterIsNotNull(value, "value");
      switch(inputType) {
      case EMAIL:
         if(StringUtils.INSTANCE.isEmpty((CharSequence)value)) {
            this.mView.showValidationError(Constants.CHANGE_EMAIL_INPUT_TYPE.EMAIL);
         } else {
            if(!AppUtils.INSTANCE.isValidEmail((CharSequence)value)) {
               this.mView.showValidationError(Constants.CHANGE_EMAIL_INPUT_TYPE.BAD_EMAIL);
               return;
            }

            this.mView.resetErrors(Constants.CHANGE_EMAIL_INPUT_TYPE.BAD_EMAIL);
            // Only flag a mismatch once the confirmation field has some input
            if((((CharSequence)this.mView.getNewEmailConf()).length() > 0?1:0) != 0 && this.mView.getNewEmailConf().compareTo(value) != 0) {
               this.mView.showValidationError(Constants.CHANGE_EMAIL_INPUT_TYPE.EMAIL_MISMATCH);
               return;
            }
         }
         break;
      case CONF_EMAIL:
         if(StringUtils.INSTANCE.isEmpty((CharSequence)value)) {
            this.mView.showValidationError(Constants.CHANGE_EMAIL_INPUT_TYPE.CONF_EMAIL);
         } else if((((CharSequence)this.mView.getNewEmail()).length() > 0?1:0) != 0 && this.mView.getNewEmail().compareTo(value) != 0) {
            this.mView.showValidationError(Constants.CHANGE_EMAIL_INPUT_TYPE.EMAIL_MISMATCH);
         } else {
            this.mView.resetErrors(Constants.CHANGE_EMAIL_INPUT_TYPE.ALL);
         }
         break;
      default:
         break;
      }

   }

   private final boolean validateInputs() {
      String newEmail = this.mView.getNewEmail();
      String newEmailConf = this.mView.getNewEmailConf();
      if(StringUtils.INSTANCE.isEmpty((CharSequence)newEmail)) {
         this.mView.showValidationError(Constants.CHANGE_EMAIL_INPUT_TYPE.EMAIL);
         return false;
      } else {
         this.mView.resetErrors(Constants.CHANGE_EMAIL_INPUT_TYPE.ALL);
         if(!AppUtils.INSTANCE.isValidEmail((CharSequence)newEmail)) {
            this.mView.showValidationError(Constants.CHANGE_EMAIL_INPUT_TYPE.BAD_EMAIL);
            return false;
         } else {
            this.mView.resetErrors(Constants.CHANGE_EMAIL_INPUT_TYPE.BAD_EMAIL);
            if(StringUtils.INSTANCE.isEmpty((CharSequence)newEmailConf)) {
               this.mView.showValidationError(Constants.CHANGE_EMAIL_INPUT_TYPE.CONF_EMAIL);
               return false;
            } else {
               if(newEmail.compareTo(newEmailConf) != 0) {
                  this.mView.resetErrors(Constants.CHANGE_EMAIL_INPUT_TYPE.ALL);
                  this.mView.showValidationError(Constants.CHANGE_EMAIL_INPUT_TYPE.EMAIL_MISMATCH);
                  return false;
               }
            }

            return true;
         }
      }
   }

   @Subscribe
   public final void onEvent(UpdateUserLoginResponse r) {
      Intrinsics.checkParameterIsNotNull(r, "r");
      this.mView.dismissProgress();
      if(r.getError() != null) {
         OrbiscomError error = r.getError();
         if(error == null) {
            Intrinsics.throwNpe();
         }

         if(error.isSessionExpired()) {
            this.mView.showLoginDialog(this.getUserRepo().getCachedUserName());
         } else {
            ChangeEmailContract.View view = this.mView;
            OrbiscomError responseError = r.getError();
            if(responseError == null) {
               Intrinsics.throwNpe();
            }

            view.showErrorSnackBar(responseError.getErrorText());
         }
      } else {
         BusProvider.INSTANCE.getEventBus().post(new ProfileChangedEvent());
         this.mView.closeScreen();
      }

   }

   @Subscribe
   public final void onEvent(LoginAfterSessionExpiredEvent event) {
      if(event != null) {
         this.changeEmail();
      }

   }

   public ChangeEmailPresenter(QkRLib qkrLib, ChangeEmailContract.View mView) {
      super(qkrLib, (Presenter.View)mView);
      Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
      Intrinsics.checkParameterIsNotNull(mView, "mView");
      this.mView = mView;
   }
}
