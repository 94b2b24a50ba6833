/*
 * Presenter for one loyalty page that pushes a single model's icon, name and progress to its view
 * when created. It registers itself as the view's listener first, then fills in only the parts the
 * model can supply.
 */
package com.sylatix.labs.qkr.dialog.loyalty;

import com.sylatix.labs.qkr.common.model.LoyaltyModel;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Presenter;

public final class LoyaltyPresenter
  extends Presenter
  implements LoyaltyContract.UserActionsListener
{
  private final LoyaltyContract.View mView;
  private final LoyaltyModel loyaltyModel;
  
  public LoyaltyPresenter(QkRLib qkrLib, LoyaltyContract.View mView, LoyaltyModel loyaltyModel)
  {
    super(qkrLib, (Presenter.View)mView);
    this.mView = mView;
    this.loyaltyModel = loyaltyModel;
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    mView.setUserActionsListener((LoyaltyContract.UserActionsListener)this);
    // A null model leaves the view with only its listener set and nothing displayed.
    if (loyaltyModel != null)
    {
      String url = loyaltyModel.getIconURL();
      if (url != null) {
        mView.setImage(url);
      }
      String name = loyaltyModel.getName();
      if (name != null) {
        mView.setName(name);
      }
      // Points, threshold and both colours are passed even when the icon or name is missing, so
      // the progress bar is always set up for a non-null model.
      mView.setUpProgress(loyaltyModel.getPoints(), loyaltyModel.getThreshold(), loyaltyModel.getColor1(), loyaltyModel.getColor2());
    }
  }
}
