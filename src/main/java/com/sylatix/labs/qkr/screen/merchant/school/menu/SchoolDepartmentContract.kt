/*
 * Pairs the departments screen with its presenter. The presenter gives the view its
 * UserActionsListener and the department list. When a menu is tapped, with its department's name
 * passed along, the presenter answers with a navigation call or an error.
 */
package com.sylatix.labs.qkr.screen.merchant.school.menu

import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.common.model.DepartmentInfoModel
import com.sylatix.labs.qkr.common.model.MenuInfoModel
import com.sylatix.labs.qkr.util.Presenter

/** The school's departments and their menus; opening a menu goes to its calendar or its products. */
interface SchoolDepartmentContract {

    interface View : Presenter.View {
        fun setUserActionsListener(actionsListener: UserActionsListener)
        fun loadDepartments(departmentInfoModels: List<DepartmentInfoModel>)
        fun showProgress()
        fun finishActivity()
        fun showFailedToOpenMenuError()
        fun showNoProductsError()
        fun navigateToCalendarPage()
        fun navigateToSchoolMenuPage(beneficiaryModel: BeneficiaryModel)
        /** Offers the marketplace once; prefKey remembers that it was offered. */
        fun showMarketPlaceInfo(prefKey: String)
    }

    interface UserActionsListener {
        fun onMenuClicked(menuInfoModel: MenuInfoModel, departmentName: String?)
    }
}
