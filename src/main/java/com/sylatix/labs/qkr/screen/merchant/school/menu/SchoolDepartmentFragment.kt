/*
 * Shows the departments, one DepartmentSection each, in a sectioned RecyclerView, and forwards
 * lifecycle calls to a SchoolDepartmentPresenter built with each new view. The presenter must call
 * setUserActionsListener before loadDepartments, because every section is given that listener.
 * Navigation and error dialogs run against the host activity, and a flag in private shared
 * preferences guards the marketplace announcement.
 */
package com.sylatix.labs.qkr.screen.merchant.school.menu

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.base.BaseFragment
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.common.model.DepartmentInfoModel
import com.sylatix.labs.qkr.util.DialogUtils
import com.sylatix.labs.qkr.util.Navigator

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * The school's departments, each with its menus; a menu opens its calendar (daily menus) or its
 * products. The marketplace is announced once per user and school.
 */
class SchoolDepartmentFragment : BaseFragment(), SchoolDepartmentContract.View {

    private var presenter: SchoolDepartmentPresenter? = null
    private var actionsListener: SchoolDepartmentContract.UserActionsListener? = null
    private lateinit var listDepartments: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_school_departments, container, false)
        listDepartments = view.findViewById(R.id.list_departments)
        listDepartments.layoutManager = LinearLayoutManager(context)
        // A new presenter comes with every new view and is torn down in onDestroyView, so
        // presenter state lasts only as long as the view.
        presenter = SchoolDepartmentPresenter(QkrApplication.apiLib, this)
        presenter!!.onCreate()
        return view
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDestroy()
    }

    override fun setUserActionsListener(actionsListener: SchoolDepartmentContract.UserActionsListener) {
        this.actionsListener = actionsListener
    }

    override fun loadDepartments(departmentInfoModels: List<DepartmentInfoModel>) {
        // A fresh adapter replaces the old one on each call, so a reload shows only the new list.
        val adapter = SectionedRecyclerViewAdapter()
        for (department in departmentInfoModels) {
            // The !! throws if the departments arrive before the presenter has registered itself
            // as the listener.
            adapter.addSection(DepartmentSection(department, actionsListener!!))
        }
        listDepartments.adapter = adapter
    }

    override fun finishActivity() {
        activity?.finish()
    }

    override fun showFailedToOpenMenuError() {
        DialogUtils.showOpenMenuError(activity)
    }

    override fun showNoProductsError() {
        DialogUtils.showOpenMerchantError(activity, true)
    }

    override fun navigateToCalendarPage() {
        Navigator.navigateToSchoolCalendar(activity)
    }

    override fun navigateToSchoolMenuPage(beneficiaryModel: BeneficiaryModel) {
        Navigator.navigateToSchoolMenu(activity, beneficiaryModel, null)
    }

    override fun showMarketPlaceInfo(prefKey: String) {
        // Without an activity nothing is shown and the flag stays unset, so the announcement is
        // offered again next time.
        val prefs = activity?.getSharedPreferences(MARKETPLACE_PREFS, Context.MODE_PRIVATE) ?: return
        if (!prefs.getBoolean(prefKey, false)) {
            // The flag is written before navigating, so the announcement is not shown again for
            // the same key even if it is left at once.
            prefs.edit().putBoolean(prefKey, true).apply()
            Navigator.navigateToAnnounceMarketPlacePage(activity)
        }
    }

    companion object {
        private const val MARKETPLACE_PREFS = "school_marketplace"
    }
}
