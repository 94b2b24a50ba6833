/*
 * Drives a screen that either creates a new school profile for the opened merchant or edits or
 * deletes an existing one, depending on whether the view supplies a profile at creation. onCreate
 * reads the merchant and its field definitions, and fetches them from the service when the
 * merchant has none. Save validates the view's inputs, copies them into a BeneficiaryModel and
 * sends an add or edit request. Replies arrive as bus events handled by the onEvent methods, which
 * close the screen on success. When a reply reports an expired session, currentAction records the
 * request and the login event replays it, so the bus must be registered (between onResume and
 * onPause) for results to be handled.
 */
package com.sylatix.labs.qkr.screen.merchant.school.addprofile

import com.sylatix.labs.qkr.api.response.AddBeneficiaryResponse
import com.sylatix.labs.qkr.api.response.GetBeneficiaryCustomFieldsResponse
import com.sylatix.labs.qkr.api.response.RemoveBeneficiaryResponse
import com.sylatix.labs.qkr.api.response.UpdateBeneficiaryResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.common.model.FieldDefinitionModel
import com.sylatix.labs.qkr.common.model.GenderModel
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.FieldDefinitionModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider

import org.greenrobot.eventbus.Subscribe

/**
 * The view is both the source read at save time and the target of every result; the presenter
 * registers itself as the view's listener in onCreate.
 */
class SchoolAddProfilePresenter(qkrLib: QkRLib, private val mView: SchoolAddProfileContract.View) : BaseUserPresenter(qkrLib, mView), SchoolAddProfileContract.UserActionsListener {

    /**
     * Names the request whose reply reported an expired session, so the login event knows which
     * call to repeat.
     */
    private enum class ACTION {
        ADD,
        UPDATE,
        DELETE,
        FETCH_FIELDS
    }

    /**
     * Built fresh on each add save and kept, so a replay after login resends the same values
     * without reading the view again.
     */
    private var studentToAdd: BeneficiaryModel? = null
    /**
     * Non-null only in edit mode; it is the view's profile, changed in place on save and also read
     * by delete.
     */
    private var studentToUpdate: BeneficiaryModel? = null
    /**
     * Base64 image text held between photo picks and save; in edit mode it starts as the existing
     * profile's image.
     */
    private var currentImageData: String? = null
    private var openedMerchant: OpenedMerchant? = null
    /**
     * Custom field definitions shown on the screen, without the annual update field. It is null
     * until onCreate maps them or the fetch reply arrives, and it is an empty list when the reply
     * has no definitions.
     */
    private var fieldDefinitionModels: MutableList<FieldDefinitionModel>? = null
    private var isUpdate = false

    private var currentAction: ACTION? = null

    /**
     * The hidden annual update definition, removed from the shown list and added back as a value
     * at save time.
     */
    private var requiresAnnualUpdateField: FieldDefinitionModel? = null

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)

        openedMerchant = qkrLib.openedMerchant
        // With no merchant there is nothing to attach a profile to, so the screen closes and no
        // other setup runs.
        if (openedMerchant == null || openedMerchant!!.merchant == null) {
            mView.closeScreen()
            return
        }

        studentToUpdate = mView.profile
        // The view's profile decides the mode: present means edit, absent means add.
        isUpdate = studentToUpdate != null

        mView.setupToolbar(isUpdate)
        if (isUpdate) {
            mView.setupView(studentToUpdate!!)
            currentImageData = studentToUpdate!!.image
            if (!StringUtils.isEmpty(currentImageData)) mView.setPhoto(currentImageData)
        }

        fieldDefinitionModels = FieldDefinitionModelUIMapper.INSTANCE.transform(openedMerchant!!.definitions).toMutableList()
        if (!fieldDefinitionModels!!.isEmpty()) {   //merchant contains field definitions
            // the annual update field is not shown; it is sent back as "0" on save
            for (f in fieldDefinitionModels!!) if ("*InfoAnnualUpdated*" == f.fieldName) {
                this.requiresAnnualUpdateField = f
                fieldDefinitionModels!!.remove(f)
                break
            }
            mView.setupCustomFields(studentToUpdate, fieldDefinitionModels!!)
        } else if (openedMerchant!!.merchant!!.merchantId != null) {   //merchant.merchantId should not be null
            mView.showProgress()
            qkrLib.getBeneficiaryCustomFields(openedMerchant!!.merchant!!.merchantId!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because registration lasts only while the screen is resumed, replies posted while paused
        // are not handled here.
        BusProvider.getEventBus().register(this)
    }

    override fun onPause() {
        super.onPause()
        BusProvider.getEventBus().unregister(this)
    }

    override fun setPhoto(base64String: String?) {
        this.currentImageData = base64String
        // A null or empty image clears the photo instead of showing it.
        if (!StringUtils.isEmpty(this.currentImageData)) mView.setPhoto(this.currentImageData)
        else mView.resetPhoto()
    }

    override fun resetPage() {
        mView.resetPhoto()
        mView.clearAllFields()
        // Rebuilds the custom fields empty, with no profile, once definitions are known.
        if (fieldDefinitionModels != null)
            mView.setupCustomFields(null, fieldDefinitionModels!!)
    }

    override fun onDeleteProfileClick() {
        // Valid only in edit mode, since it reads studentToUpdate; a profile without an id sends
        // nothing.
        if (studentToUpdate!!.id != null) {
            mView.showProgress()
            qkrLib.removeBeneficiary(studentToUpdate!!.id!!, openedMerchant!!.merchant!!.merchantId)
        }
    }

    override fun addOrEditProfile() {
        // Nothing is sent when a name or custom field fails validation; the view shows the error
        // instead.
        if (validateFields()) {
            if (isUpdate) {
                studentToUpdate!!.image = currentImageData
                studentToUpdate!!.firstName = mView.firstName
                studentToUpdate!!.lastName = mView.lastName
                studentToUpdate!!.middleName = mView.middleName
                // The first character of the gender text selects the GenderModel, so the text must
                // not be empty.
                studentToUpdate!!.gender = GenderModel.getType(mView.gender.substring(0, 1))
                studentToUpdate!!.customFields = if (fieldDefinitionModels != null) mView.getCustomFields(fieldDefinitionModels!!) else null
                if (requiresAnnualUpdateField != null) {
                    // The annual update value is appended after the visible fields; this relies on
                    // getCustomFields having returned a list, since this field is only set when
                    // definitions exist.
                    studentToUpdate!!.customFields!!.add(requiresAnnualUpdateField!!.initCustomField("0"))
                }
                updateStudentProfile()
            } else {
                studentToAdd = BeneficiaryModel()
                studentToAdd!!.image = currentImageData
                studentToAdd!!.firstName = mView.firstName
                studentToAdd!!.lastName = mView.lastName
                studentToAdd!!.middleName = mView.middleName
                studentToAdd!!.gender = GenderModel.getType(mView.gender.substring(0, 1))
                studentToAdd!!.customFields = if (fieldDefinitionModels != null) mView.getCustomFields(fieldDefinitionModels!!) else null
                if (requiresAnnualUpdateField != null) {
                    studentToAdd!!.customFields!!.add(requiresAnnualUpdateField!!.initCustomField("0"))
                }
                addStudentProfile()
            }
        }
    }

    private fun addStudentProfile() {
        mView.showProgress()

        // Flattens custom fields into a name-to-value map. A field missing a name or a value is
        // left out, a repeated name keeps the last value, and the map stays null when there are no
        // custom fields. For example, fields (grade, 5) and (room, null) give {grade=5}.
        var map: MutableMap<String, String>? = null
        studentToAdd!!.customFields?.run{
            map = HashMap(size)
            for (field in this) {
                field.fieldName?.let{
                    field.fieldValue?.let{
                            strValue -> map!!.put(field.fieldName!!, strValue)
                    }
                }
            }
        }

        // The gender is sent by its enum name.
        qkrLib.addBeneficiary(openedMerchant!!.merchant!!.merchantId, studentToAdd!!.firstName,
                studentToAdd!!.middleName, studentToAdd!!.lastName, studentToAdd!!.gender.name,
                studentToAdd!!.image, map)
    }

    private fun updateStudentProfile() {
        mView.showProgress()

        var map: MutableMap<String, String>? = null
        studentToUpdate!!.customFields?.run{
            map = HashMap(size)
            for (field in this) {
                field.fieldName?.let{
                    field.fieldValue?.let{
                            strValue -> map!!.put(field.fieldName!!, strValue)
                    }
                }
            }
        }

        // Only a profile with an id is sent to the service.
        studentToUpdate!!.id?.let{
            qkrLib.editBeneficiary(openedMerchant!!.merchant!!.merchantId, it, studentToUpdate!!.firstName,
                    studentToUpdate!!.middleName, studentToUpdate!!.lastName, studentToUpdate!!.gender.name,
                    studentToUpdate!!.image, map)
        }
    }

    override fun onCustomFieldValidationError(fieldName: String) {
        mView.showCustomFieldValidationError(fieldName)
    }

    override fun onCustomFieldValidationError(child: Int) {
        mView.showCustomFieldValidationError(child)
    }

    override fun validateCustomField() {
        // Does nothing until definitions are known.
        if (fieldDefinitionModels != null) mView.validateCustomFields(fieldDefinitionModels!!)
    }

    /**
     * Checks one field as the user edits it; only first and last name have rules here, and other
     * input types are ignored.
     */
    override fun validateField(inputType: Constants.REG_INPUT_TYPE, value: String) {
        when (inputType) {
            Constants.REG_INPUT_TYPE.FIRST_NAME -> if (StringUtils.isEmpty(value)) {
                mView.showFirstNameValidationError()
            } else {
                mView.resetFirstNameValidationError()
            }
            Constants.REG_INPUT_TYPE.LAST_NAME -> if (StringUtils.isEmpty(value)) {
                mView.showLastNameValidationError()
            } else {
                mView.resetLastNameValidationError()
            }
            else -> {

            }
        }
    }

    /**
     * Stops at the first failing check, so with both names empty only the first-name error is
     * shown; a null definition list counts as valid.
     */
    private fun validateFields(): Boolean {
        if (StringUtils.isEmpty(mView.firstName)) {
            mView.showFirstNameValidationError()
            return false
        } else {
            mView.resetFirstNameValidationError()
        }

        if (StringUtils.isEmpty(mView.lastName)) {
            mView.showLastNameValidationError()
            return false
        } else {
            mView.resetLastNameValidationError()
        }

        return fieldDefinitionModels == null || mView.validateCustomFields(fieldDefinitionModels!!)
    }

    @Subscribe
    fun onEvent(r: GetBeneficiaryCustomFieldsResponse) {
        mView.dismissProgress()
        if (r.error == null) {
            if (r.definitions != null) {
                // On success the fetched definitions replace any held ones, and the annual update
                // field is pulled out the same way as in onCreate.
                fieldDefinitionModels = FieldDefinitionModelUIMapper.INSTANCE.transform(r.definitions) as MutableList<FieldDefinitionModel>
                for (f in fieldDefinitionModels!!) if ("*InfoAnnualUpdated*" == f.fieldName) {
                    this.requiresAnnualUpdateField = f
                    fieldDefinitionModels!!.remove(f)
                    break
                }
            } else {
                fieldDefinitionModels = ArrayList()
            }
            mView.setupCustomFields(studentToUpdate, fieldDefinitionModels!!)
        } else {
            r.error?.let{
                if (it.isSessionExpired) {
                    // Remembers the fetch so the login event repeats it after the user signs in
                    // again.
                    currentAction = ACTION.FETCH_FIELDS
                    mView.showLoginDialog(userRepo.cachedUserName)
                } else if (StringUtils.isEmpty(it.errorText)) {
                    mView.showErrorSnackbar()
                } else {
                    mView.showErrorSnackbar(it.errorText)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(r: RemoveBeneficiaryResponse) {
        mView.dismissProgress()
        if (r.error == null) {
            // The merchant's cached profile list is replaced by the one in the reply before the
            // screen closes.
            openedMerchant!!.beneficiaries = r.beneficiaries
            mView.onStudentDeletedCloseScreen()
        } else {
            if (r.error!!.isSessionExpired) {
                currentAction = ACTION.DELETE
                mView.showLoginDialog(userRepo.cachedUserName)
            } else if (StringUtils.isEmpty(r.error!!.errorText)) {
                mView.showErrorSnackbar()
            } else {
                mView.showErrorSnackbar(r.error!!.errorText)
            }
        }
    }

    @Subscribe
    fun onEvent(r: UpdateBeneficiaryResponse) {
        mView.dismissProgress()
        if (r.error == null) {
            openedMerchant!!.beneficiaries = r.beneficiaries
            mView.onStudentUpdatedCloseScreen()
        } else {
            r.error?.let{
                if (it.isSessionExpired) {
                    currentAction = ACTION.UPDATE
                    mView.showLoginDialog(userRepo.cachedUserName)
                } else {
                    // A not-matched error gets its own dialog; other errors show their text, or a
                    // generic message when the text is empty.
                    if (it.isBeneficiaryNotMatchedError) {
                        mView.showInvalidBeneficiaryDialog()
                    } else if (StringUtils.isEmpty(it.errorText)) {
                        mView.showErrorSnackbar()
                    } else {
                        mView.showErrorSnackbar(it.errorText)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onEvent(r: AddBeneficiaryResponse) {
        mView.dismissProgress()
        if (r.error == null) {
            // Success stores the returned profiles on the merchant when one is open, then closes
            // the screen either way.
            openedMerchant?.let{
                it.beneficiaries = r.beneficiaries
            }

            mView.onStudentAddedCloseScreen()
        } else {
            r.error?.let{
                if (it.isSessionExpired) {
                    currentAction = ACTION.ADD
                    mView.showLoginDialog(userRepo.cachedUserName)
                } else {
                    if (it.isBeneficiaryNotMatchedError) {
                        mView.showInvalidBeneficiaryDialog()
                    } else if (StringUtils.isEmpty(it.errorText)) {
                        mView.showErrorSnackbar()
                    } else {
                        mView.showErrorSnackbar(it.errorText)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        // Repeats the request whose session expired. Add and update resend the models built at the
        // last save rather than reading the view again, and with no recorded action nothing
        // happens.
        when (currentAction) {
            SchoolAddProfilePresenter.ACTION.DELETE -> onDeleteProfileClick()
            SchoolAddProfilePresenter.ACTION.UPDATE -> updateStudentProfile()
            SchoolAddProfilePresenter.ACTION.ADD -> addStudentProfile()
            SchoolAddProfilePresenter.ACTION.FETCH_FIELDS -> {
                mView.showProgress()
                qkrLib.getBeneficiaryCustomFields(openedMerchant!!.merchant!!.merchantId!!)
            }
            else -> {
            }
        }
    }

}
