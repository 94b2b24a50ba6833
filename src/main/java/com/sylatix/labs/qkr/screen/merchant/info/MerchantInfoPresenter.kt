/*
 * Presenter for a merchant details screen that fills the view from the merchant held in QkRLib and
 * handles the merchant's subscription toggles. onCreate shows the merchant's map, address,
 * category, phone and website. It then requests the user's country if that is not known, and the
 * merchant settings. Responses arrive as EventBus events on the onEvent handlers. Settings feed
 * the subscription list and the consent dialog models, and consent or opt-out updates lead to a
 * subscription reload. The presenter must stay registered on the bus between onCreate and
 * onDestroy so that these responses reach it.
 */
package com.sylatix.labs.qkr.screen.merchant.info

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.api.data.Subscription
import com.sylatix.labs.qkr.api.response.GetMerchantSettingsResponse
import com.sylatix.labs.qkr.api.response.GetSubscriptionsResponse
import com.sylatix.labs.qkr.api.response.GetUserCountryResponse
import com.sylatix.labs.qkr.api.response.NationalIdConsentResponse
import com.sylatix.labs.qkr.api.response.UpdateMarcommOptionsResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.model.LocationModel
import com.sylatix.labs.qkr.common.model.MerchantMarcommsModel
import com.sylatix.labs.qkr.common.model.MerchantModel
import com.sylatix.labs.qkr.common.model.NationalIdConsentInfoModel
import com.sylatix.labs.qkr.common.model.SubscriptionModel
import com.sylatix.labs.qkr.common.model.SubscriptionType
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.HypertextBlockModelUIMapper
import com.sylatix.labs.qkr.model.mapper.MerchantMarcommsModelUIMapper
import com.sylatix.labs.qkr.model.mapper.MerchantModelUIMapper
import com.sylatix.labs.qkr.model.mapper.SubscriptionModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Responsible for controlling View's user interaction
 */
class MerchantInfoPresenter(qkrLib: QkRLib, private val mView: MerchantInfoContract.View) : BaseUserPresenter(qkrLib, mView), MerchantInfoContract.UserActionsListener {
    /**
     * Set once in onCreate. The consent callbacks below change its terms flags directly.
     */
    private var openedMerchant: OpenedMerchant? = null
    private var merchantModel: MerchantModel? = null
    /**
     * Built only from a successful settings response. While null, turning the national ID toggle
     * on opens no dialog.
     */
    private var nationalIdConsentInfoModel: NationalIdConsentInfoModel? = null
    private var merchantMarcommsModel: MerchantMarcommsModel? = null
    /**
     * Holds the list last shown in the view, so a toggle position from the view indexes into it
     * directly.
     */
    private var subscriptionModels: List<SubscriptionModel>? = null
    /**
     * Set when a marketing opt-out is sent. The next successful subscriptions response clears it
     * and shows the opt-out confirmation once.
     */
    private var showOptOutMarcommsDialog: Boolean = false

    override fun onCreate() {
        super.onCreate()
        // Registering before any request is sent lets the onEvent handlers receive every response
        // started below.
        BusProvider.eventBus.register(this)
        mView.setUserActionsListener(this)

        openedMerchant = qkrLib.openedMerchant
        // With no opened merchant the screen closes, and the early return skips every load, so
        // later methods can assume merchantModel was set.
        if (openedMerchant == null || openedMerchant!!.merchant == null) {
            mView.closeScreen()
            return
        }
        merchantModel = MerchantModelUIMapper.transform(openedMerchant!!.merchant!!)
        if (merchantModel != null) {
            mView.setupToolbar(merchantModel!!)
            if (merchantModel!!.latitude == null || merchantModel!!.latitude == 0.0 && merchantModel!!.longitude == null || merchantModel!!.longitude == 0.0) {
                mView.hideMap()
            } else {
                // A missing coordinate falls back to 0.0 here, since the map is shown whenever the
                // check above does not hide it.
                val location = LocationModel()
                location.latitude = merchantModel!!.latitude?.toDouble() ?: 0.0
                location.longitude = merchantModel!!.longitude?.toDouble() ?: 0.0
                location.time = System.currentTimeMillis()
                mView.showMap(location)
            }
            if (StringUtils.isEmpty(merchantModel!!.address))
                mView.hideContact()
            else
                mView.showContact(merchantModel!!.address!!)
            if (StringUtils.isEmpty(merchantModel!!.category))
                mView.hideCategory()
            else
                mView.showCategory(StringUtils.capitalizeFirstLetters(merchantModel!!.category))
            if (StringUtils.isEmpty(merchantModel!!.phone))
                mView.hidePhoneNumber()
            else
                mView.setPhoneNumber(merchantModel!!.phone!!)
            if (StringUtils.isEmpty(merchantModel!!.website))
                mView.hideWebsite()
            else {
                // Drops a scheme prefix for display only. If "://" sits at index 5, the text
                // starts at index 8. An index of 0 or -1 keeps the full string, and showWebsite
                // still opens the unchanged value.
                val websiteLabelIndex = merchantModel!!.website!!.indexOf("://")
                if (websiteLabelIndex > 0)
                    mView.setWebsite(merchantModel!!.website!!.substring(websiteLabelIndex + 3))
                else
                    mView.setWebsite(merchantModel!!.website!!)
            }
        }

        // Merchant settings depend on the user's country. If the country is not yet known, the
        // GetUserCountryResponse handler requests the settings once the country arrives.
        if (userRepo.userCountry == null) {
            mView.showProgress()
            qkrLib.getLoggedInUserCountry()
        } else
            loadMerchantSettings()
    }

    override fun loadMerchantSettings() {
        mView.showProgress()
        // Needs the merchantId set in onCreate. The result comes back through the
        // GetMerchantSettingsResponse handler.
        qkrLib.getMerchantSettings(merchantModel!!.merchantId!!)
    }

    override fun loadSubscriptions() {
        mView.showProgress()
        // Called after consent changes, so the toggles reflect what the server stored.
        qkrLib.getSubscriptions(merchantModel!!.merchantId!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.eventBus.unregister(this)
    }

    override fun openMapPage() {
        if (merchantModel != null) {
            val location = LocationModel()
            location.latitude = merchantModel!!.latitude?.toDouble() ?: 0.0
            location.longitude = merchantModel!!.longitude?.toDouble() ?: 0.0
            location.time = System.currentTimeMillis()
            mView.openMapPage(location, merchantModel!!.merchantName, merchantModel!!.merchantName)
        }
    }

    override fun showWebsite() {
        val website = merchantModel!!.website
        if (website != null)
            mView.openWebsite(merchantModel!!.merchantName, website)
    }

    override fun callPhoneNumber() {
        val contactNumber = merchantModel!!.phone
        if (contactNumber != null)
            mView.callPhoneNumber(contactNumber)
    }

    /**
     * Negative positions are ignored. Turning a toggle on only opens a consent dialog, so nothing
     * is sent here. Turning national ID off only asks for confirmation, while turning marketing
     * off is sent straight away.
     */
    override fun onSubscriptionChanged(position: Int, isChecked: Boolean) {
        if (position >= 0) {
            val model = subscriptionModels!![position]
            when (model.type) {
                SubscriptionType.NationalId -> if (isChecked) {
                    // Needs both an unsubscribed entry and consent info from the settings
                    // response. Otherwise the toggle stays changed in the view until
                    // onNothingChanged redraws it.
                    if (!model.isSubscribed && nationalIdConsentInfoModel != null) {
                        mView.showNationalIdDialog(nationalIdConsentInfoModel!!)
                    }
                } else if (model.isSubscribed) {
                    val nationalIdLabel = userRepo.nationalIdLabel
                    if (nationalIdLabel != null)
                        merchantModel!!.merchantName?.let {
                            mView.showOptOutNationalIdDialog(nationalIdLabel, it)
                        }
                }
                SubscriptionType.Marketing -> if (isChecked) {
                    if (!model.isSubscribed) {
                        if (merchantMarcommsModel != null) {
                            mView.showMerchantMarcommsDialog(merchantMarcommsModel!!)
                        }
                    }
                } else if (model.isSubscribed) {
                    // The dialog waits until the update succeeds and the subscriptions reload, so
                    // it reflects the saved state.
                    showOptOutMarcommsDialog = true
                    if (model.merchantId != null) {
                        QkrApplication.getApiLib().updateMarcommOptions(model.merchantId!!, false, null)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Redraws the stored list, returning toggles the user flipped, for example by cancelling a
     * dialog, to the last loaded state.
     */
    override fun onNothingChanged() {
        if (subscriptionModels != null)
            mView.showSubscriptions(subscriptionModels!!)
    }

    override fun onConfirmOptOutClick() {
        // A successful NationalIdConsentResponse triggers loadSubscriptions, which refreshes the
        // toggles.
        QkrApplication.getApiLib().updateNationalIdConsent(false, null, merchantModel!!.merchantId!!)
    }

    override fun onMarketingConsent() {
        // The flag is stored as the string "false". It is cleared on both the merchant terms and
        // the outlet terms, on whichever of the two exist.
        if (openedMerchant!!.merchant != null &&
                openedMerchant!!.merchant!!.merchantTermsAndPrivacy != null) {
            openedMerchant!!.merchant!!.merchantTermsAndPrivacy!!.askUserToShareEmail = "false"
        }

        if (openedMerchant!!.outletInfo != null &&
                openedMerchant!!.outletInfo!!.merchantTermsAndPrivacy != null) {
            openedMerchant!!.outletInfo!!.merchantTermsAndPrivacy!!.askUserToShareEmail = "false"
        }
    }

    override fun onNationalIdConsent() {
        openedMerchant!!.merchant!!.requiresNationalIdConsent = "false"
    }

    @Subscribe
    fun onEvent(r: GetMerchantSettingsResponse) {
        mView.dismissProgress()
        if (r.error == null) {
            if (r.subscriptions != null)
                showHideSubscriptions(r.subscriptions!!)

            nationalIdConsentInfoModel = NationalIdConsentInfoModel()
            nationalIdConsentInfoModel!!.merchantId = merchantModel!!.merchantId
            nationalIdConsentInfoModel!!.merchantName = merchantModel!!.merchantName
            nationalIdConsentInfoModel!!.locationName = merchantModel!!.locName
            nationalIdConsentInfoModel!!.merchantImageUrl = merchantModel!!.merchantWideImageURL
            // Header, image, label and blocks come from the response. The names and images come
            // from the merchant, so the dialog can be shown without another request.
            nationalIdConsentInfoModel!!.header = r.header
            nationalIdConsentInfoModel!!.imageUrl = r.imageUrl
            nationalIdConsentInfoModel!!.nationalIdLabel = r.nationalIdLabel
            // Any casing of "true" counts as required. A null or other value gives false.
            nationalIdConsentInfoModel!!.isNationalIdRequired = "true".equals(r.nationalIdRequired, ignoreCase = true)
            nationalIdConsentInfoModel!!.blocks = HypertextBlockModelUIMapper.INSTANCE.transform(r.blocks)

            if (r.merchantMarcomms != null) {
                // Without marcomms data this model stays null, and turning marketing on opens no
                // dialog.
                merchantMarcommsModel = MerchantMarcommsModelUIMapper.INSTANCE.transform(r.merchantMarcomms!!)

                merchantMarcommsModel!!.merchantId = merchantModel!!.merchantId
                merchantMarcommsModel!!.merchantName = merchantModel!!.merchantName
                merchantMarcommsModel!!.locationName = merchantModel!!.locName
            }
        }
    }

    @Subscribe
    fun onEvent(r: GetSubscriptionsResponse) {
        mView.dismissProgress()
        if (r.error == null) {
            if (r.subscriptions != null)
                showHideSubscriptions(r.subscriptions!!)

            // The flag is cleared before the name check, so the confirmation is never shown for a
            // later reload.
            if (showOptOutMarcommsDialog) {
                showOptOutMarcommsDialog = false
                if (merchantModel!!.merchantName != null)
                    mView.showOptOutMerchantMarcommsDialog(merchantModel!!.merchantName!!)
            }
        }
    }

    private fun showHideSubscriptions(subscriptions: List<Subscription>) {
        // An empty list hides the section but keeps any earlier subscriptionModels, so stale
        // positions still index the old list.
        if (!subscriptions.isEmpty()) {
            subscriptionModels = SubscriptionModelUIMapper.INSTANCE.transform(subscriptions)
            mView.showSubscriptions(subscriptionModels!!)
        } else
            mView.hideSubscriptions()
    }

    @Subscribe
    fun onEvent(r: NationalIdConsentResponse) {
        if (r.error == null) {
            // Reloads only on success. On failure the toggles keep the user's change until
            // something redraws them.
            loadSubscriptions()
        }
    }

    @Subscribe
    fun onEvent(r: UpdateMarcommOptionsResponse) {
        if (r.error == null) {
            loadSubscriptions()
        }
    }

    @Subscribe
    fun onEvent(r: GetUserCountryResponse) {
        if (r.error == null)
            // Progress from onCreate stays visible until the settings response dismisses it. A
            // country error dismisses it here, and the settings are then never requested.
            qkrLib.getMerchantSettings(merchantModel!!.merchantId!!)
        else
            mView.dismissProgress()
    }
}
