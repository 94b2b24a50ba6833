package com.sylatix.labs.qkr.screen.profile.name;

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
import com.sylatix.labs.qkr.common.location.DeviceLocation;
import com.sylatix.labs.qkr.common.model.LocationModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.model.mapper.LocationModelUIMapper;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.ui.utils.UIUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u0096\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010;\u001a\u00020<H\u0007J\u0018\u0010;\u001a\u00020<2\u0006\u0010=\u001a\u00020>2\u0006\u0010?\u001a\u00020@H\u0007J\b\u0010A\u001a\u00020<H\u0007J\u0018\u0010A\u001a\u00020<2\u0006\u0010=\u001a\u00020>2\u0006\u0010?\u001a\u00020@H\u0007J\b\u0010B\u001a\u00020<H\u0016J\u0012\u0010C\u001a\u00020<2\b\u0010D\u001a\u0004\u0018\u00010EH\u0014J\u0010\u0010F\u001a\u00020@2\u0006\u0010G\u001a\u00020HH\u0016J\b\u0010I\u001a\u00020<H\u0014J\u0010\u0010J\u001a\u00020@2\u0006\u0010K\u001a\u00020LH\u0016J\b\u0010M\u001a\u00020<H\u0014J\b\u0010N\u001a\u00020<H\u0014J\u0010\u0010O\u001a\u00020<2\u0006\u0010P\u001a\u00020QH\u0016J\u0010\u0010R\u001a\u00020<2\u0006\u0010S\u001a\u00020\u0005H\u0016J\b\u0010T\u001a\u00020<H\u0016J\u0010\u0010U\u001a\u00020<2\u0006\u0010V\u001a\u00020\u0007H\u0016J\u0010\u0010W\u001a\u00020<2\u0006\u0010V\u001a\u00020XH\u0016J\u0010\u0010W\u001a\u00020<2\u0006\u0010V\u001a\u00020\u0007H\u0016J\u0010\u0010Y\u001a\u00020<2\u0006\u0010P\u001a\u00020QH\u0016R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R$\u0010\u0006\u001a\u00020\u00072\u0006\u0010\u0006\u001a\u00020\u00078V@VX\u0096\u000e\u00a2\u0006\f\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001e\u0010\f\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0012\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u000f\"\u0004\b\u0014\u0010\u0011R\u001e\u0010\u0015\u001a\u00020\u00168\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u001e\u0010\u001b\u001a\u00020\u00168\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u0018\"\u0004\b\u001d\u0010\u001aR\u0016\u0010\u001e\u001a\u0004\u0018\u00010\u001f8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b \u0010!R$\u0010\"\u001a\u00020\u00072\u0006\u0010\"\u001a\u00020\u00078V@VX\u0096\u000e\u00a2\u0006\f\u001a\u0004\b#\u0010\t\"\u0004\b$\u0010\u000bR\u0010\u0010%\u001a\u0004\u0018\u00010&X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010'\u001a\u00020(8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010*\"\u0004\b+\u0010,R\u001e\u0010-\u001a\u00020.8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b/\u00100\"\u0004\b1\u00102R\u001e\u00103\u001a\u0002048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b5\u00106\"\u0004\b7\u00108R\u0010\u00109\u001a\u0004\u0018\u00010:X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006Z", d2 = {"Lcom/sylatix/labs/qkr/screen/profile/name/ChangeNameActivity;",
        "Lcom/sylatix/labs/qkr/base/BasePresenterActivity;",
        "Lcom/sylatix/labs/qkr/screen/profile/name/ChangeNameContract$View;", "()V", "actionsListener",
        "Lcom/sylatix/labs/qkr/screen/profile/name/ChangeNameContract$UserActionsListener;", "firstName", "",
        "getFirstName", "()Ljava/lang/String;", "setFirstName", "(Ljava/lang/String;)V", "inputFirstName",
        "Landroid/widget/EditText;", "getInputFirstName", "()Landroid/widget/EditText;", "setInputFirstName",
        "(Landroid/widget/EditText;)V", "inputLastName", "getInputLastName", "setInputLastName", "inputLayoutFirstName",
        "Landroid/support/design/widget/TextInputLayout;", "getInputLayoutFirstName",
        "()Landroid/support/design/widget/TextInputLayout;", "setInputLayoutFirstName",
        "(Landroid/support/design/widget/TextInputLayout;)V", "inputLayoutLastName", "getInputLayoutLastName",
        "setInputLayoutLastName", "lastLocation", "Lcom/sylatix/labs/qkr/common/model/LocationModel;",
        "getLastLocation", "()Lcom/sylatix/labs/qkr/common/model/LocationModel;", "lastName", "getLastName",
        "setLastName", "presenter", "Lcom/sylatix/labs/qkr/screen/profile/name/ChangeNamePresenter;",
        "snackbarHolder", "Landroid/view/View;", "getSnackbarHolder", "()Landroid/view/View;", "setSnackbarHolder",
        "(Landroid/view/View;)V", "toolbar", "Landroid/support/v7/widget/Toolbar;", "getToolbar",
        "()Landroid/support/v7/widget/Toolbar;", "setToolbar", "(Landroid/support/v7/widget/Toolbar;)V", "toolbarTitle",
        "Landroid/widget/TextView;", "getToolbarTitle", "()Landroid/widget/TextView;", "setToolbarTitle",
        "(Landroid/widget/TextView;)V", "unbinder", "Lbutterknife/Unbinder;", "afterFirstNameChanged", "", "v",
        "Landroid/support/design/widget/TextInputEditText;", "focused", "", "afterLastNameChanged", "clearFields",
        "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreateOptionsMenu", "menu", "Landroid/view/Menu;",
        "onDestroy", "onOptionsItemSelected", "item", "Landroid/view/MenuItem;", "onPause", "onResume", "resetErrors",
        "inputType", "Lcom/sylatix/labs/qkr/common/utils/Constants$REG_INPUT_TYPE;", "setUserActionsListener",
        "userActionsListener", "setupToolbar", "showErrorSnackBar", "msg", "showSnackBar", "", "showValidationError",
        "app_qkrProdKms"})
public final class ChangeNameActivity extends BasePresenterActivity implements ChangeNameContract.View {
    @BindView(2131230948)
    public EditText inputFirstName;
    @BindView(2131230949)
    public EditText inputLastName;
    @BindView(2131230910)
    public TextInputLayout inputLayoutFirstName;
    @BindView(2131230911)
    public TextInputLayout inputLayoutLastName;
    private ChangeNamePresenter presenter;
    @BindView(2131231107)
    public View snackbarHolder;
    private ChangeNameContract.UserActionsListener actionsListener;
    private Unbinder unbinder;
    @BindView(2131231226)
    public Toolbar toolbar;
    @BindView(2131231228)
    public TextView toolbarTitle;

    public final EditText getInputFirstName() {
        EditText editText = this.inputFirstName;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputFirstName");
        }
        return editText;
    }

    public final void setInputFirstName(EditText editText) {
        Intrinsics.checkParameterIsNotNull(editText, "<set-?>");
        this.inputFirstName = editText;
    }

    public final EditText getInputLastName() {
        EditText editText = this.inputLastName;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputLastName");
        }
        return editText;
    }

    public final void setInputLastName(EditText editText) {
        Intrinsics.checkParameterIsNotNull(editText, "<set-?>");
        this.inputLastName = editText;
    }

    public final TextInputLayout getInputLayoutFirstName() {
        TextInputLayout textInputLayout = this.inputLayoutFirstName;
        if (textInputLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputLayoutFirstName");
        }
        return textInputLayout;
    }

    public final void setInputLayoutFirstName(TextInputLayout textInputLayout) {
        Intrinsics.checkParameterIsNotNull(textInputLayout, "<set-?>");
        this.inputLayoutFirstName = textInputLayout;
    }

    public final TextInputLayout getInputLayoutLastName() {
        TextInputLayout textInputLayout = this.inputLayoutLastName;
        if (textInputLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputLayoutLastName");
        }
        return textInputLayout;
    }

    public final void setInputLayoutLastName(TextInputLayout textInputLayout) {
        Intrinsics.checkParameterIsNotNull(textInputLayout, "<set-?>");
        this.inputLayoutLastName = textInputLayout;
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        return toolbar;
    }

    public final void setToolbar(Toolbar toolbar) {
        Intrinsics.checkParameterIsNotNull(toolbar, "<set-?>");
        this.toolbar = toolbar;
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

    @Override
    public String getFirstName() {
        EditText editText = this.inputFirstName;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputFirstName");
        }
        CharSequence charSequence = editText.getText().toString();
        // Trim leading and trailing characters up to ' '
        boolean startFound = false;
        int i = 0;
        int length = charSequence.length() - 1;
        while (i <= length) {
            int index = startFound ? length : i;
            boolean isWhitespace = charSequence.charAt(index) <= ' ';
            if (!startFound) {
                if (isWhitespace) {
                    i++;
                } else {
                    startFound = true;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                length--;
            }
        }
        return charSequence.subSequence(i, length + 1).toString();
    }

    @Override
    public void setFirstName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "firstName");
        EditText editText = this.inputFirstName;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputFirstName");
        }
        editText.setText(str);
    }

    @Override
    public String getLastName() {
        EditText editText = this.inputLastName;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputLastName");
        }
        CharSequence charSequence = editText.getText().toString();
        // Trim leading and trailing characters up to ' '
        boolean startFound = false;
        int i = 0;
        int length = charSequence.length() - 1;
        while (i <= length) {
            int index = startFound ? length : i;
            boolean isWhitespace = charSequence.charAt(index) <= ' ';
            if (!startFound) {
                if (isWhitespace) {
                    i++;
                } else {
                    startFound = true;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                length--;
            }
        }
        return charSequence.subSequence(i, length + 1).toString();
    }

    @Override
    public void setLastName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "lastName");
        EditText editText = this.inputLastName;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputLastName");
        }
        editText.setText(str);
    }

    @Override
    public LocationModel getLastLocation() {
        return LocationModelUIMapper.INSTANCE.transform(DeviceLocation.INSTANCE.getLastLocation());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_change_name);
        this.unbinder = ButterKnife.bind((Activity) this);
        QkrApplication.Companion companion = QkrApplication.Companion;
        ChangeNameContract.View view = this;
        this.presenter = new ChangeNamePresenter(companion.getApiLib(), view);
        ChangeNamePresenter changeNamePresenter = this.presenter;
        if (changeNamePresenter == null) {
            Intrinsics.throwNpe();
        }
        changeNamePresenter.onCreate();
    }

    @Override
    public void setupToolbar() {
        TextView textView = this.toolbarTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        }
        textView.setText(R.string.edit_name);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChangeNamePresenter changeNamePresenter = this.presenter;
        if (changeNamePresenter == null) {
            Intrinsics.throwNpe();
        }
        changeNamePresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChangeNamePresenter changeNamePresenter = this.presenter;
        if (changeNamePresenter == null) {
            Intrinsics.throwNpe();
        }
        changeNamePresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Unbinder unbinder = this.unbinder;
        if (unbinder == null) {
            Intrinsics.throwNpe();
        }
        unbinder.unbind();
        ChangeNamePresenter changeNamePresenter = this.presenter;
        if (changeNamePresenter == null) {
            Intrinsics.throwNpe();
        }
        changeNamePresenter.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        if (menuItem.getItemId() != R.id.action_save) {
            return super.onOptionsItemSelected(menuItem);
        }
        UIUtils uIUtils = UIUtils.INSTANCE;
        Context context = this;
        View view = this.snackbarHolder;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }
        uIUtils.hideKeyboard(context, view);
        ChangeNameContract.UserActionsListener userActionsListener = this.actionsListener;
        if (userActionsListener == null) {
            Intrinsics.throwNpe();
        }
        userActionsListener.changeName();
        return true;
    }

    @Override
    public void setUserActionsListener(ChangeNameContract.UserActionsListener userActionsListener) {
        Intrinsics.checkParameterIsNotNull(userActionsListener, "userActionsListener");
        this.actionsListener = userActionsListener;
    }

    @Override
    public void showValidationError(Constants.REG_INPUT_TYPE inputType) {
        Intrinsics.checkParameterIsNotNull(inputType, "inputType");
        switch (inputType) {
            case FIRST_NAME:
                TextInputLayout firstNameLayout = this.inputLayoutFirstName;
                if (firstNameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutFirstName");
                }
                firstNameLayout.setError(getString(R.string.validation_mandatory));
                return;
            case LAST_NAME:
                TextInputLayout lastNameLayout = this.inputLayoutLastName;
                if (lastNameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutLastName");
                }
                lastNameLayout.setError(getString(R.string.validation_mandatory));
                return;
            default:
                SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
                View view = this.snackbarHolder;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
                }
                snackbarUtils.showErrorSnackbar(view, (int) R.string.error_generic);
                return;
        }
    }

    @Override
    public void resetErrors(Constants.REG_INPUT_TYPE inputType) {
        Intrinsics.checkParameterIsNotNull(inputType, "inputType");
        switch (inputType) {
            case FIRST_NAME:
                TextInputLayout firstNameLayout = this.inputLayoutFirstName;
                if (firstNameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutFirstName");
                }
                firstNameLayout.setError(null);
                return;
            case LAST_NAME:
                TextInputLayout lastNameLayout = this.inputLayoutLastName;
                if (lastNameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutLastName");
                }
                lastNameLayout.setError(null);
                return;
            default:
                TextInputLayout firstLayout = this.inputLayoutFirstName;
                if (firstLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutFirstName");
                }
                firstLayout.setError(null);
                TextInputLayout lastLayout = this.inputLayoutLastName;
                if (lastLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputLayoutLastName");
                }
                lastLayout.setError(null);
                return;
        }
    }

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
        EditText editText = this.inputFirstName;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputFirstName");
        }
        editText.setText("");
        EditText lastNameEditText = this.inputLastName;
        if (lastNameEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputLastName");
        }
        lastNameEditText.setText("");
    }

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

    @OnTextChanged(R.id.input_firstname)
    public final void afterFirstNameChanged() {
        resetErrors(Constants.REG_INPUT_TYPE.FIRST_NAME);
    }

    @OnFocusChange(R.id.input_firstname)
    public final void afterFirstNameChanged(TextInputEditText textInputEditText, boolean focused) {
        Intrinsics.checkParameterIsNotNull(textInputEditText, "v");
        if (!focused) {
            ChangeNameContract.UserActionsListener userActionsListener = this.actionsListener;
            if (userActionsListener == null) {
                Intrinsics.throwNpe();
            }
            Constants.REG_INPUT_TYPE inputType = Constants.REG_INPUT_TYPE.FIRST_NAME;
            CharSequence text = textInputEditText.getText().toString();
            // Trim leading and trailing characters up to ' '
            boolean startFound = false;
            int i = 0;
            int length = text.length() - 1;
            while (i <= length) {
                int index = startFound ? length : i;
                boolean isWhitespace = text.charAt(index) <= ' ';
                if (!startFound) {
                    if (isWhitespace) {
                        i++;
                    } else {
                        startFound = true;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    length--;
                }
            }
            userActionsListener.validateField(inputType, text.subSequence(i, length + 1).toString());
        }
    }

    @OnTextChanged(R.id.input_lastname)
    public final void afterLastNameChanged() {
        resetErrors(Constants.REG_INPUT_TYPE.LAST_NAME);
    }

    @OnFocusChange(R.id.input_lastname)
    public final void afterLastNameChanged(TextInputEditText textInputEditText, boolean focused) {
        Intrinsics.checkParameterIsNotNull(textInputEditText, "v");
        if (!focused) {
            ChangeNameContract.UserActionsListener userActionsListener = this.actionsListener;
            if (userActionsListener == null) {
                Intrinsics.throwNpe();
            }
            Constants.REG_INPUT_TYPE inputType = Constants.REG_INPUT_TYPE.LAST_NAME;
            CharSequence text = textInputEditText.getText().toString();
            // Trim leading and trailing characters up to ' '
            boolean startFound = false;
            int i = 0;
            int length = text.length() - 1;
            while (i <= length) {
                int index = startFound ? length : i;
                boolean isWhitespace = text.charAt(index) <= ' ';
                if (!startFound) {
                    if (isWhitespace) {
                        i++;
                    } else {
                        startFound = true;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    length--;
                }
            }
            userActionsListener.validateField(inputType, text.subSequence(i, length + 1).toString());
        }
    }
}
