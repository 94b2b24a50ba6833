/*
 * Handles a tap on a listed server: the view model selects the endpoint at that position in the
 * same list, and only a successful selection reports the server change.
 */
package com.sylatix.labs.qkr.ui.demoserver

import android.view.View
import android.widget.AdapterView
import com.sylatix.labs.qkr.common.utils.ServerUtils.Endpoint

/**
 * A tap on a listed server uses that server.
 */
class ServerClickListener(private val observer: EndpointListObserver, private val list: List<Endpoint>) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectionView = observer.selectionView
        if (selectionView.viewModel.selectEndpoint(position, list)) {
            selectionView.onServerChanged()
        }
    }
}
