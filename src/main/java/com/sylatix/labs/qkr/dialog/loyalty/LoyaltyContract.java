/*
 * The presenter fills a loyalty page through setImage, setName and setUpProgress. The listener
 * interface declares nothing, so setUserActionsListener only hands over the presenter.
 */
package com.sylatix.labs.qkr.dialog.loyalty;

import com.sylatix.labs.qkr.util.Presenter;

/**
 * Contract between one loyalty page (LoyaltyFragment) and its presenter.
 */
public interface LoyaltyContract {
  interface View extends Presenter.View {
    void setImage(String imageUrl);

    void setName(String name);

    /** Points collected of the threshold, drawn as a bar running from color1 to color2. */
    void setUpProgress(int points, int threshold, String color1, String color2);

    void setUserActionsListener(UserActionsListener actionsListener);

    // Delegates to the default implementations of Presenter.View.
    final class DefaultImpls {
      /**
       * Only holds static helpers; Java implementers call them to reuse Presenter.View's defaults.
       */
      private DefaultImpls() {
      }

      public static void dismissProgress(View view) {
        Presenter.View.DefaultImpls.dismissProgress(view);
      }

      public static void showLoginDialog(View view, String username) {
        Presenter.View.DefaultImpls.showLoginDialog(view, username);
      }
    }
  }

  /**
   * Declares no actions: a page only shows its scheme.
   */
  interface UserActionsListener {
  }
}
