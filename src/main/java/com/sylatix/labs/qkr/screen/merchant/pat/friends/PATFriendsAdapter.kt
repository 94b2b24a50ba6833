/*
 * Backs a list of a shared cart's members other than the given user. Each row shows the member's
 * name, an avatar, and their paid and claimed totals. The adapter holds one cart. refreshList
 * swaps in a new cart, rebuilds the sorted member list from it and tells the list to redraw.
 * getView reads each member's totals from that same cart, so the rows always match the cart the
 * list was built from.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.friends

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.model.CartUserModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.ui.utils.UIUtils
import com.sylatix.labs.qkr.util.AppUtils

import java.util.ArrayList
import java.util.Collections

/**
 * A null cart leaves mList null, so the list shows no rows until refreshList supplies a cart.
 */
class PATFriendsAdapter(private val mContext: Context, private var cart: CartModel?, private val user: String) : BaseAdapter() {
    private var mList: ArrayList<CartUserModel>? = null
    private val inflater = LayoutInflater.from(mContext)
    private val imageLoader = MyImageLoader

    init {
        if (cart != null)
            mList = setUsers(cart!!)
    }


    /**
     * this method updates the list if a new cart is given.
     */
    fun refreshList(cart: CartModel) {
        this.cart = cart
        mList = setUsers(cart)
        this.notifyDataSetChanged()

    }

    /**
     * this method is used to separate cart users into friends only list
     * It removes the current user from the list
     *
     * @param cart CartModel of interest
     * @return list of friends without the current user
     */
    private fun setUsers(cart: CartModel): ArrayList<CartUserModel> {
        var mList = ArrayList<CartUserModel>()
        if (cart.cartUsers != null) {
            // The match on the current user ignores case. Every cart user must carry an extUserId.
            val list = cart.cartUsers!!.filter { user -> !user.extUserId!!.equals(this.user, true) }
            for (mlist in list)
                mList.add(mlist)
        }
        // Row order comes from CartUserModel's own natural ordering.
        Collections.sort(mList)
        return mList
    }

    override fun getCount(): Int {
        return mList?.size ?: 0
    }

    override fun getItem(i: Int): Any? {
        val list = mList
        // An index equal to the size gives null instead of throwing; for example, with three
        // friends, getItem(3) is null. Larger indexes still throw.
        return if (list == null || i == list.size) null else list[i]
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = this.getItem(position) as CartUserModel?
        var convertViewFinal = convertView
        if (item != null) {
            convertViewFinal = UIUtils.inflateViewWithTag(inflater, convertView, parent, R.layout.pat_friend_item)

            val userInitialsIcon = convertViewFinal.findViewById(R.id.pat_user_initials) as ImageView
            val paidInCartIcon = convertViewFinal.findViewById(R.id.pat_user_paid_items) as ImageView
            val userTextView = convertViewFinal.findViewById(R.id.pat_user_name) as TextView
            val amountClaimedTextView = convertViewFinal.findViewById(R.id.pat_amount_claimed) as TextView
            val amountPaidTextView = convertViewFinal.findViewById(R.id.pat_amount_paid) as TextView


            userTextView.text = item.nameToDisplay


            // The drawable is seeded from the hash of userId, so the same member gets the same
            // drawable each time the row is bound.
            val userDrawble = AppUtils.getTextDrawable(mContext, item.userId.hashCode(), item.nameToDisplay, mContext.resources.getDimensionPixelSize(R.dimen.bill_user_image_size))


            val profileImageURL = AppUtils.getProfileImageURL(item.profilePhotoUrl)
            imageLoader.loadImage(mContext, profileImageURL, userDrawble, userInitialsIcon)

            val paid = cart!!.getPaidTotalForUser(item.extUserId!!)
            // Whether the paid line shows depends on the paid item count, not on the amount. Both
            // branches set visibility because a recycled row keeps whatever state it was last
            // given.
            if (cart!!.getPaidItemCountForUser(item.extUserId!!) == 0) {
                amountPaidTextView.visibility = View.GONE
                paidInCartIcon.visibility = View.GONE
            } else {
                paidInCartIcon.visibility = View.VISIBLE
                amountPaidTextView.text = mContext.getString(R.string.paid, Utils.getFormattedMUAmount(paid, cart!!.currency))
                amountPaidTextView.visibility = View.VISIBLE
            }

            val claimed = cart!!.getClaimedTotalForUser(item.extUserId!!)
            // Uses the same count-based rule as the paid line, but there is no icon to toggle
            // here.
            if (cart!!.getClaimedItemCountForUser(item.extUserId!!) == 0) {
                amountClaimedTextView.visibility = View.GONE
            } else {

                amountClaimedTextView.text = mContext.getString(R.string.claimed, Utils.getFormattedMUAmount(claimed, cart!!.currency))
                amountClaimedTextView.visibility = View.VISIBLE
            }

        } else
            convertViewFinal = UIUtils.inflateViewWithTag(inflater, convertView, parent, R.layout.cell_dummy)

        return convertViewFinal
    }

}
