/*
 * Feeds the server picker's list with endpoints. setList swaps in a new list and asks the list
 * view to redraw. Each row shows the endpoint's name and address on two lines of a single-choice
 * row.
 */
package com.sylatix.labs.qkr.ui.demoserver

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import com.sylatix.labs.qkr.common.utils.ServerUtils.Endpoint

/**
 * Rows of the server picker: the server's name above its address.
 */
class EndpointAdapter(private val context: Context) : BaseAdapter() {

    private var endpoints: List<Endpoint> = emptyList()

    fun setList(list: List<Endpoint>) {
        endpoints = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = endpoints.size

    override fun getItem(position: Int): Endpoint = endpoints[position]

    /**
     * The position doubles as the id, so ids follow list order and change whenever setList brings
     * a different list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is; the cast holds because the framework's single-choice row
        // layout is a CheckedTextView.
        val view = (convertView ?: LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false)) as CheckedTextView
        val endpoint = endpoints[position]
        view.text = "${endpoint.name}\n${endpoint.address}"
        return view
    }
}
