/*
 * Handles the user declining a merchant's marketing communications by passing that merchant id
 * with false and null to the library's marketing-options update.
 */
package com.sylatix.labs.qkr.screen.whatsnew.promotions;

import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Presenter;

/**
 * Presenter to bridge views and the backend
 */
public final class MerchantPromoPresenter extends Presenter implements MerchantPromoContract.UserActionsListener {

    public MerchantPromoPresenter(QkRLib qkrLib, Presenter.View mView) {
        super(qkrLib, mView);
    }

    @Override
    public void onMarCommNoClick(String merchantId) {
        getQkrLib().updateMarcommOptions(merchantId, false, null);
    }
}
