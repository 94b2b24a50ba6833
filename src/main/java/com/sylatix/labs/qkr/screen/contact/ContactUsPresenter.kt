/*
 * On creation it registers on the event bus, shows any contact details already held in the user's
 * profile, and requests the current ones, keeping the returned request id. Only a response
 * carrying that id, matched without regard to case, is applied. A session expiry keeps the id, so
 * the next LoginAfterSessionExpiredEvent repeats the request; success or any other error clears
 * it. A tap is routed by kindOf to a call, an e-mail or a web page, and plain text does nothing.
 */
package com.sylatix.labs.qkr.screen.contact

import com.sylatix.labs.qkr.api.response.GetContactUsDetailsResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.model.ContactUsItemModel
import com.sylatix.labs.qkr.model.mapper.ContactUsItemModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter of the contact-us screen: shows the support details the profile holds at once, asks
 * the server for the current ones, and follows a tapped detail by its type.
 */
class ContactUsPresenter(qkrLib: QkRLib, private val mView: ContactUsContract.View)
    : BaseUserPresenter(qkrLib, mView), ContactUsContract.UserActionsListener {

    /**
     * Id of the request in flight. It is null when no answer or retry is waiting.
     */
    private var requestId: String? = null

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
        BusProvider.getEventBus().register(this)
        // Cached details are shown only when there are some. The request below replaces them.
        val known = ContactUsItemModelUIMapper.INSTANCE.transform(userRepo.profile?.contactUs?.contactUsItems)
        if (known.isNotEmpty()) {
            mView.showContactItems(known)
        }
        load()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    private fun load() {
        mView.showProgress()
        requestId = qkrLib.getContactUsDetails()
    }

    override fun onContactItemClicked(item: ContactUsItemModel) {
        val value = item.value?.trim()
        // Empty or blank values are not followed.
        if (value.isNullOrEmpty()) return
        when (kindOf(item)) {
            Kind.PHONE -> mView.callPhone(value)
            Kind.EMAIL -> mView.sendEmail(value)
            Kind.WEB -> mView.openWebPage(item.label, value)
            // Text details are shown only and do nothing on tap.
            Kind.TEXT -> {
            }
        }
    }

    @Subscribe
    fun onEvent(r: GetContactUsDetailsResponse) {
        if (requestId == null || !requestId.equals(r.requestId, ignoreCase = true)) return
        // The progress ends for every matching answer, including a session expiry.
        mView.dismissProgress()
        val error = r.error
        when {
            error == null -> {
                requestId = null
                mView.showContactItems(ContactUsItemModelUIMapper.INSTANCE.transform(r.contactUs?.contactUsItems))
            }
            // requestId stays set here so that a later login repeats the request.
            error.isSessionExpired -> mView.showLoginDialog(userRepo.cachedUserName)
            else -> {
                requestId = null
                mView.showErrorSnackBar(error.errorText)
            }
        }
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        if (requestId != null) load()
    }

    enum class Kind { PHONE, EMAIL, WEB, TEXT }

    companion object {
        /** How a detail is followed: by its type, or by what its value looks like. */
        @JvmStatic
        fun kindOf(item: ContactUsItemModel): Kind {
            val type = item.type.orEmpty().uppercase()
            val value = item.value.orEmpty().trim()
            return when {
                type.contains("PHONE") || type.contains("TEL") -> Kind.PHONE
                type.contains("MAIL") -> Kind.EMAIL
                type.contains("URL") || type.contains("WEB") || type.contains("LINK") -> Kind.WEB
                value.startsWith("http://") || value.startsWith("https://") -> Kind.WEB
                value.contains("@") && !value.contains(" ") -> Kind.EMAIL
                value.isNotEmpty() && value.all { it.isDigit() || it in "+ ()-" } -> Kind.PHONE
                else -> Kind.TEXT
            }
        }
    }
}
