/*
 * Drives a seat-selection screen for the merchant already opened in qkrLib. onCreate copies that
 * merchant's seat selection and builds one view section per seating-plan entry, and choosing a
 * section refreshes the sections after it. Confirming builds a readable seat string for a dialog,
 * and accepting it sends the seat to the server. The reply then passes through an event-bus chain:
 * seat-set response, full outlet info, then menu, then navigation. The presenter stays on the bus
 * from onCreate to onDestroy, and the activityPaused flag makes the later handlers drop results
 * while the screen is paused.
 */
package com.sylatix.labs.qkr.screen.merchant.seat

import android.arch.lifecycle.LifecycleOwner
import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse
import com.sylatix.labs.qkr.api.response.GetMenuResponse
import com.sylatix.labs.qkr.api.response.SetUserSeatForOutletResponse
import com.sylatix.labs.qkr.common.model.SeatingPlanModel
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant
import com.sylatix.labs.qkr.common.service.repository.SeatSelection
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.MerchantHeaderModelUIMapper
import com.sylatix.labs.qkr.model.mapper.SeatingPlanModelUIMapper
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsPresenter
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The constructor casts the view to MerchantWithMarcommsContract.View, so the view passed in must
 * implement that interface as well or construction throws.
 */
class MerchantSeatPresenter(qkrLib: QkRLib,
                            private val mView: MerchantSeatContract.View) : MerchantWithMarcommsPresenter(qkrLib, mView as MerchantWithMarcommsContract.View), MerchantSeatContract.UserActionsListener {
    /**
     * Set in onPause and cleared in onResume, and read by the outlet-info and menu handlers to
     * stop the chain while the screen is not visible.
     */
    private var activityPaused: Boolean = false

    /**
     * Filled only by onCreate's first branch, and later methods dereference it with !!, so they
     * assume the screen was not closed.
     */
    private var seatSelection: SeatSelection? = null
    override fun onCreate() {
        super.onCreate()
        BusProvider.getEventBus().register(this)
        mView.setUserActionsListener(this)
        // The merchant, its merchant data and its seat selection must all be present, otherwise
        // the screen closes at once.
        if (qkrLib.openedMerchant != null && qkrLib.openedMerchant!!.merchant != null && qkrLib.openedMerchant!!.seatSelection != null) {
            seatSelection = qkrLib.openedMerchant!!.seatSelection
            // Opening info is passed as null when no outlet info has been loaded yet.
            mView.setUpMerchantHeader(MerchantHeaderModelUIMapper.INSTANCE.transform(qkrLib.openedMerchant!!.merchant, if (qkrLib.openedMerchant!!.outletInfo != null) qkrLib.openedMerchant!!.outletInfo!!.openingInfo else null)!!)
            addSections(SeatingPlanModelUIMapper.INSTANCE.transform(seatSelection))
            checkLoyalty(qkrLib.openedMerchant)
        } else {
            mView.closeScreen()
        }
    }

    private fun checkLoyalty(merchant: OpenedMerchant?) {
        if (merchant != null && merchant.hasRewardsFeature()) {
            mView.showLoyaltyMenu()
        }
    }

    /**
     * The view is cleared first so that repeated calls do not duplicate sections, then each map
     * entry becomes one section with its label, values and selected position.
     */
    private fun addSections(model: SeatingPlanModel?) {
        mView.clearSections()
        for ((key, value) in model!!.seatingPlanSectionMap!!) {
            mView.addSection(key, value.label!!, value.values!!, value.selectedPosition)
        }
    }

    override fun onResume() {
        super.onResume()
        activityPaused = false
    }

    override fun onPause() {
        super.onPause()
        activityPaused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    /**
     * After the choice is stored, every section with a consecutive higher key is redrawn from the
     * updated map. For example, choosing in key 1 refreshes 2, 3 and so on, stopping at the first
     * missing key, so a gap in keys ends the refresh.
     */
    override fun onSectionSelected(key: Int, position: Int) {
        seatSelection!!.setSeatSectionSelection(key, position)
        var next = key + 1
        while (seatSelection!!.seatSectionSelectionMap!!.containsKey(next)) {
            mView.updateSection(next, seatSelection!!.seatSectionSelectionMap!![next]?.values!!)
            ++next
        }
    }

    override fun onSeatConfirmed() {
        // The progress indicator stays up until one of the response handlers below dismisses it.
        mView.showProgress()
        qkrLib.setUserSeatForOutlet(seatSelection?.selectedOutletId, seatSelection?.seatSelectionMapWithNoLabelInValues)
    }

    /**
     * Each map entry prints as key=value and "=" becomes a space, so entries Row=3 and Seat=7 give
     * "Row 3, Seat 7"; an "=" inside a key or value is replaced too.
     */
    override fun onConfirmClicked() {
        val openedMerchant = qkrLib.openedMerchant
        val seatConfirmationMessage = openedMerchant?.seatSelection?.seatConfirmationMessage ?: ""
        var filteredValues = ""
        val entries = seatSelection?.seatSelectionMapWithNoLabelInValues?.entries
        entries?.withIndex()?.forEach {
            filteredValues = String.format("%s%s", filteredValues, it.value.toString().replace("=", " "))
            if(it.index < entries.size - 1) {
                filteredValues = String.format("%s, ", filteredValues)
            }
        }
        // A missing or empty merchant message falls back to the default dialog. Otherwise "[SEAT]"
        // in the message is replaced, and quoteReplacement keeps any $ or \ in the seat text
        // literal.
        if (StringUtils.isEmpty(seatConfirmationMessage)) {
            mView.showDefaultConfirmDialog(filteredValues)
        } else {
            mView.showConfirmDialog(COMPILE.matcher(seatConfirmationMessage).replaceAll(Matcher.quoteReplacement(filteredValues)))
        }
    }

    /**
     * On error the chain stops with an error. On success carts are reloaded and the full outlet
     * info is requested, which continues in the next handler.
     */
    @Subscribe
    fun onEvent(event: SetUserSeatForOutletResponse) {
        if (event.getError() != null) {
            mView.dismissProgress()
            mView.showFailedToOpenMerchantError()
            return
        }
        qkrLib.loadCarts(true)
        qkrLib.getFullOutletInfo(qkrLib.openedMerchant!!.merchant!!.merchantId!!, seatSelection!!.selectedOutletId)
    }

    @Subscribe
    fun onEvent(event: GetFullOutletInfoResponse) {
        mView.showProgress()
        // While paused, the progress is dismissed and the chain ends here, so no menu is
        // requested.
        if (activityPaused) {
            mView.dismissProgress()
            return
        }
        if (event.getError() != null) {
            mView.dismissProgress()
            mView.showFailedToOpenMerchantError()
            return
        }
        // Outlet info is stored, and each optional block replaces the stored value only when the
        // response carries it, so earlier values stay otherwise.
        if (event.getOutletInfo() != null) {
            qkrLib.openedMerchant!!.outletInfo = event.getOutletInfo()
            if (event.getPayAtTableInfo() != null) {
                qkrLib.openedMerchant!!.payAtTableInfo = event.getPayAtTableInfo()
            }
            if (event.getOrderAheadInfo() != null) {
                qkrLib.openedMerchant!!.orderAheadInfo = event.getOrderAheadInfo()
            }
            if (event.getBarTabInfo() != null) {
                qkrLib.openedMerchant!!.barTabInfo = event.getBarTabInfo()
            }
            if (event.getDorvoMexInfo() != null) {
                qkrLib.openedMerchant!!.dorvoMexInfo = event.getDorvoMexInfo()
            }
            // A seating-plan setup failure, including a null plan or references, is only logged,
            // and loading still continues to the menu.
            try {
                qkrLib.openedMerchant!!.setUpSeatSelection(event.getSeatingPlanJson()!!, event.getSeatingPlanReferences()!!, event.getUserOutletSeat())
            } catch (e: Exception) {
                Logger.e(e)
            }
            if (!StringUtils.isEmpty(event.getMaxAllowed())) {
                // This parse is outside the try block above, so a non-numeric maximum throws from
                // the handler.
                qkrLib.openedMerchant!!.maxBeneficiariesAllowed = Integer.parseInt(event.getMaxAllowed())
            }
            if (!StringUtils.isEmpty(event.getBeneficiaryKind())) {
                qkrLib.openedMerchant!!.beneficiaryKind = event.getBeneficiaryKind()
            }
            if (event.getFormSubmissions() != null) {
                qkrLib.openedMerchant!!.formSubmissions = event.getFormSubmissions()
            }
            if (event.getBeneficiaries() != null) {
                qkrLib.openedMerchant!!.beneficiaries = event.getBeneficiaries()
            }
            if (event.getDefinitions() != null) {
                qkrLib.openedMerchant!!.definitions = event.getDefinitions()
            }
            // The cast requires this presenter, through its superclass, to be a LifecycleOwner.
            qkrLib.getMenu(this as LifecycleOwner, seatSelection!!.selectedProdGroupId, seatSelection!!.selectedOutletId, seatSelection!!.selectedProdGroupVersion)
        } else {
            mView.dismissProgress()
            mView.showFailedToOpenMerchantError()
        }
    }

    @Subscribe
    fun onEvent(event: GetMenuResponse) {
        // A menu arriving while paused is discarded after hiding progress.
        if (activityPaused) {
            mView.dismissProgress()
            return
        }
        mView.dismissProgress()
        // Only a non-empty product list is stored and opens the menu page. A null or empty list
        // shows the error variant with the true flag.
        if (event.getError() != null) {
            mView.showFailedToOpenMerchantError()
        } else if (event.getProductDataList() != null && !event.getProductDataList()!!.isEmpty()) {
            qkrLib.openedMerchant!!.setOpenedMenu(event.getProductGroup()!!, event.getProductDataList()!!)
            mView.navigateToOAMenuPage()
        } else {
            mView.showFailedToOpenMerchantError(true)
        }
    }

    /**
     * Pattern.LITERAL makes "[SEAT]" match as plain text instead of a character class of S, E, A
     * and T.
     */
    companion object {
        // Placeholder in the confirmation message that is replaced by the selected seat
        private val COMPILE = Pattern.compile("[SEAT]", Pattern.LITERAL)
    }
}
