/*
 * Runs a three-step forgot-password flow inside a pager whose swiping is turned off, so only
 * showStepPage changes the step. The pager adapter's instantiateItem stores each step fragment in
 * the activity's fields. onFragmentSelected uses those fields to pause the step being left and
 * resume the one being shown. Back and up navigation from step 1 or 2 go straight to step 0.
 * Through ActionCommands the activity exposes showStepPage, currentPosition and lastEmailEntered.
 */
package com.sylatix.labs.qkr.screen.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnPageChange
import butterknife.Unbinder

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.QkrConfiguration
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.forgotpassword.firststep.FirstForgotPasswordFragment
import com.sylatix.labs.qkr.screen.forgotpassword.secondstep.SecondForgotPasswordFragment
import com.sylatix.labs.qkr.screen.forgotpassword.thirdstep.ThirdForgotPasswordFragment
import com.sylatix.labs.qkr.widget.CustomViewPager

class ForgotPasswordActivity : AppCompatActivity(), ActionCommands {

    @BindView(R.id.pager)
    lateinit var mPager: CustomViewPager

    private var unbinder: Unbinder? = null
    /**
     * Last page index for which onFragmentSelected ran its pause/resume calls, so a repeated event
     * for the same page does nothing.
     */
    override var currentPosition: Int = 0
        private set
    /**
     * Filled in onCreate from the ARG_USERNAME extra, or set to an empty string when the intent
     * has none.
     */
    override lateinit var lastEmailEntered: String

    /**
     * These stay null until the adapter instantiates that page, which is why every call on them
     * uses ?.
     */
    private var firstForgotPasswordFragment: FirstForgotPasswordFragment? = null
    private var secondForgotPasswordFragment: SecondForgotPasswordFragment? = null
    private var thirdForgotPasswordFragment: ThirdForgotPasswordFragment? = null

    companion object {

        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
        }

        /**
         * onCreate reads this username back under the same ARG_USERNAME key into lastEmailEntered.
         */
        fun getCallingIntent(context: Context, username: String): Intent {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            intent.putExtra(Constants.ARG_USERNAME, username)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the password screens out of screenshots and non-secure displays, but
        // it is only applied outside the demo configuration.
        if (!QkrConfiguration.CURRENT.isDemo()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The stable and fullscreen layout flags let the content draw behind the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setContentView(R.layout.activity_forgot_password)
        // ButterKnife binding must come after setContentView, because mPager is looked up in the
        // inflated layout; the unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.title = getString(R.string.forgot_password_title)
        }

        lastEmailEntered = intent.getStringExtra(Constants.ARG_USERNAME) ?: ""

        // Set up the PagerAdapter, with swiping between steps disabled.
        val mPagerAdapter = ScreenSlidePagerAdapter(supportFragmentManager)
        mPager.setSwipePageEnabled(false)
        mPager.adapter = mPagerAdapter
        currentPosition = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder!!.unbind()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // From step 0 the up button closes the activity. From any later step it returns to
                // step 0, not to the previous step, so step 2 goes directly to step 0.
                if (mPager.getCurrentItem() == 0) {
                    finish()
                } else {
                    showStepPage(0)
                }
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        if (mPager.getCurrentItem() == 0) {
            super.onBackPressed()
        } else {
            showStepPage(0)
        }
    }

    /**
     * Changes the page, then sets the action bar title to match it. Any position outside 0..2 gets
     * the first step's title.
     */
    override fun showStepPage(pos: Int) {
        mPager.setCurrentItem(pos)
        val actionBar = supportActionBar
        if (actionBar != null) {
            val title = when (pos) {
                0 -> getString(R.string.forgot_password_title)
                1 -> getString(R.string.label_confirmation_code)
                2 -> getString(R.string.new_password_title)
                else -> getString(R.string.forgot_password_title)
            }
            actionBar.title = title
        }
    }

    /**
     * Called on pager page changes. Example: going from 2 back to 0 pauses the second and third
     * fragments and resumes the first; going from 2 to 1 takes the else branch and pauses the
     * third.
     */
    @OnPageChange
    fun onFragmentSelected(position: Int) {
        if (position != currentPosition) {
            when (position) {
                0 -> {
                    secondForgotPasswordFragment?.onPauseFragment()
                    thirdForgotPasswordFragment?.onPauseFragment()
                    firstForgotPasswordFragment?.onResumeFragment()
                }
                1 -> {
                    if (currentPosition == 0) {
                        firstForgotPasswordFragment?.onPauseFragment()
                    } else {
                        thirdForgotPasswordFragment?.onPauseFragment()
                    }
                    secondForgotPasswordFragment?.onResumeFragment()
                }
                // Only the second fragment is paused here, since position 2 is reached from step
                // 1.
                2 -> {
                    secondForgotPasswordFragment?.onPauseFragment()
                    thirdForgotPasswordFragment?.onResumeFragment()
                }
            }
            // Recorded so the next page change knows which step is being left.
            currentPosition = position
        }
    }

    /**
     * A simple pager adapter that represents the 3 forgot password step fragments, in
     * sequence.
     */
    private inner class ScreenSlidePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Must match the number of cases getItem handles.
         */
        private val pages = 3

        /**
         * FragmentPagerAdapter only calls getItem when no fragment exists yet for a position; any
         * index outside 0..2 throws.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> FirstForgotPasswordFragment()
                1 -> SecondForgotPasswordFragment()
                2 -> ThirdForgotPasswordFragment()
                else -> throw RuntimeException("Invalid position requested for this adapter.")
            }
        }

        /**
         * super.instantiateItem can return a fragment the FragmentManager restored instead of a
         * new one from getItem. The references are captured here so the fields point at the
         * fragments actually in the pager.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            when (position) {
                0 -> firstForgotPasswordFragment = fragment as FirstForgotPasswordFragment
                1 -> secondForgotPasswordFragment = fragment as SecondForgotPasswordFragment
                2 -> thirdForgotPasswordFragment = fragment as ThirdForgotPasswordFragment
            }
            return fragment
        }

        override fun getCount(): Int {
            return pages
        }
    }
}
