package com.sylatix.labs.qkr.screen.profile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.location.DeviceLocation;
import com.sylatix.labs.qkr.common.model.LocationModel;
import com.sylatix.labs.qkr.model.mapper.LocationModelUIMapper;
import com.sylatix.labs.qkr.screen.photo.TakeOrChoosePhotoActivity;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.util.BitMapUtils;
import com.sylatix.labs.qkr.util.Navigator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u0088\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u000e\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\b\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010T\u001a\u00020UH\u0016J\b\u0010V\u001a\u00020UH\u0014J\b\u0010W\u001a\u00020UH\u0016J\b\u0010X\u001a\u00020UH\u0016J\b\u0010Y\u001a\u00020UH\u0016J\u0010\u0010Z\u001a\u00020U2\u0006\u0010[\u001a\u000205H\u0007J\b\u0010\\\u001a\u00020UH\u0007J\b\u0010]\u001a\u00020UH\u0007J\b\u0010^\u001a\u00020UH\u0007J\b\u0010_\u001a\u00020UH\u0007J\u0012\u0010`\u001a\u00020U2\b\u0010a\u001a\u0004\u0018\u00010bH\u0016J\b\u0010c\u001a\u00020UH\u0014J\b\u0010d\u001a\u00020UH\u0007J\b\u0010e\u001a\u00020UH\u0007J\b\u0010f\u001a\u00020UH\u0014J\b\u0010g\u001a\u00020UH\u0016J\b\u0010h\u001a\u00020UH\u0016J\u0010\u0010i\u001a\u00020U2\u0006\u0010j\u001a\u00020kH\u0016J\u001f\u0010l\u001a\u00020U2\u0006\u0010m\u001a\u00020k2\b\u0010n\u001a\u0004\u0018\u00010\u001cH\u0016\u00a2\u0006\u0002\u0010oJ\u0010\u0010p\u001a\u00020U2\u0006\u0010m\u001a\u00020kH\u0016J\u001f\u0010q\u001a\u00020U2\u0006\u0010m\u001a\u00020k2\b\u0010n\u001a\u0004\u0018\u00010\u001cH\u0016\u00a2\u0006\u0002\u0010oJ\b\u0010r\u001a\u00020UH\u0016J\u0010\u0010s\u001a\u00020U2\u0006\u0010t\u001a\u00020kH\u0016J\u0012\u0010u\u001a\u00020U2\b\u0010v\u001a\u0004\u0018\u00010wH\u0014J\u0012\u0010u\u001a\u00020U2\b\u0010m\u001a\u0004\u0018\u00010kH\u0016J\u0010\u0010x\u001a\u00020U2\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\b\u0010y\u001a\u00020UH\u0016J\b\u0010z\u001a\u00020UH\u0016J\u0010\u0010{\u001a\u00020U2\u0006\u0010|\u001a\u00020kH\u0016J\b\u0010}\u001a\u00020UH\u0016J\u0010\u0010~\u001a\u00020U2\u0006\u0010|\u001a\u00020\u007fH\u0016J\u0010\u0010~\u001a\u00020U2\u0006\u0010|\u001a\u00020kH\u0016R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0006\u001a\u00020\u00078\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001e\u0010\f\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0012\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u000f\"\u0004\b\u0014\u0010\u0011R\u001e\u0010\u0015\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u000f\"\u0004\b\u0017\u0010\u0011R\u001e\u0010\u0018\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u000f\"\u0004\b\u001a\u0010\u0011R\u0014\u0010\u001b\u001a\u00020\u001c8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001b\u0010\u001dR\u0014\u0010\u001e\u001a\u00020\u001c8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001e\u0010\u001dR\u0016\u0010\u001f\u001a\u0004\u0018\u00010 8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b!\u0010\"R\u001e\u0010#\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b$\u0010\u000f\"\u0004\b%\u0010\u0011R\u001e\u0010&\u001a\u00020'8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010)\"\u0004\b*\u0010+R\u001e\u0010,\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b-\u0010\u000f\"\u0004\b.\u0010\u0011R\u001e\u0010/\u001a\u00020'8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b0\u0010)\"\u0004\b1\u0010+R\u0010\u00102\u001a\u0004\u0018\u000103X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u00104\u001a\u0002058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b6\u00107\"\u0004\b8\u00109R\u001e\u0010:\u001a\u0002058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b;\u00107\"\u0004\b<\u00109R\u001e\u0010=\u001a\u0002058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b>\u00107\"\u0004\b?\u00109R\u001e\u0010@\u001a\u0002058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\bA\u00107\"\u0004\bB\u00109R\u001e\u0010C\u001a\u00020D8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\bE\u0010F\"\u0004\bG\u0010HR\u001e\u0010I\u001a\u00020\r8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\bJ\u0010\u000f\"\u0004\bK\u0010\u0011R\u0010\u0010L\u001a\u0004\u0018\u00010MX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010N\u001a\u00020O8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\bP\u0010Q\"\u0004\bR\u0010S\u00a8\u0006\u0080\u0001", d2 = {"Lcom/sylatix/labs/qkr/screen/profile/ProfileActivity;", "Lcom/sylatix/labs/qkr/screen/photo/TakeOrChoosePhotoActivity;", "Lcom/sylatix/labs/qkr/screen/profile/ProfileContract$View;", "()V", "actionsListener", "Lcom/sylatix/labs/qkr/screen/profile/ProfileContract$UserActionsListener;", "btnAddPhoto", "Landroid/widget/ImageButton;", "getBtnAddPhoto", "()Landroid/widget/ImageButton;", "setBtnAddPhoto", "(Landroid/widget/ImageButton;)V", "changeEmail", "Landroid/widget/TextView;", "getChangeEmail", "()Landroid/widget/TextView;", "setChangeEmail", "(Landroid/widget/TextView;)V", "changeName", "getChangeName", "setChangeName", "changePassword", "getChangePassword", "setChangePassword", "changePhone", "getChangePhone", "setChangePhone", "isMpOptInChecked", "", "()Z", "isOfferOptInChecked", "lastLocation", "Lcom/sylatix/labs/qkr/common/model/LocationModel;", "getLastLocation", "()Lcom/sylatix/labs/qkr/common/model/LocationModel;", "mpOptInLabel", "getMpOptInLabel", "setMpOptInLabel", "mpOptInSwitch", "Landroid/support/v7/widget/SwitchCompat;", "getMpOptInSwitch", "()Landroid/support/v7/widget/SwitchCompat;", "setMpOptInSwitch", "(Landroid/support/v7/widget/SwitchCompat;)V", "optInLabel", "getOptInLabel", "setOptInLabel", "optInSwitch", "getOptInSwitch", "setOptInSwitch", "presenter", "Lcom/sylatix/labs/qkr/screen/profile/ProfilePresenter;", "secMpOptIn", "Landroid/view/View;", "getSecMpOptIn", "()Landroid/view/View;", "setSecMpOptIn", "(Landroid/view/View;)V", "secOptIn", "getSecOptIn", "setSecOptIn", "secPhoneNumber", "getSecPhoneNumber", "setSecPhoneNumber", "snackbarHolder", "getSnackbarHolder", "setSnackbarHolder", "toolbar", "Landroid/support/v7/widget/Toolbar;", "getToolbar", "()Landroid/support/v7/widget/Toolbar;", "setToolbar", "(Landroid/support/v7/widget/Toolbar;)V", "toolbarTitle", "getToolbarTitle", "setToolbarTitle", "unbinder", "Lbutterknife/Unbinder;", "userPhoto", "Landroid/widget/ImageView;", "getUserPhoto", "()Landroid/widget/ImageView;", "setUserPhoto", "(Landroid/widget/ImageView;)V", "closeScreen", "", "deletePhoto", "hideMpOptIn", "hideOptIn", "hidePhoneNumber", "onAddPhotoClick", "v", "onChangeEmailClick", "onChangeNameClick", "onChangePasswordClick", "onChangePhoneNumberClick", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onMPOptInChanged", "onOptInChanged", "onPause", "onResume", "resetPhoto", "setEmail", "email", "", "setMpOptIn", "text", "checked", "(Ljava/lang/String;Ljava/lang/Boolean;)V", "setName", "setOptIn", "setPassword", "setPhoneNumber", "phoneNumber", "setPhoto", "cameraImage", "Landroid/graphics/Bitmap;", "setUserActionsListener", "setupToolbar", "showEmailUpdatedMessage", "showErrorSnackBar", "msg", "showPhoneNumber", "showSnackBar", "", "app_qkrProdKms"})
public final class ProfileActivity extends TakeOrChoosePhotoActivity implements ProfileContract.View {
    private ProfileContract.UserActionsListener actionsListener;
    @BindView(R.id.btn_add_photo)
    public ImageButton btnAddPhoto;
    @BindView(R.id.btn_change_email)
    public TextView changeEmail;
    @BindView(R.id.btn_change_name)
    public TextView changeName;
    @BindView(R.id.btn_change_password)
    public TextView changePassword;
    @BindView(R.id.btn_change_phone_number)
    public TextView changePhone;
    @BindView(R.id.img_profile)
    public ImageView userPhoto;
    @BindView(R.id.snackbar_holder)
    public View snackbarHolder;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    public TextView toolbarTitle;
    @BindView(R.id.optInLabel)
    public TextView optInLabel;
    @BindView(R.id.optInSwitch)
    public SwitchCompat optInSwitch;
    @BindView(R.id.section_opt_in)
    public View secOptIn;
    @BindView(R.id.mpOptInLabel)
    public TextView mpOptInLabel;
    @BindView(R.id.mpOptInSwitch)
    public SwitchCompat mpOptInSwitch;
    @BindView(R.id.section_mp_opt_in)
    public View secMpOptIn;
    @BindView(R.id.sec_phone_number)
    public View secPhoneNumber;
    private ProfilePresenter presenter;
    private Unbinder unbinder;

    public final ImageButton getBtnAddPhoto() {
        ImageButton imageButton = this.btnAddPhoto;
        if (imageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnAddPhoto");
        }
        return imageButton;
    }

    public final void setBtnAddPhoto(ImageButton imageButton) {
        Intrinsics.checkParameterIsNotNull(imageButton, "<set-?>");
        this.btnAddPhoto = imageButton;
    }

    public final TextView getChangeEmail() {
        TextView textView = this.changeEmail;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeEmail");
        }
        return textView;
    }

    public final void setChangeEmail(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.changeEmail = textView;
    }

    public final TextView getChangeName() {
        TextView textView = this.changeName;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeName");
        }
        return textView;
    }

    public final void setChangeName(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.changeName = textView;
    }

    public final TextView getChangePassword() {
        TextView textView = this.changePassword;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changePassword");
        }
        return textView;
    }

    public final void setChangePassword(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.changePassword = textView;
    }

    public final TextView getChangePhone() {
        TextView textView = this.changePhone;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changePhone");
        }
        return textView;
    }

    public final void setChangePhone(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.changePhone = textView;
    }

    public final ImageView getUserPhoto() {
        ImageView imageView = this.userPhoto;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPhoto");
        }
        return imageView;
    }

    public final void setUserPhoto(ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
        this.userPhoto = imageView;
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

    public final SwitchCompat getOptInSwitch() {
        SwitchCompat switchCompat = this.optInSwitch;
        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optInSwitch");
        }
        return switchCompat;
    }

    public final void setOptInSwitch(SwitchCompat switchCompat) {
        Intrinsics.checkParameterIsNotNull(switchCompat, "<set-?>");
        this.optInSwitch = switchCompat;
    }

    public final TextView getOptInLabel() {
        TextView textView = this.optInLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optInLabel");
        }
        return textView;
    }

    public final void setOptInLabel(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.optInLabel = textView;
    }

    public final SwitchCompat getMpOptInSwitch() {
        SwitchCompat switchCompat = this.mpOptInSwitch;
        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mpOptInSwitch");
        }
        return switchCompat;
    }

    public final void setMpOptInSwitch(SwitchCompat switchCompat) {
        Intrinsics.checkParameterIsNotNull(switchCompat, "<set-?>");
        this.mpOptInSwitch = switchCompat;
    }

    public final TextView getMpOptInLabel() {
        TextView textView = this.mpOptInLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mpOptInLabel");
        }
        return textView;
    }

    public final void setMpOptInLabel(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.mpOptInLabel = textView;
    }

    public final View getSecOptIn() {
        View view = this.secOptIn;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secOptIn");
        }
        return view;
    }

    public final void setSecOptIn(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.secOptIn = view;
    }

    public final View getSecMpOptIn() {
        View view = this.secMpOptIn;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secMpOptIn");
        }
        return view;
    }

    public final void setSecMpOptIn(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.secMpOptIn = view;
    }

    public final View getSecPhoneNumber() {
        View view = this.secPhoneNumber;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secPhoneNumber");
        }
        return view;
    }

    public final void setSecPhoneNumber(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.secPhoneNumber = view;
    }

    @Override
    public boolean isOfferOptInChecked() {
        SwitchCompat switchCompat = this.optInSwitch;
        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optInSwitch");
        }
        return switchCompat.isChecked();
    }

    @Override
    public boolean isMpOptInChecked() {
        SwitchCompat switchCompat = this.mpOptInSwitch;
        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mpOptInSwitch");
        }
        return switchCompat.isChecked();
    }

    @Override
    public LocationModel getLastLocation() {
        return LocationModelUIMapper.INSTANCE.transform(DeviceLocation.INSTANCE.getLastLocation());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        this.unbinder = ButterKnife.bind((Activity) this);
        this.presenter = new ProfilePresenter(QkrApplication.Companion.getApiLib(), (ProfileContract.View) this);
        ProfilePresenter profilePresenter = this.presenter;
        if (profilePresenter == null) {
            Intrinsics.throwNpe();
        }
        profilePresenter.onCreate();
        ImageView imageView = this.userPhoto;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPhoto");
        }
        registerForContextMenu(imageView);
        ImageButton imageButton = this.btnAddPhoto;
        if (imageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnAddPhoto");
        }
        registerForContextMenu(imageButton);
    }

    @Override
    public void setupToolbar() {
        TextView textView = this.toolbarTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        }
        textView.setText(R.string.my_profile);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Unbinder unbinder = this.unbinder;
        if (unbinder == null) {
            Intrinsics.throwNpe();
        }
        unbinder.unbind();
        ProfilePresenter profilePresenter = this.presenter;
        if (profilePresenter == null) {
            Intrinsics.throwNpe();
        }
        profilePresenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ProfilePresenter profilePresenter = this.presenter;
        if (profilePresenter == null) {
            Intrinsics.throwNpe();
        }
        profilePresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ProfilePresenter profilePresenter = this.presenter;
        if (profilePresenter == null) {
            Intrinsics.throwNpe();
        }
        profilePresenter.onPause();
    }

    @Override
    public void setUserActionsListener(ProfileContract.UserActionsListener actionsListener) {
        Intrinsics.checkParameterIsNotNull(actionsListener, "actionsListener");
        this.actionsListener = actionsListener;
    }

    @Override
    public void setName(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        TextView textView = this.changeName;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeName");
        }
        textView.setText(text);
    }

    @Override
    public void setEmail(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        TextView textView = this.changeEmail;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeEmail");
        }
        textView.setText(email);
    }

    @Override
    public void setPassword() {
        TextView textView = this.changePassword;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changePassword");
        }
        textView.setText("********");
    }

    @Override
    public void setPhoto(String cameraImage) {
        ImageButton imageButton = this.btnAddPhoto;
        if (imageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnAddPhoto");
        }
        imageButton.setVisibility(8);
        ImageView imageView = this.userPhoto;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPhoto");
        }
        imageView.setVisibility(0);
        if (cameraImage != null) {
            setPhotoUpdated(true);
            ImageView photoView = this.userPhoto;
            if (photoView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userPhoto");
            }
            photoView.setImageBitmap(BitMapUtils.INSTANCE.base64toBitmap(cameraImage));
        }
    }

    @Override
    public void resetPhoto() {
        setPhotoUpdated(false);
        ImageButton imageButton = this.btnAddPhoto;
        if (imageButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnAddPhoto");
        }
        imageButton.setVisibility(0);
        ImageView imageView = this.userPhoto;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userPhoto");
        }
        imageView.setVisibility(8);
    }

    @Override
    public void setOptIn(String text, Boolean checked) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        View view = this.secOptIn;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secOptIn");
        }
        view.setVisibility(0);
        SwitchCompat switchCompat = this.optInSwitch;
        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optInSwitch");
        }
        switchCompat.setChecked(checked != null ? checked.booleanValue() : false);
        TextView textView = this.optInLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optInLabel");
        }
        textView.setText(text);
    }

    @Override
    public void setMpOptIn(String text, Boolean checked) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        View view = this.secMpOptIn;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secMpOptIn");
        }
        view.setVisibility(0);
        SwitchCompat switchCompat = this.mpOptInSwitch;
        if (switchCompat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mpOptInSwitch");
        }
        switchCompat.setChecked(checked != null ? checked.booleanValue() : false);
        TextView textView = this.mpOptInLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mpOptInLabel");
        }
        textView.setText(text);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        TextView textView = this.changePhone;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changePhone");
        }
        textView.setText(phoneNumber);
    }

    @Override
    public void hideOptIn() {
        View view = this.secOptIn;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secOptIn");
        }
        view.setVisibility(8);
    }

    @Override
    public void hideMpOptIn() {
        View view = this.secMpOptIn;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secMpOptIn");
        }
        view.setVisibility(8);
    }

    @Override
    public void showPhoneNumber() {
        View view = this.secPhoneNumber;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secPhoneNumber");
        }
        view.setVisibility(0);
    }

    @Override
    public void hidePhoneNumber() {
        View view = this.secPhoneNumber;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secPhoneNumber");
        }
        view.setVisibility(8);
    }

    @Override
    public void showSnackBar(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        View view = this.snackbarHolder;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }
        snackbarUtils.showSnackBar(view, msg, 0);
    }

    @Override
    public void showSnackBar(int msg) {
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        View view = this.snackbarHolder;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }
        snackbarUtils.showSnackBar(view, msg, 0);
    }

    @Override
    public void showErrorSnackBar(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        View view = this.snackbarHolder;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }
        snackbarUtils.showErrorSnackbar(view, msg);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @OnClick({R.id.btn_add_photo, R.id.img_profile})
    public final void onAddPhotoClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        if (v.getId() == R.id.btn_add_photo) {
            ImageButton imageButton = this.btnAddPhoto;
            if (imageButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnAddPhoto");
            }
            openContextMenu(imageButton);
        } else if (v.getId() == R.id.img_profile) {
            ImageView imageView = this.userPhoto;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userPhoto");
            }
            openContextMenu(imageView);
        }
    }

    @OnClick(R.id.btn_change_password)
    public final void onChangePasswordClick() {
        Navigator.INSTANCE.navigateToChangePassword(this);
    }

    @OnClick(R.id.btn_change_name)
    public final void onChangeNameClick() {
        Navigator.INSTANCE.navigateToChangeName(this);
    }

    @OnClick(R.id.btn_change_phone_number)
    public final void onChangePhoneNumberClick() {
        Navigator.INSTANCE.navigateToChangePhoneNumber(this);
    }

    @OnClick(R.id.btn_change_email)
    public final void onChangeEmailClick() {
        Navigator.INSTANCE.navigateToChangeEmail(this);
    }

    @OnCheckedChanged(R.id.optInSwitch)
    public final void onOptInChanged() {
        ProfileContract.UserActionsListener userActionsListener = this.actionsListener;
        if (userActionsListener == null) {
            Intrinsics.throwNpe();
        }
        userActionsListener.onOptInChanged();
    }

    @OnCheckedChanged(R.id.mpOptInSwitch)
    public final void onMPOptInChanged() {
        ProfileContract.UserActionsListener userActionsListener = this.actionsListener;
        if (userActionsListener == null) {
            Intrinsics.throwNpe();
        }
        userActionsListener.onMPOptInChanged();
    }

    @Override
    public void showEmailUpdatedMessage() {
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        View view = this.snackbarHolder;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarHolder");
        }
        snackbarUtils.showSnackBar(view, R.string.email_update_success);
    }

    @Override
    protected void setPhoto(Bitmap cameraImage) {
        ProfileContract.UserActionsListener userActionsListener = this.actionsListener;
        if (userActionsListener == null) {
            Intrinsics.throwNpe();
        }
        userActionsListener.updatePhoto(cameraImage != null ? BitMapUtils.INSTANCE.convertBitMapToBase64String(cameraImage) : null);
    }

    @Override
    protected void deletePhoto() {
        ProfileContract.UserActionsListener userActionsListener = this.actionsListener;
        if (userActionsListener == null) {
            Intrinsics.throwNpe();
        }
        userActionsListener.updatePhoto(null);
    }
}
