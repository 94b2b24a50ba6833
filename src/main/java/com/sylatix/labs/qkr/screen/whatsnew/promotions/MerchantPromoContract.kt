/*
 * Declares the one user action the merchant promotions prompt sends to its presenter.
 */
package com.sylatix.labs.qkr.screen.whatsnew.promotions

/**
 * A merchant's offer to send the user its promotions; "no" is stored with the merchant.
 */
interface MerchantPromoContract {

    interface UserActionsListener {

        fun onMarCommNoClick(merchantId: String)
    }
}
