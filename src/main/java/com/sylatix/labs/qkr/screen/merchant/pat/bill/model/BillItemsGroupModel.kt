/*
 * Builds and describes the groups of the table bill. group() walks the cart items once, keeps the
 * groups in insertion order, and wraps each bucket in a model whose child list the expandable
 * RecyclerView shows. Each model keeps the current user's name, and claimableItems and
 * isClaimedByCurrentUser are recomputed from the item fields on every read. Nothing is cached, so
 * a rebind after the items change sees fresh values.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.model

import com.bignerdranch.expandablerecyclerview.model.Parent
import com.sylatix.labs.qkr.common.model.CartItemModel
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.model.ExternalDiscountModel

/**
 * One group of the table bill (a course or category of the order, or the bill's discounts): its
 * title and its rows, each a [CartItemModel] or an [ExternalDiscountModel].
 */
class BillItemsGroupModel(val title: String, private val items: List<Any>, val currentUser: String) : Parent<Any> {

    override fun getChildList(): List<Any> = items

    /**
     * Every group opens expanded when it is first shown.
     */
    override fun isInitiallyExpanded(): Boolean = true

    /** The group's items the current user can claim: unpaid, not split, not claimed by someone else. */
    val claimableItems: List<CartItemModel>
        get() = items.filterIsInstance<CartItemModel>().filter {
            // An item qualifies only if it is unpaid, has no splits, and is either unclaimed or
            // claimed by currentUser; an item claimed by anyone else never qualifies.
            !it.isPaid && it.numSplits == 0 && (it.claimingUser == null || it.isClaimedByUser(currentUser))
        }

    /** True when the group has claimable items and the current user claimed them all. */
    val isClaimedByCurrentUser: Boolean
        get() {
            val claimable = claimableItems
            // An empty claimable list gives false, so a group with nothing to claim never shows as
            // claimed.
            return claimable.isNotEmpty() && claimable.all { it.isClaimedByUser(currentUser) }
        }

    companion object {

        /**
         * Groups the cart's items by their group name, in the order the groups first appear; items
         * without a group go under [defaultTitle]. With [unpaidOnly] paid items are left out, and a
         * shared item stays only while the user's share of it is unpaid. The cart's discounts come
         * last, under [discountsTitle]. Groups left empty are dropped.
         */
        @JvmStatic
        fun group(cartModel: CartModel, currentUser: String, unpaidOnly: Boolean,
                  defaultTitle: String, discountsTitle: String): List<BillItemsGroupModel> {
            // LinkedHashMap keeps first-seen order, so groups appear in the order in which their
            // first item appears in the cart.
            val groups = LinkedHashMap<String, MutableList<Any>>()
            // Splits name the cart user by extUserId, as the current user is known.
            val userId = cartModel.cartUsers?.firstOrNull { currentUser.equals(it.extUserId, ignoreCase = true) }?.extUserId
            // If no cart user matches, userId stays null, and isUnpaidForUser then keeps every
            // unpaid item without looking at its splits.
            cartModel.cartItems?.forEach { item ->
                if (!unpaidOnly || isUnpaidForUser(item, userId)) {
                    // The item's group takes precedence over its product group name, and null or
                    // blank values fall through to the next choice. For example, an item with
                    // group " " and product group "Drinks" is filed under "Drinks".
                    val title = item.group?.takeIf { it.isNotBlank() } ?: item.productGroupName?.takeIf { it.isNotBlank() } ?: defaultTitle
                    groups.getOrPut(title) { ArrayList() }.add(item)
                }
            }
            val result = ArrayList<BillItemsGroupModel>()
            for ((title, items) in groups) {
                result.add(BillItemsGroupModel(title, items, currentUser))
            }
            val discounts = cartModel.discounts
            // Discounts are left out when only unpaid items are shown, and otherwise they always
            // form the last group.
            if (!unpaidOnly && discounts != null && discounts.isNotEmpty()) {
                // The discounts are copied into a new list, so the group does not hold the cart's
                // own list.
                result.add(BillItemsGroupModel(discountsTitle, ArrayList<Any>(discounts), currentUser))
            }
            return result
        }

        /**
         * A paid item is never unpaid. For a split item, the user's own share decides, so a share
         * marked paid drops the item even if other people still owe on it. With no splits, no
         * known user, or no share for this user, any item that is not paid counts as unpaid.
         */
        private fun isUnpaidForUser(item: CartItemModel, userId: String?): Boolean {
            if (item.isPaid) {
                return false
            }
            val splits = item.cartItemSplitModels
            if (item.numSplits > 0 && splits != null && userId != null) {
                // Split user ids are compared with userId ignoring case.
                val mine = splits.firstOrNull { userId.equals(it.userId, ignoreCase = true) }
                if (mine != null) {
                    return !mine.isPaid
                }
            }
            return true
        }
    }
}
