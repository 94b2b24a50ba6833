/*
 * Builds the school menu screen and hands control to a SchoolMenuPresenter, which reads the
 * student and day from the intent through the beneficiary and date properties. The presenter then
 * fills the horizontal student list, the category tabs and the checkout button. Taps on a student
 * or on checkout go back through UserActionsListener. getCallingIntent is the way to start the
 * screen, because it writes both extras under the keys the properties read.
 */
package com.sylatix.labs.qkr.screen.merchant.school.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BasePresenterActivity
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.common.model.DayModel
import com.sylatix.labs.qkr.common.model.OACategoryModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.merchant.adapter.MenuPagerAdapter
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * A school menu: the students across the top (the ticked one is ordered for), the menu's
 * categories as tabs, and the checkout bar. Opened from the departments (menus without dates) or
 * from the calendar (one student and day).
 */
class SchoolMenuActivity : BasePresenterActivity(), SchoolMenuContract.View {

    private var presenter: SchoolMenuPresenter? = null
    private var actionsListener: SchoolMenuContract.UserActionsListener? = null
    private lateinit var beneficiaryList: RecyclerView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var btnCheckout: Button

    /**
     * This is read from the intent on every access. The as? cast gives null when the extra is
     * missing or of another type, and the presenter then falls back to the menu's current student
     * or the first one.
     */
    override val beneficiary: BeneficiaryModel?
        get() = intent.getSerializableExtra(Constants.INTENT_EXTRA_BENEFICIARY) as? BeneficiaryModel

    override val date: DayModel?
        get() = intent.getSerializableExtra(Constants.INSTANCE.getINTENT_EXTRA_DATE()) as? DayModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_menu)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        beneficiaryList = findViewById(R.id.list_beneficiaries)
        beneficiaryList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)
        btnCheckout = findViewById(R.id.btn_checkout)
        // The safe call makes a tap that comes before the presenter registers its listener do
        // nothing.
        btnCheckout.setOnClickListener { actionsListener?.onCheckoutClicked() }

        // The presenter is created last because its onCreate calls straight back into
        // setupToolbar, showBeneficiaries and setUpMenu, which use the views bound above.
        presenter = SchoolMenuPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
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
        presenter?.onDestroy()
    }

    override fun setUserActionsListener(actionsListener: SchoolMenuContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun setupToolbar(title: String?, subtitle: String?) {
        findViewById<TextView>(R.id.toolbarTitle).text = title
        val sub = findViewById<TextView>(R.id.toolbar_subtitle)
        sub.text = subtitle
        // A null or empty subtitle, as for a menu without a day, hides the line instead of leaving
        // a blank row.
        sub.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun showBeneficiaries(beneficiaries: List<BeneficiaryModel>) {
        // A new adapter is set on every call. The presenter calls this after each selection, so
        // rebinding every row is what moves the tick.
        beneficiaryList.adapter = object : RecyclerView.Adapter<SchoolBeneficiaryViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SchoolBeneficiaryViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.school_beneficiary_item, parent, false))

            override fun getItemCount() = beneficiaries.size

            override fun onBindViewHolder(holder: SchoolBeneficiaryViewHolder, position: Int) {
                val model = beneficiaries[position]
                holder.bind(model)
                // The model passed back is the same instance as in the list, which the presenter's
                // identity check needs in order to tick it.
                holder.itemView.setOnClickListener { actionsListener?.onBeneficiarySelected(model) }
            }
        }
    }

    override fun setUpMenu(categories: List<OACategoryModel>) {
        viewPager.adapter = MenuPagerAdapter(supportFragmentManager, categories, false, false, true)
        // setupWithViewPager rebuilds the tabs from the adapter's pages, one per category.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun showCheckoutButton() {
        btnCheckout.visibility = View.VISIBLE
    }

    override fun hideCheckoutButton() {
        btnCheckout.visibility = View.GONE
    }

    override fun updateCheckout(itemCount: Int, total: String) {
        // The string resource takes the item count and the formatted total as its two arguments.
        btnCheckout.text = getString(R.string.scr_pay3_checkout_items, itemCount, total)
    }

    override fun showSelectBeneficiaryMessage() {
        SnackbarUtils.showSnackBar(findViewById(android.R.id.content), R.string.scr_pay3_select_student)
    }

    override fun navigateToCheckoutPage(cartId: String) {
        Navigator.navigateToCheckout(this, cartId)
    }

    override fun closeScreen() {
        finish()
    }

    companion object {
        /**
         * Both extras are written even when they are null, under the same keys the beneficiary and
         * date properties read.
         */
        fun getCallingIntent(activity: Activity, beneficiary: BeneficiaryModel?, date: DayModel?): Intent {
            val intent = Intent(activity, SchoolMenuActivity::class.java)
            intent.putExtra(Constants.INTENT_EXTRA_BENEFICIARY, beneficiary)
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_DATE(), date)
            return intent
        }
    }
}
