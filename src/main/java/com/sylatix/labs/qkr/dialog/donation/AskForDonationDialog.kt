/*
 * Pairs the sheet with AskForDonationDialogPresenter. onCreateView inflates the layout, binds the
 * title views, creates the presenter with the shared apiLib and calls its onCreate. The fragment
 * then forwards resume, pause and destroy to the presenter. The donate click goes to the
 * presenter, while "not now" dismisses directly. The presenter answers through the contract
 * methods below: each navigation method starts the new screen and then dismisses the sheet, while
 * error, progress and dialog methods leave the sheet open.
 */
package com.sylatix.labs.qkr.dialog.donation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.flipboard.bottomsheet.commons.BottomSheetFragment
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * Bottom sheet offered after a payment: asks the user to give to a charity. "Donate" opens the one
 * charity directly, or the list when there are several; "not now" closes the sheet.
 */
class AskForDonationDialog : BottomSheetFragment(), AskForDonationDialogContract.View {

    @BindView(R.id.dialogTitle)
    lateinit var title: TextView

    @BindView(R.id.dialogSubTitle)
    lateinit var subTitle: TextView

    private var unbinder: Unbinder? = null
    /**
     * Null before onCreateView and after onDestroyView, so the safe calls in the lifecycle and
     * click methods do nothing then.
     */
    private var presenter: AskForDonationDialogPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_ask_for_donation, container, false)
        unbinder = ButterKnife.bind(this, view)
        presenter = AskForDonationDialogPresenter(QkrApplication.apiLib, this)
        // Runs after ButterKnife.bind, so any view callback it triggers finds title and subTitle
        // already set.
        presenter!!.onCreate()
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is stopped and dropped before the views are unbound, so a late click
        // reaches no presenter.
        presenter?.onDestroy()
        presenter = null
        unbinder?.unbind()
        unbinder = null
    }

    @OnClick(R.id.btn_view_donate)
    fun goToCharityList() {
        presenter?.onDonateClicked()
    }

    @OnClick(R.id.dismiss_text)
    fun dismissModal() {
        dismiss()
    }

    override fun setupTextViews() {
        // Filled by setupTextViews, which the presenter calls; the layout's own text is replaced.
        title.text = getString(R.string.scr_dlg_donation_title)
        subTitle.text = getString(R.string.scr_dlg_donation_subtitle)
    }

    override fun showNoCharitiesDialog() {
        DialogUtils.showErrorDialog(activity, getString(R.string.scr_dlg_donation_no_charities), null)
    }

    override fun navigateToCharityList() {
        // Every navigation method starts the new screen while the fragment is still attached, then
        // removes the sheet.
        Navigator.navigateToDonationsPage(activity)
        dismiss()
    }

    override fun showProgress() {
        DialogUtils.showProgress(activity, R.string.core_loading)
    }

    override fun showFailedToOpenMerchantError(showNoProducts: Boolean?) {
        // A null showNoProducts is treated like false.
        DialogUtils.showOpenMerchantError(activity, showNoProducts == true)
    }

    override fun showAddCardDialog() {
        // Either button closes the dialog, and only the positive one opens the add-card screen.
        DialogUtils.showAddCardDialog(activity, getString(R.string.dialog_add_card_msg), DialogInterface.OnClickListener { d, which ->
            d.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Navigator.navigateToAddCard(activity)
            }
        })
    }

    override fun navigateToVerifyBankStatement(cardVerificationModel: CardVerificationModel) {
        Navigator.navigateToVerifyBankStatement(activity, cardVerificationModel)
        dismiss()
    }

    override fun navigateToVerifyCard(cardId: String?) {
        Navigator.navigateToVerifyCard(activity, cardId)
        dismiss()
    }

    override fun navigateToMerchantSchoolPage() {
        Navigator.navigateToMerchantSchool(activity)
        dismiss()
    }

    override fun navigateToMerchantSeatPage() {
        Navigator.navigateToMerchantSeat(activity)
        dismiss()
    }

    override fun navigateToMerchantSeatMapPage() {
        Navigator.navigateToMerchantSeatMap(activity)
        dismiss()
    }

    override fun navigateToCharityPage() {
        Navigator.navigateToCharityPage(activity)
        dismiss()
    }

    override fun navigateToMerchantLandingPage(featureToShow: String?) {
        Navigator.navigateToMerchantLanding(activity, featureToShow)
        dismiss()
    }

    override fun navigateToOAMenuPage() {
        Navigator.navigateToOAMenu(activity)
        dismiss()
    }

    override fun showLoginDialog(username: String) {
        DialogUtils.showLoginDialog(activity, username, false, false)
    }
}
