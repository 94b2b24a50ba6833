/*
 * Builds the hosted card page URL for adding or editing a card, shows it in a Chrome custom tab
 * when one is available or in a WebView otherwise, and turns the returned URI into a result for
 * the caller. onCreate picks the path: the custom-tabs path binds a service whose connection calls
 * onConnected, while the WebView path calls onConnected directly with no session. onConnected
 * builds the URL, hands it to the view and then unbinds the service. handleResult reads status,
 * alias and errorCode from the returned URI, packs them into an Intent and closes the view.
 */
package com.sylatix.labs.qkr.screen.card.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsCallback
import android.support.customtabs.CustomTabsSession

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.service.chrome.CustomTabsService
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.service.QkRLib

import java.util.Locale

class AddOrEditCardsWebPresenter(qkrLib: QkRLib, private val mView: AddOrEditCardsWebContract.View) : BaseUserPresenter(qkrLib, mView), CustomTabsService.OnServiceConnected, AddOrEditCardsWebContract.UserActionsListener {

    private var customTabsService: CustomTabsService? = null

    private var useChromeWeb = true

    override fun onCreate() {
        super.onCreate()

        useChromeWeb = qkrLib.isChromeAvailable
        mView.setUserActionsListener(this)
        mView.setupToolbar()

        if (useChromeWeb) {
            customTabsService = CustomTabsService(CardsCustomTabsCallback(), this)
            mView.bindCustomTabsService(customTabsService!!)
        } else {
            mView.setupWebView()
            onConnected(null)
        }

    }

    override fun onConnected(session: CustomTabsSession?) {

        // Every "/apollo" in the current URL becomes "/mpgsHostedPage", so a path like
        // /apollo/cards becomes /mpgsHostedPage/cards.
        val uriBuilder = Uri.parse(mView.getCurrentURL().replace("/apollo", "/mpgsHostedPage")).buildUpon().appendQueryParameter("sessionId", qkrLib.userRepo.sessionId)
        if (mView.getCard() != null)
            uriBuilder.appendQueryParameter("cardId", mView.getCard()?.cardId)

        uriBuilder.appendQueryParameter("callbackUrl", "qkr://qkrcard")
        val uri = uriBuilder.build()

        mView.showMPGSurl(uri, session)

        // Only the custom-tabs path has a service to unbind. On the WebView path it is null, so
        // this step is skipped.
        customTabsService?.let { mView.unbindCustomTabsService(it) }
    }

    override fun handleResult(uri: Uri) {

        Logger.i("uri= $uri")
        Logger.i("status= ${uri.getQueryParameter("status")}")

        val status = uri.getQueryParameter("status")
        val alias = uri.getQueryParameter("alias")
        val errorCode = uri.getQueryParameter("errorCode")

        val intent = Intent()

        if (!alias.isNullOrBlank()) {
            intent.putExtra(Constants.INTENT_EXTRA_CARD_ALIAS, alias)
        }

        // Matching ignores case, so "SUCCESS" gives OK. A missing status becomes empty and gives
        // ERROR.
        intent.putExtra(Constants.INTENT_EXTRA_STATUS_MPGS, when (status.orEmpty().lowercase(Locale.getDefault())) {
            "success" -> AddOrEditCardsWebContract.Status.OK
            "cancelled" -> AddOrEditCardsWebContract.Status.CANCELLED
            else -> AddOrEditCardsWebContract.Status.ERROR
        })

        // True only when errorCode is exactly "session.expired".
        intent.putExtra(Constants.INTENT_EXTRA_MPGS_ERROR_SESSION, "session.expired" == errorCode)

        mView.setHandlingResult(Constants.FORCE_REFRESH_PAGE, intent)
        mView.close()
    }

    private inner class CardsCustomTabsCallback : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            super.onNavigationEvent(navigationEvent, extras)

            Logger.i("onNavigationEvent $navigationEvent")

            // Any navigation event other than 6 is only logged.
            when (navigationEvent) {
                //TAB_HIDDEN
                6 -> mView.close()
            }
        }
    }

}
