/*
 * Forwards a click to the ProductActivity's actionsListener as an option-set selection with both
 * ids, and ignores the click when either id is null.
 */
package com.sylatix.labs.qkr.screen.product

import android.view.View
import android.widget.TextView
import com.sylatix.labs.qkr.common.model.ProductOptionSetModel

internal class ProductBoolOptionSetClickListener(private val optionSetId: String?, private val optionSetOptId: String?, private val activity: ProductActivity, private val tvAmount: TextView, private val tvName: TextView, private val productOptionSetModel: ProductOptionSetModel, private val optionSetView: OptionSetView) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (optionSetId != null && optionSetOptId != null)
            // The listener is asserted non-null, so a click before it is set throws.
            activity.actionsListener!!.onOptionSetSelected(optionSetId, optionSetOptId)
    }
}
