/*
 * Builds NationalIdConsentScreenPresenter with itself as the view, forwards lifecycle calls and
 * Yes/No taps to the listener it is given, and offers View methods to fill the toolbar, logo and
 * text blocks, show or hide the ID fields, read and flag the typed values, and end with a result.
 * The consent request arrives as an extra set by getCallingIntent. The result code goes back to
 * whoever started the screen, e.g. MerchantHeadedWithMarcommsActivity, which recognises it by
 * NATID_REQUEST_CODE.
 */
package com.sylatix.labs.qkr.screen.merchant.consent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.Html
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.NationalIdConsentInfoModel
import com.sylatix.labs.qkr.common.utils.MyImageLoader

/**
 * Asks the user to consent to the merchant receiving their national ID; when the merchant needs
 * the number, it is typed twice. The answer is returned as YES_CODE or NO_CODE.
 */
class NationalIdConsentScreenActivity : BasePresenterActivity(), NationalIdConsentScreenContract.View {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.toolbarTitle)
    lateinit var toolbarTitle: TextView

    @BindView(R.id.toolbarSubtitle)
    lateinit var toolbarSubtitle: TextView

    @BindView(R.id.secDescription)
    lateinit var secDescription: LinearLayout

    @BindView(R.id.secNationalId)
    lateinit var secNationalId: LinearLayout

    @BindView(R.id.tvHeader)
    lateinit var tvHeader: TextView

    @BindView(R.id.tvOptOut)
    lateinit var tvOptOut: TextView

    @BindView(R.id.btnYes)
    lateinit var btnYes: Button

    @BindView(R.id.input_layout_nationalid)
    lateinit var tilNationalId: TextInputLayout

    @BindView(R.id.input_layout_confirm_nationalid)
    lateinit var tilConfirmNationalId: TextInputLayout

    @BindView(R.id.etNationalId)
    lateinit var etNationalId: EditText

    @BindView(R.id.etNationalIdConfirm)
    lateinit var etNationalIdConfirm: EditText

    @BindView(R.id.ivLogo)
    lateinit var ivLogo: ImageView

    private var unbinder: Unbinder? = null
    private var presenter: NationalIdConsentScreenPresenter? = null
    private var actionsListener: NationalIdConsentScreenContract.UserActionsListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_national_id_consent)
        // Views are bound before the presenter exists, so any View call it makes from its own
        // onCreate finds them set.
        unbinder = ButterKnife.bind(this)
        presenter = NationalIdConsentScreenPresenter(QkrApplication.apiLib, this)
        // Yes and No taps reach the presenter only once setUserActionsListener has been called.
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
        unbinder?.unbind()
        presenter?.onDestroy()
    }

    override fun setUserActionsListener(actionsListener: NationalIdConsentScreenContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun getNationalIdConsentInfoModel(): NationalIdConsentInfoModel? =
            intent.getSerializableExtra(EXTRA_CONSENT_INFO) as? NationalIdConsentInfoModel

    override fun setupToolbar(nationalIdConsentInfoModel: NationalIdConsentInfoModel) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbarTitle.text = nationalIdConsentInfoModel.merchantName
        toolbarSubtitle.text = nationalIdConsentInfoModel.locationName
    }

    override fun setMerchantImage(imageUrl: String?) {
        MyImageLoader.loadImage(this, imageUrl, ContextCompat.getDrawable(this, R.drawable.ic_placeholder_img), ivLogo)
    }

    override fun setupView(nationalIdConsentInfoModel: NationalIdConsentInfoModel) {
        tvHeader.text = nationalIdConsentInfoModel.header
        // A missing label becomes an empty string, so neither hint shows null.
        val label = nationalIdConsentInfoModel.nationalIdLabel ?: ""
        tilNationalId.hint = label
        tilConfirmNationalId.hint = getString(R.string.scr_home2_consent_confirm, label)
        // Old blocks are cleared first, so calling setupView again replaces the description
        // instead of adding a second copy.
        secDescription.removeAllViews()
        for (block in nationalIdConsentInfoModel.blocks ?: emptyList()) {
            // Inflated against secDescription for its layout params but not attached; it is added
            // by hand below.
            val blockView = layoutInflater.inflate(R.layout.text_block_layout, secDescription, false)
            blockView.findViewById<TextView>(R.id.tvBlockHeader).text = block.header
            // Block text is read as HTML; a null text renders as empty.
            blockView.findViewById<TextView>(R.id.tvBlockMsg).text = Html.fromHtml(block.text ?: "")
            secDescription.addView(blockView)
        }
    }

    override fun showNationalIdSection() {
        secNationalId.visibility = android.view.View.VISIBLE
    }

    override fun hideNationalIdSection() {
        secNationalId.visibility = android.view.View.GONE
    }

    /**
     * Leading and trailing spaces are dropped, so " 123 " and "123" match when the two fields are
     * compared.
     */
    override fun getNationalId(): String = etNationalId.text.toString().trim()

    override fun getConfirmNationalId(): String = etNationalIdConfirm.text.toString().trim()

    override fun showNationalIdValidationError(nationalIdLabel: String) {
        // Errors sit on the TextInputLayout, not the EditText; both fields use the same
        // missing-value format, filled with the label.
        tilNationalId.error = getString(R.string.scr_home2_consent_missing, nationalIdLabel)
    }

    override fun hideNationalIdValidationError() {
        tilNationalId.error = null
    }

    override fun showConfirmNationalIdValidationError(nationalIdLabel: String) {
        tilConfirmNationalId.error = getString(R.string.scr_home2_consent_missing, nationalIdLabel)
    }

    override fun hideConfirmNationalIdValidationError() {
        tilConfirmNationalId.error = null
    }

    override fun showNationalIdMismatchError(nationalIdLabel: String) {
        // A mismatch is shown on the confirm field and replaces any missing-value error there.
        tilConfirmNationalId.error = getString(R.string.scr_home2_consent_mismatch, nationalIdLabel)
    }

    override fun closeScreen(result: Int) {
        // The result is set before finish so it reaches the starting activity's onActivityResult.
        setResult(result)
        finish()
    }

    @OnClick(R.id.btnYes)
    fun onButtonYesClick() {
        // A tap before the listener is set does nothing.
        actionsListener?.onYesClick()
    }

    @OnClick(R.id.tvNo)
    fun onButtonNoClick() {
        actionsListener?.onNoClick()
    }

    companion object {
        /**
         * The starting activity uses this request code to recognise this screen's answer in
         * onActivityResult.
         */
        const val NATID_REQUEST_CODE = 4243

        private const val EXTRA_CONSENT_INFO = "nationalIdConsentInfo"

        @JvmStatic
        fun getCallingIntent(activity: Activity?, nationalIdConsentInfoModel: NationalIdConsentInfoModel): Intent {
            val intent = Intent(activity, NationalIdConsentScreenActivity::class.java)
            // Stored under the key that getNationalIdConsentInfoModel reads back with
            // getSerializableExtra.
            intent.putExtra(EXTRA_CONSENT_INFO, nationalIdConsentInfoModel)
            return intent
        }
    }
}
