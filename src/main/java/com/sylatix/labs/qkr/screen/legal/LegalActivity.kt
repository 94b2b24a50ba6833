/*
 * Shows legal information as a column of link buttons and opens the tapped link in a web view.
 * onCreate binds the views with ButterKnife, then builds a LegalPresenter from the shared API
 * library and this view, and later lifecycle calls are passed on to that presenter. createLink and
 * createMPLink each add one button to the links container. Each click goes to the listener
 * registered through setUserActionsListener, with the button's label and its URL.
 */
package com.sylatix.labs.qkr.screen.legal

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.QkrCommon
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator

class LegalActivity : BasePresenterActivity(), LegalContract.View {
    @BindView(R.id.links)
    lateinit var links: LinearLayout
    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.snackbar_holder)
    lateinit var snackbarHolder: View

    /**
     * Click handlers dereference this with !!, so a button tapped before a listener has been set
     * throws.
     */
    private var actionsListener: LegalContract.UserActionsListener? = null
    private var unbinder: Unbinder? = null
    private var presenter: LegalPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal)

        // Binding has to follow setContentView so the annotated views exist in the inflated
        // layout.
        unbinder = ButterKnife.bind(this)

        this.presenter = LegalPresenter(QkrApplication.apiLib, this)
        // The presenter is created here before any other lifecycle method runs, which the !! calls
        // in onResume, onPause and onDestroy depend on.
        presenter!!.onCreate()
    }

    override fun setupToolbar() {
        toolbarTitle.setText(R.string.legal_information)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Views are unbound before the presenter's onDestroy runs, so work the presenter does
        // during teardown must not touch the bound views.
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    override fun setUserActionsListener(actionsListener: LegalContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun createLink(text: String, url: String) {
        val layoutInflater = layoutInflater
        // Passing false inflates with the container's layout params without attaching, and addView
        // attaches it on the next line.
        val view = layoutInflater.inflate(R.layout.button_white_bg, links, false)
        links.addView(view)

        val button = view.findViewById<Button>(R.id.btn_white_more)
        // For text "Terms" the label becomes the app name, a space, then "Terms".
        val title = String.format("%s %s", QkrCommon.getAppName(), text)
        button.text = title

        // The label is read when the button is clicked, so the web view gets the prefixed title.
        button.setOnClickListener { actionsListener!!.onLinkClicked(button.text.toString(), url) }
    }

    override fun createMPLink(text: String, url: String) {
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.button_white_bg, links, false)
        links.addView(view)

        val button = view.findViewById<Button>(R.id.btn_white_more)
        // Prefix the label with the Masterpass name unless the text already contains it
        if (!text.lowercase().contains(this.getString(R.string.masterpass).lowercase())) {
            // The check ignores case, so a label already naming Masterpass in any casing is not
            // prefixed a second time.
            val title = String.format("%s %s", this.getString(R.string.masterpass), text)
            button.text = title
        } else {
            button.text = text
        }
        button.setOnClickListener { actionsListener!!.onLinkClicked(button.text.toString(), url) }
    }

    override fun showWebView(title: String, url: String) {
        val screenTitle = String.format("%s", title)
        Navigator.navigateToWebView(this, screenTitle, url)
    }

    override fun showErrorSnackBar(msg: String?) {
        // A null message falls back to the generic error string.
        if(msg != null) {
            SnackbarUtils.showErrorSnackbar(snackbarHolder, msg)
        } else {
            SnackbarUtils.showErrorSnackbar(snackbarHolder, getString(R.string.generic_error_msg1))
        }
    }
}
