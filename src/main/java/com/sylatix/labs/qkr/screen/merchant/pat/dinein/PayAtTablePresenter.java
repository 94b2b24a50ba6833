/*
 * Supplies the pay-at-table specifics to the shared pay-at-table presenter: the feature constant
 * it reports, whether the order updates automatically, and whether the screen must close for
 * missing merchant data. checkRequiredObjects caches the opened merchant that isOrderAutoUpdate
 * reads, so auto-update reports false until that check has run.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.dinein;

import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.screen.merchant.pat.PATBaseContract;
import com.sylatix.labs.qkr.screen.merchant.pat.PATBasePresenter;
import com.sylatix.labs.qkr.service.QkRLib;

public final class PayAtTablePresenter extends PATBasePresenter {
    private OpenedMerchant openedMerchant;

    public PayAtTablePresenter(QkRLib qkrLib, PATBaseContract.View view) {
        super(qkrLib, view);
    }

    @Override
    protected boolean isOrderAutoUpdate() {
        if (openedMerchant != null) {
            // The flag is held as a string, so "true" in any casing turns auto-update on and any
            // other value, including null, leaves it off.
            return "true".equalsIgnoreCase(openedMerchant.getPayAtTableInfo().getOrderAutoUpdate());
        }
        return false;
    }

    @Override
    protected String getFeatureType() {
        return Constants.INSTANCE.getFEATURE_PAY_AT_TABLE();
    }

    @Override
    protected boolean checkRequiredObjects() {
        openedMerchant = getQkrLib().getOpenedMerchant();

        if (openedMerchant == null
                || openedMerchant.getMerchant() == null
                || openedMerchant.getPayAtTableInfo() == null
                || openedMerchant.getOutletInfo() == null) {
            // If any of the four objects is missing the screen is closed and true is returned;
            // false means all are present.
            getMView().finishActivity();
            return true;
        }

        return false;
    }
}
