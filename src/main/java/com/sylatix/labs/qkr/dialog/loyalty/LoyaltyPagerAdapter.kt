/*
 * Serves the pager one LoyaltyFragment per model, built on demand in getItem.
 */
package com.sylatix.labs.qkr.dialog.loyalty

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.sylatix.labs.qkr.common.model.LoyaltyModel

/**
 * One LoyaltyFragment page per loyalty scheme of the dialog.
 */
class LoyaltyPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Assigning a list replaces all pages and refreshes the pager; an empty list gives no pages.
     */
    var loyaltyModelList: List<LoyaltyModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItem(position: Int): Fragment = LoyaltyFragment.newInstance(loyaltyModelList[position])

    override fun getCount(): Int = loyaltyModelList.size
}
