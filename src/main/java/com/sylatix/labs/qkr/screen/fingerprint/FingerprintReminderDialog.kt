/*
 * Shows a full-screen fingerprint enrolment reminder and tracks a login counter in the fingerprint
 * shared preferences. The companion's displayIfNeeded decides whether to show it: fingerprint must
 * be available and not yet enabled for the user, and the per-user shown flag must be unset. The
 * buttons report to the host activity when it implements OnFingerprintEnrolment; otherwise the
 * enable button opens the login dialog. Views are bound in onCreateDialog and unbound in
 * onDestroyView, so the bound fields are only usable between those calls.
 */
package com.sylatix.labs.qkr.screen.fingerprint

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentActivity
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.fingerprint.FingerprintUtil
import com.sylatix.labs.qkr.common.fingerprint.OnFingerprintEnrolment
import com.sylatix.labs.qkr.common.prefs.QkrPreferences
import com.sylatix.labs.qkr.injection.AppPresenterInjector
import com.sylatix.labs.qkr.repository.user.UserRepository
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.widget.ProgressButton

import javax.inject.Inject

class FingerprintReminderDialog : DialogFragment() {
    private var unbinder: Unbinder? = null
    @Inject
    lateinit var userRepo: UserRepository

    @BindView(R.id.cancel)
    lateinit var cancelText: TextView

    @BindView(R.id.enable)
    lateinit var enableButton: ProgressButton

    init {
        // Injection runs at construction, before any lifecycle callback, so userRepo is ready when
        // the enable button's fallback branch reads it.
        AppPresenterInjector.get()?.inject(this)
    }

    @SuppressLint("InflateParams")
    private fun getContentView(): View {
        val inflater = requireActivity().getLayoutInflater()
        val view = inflater.inflate(R.layout.fragment_dialog_fingerprint_reminder, null, false)
        // Binding fills cancelText and enableButton, so this must run before onCreateDialog
        // attaches their listeners; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AppTheme_DialogTheme))
        val dialog = builder.create()
        // With both cancel flags off, only the back key, the home item or the buttons can close
        // the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setView(getContentView(), 0, 0, 0, 0)
        dialog.setOnKeyListener(backButtonListener)
        cancelText.setOnClickListener {
            this.dismiss()
            val activity = this@FingerprintReminderDialog.activity
            // Cancel dismisses first, then tells an enrolment-aware activity that the user
            // declined.
            if (activity is OnFingerprintEnrolment) {
                activity.onFingerprintEnrolmentAbort()
            }
        }
        enableButton.setOnClickListener {
            val activity = this@FingerprintReminderDialog.activity
            if (activity is OnFingerprintEnrolment) {
                // This branch counts a login and leaves the dialog open, so the activity can show
                // progress on the button through setLoading.
                increaseLoginCount(this.requireContext())
                activity.onFingerprintEnrolmentEnable()
            } else {
                DialogUtils.showLoginDialog(this.activity, userRepo.getCachedUserName(), true, false)
                this.dismiss()
            }
        }
        // The title feature is requested on the window before the dialog is shown.
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    fun setLoading(isLoading: Boolean) {
        enableButton.setLoading(isLoading)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // The window fills the screen with a transparent background, so only the layout's own
            // background is drawn.
            dialog.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val relativeLayout = dialog.findViewById<RelativeLayout>(R.id.mainView)
        // An alpha of 200 out of 255 leaves the mainView background about 78% opaque.
        relativeLayout.background.alpha = 200
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the views bound in getContentView.
        unbinder!!.unbind()
    }

    private val backButtonListener = object: DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // Back dismisses without calling onFingerprintEnrolmentAbort, unlike the cancel text;
            // returning true consumes the key.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this@FingerprintReminderDialog.dismiss()
                return true
            }
            return false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item!!.itemId
        if (id == android.R.id.home) {
            dismiss()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Displays the fingerprint reminder dialog if required.
         */
        fun displayIfNeeded(activity: FragmentActivity, userName: String?): Boolean {
            // The shown flag is read before it is set below. For a user with fingerprint available
            // but not enabled, the first call shows the dialog and returns true, and every later
            // call returns false.
            val enrolmentShown = QkrPreferences.isEnrolmentShown(userName)
            if (FingerprintUtil.isFingerprintAvailable(activity)
                    && !FingerprintUtil.isFingerprintEnabled(activity, userName)
                    && !enrolmentShown) {
                //FP available, not enabled and not shown yet; show it
                resetLoginCount(activity.baseContext)
                DialogUtils.showFingerprintReminderDialog(activity)
                QkrPreferences.setEnrolmentShown(userName)
                return true
            }
            return false
        }

        /**
         * Increases login count.
         */
        fun increaseLoginCount(context: Context) {
            val loginCount = getLoginCount(context)
            // A missing key reads as 0, so the first increment stores 1, and a stored 2 becomes 3.
            setLoginCount(context, loginCount + 1)
        }

        private fun resetLoginCount(context: Context) {
            setLoginCount(context, 0)
        }

        private fun setLoginCount(context: Context, loginCount: Int) {
            // The counter is stored under "loginCount" in the fingerprint preferences file, and
            // apply writes it asynchronously.
            val preferences = context.getSharedPreferences(FingerprintUtil.getFingerprintPreferences(), Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putInt("loginCount", loginCount).apply()
        }

        private fun getLoginCount(context: Context): Int {
            val sharedPref = context.getSharedPreferences(FingerprintUtil.getFingerprintPreferences(), Context.MODE_PRIVATE)
            return sharedPref.getInt("loginCount", 0)
        }

        fun newInstance(): FingerprintReminderDialog {
            return FingerprintReminderDialog()
        }
    }
}
