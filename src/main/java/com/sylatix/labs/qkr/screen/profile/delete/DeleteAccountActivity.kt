/*
 * Screen that hosts DeleteAccountPresenter. It finds its views, wires both buttons to the
 * presenter's listener, and forwards onCreate, onResume, onPause and onDestroy to the presenter.
 * The presenter is created with QkrApplication.apiLib and this activity as its view. It then
 * drives the screen through the View methods: the toolbar, which message to show, whether the
 * more-info button appears, where to navigate and which error to show.
 */
package com.sylatix.labs.qkr.screen.profile.delete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * Closing the account: what it means, and a button that (after signing in again) closes it and
 * returns to the start screen.
 */
class DeleteAccountActivity : BasePresenterActivity(), DeleteAccountContract.View {

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var message: TextView
    private lateinit var moreInfoButton: Button
    private lateinit var deleteButton: Button

    /**
     * Created in onCreate and told of each lifecycle step; while it is null, those calls are
     * skipped.
     */
    private var presenter: DeleteAccountPresenter? = null
    private var actionsListener: DeleteAccountContract.UserActionsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        message = findViewById(R.id.delete_account_message)
        moreInfoButton = findViewById(R.id.delete_account_more_info)
        deleteButton = findViewById(R.id.btn_delete_account)
        // Clicks go through actionsListener, which is null until setUserActionsListener is called,
        // so a tap before that does nothing.
        deleteButton.setOnClickListener { actionsListener?.onDeleteAccountClicked() }
        moreInfoButton.setOnClickListener { actionsListener?.onMoreInfoMPClicked() }

        presenter = DeleteAccountPresenter(QkrApplication.apiLib, this)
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

    override fun setUserActionsListener(actionsListener: DeleteAccountContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    /**
     * The title goes into the toolbar's own TextView, so the action bar's built-in title is hidden
     * while the up arrow is shown.
     */
    override fun setupToolbar() {
        toolbarTitle.setText(R.string.scr_misc_delete_account_title)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    override fun setDeleteMessage(appName: String) {
        message.text = getString(R.string.scr_misc_delete_account_message, appName)
    }

    override fun setMPDeleteMessage(appName: String) {
        message.text = getString(R.string.scr_misc_delete_account_mp_message, appName)
    }

    override fun showViewMoreInfoMPButton() {
        moreInfoButton.visibility = View.VISIBLE
    }

    override fun navigateToMoreInfoMP(url: String) {
        Navigator.navigateToWebView(this, getString(R.string.scr_misc_delete_account_more_info), url)
    }

    /**
     * The screen finishes after opening the landing page, so back doesn't return to it.
     */
    override fun navigateToLandingPage() {
        Navigator.navigateToLandingPage(this)
        finish()
    }

    /**
     * Errors appear in a snackbar anchored on the delete button.
     */
    override fun showErrorUnknown() {
        SnackbarUtils.showErrorSnackbar(deleteButton, R.string.error_generic)
    }

    override fun showServerError(message: String) {
        SnackbarUtils.showErrorSnackbar(deleteButton, message)
    }

    companion object {
        @JvmStatic
        fun getCallingIntent(activity: Activity?): Intent = Intent(activity, DeleteAccountActivity::class.java)
    }
}
