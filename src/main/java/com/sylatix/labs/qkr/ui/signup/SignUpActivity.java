package com.sylatix.labs.qkr.ui.signup;

import android.app.Application;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.response.LoginResponse;
import com.sylatix.labs.qkr.common.fingerprint.OnFingerprintEnrolment;
import com.sylatix.labs.qkr.common.legacy.QkrLegacy;
import com.sylatix.labs.qkr.common.model.CountryModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.ToastBuilder;
import com.sylatix.labs.qkr.ui.common.BaseFragmentActivity;
import com.sylatix.labs.qkr.ui.signup.countryselection.CountrySelectionFragment;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.viewmodel.signup.SignUpViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0h\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0010\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\u0012\u001a\u00020\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0002J\u0012\u0010\u0016\u001a\u00020\u00132\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0002J\u0018\u0010\u0019\u001a\u00020\u00132\u000e\u0010\u0014\u001a\n\u0012\u0004\u0012\u00020\u001b\u0018\u00010\u001aH\u0002J\b\u0010\u001c\u001a\u00020\u0013H\u0002J\u0010\u0010\u001d\u001a\u00020\u00132\u0006\u0010\u001e\u001a\u00020\u001fH\u0002J\"\u0010 \u001a\u00020\u00132\u0006\u0010!\u001a\u00020\t2\u0006\u0010\"\u001a\u00020\t2\b\u0010#\u001a\u0004\u0018\u00010$H\u0014J\u0012\u0010%\u001a\u00020\u00132\b\u0010&\u001a\u0004\u0018\u00010\'H\u0014J\b\u0010(\u001a\u00020\u0013H\u0016J\b\u0010)\u001a\u00020\u0013H\u0016J\u000e\u0010*\u001a\u00020\u00132\u0006\u0010+\u001a\u00020,J\b\u0010-\u001a\u00020\u0013H\u0002J\u0010\u0010.\u001a\u00020\u00132\u0006\u0010/\u001a\u00020,H\u0002J\b\u00100\u001a\u00020\u0013H\u0002J\u0012\u00101\u001a\u00020\u00132\b\u00102\u001a\u0004\u0018\u00010,H\u0002J\u0017\u00103\u001a\u0004\u0018\u00010\u00132\u0006\u00104\u001a\u00020\u001bH\u0002\u00a2\u0006\u0002\u00105J\u0010\u00106\u001a\u00020\u00132\u0006\u00107\u001a\u00020,H\u0002J\u0018\u00108\u001a\u00020\u00132\u0006\u00109\u001a\u00020,2\u0006\u0010:\u001a\u00020,H\u0002J\u0010\u0010;\u001a\u00020\u00132\u0006\u0010\f\u001a\u00020\rH\u0002R\u0014\u0010\u0004\u001a\u00020\u0005X\u0094\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0006\u0010\u0007R\u0014\u0010\b\u001a\u00020\tX\u0094\u0004\u00a2\u0006\b\n\u0000\u001a\u0004\b\n\u0010\u000bR\u001b\u0010\f\u001a\u00020\r8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0010\u0010\u0011\u001a\u0004\b\u000e\u0010\u000f\u00a8\u0006<"}, d2 = {"Lcom/sylatix/labs/qkr/ui/signup/SignUpActivity;", "Lcom/sylatix/labs/qkr/ui/common/BaseFragmentActivity;", "Lcom/sylatix/labs/qkr/common/fingerprint/OnFingerprintEnrolment;", "()V", "fragmentInstance", "Lcom/sylatix/labs/qkr/ui/signup/SignUpFragment;", "getFragmentInstance", "()Lcom/sylatix/labs/qkr/ui/signup/SignUpFragment;", "titleResId", "", "getTitleResId", "()Ljava/lang/Integer;", "viewModel", "Lcom/sylatix/labs/qkr/viewmodel/signup/SignUpViewModel;", "getViewModel", "()Lcom/sylatix/labs/qkr/viewmodel/signup/SignUpViewModel;", "viewModel$delegate", "Lkotlin/Lazy;", "gotoNextPage", "", "it", "Lcom/sylatix/labs/qkr/viewmodel/signup/SignUpViewModel$NextPage;", "handleError", "error", "Lcom/sylatix/labs/qkr/api/data/OrbiscomError;", "handleFingerprintLoadingEvent", "Lcom/sylatix/labs/android/livecache/utils/Resource;", "", "handleLoadingCountryMessageEvent", "loginReceived", "r", "Lcom/sylatix/labs/qkr/api/response/LoginResponse;", "onActivityResult", "requestCode", "resultCode", "data", "Landroid/content/Intent;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onFingerprintEnrolmentAbort", "onFingerprintEnrolmentEnable", "setToolbarTitle", "title", "", "showCountrySelectionScreen", "showEnrollFingerprintScreen", "username", "showFatalServerError", "showHomeScreen", "name", "showLoading", "loading", "(Z)Lkotlin/Unit;", "showSnackBarError", "msg", "showWebView", "webTitle", "url", "subscribeViewModel", "ui_qkrProdRelease"})
public final class SignUpActivity extends BaseFragmentActivity implements OnFingerprintEnrolment {
    private final int titleResId = com.sylatix.labs.qkr.ui.R.string.sign_up;
    @org.jetbrains.annotations.NotNull()
    private final com.sylatix.labs.qkr.ui.signup.SignUpFragment fragmentInstance = SignUpFragment.Companion.newInstance();
    private final kotlin.Lazy<SignUpViewModel> viewModel$delegate = LazyKt.lazy(new Function0<SignUpViewModel>() {
        @Override
        public SignUpViewModel invoke() {
            Application application = SignUpActivity.this.getApplication();
            return SignUpActivity.this.obtainViewModel(SignUpViewModel.class,
                    new SignUpViewModel.Factory(application));
        }
    });
    
    @java.lang.Override()
    protected java.lang.Integer getTitleResId() {
        return titleResId;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    protected com.sylatix.labs.qkr.ui.signup.SignUpFragment getFragmentInstance() {
        return fragmentInstance;
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeViewModel(getViewModel());
        getViewModel().refreshCurrentLocation();
    }
    
    private final void subscribeViewModel(com.sylatix.labs.qkr.viewmodel.signup.SignUpViewModel viewModel) {
        viewModel.getShowCountryLoadingEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void value) {
                QkrLegacy.LegacyAction legacy = QkrLegacy.INSTANCE.getLegacy();
                if (legacy != null) {
                    legacy.showProgress(SignUpActivity.this,
                            com.sylatix.labs.qkr.ui.R.string.loading_please_wait);
                }
            }
        });
        viewModel.getShowLoadingEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void value) {
                showLoading(true);
            }
        });
        viewModel.getShowErrorEvent().observe(this, new Observer<OrbiscomError>() {
            @Override
            public void onChanged(OrbiscomError error) {
                handleError(error);
            }
        });
        viewModel.getShowGenericErrorEvent().observe(this, new Observer<SignUpViewModel.ServerError>() {
            @Override
            public void onChanged(SignUpViewModel.ServerError error) {
                if (error == null) {
                    Intrinsics.throwNpe();
                }
                if (error.isFatal()) {
                    showFatalServerError();
                } else {
                    showSnackBarError(getString(com.sylatix.labs.qkr.ui.R.string.error_server_msg));
                }
            }
        });
        viewModel.getCountriesSucceededEvent().observe(this, new Observer<List<CountryModel>>() {
            @Override
            public void onChanged(List<CountryModel> countries) {
                QkrLegacy.LegacyAction legacy = QkrLegacy.INSTANCE.getLegacy();
                if (legacy != null) {
                    legacy.dismissProgress();
                }
            }
        });
        viewModel.getNextPage().observe(this, new Observer<SignUpViewModel.NextPage>() {
            @Override
            public void onChanged(SignUpViewModel.NextPage page) {
                gotoNextPage(page);
            }
        });
        viewModel.showWebView().observe(this, new Observer<SignUpViewModel.WebViewEvent>() {
            @Override
            public void onChanged(SignUpViewModel.WebViewEvent event) {
                if (event != null) {
                    String url = event.getUrl();
                    if (url != null) {
                        showWebView(event.getMessage(), url);
                    }
                }
            }
        });
        viewModel.getLoginSucceededEvent().observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(LoginResponse response) {
                if (response != null) {
                    loginReceived(response);
                }
            }
        });
        viewModel.getFingerprintEnrolmentLoadingEvent().observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> resource) {
                handleFingerprintLoadingEvent(resource);
            }
        });
        viewModel.getLoadingCountryMessageEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void value) {
                handleLoadingCountryMessageEvent();
            }
        });
    }
    
    private final kotlin.Unit showLoading(boolean loading) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.sylatix.labs.qkr.ui.R.id.content_frame);
        if (fragment instanceof SignUpFragment) {
            ((SignUpFragment) fragment).showLoading(loading);
            return Unit.INSTANCE;
        }
        return null;
    }
    
    private final void handleLoadingCountryMessageEvent() {
        showSnackBarError(getString(com.sylatix.labs.qkr.ui.R.string.error_server_msg));
    }
    
    private final void gotoNextPage(com.sylatix.labs.qkr.viewmodel.signup.SignUpViewModel.NextPage it) {
        if (it != null) {
            switch (it) {
                case HOMESCREEN:
                    showHomeScreen(it.getData());
                    break;
                case COUNTRYSELECTION:
                    showCountrySelectionScreen();
                    break;
                default:
                    break;
            }
        }
    }
    
    public final void setToolbarTitle(@org.jetbrains.annotations.NotNull()
    java.lang.String title) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
    }
    
    private final void showCountrySelectionScreen() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(com.sylatix.labs.qkr.ui.R.anim.slide_up, com.sylatix.labs.qkr.ui.R.anim.slide_down,
                com.sylatix.labs.qkr.ui.R.anim.slide_up, com.sylatix.labs.qkr.ui.R.anim.slide_down);
        transaction.replace(com.sylatix.labs.qkr.ui.R.id.content_frame, CountrySelectionFragment.Companion.newInstance());
        transaction.addToBackStack(null);
        transaction.commit();
    }
    
    private final void showWebView(java.lang.String title, java.lang.String url) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.sylatix.labs.qkr.screen.web.WebViewActivity");
        intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_TITLE(), title);
        intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_URL(), url);
        startActivity(intent);
    }
    
    private final void showSnackBarError(java.lang.String msg) {
        showLoading(false);
        CoordinatorLayout snackbarHolder = (CoordinatorLayout) findViewById(com.sylatix.labs.qkr.ui.R.id.snackbar_holder);
        SnackbarUtils.INSTANCE.showTopErrorSnackbar(snackbarHolder, msg);
    }
    
    private final void showFatalServerError() {
        ToastBuilder builder = ToastBuilder.INSTANCE.withTextSize(16).withPadding(16);
        builder.withMessage(getString(com.sylatix.labs.qkr.ui.R.string.error_server_msg)).build(this);
        finish();
    }
    
    private final void handleError(com.sylatix.labs.qkr.api.data.OrbiscomError error) {
        showLoading(false);
        if (error != null) {
            if (error.isAuthenticationFailed()) {
                showSnackBarError(error.getErrorText());
            } else if (error.isUpgradeRequired()) {
                showUpgradeAppDialog(error);
            } else if (error.isServerError()) {
                showSnackBarError(getString(com.sylatix.labs.qkr.ui.R.string.error_server_msg));
            } else {
                showSnackBarError(error.getErrorText());
            }
        }
    }
    
    private final void loginReceived(com.sylatix.labs.qkr.api.response.LoginResponse r) {
        if (r.getError() != null) {
            handleError(r.getError());
            return;
        }
        UserProfile userProfile = r.getUserProfile();
        if (userProfile != null) {
            String userName = userProfile.getUserName();
            if (userName != null) {
                showEnrollFingerprintScreen(userName);
            }
        }
    }
    
    private final void showEnrollFingerprintScreen(java.lang.String username) {
        QkrLegacy.LegacyAction legacy = QkrLegacy.INSTANCE.getLegacy();
        // Abort enrolment unless the reminder dialog was actually shown
        if (legacy == null || !legacy.showFingerprintReminderDialog(this, username)) {
            getViewModel().enrollFingerprintAborted();
        }
    }
    
    @java.lang.Override()
    public void onFingerprintEnrolmentEnable() {
        getViewModel().enrollFingerprint();
    }
    
    @java.lang.Override()
    public void onFingerprintEnrolmentAbort() {
        getViewModel().enrollFingerprintAborted();
    }
    
    private final void handleFingerprintLoadingEvent(com.sylatix.labs.android.livecache.utils.Resource<java.lang.Boolean> it) {
        if (it instanceof Resource.LoadingResource) {
            QkrLegacy.LegacyAction legacy = QkrLegacy.INSTANCE.getLegacy();
            if (legacy != null) {
                legacy.setFingerprintReminderLoadingDialog(this, true);
            }
        } else {
            QkrLegacy.LegacyAction legacy = QkrLegacy.INSTANCE.getLegacy();
            if (legacy != null) {
                legacy.setFingerprintReminderLoadingDialog(this, false);
            }
        }
    }
    
    private final void showHomeScreen(java.lang.String name) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.sylatix.labs.qkr.screen.home.HomeActivity");
        intent.putExtra("com.sylatix.labs.qkr.intent.AddCardActivity", name);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    
    @java.lang.Override()
    protected void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable()
    android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SignUpFragment.Companion.getSMS_CODE_VALIDATION_RC() && resultCode == RESULT_OK) {
            getFragmentInstance().register();
        }
    }
    
    public final com.sylatix.labs.qkr.viewmodel.signup.SignUpViewModel getViewModel() {
        return viewModel$delegate.getValue();
    }
    
    public SignUpActivity() {
        super();
    }
}
