/*
 * Drives the friends screen from the table cart. onCreate shows the cached cart straight away and
 * then asks for a fresh one. The reply arrives as a GetTableCartResponse on the event bus, as do
 * the join, leave and close notifications. Joins and leaves trigger another fetch, and every
 * successful response passes through showCart, which updates currentCart and the view. The bus
 * registration in onCreate and unregistration in onDestroy limit events to that span.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.friends

import com.sylatix.labs.qkr.api.response.GetTableCartResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.PATOrderClosedNotificationEvent
import com.sylatix.labs.qkr.common.event.PATOrderJoinedNotificationEvent
import com.sylatix.labs.qkr.common.event.PATUserLeftNotificationEvent
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.utils.Utils
import com.sylatix.labs.qkr.model.mapper.CartModelUIMapper
import com.sylatix.labs.qkr.model.mapper.MerchantModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Shows who else is at the table (everyone but the user), the code friends join with and the
 * amount not paid yet; follows people joining and leaving and closes when the order closes.
 */
class PATFriendsPresenter(qkrLib: QkRLib, private val mView: PATFriendsContract.View) : BaseUserPresenter(qkrLib, mView),
        PATFriendsContract.UserActionsListener {

    override var currentCart: CartModel? = null
        private set

    private var merchantLocId: String? = null
    private var currentUser: String = ""

    override fun onCreate() {
        super.onCreate()
        // Registration happens before the early return below, so the unregister in onDestroy
        // always has a matching register.
        BusProvider.getEventBus().register(this)
        mView.setUserActionsListener(this)
        val merchant = qkrLib.openedMerchant?.merchant
        if (merchant == null) {
            mView.closeScreen(false)
            return
        }
        merchantLocId = merchant.merchantLocId
        currentUser = userRepo.cachedUserName ?: ""
        MerchantModelUIMapper.transform(merchant)?.let { mView.setupToolbar(it) }
        // The cached cart may be null; showCart then does nothing and the screen waits for the
        // fetched cart.
        showCart(CartModelUIMapper.transform(qkrLib.getCurrentTableCart(merchantLocId), currentUser))
        merchantLocId?.let {
            // This progress indicator is dismissed by the GetTableCartResponse handler.
            mView.showProgress()
            qkrLib.getPostPosTableCart(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    private fun showCart(cart: CartModel?) {
        if (cart == null) {
            return
        }
        currentCart = cart
        val code = cart.checkInCode ?: ""
        mView.showCheckInCode(code)
        // The unpaid amount is preferred; when the cart has none, amountMinorUnits is shown
        // instead.
        mView.showBalanceRemaining(Utils.getFormattedMUAmount(cart.unpaidAmount ?: cart.amountMinorUnits, cart.currency))
        // Counts users whose extUserId differs from currentUser, ignoring case; a null cartUsers
        // counts as zero. For example, with cart users u1 and U2 and currentUser u2, others is 1,
        // so the list is shown.
        val others = cart.cartUsers?.count { !currentUser.equals(it.extUserId, ignoreCase = true) } ?: 0
        if (others == 0) {
            mView.showEmptyView(code)
        } else {
            mView.showItems(cart, currentUser)
        }
    }

    @Subscribe
    fun onEvent(response: GetTableCartResponse) {
        // Every response dismisses the progress indicator, including error responses.
        mView.dismissProgress()
        val error = response.error
        // An expired session asks the user to log in again, and a missing cart closes the screen
        // as if the order had closed. Any other error leaves the last shown cart in place.
        if (error == null) {
            showCart(CartModelUIMapper.transform(response.cart, currentUser))
        } else if (error.isSessionExpired) {
            mView.showLoginDialog(currentUser)
        } else if (error.isCartMissing) {
            mView.closeScreen(true)
        }
    }

    @Subscribe
    fun onEvent(event: PATOrderJoinedNotificationEvent) {
        // A join or a leave only triggers a refetch; the view changes when that response arrives.
        merchantLocId?.let { qkrLib.getPostPosTableCart(it) }
    }

    @Subscribe
    fun onEvent(event: PATUserLeftNotificationEvent) {
        merchantLocId?.let { qkrLib.getPostPosTableCart(it) }
    }

    @Subscribe
    fun onEvent(event: PATOrderClosedNotificationEvent) {
        // Passing true tells the view that the screen is closing because the order closed.
        mView.closeScreen(true)
    }
}
