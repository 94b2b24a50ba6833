/*
 * Drives the bill screen from the table cart of the opened merchant's location. It registers on
 * the event bus in onCreate and stays registered until onDestroy. Requests go out through QkRLib,
 * and their answers come back as bus events that redraw the view through showCart. The last drawn
 * cart, the filter and the paused flag are kept between events. While paused, cart answers are
 * dropped and most notifications are ignored. onResume and onPause start and stop the view's
 * polling timer, which calls reloadCart.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.response.GetTableCartResponse
import com.sylatix.labs.qkr.api.response.SplitCartItemResponse
import com.sylatix.labs.qkr.api.response.SplitCartResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.PATBillReminderEvent
import com.sylatix.labs.qkr.common.event.PATNewHostNotificationEvent
import com.sylatix.labs.qkr.common.event.PATOrderClosedNotificationEvent
import com.sylatix.labs.qkr.common.event.PATOrderJoinedNotificationEvent
import com.sylatix.labs.qkr.common.event.PATUserLeftNotificationEvent
import com.sylatix.labs.qkr.common.model.CartItemModel
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.model.CartUserModel
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.model.mapper.CartModelUIMapper
import com.sylatix.labs.qkr.model.mapper.MerchantModelUIMapper
import com.sylatix.labs.qkr.screen.merchant.pat.bill.model.BillItemsGroupModel
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * The table bill: the people at the table, the order grouped by course with what each person
 * claimed or paid, and the user's part to pay.
 *
 * The bill comes from the table cart of the opened merchant's location and is reloaded by the
 * view's polling timer, by pull to refresh and after each change (split, items added, claims).
 * Items the user ticks are claimed for the user on the server, so everyone at the table sees who
 * pays what; the answer is the table cart as it now stands and the checkout bar sums the user's
 * claims.
 */
class BillPresenter(qkrLib: QkRLib, private val mView: BillContract.View) : BaseUserPresenter(qkrLib, mView),
        BillContract.UserActionsListener {

    private var openedMerchant: OpenedMerchant? = null
    /**
     * Null when no merchant was opened; reloadCart and sendClaims then do nothing.
     */
    private var merchantLocId: String? = null
    /**
     * Compared ignoring case with the user ids in events and cart users; empty when no user name
     * is cached.
     */
    private var currentUser: String = ""
    /**
     * The last cart drawn by showCart; filter changes, group actions and checkout all work on it.
     */
    private var cartModel: CartModel? = null
    private var showUnpaidOnly = false
    /**
     * Set in onPause so that bus answers arriving meanwhile are not drawn; the next onResume
     * clears it and restarts polling.
     */
    private var activityPaused = false
    /**
     * Stays -1 until the first cart answer, so the first load sets a baseline without the
     * items-added message.
     */
    private var itemCount = -1

    /**
     * Both the outlet info and a non-empty cart id are needed before the menu can open.
     */
    override fun isOrderAtTableEnabled(): Boolean =
            openedMerchant?.outletInfo != null && !StringUtils.isEmpty(cartModel?.cartId)

    override fun onCreate() {
        super.onCreate()
        // Registered before any request goes out, so the first answer is not missed.
        BusProvider.getEventBus().register(this)
        mView.setUserActionsListener(this)
        openedMerchant = qkrLib.openedMerchant
        val merchant = openedMerchant?.merchant
        if (merchant == null) {
            // Without a merchant the screen closes as an error, which the activity turns into
            // RESULT_CANCELED.
            mView.closeScreen(true, false)
            return
        }
        merchantLocId = merchant.merchantLocId
        currentUser = userRepo.cachedUserName ?: ""
        MerchantModelUIMapper.transform(merchant)?.let { mView.setupToolbar(it) }
        val cached = qkrLib.getCurrentTableCart(merchantLocId)
        // A cached cart is drawn at once, then replaced by the fresh answer to the reload below.
        if (cached != null) {
            showCart(CartModelUIMapper.transform(cached, currentUser))
        }
        reloadCart(true)
    }

    override fun onResume() {
        super.onResume()
        activityPaused = false
        // Example: returning from checkout restarts polling, first after the short delay and then
        // every long delay.
        mView.startTimerForPolling(Constants.SHORT_POLLING_DELAY, Constants.LONG_POLLING_DELAY)
    }

    override fun onPause() {
        super.onPause()
        activityPaused = true
        mView.stopTimerForPolling()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    override fun reloadCart(showProgress: Boolean) {
        // The request returns nothing here; the cart is drawn when a GetTableCartResponse arrives
        // on the bus.
        val locId = merchantLocId ?: return
        if (showProgress) {
            mView.showProgress()
        }
        qkrLib.getPostPosTableCart(locId)
    }

    override fun onRefresh() {
        reloadCart(false)
    }

    override fun onProductAdded() {
        reloadCart(true)
    }

    override fun onSplitSuccess() {
        reloadCart(true)
    }

    override fun onAllItemsClick() {
        // Redraws only when the filter really changes, using the last cart without a server call.
        if (showUnpaidOnly) {
            showUnpaidOnly = false
            cartModel?.let { showCart(it) }
        }
    }

    override fun onUnpaidItemsClick() {
        if (!showUnpaidOnly) {
            showUnpaidOnly = true
            cartModel?.let { showCart(it) }
        }
    }

    override fun onItemClick(position: Int, `object`: Any) {
        val item = `object` as? CartItemModel ?: return
        // Paid or split items can't be claimed or released by tapping.
        if (item.isPaid || item.numSplits > 0) {
            return
        }
        // Tapping one's own claim asks first, and tapping an unclaimed item claims it at once. An
        // item claimed by someone else does nothing.
        if (item.isClaimedByUser(currentUser)) {
            mView.showUnclaimDialog(position, item.productName ?: "", item)
        } else if (item.claimingUser == null) {
            claim(position, item)
        }
    }

    /** Claims the item for the user, or releases it when the user had claimed it. */
    override fun claim(position: Int, cartItemModel: CartItemModel) {
        val id = cartItemModel.cartItemId ?: return
        // Example: an item the user holds maps to false, which releases it, and an unclaimed
        // unpaid item maps to true. An item held by another user, or a paid one, returns without a
        // request.
        val claim = when {
            cartItemModel.isClaimedByUser(currentUser) -> false
            cartItemModel.claimingUser == null && !cartItemModel.isPaid -> true
            else -> return
        }
        mView.showProgressForItem(position)
        sendClaims(mapOf(id to claim))
    }

    override fun claimGroup(groupTitle: String) {
        val claims = LinkedHashMap<String, Boolean>()
        // Only the group's claimable items are sent, and those without an id are skipped; the map
        // keeps insertion order.
        group(groupTitle)?.claimableItems?.forEach { item -> item.cartItemId?.let { claims[it] = true } }
        sendClaims(claims)
    }

    /** Sends the claims (true) and releases (false); the answer is the table cart with them. */
    private fun sendClaims(claims: Map<String, Boolean>) {
        val locId = merchantLocId ?: return
        // With nothing to send there is no progress and no request, for example for a group with
        // no claimable items.
        if (claims.isEmpty()) {
            return
        }
        mView.showProgress()
        qkrLib.claimCartItems(locId, claims)
    }

    override fun confirmUnclaimGroup(groupTitle: String) {
        mView.showUnclaimGroupDialog(groupTitle)
    }

    override fun unclaimGroup(groupTitle: String) {
        val releases = LinkedHashMap<String, Boolean>()
        // Only the user's own unpaid claims in the group are released; the group's other children
        // are left alone.
        group(groupTitle)?.childList?.forEach { item ->
            if (item is CartItemModel && item.isClaimedByUser(currentUser) && !item.isPaid) {
                item.cartItemId?.let { releases[it] = false }
            }
        }
        sendClaims(releases)
    }

    override fun getCartUser(userId: String): CartUserModel? =
            cartModel?.cartUsers?.firstOrNull { userId.equals(it.extUserId, ignoreCase = true) }

    override fun onAddToOrderClick() {
        val cartId = cartModel?.cartId
        // Without order-at-table or without a cart id, an error snackbar shows instead.
        if (isOrderAtTableEnabled() && cartId != null) {
            mView.showMenuPage(cartId, mView.featureType)
        } else {
            mView.showMenuErrorSnackBar()
        }
    }

    override fun onCheckoutClick() {
        val cart = cartModel ?: return
        val cartId = cart.cartId ?: return
        if (cart.getClaimedItemCountForUser(currentUser) == 0) {
            mView.showTooltip()
            return
        }
        // The cached table cart becomes the opened cart before checkout; if none is cached, the
        // opened cart is left as it was.
        qkrLib.getCurrentTableCart(merchantLocId)?.let { qkrLib.setOpenedCart(it) }
        mView.showCheckout(cartId)
    }

    override fun onSplitBillClick() {
        val cart = cartModel ?: return
        val cartId = cart.cartId ?: return
        mView.navigateToSplitBill(true, cartId, presentUsers(cart), cart.currency, cart.amountMinorUnits)
    }

    override fun onResetBillClick() {
        val cartId = cartModel?.cartId ?: return
        mView.showProgress()
        // The progress is dismissed by onSplitAnswer when a split answer arrives, and a successful
        // answer then reloads the cart.
        qkrLib.splitBill(cartId, "0", null)
    }

    override fun onSplitCostClick(cartItemModel: CartItemModel) {
        val cart = cartModel ?: return
        mView.navigateToSplitCostOfItem(cartItemModel, presentUsers(cart))
    }

    override fun onResetSplitClick(cartItemModel: CartItemModel) {
        val cartItemId = cartItemModel.cartItemId ?: return
        mView.showProgress()
        qkrLib.updateSplitBillItemCost(cartItemId, "0", null)
    }

    /**
     * A fresh list of the people still present, leaving out those gone and other users; empty when
     * the cart has no users.
     */
    private fun presentUsers(cart: CartModel): List<CartUserModel> =
            ArrayList(cart.cartUsers?.filter { !it.isGone && !it.isOtherUser } ?: emptyList())

    /**
     * Groups are rebuilt with the current filter each time. A title that matches no group gives
     * null, so the group actions send nothing.
     */
    private fun group(title: String): BillItemsGroupModel? =
            cartModel?.let { groups(it).firstOrNull { group -> group.title == title } }

    private fun groups(cart: CartModel): List<BillItemsGroupModel> =
            BillItemsGroupModel.group(cart, currentUser, showUnpaidOnly, "", DISCOUNTS_GROUP)

    /** Shows every section of the cart, with the claims the server holds. */
    private fun showCart(cart: CartModel?) {
        if (cart == null) {
            return
        }
        // Stored before drawing so the filter and group actions use this cart.
        cartModel = cart

        val users = presentUsers(cart)
        // The checked-in section is hidden when nobody present remains.
        if (users.isEmpty()) mView.hideCheckedInSection() else mView.showCheckedInSection(cart, users)

        // An empty order hides the bill and the checkout bar but keeps the checked-in section
        // above them.
        if (cart.cartItems.isNullOrEmpty()) {
            mView.hideBillSection()
            mView.hideCheckoutValue()
            return
        }
        // A bill split in equal parts is paid by part, not by item.
        val claimByItemEnabled = !cart.isResetSplitBill
        mView.showBillSection(groups(cart), cart, currentUser, showUnpaidOnly, claimByItemEnabled)

        val count = cart.getClaimedItemCountForUser(currentUser)
        // Example: two items claimed give showCheckoutValue(2, their formatted total); none
        // claimed hides the bar.
        if (count > 0) {
            mView.showCheckoutValue(count, Utils.getFormattedMUAmount(cart.getClaimedTotalForUser(currentUser), cart.currency))
        } else {
            mView.hideCheckoutValue()
        }
    }

    @Subscribe
    fun onEvent(response: GetTableCartResponse) {
        // Progress is dismissed even while paused, so no spinner is left over when the screen
        // returns.
        mView.dismissProgress()
        mView.dismissRefreshProgress()
        if (activityPaused) {
            return
        }
        val error = response.error
        if (error == null) {
            val cart = CartModelUIMapper.transform(response.cart, currentUser)
            val count = cart?.cartItems?.size ?: 0
            // Example: a previous count of 3 and a new count of 5 show the message. A previous -1
            // (first load), or an unchanged or smaller count, does not.
            if (itemCount in 0 until count) {
                mView.showSnackBar(R.string.pat_bill_items_added)
            }
            itemCount = count
            showCart(cart)
        } else if (error.isSessionExpired) {
            mView.showLoginDialog(currentUser)
        } else if (error.isCartMissing) {
            // The cart is gone on the server, so the local check-in is dropped and the screen
            // closes as finished.
            merchantLocId?.let { qkrLib.removeCheckInForMerchantLocation(it) }
            mView.closeScreen(false, true)
        } else {
            mView.showErrorSnackBar(error.errorText ?: "")
            // a refused claim: the list is drawn again as it stood
            showCart(cartModel)
        }
    }

    @Subscribe
    fun onEvent(response: SplitCartResponse) {
        onSplitAnswer(response.error?.errorText, response.error != null)
    }

    @Subscribe
    fun onEvent(response: SplitCartItemResponse) {
        onSplitAnswer(response.error?.errorText, response.error != null)
    }

    private fun onSplitAnswer(errorText: String?, failed: Boolean) {
        mView.dismissProgress()
        // Errors show even while paused; a success reloads with progress only while the screen is
        // active.
        if (failed) {
            mView.showErrorSnackBar(errorText ?: "")
        } else if (!activityPaused) {
            reloadCart(true)
        }
    }

    @Subscribe
    fun onEvent(event: PATOrderJoinedNotificationEvent) {
        // The user's own join is neither announced nor reloaded for them.
        if (activityPaused || currentUser.equals(event.extUserId, ignoreCase = true)) {
            return
        }
        event.displayFullName?.let { mView.showUserJoinedMessage(it) }
        reloadCart(false)
    }

    @Subscribe
    fun onEvent(event: PATUserLeftNotificationEvent) {
        if (activityPaused || currentUser.equals(event.extUserId, ignoreCase = true)) {
            return
        }
        event.displayFullName?.let { mView.showUserLeftMessage(it) }
        reloadCart(false)
    }

    @Subscribe
    fun onEvent(event: PATNewHostNotificationEvent) {
        if (activityPaused) {
            return
        }
        // Only the new host gets the message, but everyone reloads.
        if (currentUser.equals(event.hostId, ignoreCase = true)) {
            mView.showNewHostMessage()
        }
        reloadCart(false)
    }

    @Subscribe
    fun onEvent(event: PATBillReminderEvent) {
        // Without both an amount and a currency there is nothing to format, so no notification is
        // shown.
        if (activityPaused || StringUtils.isEmpty(event.amountMinorUnits) || StringUtils.isEmpty(event.currency)) {
            return
        }
        mView.showReadyForPaymentNotification(Utils.getFormattedMUAmount(event.amountMinorUnits, event.currency))
    }

    @Subscribe
    fun onEvent(event: PATOrderClosedNotificationEvent) {
        // Handled even while paused: polling stops and the screen closes as complete.
        mView.stopTimerForPolling()
        mView.closeScreen(false, true)
    }

    companion object {
        /** Title of the group that lists the bill's discounts. */
        const val DISCOUNTS_GROUP = "Discounts"
    }
}
