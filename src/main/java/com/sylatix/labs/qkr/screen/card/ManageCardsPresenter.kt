/*
 * Drives a card-management screen: it loads cards through qkrLib, shows them in a pager, and sends
 * delete and set-default requests. Server results come back as event-bus events to the @Subscribe
 * methods, which this presenter only receives between onResume and onPause. lastOp and
 * cardToUpdate record the pending operation, so that after a re-login
 * (LoginAfterSessionExpiredEvent) the same request is sent again. A dismissed login closes the
 * screen only when that login was blocking the initial setup.
 */
package com.sylatix.labs.qkr.screen.card

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.response.AddCardResponse
import com.sylatix.labs.qkr.api.response.DeleteCardResponse
import com.sylatix.labs.qkr.api.response.GetCardsResponse
import com.sylatix.labs.qkr.api.response.UpdateCardResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.CardAliasSelectedEvent
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.event.LoginDismissedEvent
import com.sylatix.labs.qkr.common.model.CardModel
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.model.mapper.CardModelUIMapper
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

class ManageCardsPresenter(qkrLib: QkRLib, private val mView: ManageCardsContract.View) : BaseUserPresenter(qkrLib, mView), ManageCardsContract.UserActionsListener {

    /**
     * Index of the page the user last selected; setCardAlias acts only while it is inside the
     * current card list.
     */
    private var cardSelectedIndex = 0
    /**
     * Card of the pending delete or set-default request, kept so the request can be replayed after
     * login; cleared only after an AddCardResponse without error.
     */
    private var cardToUpdate: CardModel? = null
    /**
     * Decides what a login replays and whether dismissing the login closes the screen; TBD means
     * nothing is pending.
     */
    private var lastOp: LAST_OP = LAST_OP.TBD
    // When set, the login dialog is shown on the next resume
    private var expireSessionDialog = false
    /**
     * Recomputed from qkrLib.cards on every read, so each access maps the list again; methods copy
     * it into a local val to map only once.
     */
    private val cards: List<CardModel>?
        get() = CardModelUIMapper.INSTANCE.transform(qkrLib.cards)

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
        mView.setupToolbar()
        // Both branches set SETUP_VIEW, so a dismissed login closes the screen and a successful
        // one loads the cards.
        if (qkrLib.needToCheckSession()) {
            lastOp = LAST_OP.SETUP_VIEW
            mView.showLoginDialog(userRepo.cachedUserName)
        } else {
            lastOp = LAST_OP.SETUP_VIEW
            getCardsFromServer(null)
        }
    }

    /**
     * Uses the cards qkrLib already holds if there are any; otherwise it fetches them, and the
     * GetCardsResponse handler builds the pager.
     */
    private fun setupView() {
        val cards = cards
        if (cards != null && !cards.isEmpty()) {
            mView.setupViewPager(cards)
            setCardAlias()
        } else {
            getCardsFromServer(null)
        }
    }

    private fun setCardAlias() {
        val cards = cards
        // Guards the index, e.g. with 2 cards and cardSelectedIndex 2, the view is not touched.
        if (cards != null && cards.size > cardSelectedIndex) {
            mView.setCardAlias()
            mView.setCardActions()
        }
    }

    override fun onResume() {
        super.onResume()
        // Events posted while the screen is paused are not delivered to this presenter, and
        // onPause also hides any progress indicator.
        BusProvider.eventBus.register(this)
        if (expireSessionDialog) {
            expireSessionDialog = false
            mView.showLoginDialog(userRepo.cachedUserName)
        }
    }

    override fun onPause() {
        super.onPause()
        BusProvider.eventBus.unregister(this)
        mView.dismissProgress()
    }

    override fun onCardSelected(cardSelectedIndex: Int) {
        this.cardSelectedIndex = cardSelectedIndex
        setCardAlias()
    }

    override fun addCard() {
        mView.showAddCardPage()
    }

    override fun editCard(cardModel: CardModel) {
        mView.showEditCardPage(cardModel)
    }

    override fun deleteCard(cardModel: CardModel) {
        lastOp = LAST_OP.DELETE_CARD
        cardToUpdate = cardModel
        executeDeleteCard(cardModel)
    }

    private fun executeDeleteCard(model: CardModel?) {
        mView.showProgress()
        qkrLib.removeCard(model!!.cardId)
    }

    override fun setDefaultCard(cardModel: CardModel) {
        lastOp = LAST_OP.SET_DEFAULT
        // The caller's model is changed in place: default is set to true and cardNumber is cleared
        // before it is mapped back and sent.
        cardModel.default = true
        cardModel.cardNumber = null
        cardToUpdate = cardModel
        executeUpdateCard(cardModel)
    }

    private fun executeUpdateCard(model: CardModel?) {
        mView.showProgress()
        qkrLib.editCard(CardModelUIMapper.INSTANCE.reverseTransform(model))
    }

    override fun onDeleteCardClick(position: Int) {
        mView.showDeleteCardDialog(position)
    }

    override fun refreshCards() {
        val cards = cards
        if (cards != null) {
            mView.setupViewPager(cards)
        }
    }

    override fun selectCard(alias: String) {
        val cards = cards
        if (cards != null) {
            var index = 0
            for (model in cards) {
                // Only the first card whose non-empty alias equals the given alias is selected, by
                // its position in the mapped list; no match does nothing.
                if (!StringUtils.isEmpty(model.cardAlias) && model.cardAlias == alias) {
                    mView.selectCard(index)
                    return
                }
                index++
            }
        }
    }

    /**
     * On a session-expired error it shows the login and returns without refreshing, keeping
     * cardToUpdate for the replay. Other errors fall through to the list refresh below.
     */
    @Subscribe
    fun onEvent(r: AddCardResponse) {
        mView.dismissProgress()
        if (r.error != null) {
            val error = r.error
            mView.showErrorSnackBar(error!!.errorText)
            if (error.isSessionExpired) {
                mView.showLoginDialog(userRepo.cachedUserName)
                return
            }
        } else {
            if (lastOp == LAST_OP.DELETE_CARD) {
                mView.showSnackBar(R.string.card_deleted_success)
            } else if (lastOp == LAST_OP.SET_DEFAULT) {
                mView.showSnackBar(R.string.card_default_success)
            }
            cardToUpdate = null
        }
        val cards = cards
        if (cards != null && !cards.isEmpty()) {
            mView.updateItems(cards)
        } else {
            mView.showEmptyView()
        }
    }

    @Subscribe
    fun onEvent(event: LoginDismissedEvent) {
        // Closing happens only if the login was for the initial setup; resetting lastOp means a
        // later login replays nothing.
        if (lastOp == LAST_OP.SETUP_VIEW) {
            mView.closeScreen()
        }
        lastOp = LAST_OP.TBD
    }

    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        mView.dismissProgress()
        // Replays the operation recorded before the session expired, using the saved cardToUpdate.
        when (lastOp) {
            LAST_OP.DELETE_CARD -> executeDeleteCard(cardToUpdate)
            LAST_OP.SET_DEFAULT -> executeUpdateCard(cardToUpdate)
            LAST_OP.SETUP_VIEW -> {
                val cards = cards
                if (cards != null && cards.size > 0) {
                    setupView()
                } else {
                    getCardsFromServer(null)
                }
            }
            else -> {
            }
        }
    }

    @Subscribe
    fun onEvent(r: GetCardsResponse) {
        mView.dismissProgress()
        if (r.error != null) {
            val error = r.error
            mView.showErrorSnackBar(error!!.errorText)
        } else {
            // Checks the raw qkrLib list before mapping; an empty or null list shows the empty
            // view.
            val cards = qkrLib.cards
            if (cards != null && cards.size > 0) {
                mView.setupViewPager(CardModelUIMapper.INSTANCE.transform(qkrLib.cards))
                setCardAlias()
            } else {
                mView.showEmptyView()
            }
        }
    }

    @Subscribe
    fun onEvent(r: UpdateCardResponse) {
        mView.dismissProgress()
        if (r.error != null) {
            val error = r.error
            mView.showErrorSnackBar(error!!.errorText)
        } else {
            // A null list leaves the view unchanged. An empty list is still passed to updateItems,
            // unlike in the delete handler.
            val cards = qkrLib.cards
            if (cards != null) {
                mView.updateItems(CardModelUIMapper.INSTANCE.transform(cards))
                setCardAlias()
            }
        }
    }

    @Subscribe
    fun onEvent(r: DeleteCardResponse) {
        mView.dismissProgress()
        if (r.error != null) {
            val error = r.error
            mView.showErrorSnackBar(error!!.errorText)
        } else {
            mView.showSnackBar(R.string.card_deleted_success)
            val cards = qkrLib.cards
            if (cards != null && !cards.isEmpty()) {
                mView.updateItems(CardModelUIMapper.INSTANCE.transform(cards))
                setCardAlias()
            } else {
                mView.showEmptyView()
            }
        }
    }

    @Subscribe
    fun onEvent(r: CardAliasSelectedEvent) {
        selectCard(r.alias)
    }

    /**
     * The alias is passed straight to qkrLib.getCards; every call in this presenter passes null.
     */
    public override fun getCardsFromServer(selectedCardAlias: String?) {
        mView.showProgress()
        qkrLib.getCards(selectedCardAlias)
    }

    /**
     * The login dialog is deferred to the next onResume through the flag. SETUP_VIEW makes a
     * dismissal close the screen and a successful login reload the cards.
     */
    override fun expireSession() {
        qkrLib.expireSession()
        lastOp = LAST_OP.SETUP_VIEW
        expireSessionDialog = true
    }

    private enum class LAST_OP {
        DELETE_CARD, SET_DEFAULT, SETUP_VIEW, TBD
    }
}
