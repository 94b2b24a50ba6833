/*
 * Opens a merchant by reacting to event-bus responses (outlet info, menu, seat info, school info)
 * and to a login-after-expiry event. Each response handler acts only while openingMerchant is true
 * and the subclass's handlePageState returns false. It copies the response into
 * qkrLib.openedMerchant, then may stop to ask for login or card verification, and otherwise routes
 * to a page chosen from the merchant's features. The outlet path can request a menu and sets
 * openingMerchant again so that the menu response is accepted. lastOp remembers which step a login
 * prompt interrupted, so the login event can resume it.
 */
package com.sylatix.labs.qkr.screen.merchant.navigator

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse
import com.sylatix.labs.qkr.api.response.GetMenuResponse
import com.sylatix.labs.qkr.api.response.GetSchoolInfoResponse
import com.sylatix.labs.qkr.api.response.GetSeatInfoResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.CardModelUIMapper
import com.sylatix.labs.qkr.model.mapper.CardVerificationModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import org.greenrobot.eventbus.Subscribe

abstract class MerchantNavigatorPresenter protected constructor(qkrLib: QkRLib,
                                                                private val mView: MerchantNavigatorContract.View) : BaseUserPresenter(qkrLib, mView), MerchantNavigatorContract.UserActionsListener {

    /**
     * Gates all four response handlers; responses that arrive while it is false are ignored. It is
     * cleared once outlet info is accepted and set again just before a menu request.
     */
    protected var openingMerchant: Boolean = false
    /**
     * True only when the outlet's orderAheadTimeSlotsEnabled text equals "true" ignoring case:
     * "TRUE" gives true, while "yes" or null gives false. When true, it forces the landing page
     * instead of a direct menu.
     */
    private var orderAheadTimeSlotsEnabled: Boolean = false
    /**
     * Set when seat setup throws during outlet handling. openOutlet reads it only on the
     * seating-plan branch, where it shows an error instead of the seat page.
     */
    private var setupSeatSelectionFailed: Boolean = false

    /**
     * Written only by checkCardVerification when there is no user profile. The login handler reads
     * it and resets it to TBD, unless a repeated verification check returns first.
     */
    protected var lastOp = LAST_OP.TBD

    @Subscribe
    fun onEvent(outletInfoEvent: GetFullOutletInfoResponse) {
        if (!openingMerchant) {
            return
        }

        // When the subclass consumes the page state, openingMerchant stays true, so a later outlet
        // response is still accepted.
        if (handlePageState()) {
            mView.dismissProgress()
            return
        }

        openingMerchant = false

        if (outletInfoEvent.error != null || outletInfoEvent.outletInfo == null) {
            mView.dismissProgress()
            mView.showFailedToOpenMerchantError()
            return
        }

        // Reset per outlet so values from a previously opened outlet do not affect routing.
        setupSeatSelectionFailed = false
        orderAheadTimeSlotsEnabled = false

        // Requires an opened merchant; the !! throws a NullPointerException if there is none.
        val openedMerchant = qkrLib.openedMerchant
        openedMerchant!!.outletInfo = outletInfoEvent.outletInfo
        // Optional sections overwrite only when present, so an absent section leaves the
        // merchant's earlier value in place.
        if (outletInfoEvent.payAtTableInfo != null) {
            openedMerchant.payAtTableInfo = outletInfoEvent.payAtTableInfo
        }
        if (outletInfoEvent.orderAheadInfo != null) {
            val ooi = outletInfoEvent.orderAheadInfo
            orderAheadTimeSlotsEnabled = "true".equals(ooi!!.orderAheadTimeSlotsEnabled, ignoreCase = true)
            openedMerchant.orderAheadInfo = outletInfoEvent.orderAheadInfo
        }
        if (outletInfoEvent.barTabInfo != null) {
            openedMerchant.barTabInfo = outletInfoEvent.barTabInfo
        }
        if (outletInfoEvent.dorvoMexInfo != null) {
            openedMerchant.dorvoMexInfo = outletInfoEvent.dorvoMexInfo
        }
        if (outletInfoEvent.charityInfo != null) {
            openedMerchant.charityInfo = outletInfoEvent.charityInfo
        }
        // Any exception here, including the NullPointerException from a missing seating plan, only
        // sets the flag. The outlet still opens unless it routes to the seat page.
        try {
            openedMerchant.setUpSeatSelection(outletInfoEvent.seatingPlanJson!!, outletInfoEvent.seatingPlanReferences!!, outletInfoEvent.userOutletSeat)
        } catch (t: Exception) {
            Logger.d("setup seat selection failed")
            setupSeatSelectionFailed = true
        }

        if (!StringUtils.isEmpty(outletInfoEvent.maxAllowed)) {
            // A non-numeric maxAllowed makes parseInt throw NumberFormatException, which is not
            // caught here.
            val maxAllowed = Integer.parseInt(outletInfoEvent.maxAllowed)
            openedMerchant.setMaxBeneficiariesAllowed(maxAllowed)
        }

        if (!StringUtils.isEmpty(outletInfoEvent.beneficiaryKind)) {
            openedMerchant.setBeneficiaryKind(outletInfoEvent.beneficiaryKind)
        }

        if (outletInfoEvent.formSubmissions != null) {
            openedMerchant.setFormSubmissions(outletInfoEvent.formSubmissions)
        }
        if (outletInfoEvent.beneficiaries != null) {
            openedMerchant.setBeneficiaries(outletInfoEvent.beneficiaries)
        }
        if (outletInfoEvent.definitions != null) {
            openedMerchant.setDefinitions(outletInfoEvent.definitions)
        }

        // Verification runs after all data is stored. OPEN_OUTLET lets the login handler call
        // openOutlet again without refetching.
        if (checkCardVerification(LAST_OP.OPEN_OUTLET)) {
            return
        }

        openOutlet()
    }

    /**
     * Returns true when it has shown a prompt and the caller must stop; it returns false at once
     * for merchants that do not need a verified card. Example: verifications [PENDING] with cards
     * [unverified A] opens verification; no cards shows the add-card dialog; any COMPLETE
     * verification or any verified card returns false.
     */
    private fun checkCardVerification(op: LAST_OP): Boolean {
        val openedMerchant = qkrLib.getOpenedMerchant()
        if (openedMerchant!!.requiresVerifiedCard()) {
            if (userRepo.getProfile() == null) {
                lastOp = op
                mView.dismissProgress()
                mView.showLoginDialog(userRepo.cachedUserName)
                return true
            }
            val cvs = CardVerificationModelUIMapper.INSTANCE.transform(qkrLib.getCardVerifications())
            var vneeded = cvs.none { cv -> cv.status === CardVerificationModel.CardVerificationStatus.COMPLETE }
            var cneeded = false
            if (vneeded) {
                val cards = CardModelUIMapper.INSTANCE.transform(qkrLib.getCards())
                if (cards.isEmpty()) {
                    // An empty card list means both a card and a verification are needed, and the
                    // add-card dialog wins over verification.
                    vneeded = true
                    cneeded = true
                } else {
                    vneeded = cards.none { card -> card.isVerified }
                }
            }
            if (vneeded) {
                mView.dismissProgress()
                if (cneeded) {
                    mView.showAddCardDialog()
                } else {
                    openCardVerification()
                }
                return true
            }
        }
        return false
    }

    /**
     * A pending bank-statement verification takes priority. Otherwise card verification opens for
     * the first card's id, or for null when the list is empty.
     */
    private fun openCardVerification() {
        val cv = qkrLib.getCardVerificationPending(null)
        if (cv != null) {
            mView.navigateToVerifyBankStatement(CardVerificationModelUIMapper.INSTANCE.transform(cv))
        } else {
            var cardId: String? = null
            val cards = CardModelUIMapper.INSTANCE.transform(qkrLib.getCards())
            if (!cards.isEmpty()) {
                cardId = cards[0].cardId
            }
            mView.navigateToVerifyCard(cardId)
        }
    }

    /**
     * Returning true means the subclass has handled the current page state, and the caller
     * dismisses progress and returns.
     */
    protected abstract fun handlePageState(): Boolean

    /**
     * The first matching feature wins, in this order: beneficiaries, seating plan, DorvoMex,
     * charity, landing page, then a direct menu. Example: a single-feature order-ahead outlet with
     * one menu and time slots off skips the landing page and fetches its menu.
     */
    private fun openOutlet() {
        val openedMerchant = qkrLib.openedMerchant
        if (openedMerchant!!.hasBeneficiariesFeature()) {
            mView.dismissProgress()
            navigateToMerchantSchoolPage()
        } else if (openedMerchant.hasSeatingPlanFeature()) {
            mView.dismissProgress()
            if (setupSeatSelectionFailed) {
                mView.showFailedToOpenMerchantError()
                return
            }
            mView.navigateToMerchantSeatPage()
        } else if (openedMerchant.hasDorvoMexFeature()) {
            mView.dismissProgress()
            mView.navigateToMerchantSeatMapPage()
        } else if (openedMerchant.hasCharityFeature()) {
            mView.dismissProgress()
            mView.navigateToCharityPage()
        } else if (openedMerchant.isMultiFeatures || !openedMerchant.hasOrderAheadFeature() || !openedMerchant.hasSingleMenu() || orderAheadTimeSlotsEnabled) {
            mView.dismissProgress()
            mView.navigateToMerchantLandingPage(getMerchantFeatureToShow())
        } else {
            val outletInfo = openedMerchant.outletInfo
            val oaInfo = openedMerchant.orderAheadInfo
            // The product group comes from orderAheadProdGroupId when it is set, otherwise from
            // the first menu of the first department. An empty department list makes get(0) throw.
            if (oaInfo == null || StringUtils.isEmpty(oaInfo.orderAheadProdGroupId)) {
                val menuInfoList = outletInfo!!.departmentInfoList?.get(0)?.menuInfoList
                if (menuInfoList != null && !menuInfoList.isEmpty()) {
                    // We're safe just take the first one.
                    val menuInfo = menuInfoList[0]
                    val prodGroupId = menuInfo.prodGroupId
                    if (prodGroupId != null) {
                        val outletId = outletInfo.outletId
                        if (outletId != null) {
                            // Re-arms the gate so onEvent(GetMenuResponse) accepts the reply.
                            // Progress is not dismissed here, so it stays visible until that reply
                            // arrives.
                            openingMerchant = true
                            qkrLib.getMenu(this, prodGroupId, outletId, menuInfo.version)
                        }
                    }
                } else {
                    mView.dismissProgress()
                    mView.showFailedToOpenMerchantError()
                }
            } else {
                val outletId = outletInfo!!.outletId
                if (outletId != null) {
                    openingMerchant = true
                    qkrLib.getMenu(this, oaInfo.orderAheadProdGroupId!!, outletId, oaInfo.orderAheadMenuVersion)
                }
            }
        }
    }

    /**
     * The value is passed unchanged to the landing page and may be null.
     */
    protected abstract fun getMerchantFeatureToShow(): String?

    @Subscribe
    fun onEvent(menuEvent: GetMenuResponse) {
        if (!openingMerchant) {
            return
        }

        if (handlePageState()) {
            mView.dismissProgress()
            return
        }

        mView.dismissProgress()
        if (menuEvent.error != null) {
            mView.showFailedToOpenMerchantError()
            return
        }

        if (menuEvent.productDataList == null || menuEvent.productDataList!!.isEmpty()) {
            mView.showFailedToOpenMerchantError(true)
            return
        }

        val menu = menuEvent.productGroup ?: return
        val openedMerchant = qkrLib.openedMerchant
        openedMerchant!!.setOpenedMenu(menu, menuEvent.productDataList!!)
        navigateToOAMenuPage()
    }

    @Subscribe
    fun onEvent(seatEvent: GetSeatInfoResponse) {
        if (!openingMerchant) {
            return
        }

        if (handlePageState()) {
            mView.dismissProgress()
            return
        }

        mView.dismissProgress()
        if (seatEvent.error != null || seatEvent.hasGetSeatingPlanConfigResponseFailed()
                || seatEvent.hasGetUserSeatResponseFailed()) {
            mView.showFailedToOpenMerchantError()
            return
        }

        try {
            val openedMerchant = qkrLib.openedMerchant
            openedMerchant!!.setUpSeatSelection(seatEvent.seatingPlanJson!!, seatEvent.seatingPlanReferences!!, seatEvent.userOutletSeat)

            if (checkCardVerification(LAST_OP.OPEN_SEAT)) {
                return
            }

            openSeatSelection()
        } catch (t: Exception) {
            Logger.e(t)
            mView.showFailedToOpenMerchantError()
        }
    }

    private fun openSeatSelection() {
        mView.navigateToMerchantSeatPage()
    }

    @Subscribe
    fun onEvent(schoolEvent: GetSchoolInfoResponse) {
        if (!openingMerchant) {
            return
        }

        if (handlePageState()) {
            mView.dismissProgress()
            return
        }

        mView.dismissProgress()
        if (schoolEvent.error != null) {
            mView.showFailedToOpenMerchantError()
            return
        }

        val openedMerchant = qkrLib.openedMerchant
        if (!StringUtils.isEmpty(schoolEvent.maxAllowed)) {
            val maxAllowed = Integer.parseInt(schoolEvent.maxAllowed)
            openedMerchant!!.setMaxBeneficiariesAllowed(maxAllowed)
        }

        if (!StringUtils.isEmpty(schoolEvent.beneficiaryKind)) {
            openedMerchant!!.setBeneficiaryKind(schoolEvent.beneficiaryKind)
        }

        if (schoolEvent.formSubmissions != null) {
            openedMerchant!!.setFormSubmissions(schoolEvent.formSubmissions)
        }
        if (schoolEvent.beneficiaries != null) {
            openedMerchant!!.setBeneficiaries(schoolEvent.beneficiaries)
        }
        if (schoolEvent.definitions != null) {
            openedMerchant!!.setDefinitions(schoolEvent.definitions)
        }

        if (checkCardVerification(LAST_OP.OPEN_SCHOOL)) {
            return
        }

        openSchool()
    }

    private fun openSchool() {
        navigateToMerchantSchoolPage()
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        if (handlePageState()) {
            return
        }
        when (lastOp) {
            LAST_OP.OPEN_OUTLET -> {
                if (checkCardVerification(lastOp)) {
                    return
                }
                // Progress is shown again because openOutlet may start a menu request and relies
                // on its branches to dismiss it.
                mView.showProgress()
                openOutlet()
            }
            LAST_OP.OPEN_SCHOOL -> {
                if (checkCardVerification(lastOp)) {
                    return
                }
                openSchool()
            }
            LAST_OP.OPEN_SEAT -> {
                if (checkCardVerification(lastOp)) {
                    return
                }
                openSeatSelection()
            }
            else -> handleLogin()
        }
        lastOp = LAST_OP.TBD
    }

    protected abstract fun handleLogin()

    /** Opens the school page of the opened merchant; a screen that knows more (a product) opens it its way. */
    protected open fun navigateToMerchantSchoolPage() {
        mView.navigateToMerchantSchoolPage()
    }

    /** Opens the menu of the opened merchant; a screen that knows more (a product) opens it its way. */
    protected open fun navigateToOAMenuPage() {
        mView.navigateToOAMenuPage()
    }

    /**
     * TBD is the idle value; the other three name the step to resume after login.
     */
    enum class LAST_OP {
        OPEN_OUTLET,
        OPEN_SCHOOL,
        OPEN_SEAT,
        TBD
    }
}
