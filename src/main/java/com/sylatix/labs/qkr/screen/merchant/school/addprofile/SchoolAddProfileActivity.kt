/*
 * Android screen for adding or editing a school beneficiary profile, with first, middle and last
 * name fields, a gender spinner, a photo and a list of custom fields built at runtime. The
 * activity is a passive view: onCreate creates a SchoolAddProfilePresenter with this activity, and
 * user events are forwarded to actionsListener, which is set only through setUserActionsListener.
 * Edit mode depends on whether the launching intent carries a BeneficiaryModel extra, which
 * profile reads on each access. Custom field views go into customFields one per definition.
 * getCustomFields and validateCustomFields read fieldDefinitionModels by child position, so child
 * order must match definition order. The screen closes with one of three result codes so the
 * caller can tell add, update and delete apart.
 */
package com.sylatix.labs.qkr.screen.merchant.school.addprofile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.OnFocusChange
import butterknife.OnItemSelected
import butterknife.OnTextChanged
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.common.model.CustomFieldModel
import com.sylatix.labs.qkr.common.model.FieldDefinitionModel
import com.sylatix.labs.qkr.common.model.FieldDefinitionType
import com.sylatix.labs.qkr.common.model.GenderModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.screen.photo.TakeOrChoosePhotoActivity
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.ui.utils.UIUtils
import com.sylatix.labs.qkr.util.BitMapUtils
import com.sylatix.labs.qkr.util.DialogUtils

/**
 * Implements the contract's View side; photo capture and picking come from
 * TakeOrChoosePhotoActivity, which hands finished images back through setPhoto(Bitmap?).
 */
class SchoolAddProfileActivity : TakeOrChoosePhotoActivity(), SchoolAddProfileContract.View {

    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.input)
    lateinit var inputSection: View
    @BindView(R.id.btnAddPhoto)
    lateinit var btnAddPhoto: ImageButton
    @BindView(R.id.imgProfile)
    lateinit var userPhoto: ImageView
    @BindView(R.id.input_layout_first_name)
    lateinit var inputLayoutFirstName: TextInputLayout
    @BindView(R.id.input_layout_middle_name)
    lateinit var inputLayoutMiddleName: TextInputLayout
    @BindView(R.id.input_layout_last_name)
    lateinit var inputLayoutLastName: TextInputLayout
    @BindView(R.id.spnGenderLayout)
    lateinit var spnGenderLayout: View
    @BindView(R.id.spnGender)
    lateinit var spnGender: Spinner

    /**
     * A Spinner reports a selection when it is first laid out, not only when the user picks one.
     * The first gender callback is swallowed so that only a real user change enables the add
     * button.
     */
    private var initialGenderSelection = true

    @BindView(R.id.etFirstName)
    lateinit var etFirstName: EditText
    @BindView(R.id.etMiddleName)
    lateinit var etMiddleName: EditText
    @BindView(R.id.etLastName)
    lateinit var etLastName: EditText
    @BindView(R.id.btnAddStudent)
    lateinit var btnAddProfile: Button
    @BindView(R.id.student_custom_fields)
    lateinit var customFields: LinearLayout
    @BindView(R.id.student_profile_dialog_legal_warning)
    lateinit var legalWarning: TextView

    /**
     * Every use below dereferences this with !!, so any user action that arrives before
     * setUserActionsListener has run throws.
     */
    private var actionsListener: SchoolAddProfileContract.UserActionsListener? = null

    private var unbinder: Unbinder? = null
    private var presenter: SchoolAddProfilePresenter? = null

    /**
     * The trim predicate drops leading and trailing characters up to and including space, control
     * characters too, so "  Ann\t" reads as "Ann".
     */
    override var firstName: String
        get() = etFirstName.text.toString().trim { it <= ' ' }
        set(firstName) = etFirstName.setText(firstName)

    override var lastName: String
        get() = etLastName.text.toString().trim { it <= ' ' }
        set(lastName) = etLastName.setText(lastName)

    override val middleName: String
        get() = etMiddleName.text.toString().trim { it <= ' ' }

    /**
     * Uses toString of the selected adapter item, so the value is whatever text the spinner shows.
     * A spinner with no selection would throw here.
     */
    override val gender: String
        get() = spnGender.selectedItem.toString()

    /**
     * Null means add mode. The two getCallingIntent overloads decide which mode the screen opens
     * in.
     */
    override val profile: BeneficiaryModel?
        get() = intent.getSerializableExtra(Constants.INTENT_EXTRA_BENEFICIARY) as BeneficiaryModel?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout inflation and ButterKnife binding happen before the presenter exists, so any view
        // method called during presenter.onCreate finds the lateinit fields already bound.
        setContentView(R.layout.activity_school_add_profile)
        unbinder = ButterKnife.bind(this)
        presenter = SchoolAddProfilePresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()

        // openContextMenu in onAddPhotoClick only shows a menu for views registered here, so both
        // the placeholder button and the photo are registered.
        registerForContextMenu(userPhoto)
        registerForContextMenu(btnAddPhoto)
    }

    override fun setupToolbar(isUpdate: Boolean) {
        // Edit mode gets the edit title. The action bar's own title is then hidden so that only
        // this custom toolbar TextView shows a title.
        toolbarTitle.setText(if (isUpdate) R.string.edit_profile else R.string.add_profile)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.student_profile, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val deleteAction = menu.findItem(R.id.action_delete)
        // The delete item is only ever made visible here and never hidden, so deleting is offered
        // only when a profile was passed in, which means edit mode.
        if (deleteAction != null && profile != null) {
            deleteAction.isVisible = true
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            R.id.action_delete -> {
                actionsListener!!.onDeleteProfileClick()
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases ButterKnife bindings before the presenter is told to tear down.
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun setUserActionsListener(actionsListener: SchoolAddProfileContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    /**
     * A null string leaves the current photo state unchanged. A non-null one is decoded from
     * base64 and replaces the add button with the image.
     */
    override fun setPhoto(text: String?) {
        if (text != null) {
            btnAddPhoto.visibility = View.GONE
            userPhoto.visibility = View.VISIBLE
            userPhoto.setImageBitmap(BitMapUtils.base64toBitmap(text))
        }
    }

    override fun resetPhoto() {
        btnAddPhoto.visibility = View.VISIBLE
        userPhoto.visibility = View.GONE
    }

    override fun showInvalidBeneficiaryDialog() {
        val title = getString(R.string.subsidy_dialog_title)
        val text = getString(R.string.subsidy_dialog_content)
        // The only button action dismisses the dialog. The screen stays open.
        DialogUtils.showInvalidBeneficiaryAlert(this, title, text, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    /**
     * Prefills the form for editing and relabels the submit button. The legal warning is shown
     * only for new profiles.
     */
    override fun setupView(studentToUpdate: BeneficiaryModel) {
        btnAddProfile.setText(R.string.update_profile)
        etFirstName.setText(studentToUpdate.firstName)
        etMiddleName.setText(studentToUpdate.middleName)
        etLastName.setText(studentToUpdate.lastName)
        legalWarning.visibility = View.GONE

        // Assumes the gender spinner lists male at position 0 and female at 1. Any other gender
        // value keeps the spinner's current selection.
        when (studentToUpdate.gender) {
            GenderModel.M -> spnGender.setSelection(0)
            GenderModel.F -> spnGender.setSelection(1)
        }
    }

    @OnClick(R.id.btnAddPhoto, R.id.imgProfile)
    fun onAddPhotoClick(v: View) {
        // Each view opens its own registered context menu, so the same menu appears whether or not
        // a photo is already shown.
        if (v.id == R.id.btnAddPhoto) {
            openContextMenu(btnAddPhoto)
        } else if (v.id == R.id.imgProfile) {
            openContextMenu(userPhoto)
        }
    }

    @OnClick(R.id.btnAddStudent)
    fun onAddOrEditProfileClick() {
        actionsListener!!.addOrEditProfile()
    }

    @OnEditorAction(R.id.etFirstName, R.id.etMiddleName, R.id.etLastName)
    fun onEditorAction(editText: EditText, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            UIUtils.hideKeyboard(this, editText)
            editText.clearFocus()
            // On NEXT, focus jumps to the first custom field, if there is one. A spinner is
            // preferred over a text input, and performClick on a spinner opens its dropdown right
            // away.
            if (customFields.childCount > 0) {
                var editable: View? = null
                if (customFields.getChildAt(0).findViewById<View>(R.id.input_spinner) != null) {
                    editable = customFields.getChildAt(0).findViewById(R.id.input_spinner)
                } else if (customFields.getChildAt(0).findViewById<View>(R.id.input_custom) != null) {
                    editable = customFields.getChildAt(0).findViewById(R.id.input_custom)
                }
                if (editable != null) {
                    editable.requestFocus()
                    editable.performClick()
                }
            }
            return true
        }
        return true
    }

    @OnTextChanged(R.id.etMiddleName)
    fun onTextChanged() {
        if (!btnAddProfile.isEnabled) {
            btnAddProfile.isEnabled = true
        }
    }

    @OnTextChanged(R.id.etFirstName)
    fun onFirstNameChanged() {
        resetFirstNameValidationError()
    }

    @OnFocusChange(R.id.etFirstName)
    fun onFirstNameChanged(v: TextInputEditText, focused: Boolean) {
        if (!focused) {
            actionsListener!!.validateField(Constants.REG_INPUT_TYPE.FIRST_NAME,
                    v.text.toString().trim { it <= ' ' })
        }
    }

    @OnTextChanged(R.id.etLastName)
    fun onLastNameChanged() {
        resetLastNameValidationError()
    }

    @OnFocusChange(R.id.etLastName)
    fun onLastNameChanged(v: TextInputEditText, focused: Boolean) {
        if (!focused) {
            actionsListener!!.validateField(Constants.REG_INPUT_TYPE.LAST_NAME,
                    v.text.toString().trim { it <= ' ' })
        }
    }

    @OnItemSelected(R.id.spnGender)
    fun onGenderSelected() {
        if (initialGenderSelection) {
            initialGenderSelection = false
            return
        }

        if (!btnAddProfile.isEnabled) {
            btnAddProfile.isEnabled = true
        }
    }

    /**
     * A photo from the camera or gallery goes to the presenter as a base64 string. A null bitmap
     * is ignored.
     */
    override fun setPhoto(cameraImage: Bitmap?) {
        if (cameraImage != null) {
            actionsListener!!.setPhoto(BitMapUtils.convertBitMapToBase64String(cameraImage))
        }
    }

    override fun deletePhoto() {
        // Removing the photo is also routed through the presenter, with a null value.
        actionsListener!!.setPhoto(null)
    }

    /**
     * Rebuilds the custom field area from scratch on each call. DROPDOWN definitions get a spinner
     * row and INTEGER, DECIMAL and STRING definitions get a text row. A definition of any other
     * type adds no view, which shifts the child positions of every later definition.
     */
    override fun setupCustomFields(tempBeneficiary: BeneficiaryModel?, fieldDefinitionModels: List<FieldDefinitionModel>) {
        customFields.removeAllViews()
        val inflater = layoutInflater
        val numberOfCustomFields = fieldDefinitionModels.size
        for (i in 0 until numberOfCustomFields) {
            val customFieldDefinition = fieldDefinitionModels[i]

            if (customFieldDefinition.fieldType == FieldDefinitionType.DROPDOWN) {
                val v = inflater.inflate(R.layout.student_profile_custom_field_spinner_layout, customFields, false)
                // The row is tagged with its definition index as a string, for example "2" for the
                // third definition.
                v.tag = i.toString()
                val spinner = v.findViewById<Spinner>(R.id.input_spinner)
                val title = v.findViewById<TextView>(R.id.input_spinner_label)
                title.text = customFieldDefinition.label

                spinner.adapter = CustomInputAdapter(this, customFieldDefinition)
                spinner.prompt = customFieldDefinition.label

                // A stored value fills the field only when the beneficiary has a value for this
                // field name and the field is not marked isUpdateRequired.
                val customField = if (tempBeneficiary != null && customFieldDefinition.fieldName != null) tempBeneficiary.getCustomFieldByName(customFieldDefinition.fieldName!!) else null
                if (customField != null && customField.fieldValue != null && !customField.isUpdateRequired) {
                    val options = customFieldDefinition.options
                    val indexesToSelect = ArrayList<Int>()
                    for (j in options!!.indices) {
                        // Option names are compared without case. setSelection runs for every
                        // match, so the last match wins: with options "Yes" and "YES" and a stored
                        // value "yes", index 1 ends up selected.
                        if (options[j].name!!.equals(customField.fieldValue!!, ignoreCase = true)) {
                            indexesToSelect.add(j)
                        }
                    }
                    for (index in indexesToSelect) {
                        spinner.setSelection(index)
                    }
                }

                // Each spinner has its own bypass flag, so the automatic first selection callback
                // does not enable the add button. Only later changes do.
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    var bypass = true
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        if (bypass) {
                            bypass = false
                            return
                        }
                        if (!btnAddProfile.isEnabled) {
                            btnAddProfile.isEnabled = true
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                        //do nothing
                    }
                }
                customFields.addView(v)
            }

            if (customFieldDefinition.fieldType == FieldDefinitionType.INTEGER || customFieldDefinition.fieldType == FieldDefinitionType.DECIMAL || customFieldDefinition.fieldType == FieldDefinitionType.STRING) {
                val v = inflater.inflate(R.layout.student_profile_custom_field_layout, customFields, false)
                val inputText = v.findViewById<EditText>(R.id.input_custom)
                val layout = v.findViewById<TextInputLayout>(R.id.input_custom_label)
                layout.hint = customFieldDefinition.label
                // Prefilling follows the same rule as the dropdown branch.
                val customField = if (tempBeneficiary != null) tempBeneficiary.getCustomFieldByName(customFieldDefinition.fieldName!!) else null
                if (customField != null && customField.fieldValue != null && !customField.isUpdateRequired) {
                    inputText.setText(customField.fieldValue)
                }

                inputText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                        //no op
                    }

                    // Any keystroke in a custom text field enables the submit button.
                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                        if (!btnAddProfile.isEnabled) {
                            btnAddProfile.isEnabled = true
                        }
                    }

                    override fun afterTextChanged(editable: Editable) {
                        // Each text change clears this field's error and asks the presenter to
                        // validate the custom fields again.
                        layout.error = null
                        actionsListener!!.validateCustomField()
                    }
                })

                if (customFieldDefinition.fieldType == FieldDefinitionType.DECIMAL || customFieldDefinition.fieldType == FieldDefinitionType.INTEGER) {
                    // INTEGER and DECIMAL both get the numeric keyboard class. STRING keeps the
                    // layout's input type.
                    inputText.inputType = InputType.TYPE_CLASS_NUMBER
                }
                customFields.addView(v)
            }
        }
    }

    /**
     * Collects one CustomFieldModel for each visible custom field, in child order. The definition
     * at the same index turns the raw value into a model through initCustomField.
     */
    override fun getCustomFields(fieldDefinitionModels: List<FieldDefinitionModel>): List<CustomFieldModel> {
        // get custom field values
        val numberOfCustomFieldDefinitions = customFields.childCount
        val customFieldModels = ArrayList<CustomFieldModel>(numberOfCustomFieldDefinitions)
        for (i in 0 until numberOfCustomFieldDefinitions) {
            val child = customFields.getChildAt(i) as ViewGroup
            if (child.findViewById<View>(R.id.input_spinner) != null) {
                val spinner = child.findViewById<Spinner>(R.id.input_spinner)
                // Hidden spinners contribute nothing.
                if (spinner.visibility == View.VISIBLE) {
                    val customField = fieldDefinitionModels[i]
                    val options = customField.options
                    // The selected position indexes straight into options, so the spinner adapter
                    // must list the options in the same order. A null options list, a null option
                    // name or a null initCustomField result skips the field.
                    val selectedOption = if (options != null) options[spinner.selectedItemPosition] else null
                    if (selectedOption != null && selectedOption.name != null) {
                        val customFieldModel = customField.initCustomField(selectedOption.name!!)
                        if (customFieldModel != null) {
                            customFieldModels.add(customFieldModel)
                        }
                    }
                }
            } else {
                val inputText = child.findViewById<EditText>(R.id.input_custom)
                // Hidden text rows are skipped. For visible ones the trimmed text is passed to
                // initCustomField, whose result must be non-null here or the !! throws.
                if (inputText.visibility == View.VISIBLE) {
                    val customField = fieldDefinitionModels[i]
                    customFieldModels.add(customField.initCustomField(inputText.text.toString().trim { it <= ' ' })!!)
                }
            }
        }
        return customFieldModels
    }

    /**
     * Stops at the first failing field, reports it to the presenter and returns false. It returns
     * true only when every child passes.
     */
    override fun validateCustomFields(fieldDefinitionModels: List<FieldDefinitionModel>): Boolean {

        // validate custom fields
        val numberOfCustomFieldDefinitions = customFields.childCount
        for (i in 0 until numberOfCustomFieldDefinitions) {
            val child = customFields.getChildAt(i) as ViewGroup
            if (child.findViewById<View>(R.id.input_spinner) != null) {
                val spinner = child.findViewById<Spinner>(R.id.input_spinner)
                // A spinner row fails only when it is hidden and mandatory, and it is reported by
                // field name. A visible spinner always passes.
                if (spinner.visibility != View.VISIBLE) {
                    // the spinner is not visible
                    val customField = fieldDefinitionModels[i]
                    if (customField.isMandatory) {
                        // but is mandatory?
                        val fieldName = customField.fieldName
                        if (fieldName != null) {
                            actionsListener!!.onCustomFieldValidationError(fieldName)
                        }
                        return false
                    }
                }
            } else {
                val inputText = child.findViewById<EditText>(R.id.input_custom)
                val customField = fieldDefinitionModels[i]
                // A text row fails when it is mandatory and empty, whether or not it is visible,
                // and it is reported by child index. For example, with an optional dropdown
                // followed by a mandatory empty text field, onCustomFieldValidationError(1) is
                // called.
                if (customField.isMandatory) {
                    if (StringUtils.isEmpty(inputText.text)) {
                        actionsListener!!.onCustomFieldValidationError(i)
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Clears only the three name fields. The custom fields, gender and photo keep their values,
     * and focus returns to the first name.
     */
    override fun clearAllFields() {
        etFirstName.setText("")
        etMiddleName.setText("")
        etLastName.setText("")
        etFirstName.requestFocus()
    }

    override fun showFirstNameValidationError() {
        inputLayoutFirstName.error = getString(R.string.validation_mandatory)
    }

    override fun showLastNameValidationError() {
        inputLayoutLastName.error = getString(R.string.validation_mandatory)
    }

    override fun resetFirstNameValidationError() {
        inputLayoutFirstName.error = null
    }

    override fun resetLastNameValidationError() {
        inputLayoutLastName.error = null
    }

    override fun onStudentAddedCloseScreen() {
        // The caller can tell an add apart from an update or a delete by this result code.
        setResult(ADDED_STUDENT_RESULT_CODE)
        finish()
    }

    override fun onStudentUpdatedCloseScreen() {
        setResult(UPDATED_STUDENT_RESULT_CODE)
        finish()
    }

    override fun onStudentDeletedCloseScreen() {
        setResult(DELETED_STUDENT_RESULT_CODE)
        finish()
    }

    override fun showCustomFieldValidationError(child: Int) {
        // Out-of-range indexes are ignored. Only text rows contain input_custom_label, so a
        // spinner row at this index shows no inline error.
        if (customFields.childCount > child) {
            val textInputLayout = customFields.getChildAt(child).findViewById<View>(R.id.input_custom_label)

            if (textInputLayout != null) {
                (textInputLayout as TextInputLayout).error = getString(R.string.validation_mandatory)
            }
        }
    }

    override fun showCustomFieldValidationError(fieldName: String) {
        // Spinner errors are shown in a snackbar, because spinner rows have no TextInputLayout
        // that could show an inline error.
        val message = getString(R.string.student_profile_custom_field_validation_error, fieldName)
        SnackbarUtils.showSnackBar(customFields, message)
    }

    override fun showErrorSnackbar() {
        // Generic error text anchored on the input section. The overload below shows a message
        // given by the caller.
        SnackbarUtils.showErrorSnackbar(inputSection, R.string.error_generic_msg)
    }

    override fun showErrorSnackbar(msg: String) {
        SnackbarUtils.showErrorSnackbar(inputSection, msg)
    }

    override fun hideGender() {
        // Hides the whole gender row, label included, not just the spinner.
        spnGenderLayout.visibility = View.GONE
    }

    override fun hideMiddleName() {
        inputLayoutMiddleName.visibility = View.GONE
    }

    /**
     * Request codes are for callers starting this screen for a result. The result codes come back
     * from the three close methods.
     */
    companion object {

        const val ADDED_STUDENT_RESULT_CODE = 5510
        const val UPDATED_STUDENT_RESULT_CODE = 5610
        const val DELETED_STUDENT_RESULT_CODE = 5620

        const val ADD_STUDENT_REQUEST_CODE = 5500
        const val UPDATE_STUDENT_REQUEST_CODE = 5600

        /**
         * Starts the screen in add mode: without the beneficiary extra, profile is null.
         */
        fun getCallingIntent(activity: Activity): Intent {
            return Intent(activity, SchoolAddProfileActivity::class.java)
        }

        /**
         * Starts the screen in edit mode: the beneficiary goes into the intent as a serializable
         * extra and profile reads it back.
         */
        fun getCallingIntent(activity: Activity, studentToUpdate: BeneficiaryModel): Intent {
            val callingIntent = Intent(activity, SchoolAddProfileActivity::class.java)
            callingIntent.putExtra(Constants.INTENT_EXTRA_BENEFICIARY, studentToUpdate)
            return callingIntent
        }
    }
}
