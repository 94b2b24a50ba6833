/*
 * Converts an API Cart into the CartModel the UI reads, working out each value relative to the
 * user id passed as currentUser. The single-cart transform copies plain fields, hands nested parts
 * to other mapper singletons through their INSTANCE, and then derives totals, coupon flags, tax
 * lines and the user's unpaid items from cartModel.cartItems. Because of that, the item mapping
 * must run before the sorting, totals, tax and unpaid passes that read it. The object holds no
 * state. The list overload simply calls the single-cart transform for each element.
 */
package com.sylatix.labs.qkr.model.mapper

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.api.data.Cart
import com.sylatix.labs.qkr.common.model.CartItemModel
import com.sylatix.labs.qkr.common.model.CartItemSplitModel
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.model.ClaimingStatus
import com.sylatix.labs.qkr.common.model.LoyaltyCardType
import com.sylatix.labs.qkr.common.model.RewardSchemeEventModel
import com.sylatix.labs.qkr.common.utils.Utils

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap

object CartModelUIMapper
{
    // Returns null only for a null cart; otherwise it fills a new CartModel one field at a time,
    // with later steps reading values set by earlier ones.
    fun transform(cart  : Cart?,
                  currentUser : String) : CartModel?
    {
        if (cart == null)
        {
            return null
        }

        val cartModel = CartModel()
        cartModel.merchantIconURL = cart.merchantIconURL
        cartModel.merchantWideImageURL = cart.merchantWideImageURL
        cartModel.outletId = cart.outletId
        // A missing cart id becomes an empty string instead of null.
        cartModel.cartId = cart.cartId ?: ""
        cartModel.checkInCode = cart.checkinCode

        if (cart.creditNoteBalance != null)
        {
            // parseDouble throws NumberFormatException if the credit note text is not numeric,
            // which aborts the whole mapping.
            cartModel.creditNoteBalance = java.lang.Double.parseDouble(cart.creditNoteBalance!!)
        }

        if (cart.creditNoteApplied != null)
        {
            cartModel.creditNoteApplied = java.lang.Double.parseDouble(cart.creditNoteApplied!!)
        }

        // Flags arrive as strings: only "true", in any letter case, gives true, and null or any
        // other text gives false. The same rule applies to every later "true".equals check.
        cartModel.isSeatRequired = "true".equals(cart.seatRequired, ignoreCase = true)
        cartModel.currency = cart.currency
        cartModel.timezone = cart.timezone
        cartModel.merchantId = cart.merchantId
        cartModel.storeOutletId = cart.storeOutletId
        cartModel.merchantLocId = cart.merchantLocId
        cartModel.merchantName = cart.merchantName
        cartModel.merchantLocation = cart.merchantLocation
        cartModel.amountMinorUnits = cart.amountMinorUnits

        // The adjustment is formatted only when its raw text differs from "0"; a "0" value leaves
        // the field unassigned.
        if ("0" != cart.outstandingAmountAdjustment)
        {
            cartModel.outstandingAmountAdjustment = Utils.getFormattedMUAmount(cart.outstandingAmountAdjustment,
                    cart.currency)
        }

        cartModel.basicCost = cart.basicCost
        cartModel.isDailyAllowanceApplied = cart.dailyAllowanceApplied
        cartModel.dailyAllowanceAmount = cart.dailyAllowanceAmount
        cartModel.locatedScanId = cart.locatedScanId
        cartModel.loyaltyCardName = cart.loyaltyCardName
        cartModel.loyaltyCardNumber = cart.loyaltyCardNumber
        cartModel.loyaltyCardType = LoyaltyCardType.getType(cart.loyaltyCardType)
        cartModel.seat = cart.seat
        cartModel.scanId = cart.scanId
        // cartType is checked case-insensitively against each constant; a type matching neither
        // leaves both flags false.
        cartModel.isPosCart = CartModel.POS_CART.equals(cart.cartType, ignoreCase = true)
        cartModel.isCharityCart = CartModel.CHARITY_CART.equals(cart.cartType, ignoreCase = true)

        if (cart.hostUser != null)
        {
            cartModel.hostUser = CartUserModelUIMapper.INSTANCE.transform(cart.hostUser)
        }

        if (cart.cartUsers != null)
        {
            val cartUsers = CartUserModelUIMapper.INSTANCE.transform(cart.cartUsers)
            // Sorts by the natural ordering of the mapped user models.
            Collections.sort(cartUsers)
            cartModel.cartUsers = cartUsers
        }

        // Must be assigned before the split sorting and the total, tax and unpaid loops below,
        // since all of them read cartModel.cartItems.
        cartModel.cartItems = CartItemModelUIMapper.INSTANCE.transform(cart.cartItems)

        // Sort each item's splits so that the current user's splits come first
        cartModel.cartItems!!
                .filter { it.cartItemSplitModels?.isNotEmpty() ?: false }
                .forEach {
                    // Any split belonging to currentUser (case-insensitive) sorts first; the rest
                    // follow in plain String order of userId. For example, with currentUser "bob",
                    // the splits [carol, bob, alice] become [bob, alice, carol].
                    Collections.sort(it.cartItemSplitModels, Comparator<CartItemSplitModel> { o1, o2 ->

                    if (o1.userId.equals(currentUser, ignoreCase = true))
                    {
                        return@Comparator -1
                    }

                    if (o2.userId.equals(currentUser, ignoreCase = true))
                    {
                        return@Comparator 1
                    }

                    o1.userId!!.compareTo(o2.userId!!)
                })
        }

        // itemsCount sums quantities, not entries, so two items with quantities 2 and 3 give 5.
        // total adds each item's minor-unit amount, parsed as an Int.
        var itemsCount = 0
        var total = 0.0
        if (cartModel.cartItems != null)
        {
            for (cartItem in cartModel.cartItems!!)
            {
                itemsCount += cartItem.quantity
                total += Integer.parseInt(cartItem.amountMinorUnits).toDouble()
            }
        }

        // This total comes from the items; formattedCartTotal further down is taken from the
        // cart's own amountMinorUnits instead.
        cartModel.formattedOrderTotal = Utils.getFormattedMUAmount(total, cart.currency)

        // Other users' paid total is shown only when the value is present, not "0" and not
        // negative (the first character is not '-').
        if (null != cart.paidAmountMinorUnits &&
            !"0".equals(cart.paidAmountMinorUnits, ignoreCase = true) &&
            cart.paidAmountMinorUnits?.get(0) != '-')
        {
            cartModel.formattedOtherUsersPaidTotal = Utils.getFormattedMUAmount(cart.paidAmountMinorUnits,
                    cart.currency)
        }

        cartModel.itemsCount = itemsCount

        cartModel.isMasterPassApp = "true".equals(cart.masterPassApp, ignoreCase = true)

        if (cart.discounts != null)
        {
            cartModel.discounts = ExternalDiscountModelUIMapper.INSTANCE.transform(cart.discounts, cart.currency)
        }

        if (cart.serviceCharges != null)
        {
            cartModel.serviceCharges = ServiceChargeModelUIMapper.INSTANCE.transform(cart.serviceCharges, cart.currency)
        }

        cartModel.rewardSchemes = RewardSchemeModelUIMapper.INSTANCE.transform(cart.rewardSchemes)

        val rewardEvents = ArrayList<RewardSchemeEventModel>()
        if (cartModel.rewardSchemes != null)
        {
            // Gathers every scheme's event list and keeps only REWARD_COUPON_AWARDED events, in
            // scheme order.
            val events = cartModel.rewardSchemes!!
                    .map { it.events }

            // Collate
            for (e in events)
            {
                rewardEvents.addAll(e!!.filter { it.type === RewardSchemeEventModel.RewardSchemeEventType.REWARD_COUPON_AWARDED })
            }
        }

        // Already filtered so just say something was awarded if a non-zero list
        cartModel.hasCouponAwarded = rewardEvents.isNotEmpty()
        // When no coupon was awarded, awardedRewardEvents is left unassigned rather than set to an
        // empty list.
        if (cartModel.hasCouponAwarded)
        {
            cartModel.awardedRewardEvents = rewardEvents
        }

        cartModel.beneficiaries = BeneficiaryModelUIMapper.INSTANCE.transform(cart.beneficiaries)

        /* Coupons */
        if (null != cart.coupons)
        {
            cartModel.coupons = CouponModelUIMapper.INSTANCE.transform(cart.coupons)
        }

        if (null != cart.appliedCoupons)
        {
            cartModel.appliedCoupons = CouponModelUIMapper.INSTANCE.transform(cart.appliedCoupons)
        }

        /* Setting the appropriate boolean flags */
        cartModel.hasAppliedCoupon = hasAppliedCoupon(cart)
        cartModel.hasMerchantWithCoupons = hasMerchantWithCoupons(cart)

        if (null != cart.tipPreference)
        {
            cartModel.tipPreference = TipPreferenceModelUIMapper.INSTANCE.transform(cart.tipPreference,
                    cart.currency)
        }

        // Needs the cart's raw coupon lists, not the mapped ones, so it does not depend on the
        // mapping above.
        cartModel.isShowCouponPrompt = isShowCouponPrompt(cart)

        cartModel.userOutletSeat = UserOutletSeatModelUIMapper.INSTANCE.transform(cart.userOutletSeat)

        cartModel.isTaxCalculationsEnabled = "true".equals(cart.taxCalculationsEnabled, ignoreCase = true)
        cartModel.totalAmountsAtCheckout = "true".equals(cart.totalAmountsAtCheckout, ignoreCase = true)

        // A LinkedHashMap keeps the tax lines in first-seen order. The map stays empty when tax
        // calculation is disabled.
        val taxList = LinkedHashMap<String, Double>()
        if (cartModel.isTaxCalculationsEnabled)
        {
            // In checkout-total mode there is a single line keyed by taxName. Any failure to parse
            // cartTotalTax, including null, is logged and stored as 0.0.
            if (cartModel.totalAmountsAtCheckout)
            {
                taxList[String.format("%s", cart.taxName)] =
                        try
                        {
                            java.lang.Double.valueOf(cart.cartTotalTax)
                        }
                        catch (ex: Exception)
                        {
                            Logger.d(ex)
                            0.toDouble()
                        }
            }
            else
            {
                if (cartModel.cartItems != null)
                {
                    for (cartItem in cartModel.cartItems!!)
                    {
                        // Non-POS carts count taxes from every item. POS carts count only items
                        // the current user has claimed.
                        if (!cartModel.isPosCart || cartItem.isClaimedByUser(currentUser))
                        {
                            val itemTaxes = cartItem.taxes

                            if (itemTaxes != null)
                            {
                                for (tax in itemTaxes)
                                {
                                    // Taxes with the same name and formatted percent merge into
                                    // one line. Two items each carrying the same tax, with amounts
                                    // 1.5 and 2.0, give a single entry of 3.5.
                                    val taxKey = String.format("%s %s", tax.name, tax.formattedPercent)

                                    if (taxList[taxKey] == null)
                                    {
                                        taxList[taxKey] = java.lang.Double.valueOf(tax.amount)
                                    }
                                    else
                                    {
                                        // This three-argument replace swaps the value only while
                                        // it still equals the old one; with nothing else touching
                                        // the map in between, it acts as a put of the summed
                                        // amount.
                                        taxList.replace(taxKey, taxList[taxKey]!!, taxList[taxKey]!! + java.lang.Double.valueOf(tax.amount)!!)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        cartModel.taxList = taxList

        // paidAmount and userUnpaidAmount are integer minor units covering the whole cart, not
        // just the current user's share. They are written back as strings once the loop ends.
        var userUnpaidAmount = 0
        var paidAmount = 0
        var splitBillEnabled = false
        val userUnpaidItems = ArrayList<CartItemModel>()
        val userUnpaidSplitItems = ArrayList<CartItemSplitModel>()
        val userUnpaidItemsWithSplitItems = ArrayList<CartItemModel>()

        if (cartModel.cartItems != null)
        {
            for (cartItemModel in cartModel.cartItems!!)
            {
                if (cartItemModel.isPaid)
                {
                    paidAmount += Integer.valueOf(cartItemModel.amountMinorUnits)!!
                }
                else
                {
                    // An unpaid item adds its full amount first. Paid splits found below are then
                    // moved out of it.
                    userUnpaidAmount += Integer.valueOf(cartItemModel.amountMinorUnits)!!

                    // The checks run in order, so an item the user has claimed never reaches the
                    // split branch, even if it has splits.
                    if (cartItemModel.isClaimedByUser(currentUser))
                    {
                        userUnpaidItems.add(cartItemModel)
                        userUnpaidItemsWithSplitItems.add(cartItemModel)
                    }
                    else if (cartItemModel.numSplits > 0) // user has opted to split item between themselves and other users
                    {
                        if (null != cartItemModel.cartItemSplitModels && cartItemModel.cartItemSplitModels!!.isNotEmpty())
                        {
                            // For an unpaid item of 1000 with a paid split whose unitCost is 500,
                            // the unpaid total gains 1000 and then loses 500, and paidAmount gains
                            // 500. The net effect is 500 unpaid and 500 paid.
                            for (cartItemSplitModel in cartItemModel.cartItemSplitModels!!)
                            {
                                if (!cartItemSplitModel.isPaid && cartItemSplitModel.userId.equals(currentUser, ignoreCase = true))
                                {
                                    // The parent item is added once for each unpaid split of this
                                    // user that it holds.
                                    userUnpaidSplitItems.add(cartItemSplitModel)
                                    // item might contain other splits but they are already paid, so we need to show only unpaid splits
                                    userUnpaidItemsWithSplitItems.add(cartItemModel)
                                }
                                else if (cartItemSplitModel.isPaid)
                                {
                                    paidAmount += Integer.valueOf(cartItemSplitModel.unitCost)!!
                                    userUnpaidAmount -= Integer.valueOf(cartItemSplitModel.unitCost)!!
                                }
                            }
                        }
                    }
                    else if (!splitBillEnabled && cartItemModel.claimingStatus === ClaimingStatus.UNCLAIMED)
                    {
                        splitBillEnabled = true // show split bill button for unclaimed items
                    }
                }
            }
        }

        cartModel.splitBillEnabled = splitBillEnabled
        cartModel.unpaidAmount = Integer.toString(userUnpaidAmount)
        cartModel.paidAmount = Integer.toString(paidAmount)
        cartModel.userUnpaidItemsWithSplitItems = userUnpaidItemsWithSplitItems
        cartModel.userUnpaidItems = userUnpaidItems
        cartModel.userUnpaidItemsCount = userUnpaidItems.size
        cartModel.userUnpaidSplitItems = userUnpaidSplitItems

        // Both figures are formatted from raw cart strings, separately from the item-based
        // formattedOrderTotal.
        cartModel.formattedCartTotal = Utils.getFormattedMUAmount(cart.amountMinorUnits, cart.currency)
        cartModel.formattedCartSubTotal = Utils.getFormattedMUAmount(cart.basicCost, cart.currency)

        if (cart.userCreditApplied != null)
        {
            cartModel.userCreditApplied = java.lang.Double.parseDouble(cart.userCreditApplied)
        }

        cartModel.featureType = cart.featureType

        // A time slot is mapped only when both the wrapper and its inner timeSlot are present;
        // otherwise the field is set to null.
        val timeSlotModel = if (null != cart.userOutletOrderAheadTimeSlot && null != cart.userOutletOrderAheadTimeSlot!!.timeSlot)
        {
            TimeSlotModelUIMapper.INSTANCE.transform(cart.userOutletOrderAheadTimeSlot!!.timeSlot)
        }
        else
        {
            null
        }

        cartModel.userOrderAheadTimeSlot = timeSlotModel

        // Disclaimer types are matched case-insensitively. If one type appears more than once, the
        // last occurrence wins, and unknown types are ignored.
        if (cart.disclaimers != null && cart.disclaimers!!.isNotEmpty())
        {
            for (disclaimer in cart.disclaimers!!)
            {
                if ("SupplierLegalText".equals(disclaimer.type, ignoreCase = true))
                {
                    cartModel.supplierLegalText = disclaimer.text
                }
                else if ("ContactDetailsText".equals(disclaimer.type, ignoreCase = true))
                {
                    cartModel.contactDetailsText = disclaimer.text
                }
                else if ("CardRestrictedCreditText".equals(disclaimer.type, ignoreCase = true))
                {
                    cartModel.cardRestrictionText = disclaimer.text
                }
            }
        }

        cartModel.isContactDetailsRequired = "true".equals(cart.contactDetailsRequired, ignoreCase = true)
        cartModel.acceptsCredit = "true".equals(cart.acceptsCredit, ignoreCase = true)
        cartModel.isAllowedVisitLocation = "true".equals(cart.allowedVisitLocation, ignoreCase = true)
        cartModel.isResetSplitBill = "true".equals(cart.resetSplitBill, ignoreCase = true)

        return cartModel
    }

    // Returns false when a coupon is already applied. Otherwise it returns true if the cart offers
    // any coupons, and with none offered it falls back to the showCouponPrompt flag.
    private fun isShowCouponPrompt(cart : Cart?) : Boolean
    {
        // Check first to see if there isn't already a coupon applied to the cart
        if (null != cart!!.appliedCoupons && cart.appliedCoupons!!.isNotEmpty())
        {
            return false
        }

        return  when (if (cart.coupons == null)
            {
                0
            }
            else
            {
                cart.coupons!!.size
            })
        {
            0 -> "true".equals(cart.showCouponPrompt, ignoreCase = true)

            // Here if we have actual coupon group
            else -> true
        }
    }

    // True only when the cart is non-null and its applied-coupon list has at least one entry.
    private fun hasAppliedCoupon(cart : Cart?): Boolean
    {
        return if (null != cart?.appliedCoupons && cart.appliedCoupons!!.isNotEmpty())
        {
            true
        }
        else false
    }

    // Follows the same rule as isShowCouponPrompt but ignores applied coupons, so a null cart or
    // an empty coupon list falls back to showCouponPrompt.
    private fun hasMerchantWithCoupons(cart : Cart?): Boolean
    {
        val couponCount = if (cart?.coupons == null)
        {
            0
        }
        else
        {
            cart.coupons!!.size
        }

        return  when(couponCount)
        {
            // Without coupons, fall back to the cart's coupon prompt flag
            0 -> "true".equals(cart?.showCouponPrompt, ignoreCase = true)
            // Here if we have actual coupon group
            else -> true
        }
    }

    // Never returns null: a null or empty input yields an empty list. For a non-empty input the
    // list is presized to the input's length.
    fun transform(cartList : List<Cart>?,
                  currentUser : String): List<CartModel>
    {
        val cartModels: MutableList<CartModel> = if (cartList != null && !cartList.isEmpty())
        {
            ArrayList(cartList.size)
        }
        else
        {
            ArrayList()
        }

        if (cartList != null)
        {
            for (cart in cartList)
            {
                val cartModel = transform(cart, currentUser)
                // Any cart whose mapping comes back null is left out, so the output keeps the
                // input order minus those entries.
                if (cartModel != null)
                {
                    cartModels.add(cartModel)
                }
            }
        }

        return cartModels
    }
}
