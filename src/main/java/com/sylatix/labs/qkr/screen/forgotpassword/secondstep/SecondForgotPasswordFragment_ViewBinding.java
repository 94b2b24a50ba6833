/*
 * Connects the views of the second forgot-password step to a SecondForgotPasswordFragment and
 * later disconnects them. The constructor looks up each view by id in the source layout, stores it
 * in the fragment's fields, and attaches editor-action, focus, text, click and item-selection
 * listeners that forward events to fragment methods. Each view that carries a listener is also
 * kept in a private field, together with any TextWatcher instance. unbind uses these to clear the
 * fragment's fields and detach every listener. Call unbind only once, after the constructor has
 * run.
 */
package com.sylatix.labs.qkr.screen.forgotpassword.secondstep;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class SecondForgotPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; unbind treats null as a sign that
     * bindings were already cleared.
     */
    private SecondForgotPasswordFragment target;

    private View view2131755257;

    /**
     * The watcher is stored because removeTextChangedListener removes only the exact instance that
     * was added, so a new instance created in unbind would leave this one attached; the same holds
     * for the other watcher fields.
     */
    private TextWatcher view2131755257TextWatcher;

    private View view2131755292;

    private TextWatcher view2131755292TextWatcher;

    private View view2131755264;

    private TextWatcher view2131755264TextWatcher;

    private View view2131755294;

    private View view2131755297;

    private TextWatcher view2131755297TextWatcher;

    private View view2131755268;

    private View view2131755266;

    private View view2131755269;

    /**
     * Precondition: source must contain every id looked up below. If one is missing,
     * Utils.findRequiredView throws, and the description string names the field and methods tied
     * to that id, which makes the error readable.
     */
    public SecondForgotPasswordFragment_ViewBinding(final SecondForgotPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.snackBarHolder = Utils.findRequiredView(source, R.id.snackbar_holder, "field 'snackBarHolder'");
        target.layoutInputCode = Utils.findRequiredViewAsType(source, R.id.input_layout_code, "field 'layoutInputCode'", TextInputLayout.class);
        // One view fills the field and gets three listeners; it is also held in view2131755257 so
        // that unbind can detach them.
        view = Utils.findRequiredView(source, R.id.input_text_code, "field 'inputTextCode', method 'onEditorAction', method 'onCodeChanged', and method 'onCodeChanged'");
        target.inputTextCode = Utils.castView(view, R.id.input_text_code, "field 'inputTextCode'", EditText.class);
        view2131755257 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id reaches the fragment. The returned boolean tells the TextView
                // whether the action was consumed, and true suppresses the default handling of
                // that action.
                return target.onEditorAction(p1);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                // onCodeChanged is overloaded: focus changes pass the view, cast to
                // TextInputEditText, and the new focus state. castParam throws if the layout's
                // view is not that type. Text edits call the no-argument version below.
                target.onCodeChanged(Utils.castParam(p0, "onFocusChange", 0, "onCodeChanged", 0, TextInputEditText.class), p1);
            }
        });
        view2131755257TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires after every edit, including text set from code, so the
                // fragment is told about those changes as well.
                target.onCodeChanged();
            }
        };
        ((TextView) view).addTextChangedListener(view2131755257TextWatcher);
        target.layoutInputAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.input_layout_additional_info, "field 'layoutInputAdditionalInfo'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.input_text_additional_info, "field 'inputAdditionalInfo', method 'onAdditionalInfoTextChanged', and method 'onAdditionalInfoTextChanged'");
        target.inputAdditionalInfo = Utils.castView(view, R.id.input_text_additional_info, "field 'inputAdditionalInfo'", EditText.class);
        view2131755292 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                // Same pattern as the code field: focus and text edits reach two overloads of
                // onAdditionalInfoTextChanged. This field has no editor-action listener.
                target.onAdditionalInfoTextChanged(Utils.castParam(p0, "onFocusChange", 0, "onAdditionalInfoTextChanged", 0, TextInputEditText.class), p1);
            }
        });
        view2131755292TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onAdditionalInfoTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(view2131755292TextWatcher);
        target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.input_phoneNumber, "field 'inputPhoneNumber', method 'afterPhoneNumberChanged', and method 'afterPhoneNumberChanged'");
        target.inputPhoneNumber = Utils.castView(view, R.id.input_phoneNumber, "field 'inputPhoneNumber'", EditText.class);
        view2131755264 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.afterPhoneNumberChanged(Utils.castParam(p0, "onFocusChange", 0, "afterPhoneNumberChanged", 0, TextInputEditText.class), p1);
            }
        });
        view2131755264TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the other watchers, this one passes the Editable itself. If
                // afterPhoneNumberChanged edits s, TextWatcher rules call afterTextChanged again,
                // so the fragment must avoid an endless edit loop.
                target.afterPhoneNumberChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(view2131755264TextWatcher);
        target.phonesection = Utils.findRequiredView(source, R.id.phoneSection, "field 'phonesection'");
        // The layout and the inner field bound below get the same click and focus handlers, so a
        // tap on either one runs onDateClick. onDateFocused receives whichever view changed focus.
        view = Utils.findRequiredView(source, R.id.input_layout_expiration_date, "field 'inputLayoutExpirationDate', method 'onDateClick', and method 'onDateFocused'");
        target.inputLayoutExpirationDate = Utils.castView(view, R.id.input_layout_expiration_date, "field 'inputLayoutExpirationDate'", TextInputLayout.class);
        view2131755294 = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has been reset, so a quick double tap calls onDateClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onDateFocused(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_expiration_date, "field 'inputExpirationDate', method 'onDateClick', method 'onDateFocused', and method 'onExpirationDateTextChanged'");
        target.inputExpirationDate = Utils.castView(view, R.id.input_expiration_date, "field 'inputExpirationDate'", EditText.class);
        view2131755297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onDateFocused(p0, p1);
            }
        });
        view2131755297TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No text is passed, so the fragment reads the field itself.
                target.onExpirationDateTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(view2131755297TextWatcher);
        view = Utils.findRequiredView(source, R.id.country_spinner, "field 'inputCountrySpinner' and method 'onCountrySelected'");
        target.inputCountrySpinner = Utils.castView(view, R.id.country_spinner, "field 'inputCountrySpinner'", Spinner.class);
        view2131755268 = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is forwarded. A Spinner also reports its initial selection
                // during layout, so onCountrySelected can run without any user action.
                target.onCountrySelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sendAgain, "field 'btnSendAgain' and method 'btnResendRequest'");
        target.btnSendAgain = Utils.castView(view, R.id.btn_sendAgain, "field 'btnSendAgain'", Button.class);
        view2131755266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnResendRequest();
            }
        });
        target.tvWelcomeMsg = Utils.findRequiredViewAsType(source, R.id.tvWelcomeMsg, "field 'tvWelcomeMsg'", TextView.class);
        target.tvExtraSecurityMsg = Utils.findRequiredViewAsType(source, R.id.tvExtraSecurityMsg, "field 'tvExtraSecurityMsg'", TextView.class);
        target.tvSupportNumber = Utils.findRequiredViewAsType(source, R.id.tvSupportNumber, "field 'tvSupportNumber'", TextView.class);
        // btn_continue is bound only to a method and has no fragment field; only view2131755269
        // refers to it.
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'btnVerify'");
        view2131755269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnVerify();
            }
        });
    }

    @Override
    public void unbind() {
        SecondForgotPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.snackBarHolder = null;
        target.layoutInputCode = null;
        target.inputTextCode = null;
        target.layoutInputAdditionalInfo = null;
        target.inputAdditionalInfo = null;
        target.inputLayoutPhone = null;
        target.inputPhoneNumber = null;
        target.phonesection = null;
        target.inputLayoutExpirationDate = null;
        target.inputExpirationDate = null;
        target.inputCountrySpinner = null;
        target.btnSendAgain = null;
        target.tvWelcomeMsg = null;
        target.tvExtraSecurityMsg = null;
        target.tvSupportNumber = null;

        ((TextView) view2131755257).setOnEditorActionListener(null);
        view2131755257.setOnFocusChangeListener(null);
        ((TextView) view2131755257).removeTextChangedListener(view2131755257TextWatcher);
        view2131755257TextWatcher = null;
        view2131755257 = null;
        view2131755292.setOnFocusChangeListener(null);
        ((TextView) view2131755292).removeTextChangedListener(view2131755292TextWatcher);
        view2131755292TextWatcher = null;
        view2131755292 = null;
        view2131755264.setOnFocusChangeListener(null);
        ((TextView) view2131755264).removeTextChangedListener(view2131755264TextWatcher);
        view2131755264TextWatcher = null;
        view2131755264 = null;
        // The expiration-date layout had only click and focus listeners, so it has no watcher to
        // remove.
        view2131755294.setOnClickListener(null);
        view2131755294.setOnFocusChangeListener(null);
        view2131755294 = null;
        view2131755297.setOnClickListener(null);
        view2131755297.setOnFocusChangeListener(null);
        ((TextView) view2131755297).removeTextChangedListener(view2131755297TextWatcher);
        view2131755297TextWatcher = null;
        view2131755297 = null;
        ((AdapterView<?>) view2131755268).setOnItemSelectedListener(null);
        view2131755268 = null;
        view2131755266.setOnClickListener(null);
        view2131755266 = null;
        view2131755269.setOnClickListener(null);
        view2131755269 = null;
    }
}
