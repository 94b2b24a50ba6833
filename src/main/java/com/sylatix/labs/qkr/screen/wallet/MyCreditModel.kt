/*
 * Holds one currency's credit total and its credits, all mutable. addOffer appends to offers,
 * creating the list first when it is null.
 */
package com.sylatix.labs.qkr.screen.wallet

import com.sylatix.labs.qkr.common.model.MyCreditOfferModel

/**
 * The user's unused credit in one currency: the total (formatted without currency), the currency
 * symbol to show, the currency code the credits are matched on, and the credits making it up.
 */
class MyCreditModel(
        var amount: String?,
        var currency: String?,
        var oldCurrency: String?,
        var isExpanded: Boolean,
        var offers: MutableList<MyCreditOfferModel>?) {

    fun addOffer(offer: MyCreditOfferModel) {
        // The new list is stored back in offers, so later calls append to it.
        val list = offers ?: ArrayList<MyCreditOfferModel>().also { offers = it }
        list.add(offer)
    }
}
