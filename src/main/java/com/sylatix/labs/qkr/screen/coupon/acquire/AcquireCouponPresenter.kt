/*
 * The typed-code and scanned-code paths share one response flow. Each submission stores its
 * request id, and only the event carrying that id is handled. Events arrive only while the
 * presenter is on the bus between onResume and onPause. An expired session shows the login dialog,
 * and the login event resends the last code to the same endpoint.
 */
package com.sylatix.labs.qkr.screen.coupon.acquire

import android.net.Uri
import com.sylatix.labs.qkr.api.data.Coupon
import com.sylatix.labs.qkr.api.data.Credit
import com.sylatix.labs.qkr.api.response.GetCodeDetailsResponse
import com.sylatix.labs.qkr.api.response.GetCouponResponse
import com.sylatix.labs.qkr.api.data.OrbiscomError
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.model.mapper.CouponModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter of the enter-or-scan-a-code screen.
 *
 * A typed code goes to the server as it is (GetCodeDetails): an offer's promo code comes back as
 * the offer, a reward or friend's code as the credit it gave. A scanned QR code carries a scan id
 * (the text itself, or the scanId parameter of a link) and comes back as the offer (GetCouponForScanId).
 * An offer of a merchant with its own terms is shown only after the user accepts those terms.
 */
class AcquireCouponPresenter(qkrLib: QkRLib, private val mView: AcquireCouponContract.View)
    : BaseUserPresenter(qkrLib, mView), AcquireCouponContract.UserActionsListener {

    /**
     * Each new submit, scan or resend overwrites this id, so answers to earlier requests are
     * dropped.
     */
    private var requestId: String? = null
    /**
     * The last code or scan id sent. scanned records which endpoint it went to, and both are kept
     * for the resend after login.
     */
    private var lastCode: String? = null
    private var scanned = false
    /** The offer found, waiting for the merchant's terms to be accepted. */
    private var pendingCoupon: CouponModel? = null

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
        mView.checkIfCode()
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getEventBus().register(this)
    }

    override fun onPause() {
        super.onPause()
        BusProvider.getEventBus().unregister(this)
        // Progress is dismissed here because responses are not received while the presenter is off
        // the bus.
        mView.dismissProgress()
    }

    override fun onSubmitButtonClicked(code: String) {
        mView.hideKeyboard()
        // Whitespace-only input counts as empty: "  " gives the enter-code error and sends no
        // request.
        val trimmed = code.trim()
        if (trimmed.isEmpty()) {
            mView.showEnterCodeError()
            return
        }
        scanned = false
        lastCode = trimmed
        mView.showProgress()
        requestId = qkrLib.getCodeDetails(trimmed)
    }

    override fun onCodeScanned(contents: String) {
        val scanId = scanIdOf(contents)
        if (scanId == null) {
            mView.showInvalidQRCodeError()
            return
        }
        scanned = true
        lastCode = scanId
        mView.showProgress()
        requestId = qkrLib.getCouponForScanId(scanId)
    }

    override fun onAcceptTermsConditionsClicked() {
        // Does nothing when no offer is waiting, for example on a second tap after the offer was
        // already opened.
        val coupon = pendingCoupon ?: return
        pendingCoupon = null
        openCoupon(coupon)
    }

    override fun onDeclineTermsConditionsClicked() {
        // The offer is not taken; the user stays on the screen and may enter another code.
        pendingCoupon = null
    }

    override fun onBackPressed() {
        mView.closeScreen()
    }

    @Subscribe
    fun onEvent(r: GetCouponResponse) {
        if (!isAnswerToLastRequest(r.requestId)) return
        mView.dismissProgress()
        val error = r.error
        val coupon = r.coupon
        // A response with neither an error nor a coupon counts as a failure. onError then picks
        // the message.
        if (error != null || coupon == null) {
            onError(error)
        } else {
            onCouponFound(coupon)
        }
    }

    @Subscribe
    fun onEvent(r: GetCodeDetailsResponse) {
        if (!isAnswerToLastRequest(r.requestId)) return
        mView.dismissProgress()
        val error = r.error
        val coupon = r.coupon
        val credit = r.credit
        // Order matters: an error beats any coupon or credit in the same response, a coupon beats
        // a credit, and an empty answer means nothing was found.
        when {
            error != null -> onError(error)
            coupon != null -> onCouponFound(coupon)
            credit != null -> onCreditGiven(credit)
            else -> mView.showNoOfferOrPromoFound()
        }
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        // The code that met the expired session is sent again.
        val code = lastCode ?: return
        mView.showProgress()
        // The new id replaces the expired request's id, so a late answer to the old request is
        // ignored.
        requestId = if (scanned) qkrLib.getCouponForScanId(code) else qkrLib.getCodeDetails(code)
    }

    private fun isAnswerToLastRequest(answerId: String?): Boolean =
            requestId != null && requestId.equals(answerId, ignoreCase = true)

    private fun onError(error: OrbiscomError?) {
        when {
            // Only a session-expired error asks for login. Any other error, or none, shows a
            // not-found message, the scan-specific one after a scan.
            error != null && error.isSessionExpired -> mView.showLoginDialog(userRepo.cachedUserName)
            scanned -> mView.showScanCouponNotFoundError()
            else -> mView.showNoOfferOrPromoFound()
        }
    }

    private fun onCouponFound(coupon: Coupon) {
        // Set before the terms check, so the opened coupon is already in place when acceptance
        // later calls openCoupon.
        qkrLib.setOpenedCoupon(coupon)
        val model = CouponModelUIMapper.INSTANCE.transform(coupon)
        val termsUrl = coupon.merchant?.merchantTermsAndPrivacy?.merchantTermsUrl
        // A null, empty or blank terms URL skips the prompt and opens the offer at once.
        if (!termsUrl.isNullOrBlank()) {
            pendingCoupon = model
            mView.showTermsAndConditionsPopUp(termsUrl)
        } else {
            openCoupon(model)
        }
    }

    private fun onCreditGiven(credit: Credit) {
        // Credits are kept by the server; the offers tab loads them again.
        qkrLib.setActivityFeedStatus(QkRLib.ListStatus.FAILED)
        val amount = Utils.getFormattedMUAmount(credit.amountMinorUnits, credit.currency)
        val name = credit.name
        // A credit named "Welcome" shows "Welcome: " followed by the formatted amount. A null or
        // blank name shows the amount alone.
        mView.showGreetingMessage(if (name.isNullOrBlank()) amount else "$name: $amount")
    }

    private fun openCoupon(model: CouponModel) {
        val cartId = mView.cartId
        if (cartId != null) {
            mView.navigateToSingleCouponFromCheckout(model, cartId)
        } else {
            mView.navigateToSingleCouponFromOffers(model)
        }
        // Both paths close this screen with an OK result after starting the coupon page.
        mView.finishActivityWithOKResult()
    }

    companion object {
        /**
         * The scan id a QR code carries: the scanId (or id) parameter of a link, the last segment
         * of a link without one, or the text itself. Null for an empty code.
         */
        @JvmStatic
        fun scanIdOf(contents: String?): String? {
            val text = contents?.trim()
            if (text.isNullOrEmpty()) return null
            // Text without "://" is taken whole as the scan id, trimmed.
            if (!text.contains("://")) return text
            val uri = Uri.parse(text)
            // Parameters are tried in the order scanId, scanid, then id. A link with the query
            // scanid=A1&id=B2 gives A1. A link ending in /c/B2 with none of these gives B2.
            val fromQuery = uri.getQueryParameter("scanId") ?: uri.getQueryParameter("scanid") ?: uri.getQueryParameter("id")
            if (!fromQuery.isNullOrBlank()) return fromQuery
            val last = uri.lastPathSegment
            // A link with no usable parameter or path segment yields null, which onCodeScanned
            // reports as an invalid QR code.
            return if (last.isNullOrBlank()) null else last
        }
    }
}
