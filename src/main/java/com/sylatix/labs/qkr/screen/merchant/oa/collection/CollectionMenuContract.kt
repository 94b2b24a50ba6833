/*
 * The collection view can show the list of menus, or a single menu with a time slot picker and a
 * view-menu button. It reports menu taps, that button and the slot picker to the listener it is
 * given, and the errors and navigation come back through this View.
 */
package com.sylatix.labs.qkr.screen.merchant.oa.collection

import com.sylatix.labs.qkr.common.model.OAMenuModel
import com.sylatix.labs.qkr.common.model.TimeSlotModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * Ordering for collection at the merchant's landing page: pick a menu, or a collection time slot
 * first when the merchant asks for one.
 */
interface CollectionMenuContract {

    interface View : Presenter.View {

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun showProgress()

        fun showSingleMenuWithTimeSlotView()

        fun showMenuList(oaMenuModelList: List<OAMenuModel>)

        fun showFeaturesList()

        fun setSelectedTimeSlot(displayName: String)

        fun navigateToOAMenuPage()

        fun showFailedToOpenMenuError()

        fun showNoProductsError()

        fun showNoSelectedTimeSlotError()

        fun showTimeSlotSelectionDialog(timeSlots: List<TimeSlotModel>)

        fun finishActivity()

        fun showErrorSnackBar(errorText: String)

        fun disableViewMenuButton()

        fun enableViewMenuButton()
    }

    interface UserActionsListener {

        /**
         * Receives the menu of the tapped row, as bound by MenuAdapter.
         */
        fun onMenuClicked(oaMenuModel: OAMenuModel)

        fun onViewMenuClicked()

        fun onSelectTimeSlotClicked()
    }
}
