package com.sylatix.labs.qkr.screen.share.redeem;

import com.sylatix.labs.qkr.util.Presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004",
   d2 = {"Lcom/sylatix/labs/qkr/screen/share/redeem/RedeemCodeContract;", "", "UserActionsListener", "View", "app_qkrProdKms"}
)
public interface RedeemCodeContract {
   @Metadata(d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004",
      d2 = {"Lcom/sylatix/labs/qkr/screen/share/redeem/RedeemCodeContract$UserActionsListener;", "", "onRedeemCodeClick", "", "app_qkrProdKms"}
   )
   public interface UserActionsListener {
      void onRedeemCodeClick();
   }

   @Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0005\bf\u0018\u00002\u00020\u0001J\b\u0010\u0006\u001a\u00020\u0007H&J\b\u0010\b\u001a\u00020\u0007H&J\u0010\u0010\t\u001a\u00020\u00072\u0006\u0010\n\u001a\u00020\u0003H&J\u0012\u0010\u000b\u001a\u00020\u00072\b\u0010\f\u001a\u0004\u0018\u00010\u0003H&J\u0012\u0010\r\u001a\u00020\u00072\b\u0010\u000e\u001a\u0004\u0018\u00010\u0003H&J\u0012\u0010\u000f\u001a\u00020\u00072\b\u0010\u0010\u001a\u0004\u0018\u00010\u0003H&J\u0010\u0010\u0011\u001a\u00020\u00072\u0006\u0010\u0012\u001a\u00020\u0013H&J\b\u0010\u0014\u001a\u00020\u0007H&J\u0010\u0010\u0015\u001a\u00020\u00072\u0006\u0010\u0016\u001a\u00020\u0003H&J\b\u0010\u0017\u001a\u00020\u0007H&R\u0012\u0010\u0002\u001a\u00020\u0003X\u00a6\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0018",
      d2 = {"Lcom/sylatix/labs/qkr/screen/share/redeem/RedeemCodeContract$View;", "Lcom/sylatix/labs/qkr/util/Presenter$View;", "promoCode", "", "getPromoCode", "()Ljava/lang/String;", "closeScreen", "", "hideKeyboard", "onCodeRedeemed", "message", "setPromoIcon", "promoIconUrl", "setPromoSubTitle", "promoSubTitle", "setPromoTitle", "promoTitle", "setUserActionsListener", "userActionsListener", "Lcom/sylatix/labs/qkr/screen/share/redeem/RedeemCodeContract$UserActionsListener;", "showEnterCodeError", "showErrorSnackBar", "msg", "showProgress", "app_qkrProdKms"}
   )
   public interface View extends Presenter.View {
      String getPromoCode();

      void setUserActionsListener(RedeemCodeContract.UserActionsListener userActionsListener);

      void setPromoIcon(String promoIconUrl);

      void setPromoTitle(String promoTitle);

      void setPromoSubTitle(String promoSubTitle);

      void onCodeRedeemed(String message);

      void showProgress();

      void showErrorSnackBar(String msg);

      void showEnterCodeError();

      void hideKeyboard();

      void closeScreen();

      @Metadata
      public static final class DefaultImpls {
         public static void dismissProgress(RedeemCodeContract.View view) {
            Presenter.View.DefaultImpls.dismissProgress((Presenter.View)view);
         }

         public static void showLoginDialog(RedeemCodeContract.View view, String username) {
            Intrinsics.checkParameterIsNotNull(username, "username");
            Presenter.View.DefaultImpls.showLoginDialog((Presenter.View)view, username);
         }
      }
   }
}
