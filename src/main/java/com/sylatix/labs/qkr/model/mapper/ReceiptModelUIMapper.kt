/*
 * Turns transaction summaries from the API into ReceiptModel objects for receipt display. The
 * single-summary transform first copies identity fields. It then fills the outlet, total, tip,
 * refund, detail, service-charge and credit sections, each only when its source is present, and
 * turns minor-unit amounts into display strings through Utils. Products, rewards, coupons,
 * discounts, refunds and taxes are handed to other mapper singletons, and taxes from separate
 * items are merged here by name and percent. The list overload runs the single transform on each
 * element and keeps only non-null results.
 */
package com.sylatix.labs.qkr.model.mapper

import com.sylatix.labs.qkr.api.data.TransactionDetail
import com.sylatix.labs.qkr.api.data.TransactionSummary
import com.sylatix.labs.qkr.common.model.ReceiptModel
import com.sylatix.labs.qkr.common.model.ReceiptTaxModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.common.utils.Utils

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.regex.Pattern

object ReceiptModelUIMapper {
    /**
     * Pattern.compile reads the placeholder constant as a regular expression, and the matches are
     * removed from seat text further down.
     */
    private val COMPILE = Pattern.compile(Constants.LOCUS_LABS_SEAT_LEVEL_PLACEHOLDER);

    /**
     * Returns null only when the summary is null. Otherwise it returns a model in which each field
     * whose source is absent keeps the ReceiptModel default.
     */
    fun transform(transactionSummary: TransactionSummary?): ReceiptModel? {
        transactionSummary?.let {
            val receiptModel = ReceiptModel()
            receiptModel.transactionId = it.transactionId
            receiptModel.merchantId = it.merchantId
            receiptModel.merchantLocId = it.merchantLocId
            receiptModel.merchantName = it.merchantName
            receiptModel.orderTimeStamp = it.timestamp
            receiptModel.userOrderAheadTimeSlot = it.collectionTime

            // Any value other than the exact string "0" goes to the formatter, including null when
            // detail or the field is missing.
            if ("0" != it.detail?.outstandingAmountAdjustment) {
                receiptModel.outstandingAmountAdjustment = Utils.getFormattedMUAmount(it.detail?.outstandingAmountAdjustment,
                        it.detail?.currency)
            }

            val outlet = it.outlet
            outlet?.let {
                receiptModel.merchantLocation = outlet.name
                // The address is "address1, city" only when both parts are non-null. Otherwise,
                // and also when contactDetails is null, the outlet name is used.
                receiptModel.supplierAddress =
                        outlet.contactDetails?.let {
                            if (outlet.contactDetails!!.supplierAddress1 != null &&
                                outlet.contactDetails!!.supplierCity != null) {
                                String.format("%s, %s", outlet.contactDetails!!.supplierAddress1,
                                        outlet.contactDetails!!.supplierCity)
                            } else {
                                outlet.name
                            }
                        } ?: outlet.name

                outlet.department?.let {
                    receiptModel.departmentName = it.name
                }
            }

            val totalAmount = it.totalAmount
            val tipAmount = it.tipAmount
            // When a tip object exists, the total goes through the tip-inclusive formatter, which
            // gets the tip's minor units along with the total's.
            if (tipAmount == null) {
                receiptModel.total = Utils.getFormattedMUAmount(totalAmount?.amountMinorUnits, totalAmount?.currency)
            } else {
                receiptModel.total = Utils.getFormattedMUAmountIncTip(totalAmount?.amountMinorUnits, totalAmount?.currency, tipAmount.amountMinorUnits)
            }

            val basicCost = it.basicCost
            receiptModel.subTotal = Utils.getFormattedMUAmount(basicCost?.amountMinorUnits, basicCost?.currency)
            val taxAmount = it.taxAmount
            if (!StringUtils.isEmpty(it.taxName) && taxAmount != null) {
                receiptModel.simpleTaxName = it.taxName
                receiptModel.simpleTaxAmount = Utils.getFormattedMUAmount(taxAmount.amountMinorUnits, taxAmount.currency)
            }

            receiptModel.customHeader = it.receiptHeader
            receiptModel.customFooter = it.receiptFooter

            // A tip of exactly "0" minor units counts as no tip, so tipAmount, customTip and
            // tipPercentage stay unset.
            if (tipAmount == null ||
                "0" == tipAmount.amountMinorUnits) {
                receiptModel.hasTip = false
            } else {
                receiptModel.hasTip = true
                receiptModel.tipAmount = Utils.getFormattedMUAmount(tipAmount.amountMinorUnits, tipAmount.currency)

                // "custom" in any case sets customTip. Any other selectedTip value is stored as
                // the percentage.
                if ("custom".equals(tipAmount.selectedTip, true)) {
                    receiptModel.customTip = true
                } else {
                    receiptModel.customTip = false
                    receiptModel.tipPercentage = tipAmount.selectedTip
                }
            }

            // Setting payByMasterPass
            receiptModel.paidByWallet = "true".equals(it.masterPassAppTrans, true)

            it.refunds?.let {
                // refunded is true only for refund status "F" in any case, whatever the
                // item-quantity check below decides.
                receiptModel.refunded = "F".equals(it.refundStatus, true)
                // Refund details are copied only when the quantity parses to a positive integer.
                // Text that is not a number makes parseInt throw NumberFormatException out of
                // transform.
                if (!StringUtils.isEmpty(it.refundItemsQuantity) && Integer.parseInt(it.refundItemsQuantity) > 0) {
                    receiptModel.refundedItemsQty = it.refundItemsQuantity
                    receiptModel.refundReason = it.refundReason
                    receiptModel.refundStatus = it.refundStatus
                    receiptModel.refunds = RefundModelUIMapper.INSTANCE.transform(it.refunds, it.currency)
                }
            }

            // Inside this block, it is the transaction detail, which shadows the summary.
            it.detail?.let {
                var seatToDisplayToUser: String?

                if (it.seat != null && it.seat!!.contains(Constants.LOCUS_LABS_SEAT_LEVEL_PLACEHOLDER)) {
                    val matcher = COMPILE.matcher(it.seat)
                    seatToDisplayToUser = matcher.replaceAll("")
                } else {
                    seatToDisplayToUser = it.seat
                }

                receiptModel.seat = seatToDisplayToUser

                // Keeps the last four characters of the masked PAN, so "************1234" gives
                // "1234". Shorter values leave cardRef unset.
                if (!StringUtils.isEmpty(it.maskedPan) && it.maskedPan!!.length >= 4) {
                    receiptModel.cardRef = it.maskedPan!!.substring(it.maskedPan!!.length - 4, it.maskedPan!!.length)
                }
                receiptModel.refNum = it.locOrderNumber
                receiptModel.tableNumber = it.checkinCode

                /* Only get reward schemes if reward schemes within transaction */
                (it.rewardSchemes)?.let {
                    receiptModel.receiptProductRewardModelList = ReceiptProductRewardModelUIMapper.INSTANCE.transform(it)
                    receiptModel.receiptProductLoyaltyModelList = ReceiptProductLoyaltyModelUIMapper.INSTANCE.transform(it)
                }
                // Coupons are mapped even when the coupon list is null, unlike rewards, which are
                // skipped when absent.
                receiptModel.receiptProductCouponModelList = ReceiptProductCouponModelUIMapper.INSTANCE.transform(it.coupons)

                // A null or empty item list leaves productList unset and also skips the tax
                // merging below.
                val areProductsOnThisReceipt = it.transactionItems?.isNotEmpty() ?: false
                if (areProductsOnThisReceipt) {
                    receiptModel.productList = ReceiptProductModelUIMapper.INSTANCE.transform(it.transactionItems, it.beneficiaries)
                }

                /*
                * tax details displayed on receipt
                * - should be collated per tax, since taxes can repeat across different transaction items
                */
                receiptModel.isTaxEnabled = isTaxCalculationsEnabled(it)

                if (receiptModel.isTaxEnabled) {
                    // collate taxes from transaction items
                    val collatedReceiptTaxModelMap: MutableMap<String, ReceiptTaxModel> = LinkedHashMap()
                    if (areProductsOnThisReceipt) {
                        it.transactionItems?.forEach { transactionItem ->
                            if (transactionItem.taxes != null && !transactionItem.taxes!!.isEmpty()) {
                                val receiptTaxModels = ReceiptTaxModelUIMapper.INSTANCE.transform(transactionItem.taxes, it.currency)
                                receiptTaxModels.forEach { receiptTaxModel ->
                                    val taxKey = String.format("%s%s", receiptTaxModel.name, receiptTaxModel.percent)
                                    if (collatedReceiptTaxModelMap.containsKey(taxKey)) {
                                        val collatedTaxModelInMap = collatedReceiptTaxModelMap[taxKey] // cannot be null
                                        // Amounts are parsed as Int minor units. Text that is not
                                        // a number throws NumberFormatException.
                                        val taxAmountInMap = Integer.valueOf(collatedTaxModelInMap?.amount)
                                        val taxAmountToAdd = Integer.valueOf(receiptTaxModel.amount)!!
                                        val taxAmount = taxAmountToAdd + taxAmountInMap
                                        collatedTaxModelInMap?.amount = taxAmount.toString()
                                        collatedTaxModelInMap?.formattedAmount = Utils.getFormattedMUAmount(taxAmount.toString(), it.currency)
                                    } else {
                                        // The first occurrence stores the tax mapper's own model,
                                        // and later matches change it in place.
                                        collatedReceiptTaxModelMap[taxKey] = receiptTaxModel
                                    }
                                }
                            }
                        }
                    }
                    // The tax list is set whenever tax is enabled. It is empty when there were no
                    // products or no item taxes.
                    receiptModel.receiptTaxModelList = ArrayList<ReceiptTaxModel>(collatedReceiptTaxModelMap.values)
                }

                receiptModel.rebuy = "true".equals(it.allowedRebuy, true)

                if (!StringUtils.isEmpty(it.usedCreditNoteAmountMinorUnits)) {
                    receiptModel.usedCreditNoteAmount = Utils.getFormattedMUAmount(it.usedCreditNoteAmountMinorUnits, it.currency)
                }

                // A null or empty discount list sets hasDiscount to false and leaves
                // receiptDiscountModelList unset.
                if (it.discounts == null || it.discounts!!.isEmpty()) {
                    receiptModel.hasDiscount = false
                } else {
                    receiptModel.hasDiscount = true
                    receiptModel.receiptDiscountModelList = ReceiptDiscountModelUIMapper.INSTANCE.transform(it.discounts, it.currency)
                }
            }

            // A service charge counts only when it is present and its minor units are not exactly
            // "0".
            if (it.serviceChargeAmount == null || "0".equals(it.serviceChargeAmount?.amountMinorUnits, true)) {
                receiptModel.hasServiceCharge = false
            } else {
                receiptModel.hasServiceCharge = true
                receiptModel.serviceChargeAmount = Utils.getFormattedMUAmount(it.serviceChargeAmount!!.amountMinorUnits,
                        it.serviceChargeAmount!!.currency)
            }

            it.userCreditApplied?.let {userCreditApplied ->
                if (!Utils.isMUAmountZero(userCreditApplied.amountMinorUnits)) {
                    receiptModel.userCreditAppliedAmount = Utils.getFormattedMUAmount(userCreditApplied.amountMinorUnits,
                            userCreditApplied.currency)
                }
            }

            receiptModel.partnerName = it.partnerName
            receiptModel.partnerLogoUrl = it.partnerLogoUrl

            return receiptModel
        }

        return null
    }

    private fun isTaxCalculationsEnabled(transactionDetail: TransactionDetail): Boolean {
        return "true".equals(transactionDetail.taxCalculationsEnabled, true)
    }

    /**
     * Never returns null. Null input gives an empty list, and null results are dropped, so the
     * output can be shorter than the input.
     */
    fun transform(itemsCollection: List<TransactionSummary>?): List<ReceiptModel> {
        // The list is sized up front to the input count when there is input.
        val receiptModelList = if (itemsCollection != null && !itemsCollection.isEmpty())
            ArrayList<ReceiptModel>(itemsCollection.size)
        else
            ArrayList<ReceiptModel>()

        itemsCollection?.forEach {
            val receiptModel = transform(it)
            if (receiptModel != null) {
                receiptModelList.add(receiptModel)
            }
        }

        return receiptModelList
    }
}
