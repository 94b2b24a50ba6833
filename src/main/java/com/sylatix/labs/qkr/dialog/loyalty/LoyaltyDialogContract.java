/*
 * Defines the contract between the loyalty dialog and its presenter: a view that shows a pager of
 * loyalty models and takes a listener, and an empty listener type.
 */
package com.sylatix.labs.qkr.dialog.loyalty;

import com.sylatix.labs.qkr.common.model.LoyaltyModel;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.List;

public interface LoyaltyDialogContract {
  interface View extends Presenter.View {
    void setUpPager(List<LoyaltyModel> loyaltyModelList);

    void setUserActionsListener(UserActionsListener actionsListener);

    // Delegates to the default implementations of Presenter.View.
    final class DefaultImpls {
      /**
       * Each helper hands its view straight to Presenter.View's matching default, so callers can
       * reach those defaults through this contract.
       */
      public static void dismissProgress(View view) {
        Presenter.View.DefaultImpls.dismissProgress(view);
      }

      public static void showLoginDialog(View view, String username) {
        Presenter.View.DefaultImpls.showLoginDialog(view, username);
      }
    }
  }

  /**
   * Has no methods, so registering a listener only gives the view a reference to its presenter.
   */
  interface UserActionsListener {
  }
}
