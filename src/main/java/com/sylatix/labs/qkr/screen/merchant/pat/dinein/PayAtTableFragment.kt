/*
 * Fills in the two hooks of the shared pay-at-table base fragment: it reports the pay-at-table
 * feature type and creates a PayAtTablePresenter tied to this fragment with the given QkRLib.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.dinein

import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.merchant.pat.PATBaseFragment
import com.sylatix.labs.qkr.screen.merchant.pat.PATBasePresenter
import com.sylatix.labs.qkr.service.QkRLib

/** The check-in section of a table (dine-in, pay at the table). */
class PayAtTableFragment : PATBaseFragment() {

    override val featureType: String
        get() = Constants.FEATURE_PAY_AT_TABLE

    override fun createPresenter(qkrLib: QkRLib): PATBasePresenter = PayAtTablePresenter(qkrLib, this)
}
