/*
 * Reads all content from arguments, which only newInstance sets. The arguments hold a first page,
 * an optional second page (keys ending in 1) and flags for what happens after the last acceptance.
 * onCreateDialog shows the page that secondPageShown selects; the flag is restored from saved
 * state, so recreation keeps the page. Agreeing shows loading and posts OnTermsAcceptedEvent. The
 * presenter, alive from onCreate to onDestroy, answers through onTermsAccepted or
 * showAcceptTermsError.
 */
package com.sylatix.labs.qkr.dialog.terms

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.event.OnTermsAcceptedEvent
import com.sylatix.labs.qkr.common.model.LinkModel
import com.sylatix.labs.qkr.util.BusProvider
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.widget.ProgressButton

/**
 * Asks the user to accept updated terms and privacy policy: header, the documents as links,
 * footer, and "agree". Agreeing posts OnTermsAcceptedEvent (the presenter sends the acceptance);
 * the dialog stays, loading, until the server has the acceptance (onTermsAccepted).
 */
class ConfirmTermsAndPrivacyDialogFragment : DialogFragment(), ConfirmTermsAndPrivacyContract.View {

    @BindView(R.id.tvHeader)
    lateinit var tvHeader: TextView

    @BindView(R.id.tvFooter)
    lateinit var tvFooter: TextView

    @BindView(R.id.secLinks)
    lateinit var secLinks: LinearLayout

    @BindView(R.id.btnYes)
    lateinit var acceptBtn: ProgressButton

    private var unbinder: Unbinder? = null
    private var presenter: ConfirmTermsAndPrivacyPresenter? = null
    /**
     * False on the first page and true once the second page is showing; it is saved and restored
     * across recreation.
     */
    private var secondPageShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps cannot close it, so the only way out is accepting.
        isCancelable = false
        presenter = ConfirmTermsAndPrivacyPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_confirm_terms_privacy, null, false)
        unbinder = ButterKnife.bind(this, view)
        // No saved state, as on first creation, means the first page.
        secondPageShown = savedInstanceState?.getBoolean(STATE_SECOND_PAGE, false) ?: false
        // Missing arguments give empty pages with no links.
        val args = arguments ?: Bundle()
        if (secondPageShown) {
            showPage(args.getString(ARG_HEADER1), args.getString(ARG_FOOTER1), links(args, ARG_LINKS1))
        } else {
            showPage(args.getString(ARG_HEADER), args.getString(ARG_FOOTER), links(args, ARG_LINKS))
        }
        return AlertDialog.Builder(requireContext())
                .setTitle(R.string.terms_updated_title)
                .setView(view)
                .create()
    }

    @Suppress("UNCHECKED_CAST")
    private fun links(args: Bundle, key: String): List<LinkModel> =
            args.getSerializable(key) as? ArrayList<LinkModel> ?: arrayListOf()

    private fun showPage(header: String?, footer: String?, links: List<LinkModel>) {
        tvHeader.text = header ?: ""
        tvFooter.text = footer ?: ""
        // Old links are removed first, so switching pages replaces them rather than adding to
        // them.
        secLinks.removeAllViews()
        for (link in links) {
            val text = TextView(requireContext())
            text.text = link.text
            // setPadding takes pixels, so this is 8 px above and below each link.
            text.setPadding(0, 8, 0, 8)
            text.setTextColor(android.support.v4.content.ContextCompat.getColor(requireContext(), R.color.blue))
            // A link without a url does nothing when tapped.
            text.setOnClickListener { link.url?.let { url -> Navigator.navigateToWebView(activity, link.text, url) } }
            secLinks.addView(text)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the current page across recreation, read back in onCreateDialog.
        outState.putBoolean(STATE_SECOND_PAGE, secondPageShown)
    }

    fun onBtnYesClick() {
        // Loading lasts until onTermsAccepted, showAcceptTermsError or dismissProgress.
        setLoading(true)
        BusProvider.getEventBus().post(OnTermsAcceptedEvent())
    }

    fun setLoading(loading: Boolean) {
        acceptBtn.setLoading(loading)
    }

    /**
     * The acceptance was stored. A second page (the other document), when given, is shown next
     * and accepted the same way; after the last one the dialog closes, tells the screens waiting
     * for the expired session to go on (when asked to), and opens the home screen (when asked to).
     */
    override fun onTermsAccepted() {
        setLoading(false)
        val args = arguments ?: Bundle()
        // The second page is shown at most once. For example, with header1 "X" the first
        // acceptance switches pages and returns, and the second acceptance finds secondPageShown
        // true and closes.
        if (!secondPageShown && hasSecondPage(args)) {
            secondPageShown = true
            showPage(args.getString(ARG_HEADER1), args.getString(ARG_FOOTER1), links(args, ARG_LINKS1))
            return
        }
        // A missing flag means go home. The flag and the activity are read before dismissing, so
        // navigation still has an activity after the dialog is removed.
        val gotoHome = args.getBoolean(ARG_GOTO_HOME, true)
        val activity = activity
        // Allowing state loss lets the dismiss go through even after the state was saved.
        dismissAllowingStateLoss()
        // The session event needs afterSessionExpired (default false) and sendSessionEvent
        // (default true).
        if (args.getBoolean(ARG_AFTER_SESSION_EXPIRED, false) && args.getBoolean(ARG_SEND_SESSION_EVENT, true)) {
            BusProvider.getEventBus().post(LoginAfterSessionExpiredEvent())
        }
        if (gotoHome) {
            Navigator.navigateToHome(activity, true)
        }
    }

    /** The acceptance could not be stored: the user may try again. */
    override fun showAcceptTermsError(message: String?) {
        setLoading(false)
        DialogUtils.showErrorDialog(activity, message, null)
    }

    /**
     * A second page exists when header1 or footer1 is non-null or links1 is non-empty. newInstance
     * with all three null stores an empty list, which gives false.
     */
    private fun hasSecondPage(args: Bundle): Boolean =
            args.getString(ARG_HEADER1) != null || args.getString(ARG_FOOTER1) != null || links(args, ARG_LINKS1).isNotEmpty()

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is stopped and dropped, so its callbacks end with the fragment.
        unbinder?.unbind()
        presenter?.onDestroy()
        presenter = null
    }

    override fun showLoginDialog(username: String) {
        ConfirmTermsAndPrivacyContract.View.DefaultImpls.showLoginDialog(this, username)
    }

    /**
     * Progress here is the agree button's loading state, not a separate dialog.
     */
    override fun dismissProgress() {
        setLoading(false)
    }

    companion object {
        private const val ARG_HEADER = "header"
        private const val ARG_FOOTER = "footer"
        private const val ARG_LINKS = "links"
        private const val ARG_HEADER1 = "header1"
        private const val ARG_FOOTER1 = "footer1"
        private const val ARG_LINKS1 = "links1"
        private const val ARG_GOTO_HOME = "gotoHome"
        private const val ARG_SEND_SESSION_EVENT = "sendSessionEvent"
        private const val STATE_SECOND_PAGE = "secondPageShown"
        /**
         * The only public key, so other code can read this flag by name.
         */
        const val ARG_AFTER_SESSION_EXPIRED = "afterSessionExpired"

        fun newInstance(header: String?, footer: String?, links: List<LinkModel>?, gotoHome: Boolean,
                        afterSessionExpired: Boolean, sendSessionEvent: Boolean, header1: String?, footer1: String?,
                        links1: List<LinkModel>?): ConfirmTermsAndPrivacyDialogFragment {
            val fragment = ConfirmTermsAndPrivacyDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_HEADER, header)
                putString(ARG_FOOTER, footer)
                // Copied into an ArrayList so it can be stored as Serializable; a null list is
                // stored as empty.
                putSerializable(ARG_LINKS, ArrayList(links ?: emptyList()))
                putString(ARG_HEADER1, header1)
                putString(ARG_FOOTER1, footer1)
                putSerializable(ARG_LINKS1, ArrayList(links1 ?: emptyList()))
                putBoolean(ARG_GOTO_HOME, gotoHome)
                putBoolean(ARG_AFTER_SESSION_EXPIRED, afterSessionExpired)
                putBoolean(ARG_SEND_SESSION_EVENT, sendSessionEvent)
            }
            return fragment
        }
    }
}
