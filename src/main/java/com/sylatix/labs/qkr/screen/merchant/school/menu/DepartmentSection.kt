/*
 * Shows one department as a section of a sectioned RecyclerView. The header shows the department
 * name and, when present, its description. Each content row shows one entry of the department's
 * menu list, and tapping a row passes that entry and the department name to the actions listener.
 * The row count and the row binding both read menuList, which is fixed when the section is
 * constructed.
 */
package com.sylatix.labs.qkr.screen.merchant.school.menu

import android.support.v7.widget.RecyclerView
import android.view.View

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.DepartmentInfoModel
import com.sylatix.labs.qkr.common.model.MenuInfoModel
import com.sylatix.labs.qkr.common.utils.StringUtils
import com.sylatix.labs.qkr.util.TitleSubtitleViewHolder

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

class DepartmentSection(private val departmentInfoModel: DepartmentInfoModel,
                        private val actionsListener: SchoolDepartmentContract.UserActionsListener)
    : StatelessSection(SectionParameters.Builder(R.layout.school_menu_item)
        .headerResourceId(R.layout.section_department_header)
        .build()) {

    /**
     * A null menuInfoList becomes an empty list, so this value is never null in practice. The
     * section then reports 0 rows, and the `!!` in onBindItemViewHolder cannot throw.
     */
    private val menuList: List<MenuInfoModel>? = departmentInfoModel.menuInfoList ?: emptyList()

    override fun getContentItemsTotal() = menuList?.size ?: 0

    override fun getHeaderViewHolder(view: View) = TitleSubtitleViewHolder(view)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // This cast holds because the library builds header holders through getHeaderViewHolder,
        // which returns a TitleSubtitleViewHolder.
        holder as TitleSubtitleViewHolder
        holder.tvTitle.text = departmentInfoModel.name

        // Visibility is set in both branches because holders are recycled: a subtitle hidden for
        // one department must be shown again for the next.
        if (StringUtils.isEmpty(departmentInfoModel.description)) {
            holder.tvSubTitle.visibility = View.GONE

        } else {
            holder.tvSubTitle.visibility = View.VISIBLE
            holder.tvSubTitle.text = departmentInfoModel.description
        }
    }

    override fun getItemViewHolder(view: View) = MenuViewHolder(view)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MenuViewHolder
        val menuInfoModel = menuList!![position]

        holder.tvName.text = menuInfoModel.title

        if (StringUtils.isEmpty(menuInfoModel.description)) {
            holder.tvDescription.visibility = View.GONE

        } else {
            holder.tvDescription.visibility = View.VISIBLE
            holder.tvDescription.text = menuInfoModel.description
        }
        // The listener is replaced on every bind, so a recycled row reports its current menu entry
        // rather than a stale one.
        holder.itemView.setOnClickListener {
            actionsListener.onMenuClicked(menuInfoModel, departmentInfoModel.name)
        }
    }
}
