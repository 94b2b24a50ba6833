/*
 * Defines how the student profile screen and its presenter talk. The presenter reads the entered
 * names, the gender and the profile being edited from View, and drives the toolbar, fields, errors
 * and closing through it. Taps and validation requests come back through UserActionsListener. The
 * school's own fields are described by FieldDefinitionModel lists, which the view both renders and
 * reads back as CustomFieldModel values.
 */
package com.sylatix.labs.qkr.screen.merchant.school.addprofile

import android.app.Activity
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.common.model.CustomFieldModel
import com.sylatix.labs.qkr.common.model.FieldDefinitionModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.util.Presenter

/** Adding, editing or deleting a student profile: names, gender, photo and the school's own fields. */
interface SchoolAddProfileContract {

    interface View : Presenter.View {
        var firstName: String
        var lastName: String
        val middleName: String
        val gender: String
        /** The profile being edited, or null when adding one. */
        val profile: BeneficiaryModel?
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun setupToolbar(isUpdate: Boolean)
        fun setupView(studentToUpdate: BeneficiaryModel)
        fun setupCustomFields(tempBeneficiary: BeneficiaryModel?, fieldDefinitionModels: List<FieldDefinitionModel>)
        /**
         * Reads back the values entered for the given definitions, as CustomFieldModel entries.
         */
        fun getCustomFields(fieldDefinitionModels: List<FieldDefinitionModel>): List<CustomFieldModel>
        fun validateCustomFields(fieldDefinitionModels: List<FieldDefinitionModel>): Boolean
        fun setPhoto(text: String?)
        fun resetPhoto()
        fun clearAllFields()
        fun showProgress()
        fun showInvalidBeneficiaryDialog()
        fun showFirstNameValidationError()
        fun showLastNameValidationError()
        fun resetFirstNameValidationError()
        fun resetLastNameValidationError()
        /**
         * One overload marks a custom field by its child position, the other by its field name.
         */
        fun showCustomFieldValidationError(child: Int)
        fun showCustomFieldValidationError(fieldName: String)
        fun showErrorSnackbar()
        fun showErrorSnackbar(msg: String)
        fun onStudentAddedCloseScreen()
        fun onStudentUpdatedCloseScreen()
        fun onStudentDeletedCloseScreen()
        fun hideGender()
        fun hideMiddleName()

        /** Nothing to edit (no school opened): the screen closes. */
        fun closeScreen() {
            (this as? Activity)?.finish()
        }
    }

    interface UserActionsListener {
        fun setPhoto(base64String: String?)
        fun resetPage()
        fun onDeleteProfileClick()
        fun addOrEditProfile()
        fun onCustomFieldValidationError(fieldName: String)
        fun onCustomFieldValidationError(child: Int)
        fun validateCustomField()
        /**
         * Checks one entered value against the rules for its registration input type.
         */
        fun validateField(inputType: Constants.REG_INPUT_TYPE, value: String)
    }
}
