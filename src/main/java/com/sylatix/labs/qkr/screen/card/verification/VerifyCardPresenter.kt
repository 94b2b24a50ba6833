/*
 * Runs a card-verification screen. It checks that the user is signed in, shows the chosen card's
 * alias and last four digits, and starts verification through QkRLib. Results and user choices
 * arrive as event-bus events, which the onEvent overloads handle. lastOp records which step a
 * login prompt interrupted, so a later login can redraw the card or retry verification, and a
 * dismissed login can close the screen. The presenter registers on the bus in onCreate and
 * unregisters in onDestroy.
 */
package com.sylatix.labs.qkr.screen.card.verification

import com.sylatix.labs.qkr.api.response.InitiateCardVerificationForUserResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.CardSelectedEvent
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.event.LoginDismissedEvent
import com.sylatix.labs.qkr.common.event.OnCvvInsertedEvent
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.CardModelUIMapper
import com.sylatix.labs.qkr.model.mapper.CardVerificationModelUIMapper
import com.sylatix.labs.qkr.model.mapper.UserProfileModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

class VerifyCardPresenter(qkrLib: QkRLib, private val mView: VerifyCardContract.View) : BaseUserPresenter(qkrLib, mView), VerifyCardContract.UserActionsListener {

    private var selectedCardId: String? = null
    /**
     * Set by expireSession. onResume then shows the login dialog once and clears the flag.
     */
    private var expireSessionDialog: Boolean = false
    /**
     * Set to SETUP_VIEW when a login prompt blocks drawing the card and to VERIFY when a request
     * is sent. It becomes TBD once a response or a dismissed login ends that step.
     */
    private var lastOp: LAST_OP? = null
    /**
     * Stays null until the CVV dialog fills it. It is then reused by every later verifyCard call,
     * including retries after login.
     */
    private var cvv: String? = null
    private var userHasNoCards: Boolean = false

    private enum class LAST_OP {
        ADD_CARD, SETUP_VIEW, VERIFY, TBD
    }

    override fun onCreate() {
        super.onCreate()
        BusProvider.getEventBus().register(this)
        mView.setUserActionsListener(this)
        mView.setWelcomeMessage()

        // check if user is logged in or not
        if (userRepo.profile == null) {
            // Marking SETUP_VIEW means a successful login draws the card and a dismissed login
            // closes the screen.
            lastOp = LAST_OP.SETUP_VIEW
            // show login dialog
            mView.showLoginDialog(userRepo.cachedUserName)
            return
        }

        setupView(mView.selectedCardId)
    }

    override fun onResume() {
        super.onResume()

        if (expireSessionDialog) {
            expireSessionDialog = false
            mView.showLoginDialog(userRepo.cachedUserName)
        }
    }

    /**
     * Returns without change when there are no cards or none matches cardId, ignoring case, so
     * selectedCardId keeps its earlier value.
     */
    private fun setupView(cardId: String?) {
        val cards = CardModelUIMapper.INSTANCE.transform(qkrLib.cards)

        if (!cards.isEmpty()) {
            val card = cards.firstOrNull { it.cardId.equals(cardId, ignoreCase = true) }

            if (card == null) {
                return
            }

            selectedCardId = card.cardId
            mView.showCardSelectionView()

            // For example, "5412345678901234" gives "1234", while "123", empty or null gives
            // "****".
            val last4string = when {
                card.cardNumber.isNullOrEmpty().not() -> {
                    val cardNo = card.cardNumber!!
                    when {
                        cardNo.length >= 4 -> cardNo.substring(cardNo.length - 4)
                        else -> "****"
                    }
                }
                else -> "****"
            }

            mView.setSelectedCard(card.cardAlias, last4string)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    override fun onCardSelectionClicked() {
        val profile = UserProfileModelUIMapper.INSTANCE.transform(userRepo.profile)
        val cards = CardModelUIMapper.INSTANCE.transform(qkrLib.cards)
        userHasNoCards = cards.isEmpty()

        if (!userHasNoCards) {
            if (StringUtils.isEmpty(selectedCardId)) {
                // Defaults to the first card, so the dialog opens with a preselection and a later
                // verify click goes straight to verifyCard.
                selectedCardId = cards[0].cardId
            }
            mView.showCardSelectionDialog(selectedCardId, cards, profile.isMasterPassUser)
        } else
            mView.showAddCardDialog()
    }

    override fun onVerifyCardClicked() {
        userHasNoCards = CardModelUIMapper.INSTANCE.transform(qkrLib.cards).isEmpty()

        if (!userHasNoCards) {
            // With no card selected yet, the user picks one before verifying.
            if (StringUtils.isEmpty(selectedCardId))
                onCardSelectionClicked()
            else
                verifyCard()
        } else
            mView.showAddCardDialog()
    }

    private fun verifyCard() {
        lastOp = LAST_OP.VERIFY

        mView.showProgress()
        // The non-null assertion requires selectedCardId to be set before this runs. The answer
        // returns as an InitiateCardVerificationForUserResponse event.
        qkrLib.initiateCardVerificationForUser(selectedCardId!!, cvv)
    }

    override fun refreshCards() {
        setupView(mView.selectedCardId)
    }

    override fun getCardsFromServer() {
        mView.showProgress()
        qkrLib.getCards()
    }

    override fun expireSession() {
        qkrLib.expireSession()
        lastOp = LAST_OP.SETUP_VIEW
        expireSessionDialog = true
    }

    @Subscribe
    fun onEvent(r: InitiateCardVerificationForUserResponse) {
        mView.dismissProgress()

        if (r.error == null)
            mView.navigateToVerifyBankStatement(CardVerificationModelUIMapper.INSTANCE.transform(r.cardVerification))
        else {
            val error = r.error

            if (error != null) {
                // Returns before the reset to TBD, so lastOp stays VERIFY and a successful login
                // re-sends the request.
                if (error.isSessionExpired) {
                    mView.showLoginDialog(userRepo.cachedUserName)
                    return
                }

                // The CVV dialog answers with OnCvvInsertedEvent, which stores the value and calls
                // verifyCard again.
                if (error.isRequireCvc) {
                    mView.showCvvDialog()
                    return
                }

                // These two errors get a dialog; any other error gets a snackbar.
                if (error.isCardVerificationAlreadyThere || error.isCardVerificationNotAvailable)
                    mView.showErrorDialog(error.errorText)
                else
                    mView.showErrorSnackBar(error.errorText)
            }
        }

        // Reached on success or on a shown error, so a later login event neither redraws nor
        // retries.
        lastOp = LAST_OP.TBD
    }

    @Subscribe
    fun onEvent(event: CardSelectedEvent) {
        // Events with an empty card id are ignored.
        if (!StringUtils.isEmpty(event.cardId)) {
            userHasNoCards = false
            setupView(event.cardId)
        }
    }

    @Subscribe
    fun onEvent(event: OnCvvInsertedEvent) {
        cvv = event.cvv
        verifyCard()
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        if (lastOp === LAST_OP.SETUP_VIEW)
            setupView(mView.selectedCardId)
        else if (lastOp === LAST_OP.VERIFY)
            verifyCard()
    }

    @Subscribe
    fun onEvent(event: LoginDismissedEvent) {
        // Only a login interrupting the first setup closes the screen; a login interrupting
        // verification leaves it open.
        if (lastOp === LAST_OP.SETUP_VIEW)
            mView.closeScreen()

        lastOp = LAST_OP.TBD
    }
}
