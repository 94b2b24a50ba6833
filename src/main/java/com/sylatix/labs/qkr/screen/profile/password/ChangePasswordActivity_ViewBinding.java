/*
 * Connects the change-password activity to its layout: each view is looked up by id under a root
 * view and stored in the activity's fields. The old and confirm password inputs get a focus
 * listener and a text watcher, and the new password input gets only a text watcher; all of them
 * call back into the activity. unbind clears those fields and detaches every listener, and it may
 * run only once per binding.
 */
package com.sylatix.labs.qkr.screen.profile.password;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

//CHECKSTYLE.OFF: all
public final class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value later means the bindings were already cleared.
     */
    private ChangePasswordActivity target;

    /**
     * Each listened-to input and its watcher are kept because removeTextChangedListener must be
     * given the same watcher instance that was added.
     */
    private View oldPwdInputView;
    private TextWatcher oldPwdTextWatcher;
    private View pwdInputView;
    private TextWatcher pwdTextWatcher;
    private View confPwdInputView;
    private TextWatcher confPwdTextWatcher;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string only
        // names the field and methods in that error message.
        view = Utils.findRequiredView(source, R.id.input_old_password, "field 'inputOldPwd', method 'afterOldPasswordChanged', and method 'afterOldPasswordChanged'");
        target.inputOldPwd = Utils.castView(view, R.id.input_old_password, "field 'inputOldPwd'", EditText.class);
        oldPwdInputView = view;
        // The callback gets the view cast to TextInputEditText plus the focus flag; castParam
        // fails if the view is not that type, although the field itself only needs EditText.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.afterOldPasswordChanged(Utils.castParam(focusedView, "onFocusChange", 0, "afterOldPasswordChanged", 0, TextInputEditText.class), hasFocus);
            }
        });
        // Only afterTextChanged does anything, and here it calls the no-argument overload, so the
        // activity must read the current text itself.
        oldPwdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterOldPasswordChanged();
            }
        };
        ((TextView) view).addTextChangedListener(oldPwdTextWatcher);

        // This input gets no focus listener, which is why unbind removes only its watcher.
        view = Utils.findRequiredView(source, R.id.input_password, "field 'inputPwd' and method 'afterPasswordChanged'");
        target.inputPwd = Utils.castView(view, R.id.input_password, "field 'inputPwd'", EditText.class);
        pwdInputView = view;
        pwdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the other two watchers, this one passes the Editable, so the callback
                // receives the text as it stands after the edit.
                target.afterPasswordChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(pwdTextWatcher);

        // Wired like the old-password input: a focus callback with a TextInputEditText and a flag,
        // plus a no-argument text callback.
        view = Utils.findRequiredView(source, R.id.input_password_confirm, "field 'inputPwdConf', method 'afterConfPasswordChanged', and method 'afterConfPasswordChanged'");
        target.inputPwdConf = Utils.castView(view, R.id.input_password_confirm, "field 'inputPwdConf'", EditText.class);
        confPwdInputView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.afterConfPasswordChanged(Utils.castParam(focusedView, "onFocusChange", 0, "afterConfPasswordChanged", 0, TextInputEditText.class), hasFocus);
            }
        });
        confPwdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterConfPasswordChanged();
            }
        };
        ((TextView) view).addTextChangedListener(confPwdTextWatcher);

        // These views get no listeners; they are only assigned, and unbind sets them back to null.
        target.inputLayoutOldPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_old_password, "field 'inputLayoutOldPassword'", TextInputLayout.class);
        target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
        target.inputLayoutPasswordConf = Utils.findRequiredViewAsType(source, R.id.input_layout_conf_password, "field 'inputLayoutPasswordConf'", TextInputLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.snackbarHolder = Utils.findRequiredView(source, R.id.snackbar_holder, "field 'snackbarHolder'");
        target.tooltipHolder = Utils.findRequiredView(source, R.id.tooltip_holder, "field 'tooltipHolder'");
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second unbind, or any call after clearing, fails here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so a later call takes the exception path even if a
        // step below throws.
        this.target = null;

        target.inputOldPwd = null;
        target.inputPwd = null;
        target.inputPwdConf = null;
        target.inputLayoutOldPassword = null;
        target.inputLayoutPassword = null;
        target.inputLayoutPasswordConf = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.snackbarHolder = null;
        target.tooltipHolder = null;

        // The listeners are detached before the references are dropped, so the views stop calling
        // into an activity whose fields are now null.
        oldPwdInputView.setOnFocusChangeListener(null);
        ((TextView) oldPwdInputView).removeTextChangedListener(oldPwdTextWatcher);
        oldPwdTextWatcher = null;
        oldPwdInputView = null;
        ((TextView) pwdInputView).removeTextChangedListener(pwdTextWatcher);
        pwdTextWatcher = null;
        pwdInputView = null;
        // The confirm input had both a focus listener and a watcher, so both are removed, as for
        // the old-password input.
        confPwdInputView.setOnFocusChangeListener(null);
        ((TextView) confPwdInputView).removeTextChangedListener(confPwdTextWatcher);
        confPwdTextWatcher = null;
        confPwdInputView = null;
    }
}
//CHECKSTYLE.ON: all
