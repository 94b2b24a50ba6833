/*
 * Hosts the contact-us screen and acts as the presenter's view. onCreate builds the toolbar, finds
 * the row container and only then creates the presenter; the activity forwards its own lifecycle
 * calls to it. The presenter sets itself as the actions listener and pushes the list in. Each
 * row's tap goes back to the presenter, which calls back callPhone, sendEmail or openWebPage.
 */
package com.sylatix.labs.qkr.screen.contact

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.ContactUsItemModel
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * How to reach support: each detail (phone, e-mail, web page) with its label; a tap calls,
 * writes or opens it.
 */
class ContactUsActivity : BasePresenterActivity(), ContactUsContract.View {

    /**
     * Parent of the contact rows. It is set in onCreate and also anchors the snackbars.
     */
    private lateinit var container: LinearLayout
    private var presenter: ContactUsPresenter? = null
    private var actionsListener: ContactUsContract.UserActionsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.scr_misc_contact_title)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            // The title is shown in toolbar_title instead of the action bar's own title.
            it.setDisplayShowTitleEnabled(false)
        }
        // Found before the presenter is created, because the presenter's onCreate may show cached
        // items right away.
        container = findViewById(R.id.contact_items)
        presenter = ContactUsPresenter(QkrApplication.apiLib, this)
        presenter?.onCreate()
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

    override fun setUserActionsListener(actionsListener: ContactUsContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    /**
     * Replaces all rows on each call, so the cached list shown first is swapped for the server's
     * list rather than added to.
     */
    override fun showContactItems(items: List<ContactUsItemModel>) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (item in items) {
            // Inflated without attaching, so the row gets the container's layout params, then
            // added by hand.
            val row = inflater.inflate(R.layout.contact_us_item, container, false)
            row.findViewById<TextView>(R.id.contact_title).text = item.label
            row.findViewById<TextView>(R.id.contact).text = item.value
            // A tap before the listener is set does nothing.
            row.setOnClickListener { actionsListener?.onContactItemClicked(item) }
            container.addView(row)
        }
    }

    override fun showErrorSnackBar(message: String?) {
        SnackbarUtils.showErrorSnackbar(container, message)
    }

    override fun callPhone(number: String) {
        Navigator.handlePhoneIntent(this, number)
    }

    override fun sendEmail(address: String) {
        // When no app handles mailto, the address is shown in a snackbar instead.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            SnackbarUtils.showSnackBar(container, address)
        }
    }

    override fun openWebPage(title: String?, url: String) {
        Navigator.navigateToWebView(this, title, url)
    }

    companion object {
        @JvmStatic
        fun getCallingIntent(activity: Activity?): Intent = Intent(activity, ContactUsActivity::class.java)
    }
}
