/*
 * Splits the legal screen into the calls its presenter makes and the single tap the screen reports
 * back. The presenter's calls build one link per document and open a chosen one in a web view. Two
 * view methods have bodies. They act only when the view is a FragmentActivity or an Activity;
 * otherwise the dialog gets null or closing does nothing.
 */
package com.sylatix.labs.qkr.screen.legal

import android.app.Activity
import android.support.v4.app.FragmentActivity
import com.sylatix.labs.qkr.api.data.OrbiscomError
import com.sylatix.labs.qkr.ui.utils.UiDialogUtils
import com.sylatix.labs.qkr.util.Presenter

/**
 * Contract between the legal documents screen and its presenter: the documents of the user's
 * country (terms, privacy, wallet terms ...) as links, each opened in a web page.
 */
interface LegalContract {

    interface UserActionsListener {
        fun onLinkClicked(text: String, url: String)
    }

    interface View : Presenter.View {
        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun setupToolbar()

        fun showProgress()

        fun createLink(text: String, url: String)

        fun createMPLink(text: String, url: String)

        fun showWebView(title: String, url: String)

        /**
         * The message can be left out; the default is null.
         */
        fun showErrorSnackBar(msg: String? = null)

        /** The server wants a newer app: the message says so and offers the store. */
        fun showUpgradeAppDialog(error: OrbiscomError) {
            UiDialogUtils.showUpgradeMessage(this as? FragmentActivity, error)
        }

        fun closeScreen() {
            (this as? Activity)?.finish()
        }
    }
}
