/*
 * Splits the merchant info screen into a View and a UserActionsListener. The View shows or hides
 * each detail row and opens maps, websites, calls and consent dialogs. The listener loads settings
 * and subscriptions and reacts to taps and switch changes. Each detail has a show/hide pair, so a
 * merchant without, say, a phone number has that row hidden rather than left blank.
 */
package com.sylatix.labs.qkr.screen.merchant.info

import com.sylatix.labs.qkr.common.model.LocationModel
import com.sylatix.labs.qkr.common.model.MerchantMarcommsModel
import com.sylatix.labs.qkr.common.model.MerchantModel
import com.sylatix.labs.qkr.common.model.NationalIdConsentInfoModel
import com.sylatix.labs.qkr.common.model.SubscriptionModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * The opened merchant's details: map, contact, phone, website, category, and the user's
 * subscriptions with it (marketing, national ID).
 */
interface MerchantInfoContract {

    interface View : Presenter.View {

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun setupToolbar(merchantModel: MerchantModel)

        fun showProgress()

        /** Closes the screen (nothing to show, e.g. no merchant opened). */
        fun closeScreen() {
            (this as? android.app.Activity)?.finish()
        }

        fun showMap(locationModel: LocationModel)

        fun hideMap()

        fun showContact(text: String)

        fun hideContact()

        fun setPhoneNumber(text: String)

        fun hidePhoneNumber()

        fun setWebsite(text: String)

        fun hideWebsite()

        fun showCategory(category: String)

        fun hideCategory()

        /**
         * Positions in this list are the ones later passed to onSubscriptionChanged, as
         * SubscriptionsAdapter reports them.
         */
        fun showSubscriptions(subscriptionModels: List<SubscriptionModel>)

        fun hideSubscriptions()

        fun openWebsite(title: String?, website: String)

        fun callPhoneNumber(phoneNumber: String)

        fun openMapPage(locationModel: LocationModel?, title: String?, markerTitle: String?)

        fun showNationalIdDialog(nationalIdConsentInfoModel: NationalIdConsentInfoModel)

        fun showMerchantMarcommsDialog(merchantMarcommsModel: MerchantMarcommsModel)

        fun showOptOutNationalIdDialog(nationalIdLabel: String, merchantName: String)

        fun showOptOutMerchantMarcommsDialog(merchantName: String)
    }

    interface UserActionsListener {

        fun loadMerchantSettings()

        fun loadSubscriptions()

        fun openMapPage()

        fun showWebsite()

        fun callPhoneNumber()

        /**
         * isChecked is the switch's new state for the subscription at that position.
         */
        fun onSubscriptionChanged(position: Int, isChecked: Boolean)

        fun onNothingChanged()

        fun onConfirmOptOutClick()

        fun onMarketingConsent()

        fun onNationalIdConsent()
    }
}
