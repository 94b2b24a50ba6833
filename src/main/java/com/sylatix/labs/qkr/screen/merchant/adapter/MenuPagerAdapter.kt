package com.sylatix.labs.qkr.screen.merchant.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import com.sylatix.labs.qkr.common.model.OACategoryModel
import com.sylatix.labs.qkr.screen.merchant.menu.ProductListFragment

/**
 * The tabs of a menu: one product list per category, and the user's favourites first while they
 * have any. The flags say which kind of order the lists open products for (collection, the
 * table, or a student's day).
 */
class MenuPagerAdapter(fragmentManager: FragmentManager,
                       categories: List<OACategoryModel>,
                       private val isOrderAhead: Boolean,
                       private val isOrderAtTable: Boolean,
                       private val isSchool: Boolean) : FragmentStatePagerAdapter(fragmentManager) {

    private val categories: MutableList<OACategoryModel> = ArrayList(categories)

    fun hasFavouritesTab(): Boolean =
            categories.isNotEmpty() && categories[0].name.equals(OACategoryModel.Companion.getFAVOURITES(), ignoreCase = true)

    /** Puts the favourites tab first; false when it is there already. */
    fun addFavouritesTab(): Boolean {
        if (hasFavouritesTab()) {
            return false
        }
        categories.add(0, OACategoryModel(OACategoryModel.Companion.getFAVOURITES()))
        notifyDataSetChanged()
        return true
    }

    /** Takes the favourites tab away; false when there is none. */
    fun removeFavouritesTab(): Boolean {
        if (!hasFavouritesTab()) {
            return false
        }
        categories.removeAt(0)
        notifyDataSetChanged()
        return true
    }

    fun getCategory(position: Int): OACategoryModel = categories[position]

    private val kind: String
        get() = when {
            isOrderAtTable -> ProductListFragment.KIND_ORDER_AT_TABLE
            isSchool -> ProductListFragment.KIND_SCHOOL
            isOrderAhead -> ProductListFragment.KIND_ORDER_AHEAD
            else -> ProductListFragment.KIND_ORDER_AHEAD
        }

    override fun getItem(position: Int): Fragment =
            ProductListFragment.newInstance(categories[position].name ?: "", kind)

    override fun getCount(): Int = categories.size

    override fun getPageTitle(position: Int): CharSequence? =
            if (position == 0 && hasFavouritesTab()) "" else categories[position].name

    // Tabs come and go (favourites) and every list reads the menu again, so pages are rebuilt on
    // each change.
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
}
