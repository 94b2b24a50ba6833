/*
 * Adapts one titled list of credits to the sectioned RecyclerView adapter library. The header row
 * uses section_title_default and shows the title. Each credit gets a credit_history_item row bound
 * by CreditItemViewHolder, and taps are passed to onClick.
 */
package com.sylatix.labs.qkr.screen.wallet.credithistory.section

import android.support.v7.widget.RecyclerView
import android.view.View
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel
import com.sylatix.labs.qkr.util.TitleViewHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

/**
 * A titled group of the credit history (available, used or expired credits).
 */
class CreditSection(private val title: String,
                    private val credits: List<MyCreditOfferModel>,
                    private val onClick: (MyCreditOfferModel) -> Unit)
    : StatelessSection(SectionParameters.Builder(R.layout.credit_history_item)
        .headerResourceId(R.layout.section_title_default)
        .build()) {

    /**
     * The section shows as many item rows as there are credits in the list it was given; the list
     * is read as is, not copied here.
     */
    override fun getContentItemsTotal(): Int = credits.size

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = CreditItemViewHolder(view)

    /**
     * The position counts within this section only. The cast holds because getItemViewHolder
     * always creates a CreditItemViewHolder. The last flag is true only for index size minus one.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CreditItemViewHolder).bind(credits[position], position == credits.size - 1, onClick)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = TitleViewHolder(view)

    /**
     * The cast relies on getHeaderViewHolder always returning a TitleViewHolder.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as TitleViewHolder).tvTitle.text = title
    }
}
