/*
 * Runs the order-at-table menu screen on the opened merchant held by qkrLib. If a menu is already
 * open, onCreate shows it immediately. Otherwise it requests the merchant's order-ahead menu and
 * waits for the matching GetMenuResponse, which stores the menu on the opened merchant before
 * showing it. Showing a menu always requests the user's favourites, and that response adds or
 * removes the favourites tab. Responses arrive on the event bus, which is registered from onCreate
 * until onDestroy.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.oat

import com.sylatix.labs.qkr.api.response.GetMenuResponse
import com.sylatix.labs.qkr.api.response.GetUserMenuFavoritesResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.PATOrderClosedNotificationEvent
import com.sylatix.labs.qkr.common.model.OACategoryModel
import com.sylatix.labs.qkr.common.service.repository.OpenedMenu
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.model.mapper.MerchantModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * The menu for ordering more at the table: one tab per category of the opened menu, loaded first
 * when none is opened yet (and the favourites tab when the user has favourites). Products go to the table's order from the product
 * screen; when they are placed the user is told, and a closed order closes the screen.
 */
class OATMenuPresenter(qkrLib: QkRLib, private val mView: OATMenuContract.View) : BaseUserPresenter(qkrLib, mView),
        OATMenuContract.UserActionsListener {

    private var openedMenu: OpenedMenu? = null
    /** The product group of the menu on its way; null when none is. */
    private var menuRequested: String? = null

    /**
     * Prefers the check-in code of the cart with the view's cartId. If there is no cart id, no
     * such cart, or no code on the cart, it falls back to the check-in stored for the opened
     * merchant's location, which may also be null.
     */
    override val checkInCode: String?
        get() {
            val cartId = mView.cartId
            val cart = if (cartId != null) qkrLib.getCartWithId(cartId) else null
            if (cart?.checkinCode != null) {
                return cart.checkinCode
            }
            val locId = qkrLib.openedMerchant?.merchant?.merchantLocId
            return qkrLib.getCheckInForMerchantLocation(locId)?.checkinCode
        }

    override fun onCreate() {
        super.onCreate()
        BusProvider.getEventBus().register(this)
        mView.setUserActionsListener(this)
        val openedMerchant = qkrLib.openedMerchant
        val merchant = openedMerchant?.merchant
        openedMenu = openedMerchant?.openedMenu
        val orderAheadInfo = openedMerchant?.orderAheadInfo
        val outletId = openedMerchant?.outletInfo?.outletId
        // The screen needs a merchant and either an opened menu, or both an order-ahead product
        // group id and an outlet id to load one. Anything else closes the screen with orderClosed
        // set to false.
        if (merchant == null || (openedMenu == null && (orderAheadInfo?.orderAheadProdGroupId == null || outletId == null))) {
            mView.closeScreen(false)
            return
        }
        MerchantModelUIMapper.transform(merchant)?.let { mView.setupToolbar(it) }
        if (openedMenu == null) {
            // a table started on the merchant page: the merchant's menu is loaded first
            menuRequested = orderAheadInfo!!.orderAheadProdGroupId
            mView.showProgress()
            // menuRequested is set before the request so that the response handler can recognise
            // the matching reply.
            qkrLib.getMenu(this, menuRequested, outletId, orderAheadInfo.orderAheadMenuVersion)
            return
        }
        showMenu()
    }

    private fun showMenu() {
        // There is one tab for each key of the opened menu's category map, in that map's iteration
        // order.
        mView.setupMenu(openedMenu!!.productsByCategoryMap.keys.map { OACategoryModel(it) })
        updateUserMenuFavorites()
    }

    @Subscribe
    fun onEvent(r: GetMenuResponse) {
        val group = r.productGroup
        // Drops responses for other product groups, and also any response after the requested one
        // has been handled, because menuRequested is null by then.
        if (menuRequested == null || group?.prodGroupId != menuRequested) return
        menuRequested = null
        mView.dismissProgress()
        val openedMerchant = qkrLib.openedMerchant
        // An error, missing product data, or a merchant that is no longer opened closes the
        // screen.
        if (r.error != null || r.productDataList == null || openedMerchant == null) {
            mView.closeScreen(false)
            return
        }
        // The menu is stored on the opened merchant first and then read back, so openedMenu holds
        // the merchant's own value.
        openedMerchant.setOpenedMenu(group, r.productDataList)
        openedMenu = openedMerchant.openedMenu
        showMenu()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    override fun viewFriends() {
        // When the view has no feature type, the friends screen opens as pay at table.
        mView.showFriends(mView.featureType ?: Constants.FEATURE_PAY_AT_TABLE)
    }

    override fun onProductAdded() {
        mView.showOrderPlacedDialog()
    }

    override fun updateUserMenuFavorites() {
        // Without an opened menu or a product group id there is nothing to fetch, and no progress
        // indicator is shown.
        val prodGroupId = openedMenu?.productGroup?.prodGroupId ?: return
        mView.showProgress()
        qkrLib.getUserMenuFavorites(prodGroupId)
    }

    @Subscribe
    fun onEvent(r: GetUserMenuFavoritesResponse) {
        // Progress is dismissed first, so the indicator is cleared even when the response finds no
        // menu opened.
        mView.dismissProgress()
        val menu = openedMenu ?: return
        // An error leaves the menu's favourites and the favourites tab as they were.
        if (r.error == null) {
            val favorites = r.favorites?.favorites
            // Null or empty favourites remove the tab, so the tab shows only while at least one
            // favourite exists.
            if (favorites != null && favorites.isNotEmpty()) {
                menu.setFavorites(ArrayList(favorites))
                mView.addfavoritesTab()
            } else {
                menu.removeFavorites()
                mView.removeFavoritesTab()
            }
        }
    }

    @Subscribe
    fun onEvent(event: PATOrderClosedNotificationEvent) {
        mView.closeScreen(true)
    }
}
