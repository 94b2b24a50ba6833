/*
 * Drives the coupon screen after a thank-you: the main button is always hidden, the save-button
 * flag is fixed to false, and the delete and use actions do nothing. A save result arrives through
 * the EventBus onEvent and sets the clipped id on the model only, and errors are dropped after
 * progress is dismissed.
 */
package com.sylatix.labs.qkr.screen.coupon

import com.sylatix.labs.qkr.api.response.SaveCouponResponse
import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.model.mapper.LocationModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib

import org.greenrobot.eventbus.Subscribe

class ThankYouCouponPresenter(qkrLib: QkRLib, view: CouponContract.View, couponModel: CouponModel) : CouponPresenter(qkrLib, view, couponModel, false) {

    override fun setUpOpenedCoupon() {
    }

    override fun setUpMainButton() {
        mView.hideMainButton()
    }

    override fun onSaveCouponClicked() {
        mView.showProgress()
        qkrLib.saveCoupon(mCouponModel.couponOriginatorId!!)
    }

    override fun onDeleteCouponClicked() {
        // not supported in Thank you coupons
    }

    override fun navigateToUseCoupon() {
        // not supported in Thank you coupons
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe
    fun onEvent(event: SaveCouponResponse) {
        mView.dismissProgress()
        if (event.error == null) {
            // The string flag is matched without case, and a null value throws.
            if ("true".equals(event.wasAlreadyAdded!!, ignoreCase = true)) {
                mView.showCouponAlreadyAddedDialog()
            }
            // Unlike the offers presenter, qkrLib.openedCoupon is not updated here and no delete
            // button is shown.
            mCouponModel.couponId = event.clippedCouponId
            setUpMainButton()
        }
    }

    /**
     * Both couponId and the mapped location must be non-null, or !! throws.
     */
    override fun getUserCouponDetails(): String =
            qkrLib.getUserCouponDetails(mCouponModel.couponId!!, LocationModelUIMapper.INSTANCE.reverseTransform(mView.getBestLastKnownLocation())!!)
}
