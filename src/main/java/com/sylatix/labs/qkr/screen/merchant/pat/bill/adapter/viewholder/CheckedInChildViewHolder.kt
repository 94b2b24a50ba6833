/*
 * Holds the RecyclerView of the checked-in child row. The expandable adapter keeps an instance in
 * the row's view tag, so ButterKnife binds only once for each inflated view.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import com.sylatix.labs.qkr.R

/** Child row of the checked-in section: the people at the table, side by side. */
class CheckedInChildViewHolder(view: View) {

    @BindView(R.id.recyclerview)
    lateinit var friends: RecyclerView

    init {
        ButterKnife.bind(this, view)
    }
}
