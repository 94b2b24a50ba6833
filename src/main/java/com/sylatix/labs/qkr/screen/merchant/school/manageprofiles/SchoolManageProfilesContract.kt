/*
 * Links the profiles tab to its presenter. The presenter registers itself through
 * setUserActionsListener, taps come back through UserActionsListener, and the presenter drives the
 * view with showStudents, showEmptyView and the two navigation calls.
 */
package com.sylatix.labs.qkr.screen.merchant.school.manageprofiles

import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.util.Presenter

/** The school's student profiles: add one (up to the school's limit), open one to edit it. */
interface SchoolManageProfilesContract {

    interface View : Presenter.View {
        /** True while the profiles tab is the one shown. */
        val isTabSelected: Boolean
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun navigateToAddProfile()
        fun navigateToEditProfile(studentToUpdate: BeneficiaryModel)
        fun showEmptyView()
        fun showStudents(beneficiaryModels: List<BeneficiaryModel>, showAddButton: Boolean)
        fun finishActivity()
    }

    interface UserActionsListener {
        fun onAddProfileClick()
        fun onEditProfileClick(beneficiaryModel: BeneficiaryModel)
    }
}
