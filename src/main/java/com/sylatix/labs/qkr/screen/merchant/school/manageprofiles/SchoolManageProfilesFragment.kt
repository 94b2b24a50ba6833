/*
 * Displays a school's student profiles and passes the user's actions on them to a
 * presenter-supplied listener. In onCreateView the fragment creates a
 * SchoolManageProfilesPresenter with the app's API library and itself as the view. It then
 * forwards onCreate, onResume, onPause and onDestroy to that presenter. The presenter drives the
 * screen through showEmptyView, showStudents, the two navigate methods and finishActivity. The
 * host activity must implement Callback, which is cast in onAttach and read for the selected tab.
 */
package com.sylatix.labs.qkr.screen.merchant.school.manageprofiles

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BaseFragment
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.util.Navigator
import com.sylatix.labs.qkr.widget.DividerItemDecoration
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * Shows the student profiles of a school and forwards the user's actions
 * on them to the actions listener.
 */
class SchoolManageProfilesFragment : BaseFragment(), SchoolManageProfilesContract.View {

    @BindView(R.id.list_profiles)
    lateinit var listProfiles: RecyclerView

    @BindView(R.id.empty_view)
    lateinit var emptyView: TextView

    private var actionsListener: SchoolManageProfilesContract.UserActionsListener? = null

    private var presenter: SchoolManageProfilesPresenter? = null

    private var unbinder: Unbinder? = null

    private lateinit var mCallback: Callback

    /**
     * True only when the host reports tab index 1; reading it before onAttach throws because
     * mCallback is lateinit.
     */
    override val isTabSelected: Boolean
        get() = mCallback.selectedTabPosition == 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_school_manage_profiles, container, false)
        // Fills listProfiles and emptyView from the inflated view; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        // A new presenter is built on every view creation, so one presenter exists per view
        // lifetime.
        presenter = SchoolManageProfilesPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter!!.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are unbound before the presenter is told to destroy.
        unbinder!!.unbind()
        presenter!!.onDestroy()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            // A host that does not implement Callback makes this cast fail and is reported as a
            // ClassCastException naming the host.
            mCallback = context as Callback
        } catch (e: ClassCastException) {
            Logger.e(e)
            throw ClassCastException(String.format("%s must implement Callback", context!!.toString()))
        }

    }

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
        try {
            // Same cast as the Context overload, for the Activity-based attach callback.
            mCallback = activity as Callback
        } catch (e: ClassCastException) {
            Logger.e(e)
            throw ClassCastException(String.format("%s must implement Callback", activity!!.toString()))
        }

    }

    override fun setUserActionsListener(actionsListener: SchoolManageProfilesContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun navigateToAddProfile() {
        Navigator.navigateToSchoolAddProfile(activity as Activity)
    }

    override fun navigateToEditProfile(studentToUpdate: BeneficiaryModel) {
        Navigator.navigateToSchoolUpdateProfile(activity as Activity, studentToUpdate)
    }

    /**
     * Hides the list and shows the empty view; showStudents reverses this.
     */
    override fun showEmptyView() {
        listProfiles.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    override fun showStudents(beneficiaryModels: List<BeneficiaryModel>, showAddButton: Boolean) {
        listProfiles.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        // Every call installs a new layout manager and replaces the adapter, so the list is
        // rebuilt rather than updated.
        listProfiles.layoutManager = SafeLinearLayoutManager(requireContext())
        listProfiles.addItemDecoration(DividerItemDecoration(requireContext(), R.drawable.list_divider, true))
        val sectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()
        // actionsListener must have been set via setUserActionsListener before this runs, or the
        // non-null assertion throws.
        val studentProfilesSection = StudentProfilesSection(beneficiaryModels, showAddButton, actionsListener!!)
        studentProfilesSection.setVisible(true)
        sectionedRecyclerViewAdapter.addSection(studentProfilesSection)
        listProfiles.adapter = sectionedRecyclerViewAdapter
    }

    override fun finishActivity() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.finish()
    }

    /**
     * Must be implemented by the host activity so the fragment can ask which tab is selected.
     */
    interface Callback {

        val selectedTabPosition: Int

    }
}
