/*
 * Implemented by MenuFavoritesHandler, which keeps the selected category in place as the first tab
 * comes and goes.
 */
package com.sylatix.labs.qkr.screen.merchant.favourites

/**
 * The favourites tab of a menu: shown while the user has favourites at the menu, gone otherwise.
 */
interface MenuFavoritesContract {

    /** Shows the favourites tab first, or refreshes it when it is there already. */
    fun addfavoritesTab()

    fun removeFavoritesTab()
}
