/*
 * Gives fragment screens a progress dialog with the shared loading text; both methods are open so
 * a subclass can show progress its own way.
 */
package com.sylatix.labs.qkr.base

import android.support.v4.app.Fragment
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.util.DialogUtils

/**
 * Fragment that is the view of a presenter: shows the progress dialog the presenter asks for;
 * dismissing it and the sign-in dialog are Presenter.View's default methods.
 */
abstract class BaseFragment : Fragment() {

    open fun showProgress() {
        DialogUtils.showProgress(activity, R.string.core_loading)
    }

    /**
     * Closes whichever progress dialog DialogUtils holds, not only one this fragment opened.
     */
    open fun hideProgress() {
        DialogUtils.dismissProgress()
    }

}
