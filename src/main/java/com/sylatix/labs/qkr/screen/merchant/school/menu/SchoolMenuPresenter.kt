/*
 * Works on the opened merchant and menu held by QkRLib, read once in onCreate. It applies the
 * screen's day to the menu, picks the student to order for and tells the view what to show. The
 * checkout bar is recomputed from the cart of the menu's merchant location on resume and on every
 * CartUpdatedEvent. Checkout either navigates at once or first requests an updated cart, and
 * updatingCart ties the GetUserCartResponse back to that request.
 */
package com.sylatix.labs.qkr.screen.merchant.school.menu

import com.sylatix.labs.qkr.api.response.GetUserCartResponse
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.common.model.OACategoryModel
import com.sylatix.labs.qkr.common.service.repository.OpenedMenu
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.BeneficiaryModelUIMapper
import com.sylatix.labs.qkr.model.mapper.CartModelUIMapper
import com.sylatix.labs.qkr.model.mapper.CheckoutSummaryModelUIMapper
import com.sylatix.labs.qkr.model.mapper.DayModelUIMapper
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * The opened school menu for the selected student and day: products added from its lists go to
 * that student (OpenedMenu.selectedBeneficiary) and day (OpenedMenu.deliveryDate).
 */
class SchoolMenuPresenter(qkrLib: QkRLib, private val mView: SchoolMenuContract.View) : BaseUserPresenter(qkrLib, mView),
        SchoolMenuContract.UserActionsListener {

    private var openedMerchant: OpenedMerchant? = null
    private var openedMenu: OpenedMenu? = null
    private var beneficiaries: List<BeneficiaryModel> = emptyList()
    private var updatingCart = false

    override fun onCreate() {
        super.onCreate()
        BusProvider.getEventBus().register(this)
        mView.setUserActionsListener(this)
        openedMerchant = qkrLib.openedMerchant
        openedMenu = openedMerchant?.openedMenu
        val menu = openedMenu
        // Without a merchant or an opened menu there is nothing to order from, so the screen
        // closes before the view is touched further.
        if (openedMerchant?.merchant == null || menu == null) {
            mView.closeScreen()
            return
        }
        val day = mView.date
        if (day != null) {
            // Without a day the menu keeps whatever delivery date it already had.
            menu.setDeliveryDateAndDayOffset(DayModelUIMapper.INSTANCE.reverseTransform(day), day.dayOffset)
        }
        // With no day the subtitle is null. With a day whose two parts are both null it trims to
        // an empty string, which the view also hides.
        mView.setupToolbar(menu.productGroup.title, day?.let { "${it.dayOfWeek ?: ""} ${it.dayAndMonth ?: ""}".trim() })

        beneficiaries = BeneficiaryModelUIMapper.INSTANCE.transform(openedMerchant!!.beneficiaries)
        // The student asked for by the intent wins, then the one already chosen on the menu, then
        // the first student. With no students, wanted is null.
        val wanted = mView.beneficiary?.id ?: menu.selectedBeneficiary?.id ?: beneficiaries.firstOrNull()?.id
        // If the wanted id is not among the students, select gets null and the user is asked to
        // pick one.
        select(beneficiaries.firstOrNull { it.id == wanted })

        // The menu gets one tab per key of its category map, in the map's iteration order.
        mView.setUpMenu(menu.productsByCategoryMap.keys.map { OACategoryModel(it) })
    }

    override fun onResume() {
        super.onResume()
        updateCheckout()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    override fun onBeneficiarySelected(beneficiaryModel: BeneficiaryModel) {
        select(beneficiaryModel)
    }

    /** Ticks the student (and only that one) and orders for that student from now on. */
    private fun select(selected: BeneficiaryModel?) {
        // The tick is decided by identity, not by id, so selected must be an instance from
        // beneficiaries, as the view passes back.
        beneficiaries.forEach { it.isSelected = it === selected }
        val menu = openedMenu ?: return
        // The menu keeps the school's own beneficiary object, found by id, rather than the UI
        // model; a null selection clears it.
        menu.selectedBeneficiary = openedMerchant?.beneficiaries?.firstOrNull { it.id == selected?.id }
        mView.showBeneficiaries(beneficiaries)
        if (selected == null) {
            mView.showSelectBeneficiaryMessage()
        }
    }

    private fun updateCheckout() {
        val merchantLocId = openedMenu?.productGroup?.merchantLocId
        val summary = CheckoutSummaryModelUIMapper.INSTANCE.transform(
                if (merchantLocId != null) qkrLib.getCartWithMerchantLocId(merchantLocId) else null)
        val total = summary?.total
        // No cart, no total or zero items hide the bar. A cart with 2 items shows the bar with the
        // count 2 and the total.
        if (summary == null || total == null || summary.quantity == 0) {
            mView.hideCheckoutButton()
        } else {
            mView.showCheckoutButton()
            mView.updateCheckout(summary.quantity, total)
        }
    }

    override fun onCheckoutClicked() {
        val merchantLocId = openedMenu?.productGroup?.merchantLocId ?: return
        val cart = qkrLib.getCartWithMerchantLocId(merchantLocId)
        // A cart without an id cannot be checked out, so the bar is only refreshed from the
        // current cart.
        if (cart == null || StringUtils.isEmpty(cart.cartId)) {
            updateCheckout()
            return
        }
        qkrLib.setOpenedCart(cart)
        val cartModel = CartModelUIMapper.transform(cart, userRepo.cachedUserName ?: "") ?: return
        // When totals are worked out at checkout, the cart is fetched again first, and navigation
        // waits for the GetUserCartResponse below.
        if (cartModel.totalAmountsAtCheckout) {
            mView.showProgress()
            updatingCart = true
            qkrLib.updateUserCart(cartModel.cartId)
        } else {
            cartModel.cartId?.let { mView.navigateToCheckoutPage(it) }
        }
    }

    @Subscribe
    fun onEvent(event: CartUpdatedEvent) {
        updateCheckout()
    }

    @Subscribe
    fun onEvent(event: NoBeneficiarySelectedEvent) {
        mView.showSelectBeneficiaryMessage()
    }

    @Subscribe
    fun onEvent(response: GetUserCartResponse) {
        // Responses to cart requests made elsewhere arrive here too; they are ignored unless this
        // presenter made the request.
        if (!updatingCart) {
            return
        }
        updatingCart = false
        mView.dismissProgress()
        val cartId = response.cart?.cartId
        // On failure or a missing id the user stays on this screen and the bar is redrawn from the
        // cart as it is now.
        if (response.error == null && cartId != null) {
            mView.navigateToCheckoutPage(cartId)
        } else {
            updateCheckout()
        }
    }
}
