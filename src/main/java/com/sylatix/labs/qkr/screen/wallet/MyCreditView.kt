/*
 * Shows a credit balance with an expandable list of offers and a footer that opens credit history,
 * and keeps every instance's expanded state in step through an event bus. bind fills the views and
 * posts a ToggleEvent, and the expand button flips the shared flag and posts the same event. Each
 * registered instance handles that event in toggleList, which measures its rows with getListSize
 * and animates the list height. Bus registration follows the view's attach and detach.
 */
package com.sylatix.labs.qkr.screen.wallet

import android.app.Activity
import android.content.Context
import android.os.Build
import android.support.v4.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.util.BusProvider
import com.sylatix.labs.qkr.util.Navigator

import org.greenrobot.eventbus.Subscribe

class MyCreditView(private val mContext: Context) : LinearLayout(mContext) {

    @BindView(R.id.amount_text)
    lateinit var mAmountText: TextView

    @BindView(R.id.footer_container)
    lateinit var mFooterContainer: FrameLayout

    @BindView(R.id.offer_list)
    lateinit var mOfferList: ListView

    @BindView(R.id.container)
    lateinit var mContainer: LinearLayout

    @BindView(R.id.expand_button)
    lateinit var mExpandButton: ImageView

    /**
     * Set to this view when its own button is tapped, since View.inflate with a root returns that
     * root; toggleList compares it to this to choose the 500 ms animation.
     */
    private var mExpandedView: View? = null

    init {
        val v = View.inflate(mContext, R.layout.my_credit_view, this)
        ButterKnife.bind(this, v)

        mExpandButton.setImageResource(R.drawable.ic_expand)
        mExpandButton.setOnClickListener {
            mExpanded = !mExpanded
            mExpandedView = v
            // The event reaches every registered instance, including this one, so the toggle runs
            // through onEvent rather than being called directly.
            BusProvider.getEventBus().post(ToggleEvent())
        }

        BusProvider.getEventBus().register(this)
    }

    // Total height of all offer rows plus the dividers between them.
    private fun getListSize(): Int {
        val adapter = mOfferList.adapter
        var totalSize = 0

        for (Subscribe in 0..adapter.count - 1) {
            val view = adapter.getView(Subscribe, null, mOfferList)
            // Each row is measured with UNSPECIFIED specs so it reports its natural height; for
            // example, three 60 px rows with a 2 px divider give 180 + 2 × 2 = 184.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            totalSize += view.measuredHeight
        }

        // With an empty adapter this would subtract one divider height, but toggleList returns
        // before calling it in that case.
        return totalSize + mOfferList.dividerHeight * (adapter.count - 1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Greenrobot EventBus throws if the same subscriber registers twice, hence the check;
        // registering again is needed after a detach has unregistered the view.
        if (!BusProvider.getEventBus().isRegistered(this)) {
            BusProvider.getEventBus().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.getEventBus().unregister(this)
    }

    @Subscribe
    fun onEvent(ev: ToggleEvent) {
        toggleList()
    }

    inner class ToggleEvent

    // The view whose button was tapped animates; all other instances snap to the shared state.
    private fun toggleList() {
        val adapter = mOfferList.adapter
        if (adapter.isEmpty) {
            return
        }

        val listSize = getListSize()

        // The click has already flipped mExpanded before the event arrives, so this branch handles
        // the newly expanded state and shows the collapse icon.
        if (mExpanded) {
            val animation: HeightAnimation
            if (this == mExpandedView) {
                animation = HeightAnimation(mOfferList, listSize, 0)
                animation.duration = 500
                mOfferList.clearAnimation()
                mOfferList.startAnimation(animation)
            } else {
                animation = HeightAnimation(mOfferList, listSize, 0)
                // A zero duration makes the instances that were not tapped jump straight to the
                // final height, and their scroll position is reset to the top.
                animation.duration = 0
                mOfferList.clearAnimation()
                mOfferList.startAnimation(animation)
                scrollY = 0
            }

            mExpandButton.setImageResource(R.drawable.ic_collapse)

        } else {
            val animation: HeightAnimation
            if (this == mExpandedView) {
                animation = HeightAnimation(mOfferList, 0, listSize)
                animation.duration = 500
                mOfferList.clearAnimation()
                mOfferList.startAnimation(animation)
            } else {
                animation = HeightAnimation(mOfferList, 0, listSize)
                animation.duration = 0
                mOfferList.clearAnimation()
                mOfferList.startAnimation(animation)
                scrollY = 0
            }

            mExpandButton.setImageResource(R.drawable.ic_expand)
        }
    }

    fun bind(model: MyCreditModel) {
        mAmountText.text = String.format("%s%s", model.currency, model.amount)
        // offers must be non-null here, because !! throws otherwise.
        mOfferList.adapter = MyCreditOfferAdapter(context, 0, model.offers!!)

        // Clearing first keeps repeated bind calls from stacking footers.
        mFooterContainer.removeAllViews()
        val inflater = LayoutInflater.from(mContext)
        val footer = inflater.inflate(R.layout.my_credit_offer_footer, mFooterContainer, false)
        // The cast needs the view's context to be an Activity; otherwise the click throws
        // ClassCastException.
        footer.setOnClickListener { Navigator.navigateToCreditHistory(mContext as Activity) }
        mFooterContainer.addView(footer)

        // The button is visible only when there is at least one offer.
        mExpandButton.visibility = if (model.offers != null && !model.offers!!.isEmpty()) View.VISIBLE else View.GONE

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ViewCompat.setElevation(mContainer, resources.getDimension(R.dimen.default_elevation))
        }

        if (!BusProvider.getEventBus().isRegistered(this)) {
            BusProvider.getEventBus().register(this)
        }
        // Posting here makes every registered instance re-apply the current shared state to its
        // list without flipping it.
        BusProvider.getEventBus().post(ToggleEvent())
    }

    companion object {

        // Shared by every instance, so all credit views expand and collapse together.
        private var mExpanded = false
    }

}
