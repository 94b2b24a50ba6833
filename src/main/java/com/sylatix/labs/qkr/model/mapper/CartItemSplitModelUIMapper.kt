/*
 * Converts cart item splits between the API form and the UI model in both directions, singly or as
 * lists. The list methods pass each element to the matching single-item method. A null single item
 * is rejected with IllegalArgumentException, while a null or empty list yields a new empty list.
 */
package com.sylatix.labs.qkr.model.mapper

import com.sylatix.labs.qkr.api.data.CartItemSplit
import com.sylatix.labs.qkr.common.model.CartItemSplitModel

/**
 * Maps between the API's [CartItemSplit] and the UI's [CartItemSplitModel].
 */
object CartItemSplitModelUIMapper {

    @Throws(Throwable::class)
    fun transform(cartItemSplit: CartItemSplit?): CartItemSplitModel {
        return if(cartItemSplit != null) {

            val cartItemSplitModel = CartItemSplitModel()

            // A null userId becomes an empty string, so a later reverseTransform sends back ""
            // rather than null.
            cartItemSplitModel.userId = cartItemSplit.userId.orEmpty()
            cartItemSplitModel.unitCost = cartItemSplit.unitCost
            // Only a case-insensitive "true" counts as paid, so "TRUE" gives true, while "yes",
            // "1" or null give false without throwing.
            cartItemSplitModel.isPaid = "true".equals(cartItemSplit.paid, ignoreCase = true)

            cartItemSplitModel

        } else {

            throw IllegalArgumentException("Cannot transform a null value")

        }
    }

    @Throws(Throwable::class)
    fun reverseTransform(cartItemSplitModel: CartItemSplitModel?): CartItemSplit {
        return if(cartItemSplitModel != null) {

            val cartItemSplit = CartItemSplit()

            cartItemSplit.userId = cartItemSplitModel.userId
            cartItemSplit.unitCost = cartItemSplitModel.unitCost
            // Writes "true" or "false", which transform reads back as the same flag.
            cartItemSplit.paid = cartItemSplitModel.isPaid.toString()

            cartItemSplit

        } else {

            throw IllegalArgumentException("Cannot transform a null value")

        }
    }

    @Throws(Throwable::class)
    fun transform(itemsCollection: MutableList<CartItemSplit>?): List<CartItemSplitModel> {
        // A null list is treated like an empty one instead of throwing.
        return if(itemsCollection == null|| itemsCollection.isEmpty()) {

            ArrayList()

        } else {

            itemsCollection.map {
                transform(it)
            }

        }
    }

    @Throws(Throwable::class)
    fun reverseTransform(modelsCollection: MutableList<CartItemSplitModel>?): List<CartItemSplit> {
        return if(modelsCollection == null || modelsCollection.isEmpty()) {

            ArrayList()

        } else {

            modelsCollection.map {
                reverseTransform(it)
            }

        }
    }
}
