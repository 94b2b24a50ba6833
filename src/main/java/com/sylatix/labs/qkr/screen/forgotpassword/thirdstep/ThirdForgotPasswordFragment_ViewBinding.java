/*
 * Connects the new-password and confirm-password views of the third forgot-password step to a
 * ThirdForgotPasswordFragment. The constructor looks up each view in the source layout, fills the
 * fragment's fields, and attaches listeners that forward editor actions, text edits, a focus
 * change and a button click to fragment methods. The listened-to views and their TextWatcher
 * instances are held in private fields so that unbind can later null the fragment's fields and
 * detach exactly those listeners. unbind may run only once.
 */
package com.sylatix.labs.qkr.screen.forgotpassword.thirdstep;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class ThirdForgotPasswordFragment_ViewBinding implements Unbinder {
    private ThirdForgotPasswordFragment target;

    private View view2131755421;

    /**
     * Kept so that unbind can pass the same instance to removeTextChangedListener; a new instance
     * would remove nothing.
     */
    private TextWatcher view2131755421TextWatcher;

    private View view2131755422;

    private TextWatcher view2131755422TextWatcher;

    private View view2131755425;

    /**
     * Every id used below must exist in source; a missing one makes Utils.findRequiredView throw
     * with the quoted field and method names.
     */
    public ThirdForgotPasswordFragment_ViewBinding(final ThirdForgotPasswordFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.input_new_password, "field 'newPass', method 'onEditorAction', and method 'afterPasswordChanged'");
        target.newPass = Utils.castView(view, R.id.input_new_password, "field 'newPass'", EditText.class);
        view2131755421 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Both password fields call the same onEditorAction with only the action id, so
                // the fragment cannot tell which field raised the action. Returning true marks the
                // action as consumed.
                return target.onEditorAction(p1);
            }
        });
        view2131755421TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The new-password watcher passes the Editable; the confirm watcher below calls a
                // no-argument method instead.
                target.afterPasswordChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(view2131755421TextWatcher);
        view = Utils.findRequiredView(source, R.id.input_confirm_password, "field 'confirmPass', method 'onEditorAction', method 'afterConfPasswordChanged', and method 'afterConfPasswordChanged'");
        target.confirmPass = Utils.castView(view, R.id.input_confirm_password, "field 'confirmPass'", EditText.class);
        view2131755422 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onEditorAction(p1);
            }
        });
        // Only the confirm field gets a focus listener. It passes the view, cast to
        // TextInputEditText (castParam throws if the type differs), and whether the field gained
        // focus.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.afterConfPasswordChanged(Utils.castParam(p0, "onFocusChange", 0, "afterConfPasswordChanged", 0, TextInputEditText.class), p1);
            }
        });
        view2131755422TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterConfPasswordChanged();
            }
        };
        ((TextView) view).addTextChangedListener(view2131755422TextWatcher);
        target.snackbarHolder = Utils.findRequiredView(source, R.id.snackbar_holder, "field 'snackbarHolder'");
        target.layoutInputNewPass = Utils.findRequiredViewAsType(source, R.id.layout_new_password, "field 'layoutInputNewPass'", TextInputLayout.class);
        target.layoutInputConfirmPass = Utils.findRequiredViewAsType(source, R.id.layout_confirm_password, "field 'layoutInputConfirmPass'", TextInputLayout.class);
        // This button is bound by method only, so the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_check_pass, "method 'btnCheckPassAndUpdatePass'");
        view2131755425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCheckPassAndUpdatePass();
            }
        });
    }

    @Override
    public void unbind() {
        ThirdForgotPasswordFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newPass = null;
        target.confirmPass = null;
        target.snackbarHolder = null;
        target.layoutInputNewPass = null;
        target.layoutInputConfirmPass = null;

        ((TextView) view2131755421).setOnEditorActionListener(null);
        ((TextView) view2131755421).removeTextChangedListener(view2131755421TextWatcher);
        view2131755421TextWatcher = null;
        view2131755421 = null;
        ((TextView) view2131755422).setOnEditorActionListener(null);
        view2131755422.setOnFocusChangeListener(null);
        ((TextView) view2131755422).removeTextChangedListener(view2131755422TextWatcher);
        view2131755422TextWatcher = null;
        view2131755422 = null;
        view2131755425.setOnClickListener(null);
        view2131755425 = null;
    }
}
