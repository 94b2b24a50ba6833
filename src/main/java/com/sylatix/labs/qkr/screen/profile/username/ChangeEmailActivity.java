/*
 * Runs a screen where the user types a new email address twice and saves it from the toolbar menu.
 * onCreate binds the views with ButterKnife and builds a ChangeEmailPresenter with the
 * application's API object and this activity as its view; the later lifecycle callbacks are
 * forwarded to that presenter. User actions such as save, and a field losing focus, go to the
 * listener stored by setUserActionsListener, which receives the trimmed text of the fields. Errors
 * are shown on the two TextInputLayouts or in a snackbar, and each field's error clears whenever
 * its text changes.
 */
package com.sylatix.labs.qkr.screen.profile.username;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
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

import kotlin.jvm.internal.Intrinsics;

public final class ChangeEmailActivity extends BasePresenterActivity implements ChangeEmailContract.View {
    /**
     * Receives save and per-field validation requests. It stays null until setUserActionsListener
     * is called, and every handler that uses it throws NullPointerException through
     * Intrinsics.throwNpe while it is null.
     */
    private ChangeEmailContract.UserActionsListener actionsListener;
    @BindView(R.id.input_email)
    public EditText inputEmail;
    @BindView(R.id.input_email_conf)
    public EditText inputEmailConf;
    @BindView(R.id.input_layout_email)
    public TextInputLayout inputLayoutEmail;
    @BindView(R.id.input_layout_email_conf)
    public TextInputLayout inputLayoutEmailConf;
    /**
     * Created in onCreate and dereferenced by onResume, onPause and onDestroy, so those callbacks
     * rely on onCreate having run first.
     */
    private ChangeEmailPresenter presenter;
    @BindView(R.id.snackbar_holder)
    public View snackbarHolder;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    /**
     * Holds the result of ButterKnife.bind so that onDestroy can release the view bindings.
     */
    private Unbinder unbinder;

    /**
     * Throws UninitializedPropertyAccessException, naming the field, when it is read before
     * ButterKnife has bound it or after unbinding has cleared it. The other view getters below
     * follow the same pattern.
     */
    public final EditText getInputEmail() {
        EditText editText = this.inputEmail;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
        }
        return editText;
    }

    /**
     * Rejects a null argument through Intrinsics.checkParameterIsNotNull instead of storing it.
     * Each view setter below works the same way.
     */
    public final void setInputEmail(EditText editText) {
        Intrinsics.checkParameterIsNotNull(editText, "<set-?>");
        this.inputEmail = editText;
    }

    public final EditText getInputEmailConf() {
        EditText editText = this.inputEmailConf;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputEmailConf");
        }
        return editText;
    }

    public final void setInputEmailConf(EditText editText) {
        Intrinsics.checkParameterIsNotNull(editText, "<set-?>");
        this.inputEmailConf = editText;
    }

    public final TextInputLayout getInputLayoutEmail() {
        TextInputLayout textInputLayout = this.inputLayoutEmail;
        if (textInputLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputLayoutEmail");
        }
        return textInputLayout;
    }

    public final void setInputLayoutEmail(TextInputLayout textInputLayout) {
        Intrinsics.checkParameterIsNotNull(textInputLayout, "<set-?>");
        this.inputLayoutEmail = textInputLayout;
    }

    public final TextInputLayout getInputLayoutEmailConf() {
        TextInputLayout textInputLayout = this.inputLayoutEmailConf;
        if (textInputLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputLayoutEmailConf");
        }
        return textInputLayout;
    }

    public final void setInputLayoutEmailConf(TextInputLayout textInputLayout) {
        Intrinsics.checkParameterIsNotNull(textInputLayout, "<set-?>");
        this.inputLayoutEmailConf = textInputLayout;
    }

    public final Toolbar getToolbar() {
        Toolbar currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        return currentToolbar;
    }

    public final void setToolbar(Toolbar newToolbar) {
        Intrinsics.checkParameterIsNotNull(newToolbar, "<set-?>");
        this.toolbar = newToolbar;
    }

    public final TextView getToolbarTitle() {
        TextView textView = this.toolbarTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        }
        return textView;
    }

    public final void setToolbarTitle(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.toolbarTitle = textView;
    }

    public final View getSnackbarHolder() {
        View view = this.snackbarHolder;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }
        return view;
    }

    public final void setSnackbarHolder(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.snackbarHolder = view;
    }

    /**
     * The trim treats any char whose code is at most that of a space (32) as whitespace, so tabs,
     * newlines and other control characters are stripped as well.
     */
    @Override
    public String getNewEmail() {
        EditText editText = this.inputEmail;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
        }
        // Trims leading and trailing whitespace and control characters
        String text = editText.getText().toString();
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (true) {
            // For empty input end is -1, so the loop exits at once and subSequence(0, 0) returns
            // "". For all-whitespace input such as "   ", start climbs to 3, passes end 2, and the
            // result is also "".
            if (start > end) {
                break;
            }
            // Before the first non-whitespace char is found only the front index is tested; after
            // that only the back index is, so each end is scanned once.
            boolean isWhitespace = text.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                end--;
            }
        }
        return text.subSequence(start, end + 1).toString();
    }

    /**
     * Applies the same trim as getNewEmail, but to the confirmation field.
     */
    @Override
    public String getNewEmailConf() {
        EditText editText = this.inputEmailConf;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputEmailConf");
        }
        // Trims leading and trailing whitespace and control characters
        String text = editText.getText().toString();
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (true) {
            if (start > end) {
                break;
            }
            boolean isWhitespace = text.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                end--;
            }
        }
        return text.subSequence(start, end + 1).toString();
    }

    /**
     * The order matters: setContentView must come before ButterKnife.bind so the bound ids exist.
     * The presenter is created after binding so that any view method it calls from onCreate finds
     * the fields set.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_email);
        this.unbinder = ButterKnife.bind((Activity) this);
        this.presenter = new ChangeEmailPresenter(QkrApplication.Companion.getApiLib(), this);
        ChangeEmailPresenter changeEmailPresenter = this.presenter;
        if (changeEmailPresenter == null) {
            // Unreachable after the assignment above, but it keeps the presenter from ever being
            // dereferenced as null.
            Intrinsics.throwNpe();
        }
        changeEmailPresenter.onCreate();
    }

    /**
     * Puts the R.string.edit_email title into the custom toolbar TextView, installs the toolbar as
     * the action bar and turns off the built-in title so that only one title shows, while enabling
     * the up arrow.
     */
    @Override
    public void setupToolbar() {
        TextView textView = this.toolbarTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        }
        textView.setText(R.string.edit_email);
        Toolbar currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        setSupportActionBar(currentToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar can return null; in that case the display flags are skipped and the
        // toolbar keeps only its custom title.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Forwards onResume to the presenter after the framework callback has run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ChangeEmailPresenter changeEmailPresenter = this.presenter;
        if (changeEmailPresenter == null) {
            Intrinsics.throwNpe();
        }
        changeEmailPresenter.onResume();
    }

    /**
     * Forwards onPause to the presenter after the framework callback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ChangeEmailPresenter changeEmailPresenter = this.presenter;
        if (changeEmailPresenter == null) {
            Intrinsics.throwNpe();
        }
        changeEmailPresenter.onPause();
    }

    /**
     * Bindings are released before the presenter is told to destroy itself. ButterKnife's unbind
     * resets the bound fields to null, so any view access from the presenter after this point
     * throws through the getters' checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Unbinder currentUnbinder = this.unbinder;
        if (currentUnbinder == null) {
            Intrinsics.throwNpe();
        }
        currentUnbinder.unbind();
        ChangeEmailPresenter changeEmailPresenter = this.presenter;
        if (changeEmailPresenter == null) {
            Intrinsics.throwNpe();
        }
        changeEmailPresenter.onDestroy();
    }

    /**
     * Adds the save action from R.menu.menu_save; the result of the superclass call decides
     * whether the menu is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only action_save is handled here, and every other item goes to the superclass. For save, the
     * keyboard is hidden using snackbarHolder as the reference view, changeEmail is requested from
     * the listener, and true marks the event as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        if (menuItem.getItemId() != R.id.action_save) {
            return super.onOptionsItemSelected(menuItem);
        }
        UIUtils uiUtils = UIUtils.INSTANCE;
        Context context = this;
        View view = this.snackbarHolder;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }
        uiUtils.hideKeyboard(context, view);
        ChangeEmailContract.UserActionsListener userActionsListener = this.actionsListener;
        if (userActionsListener == null) {
            Intrinsics.throwNpe();
        }
        userActionsListener.changeEmail();
        return true;
    }

    @Override
    public void setUserActionsListener(ChangeEmailContract.UserActionsListener userActionsListener) {
        Intrinsics.checkParameterIsNotNull(userActionsListener, "userActionsListener");
        this.actionsListener = userActionsListener;
    }

    /**
     * Maps each validation result to where it is shown. EMAIL and CONF_EMAIL both use the
     * empty-email message, each on its own field. EMAIL_MISMATCH marks the confirmation field,
     * BAD_EMAIL marks the main field, and any other value shows a generic error snackbar instead.
     */
    @Override
    public void showValidationError(Constants.CHANGE_EMAIL_INPUT_TYPE inputType) {
        Intrinsics.checkParameterIsNotNull(inputType, "inputType");
        switch (inputType) {
            case EMAIL:
                TextInputLayout emailLayout = this.inputLayoutEmail;
                if (emailLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutEmail");
                }
                emailLayout.setError((CharSequence) getString(R.string.validation_empty_email));
                return;
            case CONF_EMAIL:
                TextInputLayout emptyConfLayout = this.inputLayoutEmailConf;
                if (emptyConfLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutEmailConf");
                }
                emptyConfLayout.setError((CharSequence) getString(R.string.validation_empty_email));
                return;
            case EMAIL_MISMATCH:
                TextInputLayout mismatchConfLayout = this.inputLayoutEmailConf;
                if (mismatchConfLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutEmailConf");
                }
                mismatchConfLayout.setError((CharSequence) getString(R.string.validation_email_mismatch));
                return;
            case BAD_EMAIL:
                TextInputLayout badEmailLayout = this.inputLayoutEmail;
                if (badEmailLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutEmail");
                }
                badEmailLayout.setError((CharSequence) getString(R.string.validation_email_invalid));
                return;
            default:
                SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
                View view = this.snackbarHolder;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
                }
                snackbarUtils.showErrorSnackbar(view, R.string.error_generic);
                return;
        }
    }

    /**
     * EMAIL or CONF_EMAIL clears the error on just that field. Any other value, including the
     * mismatch and bad-email types, clears both fields, because a mismatch concerns the pair.
     */
    @Override
    public void resetErrors(Constants.CHANGE_EMAIL_INPUT_TYPE inputType) {
        Intrinsics.checkParameterIsNotNull(inputType, "inputType");
        switch (inputType) {
            case EMAIL:
                TextInputLayout emailLayout = this.inputLayoutEmail;
                if (emailLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutEmail");
                }
                emailLayout.setError((CharSequence) null);
                return;
            case CONF_EMAIL:
                TextInputLayout confLayout = this.inputLayoutEmailConf;
                if (confLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutEmailConf");
                }
                confLayout.setError((CharSequence) null);
                return;
            default:
                TextInputLayout allEmailLayout = this.inputLayoutEmail;
                if (allEmailLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutEmail");
                }
                // One null CharSequence is reused for both setError calls; passing null removes
                // the error text from a TextInputLayout.
                CharSequence charSequence = null;
                allEmailLayout.setError(charSequence);
                TextInputLayout allConfLayout = this.inputLayoutEmailConf;
                if (allConfLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutEmailConf");
                }
                allConfLayout.setError(charSequence);
                return;
        }
    }

    /**
     * Shows a plain message snackbar anchored on snackbarHolder; a null message is rejected before
     * anything is shown.
     */
    @Override
    public void showSnackBar(String str) {
        Intrinsics.checkParameterIsNotNull(str, "msg");
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        View view = this.snackbarHolder;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }
        snackbarUtils.showSnackBar(view, str, -1);
    }

    /**
     * Takes a string resource id instead of text. Apart from that it shows the same snackbar as
     * the String overload.
     */
    @Override
    public void showSnackBar(int i) {
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        View view = this.snackbarHolder;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }
        snackbarUtils.showSnackBar(view, i, -1);
    }

    @Override
    public void clearFields() {
        EditText emailText = this.inputEmail;
        if (emailText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputEmail");
        }
        emailText.setText("");
        EditText confText = this.inputEmailConf;
        if (confText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputEmailConf");
        }
        confText.setText("");
    }

    /**
     * Shows the given text as an error snackbar rather than a plain one; a null message is
     * rejected.
     */
    @Override
    public void showErrorSnackBar(String str) {
        Intrinsics.checkParameterIsNotNull(str, "msg");
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        View view = this.snackbarHolder;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }
        snackbarUtils.showErrorSnackbar(view, str);
    }

    /**
     * Runs on every edit of the main field, so its error disappears as soon as the user starts
     * correcting it.
     */
    @OnTextChanged(R.id.input_email)
    public final void afterEmailChanged() {
        resetErrors(Constants.CHANGE_EMAIL_INPUT_TYPE.EMAIL);
    }

    /**
     * Does the same for the confirmation field, clearing only that field's error.
     */
    @OnTextChanged(R.id.input_email_conf)
    public final void afterConfEmailChanged() {
        resetErrors(Constants.CHANGE_EMAIL_INPUT_TYPE.CONF_EMAIL);
    }

    /**
     * Validation runs only when the field loses focus; gaining focus does nothing. The text comes
     * from the view passed in, not from the field, and is trimmed by the same rule as getNewEmail
     * before it is sent.
     */
    @OnFocusChange(R.id.input_email)
    public final void afterEmailChanged(TextInputEditText textInputEditText, boolean focused) {
        Intrinsics.checkParameterIsNotNull(textInputEditText, "v");
        if (!focused) {
            ChangeEmailContract.UserActionsListener userActionsListener = this.actionsListener;
            if (userActionsListener == null) {
                Intrinsics.throwNpe();
            }
            Constants.CHANGE_EMAIL_INPUT_TYPE inputType = Constants.CHANGE_EMAIL_INPUT_TYPE.EMAIL;
            // Trims leading and trailing whitespace and control characters
            String text = textInputEditText.getText().toString();
            int end = text.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (true) {
                if (start > end) {
                    break;
                }
                boolean isWhitespace = text.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    end--;
                }
            }
            // Sends the trimmed text, so a value of only spaces reaches the listener as "".
            userActionsListener.validateField(inputType, text.subSequence(start, end + 1).toString());
        }
    }

    /**
     * Mirrors the main field's focus handler for the confirmation field, tagging the value as
     * CONF_EMAIL.
     */
    @OnFocusChange(R.id.input_email_conf)
    public final void afterConfEmailChanged(TextInputEditText textInputEditText, boolean focused) {
        Intrinsics.checkParameterIsNotNull(textInputEditText, "v");
        if (!focused) {
            ChangeEmailContract.UserActionsListener userActionsListener = this.actionsListener;
            if (userActionsListener == null) {
                Intrinsics.throwNpe();
            }
            Constants.CHANGE_EMAIL_INPUT_TYPE inputType = Constants.CHANGE_EMAIL_INPUT_TYPE.CONF_EMAIL;
            // Trims leading and trailing whitespace and control characters
            String text = textInputEditText.getText().toString();
            int end = text.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (true) {
                if (start > end) {
                    break;
                }
                boolean isWhitespace = text.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    end--;
                }
            }
            // The listener gets the trimmed confirmation text together with its input type, and
            // can use that type to choose an error for the matching field.
            userActionsListener.validateField(inputType, text.subSequence(start, end + 1).toString());
        }
    }
}
