package com.sylatix.labs.qkr.base

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.ui.common.BaseActivity
import com.sylatix.labs.qkr.util.DialogUtils

/**
 * Activity that is the view of a presenter: the progress dialog and the sign-in dialog the
 * presenter asks for (Presenter.View).
 */
abstract class BasePresenterActivity : BaseActivity() {

    open fun showProgress() {
        DialogUtils.showProgress(this, R.string.core_loading)
    }

    open fun hideProgress() {
        dismissProgress()
    }

    open fun dismissProgress() {
        DialogUtils.dismissProgress()
    }

    open fun showLoginDialog(username: String) {
        DialogUtils.showLoginDialog(this, username, false, false)
    }

    override fun onDestroy() {
        // A progress dialog left open by this screen would leak its window.
        DialogUtils.dismissProgress()
        super.onDestroy()
    }
}
