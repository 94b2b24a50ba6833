/*
 * Turns a click into an option-set selection: both ids go to the ProductActivity's
 * actionsListener, and nothing happens when either id is null.
 */
package com.sylatix.labs.qkr.screen.product

import android.view.View
import android.widget.LinearLayout
import com.sylatix.labs.qkr.common.model.ProductOptionSetModel

internal class ProductOptionSetClickListener(private val optionSetId: String?, private val optionSetOptId: String?, private val activity: ProductActivity, private val sectionView: LinearLayout, private val productOptionSetModel: ProductOptionSetModel, private val productTableLayout: LinearLayout, private val optionSetView: OptionSetView) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (optionSetId != null && optionSetOptId != null)
            // The listener is asserted non-null, so a click before it is set throws.
            activity.actionsListener!!.onOptionSetSelected(optionSetId, optionSetOptId)
    }
}
