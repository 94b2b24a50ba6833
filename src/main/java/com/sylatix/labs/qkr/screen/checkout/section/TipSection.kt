/*
 * Renders the checkout tip choice as a one-item RecyclerView section under an uppercased tip
 * header. setData must run before binding, because binding reads the stored TipPreferenceModel.
 * setSelectedTip writes the user's choice back into that same model, so the next bind reflects it.
 * Binding decides which option is checked and which amount is shown, using the saved selection or,
 * when there is none, the default percentage.
 */
package com.sylatix.labs.qkr.screen.checkout.section

import android.support.v7.widget.RecyclerView
import android.view.View

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.SelectedTipModel
import com.sylatix.labs.qkr.common.model.SelectedTipType
import com.sylatix.labs.qkr.common.model.TipPreferenceModel
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.screen.checkout.CheckoutContract
import com.sylatix.labs.qkr.screen.checkout.section.viewholders.TipSectionViewHolder
import com.sylatix.labs.qkr.util.TitleViewHolder

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

class TipSection(private val actionsListener: CheckoutContract.UserActionsListener) : StatelessSection(SectionParameters.Builder(R.layout.checkout_tip_your_server_layout)
        .headerResourceId(R.layout.section_checkout_header)
        .build()) {

    /**
     * Null until setData is called; binding and setSelectedTip dereference it.
     */
    private var tipPreferenceModel: TipPreferenceModel? = null

    fun setData(tipPreferenceModel: TipPreferenceModel) {
        this.tipPreferenceModel = tipPreferenceModel
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return TitleViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val pivh = holder as TitleViewHolder
        pivh.tvTitle.isAllCaps = true
        pivh.tvTitle.setText(R.string.tip)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return TipSectionViewHolder(view, actionsListener)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tipSectionViewHolder = holder as TipSectionViewHolder
        //set the default values
        var tipMinorUnitsStr = "0"
        tipSectionViewHolder.tip0.visibility = View.VISIBLE
        tipSectionViewHolder.tip0.isChecked = true
        // The custom option appears only when the preference allows a custom tip.
        tipSectionViewHolder.tipCustom.visibility = if (tipPreferenceModel!!.isCustomTipAllowed) View.VISIBLE else View.GONE

        var selectedTipPercentage: String? = null
        val selectedTip = tipPreferenceModel!!.selectedTip
        if (selectedTip != null) {
            selectedTipPercentage = selectedTip.selectedPercentageTip
            val selectedTipType = SelectedTipType.getSelectedTipType(selectedTipPercentage)
            // Only NO_TIP and CUSTOM are settled here. Any other type is left to the percentage
            // matching below, which compares selectedTipPercentage with each offered percent.
            when (selectedTipType) {
                SelectedTipType.NO_TIP -> tipSectionViewHolder.tip0.isChecked = true
                SelectedTipType.CUSTOM -> {
                    tipSectionViewHolder.tipCustom.isChecked = true
                    tipMinorUnitsStr = selectedTip.customTipMinorUnits
                }
                else -> {
                }
            }
        } else {
            // With no saved selection, the default percentage is used, so the matching option is
            // pre-checked and its amount shown.
            selectedTipPercentage = tipPreferenceModel!!.acceptedTipPercentages!!.defaultTipPercentage
        }

        // At most three percentages are shown, in list order, and any beyond the third are
        // ignored. For example, if 10, 15 and 20 are offered and "15" is selected, tip2 is checked
        // and its amountMinorUnits is shown.
        val tipPercentages = tipPreferenceModel!!.acceptedTipPercentages!!.percentages
        if (!tipPercentages!!.isEmpty()) {
            tipSectionViewHolder.tip1.visibility = View.VISIBLE
            tipSectionViewHolder.tip1.text = String.format("%s%%", tipPercentages[0].percent)

            if (tipPercentages[0].percent!!.equals(selectedTipPercentage!!, ignoreCase = true)) {
                tipSectionViewHolder.tip1.isChecked = true
                tipMinorUnitsStr = tipPercentages[0].amountMinorUnits
            }

            if (tipPercentages.size > 1) {
                tipSectionViewHolder.tip2.visibility = View.VISIBLE
                tipSectionViewHolder.tip2.text = String.format("%s%%", tipPercentages[1].percent)

                if (tipPercentages[1].percent!!.equals(selectedTipPercentage!!, ignoreCase = true)) {
                    tipSectionViewHolder.tip2.isChecked = true
                    tipMinorUnitsStr = tipPercentages[1].amountMinorUnits
                }

                if (tipPercentages.size > 2) {
                    tipSectionViewHolder.tip3.visibility = View.VISIBLE
                    tipSectionViewHolder.tip3.text = String.format("%s%%", tipPercentages[2].percent)

                    if (tipPercentages[2].percent!!.equals(selectedTipPercentage!!, ignoreCase = true)) {
                        tipSectionViewHolder.tip3.isChecked = true
                        tipMinorUnitsStr = tipPercentages[2].amountMinorUnits
                    }
                }
            }
        }

        // The amount is a minor-units string formatted with the preference currency. It stays "0"
        // unless a custom tip or a percentage match set it.
        tipSectionViewHolder.tipamount.text = Utils.getFormattedMUAmount(tipMinorUnitsStr, tipPreferenceModel!!.currency)
    }

    fun setSelectedTip(selectedTip: SelectedTipModel) {
        tipPreferenceModel!!.selectedTip = selectedTip
    }

    /**
     * The section always holds exactly one content item, the whole tip control.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }
}
