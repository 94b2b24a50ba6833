/*
 * Shows featured merchants as a charity list and opens the one the user taps. onCreate registers
 * on the event bus, renders the featured merchants already cached in qkrLib right away, then
 * requests a fresh list. Each error-free GetFeaturedMerchantsResponse re-renders from that same
 * cache, and onDestroy unregisters. A tap looks the merchant up in the cache by id and location id
 * and marks it opened in qkrLib. When the tapped item also has an outlet id, it shows progress and
 * requests the full outlet info.
 */
package com.sylatix.labs.qkr.screen.charity.list

import com.sylatix.labs.qkr.api.data.Merchant
import com.sylatix.labs.qkr.api.response.GetFeaturedMerchantsResponse
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.DiscoverMerchantModelUIMapper
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorPresenter
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider

import java.util.Locale

import org.greenrobot.eventbus.Subscribe

class CharityMerchantsPresenter(qkrLib: QkRLib, private val mView: CharityMerchantsContract.View): MerchantNavigatorPresenter(qkrLib, mView), CharityMerchantsContract.UserActionsListener {
    override fun getMerchantFeatureToShow() = null

    override fun handlePageState()= false

    override fun handleLogin() { }

    override fun onCreate() {
        super.onCreate()
        BusProvider.getEventBus().register(this)
        mView.setUpToolbar()
        mView.setupTextViews()
        mView.setUserActionsListener(this)
        mView.showCharities(DiscoverMerchantModelUIMapper.transform(qkrLib.featuredMerchants, null, Locale.getDefault()))
        // Asked for here too, as the discover tab asks only once it has a location.
        qkrLib.getFeaturedMerchants(null)
    }

    @Subscribe
    fun onEvent(event: GetFeaturedMerchantsResponse) {
        // Only an error-free response re-renders; on error, the list drawn from the cache in
        // onCreate stays on screen.
        if (event.error == null) {
            mView.showCharities(DiscoverMerchantModelUIMapper.transform(qkrLib.featuredMerchants, null, Locale.getDefault()))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    override fun onFeaturedLocationClicked(discoverMerchantModel: DiscoverMerchantModel) {
        val merchant = getFeaturedMerchant(discoverMerchantModel.merchantId, discoverMerchantModel.merchantLocId)
        if (merchant == null) {
            mView.showFailedToOpenMerchantError()
            return
        }

        qkrLib.setOpenedMerchant(merchant)

        // Without an outlet id the merchant is still marked opened, but no outlet request is made
        // and no progress is shown.
        if(!StringUtils.isEmpty(discoverMerchantModel.outletId)) {
            mView.showProgress()
            openingMerchant = true
            qkrLib.getFullOutletInfo(discoverMerchantModel.merchantId!!, discoverMerchantModel.outletId!!)
        }
    }

    /**
     * Merchant ids compare ignoring case. Location ids match when both are null or when they are
     * equal ignoring case. For example, ("m1", null) skips ("M1", "L2") but returns ("M1", null).
     * The first match in list order wins.
     */
    private fun getFeaturedMerchant(merchantId: String?, merchantLocId: String?): Merchant? {
        for (m in qkrLib.featuredMerchants!!) {
            if (m.merchantId != null && m.merchantId!!.equals(merchantId!!, ignoreCase = true)) {
                if (merchantLocId == null && m.merchantLocId == null) {
                    return m
                }

                if (m.merchantLocId != null && m.merchantLocId!!.equals(merchantLocId, ignoreCase = true)) {
                    return m
                }
            }
        }
        return null
    }
}
