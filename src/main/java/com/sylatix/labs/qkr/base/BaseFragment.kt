package com.sylatix.labs.qkr.base

import android.support.v4.app.Fragment
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.util.DialogUtils

/**
 * Fragment that is the view of a presenter: the progress dialog and the sign-in dialog the
 * presenter asks for (Presenter.View).
 */
abstract class BaseFragment : Fragment() {

    open fun showProgress() {
        DialogUtils.showProgress(activity, R.string.core_loading)
    }

    open fun hideProgress() {
        dismissProgress()
    }

    open fun dismissProgress() {
        DialogUtils.dismissProgress()
    }

    open fun showLoginDialog(username: String) {
        DialogUtils.showLoginDialog(activity, username, false, false)
    }
}
