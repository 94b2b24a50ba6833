package com.sylatix.labs.qkr.screen.inbox

import android.app.Application
import com.sylatix.labs.qkr.api.data.InboxMessage
import com.sylatix.labs.qkr.api.response.GetMerchantInfoResponse
import com.sylatix.labs.qkr.api.response.SearchResponse
import com.sylatix.labs.qkr.common.location.DeviceLocation
import com.sylatix.labs.qkr.common.model.InboxMessageModel
import com.sylatix.labs.qkr.common.prefs.QkrPreferences
import com.sylatix.labs.qkr.common.resource.QkrRepoRequest
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.injection.AppPresenterInjector
import com.sylatix.labs.qkr.repository.user.inbox.InboxMessagesRepository
import com.sylatix.labs.qkr.screen.merchant.navigator.MerchantNavigatorPresenter
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

/**
 * Presenter that keeps track of [InboxMessage] messages and passes them to
 * the inbox view
 *
 */
class InboxPresenter(
    private val appContext: Application,
    qkrLib: QkRLib,
    private val mView: InboxContract.View
) : MerchantNavigatorPresenter(qkrLib, mView), InboxContract.UserActionsListener {

    @Inject
    lateinit var inboxRepo : InboxMessagesRepository
    /**
     * While true, both bus handlers drop their events; a response that arrives while paused is not
     * replayed on resume.
     */
    private var mIsPaused: Boolean = false
    /**
     * Set only by a PRODUCT message click and cleared on every click, so the later navigation
     * picks the "with product" page only for that message type.
     */
    private var productName: String? = null
    /** The messages on screen, so a deleted one leaves the list at once. */
    private var shownMessages: List<InboxMessage>? = null

    init {
        // If the injector is null, inboxRepo stays uninitialized and the first repository call
        // throws UninitializedPropertyAccessException.
        AppPresenterInjector.get()?.inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Registration here is paired with the unregister in onDestroy, so responses reach this
        // presenter only while it exists.
        BusProvider.eventBus.register(this)
        mView.setUserActionsListener(this)
    }

    override fun onResume() {
        super.onResume()
        mIsPaused = false
        // The pause flag is cleared first so that responses to requests issued from this point on
        // are handled.
        getUserInboxMessages(mView.needsRefresh())
    }

    override fun onPause() {
        super.onPause()
        mIsPaused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.eventBus.unregister(this)
    }

    override fun onInboxMessageClicked(model: InboxMessageModel) {
        val messageType = model.type
        val extra = model.extra
        productName = null
        if (messageType != null) {
            when (messageType) {
                "PRODUCT" -> {
                    // For PRODUCT, MERCHANT, OUTLET and REWARD messages, a null extra map throws
                    // here.
                    if (extra!!.containsKey("outletId")
                        && extra.containsKey("productName")) {
                        mView.showProgress()
                        productName = extra["productName"]
                        val outletId = extra["outletId"]
                        if (outletId != null)
                            qkrLib.requestInfoForMerchantLocation(outletId)
                    }
                }
                "OTHER" -> {}
                "MERCHANT" -> {
                    if (extra!!.containsKey("merchantName")) {
                        mView.showProgress()
                        val merchantName = extra["merchantName"]
                        if (merchantName != null)
                            DeviceLocation.getCurrentLocation(
                                appContext, mView.lifecycleOwner) { location ->
                                    qkrLib.doSearch(merchantName, location)
                                }
                    }
                }
                "OUTLET" -> {
                    if (extra!!.containsKey("outletId")) {
                        mView.showProgress()
                        val outletId = extra["outletId"]
                        if (outletId != null)
                            qkrLib.requestInfoForMerchantLocation(outletId)
                    }
                }
                "REWARD" -> {
                    if (extra!!.containsKey("rewardScanId")) {
                        val rewardScanId = extra["rewardScanId"]
                        if (rewardScanId != null)
                            mView.navigateToPromoCodePage(rewardScanId)
                    }
                }
            }
        }

        // Marking as read runs for every clicked message, including ones with a null or
        // unrecognized type.
        if (model.status == InboxMessage.Status.UNREAD) {
            inboxRepo.updateMessageStatus(
                model.id,
                InboxMessage.Status.READ)
        }
    }

    override fun onInboxMessageDeleted(model: InboxMessageModel) {
        inboxRepo.updateMessageStatus(
            model.id,
            InboxMessage.Status.DELETED)
        displayMessages(shownMessages?.filter { it.recordId != model.id })
    }

    override fun getUserInboxMessages(forceFetch: Boolean) {
        QkrRepoRequest(
            this,
            { inboxRepo.getInboxMessages(forceFetch) })
            .onError { error -> mView.showErrorSnackbar(error.error.errorText) }
            .onLoading { mView.setRefreshing(true) }
            .onPreload { messages -> displayMessages(messages) }
            .onSuccess { messages ->
                mView.setRefreshing(false)
                displayMessages(messages)
            }
            .execute()
    }

    // EventBus message receivers

    /**
     * Receives the response from the server after requesting merchant location
     * match to the one that user was interested in.
     */
    @Subscribe
    fun onEvent(event: SearchResponse) {
        if (mIsPaused) {
            return
        }
        if (event.error == null) {
            if (qkrLib.searchResults != null && !qkrLib.searchResults!!.isEmpty()) {
                // Only the first search result is opened; any others are ignored.
                val merchant = qkrLib.searchResults!![0]
                qkrLib.setOpenedMerchant(merchant)
                val merchantId = merchant.merchantId
                if (merchantId != null) {
                    val outletId = merchant.outletId
                    if (outletId != null)
                        openMerchant(merchantId, outletId)
                }

            } else {
                mView.dismissProgress()
                mView.showFailedToOpenMerchantError()
            }
        } else {
            mView.dismissProgress()
            mView.showErrorSnackbar(event.error!!.errorText)
        }
    }

    /**
     * Receives the information for the merchant location that user has requested
     * to see the page for.
     */
    @Subscribe
    fun onEvent(event: GetMerchantInfoResponse) {
        if (mIsPaused) {
            return
        }
        if (event.error == null) {
            val merchant = event.merchant
            if (merchant != null) {
                qkrLib.setOpenedMerchant(merchant)
                val merchantId = merchant.merchantId
                if (merchantId != null) {
                    val outletId = merchant.outletId
                    if (outletId != null)
                        openMerchant(merchantId, outletId)
                }

            }
        } else {
            mView.dismissProgress()
            mView.showErrorSnackbar(event.error!!.errorText)
        }
    }

    private fun openMerchant(merchantId: String, outletId: String) {
        // A non-empty outletId takes priority; the feature checks below read the merchant stored
        // just before by setOpenedMerchant.
        if (!StringUtils.isEmpty(outletId)) {
            openingMerchant = true
            qkrLib.getFullOutletInfo(merchantId, outletId)
        } else if (qkrLib.openedMerchant!!.hasBeneficiariesFeature()) {
            mView.showProgress()
            openingMerchant = true
            qkrLib.getSchoolInfo(merchantId)
        } else if (qkrLib.openedMerchant!!.hasSeatingPlanFeature()) {
            mView.showProgress()
            openingMerchant = true
            qkrLib.getSeatInfo(merchantId, null)
        } else {
            mView.showFailedToOpenMerchantError()
        }
    }

    /**
     * Gets the unread messages count based on the user's inbox messages
     *
     * @param orbiscomMessages list of inbox messages that user has received
     *
     * @return number of unread messages
     */
    private fun getUnReadMessagesNum(orbiscomMessages: List<InboxMessage>?): Int {
        var unReadMsgs = 0
        // A null or empty list gives 0.
        if (orbiscomMessages != null && !orbiscomMessages.isEmpty()) {
            // The status match ignores case. For statuses UNREAD, READ and unread, the count is 2.
            val unReadMsgsList = orbiscomMessages.filter { orbiscomMessage ->
                orbiscomMessage.status.equals("UNREAD", ignoreCase = true) &&
                    !orbiscomMessage.status.equals("INACTIVE", ignoreCase = true)
            }
            unReadMsgs = unReadMsgsList.size
        }
        return unReadMsgs
    }

    /**
     * Displays messages that user has received
     *
     * @param messages the messages that user has received
     */
    private fun displayMessages(messages: List<InboxMessage>?) {
        // messages without a status are kept
        val filteredMsgs: List<InboxMessage>? =
            messages?.filter { message -> message.status?.let { !it.equals(InboxMessage.Status.DELETED.name, ignoreCase = true) } ?: true }
        shownMessages = filteredMsgs

        // The stored unread count is computed after DELETED messages are removed.
        QkrPreferences.unReadMsgs = getUnReadMessagesNum(filteredMsgs)

        if (filteredMsgs != null && !filteredMsgs.isEmpty()) {
            mView.showMessages(filteredMsgs)
        } else {
            mView.showNoMessages()
        }
    }

    override fun navigateToMerchantSchoolPage() {
        if (!StringUtils.isEmpty(productName)) {
            mView.navigateToMerchantSchoolWithProduct(productName!!)
        } else {
            mView.navigateToMerchantSchoolWithNoProduct()
        }
    }

    override fun navigateToOAMenuPage() {
        if (!StringUtils.isEmpty(productName)) {
            mView.navigateToOAMenuPageWithProduct(productName!!)
        } else {
            mView.navigateToOAMenuPageWithNoProduct()
        }
    }

    override fun getMerchantFeatureToShow(): String? {
        return null
    }

    override fun handlePageState(): Boolean {
        return false
    }

    override fun handleLogin() {
        // not used while in inbox
    }
}
