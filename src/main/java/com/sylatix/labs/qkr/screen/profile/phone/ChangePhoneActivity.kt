/*
 * Android screen where the user types a new phone number and then confirms it. It acts as the
 * passive view for ChangePhonePresenter, which it creates in onCreate and to which it forwards
 * every lifecycle callback. actionsListener is assigned through setUserActionsListener and must be
 * set before any input or menu event arrives, because every handler dereferences it with !!. Each
 * text change and each focus loss in either field is sent to checkPhoneNumber with spaces removed,
 * and the Save item calls changePhoneNumber. The presenter drives the screen back through the
 * contract, and a confirmed verification dialog leads to the SMS validation screen, whose
 * RESULT_OK is reported through onPhoneNumberVerified.
 */
package com.sylatix.labs.qkr.screen.profile.phone

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnFocusChange
import butterknife.OnTextChanged
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.location.DeviceLocation
import com.sylatix.labs.qkr.common.model.LocationModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.model.mapper.LocationModelUIMapper
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.ui.utils.UIUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

import java.util.regex.Pattern

/**
 * View for changing the phone number
 *
 */
class ChangePhoneActivity : BasePresenterActivity(), ChangePhoneContract.View {

    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.input_phoneNumber)
    lateinit var inputPhone: EditText

    @BindView(R.id.input_conf_phone)
    lateinit var inputConfPhone: EditText

    @BindView(R.id.input_layout_phone)
    lateinit var inputLayoutPhone: TextInputLayout

    @BindView(R.id.input_layout_conf_phone)
    lateinit var inputLayoutConfPhone: TextInputLayout

    @BindView(R.id.snackbar_holder)
    lateinit var snackbarHolder: View

    /**
     * Holds the ButterKnife bindings made in onCreate so that onDestroy can release them.
     */
    private var unbinder: Unbinder? = null

    /**
     * actionsListener receives the user's actions on this view
     */
    private var actionsListener: ChangePhoneContract.UserActionsListener? = null

    /**
     * Created in onCreate; the other lifecycle methods use !! and so rely on onCreate having run
     * first.
     */
    private var presenter: ChangePhonePresenter? = null

    companion object {
        /**
         * Used to remove every space before a number is validated, e.g. "+12 345 67" becomes
         * "+1234567".
         */
        private val SPACE_PATTERN = Pattern.compile(" ")
        /**
         * Request code for the SMS validation screen, matched again in onActivityResult.
         */
        private const val SMS_CODE_VALIDATION_RC = 976
    }

    /**
     * The getter returns the raw text with any spaces. The setter appends rather than replaces, so
     * a value lands after existing text such as the "+code" prefix.
     */
    override var phoneNumber: String
        get() = inputPhone.text.toString()
        set(phoneNumber) {
            inputPhone.append(phoneNumber)
        }

    override val confPhoneNumber: String
        get() = inputConfPhone.text.toString()

    /**
     * Maps DeviceLocation.lastLocation to the UI model on every read, so it reflects the latest
     * fix.
     */
    override val lastLocation: LocationModel?
        get() = LocationModelUIMapper.INSTANCE.transform(DeviceLocation.lastLocation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone_number)
        unbinder = ButterKnife.bind(this)

        // Built only after bind, so any view method the presenter calls from its onCreate finds
        // the lateinit views already set.
        presenter = ChangePhonePresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
    }

    override fun setupToolbar() {
        toolbarTitle.setText(R.string.edit_mobile_number)
        setSupportActionBar(toolbar)

        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        ab?.setDisplayShowHomeEnabled(true)
        ab?.setDisplayShowTitleEnabled(false)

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
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    /* MENU */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                // The keyboard is hidden before validation so that any error snackbar is not
                // covered.
                UIUtils.hideKeyboard(this, snackbarHolder)
                actionsListener!!.changePhoneNumber()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun setUserActionsListener(userActionsListener: ChangePhoneContract.UserActionsListener) {
        actionsListener = userActionsListener
    }

    override fun setPhoneCountryCode(phoneCountryCode: String) {
        // Writes "+" before the code, e.g. "44" gives "+44", then moves the cursor to the end so
        // typing continues after the prefix.
        inputPhone.setText(String.format("+%s", phoneCountryCode))
        inputPhone.setSelection(inputPhone.length())
    }

    override fun setConfPhoneCountryCode(phoneCountryCode: String) {
        inputConfPhone.setText(String.format("+%s", phoneCountryCode))
        inputConfPhone.setSelection(inputConfPhone.length())
    }

    override fun setPhoneNumberFilter(maxLength: Int) {
        // Both fields share one filter array, so they get the same maximum length. The fields are
        // cleared first, which also removes a country-code prefix set earlier, so the prefix has
        // to be set after this call.
        val FilterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        inputPhone.text.clear()
        inputPhone.filters = FilterArray
        inputConfPhone.text.clear()
        inputConfPhone.filters = FilterArray
    }

    override fun showConfPhoneNumber() {
        inputLayoutConfPhone.visibility = View.VISIBLE
    }

    /**
     * A missing phone number or confirmation shows the mandatory message on its own field. A
     * mismatch is shown on the confirmation field. Any other type falls back to a generic error
     * snackbar.
     */
    override fun showValidationError(inputType: Constants.REG_INPUT_TYPE) {
        when (inputType) {
            Constants.REG_INPUT_TYPE.PHONE -> inputLayoutPhone.error = getString(R.string.validation_mandatory)
            Constants.REG_INPUT_TYPE.CONF_PHONE -> inputLayoutConfPhone.error = getString(R.string.validation_mandatory)
            Constants.REG_INPUT_TYPE.PHONE_MISMATCH -> inputLayoutConfPhone.error = getString(R.string.validation_phone_mismatch)
            else -> SnackbarUtils.showErrorSnackbar(snackbarHolder, R.string.error_generic)
        }
    }

    /**
     * Any type other than PHONE or CONF_PHONE clears the errors on both fields.
     */
    override fun resetErrors(inputType: Constants.REG_INPUT_TYPE) {
        when (inputType) {
            Constants.REG_INPUT_TYPE.PHONE -> inputLayoutPhone.error = null
            Constants.REG_INPUT_TYPE.CONF_PHONE -> inputLayoutConfPhone.error = null
            else -> {
                inputLayoutPhone.error = null
                inputLayoutConfPhone.error = null
            }
        }
    }

    /**
     * Takes the minimum length already formatted as text; showPhoneNumberLengthError shows the
     * same message from an Int.
     */
    override fun showPhoneLengthError(minLength: String) {
        inputLayoutPhone.error = getString(R.string.validation_phone_min_length, minLength)
    }

    override fun showSnackBar(msg: String) {
        SnackbarUtils.showSnackBar(snackbarHolder, msg, Snackbar.LENGTH_SHORT)
    }

    override fun showSnackBar(messageRes: Int) {
        SnackbarUtils.showSnackBar(snackbarHolder, messageRes, Snackbar.LENGTH_SHORT)
    }

    override fun clearFields() {
        inputPhone.setText("")
    }

    override fun showErrorSnackBar(msg: String) {
        SnackbarUtils.showErrorSnackbar(snackbarHolder, msg)
    }

    @OnTextChanged(R.id.input_phoneNumber)
    fun afterPhoneNumberChanged(s: Editable) {
        // Across these four handlers, the first flag marks the confirmation field and the second
        // marks a check triggered by focus loss.
        actionsListener!!.checkPhoneNumber(false, false, SPACE_PATTERN.matcher(s.toString()).replaceAll(""))
    }

    @OnTextChanged(R.id.input_conf_phone)
    fun afterConfPhoneNumberChanged(s: Editable) {
        // Clears the confirmation error before the check runs again, so a stale mismatch message
        // disappears while the user edits.
        resetErrors(Constants.REG_INPUT_TYPE.CONF_PHONE) // clear phone mismatch error
        actionsListener!!.checkPhoneNumber(true, false, SPACE_PATTERN.matcher(s.toString()).replaceAll(""))
    }

    @OnFocusChange(R.id.input_phoneNumber)
    fun afterPhoneNumberChanged(view: TextInputEditText, focused: Boolean) {
        // Validation runs only when focus leaves the field, not when it enters it.
        if (!focused) {
            actionsListener!!.checkPhoneNumber(false, true, SPACE_PATTERN.matcher(view.text.toString()).replaceAll(""))
        }
    }

    @OnFocusChange(R.id.input_conf_phone)
    fun afterConfPhoneNumberChanged(view: TextInputEditText, focused: Boolean) {
        if (!focused) {
            actionsListener!!.checkPhoneNumber(true, true, SPACE_PATTERN.matcher(view.text.toString()).replaceAll(""))
        }
    }

    override fun showValidateMobileNumberDialog() {
        DialogUtils.showValidateMobileNumberDialog(this, DialogInterface.OnClickListener { di: DialogInterface, which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Only the positive button requests the code; any other button does nothing.
                actionsListener!!.sendCode()
            }
        })
    }

    override fun showPhoneNumberLengthError(phoneNumberMinLength: Int) {
        inputLayoutPhone.error = getString(R.string.validation_phone_min_length, phoneNumberMinLength.toString())
    }

    override fun navigateToCodeValidation(phoneCountryCode: String, phoneNumber: String) {
        Navigator.navigateToSmsCodeValidation(this, phoneCountryCode, phoneNumber, SMS_CODE_VALIDATION_RC)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and results, such as a cancelled validation, do not notify the
        // listener, so the number stays unverified.
        if (requestCode == SMS_CODE_VALIDATION_RC && resultCode == Activity.RESULT_OK) {
            actionsListener!!.onPhoneNumberVerified()
        }
    }

}
