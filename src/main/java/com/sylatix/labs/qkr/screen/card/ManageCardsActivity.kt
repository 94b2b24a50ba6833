/*
 * Shows the user's saved payment cards in a swipeable pager with a dot indicator, or an empty view
 * when there are none, and turns toolbar, button, page and card taps into calls on a
 * ManageCardsContract.UserActionsListener. The activity creates ManageCardsPresenter and forwards
 * its lifecycle. The presenter drives the screen back through the View methods here:
 * setupViewPager, updateItems, selectCard, setCardAlias and the snackbars. Views are bound before
 * the presenter is created, so bound views exist before any View method can run. Results from the
 * add and edit screens come back through onActivityResult, which asks the listener or presenter to
 * reload cards.
 */
package com.sylatix.labs.qkr.screen.card

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnPageChange
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.CardModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.screen.card.web.AddOrEditCardsWebContract
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.widget.ScalePageTransformer

import me.relex.circleindicator.CircleIndicator

class ManageCardsActivity : BasePresenterActivity(), CardPagerAdapter.OnItemClickListener, ManageCardsContract.View {

    /**
     * Created in onCreate and set to null in onDestroy after its own onDestroy, so lifecycle calls
     * made after that do nothing.
     */
    private var presenter: ManageCardsPresenter? = null
    /**
     * Kept from ButterKnife.bind so that onDestroy can release the bound view references.
     */
    private var unbinder: Unbinder? = null

    /**
     * Filled only through setUserActionsListener. The menu, delete dialog and activity-result
     * paths use !! and so need it set. The button and page handlers skip the call while it is
     * null.
     */
    private var actionsListener: ManageCardsContract.UserActionsListener? = null

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.cardsContainer)
    lateinit var cardsContent: View
    @BindView(R.id.emptyContent)
    lateinit var emptyContent: View
    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView
    @BindView(R.id.layContent)
    lateinit var layContent: View
    @BindView(R.id.pager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.pageIndicator)
    lateinit var pageIndicator: CircleIndicator
    @BindView(R.id.cardAlias)
    lateinit var cardAlias: TextView
    @BindView(R.id.btn_default_card)
    lateinit var useAsDefault: Button

    /**
     * Stays null until setupViewPager runs. Until then every getItem lookup yields null, and the
     * card buttons do nothing.
     */
    private var cardPagerAdapter: CardPagerAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_cards)
        // Binding must follow setContentView because ButterKnife looks up the ids in the inflated
        // layout.
        unbinder = ButterKnife.bind(this)

        presenter = ManageCardsPresenter(QkrApplication.apiLib, this)
        presenter?.onCreate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.payment_method, menu)
        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_add_card -> {
                actionsListener!!.addCard()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun setUserActionsListener(actionsListener: ManageCardsContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setupToolbar() {
        toolbarTitle.setText(R.string.payment_cards)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * The offscreen page limit equals the card count, so pages on either side of the current one
     * stay built. clipChildren false lets pages draw outside their own bounds while the scale
     * transformer resizes them.
     */
    override fun setupViewPager(cardModels: List<CardModel>) {
        viewPager.setCurrentItem(cardModels.size)
        viewPager.setOffscreenPageLimit(cardModels.size)
        viewPager.setClipChildren(false)
        cardPagerAdapter = CardPagerAdapter(this, cardModels, this)
        viewPager.setAdapter(cardPagerAdapter)
        // A new adapter shows its first page without a page change
        onCardSelected(viewPager.currentItem)
        viewPager.setPageTransformer(false, ScalePageTransformer())

        // The indicator is attached after the adapter is set. Registering its observer makes later
        // adapter data changes redraw the dots.
        pageIndicator.setViewPager(viewPager)
        cardPagerAdapter?.registerDataSetObserver(pageIndicator.getDataSetObserver())
        // For an empty list, for example zero cards, the pager area becomes GONE and the empty
        // view VISIBLE, and for one or more cards the reverse.
        val isEmpty = cardModels.isEmpty()
        cardsContent!!.visibility = if (isEmpty) View.GONE else View.VISIBLE
        emptyContent!!.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    override fun showEmptyView() {
        cardsContent.visibility = View.GONE
        emptyContent.visibility = View.VISIBLE
    }

    override fun setCardAlias() {
        // Reads the card on the current page. With no adapter the alias text is set to null.
        val cardModel = cardPagerAdapter?.getItem(viewPager.currentItem)
        cardAlias.text = cardModel?.cardAlias
    }

    override fun setCardActions() {
        val cardModel = cardPagerAdapter?.getItem(viewPager.currentItem)
        // The default button is hidden for a card that is already default or expired. It is shown
        // for any other card, and also when no card is found.
        if (cardModel != null && (cardModel.isDefault || cardModel.isExpired)) {
            useAsDefault.visibility = View.GONE
        } else {
            useAsDefault.visibility = View.VISIBLE
        }

    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
        presenter?.onDestroy()
        presenter = null
    }

    override fun showAddCardPage() {
        Navigator.navigateToAddCard(this)
    }

    override fun showEditCardPage(cardModel: CardModel) {
        Navigator.navigateToEditCard(this, false, cardModel)
    }

    /**
     * A list arriving before setupViewPager has created the adapter is dropped, so the first list
     * must go through setupViewPager.
     */
    override fun updateItems(items: List<CardModel>) {
        if (cardPagerAdapter != null) {
            cardPagerAdapter?.setItems(items)
        }
    }

    override fun showSnackBar(msg: String) {
        SnackbarUtils.showSnackBar(layContent, msg, Snackbar.LENGTH_SHORT)
    }

    override fun showSnackBar(msg: Int) {
        SnackbarUtils.showSnackBar(layContent, msg, Snackbar.LENGTH_SHORT)
    }

    override fun showErrorSnackBar(msg: String) {
        SnackbarUtils.showErrorSnackbar(layContent, msg)
    }

    override fun showDeleteCardDialog(position: Int) {
        // The card is looked up when the dialog opens. Confirming deletes that card even if the
        // user swipes to another page meanwhile.
        val selectedCard = cardPagerAdapter?.getItem(position)
        DialogUtils.showDeleteCardDialog(this, DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                // Only the positive button deletes, and any other button does nothing.
                DialogInterface.BUTTON_POSITIVE -> selectedCard?.let { actionsListener!!.deleteCard(it) }
            }
        })
    }

    @OnClick(R.id.btn_edit_card)
    fun onEditCardClick() {
        val cardModel = cardPagerAdapter?.getItem(viewPager.currentItem)
        cardModel?.let {
            actionsListener?.editCard(cardModel)
        }
    }

    @OnClick(R.id.btn_default_card)
    fun onSetAsDefaultClick() {
        val cardModel = cardPagerAdapter?.getItem(viewPager.currentItem)
        cardModel?.let {
            actionsListener?.setDefaultCard(cardModel)
        }
    }

    @OnClick(R.id.btn_delete_card)
    fun onDeleteCardClick() {
        // Passes the page index rather than the card; showDeleteCardDialog later resolves an index
        // to a card.
        actionsListener?.onDeleteCardClick(viewPager.currentItem)
    }

    @OnClick(R.id.btnAddCard)
    fun onAddCardClick() {
        actionsListener?.addCard()
    }

    /**
     * ButterKnife's default for OnPageChange is the page-selected callback, so this runs once per
     * newly selected page.
     */
    @OnPageChange(R.id.pager)
    fun onCardSelected(position: Int) {
        actionsListener?.onCardSelected(position)
    }

    override fun selectCard(pos: Int) {
        // Setting a different item fires the page-selected callback, so onCardSelected follows.
        viewPager.currentItem = pos
    }

    /**
     * Tapping a card page opens its edit flow, the same as the edit button.
     */
    override fun onItemClick(position: Int) {
        val cardModel = cardPagerAdapter?.getItem(position)
        cardModel?.let {
            actionsListener?.editCard(cardModel)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for these two request codes are handled, and all other results are ignored.
        if (requestCode == 3300 || requestCode == 3400) {
            if (resultCode == Constants.REFRESH_PAGE) {
                actionsListener!!.refreshCards()
                // After the refresh, a non-empty alias extra re-selects that card. An empty or
                // missing alias leaves the selection to the refresh.
                if (data?.getExtras() != null && data.getExtras()!!.containsKey(Constants.INTENT_EXTRA_CARD_ALIAS) &&
                        !StringUtils.isEmpty(data.getExtras()!!.getString(Constants.INTENT_EXTRA_CARD_ALIAS))) {
                    actionsListener!!.selectCard(data.getExtras()!!.getString(Constants.INTENT_EXTRA_CARD_ALIAS)!!)
                }
            } else if (resultCode == Constants.FORCE_REFRESH_PAGE) {
                // Kept outside the if so the OK branch below can pass it on. It stays null when
                // the alias extra is absent.
                var cardAlias: String? = null
                if (data?.extras != null && data.extras!!.containsKey(Constants.INTENT_EXTRA_CARD_ALIAS)) {
                    cardAlias = data.extras!!.getString(Constants.INTENT_EXTRA_CARD_ALIAS)
                    actionsListener!!.selectCard(cardAlias!!)
                }
                if (data?.extras != null && data.extras!!.containsKey(Constants.INTENT_EXTRA_STATUS_MPGS)) {
                    // Read with false as the default, so a missing flag never expires the session.
                    val hasError = data.extras!!.getBoolean(Constants.INTENT_EXTRA_MPGS_ERROR_SESSION, false)
                    val status = data.extras!!.getSerializable(Constants.INTENT_EXTRA_STATUS_MPGS) as AddOrEditCardsWebContract.Status
                    when (status) {
                        // On ERROR the session is expired only when the error-session flag is
                        // true, and otherwise only the toast shows.
                        AddOrEditCardsWebContract.Status.ERROR -> {
                            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                            if (hasError) {
                                presenter?.expireSession()
                            }
                        }
                        AddOrEditCardsWebContract.Status.CANCELLED -> Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show()
                        // Reloads from the server, passing the alias, possibly null, taken from
                        // the same result.
                        AddOrEditCardsWebContract.Status.OK -> presenter?.getCardsFromServer(cardAlias)
                    }
                }
            }
        }
    }
}
