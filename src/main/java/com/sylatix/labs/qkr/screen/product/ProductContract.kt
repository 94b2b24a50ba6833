/*
 * Defines both sides of the product screen. The view only draws what the presenter hands it, and
 * the listener receives taps, dialog answers, entered amounts and the signed form. Quantity
 * buttons, variant and stock labels, option sets and the total are drawn by separate calls, so
 * each user change redraws just its own part. The four setUp...Button calls name the main button;
 * onMainButtonClicked carries out the matching action.
 */
package com.sylatix.labs.qkr.screen.product

import com.sylatix.labs.qkr.common.model.FormModel
import com.sylatix.labs.qkr.common.model.ProductModel
import com.sylatix.labs.qkr.common.model.ProductOptionSetModel
import com.sylatix.labs.qkr.common.model.ProductOptionSetOptModel
import com.sylatix.labs.qkr.common.model.ProductVariantModel
import com.sylatix.labs.qkr.util.Presenter

/**
 * The product screen: the product, its variants, option sets, quantity and note, and the main
 * button that adds it to the cart, updates a cart item, orders it at the table or picks it for a
 * coupon (one presenter for each).
 */
interface ProductContract {

    interface View : Presenter.View {

        fun setUserActionsListener(actionsListener: UserActionsListener)

        fun showProgress()

        /**
         * The presenter reads the note back before checking the product and before saving it as a
         * favourite, so whatever is typed at that moment is kept.
         */
        var purchaseNote: String

        fun setUpAddToCartButton()

        fun setUpUpdateButton()

        fun setUpOATButton()

        fun setUpSelectButton()

        fun setToolbarTitleToSelectItem()

        fun setToolbarSubTitle(subTitle: String)

        fun invalidateMenu()

        /**
         * The presenter passes both from the opened product: whether it has several images, and
         * how many it has.
         */
        fun setupImagesView(shouldShow: Boolean, numImages: Int)

        fun setUpProduct(productModel: ProductModel)

        fun hideQuantityButtons()

        fun setQuantity(quantity: Int)

        fun disableMinusQtyButton()

        fun enableMinusQtyButton()

        fun disablePlusQtyButton()

        fun enablePlusQtyButton()

        fun setTotal(amount: String)

        fun showPurchaseNote()

        fun setPurchaseNoteLabel(purchaseNoteLabel: String)

        fun showPurchaseNoteMandatoryError()

        fun setUpVariants(productVariantModelList: List<ProductVariantModel>)

        fun showInvalidVariantSelectionLabel(variants: String)

        fun hideInvalidVariantSelectionLabel()

        fun showStockNotAvailableLabel(variants: String)

        fun hideStockNotAvailableLabel()

        /**
         * Receives every option set except BOOL ones, and is called only when there is at least
         * one.
         */
        fun setUpOptionSets(productOptionSetModelList: List<ProductOptionSetModel>)

        /**
         * BOOL option sets are drawn apart from the others, and only when there is at least one.
         */
        fun setUpBoolOptionSets(productOptionSetModelList: List<ProductOptionSetModel>)

        /** Shows the whole description when the product has no option sets. */
        fun checkDescriptionTruncation()

        /**
         * Redraws one whole set after any pick changes, because picking one option can clear
         * others in the same set.
         */
        fun refreshOptionSetSelections(productOptionSetModel: ProductOptionSetModel)

        fun updateOptionSetEnterAmount(optionSetId: String, productOptionSetOptModel: ProductOptionSetOptModel)

        fun showMaxOptionsSelectedError()

        /**
         * amount is the option's current adjustment formatted without currency, or null when it
         * has none. The entered text comes back through onOptionSetEnterAmount with the same two
         * ids.
         */
        fun showEnterAmountPrompt(optionSetId: String, optionSetOptId: String, currency: String, amount: String?)

        fun finishActivity(animate: Boolean, resultCode: Int)

        /**
         * The presenter uses this overload with the product's numeric age restriction; the answer
         * returns through onAgeRestrictionReply.
         */
        fun showAgeRestrictionDialog(age: Int)

        fun showAgeRestrictionDialog(agePromptMessage: String, ageRestricted: Int)

        fun showViewFormDialog()

        fun showInvalidVariantError()

        fun showAddToCartError(message: String)

        fun showAddToFavoritesError(message: String)

        fun showAddToCartInvalidAmount()

        fun showForm(merchantName: String, beneficiaryId: String, form: FormModel)

        fun handleOrderClosedNotification()

        fun setFavouriteAddedResult()

        fun setFavouriteRemovedResult()

        fun showMessageAddToFavorites()

        fun showMessageRemoveFromFavorites()

        fun goToGallery()
    }

    interface UserActionsListener {

        /** Whether the favourite star shows at all. */
        val isFavouriteEnabled: Boolean

        /** Whether the product is one of the user's favourites at this menu. */
        val isFavourite: Boolean

        fun onFavouriteClick()

        fun onQuantityMinusClicked()

        fun onQuantityPlusClicked()

        fun onVariantSelected(productVariantModel: ProductVariantModel)

        fun onOptionSetSelected(optionSetId: String, optionSetOptId: String)

        /**
         * amount is the raw text typed; blank text is ignored and other text is converted to minor
         * units before it is stored.
         */
        fun onOptionSetEnterAmount(optionSetId: String, optionSetOptId: String, amount: String)

        fun onAgeRestrictionReply(yesClicked: Boolean)

        fun onShowFormReply(yesClicked: Boolean)

        fun onFormSigned()

        fun onMainButtonClicked()

        fun onImageClick()
    }
}
