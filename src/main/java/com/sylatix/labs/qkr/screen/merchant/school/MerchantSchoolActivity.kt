/*
 * Runs a school's screen on top of the shared merchant header and marcomms base. The presenter
 * decides between a welcome panel and a tabbed pager, and this activity only switches views and
 * reports user actions back. Lifecycle calls are forwarded to the presenter, which onCreate builds
 * after the toolbar, the add-student button and the page listener are in place. Tab changes, the
 * update-required dialog and results from the add-profile screen all go to the listener the
 * presenter registers through setUserActionsListener. The pager adapter is rebuilt only when the
 * forms tab appears or disappears, and the user's page is kept where it still exists.
 */
package com.sylatix.labs.qkr.screen.merchant.school

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.View

import butterknife.BindView

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.merchant.header.MerchantHeadedWithMarcommsActivity
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsContract
import com.sylatix.labs.qkr.screen.merchant.school.addprofile.SchoolAddProfileActivity
import com.sylatix.labs.qkr.screen.merchant.school.forms.SchoolFormsFragment
import com.sylatix.labs.qkr.screen.merchant.school.manageprofiles.SchoolManageProfilesFragment
import com.sylatix.labs.qkr.screen.merchant.school.menu.SchoolDepartmentFragment
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.Navigator

/**
 * A school. Until a student is added it welcomes the parent and offers to add one; then it shows
 * tabs: the departments' menus, the student profiles and, when the school has any, its forms.
 */
class MerchantSchoolActivity : MerchantHeadedWithMarcommsActivity(), MerchantSchoolContract.View,
        SchoolManageProfilesFragment.Callback {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.viewpager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.tablayout)
    lateinit var tabLayout: TabLayout

    private var presenter: MerchantSchoolPresenter? = null
    private var actionsListener: MerchantSchoolContract.UserActionsListener? = null
    /**
     * Whether the current adapter has a forms tab. Null means no adapter is set, so the next
     * showMainView always builds one.
     */
    private var formsShown: Boolean? = null

    /**
     * Reads the pager's current page, so the value compares directly with TAB_MENU, TAB_PROFILES
     * and TAB_FORMS.
     */
    override val selectedTabPosition: Int
        get() = viewPager.currentItem

    override fun getActionsListener(): MerchantWithMarcommsContract.UserActionsListener? = actionsListener

    override fun getMainViewId(): Int = R.id.merchantMainView

    override fun getBottomSheetLayoutId(): Int = R.id.bottomsheet

    override fun getContentViewLayoutId(): Int = R.layout.activity_merchant_school

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bound toolbar is used right after super.onCreate, so the base class must have set
        // the content view and bound the fields by then; otherwise the lateinit access throws.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        findViewById<View>(R.id.btn_add_student).setOnClickListener { Navigator.navigateToSchoolAddProfile(this) }
        // Only the menu and profiles tabs are reported; selecting the forms tab calls nothing on
        // the listener.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    TAB_MENU -> actionsListener?.onMenuTabSelected()
                    TAB_PROFILES -> actionsListener?.onStudentProfilesTabSelected()
                }
            }
        })

        // The presenter is made last, so every view it may touch from onCreate is already set up.
        presenter = MerchantSchoolPresenter(QkrApplication.apiLib, this)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the add and the update requests end here. Adding or deleting a student passes true
        // for updateForms, and an update passes false; any other result, such as backing out,
        // changes nothing.
        if (requestCode == SchoolAddProfileActivity.ADD_STUDENT_REQUEST_CODE || requestCode == SchoolAddProfileActivity.UPDATE_STUDENT_REQUEST_CODE) {
            when (resultCode) {
                SchoolAddProfileActivity.ADDED_STUDENT_RESULT_CODE,
                SchoolAddProfileActivity.DELETED_STUDENT_RESULT_CODE -> actionsListener?.onStudentAddedOrDeleted(true)
                SchoolAddProfileActivity.UPDATED_STUDENT_RESULT_CODE -> actionsListener?.onStudentAddedOrDeleted(false)
            }
        }
    }

    override fun setUserActionsListener(actionsListener: MerchantSchoolContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    /**
     * Dropping the adapter and clearing formsShown means that returning to the tabs later builds
     * fresh pages.
     */
    override fun showWelcomeView() {
        formsShown = null
        findViewById<View>(R.id.school_welcome).visibility = View.VISIBLE
        tabLayout.visibility = View.GONE
        viewPager.visibility = View.GONE
        viewPager.adapter = null
    }

    override fun showMainView(forms: Boolean) {
        findViewById<View>(R.id.school_welcome).visibility = View.GONE
        tabLayout.visibility = View.VISIBLE
        viewPager.visibility = View.VISIBLE
        // Repeated calls with the same forms flag only make the views visible again, so the pages
        // and the selected tab stay as they are.
        if (formsShown == forms) {
            return
        }
        formsShown = forms
        // The page is kept across the rebuild but clamped to the new count. Example: on the forms
        // tab (2), when forms disappear the count drops to 2, and min(2, 1) selects the profiles
        // tab (1); going from two tabs to three keeps the page.
        val current = viewPager.currentItem
        viewPager.adapter = SchoolPagerAdapter(forms)
        // This runs after the new adapter is set, so the tab strip takes its titles and count from
        // that adapter.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = Math.min(current, viewPager.adapter!!.count - 1)
    }

    override fun showStudentProfilesTab() {
        viewPager.currentItem = TAB_PROFILES
    }

    override fun showDepartmentsTab() {
        viewPager.currentItem = TAB_MENU
    }

    /**
     * The dialog is not cancelable, so it closes only through one of its buttons, and each button
     * reports to the listener. A null title leaves the dialog without one.
     */
    override fun showUpdateRequiredDialog(title: String?, description: String) {
        AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton(R.string.scr_pay3_update_student) { _, _ -> actionsListener?.onUpdateRequiredDialogConfirmed() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> actionsListener?.onUpdateRequiredDialogDismissed() }
                .show()
    }

    /**
     * Null when the screen was started through the getCallingIntent without a product name.
     */
    override fun getProductName(): String? = intent.getStringExtra(Constants.INSTANCE.getINTENT_EXTRA_PRODUCT_NAME())

    override fun getProductMessage(): String = getString(R.string.scr_pay3_school_product_tooltip)

    override fun showTooltip(message: String) {
        SnackbarUtils.showTopTooltipSnackBar(mainView, message)
    }

    /**
     * The forms flag is fixed for each adapter, which is why showMainView makes a new adapter
     * instead of changing the count in place.
     */
    private inner class SchoolPagerAdapter(private val forms: Boolean) : FragmentPagerAdapter(supportFragmentManager) {

        /**
         * Two pages (menu, profiles) without forms; three with forms, where the forms page comes
         * last at TAB_FORMS.
         */
        override fun getCount(): Int = if (forms) 3 else 2

        /**
         * Any position past the profiles tab yields the forms page, which matches a count of at
         * most three.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            TAB_MENU -> SchoolDepartmentFragment()
            TAB_PROFILES -> SchoolManageProfilesFragment()
            else -> SchoolFormsFragment()
        }

        // The forms tab comes and goes, so its page is told apart from the other two.
        override fun getItemId(position: Int): Long = if (position == TAB_FORMS) 100L + position else position.toLong()

        /**
         * Titles follow the same positions as getItem, so the labels in the tab strip line up with
         * the pages.
         */
        override fun getPageTitle(position: Int): CharSequence = getString(when (position) {
            TAB_MENU -> R.string.scr_pay3_tab_menu
            TAB_PROFILES -> R.string.scr_pay3_tab_students
            else -> R.string.scr_pay3_tab_forms
        })
    }

    companion object {
        private const val TAB_MENU = 0
        /** SchoolManageProfilesFragment takes itself for the selected tab at this position. */
        private const val TAB_PROFILES = 1
        private const val TAB_FORMS = 2

        fun getCallingIntent(activity: Activity): Intent = Intent(activity, MerchantSchoolActivity::class.java)

        /**
         * The product name travels as an extra and is read back by getProductName.
         */
        fun getCallingIntent(activity: Activity, productName: String): Intent {
            val intent = Intent(activity, MerchantSchoolActivity::class.java)
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_PRODUCT_NAME(), productName)
            return intent
        }
    }
}
