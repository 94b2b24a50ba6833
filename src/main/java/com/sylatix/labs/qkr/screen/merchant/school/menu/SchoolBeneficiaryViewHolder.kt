/*
 * Binds a beneficiary to a row that shows the first name, a selection tick, and a profile image.
 * The image is the decoded base64 photo when one exists, or a generated text drawable otherwise.
 * bind must run before any view field is used, because the lateinit fields are only assigned by
 * ButterKnife.bind inside it.
 */
package com.sylatix.labs.qkr.screen.merchant.school.menu

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.util.AppUtils
import com.sylatix.labs.qkr.util.BitMapUtils

import de.hdodenhof.circleimageview.CircleImageView

class SchoolBeneficiaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.profileImage) lateinit var mProfileImage: CircleImageView
    @BindView(R.id.profileName) lateinit var mProfileName: TextView
    @BindView(R.id.profileTick) lateinit var mProfileTick: ImageView

    /**
     * Selected rows show the tick at full image opacity. Unselected rows hide the tick and dim the
     * image to alpha 0.33.
     */
    private fun setSelection(selected: Boolean) {
        if (selected) {
            mProfileTick.visibility = View.VISIBLE
            mProfileImage.alpha = 1f
        } else {
            mProfileTick.visibility = View.GONE
            mProfileImage.alpha = 0.33f
        }
    }

    fun bind(model: BeneficiaryModel) {
        // This must come first: touching a lateinit view field before binding throws.
        ButterKnife.bind(this, itemView)
        mProfileName.text = model.firstName
        setSelection(model.isSelected)
        if (model.image.isNullOrEmpty()) {
            // A null id passes 0 here, and any other id passes its hashCode. The full name and the
            // bill_user_image_size dimension are passed along with it.
            val drawable = AppUtils.getTextDrawable(itemView.context,
                    if (model.id == null) 0 else model.id!!.hashCode(), model.fullName,
                    itemView.resources.getDimensionPixelSize(R.dimen.bill_user_image_size))
            mProfileImage.setImageDrawable(drawable)
        } else {
            mProfileImage.setImageBitmap(BitMapUtils.base64toBitmap(model.image!!))
        }
    }
}
