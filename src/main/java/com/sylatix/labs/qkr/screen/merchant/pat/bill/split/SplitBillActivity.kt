/*
 * Runs the Android screen where the user splits either a whole bill or one cart item among
 * friends, acting as the passive view in a presenter setup. All its inputs come from intent extras
 * written by one of the two companion factory methods. onCreate binds the views, builds a
 * SplitBillPresenter and starts it, and each later lifecycle callback is forwarded to it. Button
 * clicks, the delete menu action and the non-Qkr switch go to the listener given through
 * setUserActionsListener, which drives the screen back through the view methods. When asked to
 * close, the screen finishes with RESULT_OK.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.split

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.support.v7.widget.Toolbar
import android.text.Html
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.CartItemModel
import com.sylatix.labs.qkr.common.model.CartUserModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager

import java.io.Serializable

class SplitBillActivity : BasePresenterActivity(), SplitBillContract.View  {

    /**
     * Must be set before any click, the delete action or setupSplitFriends runs, because each of
     * those dereferences it with !! and would throw NullPointerException while it is null.
     */
    private var actionsListener: SplitBillContract.UserActionsListener? = null
    private var unbinder: Unbinder? = null
    /**
     * Non-null only between onCreate and onDestroy; every lifecycle override dereferences it with
     * !!.
     */
    private var presenter : SplitBillPresenter? = null

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle : TextView
    @BindView(R.id.split_product_name)
    lateinit var splitProductName: TextView
    @BindView(R.id.split_product_amount)
    lateinit var splitProductAmount: TextView
    @BindView(R.id.rv_friends)
    lateinit var rvFriends: RecyclerView
    @BindView(R.id.btn_remove_user)
    lateinit var btnRemoveUser: ImageButton
    @BindView(R.id.btn_split)
    lateinit var btnSplit: Button
    @BindView(R.id.split_others_number)
    lateinit var splitOthersNumber: TextView
    @BindView(R.id.btn_add_user)
    lateinit var btnAddUser: ImageButton
    @BindView(R.id.split_friends_label)
    lateinit var splitFriendsLabel: TextView
    @BindView(R.id.ll_split_friends_amount)
    lateinit var llSplitFriendsAmount: LinearLayout
    @BindView(R.id.split_friends_amount)
    lateinit var splitFriendsAmount : TextView
    @BindView(R.id.non_qkr_counter)
    lateinit var nonQkrCounterView: LinearLayout
    @BindView(R.id.non_qkr_switch)
    lateinit var nonQkrSwitch : SwitchCompat
    @BindView(R.id.non_qkr_text)
    lateinit var nonQkrText : TextView

    /**
     * Each of these getters reads the launching intent on every access. Extras that the chosen
     * factory did not write come back as null, or false for isSplitBill. For a split-item intent,
     * cartId, currency and amountMinorUnits are therefore null and isSplitBill is false.
     */
    override val tableNumber : String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_TABLE_NUMBER)

    override val featureType : String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_FEATURE_TYPE)

    override val cartId : String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_CART_ID)

    override val currency : String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_SPLIT_BILL_CURRENCY)

    override val amountMinorUnits : String?
        get() = intent.getStringExtra(Constants.INTENT_EXTRA_SPLIT_BILL_AMOUNTMINORUNITS)

    override val isSplitBill : Boolean
        get() = intent.getBooleanExtra(Constants.INTENT_EXTRA_SPLIT_BILL, false)

    /**
     * The cast is to a nullable type, so a missing extra yields null rather than throwing.
     */
    override val cartItem : CartItemModel?
        get() = intent.getSerializableExtra(Constants.INTENT_EXTRA_CART_ITEM) as CartItemModel?

    override val splitFriends: List<CartUserModel>
        get() = intent.getSerializableExtra(Constants.INTENT_EXTRA_SPLIT_BILL_FRIENDS) as List<CartUserModel>

    /**
     * Comes from the adapter, so it is 0 until setupSplitFriends has created one.
     */
    override val numSplits : Int
        get() = adapter?.numSplits ?: 0

    /**
     * Null until setupSplitFriends has created the adapter.
     */
    override val splitFriendsSelected : List<String>?
        get() = adapter?.getSelectedSplitUsers()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_split_bill)
        // Binding runs before the presenter is created and started, so the lateinit view fields
        // are set for any view method it calls from its onCreate.
        unbinder = ButterKnife.bind(this)
        presenter = SplitBillPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Views are unbound before the presenter is told to stop. Clearing the field afterwards
        // means any later lifecycle call on this instance would throw on !!.
        unbinder!!.unbind()
        presenter!!.onDestroy()
        presenter = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.split_item, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val deleteSplit = menu.findItem(R.id.action_delete)
        // The delete option is only offered for an item that has already been split
        if(deleteSplit!=null) {
            // This line only ever makes the item visible and never hides it, so its starting
            // visibility comes from the menu resource. For a split-bill intent cartItem is null,
            // and the item keeps that starting visibility.
            if (cartItem != null && cartItem!!.numSplits > 0) {
                deleteSplit.isVisible = true
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_delete -> {
                // Deleting is left entirely to the listener; this screen only forwards the tap.
                actionsListener!!.onDeleteSplitClick()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Created in setupSplitFriends; numSplits and splitFriendsSelected fall back to 0 and null
     * until then.
     */
    private var adapter : SplitFriendsAdapter? = null

    override fun setUserActionsListener(userActionsListener: SplitBillContract.UserActionsListener) {
        actionsListener = userActionsListener
    }

    override fun setupToolbar(splitBill: Boolean) {
        toolbarTitle.setText(if(splitBill) R.string.split_bill else R.string.split_cost_of_item)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true) //set the back button
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun setupSplitFriends(
        cartUserModels : List<CartUserModel>,
        selectedSplitUsers : MutableMap<String, Boolean>,
        userId: String
    ) {
        // The adapter is handed the same actions listener, so interactions in the friend list
        // reach the same listener as the buttons do.
        adapter = SplitFriendsAdapter(cartUserModels, selectedSplitUsers,userId, actionsListener!!)
        // The friend list scrolls horizontally, not reversed.
        rvFriends.layoutManager = SafeLinearLayoutManager(this, LinearLayout.HORIZONTAL,false)
        rvFriends.adapter = adapter
    }

    override fun enableAddUserButton() {
        btnAddUser.isEnabled =true
    }

    /**
     * Besides enabling the button, this shows the counter and turns the switch on. If that
     * actually changes the switch state, nonQkrUserSplit runs with checked = true, which only
     * recolours the text and does not call resetOtherUsers.
     */
    override fun enableRemoveUserButton() {
        btnRemoveUser.isEnabled =true
        nonQkrCounterView.visibility = View.VISIBLE
        nonQkrSwitch.isChecked = true
    }

    override fun disableAddUserButton() {
        btnAddUser.isEnabled =false
    }

    /**
     * Only the button changes here; the switch and the counter view keep their current state.
     */
    override fun disableRemoveUserButton() {
        btnRemoveUser.isEnabled =false
    }

    override fun setOtherUsersCount(number: Int) {
        splitOthersNumber.text = number.toString()
    }

    /**
     * Whole-bill mode uses 40sp for both the label and the amount, while item mode below uses 30sp
     * for the product name and 25sp for the amount.
     */
    override fun setupLabelsForSplitBill(amount: String) {
        splitProductName.setText(R.string.you_are_splitting)
        splitProductName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
        splitProductAmount.text = amount
        splitProductAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
        splitFriendsLabel.setText(R.string.split_bill_friends_header)
    }


    override fun setupLabelsForSplitItem(product: String, amount: String) {
        splitProductName.text = product
        splitProductName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
        splitProductAmount.text = amount
        splitProductAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
        splitFriendsLabel.setText(R.string.split_cost_friends_header)
    }

    override fun setupButtonSplit(splitBill: Boolean, numSplits: String) {
        // This re-enables the button if disableButtonSplit turned it off earlier. The count string
        // fills the placeholder in split_bill_x, so for example "3" produces that template with 3
        // inserted.
        if(!btnSplit.isEnabled) btnSplit.isEnabled =true
        btnSplit.text = getString(R.string.split_bill_x, numSplits)
    }

    override fun disableButtonSplit(splitBill : Boolean) {
        btnSplit.isEnabled = false
        // The disabled label depends on the mode, while the enabled label from setupButtonSplit
        // uses the same template in both modes.
        btnSplit.setText(if(splitBill) R.string.split_bill_button_disabled_label
                                else R.string.split_cost_button_disabled_label)
    }

    override fun showFriendsSplitAmount(amount: String) {
        llSplitFriendsAmount.visibility = View.VISIBLE
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so
        // older devices use the single-argument form. In both cases the formatted string is parsed
        // as HTML into styled text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            splitFriendsAmount.text = Html.fromHtml(getString(R.string.android_split_friends_amount_label,amount),
                Html.FROM_HTML_MODE_LEGACY)
        } else {
            splitFriendsAmount.text = Html.fromHtml(getString(R.string.android_split_friends_amount_label,amount))
        }
    }

    override fun hideFriendsSplitAmount() {
        llSplitFriendsAmount.visibility = View.GONE
    }

    override fun showErrorSnackBar(msg: String) {
        // The toolbar serves as the anchor view for the snackbar.
        SnackbarUtils.showErrorSnackbar(toolbar, msg)
    }

    override fun closeScreenAndReload() {
        // The launching activity receives RESULT_OK before this screen closes, which it can use to
        // reload its data.
        setResult(Activity.RESULT_OK)
        finish()
    }

    @OnClick(R.id.btn_split)
    fun onSplitClick(){
        actionsListener!!.onSplitClick()
    }

    @OnClick(R.id.btn_add_user)
    fun onAddUserClick(){
        actionsListener!!.onAddUserClick()
    }

    @OnClick(R.id.btn_remove_user)
    fun onRemoveUserClick(){
        actionsListener!!.onRemoveUserClick()
    }

    @OnCheckedChanged(R.id.non_qkr_switch)
    fun nonQkrUserSplit(checked : Boolean) {
        // Turning the switch off hides the counter, greys the text and asks the listener to reset
        // the other users. Turning it on only shows the counter and restores the darker colour.
        nonQkrCounterView.visibility = if (checked) View.VISIBLE else View.GONE
        if (checked) {
            nonQkrText.setTextColor(ContextCompat.getColor(this, R.color.greyish_brown))
        } else {
            nonQkrText.setTextColor(ContextCompat.getColor(this, R.color.greyish))
            actionsListener!!.resetOtherUsers()
        }
    }

    companion object {

        /**
         * Request code offered to callers that start this screen for a result, so they can match
         * it when the result comes back.
         */
        const val SPLIT_BILL_REQUEST_CODE = 8877

        /**
         * An item split writes the cart item and the friends, but no split-bill flag, cart id,
         * currency or amount. The friends list is cast to Serializable, so a runtime list that
         * does not implement it throws ClassCastException here.
         */
        fun getCallingIntentForSplitItem(activity: Activity, tableNumber: String?, featureType: String?,
                                         cartItemModel : CartItemModel, splitBillFriends : List<CartUserModel>) : Intent {
            val intent = Intent(activity,SplitBillActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_TABLE_NUMBER,tableNumber)
            intent.putExtra(Constants.INTENT_EXTRA_FEATURE_TYPE,featureType)
            intent.putExtra(Constants.INTENT_EXTRA_CART_ITEM,cartItemModel)
            intent.putExtra(Constants.INTENT_EXTRA_SPLIT_BILL_FRIENDS,splitBillFriends as Serializable)
            return intent
        }

        /**
         * A bill split writes the flag and the cart details but no cart item. The screen then
         * reads cartItem as null, and the delete menu item is not made visible by
         * onPrepareOptionsMenu.
         */
        fun getCallingIntentForSplitBill(activity: Activity, tableNumber: String?, featureType: String?, splitBill : Boolean,
                                         cartId : String, currency : String?, amountMinorUnits : String?,
                                         splitBillFriends : List<CartUserModel>) : Intent {
            val intent = Intent(activity,SplitBillActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_TABLE_NUMBER,tableNumber)
            intent.putExtra(Constants.INTENT_EXTRA_FEATURE_TYPE,featureType)
            intent.putExtra(Constants.INTENT_EXTRA_SPLIT_BILL,splitBill)
            intent.putExtra(Constants.INTENT_EXTRA_CART_ID,cartId)
            intent.putExtra(Constants.INTENT_EXTRA_SPLIT_BILL_CURRENCY,currency)
            intent.putExtra(Constants.INTENT_EXTRA_SPLIT_BILL_AMOUNTMINORUNITS,amountMinorUnits)
            intent.putExtra(Constants.INTENT_EXTRA_SPLIT_BILL_FRIENDS,splitBillFriends as Serializable)
            return intent
        }

    }

}
