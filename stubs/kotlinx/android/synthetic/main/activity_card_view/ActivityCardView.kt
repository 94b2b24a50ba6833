/*
 * Stand-in for the synthetic view properties that the Kotlin Android Extensions compiler plugin
 * (kotlin-android-extensions, not part of the Kotlin 2 compiler) made for the layout
 * activity_card_view: one property per view id, looked up in the activity's content view.
 */
package kotlinx.android.synthetic.main.activity_card_view

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.sylatix.labs.qkr.ui.R
import com.sylatix.labs.qkr.widget.CustomViewPager
import me.relex.circleindicator.CircleIndicator

/**
 * Calls findViewById on every read, while the plugin cached found views per activity.
 */
val Activity.pager: CustomViewPager
    get() = findViewById(R.id.pager)

val Activity.pageIndicator: CircleIndicator
    get() = findViewById(R.id.pageIndicator)

val Activity.tvSkip: TextView
    get() = findViewById(R.id.tvSkip)

val Activity.card_container: FrameLayout
    get() = findViewById(R.id.card_container)
