/*
 * Android fragment that is the view side of a presenter pattern for the merchant collection menu
 * screen. onCreateView inflates the layout, binds the views, builds a CollectionMenuPresenter with
 * the API library and this fragment, and gives that presenter to the menu adapter. The fragment
 * forwards lifecycle events to the presenter, and the presenter calls back through the view
 * contract. Those callbacks switch between a menu list and a single menu with a time slot picker,
 * show errors, and navigate. Button clicks go to a separate actions listener, which must be
 * supplied through setUserActionsListener before any click arrives.
 */
package com.sylatix.labs.qkr.screen.merchant.oa.collection

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.MonitoredBaseFragment
import com.sylatix.labs.qkr.common.model.OAMenuModel
import com.sylatix.labs.qkr.common.model.TimeSlotModel
import com.sylatix.labs.qkr.screen.merchant.landing.MerchantLandingActivity
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.widget.DividerItemDecoration
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager

class CollectionMenuFragment : MonitoredBaseFragment(), CollectionMenuContract.View {

    @BindView(R.id.recyclerview)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.btn_view_menu)
    lateinit var btnViewMenu: Button
    @BindView(R.id.llCollectionWithTimeSlots)
    lateinit var llCollectionWithTimeSlots: LinearLayout
    @BindView(R.id.llCollection)
    lateinit var llCollection: LinearLayout
    @BindView(R.id.tvSelectTimeSlot)
    lateinit var tvSelectTimeSlot: TextView
    @BindView(R.id.tvCollectionDescription)
    lateinit var tvCollectionDescription: TextView


    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView, so bound views are usable
     * only between those two calls.
     */
    private var unbinder: Unbinder? = null
    /**
     * Null until onCreateView runs; onResume, onPause and onDestroyView dereference it with !!, so
     * they rely on the view having been created first.
     */
    private var presenter: CollectionMenuPresenter? = null
    private var menuAdapter: MenuAdapter? = null

    /**
     * Assigned only through setUserActionsListener; both click handlers dereference it with !!.
     */
    private var actionsListener: CollectionMenuContract.UserActionsListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_collection, container, false)
        unbinder = ButterKnife.bind(this, v)
        // A new presenter is created each time the view is created, and it must exist before the
        // adapter, which is built around it.
        presenter = CollectionMenuPresenter(QkrApplication.getApiLib(), this)

        recyclerView.layoutManager = SafeLinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), R.drawable.list_divider, false))
        menuAdapter = MenuAdapter(presenter!!)
        recyclerView.adapter = menuAdapter
        // Runs after the adapter is attached, so a showMenuList callback from the presenter finds
        // the adapter ready.
        presenter!!.onCreate()
        return v
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    /**
     * Views are unbound before the presenter is told to finish.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    /**
     * Single menu mode hides the list and shows the description together with the time slot
     * section.
     */
    override fun showSingleMenuWithTimeSlotView() {
        tvCollectionDescription.setText(R.string.collection_with_time_slots_welcome_msg)
        recyclerView.visibility = View.GONE
        llCollection.visibility = View.VISIBLE
        llCollectionWithTimeSlots.visibility = View.VISIBLE
    }

    @OnClick(R.id.btn_view_menu)
    fun onViewMenuClick() {
        actionsListener!!.onViewMenuClicked()
    }

    @OnClick(R.id.tvSelectTimeSlot)
    fun onSelectTimeSlotClick() {
        actionsListener!!.onSelectTimeSlotClicked()
    }

    /**
     * List mode leaves llCollectionWithTimeSlots untouched; hiding llCollection is enough to hide
     * it. The adapter's list is swapped and fully redrawn with no diffing.
     */
    override fun showMenuList(oaMenuModelList: List<OAMenuModel>) {
        recyclerView.visibility = View.VISIBLE
        llCollection.visibility = View.GONE
        tvCollectionDescription.setText(R.string.collection_welcome_msg)
        menuAdapter!!.oaMenuModelList = oaMenuModelList
        menuAdapter!!.notifyDataSetChanged()
    }

    /**
     * Assumes the host activity is a MerchantLandingActivity.
     */
    override fun showFeaturesList() {
        (activity as MerchantLandingActivity).restoreLandingPage()
    }

    override fun setSelectedTimeSlot(displayName: String) {
        tvSelectTimeSlot.text = displayName
    }

    override fun navigateToOAMenuPage() {
        Navigator.navigateToOAMenu(activity)
    }

    override fun showFailedToOpenMenuError() {
        DialogUtils.showOpenMenuError(activity)
    }

    /**
     * Snackbars are anchored on the recycler view, so it must still be bound when these run.
     */
    override fun showNoProductsError() {
        SnackbarUtils.showErrorSnackbar(recyclerView, R.string.error_no_products)
    }

    override fun showNoSelectedTimeSlotError() {
        SnackbarUtils.showErrorSnackbar(recyclerView, R.string.error_no_time_slot_selected)
    }

    override fun showTimeSlotSelectionDialog(timeSlots: List<TimeSlotModel>) {
        DialogUtils.showTimeSlotSelectionDialog(activity, 2131886341, timeSlots)
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    override fun finishActivity() {
        activity?.finish()
    }

    override fun setUserActionsListener(actionsListener: CollectionMenuContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun showErrorSnackBar(errorText: String) {
        SnackbarUtils.showErrorSnackbar(recyclerView, errorText)
    }

    /**
     * The presenter toggles this button through these two calls.
     */
    override fun disableViewMenuButton() {
        btnViewMenu.isEnabled = false
    }

    override fun enableViewMenuButton() {
        btnViewMenu.isEnabled = true
    }

    // May be called before onCreateView has created the presenter
    override fun onPauseFragment() {
        presenter?.onPause()
    }

    /**
     * Counterpart of onPauseFragment, with the same null-tolerant call for when no view has been
     * created yet.
     */
    override fun onResumeFragment() {
        presenter?.onResume()
    }

}
