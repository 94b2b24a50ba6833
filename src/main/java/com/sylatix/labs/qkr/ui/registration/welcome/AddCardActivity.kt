/*
 * Shows a one-page flow built on CardViewActivity's paging hooks, with a single AddCardFragment
 * that gets the title from the launching intent, no page indicator, and a skip button labelled
 * with the upper-cased maybe-later text.
 */
package com.sylatix.labs.qkr.ui.registration.welcome

import android.content.Context
import android.content.Intent

import com.sylatix.labs.qkr.ui.R
import com.sylatix.labs.qkr.ui.utils.viewcard.CardViewActivity

class AddCardActivity : CardViewActivity() {

    companion object {
        private const val TITLE = "title"
        const val INTENT_EXTRA = "com.sylatix.labs.qkr.intent.AddCardActivity"

        /**
         * Start the activity with this intent. A null title is stored as given, and getItem later
         * reads it back as an empty string.
         */
        fun getCallingIntent(context: Context, title: String?): Intent {
            return Intent(context, AddCardActivity::class.java).apply {
                putExtra(TITLE, title)
            }
        }
    }

    override fun getCount(): Int {
        return 1
    }

    override fun getItem(position: Int): AddCardFragment {
        when (position) {
            0 -> {
                val title = intent?.extras?.getString(TITLE) ?: ""
                return AddCardFragment.newInstance(title)
            }
            else -> throw RuntimeException("Invalid position requested for this adapter.")
        }
    }

    override fun isIndicatorVisible(): Boolean {
        return false
    }

    override fun getSkipButtonText(): String {
        return getString(R.string.maybe_later).uppercase(java.util.Locale.getDefault())
    }

    override fun isSkipVisible(): Boolean {
        return true
    }
}
