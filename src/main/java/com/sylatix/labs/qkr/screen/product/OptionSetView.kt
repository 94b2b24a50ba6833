/*
 * Keeps the TextViews drawn for each option of one set, keyed by option id, so later changes reach
 * the right row without redrawing the set. Rows are registered through addAmountTextView and
 * addCheckBox; setChecked and updateAmount then look them up. Registering under an id already used
 * replaces the earlier view.
 */
package com.sylatix.labs.qkr.screen.product

import android.widget.TextView
import com.sylatix.labs.qkr.R

/**
 * The drawn rows of one option set on the product screen, by option id: the name (whose tick shows
 * whether the option is picked) and the amount it adds.
 */
class OptionSetView {

    private val amountTextViews: MutableMap<String, TextView> = HashMap()
    private val checkBoxes: MutableMap<String, TextView> = HashMap()

    fun addAmountTextView(optionId: String, textView: TextView) {
        amountTextViews[optionId] = textView
    }

    fun addCheckBox(optionId: String, textView: TextView) {
        checkBoxes[optionId] = textView
    }

    /** Ticks or clears the option's row; unknown ids change nothing. */
    fun setChecked(optionId: String, checked: Boolean) {
        // The tick or the empty circle is set as the row's left compound drawable, with nothing on
        // the other three sides.
        checkBoxes[optionId]?.setCompoundDrawablesWithIntrinsicBounds(
                if (checked) R.drawable.ic_active_tick else R.drawable.circle_shape_white_three, 0, 0, 0)
    }

    /** Shows the amount the user entered for the option. */
    fun updateAmount(optionId: String, amount: String) {
        amountTextViews[optionId]?.text = amount
    }
}
