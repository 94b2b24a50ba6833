/*
 * Wires a MenuPagerAdapter into a ViewPager and TabLayout at construction. It then turns the
 * adapter's add and remove results into pager moves, because inserting or dropping index 0 shifts
 * every category by one.
 */
package com.sylatix.labs.qkr.screen.merchant.favourites

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.screen.merchant.adapter.MenuPagerAdapter

/**
 * Ties a menu's pager to its tabs and adds or removes the favourites tab (an icon, first) as the
 * user's favourites at the menu come and go, keeping the category the user is on.
 */
class MenuFavoritesHandler(private val viewPager: ViewPager,
                           private val tabLayout: TabLayout,
                           private val pageAdapter: MenuPagerAdapter) : MenuFavoritesContract {

    init {
        viewPager.adapter = pageAdapter
        tabLayout.setupWithViewPager(viewPager)
        setFavouritesIcon()
    }

    override fun addfavoritesTab() {
        val current = viewPager.currentItem
        if (pageAdapter.addFavouritesTab()) {
            setFavouritesIcon()
            // Indices shifted up by one, so the same category stays open, e.g. item 2 becomes 3;
            // the move is not animated.
            viewPager.setCurrentItem(current + 1, false)
        } else {
            // Already there: the favourites list is built again from the new favourites.
            pageAdapter.notifyDataSetChanged()
            setFavouritesIcon()
        }
    }

    override fun removeFavoritesTab() {
        val current = viewPager.currentItem
        if (pageAdapter.removeFavouritesTab()) {
            // Indices shift down by one, e.g. item 3 becomes 2. Leaving the favourites page itself
            // (0) lands on the first category at 0.
            viewPager.setCurrentItem(if (current > 0) current - 1 else 0, false)
        }
    }

    private fun setFavouritesIcon() {
        // Only the first tab is touched, and only while it is the favourites tab; the filled icon
        // marks it as selected.
        if (pageAdapter.hasFavouritesTab()) {
            tabLayout.getTabAt(0)?.setIcon(
                    if (viewPager.currentItem == 0) R.drawable.ic_favourite_tab else R.drawable.ic_favourite_tab_inactive)
        }
    }
}
