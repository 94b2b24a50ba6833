/*
 * Inflates its layout into itself and ties one NavigationHeaderPresenter to its time in a window.
 * The presenter is created on attach and destroyed and dropped on detach, so each re-attach builds
 * a fresh one. It fills the view through setName, setProfileImage or the initials placeholder,
 * toggles the progress bar, and can raise a login dialog.
 */
package com.sylatix.labs.qkr.screen.home

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.content.ContextCompat
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.ButterKnife

import com.amulyakhare.textdrawable.TextDrawable
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.util.DialogUtils

/**
 * The drawer's header: the user's picture (or initials) and first name, kept up to date by
 * NavigationHeaderPresenter while the header is on screen.
 */
class NavigationHeaderView(context: Context) : LinearLayout(context), NavigationHeaderContract.View {

    lateinit var imgProfile: ImageView
    lateinit var tvUserName: TextView
    lateinit var progressBar: ProgressBar

    private var presenter: NavigationHeaderPresenter? = null

    init {
        // With this as root, the layout's views become children of the header; binding must come
        // after.
        View.inflate(context, R.layout.nav_header_home, this)
        ButterKnife.bind(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The null check keeps a second attach from starting a second presenter.
        if (presenter == null) {
            presenter = NavigationHeaderPresenter(QkrApplication.apiLib, this)
            presenter!!.onCreate()
        }
    }

    override fun onDetachedFromWindow() {
        presenter?.onDestroy()
        presenter = null
        super.onDetachedFromWindow()
    }

    override fun setName(name: String) {
        tvUserName.text = name
    }

    override fun setProfileImage(image: Bitmap) {
        imgProfile.setImageBitmap(image)
    }

    override fun setProfileImagePlaceholder(name: String) {
        imgProfile.setImageDrawable(TextDrawable.builder()
                .buildRound(name, ContextCompat.getColor(context, R.color.colorAccent)))
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun dismissProgress() {
        hideProgress()
    }

    override fun showLoginDialog(username: String) {
        // The as? cast passes null when the header's context is not a FragmentActivity.
        DialogUtils.showLoginDialog(context as? FragmentActivity, username, false, false)
    }
}
