/*
 * Drives the coupon detail screen opened from offers: it picks which buttons the view shows from
 * the coupon model's state and sends save and remove requests to QkRLib. Results come back later
 * as EventBus events handled by the two onEvent methods, each of which first dismisses progress. A
 * successful save writes the returned clipped id to both mCouponModel and qkrLib.openedCoupon,
 * then refreshes the buttons.
 */
package com.sylatix.labs.qkr.screen.coupon

import com.sylatix.labs.qkr.api.data.OrbiscomError
import com.sylatix.labs.qkr.api.response.RemoveCouponResponse
import com.sylatix.labs.qkr.api.response.SaveCouponResponse
import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.model.mapper.LocationModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib

import org.greenrobot.eventbus.Subscribe

class OffersCouponPresenter(
        qkrLib: QkRLib,
        view: CouponContract.View,
        couponModel: CouponModel,
        showSaveBtn: Boolean)
    : CouponPresenter(qkrLib, view, couponModel, showSaveBtn) {

    init {
        // A null couponId means the coupon is not yet clipped, so there is nothing to delete.
        if (couponModel.couponId == null) {
            mView.hideDeleteButton()
        } else {
            mView.showDeleteButton()
        }
    }

    override fun setUpMainButton() {
        // Single-use is checked first, so a coupon that is both single-use and in use gets no main
        // button.
        if (mCouponModel.isSingleUseCoupon) {
            mView.hideMainButton()
        } else if (mCouponModel.isInUse) {
            mView.showInUseButton()
        } else {
            mView.showUseNowButton()
        }
    }

    override fun navigateToUseCoupon() {
        mView.navigateToUseCouponFromOffers()
    }

    override fun onSaveCouponClicked() {
        mView.showProgress()
        // couponOriginatorId must be set or !! throws; the result arrives in
        // onEvent(SaveCouponResponse).
        qkrLib.saveCoupon(mCouponModel.couponOriginatorId!!)
    }

    override fun onDeleteCouponClicked() {
        // couponId must be non-null, which holds when the delete button was shown from init or
        // after a save.
        qkrLib.removeCoupon(mCouponModel.couponId!!)
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe
    fun onEvent(event: SaveCouponResponse) {
        mView.dismissProgress()
        if (event.error == null) {
            // The flag is a string compared without case, so "TRUE" also shows the dialog; a null
            // flag throws.
            if ("true".equals(event.wasAlreadyAdded!!, ignoreCase = true)) {
                mView.showCouponAlreadyAddedDialog()
            }
            mCouponModel.couponId = event.clippedCouponId
            // Keeps qkrLib's opened coupon in step with this model; it throws if no coupon is
            // open.
            qkrLib.openedCoupon!!.couponId = event.clippedCouponId
            setUpMainButton()
            mView.showDeleteButton()
        } else {
            val error: OrbiscomError? = event.error
            if (error != null) {
                mView.showAddCouponError(error.errorText)
            }
        }
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @Subscribe
    fun onEvent(event: RemoveCouponResponse) {
        mView.dismissProgress()
        if (event.error != null) {
            mView.showRemoveCouponError()
        } else {
            // A successful removal closes the screen.
            mView.finishActivity()
        }
    }

    override fun getUserCouponDetails(): String =
            qkrLib.getUserCouponDetails(mCouponModel.couponId, LocationModelUIMapper.INSTANCE.reverseTransform(mView.getBestLastKnownLocation()))

    override fun setUpOpenedCoupon() {
    }
}
