/*
 * Supplies the bar-tab feature type and its presenter to the shared check-in fragment, which does
 * all the rest.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bartab

import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.merchant.pat.PATBaseFragment
import com.sylatix.labs.qkr.screen.merchant.pat.PATBasePresenter
import com.sylatix.labs.qkr.service.QkRLib

/** The check-in section of a bar tab. */
class BarTabFragment : PATBaseFragment() {

    override val featureType: String
        get() = Constants.FEATURE_BAR_TAB

    /**
     * A new presenter on each call; the base class calls this from onActivityCreated.
     */
    override fun createPresenter(qkrLib: QkRLib): PATBasePresenter = BarTabPresenter(qkrLib, this)
}
