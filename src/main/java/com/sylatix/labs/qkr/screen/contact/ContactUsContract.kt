/*
 * Pairs the contact-us view with its presenter. The presenter implements UserActionsListener,
 * hands itself to the view through setUserActionsListener, and then drives the View calls,
 * choosing whether a tapped detail is called, written to or opened as a page.
 */
package com.sylatix.labs.qkr.screen.contact

import com.sylatix.labs.qkr.common.model.ContactUsItemModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * Contract between the contact-us screen and its presenter: the ways to reach support (phone,
 * e-mail, web), each followed with the matching app.
 */
interface ContactUsContract {

    interface UserActionsListener {
        fun onContactItemClicked(item: ContactUsItemModel)
    }

    interface View : Presenter.View {
        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun showProgress()

        fun showContactItems(items: List<ContactUsItemModel>)

        fun showErrorSnackBar(message: String?)

        fun callPhone(number: String)

        fun sendEmail(address: String)

        /**
         * The title is the tapped detail's label and may be null.
         */
        fun openWebPage(title: String?, url: String)
    }
}
