/*
 * Reads the opened school from QkRLib, maps its beneficiaries to UI models and decides whether the
 * add button may show. The presenter registers on the event bus in onCreate and unregisters in
 * onDestroy. In between, every resume and every successful add, update or remove response rebuilds
 * the list. Taps from the view come back through UserActionsListener and only lead to navigation.
 */
package com.sylatix.labs.qkr.screen.merchant.school.manageprofiles

import com.sylatix.labs.qkr.api.response.AddBeneficiaryResponse
import com.sylatix.labs.qkr.api.response.RemoveBeneficiaryResponse
import com.sylatix.labs.qkr.api.response.UpdateBeneficiaryResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.model.mapper.BeneficiaryModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Lists the opened school's student profiles; the add button shows while fewer students than the
 * school allows are registered (no limit when the school sets none). The list is shown again on
 * resume and whenever a profile is added, changed or removed.
 */
class SchoolManageProfilesPresenter(qkrLib: QkRLib, private val mView: SchoolManageProfilesContract.View)
    : BaseUserPresenter(qkrLib, mView), SchoolManageProfilesContract.UserActionsListener {

    override fun onCreate() {
        super.onCreate()
        BusProvider.getEventBus().register(this)
        mView.setUserActionsListener(this)
        // Without an opened school there is nothing to list, so the screen closes. The bus
        // registration above still stands and is undone in onDestroy.
        if (qkrLib.openedMerchant?.merchant == null) {
            mView.finishActivity()
            return
        }
        showStudents()
    }

    override fun onResume() {
        super.onResume()
        showStudents()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    private fun showStudents() {
        val openedMerchant = qkrLib.openedMerchant ?: return
        val students = BeneficiaryModelUIMapper.INSTANCE.transform(openedMerchant.beneficiaries)
        val maxAllowed = openedMerchant.maxBeneficiariesAllowed
        // A limit of zero or less means no limit. With a limit of 3, two students give canAdd true
        // and three give false.
        val canAdd = maxAllowed <= 0 || students.size < maxAllowed
        // With no students the empty view replaces the list, and canAdd is not passed on.
        if (students.isEmpty()) {
            mView.showEmptyView()
        } else {
            mView.showStudents(students, canAdd)
        }
    }

    override fun onAddProfileClick() {
        mView.navigateToAddProfile()
    }

    override fun onEditProfileClick(beneficiaryModel: BeneficiaryModel) {
        mView.navigateToEditProfile(beneficiaryModel)
    }

    @Subscribe
    fun onEvent(r: AddBeneficiaryResponse) {
        // A failed response leaves the list as it was; only a successful change re-reads the
        // opened school.
        if (r.error == null) showStudents()
    }

    @Subscribe
    fun onEvent(r: UpdateBeneficiaryResponse) {
        if (r.error == null) showStudents()
    }

    @Subscribe
    fun onEvent(r: RemoveBeneficiaryResponse) {
        if (r.error == null) showStudents()
    }
}
