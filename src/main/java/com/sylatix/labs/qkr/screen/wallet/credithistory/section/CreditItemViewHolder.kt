/*
 * Binds one MyCreditOfferModel into a row of the credit history list. CreditSection creates this
 * holder for each row, tells it whether the row is the last of its section, and passes the tap
 * handler on.
 */
package com.sylatix.labs.qkr.screen.wallet.credithistory.section

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader

/**
 * One credit in the credit history: icon, title, status line and amount, with an arrow to its
 * details; the separator is hidden under the last row of a section.
 */
class CreditItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.offer_title)
    lateinit var mOfferTitle: TextView
    @BindView(R.id.offer_desc)
    lateinit var mOfferDescription: TextView
    @BindView(R.id.offer_amount)
    lateinit var mOfferAmount: TextView
    @BindView(R.id.offer_button)
    lateinit var mOfferButton: ImageView
    @BindView(R.id.offer_icon)
    lateinit var mOfferIcon: ImageView
    @BindView(R.id.container)
    lateinit var mContainer: LinearLayout
    @BindView(R.id.separator)
    lateinit var mSeparator: View

    /**
     * ButterKnife fills the lateinit views here. Any view access before this line would throw.
     */
    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(offer: MyCreditOfferModel, last: Boolean, onClick: (MyCreditOfferModel) -> Unit) {
        mOfferTitle.text = offer.title
        mOfferDescription.text = offer.description
        // Currency and amount are joined with no space, and a null part becomes empty. For
        // example, "$" and "5.00" give "$5.00", and a null amount gives just "$".
        mOfferAmount.text = String.format("%s%s", offer.currency.orEmpty(), offer.amount.orEmpty())
        if (offer.iconUrl.isNullOrBlank()) {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so rows with and
            // without icons keep their text in the same place.
            mOfferIcon.visibility = View.INVISIBLE
        } else {
            // Rows are recycled, so visibility is set on every bind; otherwise a row would keep
            // the hidden icon of the offer it showed before.
            mOfferIcon.visibility = View.VISIBLE
            MyImageLoader.loadImage(itemView.context, offer.iconUrl, mOfferIcon)
        }
        // For example, in a section of three credits only position 2 is bound with last set to
        // true and loses its separator.
        mSeparator.visibility = if (last) View.GONE else View.VISIBLE
        // The listener is replaced on every bind so that a recycled row reports the offer it now
        // shows.
        mContainer.setOnClickListener { onClick(offer) }
    }
}
