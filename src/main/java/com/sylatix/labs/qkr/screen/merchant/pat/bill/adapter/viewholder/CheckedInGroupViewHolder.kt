/*
 * Holds the checked-in group row's title and count views, plus the table and tab label strings.
 * The expandable adapter uses one of the strings as a format pattern for the upper-cased code,
 * fills the count from the number of cart users, and caches this holder in the view tag.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.adapter.viewholder

import android.view.View
import android.widget.TextView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.sylatix.labs.qkr.R

/** Group row of the checked-in section: "Table X" (or "Tab X") and how many people are in. */
class CheckedInGroupViewHolder(view: View) {

    @BindView(R.id.btn_view_friends_title)
    lateinit var friendsTitle: TextView

    @BindView(R.id.btn_view_friends_number)
    lateinit var friendsNumber: TextView

    @BindString(R.string.label_table_horizontal)
    lateinit var tableLabel: String

    @BindString(R.string.label_tab_horizontal)
    lateinit var tabLabel: String

    init {
        ButterKnife.bind(this, view)
    }
}
