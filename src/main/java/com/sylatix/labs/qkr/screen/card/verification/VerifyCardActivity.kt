/*
 * Runs the card-verification screen. It binds views with ButterKnife, builds a VerifyCardPresenter
 * in onCreate and forwards each lifecycle callback to it. It also implements the View contract,
 * through which messages, dialogs and the selected card are shown. Clicks and refresh results go
 * to the UserActionsListener, which must be set through setUserActionsListener first, because
 * those calls use !!. Results from card screens arrive in onActivityResult, and verification ends
 * by opening the bank-statement step and finishing this activity.
 */
package com.sylatix.labs.qkr.screen.card.verification

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.QkrCommon
import com.sylatix.labs.qkr.common.model.CardModel
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.card.web.AddOrEditCardsWebContract
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

class VerifyCardActivity : BasePresenterActivity(), VerifyCardContract.View {

    @BindView(R.id.tvCardName)
    lateinit var tvCardName: TextView
    @BindView(R.id.description)
    lateinit var description: TextView
    @BindView(R.id.footer_card_selection)
    lateinit var footerCardSelection: LinearLayout
    @BindView(R.id.rootView)
    lateinit var rootView: View
    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private var unbinder: Unbinder? = null
    private var presenter: VerifyCardPresenter? = null
    private var actionsListener: VerifyCardContract.UserActionsListener? = null

    /**
     * Reads the card id that getCallingIntent put in the launch intent; it is null when the extra
     * was not supplied.
     */
    override fun getSelectedCardId(): String? = intent.getStringExtra(Constants.ARG_SELECTED_CARD)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_card)
        unbinder = ButterKnife.bind(this)
        toolbarTitle.setText(R.string.card_verification)
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.setDisplayShowTitleEnabled(false)
        }

        // The presenter exists only from this point on, and onResume, onPause and onDestroy
        // dereference it with !!, so they depend on onCreate having run first.
        presenter = VerifyCardPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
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
        // Views are unbound before presenter.onDestroy runs, so that call must not touch the bound
        // views.
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Check which request we're responding to
        if (requestCode == 3300 || requestCode == 3400) {
            // REFRESH_PAGE just asks the listener to reload cards. FORCE_REFRESH_PAGE is handled
            // only when the returned data carries the status extra; otherwise the result is
            // ignored.
            if (resultCode == Constants.REFRESH_PAGE) {
                actionsListener!!.refreshCards()
            } else if (resultCode == Constants.FORCE_REFRESH_PAGE && data != null && data.extras != null && data.extras!!.containsKey(Constants.INTENT_EXTRA_STATUS_MPGS)) {
                // The flag defaults to false when it is missing, so an ERROR status without it
                // only shows the toast.
                val hasError = data.extras!!.getBoolean(Constants.INTENT_EXTRA_MPGS_ERROR_SESSION, false)
                val status = data.extras!!.getSerializable(Constants.INTENT_EXTRA_STATUS_MPGS) as AddOrEditCardsWebContract.Status
                when (status) {
                    // An OK status reloads cards through the presenter directly, not through the
                    // listener.
                    AddOrEditCardsWebContract.Status.OK -> presenter?.getCardsFromServer()
                    AddOrEditCardsWebContract.Status.CANCELLED -> Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show()
                    AddOrEditCardsWebContract.Status.ERROR -> {
                        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                        if (hasError) {
                            presenter?.expireSession()
                        }
                    }
                }
            }
        }
    }

    override fun setUserActionsListener(actionsListener: VerifyCardContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setWelcomeMessage() {
        // The app name from QkrCommon fills the placeholder in the description string.
        description.text = getString(R.string.verify_card_description, QkrCommon.getAppName())
    }

    override fun showCardSelectionDialog(selectedCardId: String?, cards: List<CardModel>, masterPassUser: Boolean) {
        DialogUtils.showCardSelectionDialog(this, R.string.title_verify_card, cards, masterPassUser, selectedCardId)
    }

    override fun showAddCardDialog() {
        val message = getString(R.string.dialog_add_card_msg)
        // Only the positive button opens the add-card screen; any other button simply closes the
        // dialog.
        DialogUtils.showAddCardDialog(this, message, DialogInterface.OnClickListener { dialog, which -> if (which == DialogInterface.BUTTON_POSITIVE) Navigator.navigateToAddCard(this@VerifyCardActivity) })
    }

    override fun showCardSelectionView() {
        footerCardSelection.visibility = View.VISIBLE
    }

    override fun hideCardSelectionView() {
        footerCardSelection.visibility = View.GONE
    }

    override fun setSelectedCard(cardAlias: String, maskedPan: String) {
        // For example, alias "Work" with maskedPan "1234" gives "Work (* 1234)". The span then
        // covers characters 0 to 4, so only the alias is bold.
        val value = String.format("%s (* %s)", cardAlias, maskedPan)
        val spannable = SpannableString(value)
        // Bold partially
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, cardAlias.length, 0)
        tvCardName.text = spannable
    }

    override fun showCvvDialog() {
        DialogUtils.showCvvDialog(this)
    }

    override fun showErrorSnackBar(errorText: String) {
        SnackbarUtils.showErrorSnackbar(rootView, errorText)
    }

    override fun navigateToVerifyBankStatement(cardVerificationModel: CardVerificationModel) {
        Navigator.navigateToVerifyBankStatement(this, cardVerificationModel)
        // Finishing here removes this screen from the back stack, so pressing back from the
        // bank-statement step does not return to it.
        finish()
    }

    @OnClick(R.id.tvCardName)
    fun onCardClick() {
        actionsListener!!.onCardSelectionClicked()
    }

    /**
     * The add and verify buttons share this handler, so the listener alone decides what each tap
     * does.
     */
    @OnClick(R.id.btn_add_card, R.id.btn_verify_card)
    fun onVerifyCardClick() {
        actionsListener!!.onVerifyCardClicked()
    }

    companion object {
        val VC_REQUEST_CODE = 3927
        /**
         * Builds the intent that opens this screen; selectedCardId may be null and is read back by
         * getSelectedCardId.
         */
        fun getCallingIntent(activity: Activity, selectedCardId: String?): Intent {
            val intent = Intent(activity, VerifyCardActivity::class.java)
            intent.putExtra(Constants.ARG_SELECTED_CARD, selectedCardId)
            return intent
        }
    }
}
