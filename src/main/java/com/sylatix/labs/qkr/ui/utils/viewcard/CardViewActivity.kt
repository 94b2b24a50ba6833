/*
 * Base screen that shows a swipeable sequence of fragments, with a page indicator and a skip
 * button. Subclasses supply the page count and each page through getCount and getItem, and can
 * override hooks for the skip text, skip visibility and indicator visibility. onCreate inflates
 * the layout, connects an adapter that forwards to getCount and getItem, links the indicator to
 * the pager, and then applies the hooks. Back returns to the first page from any other page, and
 * finishes the activity only from the first page.
 */
package com.sylatix.labs.qkr.ui.utils.viewcard

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.RelativeLayout
import com.sylatix.labs.qkr.ui.R
import kotlinx.android.synthetic.main.activity_card_view.*

abstract class CardViewActivity: AppCompatActivity() {

    // Index of the last selected page: reset to 0 in onCreate and changed only when onPageSelected
    // reports a different position.
    private var currentFragmentPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_view)
        //get data
        val numberOfItems = getCount()
        // getCount is read once here, so the adapter's page count stays fixed. getItem is passed
        // as a function reference and is called only when the pager needs that page.
        val pageAdapter  = ScreenSlidePagerAdapter(supportFragmentManager, numberOfItems, this::getItem)
        pager.setSwipePageEnabled(true)
        // Keeps up to two pages on each side of the current one alive. With five pages and page 2
        // showing, all five stay created.
        pager.offscreenPageLimit = 2

        //set the data
        pager.adapter = pageAdapter
        pageIndicator.setViewPager(pager)
        // The indicator's observer redraws it when the adapter reports a data change.
        pageAdapter.registerDataSetObserver(pageIndicator.dataSetObserver)
        currentFragmentPosition = 0

        // Skip closes the activity at once, without going through the remaining pages.
        tvSkip?.setOnClickListener {
            finish()
        }

        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (position != currentFragmentPosition) {
                    currentFragmentPosition = position
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // A null result leaves the label that the layout defines.
        getSkipButtonText()?.let {
            setSkipButtonText(it)
        }

        setSkipButtonVisible(isSkipVisible())
        setIndicatorVisible(isIndicatorVisible())
    }

    // Back jumps straight to page 0, not one page back. For example, on page 3 the first back goes
    // to page 0 and a second back finishes the activity.
    override fun onBackPressed() {
        if(pager.currentItem == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed()
        } else if (pager.currentItem == 0) {
            super.onBackPressed()
        } else {
            pager.currentItem = 0
        }
    }

    private fun setSkipButtonText(text: String) {
        tvSkip.text = text
    }

    private fun setSkipButtonVisible(visible: Boolean) {
        tvSkip.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setIndicatorVisible(visible: Boolean) {
        pageIndicator.visibility = if (visible) View.VISIBLE else View.GONE

        // When the indicator is hidden, the card container's bottom margin is set to the indicator
        // height dimension.
        if (!visible) {
            val rlCardContainerLayoutParam = card_container.layoutParams as RelativeLayout.LayoutParams

            rlCardContainerLayoutParam.bottomMargin =
                    resources.getDimension(R.dimen.activity_card_view_indicator_height).toInt()

            card_container.layoutParams = rlCardContainerLayoutParam
        }
    }

    /**
     * The number of cards shown
     */
    abstract fun getCount(): Int

    /**
     * Gets the fragment for the index position
     */
    abstract fun getItem(index: Int): Fragment

    /**
     * Defaults to true
     */
    protected open fun isSkipVisible() = true

    /**
     * Defaults to null, which keeps the layout's text
     */
    protected open fun getSkipButtonText(): String? = null

    /**
     * Defaults to true
     */
    protected open fun isIndicatorVisible() = true

    // Takes the page count and a fragment factory through its constructor, so the pager only sees
    // those two values.
    private inner class ScreenSlidePagerAdapter(
        fm: FragmentManager,
        val items: Int,
        val getItems: (Int) -> Fragment)
        : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int) = getItems(position)

        override fun getCount(): Int = items
    }
}
