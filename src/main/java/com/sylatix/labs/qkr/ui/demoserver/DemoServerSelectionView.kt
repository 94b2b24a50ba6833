/*
 * Builds a dialog listing the endpoints of a DemoServerViewModel scoped to the activity, checks
 * the one in use and prefills an edit field with the selected URL. Each call to
 * showServerSelection inflates new content and registers two observers on the endpoints LiveData
 * again, so checkSelected runs after every update. onServerChanged and showInvalidAddress act on
 * the views of the latest showing.
 */
package com.sylatix.labs.qkr.ui.demoserver

import android.arch.lifecycle.ViewModelProviders
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.viewmodel.demoserver.DemoServerViewModel

/**
 * The backend server picker opened from the launch screen: the listed servers (the one in use
 * checked) and a field for an address of one's own.
 */
class DemoServerSelectionView(val activity: AppCompatActivity) {

    /**
     * Scoped to the activity, so the same instance outlives each dialog and configuration changes.
     */
    val viewModel: DemoServerViewModel = ViewModelProviders.of(activity, DemoServerViewModel.Factory(activity.application))
            .get(DemoServerViewModel::class.java)

    /**
     * Made once and shared by every showing of the dialog.
     */
    val adapter = EndpointAdapter(activity)

    /** The dialog's content; null until the picker was first shown. */
    var customServerView: View? = null
        private set

    var serverListView: ListView? = null
        private set

    private var dialog: AlertDialog? = null
    private var observing = false

    fun showServerSelection() {
        // Cancel dismisses the dialog, so a later call builds it anew.
        if (dialog?.isShowing == true) {
            return
        }
        val content = LayoutInflater.from(activity).inflate(R.layout.view_demo_server_selection, null, false)
        customServerView = content
        serverListView = content.findViewById<ListView>(R.id.server_list).apply {
            // With single choice, setItemChecked in checkSelected drops the previous check.
            choiceMode = ListView.CHOICE_MODE_SINGLE
            adapter = this@DemoServerSelectionView.adapter
        }
        content.findViewById<EditText>(R.id.edit_custom_server).setText(viewModel.getSelectedUrl())
        dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.demo_server_title)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        val endpoints = viewModel.getEndpoints()
        if (observing) {
            // Drops every observer this activity holds on the endpoints, including both from the
            // previous showing, so they do not pile up with each call.
            endpoints.removeObservers(activity)
        }
        // LiveData hands its current value to a new active observer, so endpoints already loaded
        // appear at once.
        endpoints.observe(activity, EndpointListObserver(this))
        // Registered after the list observer, so the list is filled when the check mark is set.
        endpoints.observe(activity, android.arch.lifecycle.Observer { checkSelected() })
        observing = true
    }

    /** Marks the server in use in the list. */
    fun checkSelected() {
        val index = viewModel.getSelectedIndex()
        val list = serverListView ?: return
        // An index of -1, or 3 with three items, clears the check instead.
        if (index >= 0 && index < adapter.count) {
            list.setItemChecked(index, true)
        } else {
            list.clearChoices()
        }
    }

    /** Closes the picker after a choice and tells which server is used now. */
    fun onServerChanged() {
        dialog?.dismiss()
        dialog = null
        android.widget.Toast.makeText(activity, activity.getString(R.string.demo_server_changed, viewModel.getSelectedUrl()),
                android.widget.Toast.LENGTH_SHORT).show()
    }

    /** The typed address was not taken. */
    fun showInvalidAddress() {
        customServerView?.findViewById<EditText>(R.id.edit_custom_server)?.error = activity.getString(R.string.demo_server_invalid)
    }
}
