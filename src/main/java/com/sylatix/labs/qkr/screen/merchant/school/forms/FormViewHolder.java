/*
 * Holds the views of one row in a list of forms, along with two strings and two colors read from
 * that row's resources. The constructor hands itemView to ButterKnife, which fills all nine
 * annotated fields in one pass, so they can be read as soon as construction returns. The getters
 * and setters only read and replace the field references and never touch the layout.
 */
package com.sylatix.labs.qkr.screen.merchant.school.forms;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylatix.labs.qkr.R;

public final class FormViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields must stay non-private because the binding class assigns them directly. Each id
     * must exist in the row layout, or binding fails.
     */
    @BindView(R.id.formTitle) public TextView formTitle;
    @BindView(R.id.formBeneficiary) public TextView formBeneficiary;
    @BindView(R.id.formDescription) public TextView formDescription;
    @BindView(R.id.formImage) public ImageView formImage;
    @BindView(R.id.formLayout) public View formLayout;

    /**
     * These strings are read from the row view's context when the holder is created.
     */
    @BindString(R.string.form_submitted) public String formSubmitted;
    @BindString(R.string.form_not_submitted) public String formNotSubmitted;

    /**
     * These are resolved color ints, not resource ids. Unlike the other fields, they have no
     * getters or setters.
     */
    @BindColor(R.color.scarlet) public int red;
    @BindColor(R.color.warm_grey_two) public int grey;

    /**
     * Binding runs once per holder, so views are looked up here rather than on every use. A
     * required view missing from itemView makes construction fail at this point.
     */
    public FormViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public final TextView getFormTitle() {
        return formTitle;
    }

    /**
     * This setter only swaps the reference. The old view stays in the layout with whatever it was
     * showing.
     */
    public final void setFormTitle(TextView formTitle) {
        this.formTitle = formTitle;
    }

    public final TextView getFormBeneficiary() {
        return formBeneficiary;
    }

    public final void setFormBeneficiary(TextView formBeneficiary) {
        this.formBeneficiary = formBeneficiary;
    }

    public final TextView getFormDescription() {
        return formDescription;
    }

    public final void setFormDescription(TextView formDescription) {
        this.formDescription = formDescription;
    }

    public final ImageView getFormImage() {
        return formImage;
    }

    public final void setFormImage(ImageView formImage) {
        this.formImage = formImage;
    }

    public final View getFormLayout() {
        return formLayout;
    }

    public final void setFormLayout(View formLayout) {
        this.formLayout = formLayout;
    }

    public final String getFormSubmitted() {
        return formSubmitted;
    }

    public final void setFormSubmitted(String formSubmitted) {
        this.formSubmitted = formSubmitted;
    }

    public final String getFormNotSubmitted() {
        return formNotSubmitted;
    }

    public final void setFormNotSubmitted(String formNotSubmitted) {
        this.formNotSubmitted = formNotSubmitted;
    }
}
