/*
 * Holds a RecyclerView row with a sign-in button, bound from itemView by ButterKnife when the
 * holder is built, so the adapter can wire btnSignIn at once.
 */
package com.sylatix.labs.qkr.util

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import butterknife.BindView
import butterknife.ButterKnife
import com.sylatix.labs.qkr.R

/**
 * The row a list shows a guest in place of their own items: a button to sign in.
 */
class SignInViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.btn_sign_in)
    lateinit var btnSignIn: Button

    init {
        ButterKnife.bind(this, itemView)
    }
}
