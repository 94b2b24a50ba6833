/*
 * Shows the seat choice as a column of label-and-drop-down rows. The presenter creates the rows
 * with clearSections and addSection, refills them with updateSection, and each row is found again
 * by its integer key. Only choices the user makes reach onSectionSelected, so the presenter can
 * refill lower rows without its own updates echoing back. The confirm button asks the presenter,
 * which answers with one of the confirm dialogs; a positive answer calls onSeatConfirmed.
 */
package com.sylatix.labs.qkr.screen.merchant.seat

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.screen.merchant.header.MerchantHeadedWithMarcommsActivity
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * Choosing a seat from the outlet's seating plan: one drop-down per level of the plan (e.g.
 * block, row, seat), each filled from the choice above it, then confirming the seat and going to
 * the menu to order to it.
 */
class MerchantSeatActivity : MerchantHeadedWithMarcommsActivity(), MerchantSeatContract.View {

    private var actionsListener: MerchantSeatContract.UserActionsListener? = null
    private var presenter: MerchantSeatPresenter? = null
    private lateinit var sections: LinearLayout
    /** The drop-down of each section, by the section's key. */
    private val spinners = LinkedHashMap<Int, Spinner>()

    /**
     * This is null until the presenter registers itself in its onCreate.
     */
    override fun getActionsListener(): MerchantWithMarcommsContract.UserActionsListener? = actionsListener

    override fun getMainViewId(): Int = R.id.merchantMainView

    override fun getBottomSheetLayoutId(): Int = R.id.bottomsheet

    override fun getContentViewLayoutId(): Int = R.layout.activity_merchant_seat

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first: this class never sets its content view itself, yet the
        // views looked up below must already exist.
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        sections = findViewById(R.id.seatSections)
        findViewById<View>(R.id.btnConfirm).setOnClickListener { actionsListener?.onConfirmClicked() }

        // The presenter is created last so that any calls its onCreate makes into the view find
        // the sections container and listener setup in place.
        presenter = MerchantSeatPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun setUserActionsListener(actionsListener: MerchantSeatContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun clearSections() {
        sections.removeAllViews()
        spinners.clear()
    }

    override fun addSection(key: Int, label: String, values: List<String>, selectedPosition: Int) {
        val row = LayoutInflater.from(this).inflate(R.layout.seat_section_item, sections, false)
        row.findViewById<TextView>(R.id.seatSectionLabel).text = label
        val spinner = row.findViewById<Spinner>(R.id.seatSectionValues)
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, ArrayList(values))
        // An index outside the values, such as -1, leaves the spinner on its default first item,
        // or on no item when the list is empty.
        if (selectedPosition in values.indices) {
            spinner.setSelection(selectedPosition, false)
        }
        // The tag holds the last position the presenter already knows. With selectedPosition 2 the
        // tag is 2 and the first callback with 2 is dropped; a later pick of 0 sets the tag to 0
        // and notifies the presenter.
        spinner.tag = spinner.selectedItemPosition
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // the selection the list starts with, or keeps after an update, is no choice
                if (spinner.tag != position) {
                    spinner.tag = position
                    actionsListener?.onSectionSelected(key, position)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        spinners[key] = spinner
        sections.addView(row)
    }

    override fun updateSection(key: Int, values: List<String>) {
        // A key with no row is ignored.
        val spinner = spinners[key] ?: return
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, ArrayList(values))
        // A refilled row starts from its first value, and the tag is reset to match, so a refill
        // never cascades into onSectionSelected for the rows below.
        spinner.setSelection(0, false)
        spinner.tag = spinner.selectedItemPosition
    }

    override fun showDefaultConfirmDialog(seat: String) {
        // The seat text is formatted into the standard confirm message; showConfirmDialog takes a
        // complete message from the presenter instead.
        showConfirmSeatDialog(getString(R.string.seat_map_dialog_confirm_msg, seat))
    }

    override fun showConfirmDialog(msg: String) {
        showConfirmSeatDialog(msg)
    }

    private fun showConfirmSeatDialog(msg: String) {
        DialogUtils.showConfirmSeatMapDialog(this, msg, DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                actionsListener?.onSeatConfirmed()
            }
        })
    }

    override fun showFailedToOpenMerchantError() {
        DialogUtils.showOpenMerchantError(this)
    }

    override fun showFailedToOpenMerchantError(noProducts: Boolean) {
        DialogUtils.showOpenMerchantError(this, noProducts)
    }

    override fun navigateToOAMenuPage() {
        Navigator.navigateToOAMenu(this)
    }

    companion object {
        fun getCallingIntent(activity: Activity): Intent = Intent(activity, MerchantSeatActivity::class.java)
    }
}
