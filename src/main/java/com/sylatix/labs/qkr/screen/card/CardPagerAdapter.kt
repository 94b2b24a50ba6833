/*
 * Backs a ViewPager of payment cards, where each page's object is its inflated root view. Each
 * page shows the holder name, a masked number, a background colour, a brand image and an expired
 * overlay. A null item list yields no pages. Only expired cards pass taps to the listener.
 */
package com.sylatix.labs.qkr.screen.card

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CardModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.ui.utils.UIUtils

class CardPagerAdapter(private val context: Context, private var items: List<CardModel>?, private val onItemClickListener: CardPagerAdapter.OnItemClickListener) : PagerAdapter() {

    override fun getCount(): Int {
        var itemCount = 0
        if (items != null) {
            itemCount = items!!.size
        }
        return itemCount
    }

    fun setItems(items: List<CardModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Returns null for -1, for an index at or past the end, and when the list is null. Other
     * negative indexes still reach the list lookup and throw.
     */
    fun getItem(position: Int): CardModel? {
        if(position == -1){
            return null
        }
        return if (items != null && position < items!!.size) {
            items!![position]
        } else null
    }

    /**
     * Returns the index of the first card whose id equals cardId ignoring case, so "AB12" finds
     * "ab12". An empty id, an empty or null list, or no match returns POSITION_NONE.
     */
    fun getItemPositionForCard(cardId: String): Int {
        if (StringUtils.isEmpty(cardId)) {
            return POSITION_NONE
        }
        if (items != null && items!!.size > 0) {
            // card ids are compared case-insensitively
            val matches = items!!.indices.filter { items!![it].cardId.equals(cardId, true) }
            if (matches.isNotEmpty()) {
                return matches.first()
            }
        }
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val root = UIUtils.inflateViewWithTag(LayoutInflater.from(context), null, view, R.layout.payment_card_layout)
        val cardModel = items!![position]
        val tvHolderName = root.findViewById<TextView>(R.id.cardHolderName)
        tvHolderName.text = cardModel.cardHolderName

        // Only the last four characters of cardNumber are shown, so "1234567890123456" becomes
        // "****  ****  ****  3456". Null, empty or shorter values show just "****".
        val lastFour = cardModel.cardNumber
        var formattedCardNumber = "****"
        if (!lastFour.isNullOrEmpty()) {
            formattedCardNumber = if(lastFour!!.length < 4) {
                "****"
            } else {
                String.format("****  ****  ****  %s", lastFour.substring(lastFour.length-4))
            }
        }

        val tvCardNumber = root.findViewById<TextView>(R.id.cardNumber)
        tvCardNumber.text = formattedCardNumber

        val expiredCardContainer = root.findViewById<View>(R.id.expiredCardContainer)
        val bgLayout = root.findViewById<RelativeLayout>(R.id.cardContainer)
        val bgColour = cardModel.bgColour
        if (!bgColour.isNullOrEmpty()) {
            // If Color.parseColor rejects the string, or the background is not a GradientDrawable,
            // the error is logged and the layout keeps its default colour.
            try {
                val d = bgLayout.background as GradientDrawable
                d.setColor(Color.parseColor(bgColour))
            } catch (e: Exception) {
                Logger.e(e)
            }

        }
        val cardBrandImage = root.findViewById<ImageView>(R.id.brandIcon)
        val cardImage = cardModel.cardImage
        if (cardBrandImage != null && !cardImage.isNullOrEmpty()) {
            MyImageLoader.loadImage(context, cardImage, cardBrandImage)
        }

        expiredCardContainer.visibility = if (cardModel.isExpired) View.VISIBLE else View.GONE
        // The click handler reports the position captured when the page was created.
        if (cardModel.isExpired) {
            root.setOnClickListener { v -> onItemClickListener.onItemClick(position) }
        }

        view.addView(root)
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Reporting every page as POSITION_NONE makes the pager rebuild all pages on
     * notifyDataSetChanged, so setItems always shows fresh data.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
