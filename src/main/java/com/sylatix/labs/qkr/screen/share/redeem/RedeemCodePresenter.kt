/*
 * Registers on the event bus only between onResume and onPause, so replies posted while paused are
 * not received here; onPause also hides the progress. requestId ties the screen to its own lookup.
 * A reply is handled only if its id matches, ignoring case, and the id is cleared as soon as one
 * does. The outcome is a sign-in prompt, an error, the redeemed credit passed to the view, or the
 * enter-code error.
 */
package com.sylatix.labs.qkr.screen.share.redeem

import com.sylatix.labs.qkr.api.response.GetCodeDetailsResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.model.mapper.PerkModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter of the redeem-a-friend's-code screen: the refer-a-friend offer is shown, and a code
 * typed in is sent to the server; the credit it gives is reported back to the opener.
 */
class RedeemCodePresenter(qkrLib: QkRLib, private val mView: RedeemCodeContract.View)
    : BaseUserPresenter(qkrLib, mView), RedeemCodeContract.UserActionsListener {

    private var requestId: String? = null

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
        // Without a stored referral perk, the header views keep what the layout gives them.
        val perk = qkrLib.mgmPerk
        if (perk != null) {
            val model = PerkModelUIMapper.INSTANCE.transform(perk)
            mView.setPromoIcon(model?.imageUrl)
            mView.setPromoTitle(model?.name)
            mView.setPromoSubTitle(model?.shortDescription)
        }
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getEventBus().register(this)
    }

    override fun onPause() {
        super.onPause()
        BusProvider.getEventBus().unregister(this)
        mView.dismissProgress()
    }

    override fun onRedeemCodeClick() {
        // Surrounding spaces are dropped and a missing field counts as empty, so "  " shows the
        // enter-code error and sends nothing.
        val code = mView.promoCode?.trim().orEmpty()
        if (code.isEmpty()) {
            mView.showEnterCodeError()
            return
        }
        mView.hideKeyboard()
        mView.showProgress()
        // The id returned here identifies the reply in onEvent.
        requestId = qkrLib.getCodeDetails(code)
    }

    @Subscribe
    fun onEvent(r: GetCodeDetailsResponse) {
        if (requestId == null || !requestId.equals(r.requestId, ignoreCase = true)) return
        requestId = null
        mView.dismissProgress()
        val error = r.error
        val credit = r.credit
        // Order matters: errors are checked before credit, so a reply carrying both shows the
        // error.
        when {
            error != null && error.isSessionExpired -> mView.showLoginDialog(userRepo.cachedUserName)
            error != null -> mView.showErrorSnackBar(error.errorText ?: "")
            credit != null -> {
                // The offers tab shows the new credit once loaded again.
                qkrLib.setActivityFeedStatus(QkRLib.ListStatus.FAILED)
                // Formatted from minor units with the credit's currency. A name that is not blank
                // goes in front as "name: amount"; otherwise the amount stands alone.
                val amount = Utils.getFormattedMUAmount(credit.amountMinorUnits, credit.currency)
                val name = credit.name
                mView.onCodeRedeemed(if (name.isNullOrBlank()) amount else "$name: $amount")
            }
            // A promo code of an offer is not a friend's code.
            else -> mView.showEnterCodeError()
        }
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        if (requestId != null) onRedeemCodeClick()
    }
}
