package com.sylatix.labs.qkr.util

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Holder of a row that only shows its layout and binds nothing (section footers, spacers).
 */
class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
