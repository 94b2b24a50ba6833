/*
 * Handles Save in the server picker. It reads the custom address field from the observer's
 * selection view and asks that view's view model to select the address against the listed
 * endpoints. It then reports a server change or shows the invalid-address message.
 */
package com.sylatix.labs.qkr.ui.demoserver

import android.view.View
import android.widget.EditText
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.utils.ServerUtils.Endpoint

/**
 * Save of the picker: uses the address typed in the field.
 */
class SaveClickListener(private val observer: EndpointListObserver, private val list: List<Endpoint>) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectionView = observer.selectionView
        // Without a custom server view, or without the field inside it, the click does nothing.
        val field = selectionView.customServerView?.findViewById<EditText>(R.id.edit_custom_server) ?: return
        if (selectionView.viewModel.selectCustomEndpoint(field.text.toString(), list)) {
            selectionView.onServerChanged()
        } else {
            selectionView.showInvalidAddress()
        }
    }
}
