package com.sylatix.labs.qkr.screen.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.base.BasePresenterActivity;
import com.sylatix.labs.qkr.common.QkrConfiguration;
import com.sylatix.labs.qkr.common.fingerprint.FingerprintUtil;
import com.sylatix.labs.qkr.common.prefs.QkrPreferences;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.repository.user.UserRepository;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.util.DialogUtils;
import com.sylatix.labs.qkr.util.Navigator;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.Metadata;

@Metadata(d1 = "\0t\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0014\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\u0018\0 _2\u00020\u00012\u00020\u0002:\u0001_B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u00107\u001a\u0002082\u0006\u00109\u001a\u000208H\u0016J\u0010\u0010:\u001a\u0002082\u0006\u00109\u001a\u000208H\u0016J\u0010\u0010;\u001a\u0002082\u0006\u00109\u001a\u000208H\u0016J\u0010\u0010<\u001a\u0002082\u0006\u00109\u001a\u000208H\u0016J\u0010\u0010=\u001a\u0002082\u0006\u00109\u001a\u000208H\u0016J\b\u0010>\u001a\u00020?H\u0016J\u0018\u0010@\u001a\u00020?2\u0006\u0010A\u001a\u00020\u00132\u0006\u0010B\u001a\u000208H\u0007J\u0012\u0010C\u001a\u00020?2\b\u0010D\u001a\u0004\u0018\u00010EH\u0014J\b\u0010F\u001a\u00020?H\u0007J\b\u0010G\u001a\u00020?H\u0014J\b\u0010H\u001a\u00020?H\u0014J\b\u0010I\u001a\u00020?H\u0014J\u0010\u0010J\u001a\u00020?2\u0006\u0010B\u001a\u000208H\u0016J\u0010\u0010K\u001a\u00020?2\u0006\u0010B\u001a\u000208H\u0016J\u0010\u0010L\u001a\u00020?2\u0006\u0010B\u001a\u000208H\u0016J\u0010\u0010M\u001a\u00020?2\u0006\u0010B\u001a\u000208H\u0016J\u0010\u0010N\u001a\u00020?2\u0006\u0010B\u001a\u000208H\u0016J\u0010\u0010O\u001a\u00020?2\u0006\u0010B\u001a\u000208H\u0016J\b\u0010\n\u001a\u00020?H\u0016J\u0010\u0010P\u001a\u00020?2\u0006\u0010Q\u001a\u000208H\u0016J\u0010\u0010R\u001a\u00020?2\u0006\u0010Q\u001a\u000208H\u0016J\u0010\u0010S\u001a\u00020?2\u0006\u0010Q\u001a\u000208H\u0016J\u0010\u0010T\u001a\u00020?2\u0006\u0010Q\u001a\u000208H\u0016J\u0010\u0010U\u001a\u00020?2\u0006\u0010Q\u001a\u000208H\u0016J\u0010\u0010V\u001a\u00020?2\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\b\u0010W\u001a\u00020?H\u0016J\u0010\u0010X\u001a\u00020?2\u0006\u0010Y\u001a\u00020ZH\u0016J\u0010\u0010[\u001a\u00020?2\u0006\u0010B\u001a\u000208H\u0016J\u0010\u0010\\\u001a\u00020?2\u0006\u0010B\u001a\u000208H\u0016J\u0010\u0010]\u001a\u00020?2\u0006\u0010Y\u001a\u00020^H\u0016J\u0010\u0010]\u001a\u00020?2\u0006\u0010Y\u001a\u00020ZH\u0016R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0006\u001a\u00020\u00078\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001e\u0010\f\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0012\u001a\u00020\u00138\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u001e\u0010\u0018\u001a\u00020\u00138\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u0015\"\u0004\b\u001a\u0010\u0017R\u001e\u0010\u001b\u001a\u00020\u00138\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u0015\"\u0004\b\u001d\u0010\u0017R\u0010\u0010\u001e\u001a\u0004\u0018\u00010\u001fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010 \u001a\u00020\u00138\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\u0015\"\u0004\b\"\u0010\u0017R\u001e\u0010#\u001a\u00020\u00138\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b$\u0010\u0015\"\u0004\b%\u0010\u0017R\u001e\u0010&\u001a\u00020'8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010)\"\u0004\b*\u0010+R\u001e\u0010,\u001a\u00020-8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b.\u0010/\"\u0004\b0\u00101R\u001e\u00102\u001a\u00020\u00078\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b3\u0010\t\"\u0004\b4\u0010\u000bR\u0010\u00105\u001a\u0004\u0018\u000106X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006`", d2 = {"Lcom/sylatix/labs/qkr/screen/settings/SettingsActivity;", "Lcom/sylatix/labs/qkr/base/BasePresenterActivity;", "Lcom/sylatix/labs/qkr/screen/settings/SettingsContract$View;", "()V", "actionsListener", "Lcom/sylatix/labs/qkr/screen/settings/SettingsContract$UserActionsListener;", "androidVersion", "Landroid/widget/TextView;", "getAndroidVersion", "()Landroid/widget/TextView;", "setAndroidVersion", "(Landroid/widget/TextView;)V", "fingerprintContainer", "Landroid/widget/LinearLayout;", "getFingerprintContainer", "()Landroid/widget/LinearLayout;", "setFingerprintContainer", "(Landroid/widget/LinearLayout;)V", "fingerprintSwitch", "Landroid/support/v7/widget/SwitchCompat;", "getFingerprintSwitch", "()Landroid/support/v7/widget/SwitchCompat;", "setFingerprintSwitch", "(Landroid/support/v7/widget/SwitchCompat;)V", "locationServicesSwitch", "getLocationServicesSwitch", "setLocationServicesSwitch", "passwordSwitch", "getPasswordSwitch", "setPasswordSwitch", "presenter", "Lcom/sylatix/labs/qkr/screen/settings/SettingsPresenter;", "pushNotificationsSwitch", "getPushNotificationsSwitch", "setPushNotificationsSwitch", "receiptSwitch", "getReceiptSwitch", "setReceiptSwitch", "snackbarHolder", "Landroid/view/View;", "getSnackbarHolder", "()Landroid/view/View;", "setSnackbarHolder", "(Landroid/view/View;)V", "toolbar", "Landroid/support/v7/widget/Toolbar;", "getToolbar", "()Landroid/support/v7/widget/Toolbar;", "setToolbar", "(Landroid/support/v7/widget/Toolbar;)V", "toolbarTitle", "getToolbarTitle", "setToolbarTitle", "unbinder", "Lbutterknife/Unbinder;", "isAutomaticReceiptChecked", "", "checkPreference", "isFingerprintChecked", "isLocationServicesChecked", "isPromptPasswordChecked", "isPushNotificationsChecked", "navigateToDeleteAccount", "", "onCheckedChanged", "view", "isChecked", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDeleteAccountClicked", "onDestroy", "onPause", "onResume", "saveAutomaticReceipts", "saveCheckForUpdates", "saveFingerprint", "saveLocationServices", "savePromptForPassword", "savePushNotifications", "setAutomaticReceiptChecked", "checked", "setFingerprintChecked", "setLocationServicesChecked", "setPromptPasswordChecked", "setPushNotificationsChecked", "setUserActionsListener", "setupToolbar", "showErrorSnackBar", "msg", "", "showLocationServicesAlert", "showPushNotificationsAlert", "showSnackBar", "", "Companion", "app_qkrProdKms"})
public final class SettingsActivity extends BasePresenterActivity implements SettingsContract.View {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private Unbinder unbinder;
    @BindView(R.id.toolbarTitle)
    public TextView toolbarTitle;
    @BindView(R.id.receiptSwitch)
    public SwitchCompat receiptSwitch;
    @BindView(R.id.fingerprintSwitch)
    public SwitchCompat fingerprintSwitch;
    @BindView(R.id.fingerprintContainer)
    public LinearLayout fingerprintContainer;
    @BindView(R.id.passwordSwitch)
    public SwitchCompat passwordSwitch;
    @BindView(R.id.pushNotificationsSwitch)
    public SwitchCompat pushNotificationsSwitch;
    @BindView(R.id.locationServicesSwitch)
    public SwitchCompat locationServicesSwitch;
    @BindView(R.id.snackbarHolder)
    public View snackbarHolder;
    @BindView(R.id.androidVersion)
    public TextView androidVersion;
    private SettingsContract.UserActionsListener actionsListener;
    private SettingsPresenter presenter;
    public static final SettingsActivity.Companion Companion = new SettingsActivity.Companion((DefaultConstructorMarker) null);

    /** The companion's intent, as Kotlin callers ask for it (SettingsActivity.getCallingIntent). */
    public static android.content.Intent getCallingIntent(android.app.Activity activity, boolean enableFingerprint) {
        return Companion.getCallingIntent(activity, enableFingerprint);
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

    public final void setToolbarTitle(TextView toolbarTitle) {
        Intrinsics.checkParameterIsNotNull(toolbarTitle, "<set-?>");
        this.toolbarTitle = toolbarTitle;
    }

    public final SwitchCompat getReceiptSwitch() {
        SwitchCompat switchCompat = this.receiptSwitch;

        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiptSwitch");
        }

        return switchCompat;
    }

    public final void setReceiptSwitch(SwitchCompat receiptSwitch) {
        Intrinsics.checkParameterIsNotNull(receiptSwitch, "<set-?>");
        this.receiptSwitch = receiptSwitch;
    }

    public final SwitchCompat getFingerprintSwitch() {
        SwitchCompat switchCompat = this.fingerprintSwitch;

        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fingerprintSwitch");
        }

        return switchCompat;
    }

    public final void setFingerprintSwitch(SwitchCompat fingerprintSwitch) {
        Intrinsics.checkParameterIsNotNull(fingerprintSwitch, "<set-?>");
        this.fingerprintSwitch = fingerprintSwitch;
    }

    public final LinearLayout getFingerprintContainer() {
        LinearLayout linearLayout = this.fingerprintContainer;

        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fingerprintContainer");
        }

        return linearLayout;
    }

    public final void setFingerprintContainer(LinearLayout fingerprintContainer) {
        Intrinsics.checkParameterIsNotNull(fingerprintContainer, "<set-?>");
        this.fingerprintContainer = fingerprintContainer;
    }

    public final SwitchCompat getPasswordSwitch() {
        SwitchCompat switchCompat = this.passwordSwitch;

        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordSwitch");
        }

        return switchCompat;
    }

    public final void setPasswordSwitch(SwitchCompat passwordSwitch) {
        Intrinsics.checkParameterIsNotNull(passwordSwitch, "<set-?>");
        this.passwordSwitch = passwordSwitch;
    }

    public final SwitchCompat getPushNotificationsSwitch() {
        SwitchCompat switchCompat = this.pushNotificationsSwitch;

        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pushNotificationsSwitch");
        }

        return switchCompat;
    }

    public final void setPushNotificationsSwitch(SwitchCompat pushNotificationsSwitch) {
        Intrinsics.checkParameterIsNotNull(pushNotificationsSwitch, "<set-?>");
        this.pushNotificationsSwitch = pushNotificationsSwitch;
    }

    public final SwitchCompat getLocationServicesSwitch() {
        SwitchCompat switchCompat = this.locationServicesSwitch;

        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationServicesSwitch");
        }

        return switchCompat;
    }

    public final void setLocationServicesSwitch(SwitchCompat locationServicesSwitch) {
        Intrinsics.checkParameterIsNotNull(locationServicesSwitch, "<set-?>");
        this.locationServicesSwitch = locationServicesSwitch;
    }

    public final View getSnackbarHolder() {
        View view = this.snackbarHolder;

        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }

        return view;
    }

    public final void setSnackbarHolder(View snackbarHolder) {
        Intrinsics.checkParameterIsNotNull(snackbarHolder, "<set-?>");
        this.snackbarHolder = snackbarHolder;
    }

    public final TextView getAndroidVersion() {
        TextView textView = this.androidVersion;

        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("androidVersion");
        }

        return textView;
    }

    public final void setAndroidVersion(TextView androidVersion) {
        Intrinsics.checkParameterIsNotNull(androidVersion, "<set-?>");
        this.androidVersion = androidVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        this.unbinder = ButterKnife.bind((Activity) this);
        this.presenter = new SettingsPresenter(QkrApplication.Companion.getApiLib(), (SettingsContract.View) this);
        SettingsPresenter presenter = this.presenter;

        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onCreate();
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras;

        if ((extras = intent.getExtras()) == null) {
            Intrinsics.throwNpe();
        }

        if (extras.getBoolean(Constants.INSTANCE.getINTENT_EXTRA_ENABLE_FINGERPRINT(), false)) {
            this.runOnUiThread((Runnable) (new Runnable() {
                @Override
                public final void run() {
                    SettingsActivity.this.getFingerprintSwitch().setChecked(true);
                }
            }));
        }
    }

    @Override
    public void setupToolbar() {
        TextView toolbarTitle = this.toolbarTitle;

        if (toolbarTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        }

        toolbarTitle.setText(R.string.settings);
        Toolbar toolbar = this.toolbar;

        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }

        this.setSupportActionBar(toolbar);
        ActionBar supportActionBar = this.getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        SettingsPresenter presenter = this.presenter;

        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SettingsPresenter presenter = this.presenter;

        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Unbinder unbinder = this.unbinder;

        if (unbinder == null) {
            Intrinsics.throwNpe();
        }

        unbinder.unbind();
        SettingsPresenter presenter = this.presenter;

        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onDestroy();
    }

    @Override
    public void setUserActionsListener(SettingsContract.UserActionsListener actionsListener) {
        Intrinsics.checkParameterIsNotNull(actionsListener, "actionsListener");
        this.actionsListener = actionsListener;
    }

    @Override
    public void setAutomaticReceiptChecked(boolean checked) {
        SwitchCompat receiptSwitch = this.receiptSwitch;

        if (receiptSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiptSwitch");
        }

        receiptSwitch.setChecked(checked);
    }

    @Override
    public boolean isAutomaticReceiptChecked(boolean checkPreference) {
        boolean automaticReceipts;

        if (checkPreference) {
            automaticReceipts = QkrPreferences.INSTANCE.getAutomaticReceipts();
        } else {
            SwitchCompat receiptSwitch = this.receiptSwitch;

            if (receiptSwitch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("receiptSwitch");
            }

            automaticReceipts = receiptSwitch.isChecked();
        }

        return automaticReceipts;
    }

    @Override
    public void setPromptPasswordChecked(boolean checked) {
        SwitchCompat passwordSwitch = this.passwordSwitch;

        if (passwordSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordSwitch");
        }

        passwordSwitch.setChecked(checked);
    }

    @Override
    public boolean isPromptPasswordChecked(boolean checkPreference) {
        boolean promptPassword;

        if (checkPreference) {
            promptPassword = QkrPreferences.INSTANCE.getPromptPassword();
        } else {
            SwitchCompat passwordSwitch = this.passwordSwitch;

            if (passwordSwitch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwordSwitch");
            }

            promptPassword = passwordSwitch.isChecked();
        }

        return promptPassword;
    }

    @Override
    public void setLocationServicesChecked(boolean checked) {
        SwitchCompat locationServicesSwitch = this.locationServicesSwitch;

        if (locationServicesSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationServicesSwitch");
        }

        locationServicesSwitch.setChecked(checked);
    }

    @Override
    public boolean isLocationServicesChecked(boolean checkPreference) {
        boolean locationServices;

        if (checkPreference) {
            locationServices = QkrPreferences.INSTANCE.getLocationServices();
        } else {
            SwitchCompat locationServicesSwitch = this.locationServicesSwitch;

            if (locationServicesSwitch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationServicesSwitch");
            }

            locationServices = locationServicesSwitch.isChecked();
        }

        return locationServices;
    }

    @Override
    public void setFingerprintChecked(boolean checked) {
        SwitchCompat fingerprintSwitch;
        LinearLayout fingerprintContainer;
        if (FingerprintUtil.INSTANCE.isFingerprintAvailable((Context) this)) {
            fingerprintContainer = this.fingerprintContainer;

            if (fingerprintContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fingerprintContainer");
            }

            fingerprintContainer.setVisibility(0);
            fingerprintSwitch = this.fingerprintSwitch;

            if (fingerprintSwitch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fingerprintSwitch");
            }

            fingerprintSwitch.setChecked(checked);
        } else {
            fingerprintSwitch = this.fingerprintSwitch;

            if (fingerprintSwitch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fingerprintSwitch");
            }

            fingerprintSwitch.setChecked(false);
            fingerprintContainer = this.fingerprintContainer;

            if (fingerprintContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fingerprintContainer");
            }

            fingerprintContainer.setVisibility(8);
        }

    }

    @Override
    public boolean isFingerprintChecked(boolean checkPreference) {
        if (checkPreference) {
            FingerprintUtil fingerprintUtil = FingerprintUtil.INSTANCE;
            Context context = (Context) this;
            SettingsPresenter presenter = this.presenter;
            UserRepository userRepo;
            String cachedUserName;
            if (presenter != null && (userRepo = presenter.getUserRepo()) != null) {
                cachedUserName = userRepo.getCachedUserName();
            } else {
                cachedUserName = null;
            }

            return fingerprintUtil.isFingerprintEnabled(context, cachedUserName);
        } else {
            SwitchCompat fingerprintSwitch = this.fingerprintSwitch;

            if (fingerprintSwitch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fingerprintSwitch");
            }

            return fingerprintSwitch.isChecked();
        }
    }

    @Override
    public void setPushNotificationsChecked(boolean checked) {
        SwitchCompat pushNotificationsSwitch = this.pushNotificationsSwitch;

        if (pushNotificationsSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pushNotificationsSwitch");
        }

        pushNotificationsSwitch.setChecked(checked);
    }

    @Override
    public boolean isPushNotificationsChecked(boolean checkPreference) {
        boolean pushEnabled;

        if (checkPreference) {
            pushEnabled = QkrPreferences.INSTANCE.getPushEnabled();
        } else {
            SwitchCompat pushNotificationsSwitch = this.pushNotificationsSwitch;

            if (pushNotificationsSwitch == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pushNotificationsSwitch");
            }

            pushEnabled = pushNotificationsSwitch.isChecked();
        }

        return pushEnabled;
    }

    @Override
    public void showSnackBar(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        View snackbarHolder = this.snackbarHolder;

        if (snackbarHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }

        snackbarUtils.showSnackBar(snackbarHolder, msg, -1);
    }

    @Override
    public void showSnackBar(int msg) {
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        View snackbarHolder = this.snackbarHolder;

        if (snackbarHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }

        snackbarUtils.showSnackBar(snackbarHolder, msg, -1);
    }

    @Override
    public void showErrorSnackBar(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        View snackbarHolder = this.snackbarHolder;

        if (snackbarHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }

        snackbarUtils.showErrorSnackbar(snackbarHolder, msg);
    }

    @Override
    public void saveCheckForUpdates(boolean enabled) {
        QkrPreferences.INSTANCE.setCheckUpdate(enabled);
    }

    @Override
    public void savePromptForPassword(boolean enabled) {
        QkrPreferences.INSTANCE.setPromptPassword(enabled);
    }

    @Override
    public void saveAutomaticReceipts(boolean enabled) {
        QkrPreferences.INSTANCE.setAutomaticReceipts(enabled);
    }

    @Override
    public void savePushNotifications(boolean enabled) {
        QkrPreferences.INSTANCE.setPushEnabled(enabled);
    }

    @Override
    public void saveLocationServices(boolean enabled) {
        QkrPreferences.INSTANCE.setLocationServices(enabled);
    }

    @Override
    public void saveFingerprint(boolean enabled) {
        FingerprintUtil fingerprintUtil = FingerprintUtil.INSTANCE;
        Context context = (Context) this;
        SettingsPresenter presenter = this.presenter;
        UserRepository userRepo;
        String cachedUserName;
        if (presenter != null && (userRepo = presenter.getUserRepo()) != null) {
            cachedUserName = userRepo.getCachedUserName();
        } else {
            cachedUserName = null;
        }

        fingerprintUtil.setFingerprintEnabled(context, cachedUserName, enabled);
    }

    @Override
    public void showPushNotificationsAlert(boolean enabled) {
        DialogUtils.INSTANCE.showPushNotificationsDialog((Activity) this, enabled);
    }

    @Override
    public void showLocationServicesAlert(boolean enabled) {
        DialogUtils.INSTANCE.showUseMyLocationDialog((Activity) this, enabled);
    }

    @OnCheckedChanged({R.id.receiptSwitch, R.id.passwordSwitch, R.id.pushNotificationsSwitch, R.id.locationServicesSwitch, R.id.fingerprintSwitch})
    public final void onCheckedChanged(SwitchCompat view, boolean isChecked) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (view.getId() == R.id.receiptSwitch) {
            SettingsContract.UserActionsListener actionsListener = this.actionsListener;

            if (actionsListener == null) {
                Intrinsics.throwNpe();
            }

            actionsListener.updateAutomaticReceipts();
        } else if (view.getId() == R.id.passwordSwitch) {
            SettingsContract.UserActionsListener actionsListener = this.actionsListener;

            if (actionsListener == null) {
                Intrinsics.throwNpe();
            }

            actionsListener.handlePromptForPasswordUpdate(isChecked);
        } else if (view.getId() == R.id.pushNotificationsSwitch) {
            SettingsContract.UserActionsListener actionsListener = this.actionsListener;

            if (actionsListener == null) {
                Intrinsics.throwNpe();
            }

            actionsListener.updatePushNotifications();
        } else {
            SettingsContract.UserActionsListener actionsListener;
            if (view.getId() == R.id.locationServicesSwitch) {
                actionsListener = this.actionsListener;

                if (actionsListener == null) {
                    Intrinsics.throwNpe();
                }

                actionsListener.updateLocationServices();
            } else if (view.getId() == R.id.fingerprintSwitch) {
                actionsListener = this.actionsListener;

                if (actionsListener == null) {
                    Intrinsics.throwNpe();
                }

                actionsListener.setFingerPrintStateForAnalytics(isChecked);
                if (isChecked) {
                    FingerprintUtil fingerprintUtil = FingerprintUtil.INSTANCE;
                    Context context = (Context) this;
                    SettingsPresenter presenter = this.presenter;
                    UserRepository userRepo;
                    String cachedUserName;
                    if (presenter != null && (userRepo = presenter.getUserRepo()) != null) {
                        cachedUserName = userRepo.getCachedUserName();
                    } else {
                        cachedUserName = null;
                    }

                    // Without a stored password the user has to log in before fingerprint can be enabled.
                    if (!fingerprintUtil.hasPassword(context, cachedUserName)) {
                        String userName = null;
                        SettingsPresenter loginPresenter = this.presenter;
                        if (loginPresenter != null) {
                            UserRepository loginUserRepo = loginPresenter.getUserRepo();
                            if (loginUserRepo != null) {
                                userName = loginUserRepo.getCachedUserName();
                            }
                        }

                        DialogUtils.INSTANCE.showLoginDialog((FragmentActivity) this, userName, true, false);
                        return;
                    }
                }

                actionsListener = this.actionsListener;

                if (actionsListener == null) {
                    Intrinsics.throwNpe();
                }

                actionsListener.updateFingerprint();
            }
        }

    }

    @Override
    public void setAndroidVersion() {
        String version = this.getResources().getString(R.string.version);
        String name = this.getResources().getString(R.string.app_name);
        String copyright = this.getResources().getString(R.string.copyright);
        String serverUrl = QkrPreferences.INSTANCE.getServerUrl();
        String versionName = "4.12.2";
        String format;
        TextView versionView;
        if (QkrConfiguration.INSTANCE.getCURRENT().isDemo()) {
            versionView = this.androidVersion;

            if (versionView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("androidVersion");
            }

            StringCompanionObject formatter = StringCompanionObject.INSTANCE;
            format = "%s %s %s\n%s\n%s";
            Object[] args = (Object[]) (new String[]{name, version, versionName, serverUrl, copyright});
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
            versionView.setText((CharSequence) text);
        } else {
            versionView = this.androidVersion;

            if (versionView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("androidVersion");
            }

            StringCompanionObject formatter = StringCompanionObject.INSTANCE;
            format = "%s %s %s\n%s";
            Object[] args = (Object[]) (new String[]{name, version, versionName, copyright});
            String text = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
            versionView.setText((CharSequence) text);
        }
    }

    @Override
    public void navigateToDeleteAccount() {
        Navigator.INSTANCE.navigateToDeleteAccount((Activity) this);
    }

    @OnClick(R.id.btn_delete_account)
    public final void onDeleteAccountClicked() {
        SettingsContract.UserActionsListener actionsListener = this.actionsListener;

        if (actionsListener == null) {
            Intrinsics.throwNpe();
        }

        actionsListener.deleteAccountClicked();
    }

    @Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\u0006\u0010\u0007\u001a\u00020\b\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/screen/settings/SettingsActivity$Companion;", "", "()V", "getCallingIntent", "Landroid/content/Intent;", "activity", "Landroid/app/Activity;", "enableFingerprint", "", "app_qkrProdKms"})
    public static final class Companion {
        public final Intent getCallingIntent(Activity activity, boolean enableFingerprint) {
            Intent intent = new Intent((Context) activity, SettingsActivity.class);
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_ENABLE_FINGERPRINT(), enableFingerprint);
            return intent;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
