/*
 * The sign-up form. onCreateView binds the layout to SignUpActivity's view model and keeps it in
 * vm. onActivityCreated wires fields, links and the register button, and observes the chosen
 * country and the validation errors. The register button either registers at once or, for a phone
 * number in a country that validates mobiles, validates and opens the SMS check; SignUpActivity
 * calls register after that check succeeds. showErrors turns the error set into per-field
 * messages.
 */
package com.sylatix.labs.qkr.ui.signup

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.legacy.QkrLegacy
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.ui.databinding.FragmentSignUpBinding
import com.sylatix.labs.qkr.ui.registration.common.BaseRegistrationActivity
import com.sylatix.labs.qkr.viewmodel.signup.SignUpViewModel
import com.sylatix.labs.qkr.widget.ProgressButton

/**
 * The sign-up form: names, e-mail, password, country and phone, terms, offers. Its rules and the
 * registration live in SignUpViewModel, shared with SignUpActivity.
 */
class SignUpFragment : Fragment() {

    private lateinit var vm: SignUpViewModel
    private var viewData: FragmentSignUpBinding? = null

    companion object {
        /** Request code of the SMS check of the phone number; RESULT_OK registers. */
        val SMS_CODE_VALIDATION_RC = 4101

        fun newInstance(): SignUpFragment = SignUpFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sign_up, container, false)
        viewData = DataBindingUtil.bind<FragmentSignUpBinding>(view)
        viewData?.let {
            // The host must be SignUpActivity, or the cast throws; vm is set only here and only
            // when binding succeeds, and onActivityCreated uses it.
            it.viewModel = (activity as SignUpActivity).viewModel
            vm = it.viewModel as SignUpViewModel
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreateView always returns a view, so it is present by now.
        val root = view!!
        (activity as SignUpActivity).setToolbarTitle(getString(R.string.sign_up))
        val email = root.findViewById<TextInputEditText>(R.id.input_signup_email)
        email.addTextChangedListener(BaseRegistrationActivity.EmailTextWatcher(email))
        // The e-mail typed on the launch screen fills in only on first creation and only into an
        // empty field, so restored or typed text is kept.
        if (savedInstanceState == null && email.text.isNullOrEmpty()) {
            activity?.intent?.getStringExtra(Constants.ARG_USERNAME)?.let { email.setText(it) }
        }
        root.findViewById<View>(R.id.signup_country).setOnClickListener { vm.showCountrySelection() }
        root.findViewById<ProgressButton>(R.id.btn_signup_register).setOnClickListener { checkPhoneThenRegister() }
        root.findViewById<View>(R.id.signup_terms_link).setOnClickListener {
            val country = vm.selectedCountry()
            vm.openWebPage(getString(R.string.signup_terms_title), country?.terms)
        }
        root.findViewById<View>(R.id.signup_privacy_link).setOnClickListener {
            val country = vm.selectedCountry()
            vm.openWebPage(getString(R.string.signup_privacy_title), country?.privacy)
        }
        vm.countrySelectedEvent.observe(this, android.arch.lifecycle.Observer { country ->
            if (country != null) {
                root.findViewById<TextView>(R.id.signup_country).text = country.name
                val phone = root.findViewById<TextInputLayout>(R.id.input_layout_signup_phone)
                // A country without a phone code formats the hint with an empty string.
                phone.hint = getString(R.string.signup_phone_hint, country.phoneCountryCode ?: "")
            }
        })
        // A null error set is shown as empty, which clears every field error.
        vm.validationErrors.observe(this, android.arch.lifecycle.Observer { errors -> showErrors(errors ?: emptySet()) })
    }

    /**
     * The callers return early when the view is gone, so view is present here.
     */
    private fun text(id: Int): String = view!!.findViewById<TextView>(id).text.toString()

    /**
     * Arguments are positional and must follow SignUpViewModel.Form's constructor order: first
     * name, last name, e-mail, password, phone, terms, offers.
     */
    private fun form(root: View) = SignUpViewModel.Form(
            text(R.id.input_signup_first_name),
            text(R.id.input_signup_last_name),
            text(R.id.input_signup_email),
            text(R.id.input_signup_password),
            text(R.id.input_signup_phone),
            root.findViewById<CheckBox>(R.id.signup_terms).isChecked,
            root.findViewById<CheckBox>(R.id.signup_offers).isChecked)

    /**
     * With a phone number, in a country that validates mobiles, a valid form opens the SMS check
     * first (its RESULT_OK registers, in SignUpActivity); without one it registers at once.
     */
    private fun checkPhoneThenRegister() {
        val root = view ?: return
        val country = vm.selectedCountry()
        // Only digits are kept: "555 0100" becomes "5550100", and with country code "1" the SMS
        // check gets "+15550100".
        val phone = text(R.id.input_signup_phone).filter { it.isDigit() }
        // No phone, no chosen country, or a country that does not validate mobiles skips the SMS
        // step entirely.
        if (phone.isEmpty() || country == null || !country.isValidateMobileNumber) {
            register()
            return
        }
        val errors = vm.validate(form(root))
        // Publishing the result runs the observer in onActivityCreated, so errors show, or clear
        // when the set is empty.
        vm.validationErrors.value = errors
        if (errors.isEmpty()) {
            val code = country.phoneCountryCode.orEmpty()
            // SMS_CODE_VALIDATION_RC lets the host match the result; with no legacy instance,
            // nothing opens.
            QkrLegacy.legacy?.goToValidatePhoneNumberFlow(activity, code, "+$code$phone", SMS_CODE_VALIDATION_RC, true)
        }
    }

    /** Sends the form; SignUpActivity also calls this after the phone's SMS check. */
    fun register() {
        val root = view ?: return
        vm.register(form(root))
    }

    private fun showErrors(errors: Set<Constants.REG_INPUT_TYPE>) {
        val root = view ?: return
        // Each layout shows the message of the first listed type found in the set. So an empty
        // e-mail outranks a malformed one, and a layout with no match gets null, which clears its
        // error.
        fun error(layout: Int, vararg types: Pair<Constants.REG_INPUT_TYPE, Int>) {
            val match = types.firstOrNull { errors.contains(it.first) }
            root.findViewById<TextInputLayout>(layout).error = match?.let { getString(it.second) }
        }
        error(R.id.input_layout_signup_first_name, Constants.REG_INPUT_TYPE.FIRST_NAME to R.string.validation_mandatory)
        error(R.id.input_layout_signup_last_name, Constants.REG_INPUT_TYPE.LAST_NAME to R.string.validation_mandatory)
        error(R.id.input_layout_signup_email, Constants.REG_INPUT_TYPE.EMAIL to R.string.validation_empty_email,
                Constants.REG_INPUT_TYPE.BAD_EMAIL to R.string.validation_email_invalid)
        error(R.id.input_layout_signup_password, Constants.REG_INPUT_TYPE.PASSWORD to R.string.validation_empty_password,
                Constants.REG_INPUT_TYPE.BAD_PASSWORD to R.string.validation_password)
        error(R.id.input_layout_signup_phone, Constants.REG_INPUT_TYPE.PHONE_LENGTH to R.string.signup_phone_short)
        // The terms box shows its error through the check box itself, as it has no input layout.
        root.findViewById<CheckBox>(R.id.signup_terms).error =
                if (errors.contains(Constants.REG_INPUT_TYPE.TERMS)) getString(R.string.signup_terms_required) else null
    }

    fun showLoading(loading: Boolean) {
        // This is ignored while the fragment has no view.
        view?.findViewById<ProgressButton>(R.id.btn_signup_register)?.setLoading(loading)
    }
}
