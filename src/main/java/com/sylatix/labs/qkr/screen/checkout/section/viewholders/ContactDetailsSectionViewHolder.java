/*
 * Holds the phone-number input of the checkout contact-details section and forwards each edit to
 * the checkout actions listener as a String. ButterKnife.bind in the constructor fills the
 * EditText and its TextInputLayout wrapper. It also registers a text watcher whose onTextChanged
 * calls onPhoneNumberNumberChanged.
 */
package com.sylatix.labs.qkr.screen.checkout.section.viewholders;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.screen.checkout.CheckoutContract;

public final class ContactDetailsSectionViewHolder extends RecyclerView.ViewHolder {
    private final CheckoutContract.UserActionsListener actionsListener;
    @BindView(R.id.etPhoneNumber)
    public EditText phoneNumber;
    @BindView(R.id.input_layout_phone_number)
    public TextInputLayout layoutPhoneNumber;

    public ContactDetailsSectionViewHolder(View view, CheckoutContract.UserActionsListener actionsListener) {
        super(view);
        this.actionsListener = actionsListener;
        // Throws if etPhoneNumber or input_layout_phone_number is missing from the section layout.
        ButterKnife.bind(this, view);
    }

    public final EditText getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Swapping the EditText here does not move the text watcher, which stays on the view found at
     * bind time.
     */
    public final void setPhoneNumber(EditText phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final TextInputLayout getLayoutPhoneNumber() {
        return layoutPhoneNumber;
    }

    public final void setLayoutPhoneNumber(TextInputLayout layoutPhoneNumber) {
        this.layoutPhoneNumber = layoutPhoneNumber;
    }

    /**
     * Runs on every change, typed or set in code, with the full current text rather than the
     * change; for example, typing 5 after 041 passes 0415.
     */
    @OnTextChanged(R.id.etPhoneNumber)
    public final void onPhoneNumberNumberChanged(CharSequence s) {
        actionsListener.onPhoneNumberNumberChanged(s.toString());
    }
}
