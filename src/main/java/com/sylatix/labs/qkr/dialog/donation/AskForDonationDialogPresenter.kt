/*
 * Presents the dialog that asks the user to donate, using the featured merchants held by qkrLib as
 * the list of charities. On a donate click it picks one of three outcomes. With no featured
 * merchants it shows a no-charities dialog. With several it navigates to a charity list. With
 * exactly one it opens that merchant and requests its full outlet info. The presenter registers on
 * the event bus in onCreate and unregisters in onDestroy, so those two calls must stay paired.
 */
package com.sylatix.labs.qkr.dialog.donation

import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorPresenter
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider

class AskForDonationDialogPresenter(qkrLib: QkRLib,
                                    private val mView: AskForDonationDialogContract.View) : MerchantNavigatorPresenter(qkrLib, mView), AskForDonationDialogContract.UserActionsListener {

    override fun handlePageState(): Boolean {
        return false
    }

    override fun handleLogin() {}

    override fun onCreate() {
        super.onCreate()
        // Registration here is undone in onDestroy; removing either side breaks the pairing.
        BusProvider.eventBus.register(this)
        mView.setupTextViews()
    }

    override fun getMerchantFeatureToShow(): String? = null

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.eventBus.unregister(this)
    }

    override fun onDonateClicked() {
        // A null list and an empty list are treated alike as having no charities.
        if (qkrLib.featuredMerchants == null || qkrLib.featuredMerchants!!.isEmpty()) {
            mView.showNoCharitiesDialog()
        } else if (qkrLib.featuredMerchants!!.size > 1) {
            mView.navigateToCharityList()
        } else {
            // Only reached when the list holds exactly one merchant, so index 0 is that merchant.
            val merchant = qkrLib.featuredMerchants!![0]
            // A merchant without an outlet id cannot be opened, because getFullOutletInfo needs
            // both ids.
            if (StringUtils.isEmpty(merchant.outletId)) {
                mView.showFailedToOpenMerchantError()
            } else {
                val merchantId = merchant.merchantId
                if (merchantId != null) {
                    qkrLib.setOpenedMerchant(merchant)
                    mView.showProgress()
                    // The opening state is set before the outlet request is sent, while the
                    // progress indicator is showing.
                    openingMerchant = true
                    qkrLib.getFullOutletInfo(merchantId, merchant.outletId!!)
                }
            }
        }
    }
}
