/*
 * Gives activity screens a progress dialog with the shared loading text, shown over this activity,
 * and closes any open one when the activity is destroyed.
 */
package com.sylatix.labs.qkr.base

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.ui.common.BaseActivity
import com.sylatix.labs.qkr.util.DialogUtils

/**
 * Activity that is the view of a presenter: shows the progress dialog the presenter asks for;
 * dismissing it and the sign-in dialog are Presenter.View's default methods.
 */
abstract class BasePresenterActivity : BaseActivity() {

    open fun showProgress() {
        DialogUtils.showProgress(this, R.string.core_loading)
    }

    open fun hideProgress() {
        DialogUtils.dismissProgress()
    }



    override fun onDestroy() {
        // A progress dialog left open by this screen would leak its window.
        DialogUtils.dismissProgress()
        // super.onDestroy runs after the dismiss, once this screen has nothing left on show.
        super.onDestroy()
    }
}
