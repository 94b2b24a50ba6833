/*
 * Hosts three fixed announcement fragments in a swipeable CustomViewPager with page dots.
 * PagesAdapter maps positions 0 to 2 to the fragments, and PAGES sets their count, so the two must
 * change together. Skip simply finishes the activity.
 */
package com.sylatix.labs.qkr.screen.whatsnew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.widget.CustomViewPager
import me.relex.circleindicator.CircleIndicator

/**
 * The "what's new" walkthrough: the inbox announcement in three pages, swiped through with the
 * page dots below; Skip (or back on the first page) leaves it, the last page's button opens the
 * inbox.
 */
class WhatsNewActivity : AppCompatActivity() {

    private lateinit var viewPager: CustomViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whatsnew)
        viewPager = findViewById(R.id.pager)
        // Swiping is turned on through CustomViewPager's own switch.
        viewPager.setSwipePageEnabled(true)
        viewPager.adapter = PagesAdapter(supportFragmentManager)
        // The indicator reads its page count from the pager's adapter, so it is bound only after
        // the adapter is set.
        findViewById<CircleIndicator>(R.id.pageIndicator).setViewPager(viewPager)
        findViewById<TextView>(R.id.tvSkip).setOnClickListener { finish() }
    }

    override fun onBackPressed() {
        // Back walks back through the pages, and leaves from the first one.
        if (viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            // For example, back on page 2 moves to page 1 and back on page 1 moves to page 0. Only
            // a press on page 0 leaves the activity.
            viewPager.currentItem = viewPager.currentItem - 1
        }
    }

    private class PagesAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        /**
         * FragmentPagerAdapter calls this only when it holds no fragment for the position. A
         * position outside 0 to 2 throws, which stays unreachable as long as getCount returns
         * PAGES.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> AnnounceInboxFirstFragment()
            1 -> AnnounceInboxSecondFragment()
            2 -> AnnounceInboxThirdFragment()
            else -> throw IllegalArgumentException("No page $position")
        }

        override fun getCount(): Int = PAGES
    }

    companion object {
        /**
         * Must equal the number of branches in getItem.
         */
        private const val PAGES = 3

        @JvmStatic
        fun getCallingIntent(activity: Activity?): Intent = Intent(activity, WhatsNewActivity::class.java)
    }
}
