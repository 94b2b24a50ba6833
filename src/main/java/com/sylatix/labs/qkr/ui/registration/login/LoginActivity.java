package com.sylatix.labs.qkr.ui.registration.login;

import android.app.Application;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;

import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.ui.registration.common.BaseRegistrationActivity;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.ui.utils.UIUtils;
import com.sylatix.labs.qkr.viewmodel.registration.login.LogInViewModel;
import com.sylatix.labs.qkr.widget.FitsSystemWindowsFrameLayout;

import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0011\u001a\u00020\u0012H\u0014J\b\u0010\u0013\u001a\u00020\u0012H\u0016J\u0012\u0010\u0014\u001a\u00020\u00122\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0014J\b\u0010\u0017\u001a\u00020\u0012H\u0014J\u0010\u0010\u0018\u001a\u00020\u00122\u0006\u0010\u0019\u001a\u00020\u001aH\u0014J\b\u0010\u001b\u001a\u00020\u0012H\u0014J\u0010\u0010\u001c\u001a\u00020\u00122\u0006\u0010\u001d\u001a\u00020\u001eH\u0016R\u0014\u0010\u0003\u001a\u00020\u0004X\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\bX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u001b\u0010\u000b\u001a\u00020\f8VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000f\u0010\u0010\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\u001f"}, d2 = {"Lcom/sylatix/labs/qkr/ui/registration/login/LoginActivity;", "Lcom/sylatix/labs/qkr/ui/registration/common/BaseRegistrationActivity;", "()V", "fragmentInstance", "Lcom/sylatix/labs/qkr/ui/registration/login/LogInFragment;", "getFragmentInstance", "()Lcom/sylatix/labs/qkr/ui/registration/login/LogInFragment;", "titleResId", "", "getTitleResId", "()Ljava/lang/Integer;", "viewModel", "Lcom/sylatix/labs/qkr/viewmodel/registration/login/LogInViewModel;", "getViewModel", "()Lcom/sylatix/labs/qkr/viewmodel/registration/login/LogInViewModel;", "viewModel$delegate", "Lkotlin/Lazy;", "dismissProgress", "", "onBackPressed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "resetFieldValidationError", "showFieldError", "type", "Lcom/sylatix/labs/qkr/common/utils/Constants$LOGIN_INPUT_TYPE;", "showProgress", "showSnackBarError", "msg", "", "ui_qkrProdRelease"})
public final class LoginActivity extends BaseRegistrationActivity {
static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "viewModel",
        "getViewModel()Lcom/sylatix/labs/qkr/viewmodel/registration/login/LogInViewModel;"))};
private final int titleResId = com.sylatix.labs.qkr.ui.R.string.login;
private final LogInFragment fragmentInstance = LogInFragment.Companion.newInstance();
private final kotlin.Lazy viewModel$delegate;
@java.lang.Override()
protected java.lang.Integer getTitleResId() {
    return titleResId;
}

@java.lang.Override()
protected LogInFragment getFragmentInstance() {
    return fragmentInstance;
}

@java.lang.Override()
protected void onCreate(@org.jetbrains.annotations.Nullable()
android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    subscribeViewModel(getViewModel());
}

@java.lang.Override()
public void showSnackBarError(@org.jetbrains.annotations.NotNull()
java.lang.String msg) {
    CoordinatorLayout layout = (CoordinatorLayout) findViewById(com.sylatix.labs.qkr.ui.R.id.snackbar_holder);
    SnackbarUtils.INSTANCE.showTopErrorSnackbar(layout, msg);
}

@java.lang.Override()
protected void showFieldError(@org.jetbrains.annotations.NotNull()
com.sylatix.labs.qkr.common.utils.Constants.LOGIN_INPUT_TYPE type) {
    getFragmentInstance().showFieldError(type);
}

@java.lang.Override()
protected void resetFieldValidationError() {
    getFragmentInstance().resetFieldValidationError();
}

@java.lang.Override()
protected void showProgress() {
    getFragmentInstance().showLoginProgress();
}

@java.lang.Override()
protected void dismissProgress() {
    getFragmentInstance().dismissLoginProgress();
}

@java.lang.Override()
public void onBackPressed() {
    super.onBackPressed();
    FitsSystemWindowsFrameLayout layout = (FitsSystemWindowsFrameLayout) findViewById(com.sylatix.labs.qkr.ui.R.id.content_frame_bg);
    UIUtils.INSTANCE.hideKeyboard(this, layout);
}

@java.lang.Override()
public com.sylatix.labs.qkr.viewmodel.registration.login.LogInViewModel getViewModel() {
    return (LogInViewModel) viewModel$delegate.getValue();
}

public LoginActivity() {
    super();
    // View model is created on first access
    viewModel$delegate = LazyKt.lazy(new Function0<LogInViewModel>() {
        @java.lang.Override()
        public LogInViewModel invoke() {
            Application application = LoginActivity.this.getApplication();
            return (LogInViewModel) LoginActivity.this.obtainViewModel(LogInViewModel.class,
                    new LogInViewModel.Factory(application));
        }
    });
}
}
