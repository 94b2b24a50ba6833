/*
 * Adapts the shared coupon presenter to a coupon seen from one cart's checkout. The main button
 * follows whether the coupon is in use on the cart, and delete is rerouted to taking the coupon
 * off the cart. Before the use flow opens, the presenter records which coupon it works on and for
 * which cart. Saving a scanned coupon runs in two steps: onSaveCouponClicked shows progress and
 * starts the save, and the SaveCouponResponse event ends it by adopting the server's id before the
 * main button is redrawn.
 */
package com.sylatix.labs.qkr.screen.coupon

import com.sylatix.labs.qkr.api.response.SaveCouponResponse
import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.model.mapper.LocationModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter of a coupon shown for a cart at checkout: a coupon already in use on the cart offers
 * "don't use now" (taking it off the cart), any other one "use now", which opens the use-coupon
 * flow for this cart. A coupon only scanned (not saved yet) can be saved first.
 */
class CheckoutCouponPresenter(qkrLib: QkRLib, view: CouponContract.View, couponModel: CouponModel,
                              private val cartId: String, showSaveBtn: Boolean)
    : CouponPresenter(qkrLib, view, couponModel, showSaveBtn) {

    init {
        // Coupons of a cart are taken off the cart, not deleted, from this screen.
        mView.hideDeleteButton()
    }

    override fun setUpMainButton() {
        // isInUse alone picks the label and its handler. In CouponFragment both variants also hide
        // the save button, so calling this after a save replaces that button.
        if (mCouponModel.isInUse) {
            mView.showInUseButton()
        } else {
            mView.showUseNowButton()
        }
    }

    override fun navigateToUseCoupon() {
        mView.navigateToUseCouponFromCheckout()
    }

    override fun getUserCouponDetails(): String =
            qkrLib.getUserCouponDetails(mCouponModel.couponId, LocationModelUIMapper.INSTANCE.reverseTransform(mView.getBestLastKnownLocation()))

    /**
     * The coupon the use flow works on is this one, taken from the cart (or the saved coupons),
     * and it is used for this cart.
     */
    override fun setUpOpenedCoupon() {
        val couponId = mCouponModel.couponId
        // The cart's own coupons are searched before the user's saved list, so the copy attached
        // to the cart wins. A missing cart or list falls through the safe calls.
        val coupon = qkrLib.getCartWithId(cartId)?.coupons?.firstOrNull { it.couponId == couponId }
                ?: qkrLib.couponList?.firstOrNull { it.couponId == couponId }
        if (coupon != null) {
            qkrLib.setOpenedCoupon(coupon)
        }
        // This runs after the lookup whether or not it matched. With no match, the coupon opened
        // earlier stays opened and is the one tied to this cart.
        qkrLib.openedCoupon?.cartId = cartId
    }

    override fun onSaveCouponClicked() {
        mView.showProgress()
        // A coupon without an originator id throws here at the !!. The answer arrives later as a
        // SaveCouponResponse.
        qkrLib.saveCoupon(mCouponModel.couponOriginatorId!!)
    }

    override fun onDeleteCouponClicked() {
        // Checkout coupons are taken off the cart with "don't use now" instead.
        onDoNotUseNowClicked()
    }

    @Suppress("unused")
    @Subscribe
    fun onEvent(event: SaveCouponResponse) {
        mView.dismissProgress()
        val error = event.error
        if (error == null) {
            // The match ignores case, so "TRUE" counts while null or any other text does not. The
            // dialog is only a notice, and the id is still adopted below.
            if ("true".equals(event.wasAlreadyAdded, ignoreCase = true)) {
                mView.showCouponAlreadyAddedDialog()
            }
            mCouponModel.couponId = event.clippedCouponId
            qkrLib.openedCoupon?.couponId = event.clippedCouponId
            setUpMainButton()
        } else {
            mView.showAddCouponError(error.errorText)
        }
    }
}
