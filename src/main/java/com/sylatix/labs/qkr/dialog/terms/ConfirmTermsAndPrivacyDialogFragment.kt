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
import com.sylatix.labs.qkr.common.event.OnTermsAcceptedEvent
import com.sylatix.labs.qkr.common.model.LinkModel
import com.sylatix.labs.qkr.util.BusProvider
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.widget.ProgressButton

/**
 * Asks the user to accept updated terms and privacy policy: header, the documents as links,
 * footer, and "agree". Agreeing posts OnTermsAcceptedEvent (the presenter sends the acceptance);
 * the dialog stays, loading, until onTermsAccepted is called.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        presenter = ConfirmTermsAndPrivacyPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_confirm_terms_privacy, null, false)
        unbinder = ButterKnife.bind(this, view)
        val args = arguments ?: Bundle()
        tvHeader.text = args.getString(ARG_HEADER) ?: ""
        tvFooter.text = args.getString(ARG_FOOTER) ?: ""
        @Suppress("UNCHECKED_CAST")
        val links = args.getSerializable(ARG_LINKS) as? ArrayList<LinkModel> ?: arrayListOf()
        for (link in links) {
            val text = TextView(requireContext())
            text.text = link.text
            text.setPadding(0, 8, 0, 8)
            text.setTextColor(android.support.v4.content.ContextCompat.getColor(requireContext(), R.color.blue))
            text.setOnClickListener { link.url?.let { url -> Navigator.navigateToWebView(activity, link.text, url) } }
            secLinks.addView(text)
        }
        return AlertDialog.Builder(requireContext())
                .setTitle(R.string.terms_updated_title)
                .setView(view)
                .create()
    }

    fun onBtnYesClick() {
        setLoading(true)
        BusProvider.getEventBus().post(OnTermsAcceptedEvent())
    }

    fun setLoading(loading: Boolean) {
        acceptBtn.setLoading(loading)
    }

    /** The acceptance was stored: closes, and opens the home screen when asked to. */
    fun onTermsAccepted() {
        setLoading(false)
        val gotoHome = arguments?.getBoolean(ARG_GOTO_HOME, true) ?: true
        dismissAllowingStateLoss()
        if (gotoHome) {
            Navigator.navigateToHome(activity, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
        presenter?.onDestroy()
        presenter = null
    }

    override fun showLoginDialog(username: String) {
        ConfirmTermsAndPrivacyContract.View.DefaultImpls.showLoginDialog(this, username)
    }

    override fun dismissProgress() {
        setLoading(false)
    }

    companion object {
        private const val ARG_HEADER = "header"
        private const val ARG_FOOTER = "footer"
        private const val ARG_LINKS = "links"
        private const val ARG_GOTO_HOME = "gotoHome"
        const val ARG_AFTER_SESSION_EXPIRED = "afterSessionExpired"

        fun newInstance(header: String?, footer: String?, links: List<LinkModel>?, gotoHome: Boolean,
                        afterSessionExpired: Boolean): ConfirmTermsAndPrivacyDialogFragment {
            val fragment = ConfirmTermsAndPrivacyDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_HEADER, header)
                putString(ARG_FOOTER, footer)
                putSerializable(ARG_LINKS, ArrayList(links ?: emptyList()))
                putBoolean(ARG_GOTO_HOME, gotoHome)
                putBoolean(ARG_AFTER_SESSION_EXPIRED, afterSessionExpired)
            }
            return fragment
        }
    }
}
