/*
 * Runs a charity donation screen. On create it checks the opened merchant, requests a menu and
 * shows the donation options from the first option set of the first product returned. A preset
 * option, or one with a typed amount, is written into the opened product's selection and added to
 * the cart. Results arrive as event bus messages handled by the @Subscribe methods. A successful
 * add leads to adding a card, choosing a payment, or logging in, and the addToCart flag keeps a
 * pending add alive across login and card loading so it can be retried.
 */
package com.sylatix.labs.qkr.screen.charity.donate

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.data.OptionSetOpt
import com.sylatix.labs.qkr.api.data.ProductData
import com.sylatix.labs.qkr.api.data.ProductGroup
import com.sylatix.labs.qkr.api.response.AddToCartResponse
import com.sylatix.labs.qkr.api.response.GetCardsResponse
import com.sylatix.labs.qkr.api.response.GetMenuResponse
import com.sylatix.labs.qkr.api.response.RemoveCartResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.event.LoginDismissedEvent
import com.sylatix.labs.qkr.common.model.PaymentDataModel
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant
import com.sylatix.labs.qkr.common.service.repository.OpenedProduct
import com.sylatix.labs.qkr.common.service.repository.mapper.SelectedOptionSetMapper
import com.sylatix.labs.qkr.model.mapper.CartModelUIMapper
import com.sylatix.labs.qkr.model.mapper.DepartmentInfoModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider

import org.greenrobot.eventbus.Subscribe

class CharityPresenter(qkrLib: QkRLib, private val mView: CharityContract.View) : BaseUserPresenter(qkrLib,mView), CharityContract.UserActionsListener {

    /**
     * True only while an add succeeded but no user profile existed. Any AddToCartResponse clears
     * it, and so does dismissing the login. The login and card events retry the add only while it
     * is true.
     */
    private var addToCart = false
    private var openedMerchant: OpenedMerchant? = null
    private var productData: ProductData? = null
    private var productGroup: ProductGroup? = null
    private var selectedOptionSetOpt: OptionSetOpt? = null
    private var taxDonationNumber: String? = null
    private var amount: String = ""

    override fun onCreate() {
        super.onCreate()

        mView.setUserActionsListener(this)
        mView.setUpToolbar()

        openedMerchant = qkrLib.openedMerchant
        // Each missing piece closes the screen and returns before the bus registration below, so
        // no response handler runs for this presenter.
        if (openedMerchant == null || openedMerchant!!.merchant == null || openedMerchant!!.outletInfo == null || openedMerchant!!.charityInfo==null) {
            mView.closeScreen()
            return
        }

        // the charity product is loaded from the first menu of the outlet's first department
        val optionSet = DepartmentInfoModelUIMapper.INSTANCE.transform(openedMerchant!!.outletInfo!!.departmentInfoList)
        if (optionSet.isEmpty()) {
            mView.closeScreen()
            return
        }

        if (optionSet[0].menuInfoList!!.isEmpty()) {
            mView.closeScreen()
            return
        }

        // Registration follows the checks and comes before getMenu, so the GetMenuResponse handler
        // is already in place when the request is made.
        BusProvider.eventBus.register(this)


        val outletId = openedMerchant!!.outletInfo!!.outletId
        // With a null outletId no menu is requested and no progress is shown, so the screen stays
        // without options.
        if (outletId != null) {
            mView.showProgress()
            qkrLib.getMenu(this, optionSet[0].menuInfoList!![0].productGroupId!!, outletId,optionSet[0].menuInfoList!![0].version)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.eventBus.unregister(this)
    }

    override fun onDonateClick(amount: String, taxDonationNumber: String?) {
        // The typed amount replaces the selected option's paymentAdjust and becomes the price sent
        // to donate. Nothing is added unless an option was chosen earlier and the product's first
        // option set has an id.
        selectedOptionSetOpt?.paymentAdjust = amount
        productData?.optionSetList?.get(0)?.id?.let {
            selectedOptionSetOpt?.id?.let {
                donate(productData?.optionSetList?.get(0)?.id!!, selectedOptionSetOpt?.id!!,selectedOptionSetOpt?.paymentAdjust!!,taxDonationNumber)
            }
        }

    }
    /**
     * Callers pass the option set's id as optionSetSelId and the chosen option's id as
     * optionSetId.
     */
    private fun donate(optionSetSelId: String,
                       optionSetId: String,
                       price: String,
                       taxDonationNumber: String?) {
        // Stored so that buildPaymentModel can copy it into the payment data once the cart
        // response arrives.
        this.taxDonationNumber=taxDonationNumber
        val product = qkrLib.openedProduct!!
        // Clearing the earlier selections first means only this donation's option goes into the
        // cart request.
        product.resetOptionSetSelections()
        product.setSelectedSingleListOptionSetOpt(optionSetSelId, optionSetId, price)
        addToCart(product)
    }
    override fun onOptionSetEnterAmount(optionSetSelId: String?, optionSetId: String?, amount: String) {

        // Text that cannot be parsed counts as 0.0. So "abc" and "0.005" show the error, while
        // "0.01" and "5" are accepted.
        if ((amount.toDoubleOrNull() ?: 0.0) >= 0.01) {
            mView.updateAfterCustomAmount(amount)
        } else {
            mView.showErrorSnackBar(R.string.error_incorrect_amount)
        }
    }
    override fun onCharityOptionClick(optionSetOpt: OptionSetOpt,custom:Boolean) {
        selectedOptionSetOpt = optionSetOpt
        productData?.optionSetList?.get(0)?.id?.let {
            selectedOptionSetOpt?.id?.let {
                // A custom option opens the amount dialog, but only when the product has a
                // currency. A preset option donates at once with its own paymentAdjust and no tax
                // donation number.
                if (custom) {
                    productData?.currency?.let { currency ->
                        mView.showEnterAmountDialog(productData?.optionSetList?.get(0)?.id!!,
                                selectedOptionSetOpt?.id!!, currency)
                    }
                }
                else{
                    donate(productData?.optionSetList?.get(0)?.id!!, selectedOptionSetOpt?.id!!,selectedOptionSetOpt?.paymentAdjust!!,null)

                }

            }
        }

    }
    @Subscribe
    fun onEvent(event: GetMenuResponse) {
        mView.dismissProgress()
        if (event.error != null) {
            //an error getting the menu.
            mView.closeScreen()
            return
        }

        mView.dismissProgress()

        productGroup = event.productGroup
        // Only the first product of the returned list is used for the donation.
        productData = event.productDataList?.get(0)

        event.productDataList?.let { openedMerchant!!.setOpenedMenu(productGroup!!, it) }
        qkrLib.setOpenedProduct(productData!!)

        // When the first option set has no option list, the menu stays opened but no options are
        // shown.
        if (productData?.optionSetList?.get(0)?.optionSetOptList == null) {
            return
        }
        mView.showProductOptions(openedMerchant!!.charityInfo!!, openedMerchant!!.merchant!!.merchantIcon, productData!!.smallDescription,productData!!.description,productData!!.optionSetList?.get(0)?.optionSetOptList!!  )

    }

    @Subscribe
    fun onEvent(response: AddToCartResponse) {
        addToCart = false
        mView.dismissProgress()

        //any cart error shows the message.
        if (response.error != null) {
            mView.showAddToCartError(response.error!!.errorText)
            return
        }



        // With a profile, having no cached cards leads to the add-card screen, otherwise to
        // payment selection, both built from this cartId. Without a profile, the add is marked
        // pending and login is offered with the cached user name.
        if (userRepo.profile != null) {
            if (qkrLib.cards == null || qkrLib.cards!!.isEmpty()) {
                mView.showAddCard(buildPaymentModel(response.cartId))
            } else {
                mView.navigateToPaymentSelection(buildPaymentModel(response.cartId))
            }
        } else {
            addToCart = true
            mView.showLoginDialog(userRepo.cachedUserName)
        }

    }
    @Subscribe
    fun onEvent(response: RemoveCartResponse) {
        mView.dismissProgress()
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        mView.dismissProgress()
        // After logging in again, cards are fetched first when none are cached, and the
        // GetCardsResponse handler then retries the pending add. Otherwise the pending add is
        // retried here.
        if (qkrLib.cards == null || qkrLib.cards!!.isEmpty()) {
            mView.showProgress()
            qkrLib.getCards(null)
        } else if (addToCart && qkrLib.openedProduct != null) {
            addToCart(qkrLib.openedProduct!!)
        }
    }

    @Subscribe
    fun onEvent(event: LoginDismissedEvent) {
        mView.dismissProgress()

        if (addToCart) {
            addToCart = false
        }
    }

    @Subscribe
    fun onEvent(event: GetCardsResponse) {
        mView.dismissProgress()
        // Cards present: the pending add, if any, is retried. No cards: add-card is shown for the
        // currently opened cart rather than a new one.
        if (qkrLib.cards != null && !qkrLib.cards?.isEmpty()!!) {
            if (addToCart && qkrLib.openedProduct != null) {
                addToCart(qkrLib.openedProduct!!)
            }
        } else {
            mView.showAddCard(buildPaymentModel(qkrLib.openedCart?.cart?.cartId))
        }
    }

    private fun addToCart(product: OpenedProduct) {
        // A missing merchant or product group id returns silently, with no progress shown and no
        // request made.
        val merchantId = productGroup!!.merchantId ?: return
        val prodGroupId = productGroup!!.prodGroupId ?: return
        mView.showProgress()

        // The request always uses quantity 1 and the first variant of the product from the menu.
        qkrLib.addToCart(product.productData,
                merchantId, prodGroupId, productGroup!!.locatedScanId, 1,
                productData!!.variants?.get(0), SelectedOptionSetMapper.INSTANCE.transform(product.optionSetSelectionList),
                null, null, null, null, null, null)
    }

    private fun buildPaymentModel(cartId: String?): PaymentDataModel {
        val username = userRepo.cachedUserName
        val model = CartModelUIMapper.transform(qkrLib.getCartWithId(cartId), username)
        // The tax donation number is set on both the cart model and the payment data.
        model!!.taxDonationNumber = taxDonationNumber
        val paymentData = PaymentDataModel()
        // The comparison ignores case, so "TRUE" counts as enabled, while null or "yes" gives
        // false.
        paymentData.isCharity = "true".equals(openedMerchant!!.charityInfo!!.charityEnabled, true)
        paymentData.cartModel = model
        paymentData.currentUser = username
        paymentData.isNoTip = false
        paymentData.tipPercentage = -1
        paymentData.tipAmount = null
        paymentData.taxDonationNumber = taxDonationNumber
        return paymentData
    }

}
