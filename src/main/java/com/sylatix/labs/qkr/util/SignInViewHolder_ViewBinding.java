/*
 * Puts the sign-in Button found in an inflated source view into a SignInViewHolder's btnSignIn
 * field, and unbind clears that field so the holder stops holding the view.
 */
package com.sylatix.labs.qkr.util;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class SignInViewHolder_ViewBinding implements Unbinder {
    private SignInViewHolder target;

    public SignInViewHolder_ViewBinding(SignInViewHolder target, View source) {
        this.target = target;

        target.btnSignIn = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    }

    @Override
    public void unbind() {
        SignInViewHolder target = this.target;
        // Because target is nulled on the first unbind, any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSignIn = null;
    }
}
