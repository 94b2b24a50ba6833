/*
 * Fills each ListView row from offers at the same position, reusing a recycled row when one is
 * given. The icon is loaded only when its URL is set, and a tap opens that credit's details.
 */
package com.sylatix.labs.qkr.screen.wallet

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.util.Navigator

/**
 * Rows of a credit total's list: each credit with its icon, title, status and amount; a tap
 * opens the credit's details.
 */
class MyCreditOfferAdapter(context: Context, resource: Int, private val offers: List<MyCreditOfferModel>)
    : ArrayAdapter<MyCreditOfferModel>(context, resource, offers) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row still holds the previous credit's values, so every view below is set
        // again.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.my_credit_offer_item, parent, false)
        val offer = offers[position]
        val icon = view.findViewById<ImageView>(R.id.offer_icon)
        // A blank URL hides the icon rather than leaving a previous row's image showing.
        if (offer.iconUrl.isNullOrBlank()) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            MyImageLoader.loadImage(context, offer.iconUrl, icon)
        }
        view.findViewById<TextView>(R.id.offer_title).text = offer.title
        view.findViewById<TextView>(R.id.offer_desc).text = offer.description
        // The currency goes directly before the amount with no space, e.g. "€" and "5.00" give
        // "€5.00"; a missing part becomes empty.
        view.findViewById<TextView>(R.id.offer_amount).text = String.format("%s%s", offer.currency.orEmpty(), offer.amount.orEmpty())
        view.setOnClickListener {
            // Only an Activity context can navigate; with any other context the tap does nothing.
            val activity = context as? Activity
            if (activity != null) {
                Navigator.navigateToCreditDetails(activity, offer)
            }
        }
        return view
    }
}
