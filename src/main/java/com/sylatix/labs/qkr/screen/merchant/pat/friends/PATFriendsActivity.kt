/*
 * Shows the people sharing a pay-at-table or bar-tab bill, with the share code, the remaining
 * balance and a grid of friends, or an empty message when nobody has joined. onCreate binds the
 * views, then builds a PATFriendsPresenter with the API library and this view, and hands control
 * to it. The presenter then fills the screen through the contract methods setupToolbar, showItems,
 * showEmptyView, showBalanceRemaining and showCheckInCode. The pause, resume and destroy callbacks
 * are passed on to the presenter. The menu reads the current cart through actionsListener, so
 * setUserActionsListener must run before the options menu is built.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.friends

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.Html
import android.view.Menu
import android.view.View
import android.widget.GridView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.CartModel
import com.sylatix.labs.qkr.common.model.MerchantModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.common.utils.StringUtils

class PATFriendsActivity : BasePresenterActivity(), PATFriendsContract.View {

    @BindView(R.id.pat_merchant_name) lateinit var toolbarTitle: TextView
    @BindView(R.id.merchant_logo) lateinit var toolbarSubtitle: TextView
    @BindView(R.id.check_in_code) lateinit var patShareCode: TextView
    @BindView(R.id.amount_to_pay) lateinit var patAmount: TextView
    @BindView(R.id.item_list) lateinit var friendsList: GridView
    @BindView(R.id.pat_list_empty) lateinit var emptyList: View
    @BindView(R.id.participants_in_bill) lateinit var noFriendsText: TextView
    @BindView(R.id.sec_friends) lateinit var secFriends: View
    @BindView(R.id.pat_bill_toolbar) lateinit var toolbar: Toolbar

    private var presenter: PATFriendsPresenter?=null
    private var unbinder: Unbinder? = null
    private var actionsListener: PATFriendsContract.UserActionsListener?= null
    private var patFriendsAdapter: PATFriendsAdapter?=null

    /**
     * Read from the launch intent on each access, as set by getCallingIntent. It is null if the
     * activity was started without that extra.
     */
    override val featureType: String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_FEATURE_TYPE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pat_friends)
        // Binding comes before the presenter is created, so any view calls it makes from onCreate
        // find the lateinit views already set.
        unbinder = ButterKnife.bind(this)
        presenter = PATFriendsPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pat_bill, menu)

        // Relabels the table action with the cart's check-in code. For example, "ab12" under
        // pay-at-table becomes label_table with "AB12", and under any other feature type it
        // becomes label_tab. An empty or null code leaves the menu's own title.
        val checkInCode = actionsListener!!.currentCart?.checkInCode
        if (!StringUtils.isEmpty(checkInCode)) {
            val tabCode = checkInCode!!.uppercase()
            var label = if (featureType.equals(Constants.FEATURE_PAY_AT_TABLE, ignoreCase = true)) getString(R.string.label_table, tabCode) else getString(R.string.label_tab, tabCode)
            val item = menu.findItem(R.id.action_table)
            item.title = label
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun setUserActionsListener(actionsListener: PATFriendsContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setupToolbar(merchantModel: MerchantModel) {
        toolbarTitle.text= merchantModel.merchantName
        toolbarSubtitle.text=merchantModel.locName
        setSupportActionBar(toolbar)

        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    override fun showEmptyView(checkInCode: String) {
        secFriends.visibility= View.GONE
        emptyList.visibility= View.VISIBLE
        var noFriendsLabel = ""
        val tabCodeCaps = checkInCode.uppercase()
        // Only the bar-tab feature gets the tab wording. Pay-at-table, any other value and a null
        // featureType all get the table wording.
        if (featureType.equals(Constants.FEATURE_BAR_TAB, ignoreCase = true)) {
            noFriendsLabel = String.format(getString(R.string.no_friends_in_tab_msg), tabCodeCaps)
        } else {
            noFriendsLabel = String.format(getString(R.string.no_friends_in_table_msg), tabCodeCaps)
        }

        // The Html.fromHtml overload with flags exists only from API 24, so older devices use the
        // deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            noFriendsText.text = Html.fromHtml(noFriendsLabel, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            noFriendsText.text = Html.fromHtml(noFriendsLabel)
        }
    }

    override fun showItems(cartModel: CartModel, currentUser: String) {
        secFriends.visibility = View.VISIBLE
        emptyList.visibility = View.GONE

        // The adapter is built once, with the first cart and currentUser. Later calls only pass
        // the new cart to refreshList, so a changed currentUser is not picked up.
        if (patFriendsAdapter == null) {
            patFriendsAdapter = PATFriendsAdapter(this, cartModel, currentUser)
        } else {
            patFriendsAdapter!!.refreshList(cartModel)
        }
        friendsList.adapter = patFriendsAdapter
    }

    override fun showBalanceRemaining(value: String) {
        patAmount.text = value
    }

    override fun showCheckInCode(checkInCode: String) {
        patShareCode.text = getString(R.string.share_checkin_code_text, checkInCode.uppercase())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Views are released before the presenter is told the screen is gone.
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun closeScreen(orderClosed: Boolean) {
        // When the order is not closed, the screen finishes without setting a result here, so the
        // caller gets the activity's default result.
        if(orderClosed) {
            // Tells the calling screen that the order has been closed
            setResult(7781)
        }
        finish()
    }

    companion object {
        /**
         * Request code that callers can pass when starting this screen for a result. The code
         * shown here never reads it.
         */
        val PAT_BILL_FRIENDS_REQUEST_CODE = 7779

        /**
         * Builds the launch intent. featureType picks between the table and tab wording in the
         * menu title and the empty message.
         */
        fun getCallingIntent(activity: Activity, featureType: String): Intent {
            val intent = Intent(activity, PATFriendsActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_FEATURE_TYPE, featureType)
            return intent
        }
    }
}
