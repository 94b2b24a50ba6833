/*
 * Shows a list of loyalty models as swipeable pages with a circle page indicator inside a bottom
 * sheet. onCreate reads the serialized list from the fragment arguments and builds the presenter
 * with it. onCreateView binds the views and then starts the presenter, and the resume, pause and
 * destroy callbacks are forwarded to it. Instances are meant to be built through newInstance,
 * which stores the list under the same key that onCreate reads.
 */
package com.sylatix.labs.qkr.dialog.loyalty

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.flipboard.bottomsheet.commons.BottomSheetFragment
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.LoyaltyModel
import com.sylatix.labs.qkr.util.DialogUtils

import me.relex.circleindicator.CircleIndicator

class LoyaltyDialogFragment : BottomSheetFragment(), LoyaltyDialogContract.View {

    /**
     * Bound by ButterKnife in onCreateView, so it is only usable between that call and
     * onDestroyView.
     */
    @BindView(R.id.page_indicator)
    lateinit var pageIndicator: CircleIndicator

    @BindView(R.id.viewpager)
    lateinit var viewPager: ViewPager

    /**
     * Created by the bind call in onCreateView and released in onDestroyView.
     */
    private var unbinder: Unbinder? = null

    private lateinit var pagerAdapter: LoyaltyPagerAdapter

    internal lateinit var presenter: LoyaltyDialogPresenter
    /**
     * Assigned only through setUserActionsListener; reading it before that throws because it is
     * lateinit.
     */
    internal lateinit var actionsListener: LoyaltyDialogContract.UserActionsListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays null when there are no arguments or the key is missing, and the presenter then
        // receives null.
        var loyaltyModelList: List<LoyaltyModel>? = null
        if (arguments != null && arguments!!.containsKey(EXTRA_LOYALTY_MODEL_LIST)) {
            // The cast expects the ArrayList stored by newInstance.
            loyaltyModelList = arguments!!.getSerializable(EXTRA_LOYALTY_MODEL_LIST) as ArrayList<LoyaltyModel>
        }

        this.presenter = LoyaltyDialogPresenter(QkrApplication.apiLib, this, loyaltyModelList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_dialog_loyalty, container, false)
        unbinder = ButterKnife.bind(this, rootView)

        // The presenter is started after binding, so the bound views already exist if it calls
        // back into this view.
        this.presenter.onCreate()

        return rootView
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder!!.unbind()

        this.presenter.onDestroy()
    }

    override fun setUpPager(loyaltyModelList: List<LoyaltyModel>?) {
        pagerAdapter = LoyaltyPagerAdapter(childFragmentManager)
        // A null list leaves the adapter's own default list in place.
        loyaltyModelList?.let { pagerAdapter.loyaltyModelList = it }
        viewPager.adapter = pagerAdapter
        // The indicator is attached after the adapter is set so it can read the page count.
        pageIndicator.setViewPager(viewPager)
    }

    override fun setUserActionsListener(actionsListener: LoyaltyDialogContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun showLoginDialog(username: String) {
        DialogUtils.showLoginDialog(requireActivity(), username, false, false)
    }

    companion object {

        /**
         * Shared key that ties newInstance to the read in onCreate.
         */
        private val EXTRA_LOYALTY_MODEL_LIST = "loyaltyModelList"

        fun newInstance(loyaltyModelList: ArrayList<LoyaltyModel>): LoyaltyDialogFragment {
            val loyaltyDialogFragment = LoyaltyDialogFragment()
            val args = Bundle()
            // Putting the list in the arguments lets the framework restore it when the fragment is
            // recreated.
            args.putSerializable(EXTRA_LOYALTY_MODEL_LIST, loyaltyModelList)
            loyaltyDialogFragment.arguments = args
            return loyaltyDialogFragment

        }
    }
}
