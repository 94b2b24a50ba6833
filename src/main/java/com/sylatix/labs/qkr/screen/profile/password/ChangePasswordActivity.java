/*
 * Drives a password-change form: three text fields are checked as the user types or leaves them,
 * and a save menu action submits the form. onCreate inflates the layout, binds the views with
 * ButterKnife, builds a ChangePasswordPresenter around this screen and forwards each lifecycle
 * callback to it. Field events and the save action go to a UserActionsListener that arrives only
 * through setUserActionsListener. The listener pulls the raw values back through the three getters
 * and answers through showValidationError, resetErrors, the snackbar methods and clearFields.
 */
package com.sylatix.labs.qkr.screen.profile.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.base.BasePresenterActivity;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.ui.utils.UIUtils;

public final class ChangePasswordActivity extends BasePresenterActivity implements ChangePasswordContract.View {
    /**
     * ButterKnife fills these fields in onCreate, so they stay null until then. They are
     * non-private because the generated binder assigns them directly.
     */
    @BindView(R.id.input_old_password)
    public EditText inputOldPwd;
    @BindView(R.id.input_password)
    public EditText inputPwd;
    @BindView(R.id.input_password_confirm)
    public EditText inputPwdConf;
    @BindView(R.id.input_layout_old_password)
    public TextInputLayout inputLayoutOldPassword;
    @BindView(R.id.input_layout_password)
    public TextInputLayout inputLayoutPassword;
    @BindView(R.id.input_layout_conf_password)
    public TextInputLayout inputLayoutPasswordConf;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.snackbar_holder)
    public View snackbarHolder;
    @BindView(R.id.tooltip_holder)
    public View tooltipHolder;
    /**
     * Holds the binding returned by ButterKnife.bind; onDestroy releases it.
     */
    private Unbinder unbinder;
    private ChangePasswordPresenter presenter;
    /**
     * Is not null-checked anywhere it is used, so it must be set before the save item or any bound
     * field event fires, or those handlers throw NullPointerException.
     */
    private ChangePasswordContract.UserActionsListener actionsListener;

    /**
     * Each setter swaps in a different view, and every later read, error or clear goes to the new
     * view rather than the bound one.
     */
    public final EditText getInputOldPwd() {
        return this.inputOldPwd;
    }

    public final void setInputOldPwd(EditText inputOldPwd) {
        this.inputOldPwd = inputOldPwd;
    }

    public final EditText getInputPwd() {
        return this.inputPwd;
    }

    public final void setInputPwd(EditText inputPwd) {
        this.inputPwd = inputPwd;
    }

    public final EditText getInputPwdConf() {
        return this.inputPwdConf;
    }

    public final void setInputPwdConf(EditText inputPwdConf) {
        this.inputPwdConf = inputPwdConf;
    }

    public final TextInputLayout getInputLayoutOldPassword() {
        return this.inputLayoutOldPassword;
    }

    public final void setInputLayoutOldPassword(TextInputLayout inputLayoutOldPassword) {
        this.inputLayoutOldPassword = inputLayoutOldPassword;
    }

    public final TextInputLayout getInputLayoutPassword() {
        return this.inputLayoutPassword;
    }

    public final void setInputLayoutPassword(TextInputLayout inputLayoutPassword) {
        this.inputLayoutPassword = inputLayoutPassword;
    }

    public final TextInputLayout getInputLayoutPasswordConf() {
        return this.inputLayoutPasswordConf;
    }

    public final void setInputLayoutPasswordConf(TextInputLayout inputLayoutPasswordConf) {
        this.inputLayoutPasswordConf = inputLayoutPasswordConf;
    }

    public final Toolbar getToolbar() {
        return this.toolbar;
    }

    public final void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public final TextView getToolbarTitle() {
        return this.toolbarTitle;
    }

    public final void setToolbarTitle(TextView toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    public final View getSnackbarHolder() {
        return this.snackbarHolder;
    }

    public final void setSnackbarHolder(View snackbarHolder) {
        this.snackbarHolder = snackbarHolder;
    }

    public final View getTooltipHolder() {
        return this.tooltipHolder;
    }

    public final void setTooltipHolder(View tooltipHolder) {
        this.tooltipHolder = tooltipHolder;
    }

    @Override
    public String getOldPassword() {
        // Returns the untrimmed text, while the focus-loss handler below sends a trimmed copy to
        // validateField, so the two can differ by surrounding whitespace.
        return this.inputOldPwd.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return this.inputPwd.getText().toString();
    }

    @Override
    public String getNewPasswordConf() {
        return this.inputPwdConf.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_change_password);
        // Must follow setContentView so the views exist to bind, and must precede the presenter so
        // the fields are non-null when presenter.onCreate runs.
        this.unbinder = ButterKnife.bind((Activity) this);
        this.presenter = new ChangePasswordPresenter(QkrApplication.Companion.getApiLib(), (ChangePasswordContract.View) this);
        this.presenter.onCreate();
    }

    @Override
    public void setupToolbar() {
        // The title is drawn by the custom toolbarTitle view, so the built-in action bar title is
        // turned off. getSupportActionBar can return null, hence the guard.
        this.toolbarTitle.setText(R.string.change_password);
        this.setSupportActionBar(this.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound before the presenter is told to shut down, so any view call the
        // presenter makes from onDestroy finds the bound fields already released.
        this.unbinder.unbind();
        this.presenter.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Hides the keyboard first, then hands off to the listener, which reads the fields
            // through the getters. Returning true marks the item as handled.
            case R.id.action_save:
                UIUtils utils = UIUtils.INSTANCE;
                Context context = (Context) this;
                utils.hideKeyboard(context, this.snackbarHolder);
                this.actionsListener.changePassword();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setUserActionsListener(ChangePasswordContract.UserActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    @Override
    public void showValidationError(Constants.CHANGE_PWD_INPUT_TYPE inputType) {
        // OLD_PASSWORD, PASSWORD and CONF_PASSWORD show the mandatory-field message. BAD_PASSWORD
        // goes on the new-password layout and PASSWORD_MISMATCH on the confirmation layout, each
        // with its own message. Any other enum value shows a generic error snackbar instead of a
        // field error. A null inputType throws NullPointerException at the switch.
        switch (inputType) {
            case OLD_PASSWORD:
                this.inputLayoutOldPassword.setError((CharSequence) this.getString(R.string.validation_mandatory));
                break;
            case PASSWORD:
                this.inputLayoutPassword.setError((CharSequence) this.getString(R.string.validation_mandatory));
                break;
            case BAD_PASSWORD:
                this.inputLayoutPassword.setError((CharSequence) this.getString(R.string.validation_password));
                break;
            case CONF_PASSWORD:
                this.inputLayoutPasswordConf.setError((CharSequence) this.getString(R.string.validation_mandatory));
                break;
            case PASSWORD_MISMATCH:
                this.inputLayoutPasswordConf.setError((CharSequence) this.getString(R.string.validation_password_mismatch));
                break;
            default:
                SnackbarUtils.INSTANCE.showErrorSnackbar(this.snackbarHolder, R.string.error_generic);
        }

    }

    @Override
    public void resetErrors(Constants.CHANGE_PWD_INPUT_TYPE inputType) {
        // Only the three field types have cases. BAD_PASSWORD, PASSWORD_MISMATCH and any other
        // value fall to default and clear all three layouts: resetErrors(PASSWORD_MISMATCH) also
        // wipes an error on the old-password field.
        switch (inputType) {
            case OLD_PASSWORD:
                this.inputLayoutOldPassword.setError((CharSequence) null);
                break;
            case PASSWORD:
                this.inputLayoutPassword.setError((CharSequence) null);
                break;
            case CONF_PASSWORD:
                this.inputLayoutPasswordConf.setError((CharSequence) null);
                break;
            default:
                this.inputLayoutOldPassword.setError((CharSequence) null);
                this.inputLayoutPassword.setError((CharSequence) null);
                this.inputLayoutPasswordConf.setError((CharSequence) null);
        }

    }

    @Override
    public void showSnackBar(int msg) {
        // The two overloads differ only in taking a string resource id or a literal message.
        SnackbarUtils.INSTANCE.showSnackBar(this.snackbarHolder, msg, -1);
    }

    @Override
    public void showSnackBar(String msg) {
        SnackbarUtils.INSTANCE.showSnackBar(this.snackbarHolder, msg, -1);
    }

    @Override
    public void clearFields() {
        // setText fires the TextWatchers bound below. Clearing therefore resets the old and
        // confirmation errors, and also calls validateField(PASSWORD, "") on the listener.
        this.inputOldPwd.setText((CharSequence) "");
        this.inputPwd.setText((CharSequence) "");
        this.inputPwdConf.setText((CharSequence) "");
    }

    @Override
    public void showErrorSnackBar(String msg) {
        SnackbarUtils.INSTANCE.showErrorSnackbar(this.snackbarHolder, msg);
    }

    @Override
    public void showPasswordUpdatedMessage() {
        SnackbarUtils.INSTANCE.showSnackBar(this.snackbarHolder, R.string.password_update_success);
    }

    /**
     * Runs on every keystroke and only clears the old-password error. Validating this field waits
     * for focus loss, in the overload below.
     */
    @OnTextChanged(R.id.input_old_password)
    public final void afterOldPasswordChanged() {
        this.resetErrors(Constants.CHANGE_PWD_INPUT_TYPE.OLD_PASSWORD);
    }

    @OnFocusChange(R.id.input_old_password)
    public final void afterOldPasswordChanged(TextInputEditText v, boolean focused) {
        if (!focused) {
            ChangePasswordContract.UserActionsListener listener = this.actionsListener;
            Constants.CHANGE_PWD_INPUT_TYPE type = Constants.CHANGE_PWD_INPUT_TYPE.OLD_PASSWORD;
            CharSequence text = (CharSequence) v.getText().toString();
            // Trim leading and trailing characters up to and including the space character
            int start = 0;
            int end = text.length() - 1;
            boolean startFound = false;
            // Scans from the front until a character above ' ' is found, then from the back. For "
            // ab ": start stops at 1, end drops from 3 to 2, giving subSequence(1, 3) = "ab". For
            // "   ": start climbs to 3 past end 2, giving an empty string. For "": end is -1, the
            // loop never runs, and subSequence(0, 0) is empty.
            while (start <= end) {
                // Tabs, newlines and other control characters count as blank too, since all of
                // them are at or below ' '.
                boolean isBlank = text.charAt(startFound ? end : start) <= ' ';
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
            }

            // The listener gets the trimmed value, whereas getOldPassword returns the raw field
            // text.
            listener.validateField(type, text.subSequence(start, end + 1).toString());
        }

    }

    @OnTextChanged(R.id.input_password)
    public final void afterPasswordChanged(Editable s) {
        ChangePasswordContract.UserActionsListener listener = this.actionsListener;
        Constants.CHANGE_PWD_INPUT_TYPE type = Constants.CHANGE_PWD_INPUT_TYPE.PASSWORD;
        CharSequence text = (CharSequence) s.toString();
        // Trim leading and trailing characters up to and including the space character
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            // Same trimming as the old-password handler: a leading scan, then a trailing scan,
            // over characters at or below ' '.
            boolean isBlank = text.charAt(startFound ? end : start) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                end--;
            }
        }

        // Every change sends one validateField call, so typing "abc" produces three calls with
        // "a", "ab" and "abc".
        listener.validateField(type, text.subSequence(start, end + 1).toString());
    }

    @OnTextChanged(R.id.input_password_confirm)
    public final void afterConfPasswordChanged() {
        this.resetErrors(Constants.CHANGE_PWD_INPUT_TYPE.CONF_PASSWORD);
    }

    @OnFocusChange(R.id.input_password_confirm)
    public final void afterConfPasswordChanged(TextInputEditText v, boolean focused) {
        if (!focused) {
            ChangePasswordContract.UserActionsListener listener = this.actionsListener;
            Constants.CHANGE_PWD_INPUT_TYPE type = Constants.CHANGE_PWD_INPUT_TYPE.CONF_PASSWORD;
            CharSequence text = (CharSequence) v.getText().toString();
            // Trim leading and trailing characters up to and including the space character
            int start = 0;
            int end = text.length() - 1;
            boolean startFound = false;
            while (start <= end) {
                // Identical trim loop; an all-blank or empty confirmation reaches the listener as
                // an empty string.
                boolean isBlank = text.charAt(startFound ? end : start) <= ' ';
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                }
            }

            listener.validateField(type, text.subSequence(start, end + 1).toString());
        }

    }
}
