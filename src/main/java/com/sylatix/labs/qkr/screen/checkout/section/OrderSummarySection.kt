/*
 * Renders the checkout's order summary as one sectioned-list section: a title header, one
 * swipeable row per cart item, and a footer with the totals. setData must run before any bind. It
 * stores the cart and user id, builds a CartItemModelGroupedList that supplies rows and grouping,
 * and resets the open-swipe registry. Row buttons find their cart item at click time from the
 * adapter position, pass it to actionsListener, and then close the row's swipe. The footer is
 * rebuilt from the CartModel on every bind.
 */
package com.sylatix.labs.qkr.screen.checkout.section

import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.daimajia.swipe.SwipeLayout
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CartItemSplitModel
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.model.OptionSetType
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.screen.checkout.CartItemModelGroupedList
import com.sylatix.labs.qkr.screen.checkout.CheckoutContract
import com.sylatix.labs.qkr.screen.checkout.section.viewholders.OrderSummarySectionFooterViewHolder
import com.sylatix.labs.qkr.screen.checkout.section.viewholders.OrderSummarySectionViewHolder
import com.sylatix.labs.qkr.ui.utils.UIUtils
import com.sylatix.labs.qkr.util.AppUtils
import com.sylatix.labs.qkr.util.BitMapUtils
import com.sylatix.labs.qkr.util.TitleViewHolder

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

class OrderSummarySection(private val actionsListener: CheckoutContract.UserActionsListener) :
        StatelessSection(SectionParameters.Builder(R.layout.checkout_product_layout)
                .headerResourceId(R.layout.section_order_summary_header)
                .footerResourceId(R.layout.section_order_summary_footer)
                .build()) {

    /**
     * Registry of swiped-open rows, keyed by index within the section (adapter position minus
     * one). onOpen adds entries and onClose removes them. It stays null until setData runs, so row
     * callbacks that fire before then hit a !! and throw.
     */
    private var openedItems: SparseArray<SwipeLayout>? = null
    private var groupedList: CartItemModelGroupedList? = null
    /**
     * Read only in getItemViewHolder, so a later setData that changes it reaches only holders
     * created afterwards.
     */
    private var swipeEnabled: Boolean = false
    private var cartModel: CartModel? = null
    /**
     * LinkedHashMap iterates in insertion order, so footer tax rows appear in the order the cart
     * supplied them.
     */
    private var taxList: LinkedHashMap<String, Double> ?= null
    /**
     * Compared case-insensitively with each split's userId to find the current user's share of a
     * split item.
     */
    private var extUserId: String ?= null

    /**
     * Replaces all section state at once and drops any previously recorded open swipes. Callers
     * refresh the adapter themselves, since nothing here notifies it.
     */
    fun setData(cartModel: CartModel, extUserId: String) {
        this.cartModel = cartModel
        this.extUserId = extUserId
        this.groupedList = CartItemModelGroupedList(cartModel)
        // The count is only an initial capacity hint. The registry starts empty.
        this.openedItems = SparseArray(groupedList!!.count)
        // POS carts get rows that cannot be swiped.
        this.swipeEnabled = !cartModel.isPosCart
        this.taxList = cartModel.taxList
    }

    /**
     * Before setData the section reports zero rows, so binding never reads the null list.
     */
    override fun getContentItemsTotal(): Int {
        return groupedList?.count ?: 0
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return TitleViewHolder(view)
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        val headerViewHolder = viewHolder as TitleViewHolder
        headerViewHolder.tvTitle.isAllCaps = true;
        headerViewHolder.tvTitle.setText(R.string.order_summary)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return OrderSummarySectionViewHolder(view, swipeEnabled)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as OrderSummarySectionViewHolder

        val context = itemViewHolder.itemView.context

        itemViewHolder.editProduct.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Subtracts one for the header row to get the section index, e.g. adapter position
                // 3 maps to item 2. The position is read at click time, so it follows rows that
                // moved after binding.
                val adjustedPos = holder.getAdapterPosition() - 1
                val cartItem = groupedList!!.getItem(adjustedPos)!!.cartItem
                actionsListener.onEditProductClick(cartItem)
                // The row is closed only after the listener has been told, and only if it was
                // recorded as open.
                val swipeLayout = openedItems!!.get(adjustedPos)
                swipeLayout?.close(true)
            }
        })


        itemViewHolder.deleteProduct.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val adjustedPos = holder.getAdapterPosition() - 1
                val cartItem = groupedList!!.getItem(adjustedPos)!!.cartItem
                actionsListener.onDeleteProductClick(cartItem)
                val swipeLayout = openedItems!!.get(adjustedPos)
                swipeLayout?.close(true)
            }
        })

        // Tapping the header toggles the swipe. A recorded open row with swipe enabled is closed.
        // Otherwise the header's parent is opened if swiping is allowed. That parent must be the
        // SwipeLayout, because a parent of any other type makes the cast throw.
        itemViewHolder.productHeader.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val openedItem = openedItems!!.get(holder.getAdapterPosition() - 1)
                if (openedItem != null && openedItem.isSwipeEnabled) {
                    openedItem.close(true)
                } else {
                    val item = view.getParent() as SwipeLayout?
                    item?.let { ii ->
                        if (ii.isSwipeEnabled) {
                            ii.open(true)
                        }
                    }
                }
            }
        })

        // Keeps openedItems in step with the row's real state. The key uses the same
        // position-minus-one rule as the click handlers.
        itemViewHolder.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onStartOpen(layout: SwipeLayout) {
            }

            override fun onOpen(layout: SwipeLayout) {
                openedItems!!.put(holder.getAdapterPosition() - 1, layout)
            }

            override fun onStartClose(layout: SwipeLayout) {
            }

            override fun onClose(layout: SwipeLayout) {
                openedItems!!.remove(holder.getAdapterPosition() - 1)
            }

            override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
            }

            override fun onHandRelease(layout: SwipeLayout, xVelocity: Float, yVelocity: Float) {

            }
        })

        // Here position is the index inside this section, so no header offset is subtracted,
        // unlike the click handlers.
        val posData = groupedList!!.getItem(position)!!
        val currentItem = posData.cartItem


        itemViewHolder.productName.setText(currentItem.productName)

        itemViewHolder.quantity.setText(context.getString(R.string.quantity_multiplier, currentItem.quantity.toString()))

        itemViewHolder.amount.setText(currentItem.formattedTotalAmount)

        if (StringUtils.isEmpty(currentItem.purchaseNote)) {
            itemViewHolder.customerNotes.visibility = View.GONE
        } else {
            itemViewHolder.customerNotes.visibility = View.VISIBLE
            itemViewHolder.customerNotes.setText(currentItem.purchaseNote)
        }

        // Builds one line per selected option, each ending in a newline. A BOOL option labelled
        // "Milk" with selection "Yes" adds "+ Milk - Yes\n". List types add "+ name\n", plus a
        // "label - amount" line when the selection is a custom option with a payment adjustment.
        // LIST1C and AMOUNT always show the formatted adjustment. map is used only for its side
        // effects, and types not listed add nothing.
        var extrasStr = ""
        currentItem.optionSetModels?.map { item ->
            item.selectedOptions?.map { selectedOptionModel ->
                when (item.type) {
                    OptionSetType.BOOL -> {
                        extrasStr = String.format("%s+ %s - %s\n", extrasStr, item.label, selectedOptionModel.name)
                    }
                    OptionSetType.LIST1, OptionSetType.LISTN, OptionSetType.UNKNOWN -> {
                        extrasStr = String.format("%s+ %s\n", extrasStr, selectedOptionModel.name)
                        if(!StringUtils.isEmpty(selectedOptionModel.paymentAdjust) && selectedOptionModel.isCustomOption) {
                            extrasStr = String.format("%s+ %s - %s\n", extrasStr, item.label, Utils.getFormattedMUAmount(selectedOptionModel.paymentAdjust, currentItem.currency))
                        }
                    }
                    OptionSetType.LIST1C, OptionSetType.AMOUNT -> {
                        extrasStr = String.format("%s+ %s - %s\n", extrasStr, item.label, Utils.getFormattedMUAmount(selectedOptionModel.paymentAdjust, currentItem.currency))
                    }
                }
            }
        }

        if (StringUtils.isEmpty(extrasStr)) {
            itemViewHolder.extras.visibility = View.GONE
        } else {
            itemViewHolder.extras.visibility = View.VISIBLE
            itemViewHolder.extras.setText(extrasStr)
        }

        var variantStr = ""
        // Joins the variant details as "label: value" lines with no trailing newline. Size M and
        // Colour Red become "Size: M\nColour: Red". A variant with null details throws on the !!.
        currentItem.variant?.let { variant ->
            val details = variant.variantDetails!!
            for (i in details.indices) {
                variantStr = String.format("%s%s", variantStr, String.format("%s: %s", details[i].label, (details[i].value)))
                if (i < details.size - 1) {
                    variantStr = String.format("%s\n", variantStr)
                }
            }
        }

        if (StringUtils.isEmpty(variantStr)) {
            itemViewHolder.variants.visibility = View.GONE
        } else {
            itemViewHolder.variants.visibility = View.VISIBLE
            itemViewHolder.variants.setText(variantStr)
        }


        // pointsEarned both picks the plural form and fills the number in the text.
        if (currentItem.rewardSchemePoints != null) {
            itemViewHolder.loyalty.visibility = View.VISIBLE
            itemViewHolder.loyalty.setText(context.getResources().getQuantityString(R.plurals.checkout_loyalty_points, currentItem.rewardSchemePoints!!.pointsEarned, currentItem.rewardSchemePoints!!.pointsEarned))
        } else {
            itemViewHolder.loyalty.visibility = View.GONE
        }

        // The beneficiary header appears only on rows the grouped list marks as group starts. It
        // is hidden when there is neither a service date nor a beneficiary. With a date but no
        // beneficiary, the header container shows but its icon, name and date stay hidden.
        if (groupedList!!.isHeader(position)) {

            val beneficiaryModel = groupedList!!.getBeneficiary(posData.beneficiary)
            val dayModel = groupedList!!.getDay(position)

            // A day with an empty date counts as having no date.
            val hasNoServiceDate = dayModel == null || StringUtils.isEmpty(dayModel.date)

            if (hasNoServiceDate && beneficiaryModel == null) {
                itemViewHolder.beneficiaryHeader.setVisibility(View.GONE)
            } else {
                itemViewHolder.beneficiaryHeader.setVisibility(View.VISIBLE)

                if (beneficiaryModel == null) {
                    itemViewHolder.beneficiaryIcon.setVisibility(View.GONE)
                    itemViewHolder.beneficiaryName.setVisibility(View.GONE)
                    itemViewHolder.beneficiaryDate.setVisibility(View.GONE)

                } else {
                    itemViewHolder.beneficiaryIcon.setVisibility(View.VISIBLE)
                    itemViewHolder.beneficiaryName.setVisibility(View.VISIBLE)

                    if (hasNoServiceDate) {
                        itemViewHolder.beneficiaryDate.setVisibility(View.GONE)
                    } else {
                        itemViewHolder.beneficiaryDate.setVisibility(View.VISIBLE)
                        // The string resource gets two colour ints and the day parts, and the
                        // result is parsed as HTML so each part is coloured.
                        val beneficiaryDateHtmlStr = context.getString(
                                R.string.checkout_beneficiary_header_date,
                                ContextCompat.getColor(context, R.color.warm_grey_two),
                                dayModel?.dayOfWeek,
                                ContextCompat.getColor(context, R.color.black_three),
                                dayModel?.dayAndMonth
                        )


                        // Android N and later need the flags overload of Html.fromHtml; older
                        // versions only have the deprecated one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            itemViewHolder.beneficiaryDate.setText(Html.fromHtml(beneficiaryDateHtmlStr, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
                        } else {
                            @Suppress("DEPRECATION")
                            itemViewHolder.beneficiaryDate.setText(Html.fromHtml(beneficiaryDateHtmlStr), TextView.BufferType.SPANNABLE)
                        }

                    }

                    itemViewHolder.beneficiaryName.setText(beneficiaryModel.fullName)
                    val image = beneficiaryModel.image
                    // Without an image, a generated text drawable is used instead. It is seeded by
                    // the hash of the beneficiary id (0 when the id is null) and sized from a
                    // dimension resource.
                    if (StringUtils.isEmpty(image)) {
                        val resource = context.getResources()
                        val textDrawable = AppUtils.getTextDrawable(context, beneficiaryModel.id?.hashCode() ?: 0, beneficiaryModel.fullName, resource.getDimensionPixelSize(R.dimen.bill_user_image_size))
                        itemViewHolder.beneficiaryIcon.setImageDrawable(textDrawable)
                    } else {
                        // A non-empty image is treated as base64 bitmap data.
                        itemViewHolder.beneficiaryIcon.setImageBitmap(BitMapUtils.base64toBitmap(image!!))
                    }
                }
            }

        } else {
            itemViewHolder.beneficiaryHeader.setVisibility(View.GONE)
        }

        // The badge needs both the item being subsidised and the beneficiary being eligible.
        itemViewHolder.subsidised.setVisibility(if (currentItem.isSubsidised && currentItem.isBeneficiaryEligibleForSubsidy) View.VISIBLE else View.GONE)

        // The subsidy summary appears only on the row the grouped list marks as last, showing that
        // item's remaining subsidy and the cart-level daily allowance.
        if (groupedList!!.isLastItem(position) && currentItem.isSubsidised && currentItem.isBeneficiaryEligibleForSubsidy) {
            itemViewHolder.secSubsidy.setVisibility(View.VISIBLE)
            itemViewHolder.subCost.setText(Utils.getFormattedMUAmount(currentItem.balancedSubsidyAmount, currentItem.currency
            ))
            itemViewHolder.subTitle.setText(
                    context.getString(R.string.daily_allowance_tag, Utils.getFormattedMUAmount(cartModel!!.dailyAllowanceAmount, cartModel!!.currency))
            )
        } else {
            itemViewHolder.secSubsidy.setVisibility(View.GONE)

        }
        // Only items with numSplits above zero and a non-empty split list are searched. The first
        // split whose userId matches extUserId is taken. extUserId is non-null after setData,
        // because that parameter is a non-null String.
        var cartItemSplitModel: CartItemSplitModel ?= null;
        if(currentItem.numSplits > 0 && currentItem.cartItemSplitModels != null && !currentItem.cartItemSplitModels!!.isEmpty()) {
            for(splitModel in currentItem.cartItemSplitModels!!) {
                if(splitModel.userId.equals(extUserId!!, ignoreCase = true)) {
                    cartItemSplitModel = splitModel;
                    break;
                }
            }
        }
        // Claimed items show the split section and use a group-style placeholder while the image
        // loads. Other items use the plain product placeholder.
        if(cartItemSplitModel != null) {// user has claimed the item
            itemViewHolder.secSplit.setVisibility(View.VISIBLE)
            MyImageLoader.loadImage(context, currentItem.imageURL, R.drawable.ic_split_item_group, itemViewHolder.imgItem)
            itemViewHolder.tvSplitHeader.setText(context.getString(R.string.split_user_claimed_label, context.getString(R.string.you), currentItem.numSplits.toString()))
            itemViewHolder.tvSplitAmount.setText(Utils.getFormattedMUAmount(cartItemSplitModel.unitCost, currentItem.currency))
        } else {
            itemViewHolder.secSplit.setVisibility(View.GONE)
            MyImageLoader.loadImage(context, currentItem.imageURL, R.drawable.ic_checkout_product_placeholder, itemViewHolder.imgItem)
        }
        // The form section appears only when the form has a URL. The click passes the beneficiary
        // id and form captured at this bind.
        val formModel = currentItem.form
        if(formModel?.formURL != null) {
            itemViewHolder.secForm.setVisibility(View.VISIBLE)
            itemViewHolder.secForm.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    actionsListener.onFormClick(currentItem.beneficiaryId, formModel)
                }
            })
        } else {
            itemViewHolder.secForm.setVisibility(View.GONE)
        }
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return OrderSummarySectionFooterViewHolder(view)
    }

    /**
     * Builds footer rows in a fixed order: subtotal, then per-tax rows, then the adjustment, then
     * the legal text.
     */
    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        val footerViewHolder = holder as OrderSummarySectionFooterViewHolder
        // Clearing first keeps a rebind from stacking duplicate rows.
        footerViewHolder.orderSummaryFooterSection.removeAllViews()

        val context = footerViewHolder.itemView.getContext()


        var inflater = LayoutInflater.from(context)
        val subtotalView = UIUtils.inflateViewWithTag(inflater, null, footerViewHolder.orderSummaryFooterSection, R.layout.checkout_order_summary_footer_item)
        (subtotalView.findViewById<View>(R.id.itemLabel) as TextView).setText(R.string.subtotal_column)
        (subtotalView.findViewById<View>(R.id.itemValue) as TextView).setText(cartModel!!.formattedCartSubTotal)
        footerViewHolder.orderSummaryFooterSection.addView(subtotalView)

        // Short-circuiting means taxList is only read when tax calculations are enabled. Each
        // entry's key becomes the label and its value is formatted in the cart currency.
        if(cartModel!!.isTaxCalculationsEnabled && !taxList!!.isEmpty()) {
            for ((k, v) in taxList!!) {
                inflater = LayoutInflater.from(context)
                val taxView = UIUtils.inflateViewWithTag(inflater, null, footerViewHolder.orderSummaryFooterSection, R.layout.checkout_order_summary_footer_item)
                (taxView.findViewById<View>(R.id.itemLabel) as TextView).text = context.getString(R.string.x_column, k)
                (taxView.findViewById<View>(R.id.itemValue) as TextView).text = Utils.getFormattedMUAmount(v, cartModel!!.currency);
                footerViewHolder.orderSummaryFooterSection.addView(taxView)
            }
        }



        // The adjustment arrives already formatted and is shown as-is, with its label and value in
        // red.
        cartModel!!.outstandingAmountAdjustment?.let { outstandingAmountAdjustment ->
            inflater = LayoutInflater.from(context)
            val adjustmentView = UIUtils.inflateViewWithTag(inflater, null, footerViewHolder.orderSummaryFooterSection, R.layout.checkout_order_summary_footer_item)
            val label = adjustmentView.findViewById<View>(R.id.itemLabel) as TextView
            label.setTextColor(ContextCompat.getColor(context, R.color.another_red_color))
            label.text = context.getString(R.string.x_column, context.getString(R.string.adjustment))
            val value = adjustmentView.findViewById<View>(R.id.itemValue) as TextView
            value.setTextColor(ContextCompat.getColor(context, R.color.another_red_color))
            value.text = outstandingAmountAdjustment
            footerViewHolder.orderSummaryFooterSection.addView(adjustmentView)
        }

        // The legal-text view is hidden whenever the cart has no supplier legal text.
        if(StringUtils.isEmpty(cartModel!!.supplierLegalText)){
            footerViewHolder.tvFooter.visibility = View.GONE
        } else {
            footerViewHolder.tvFooter.visibility = View.VISIBLE
            footerViewHolder.tvFooter.text = cartModel!!.supplierLegalText
        }
    }

}
