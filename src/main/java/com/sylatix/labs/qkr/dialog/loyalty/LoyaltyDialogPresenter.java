/*
 * Presenter for the loyalty dialog that holds the list of loyalty models and hands it to the view
 * when created.
 */
package com.sylatix.labs.qkr.dialog.loyalty;

import com.sylatix.labs.qkr.common.model.LoyaltyModel;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Presenter;

import java.util.List;

public final class LoyaltyDialogPresenter extends Presenter implements LoyaltyDialogContract.UserActionsListener {
  private final LoyaltyDialogContract.View mView;
  private final List<LoyaltyModel> loyaltyModelList;

  public LoyaltyDialogPresenter(QkRLib qkrLib, LoyaltyDialogContract.View mView, List<LoyaltyModel> loyaltyModelList) {
    super(qkrLib, mView);
    this.mView = mView;
    this.loyaltyModelList = loyaltyModelList;
  }

  @Override
  public void onCreate() {
    // The base setup runs first, then the view gets this presenter as its listener before the
    // pager is filled with the list it was built with.
    super.onCreate();
    mView.setUserActionsListener(this);
    mView.setUpPager(loyaltyModelList);
  }
}
