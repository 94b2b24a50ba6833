/*
 * Pushes each new endpoint list into the selection view's adapter, then rebinds the save button
 * and list-item clicks to listeners built from that same list.
 */
package com.sylatix.labs.qkr.ui.demoserver

import android.arch.lifecycle.Observer
import android.view.View
import android.widget.ListView
import com.sylatix.labs.qkr.common.utils.ServerUtils.Endpoint
import com.sylatix.labs.qkr.ui.R

class EndpointListObserver(val selectionView: DemoServerSelectionView) : Observer<List<Endpoint>> {

  override fun onChanged(list: List<Endpoint>?) {
    val adapter = selectionView.adapter
    adapter.setList(list!!)
    val view = selectionView.customServerView
    // Listeners are recreated on every change, each one given the current list.
    view!!.findViewById<View>(R.id.button_save).setOnClickListener(SaveClickListener(this, list))
    val listView: ListView? = selectionView.serverListView
    listView!!.onItemClickListener = ServerClickListener(this, list)
  }
}
