/*
 * Adapts a list of BeneficiaryModel to one section of a sectioned RecyclerView adapter. Each
 * content row reuses the school's beneficiary view holder, and the section always has a footer
 * whose visibility follows showAddButton. Taps on rows and on the footer button go to the
 * presenter's UserActionsListener.
 */
package com.sylatix.labs.qkr.screen.merchant.school.manageprofiles

import android.support.v7.widget.RecyclerView
import android.view.View
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.screen.merchant.school.menu.SchoolBeneficiaryViewHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

/**
 * The student profiles, one row each (photo or initials, first name); tapping a row edits it. The
 * footer's button adds a student while the school's limit is not reached.
 */
class StudentProfilesSection(private val beneficiaryModels: List<BeneficiaryModel>,
                             private val showAddButton: Boolean,
                             private val actionsListener: SchoolManageProfilesContract.UserActionsListener)
    : StatelessSection(SectionParameters.Builder(R.layout.school_student_profile_item)
        .footerResourceId(R.layout.school_add_student_footer)
        .build()) {

    override fun getContentItemsTotal() = beneficiaryModels.size

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = SchoolBeneficiaryViewHolder(view)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Content rows always get the holder that getItemViewHolder creates, so the cast holds.
        holder as SchoolBeneficiaryViewHolder
        val model = beneficiaryModels[position]
        // every profile shows as chosen: the tick marks nothing here
        model.isSelected = true
        holder.bind(model)
        // The tick is hidden after bind, which may have shown it for a selected model.
        holder.mProfileTick.visibility = View.GONE
        holder.itemView.setOnClickListener { actionsListener.onEditProfileClick(model) }
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        val button = holder.itemView.findViewById<View>(R.id.btn_add_student)
        // The footer row exists either way and is only hidden when the limit is reached, so the
        // section's item count does not depend on showAddButton.
        holder.itemView.visibility = if (showAddButton) View.VISIBLE else View.GONE
        button.setOnClickListener { actionsListener.onAddProfileClick() }
    }
}
