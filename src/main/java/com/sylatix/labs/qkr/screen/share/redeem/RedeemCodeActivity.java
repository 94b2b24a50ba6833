package com.sylatix.labs.qkr.screen.share.redeem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.base.BasePresenterActivity;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.MyImageLoader;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.ui.utils.UIUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0`\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0011\u0018\0 B2\u00020\u00012\u00020\u0002:\u0001BB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010+\u001a\u00020,H\u0016J\b\u0010-\u001a\u00020,H\u0016J\u0010\u0010.\u001a\u00020,2\u0006\u0010/\u001a\u00020\u000fH\u0016J\u0012\u00100\u001a\u00020,2\b\u00101\u001a\u0004\u0018\u000102H\u0014J\b\u00103\u001a\u00020,H\u0014J\b\u00104\u001a\u00020,H\u0014J\b\u00105\u001a\u00020,H\u0007J\b\u00106\u001a\u00020,H\u0014J\u0012\u00107\u001a\u00020,2\b\u00108\u001a\u0004\u0018\u00010\u000fH\u0016J\u0012\u00109\u001a\u00020,2\b\u0010:\u001a\u0004\u0018\u00010\u000fH\u0016J\u0012\u0010;\u001a\u00020,2\b\u0010<\u001a\u0004\u0018\u00010\u000fH\u0016J\u0010\u0010=\u001a\u00020,2\u0006\u0010)\u001a\u00020*H\u0016J\b\u0010>\u001a\u00020,H\u0002J\b\u0010?\u001a\u00020,H\u0016J\u0010\u0010@\u001a\u00020,2\u0006\u0010A\u001a\u00020\u000fH\u0016R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0006\u001a\u00020\u00078\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\u00020\u000f8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0012\u001a\u00020\u00138\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u001e\u0010\u0018\u001a\u00020\u00198\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR\u001e\u0010\u001e\u001a\u00020\u001f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010!\"\u0004\b\"\u0010#R\u001e\u0010$\u001a\u00020\u001f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b%\u0010!\"\u0004\b&\u0010#R\u0010\u0010'\u001a\u0004\u0018\u00010(X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010)\u001a\u0004\u0018\u00010*X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006C", d2 = {"Lcom/sylatix/labs/qkr/screen/share/redeem/RedeemCodeActivity;",
        "Lcom/sylatix/labs/qkr/base/BasePresenterActivity;",
        "Lcom/sylatix/labs/qkr/screen/share/redeem/RedeemCodeContract$View;", "()V", "imageLoader",
        "Lcom/sylatix/labs/qkr/common/utils/MyImageLoader;", "ivIcon", "Landroid/widget/ImageView;", "getIvIcon",
        "()Landroid/widget/ImageView;", "setIvIcon", "(Landroid/widget/ImageView;)V", "presenter",
        "Lcom/sylatix/labs/qkr/screen/share/redeem/RedeemCodePresenter;", "promoCode", "", "getPromoCode",
        "()Ljava/lang/String;", "toolbar", "Landroid/support/v7/widget/Toolbar;", "getToolbar",
        "()Landroid/support/v7/widget/Toolbar;", "setToolbar", "(Landroid/support/v7/widget/Toolbar;)V", "tvRewardCode",
        "Landroid/widget/EditText;", "getTvRewardCode", "()Landroid/widget/EditText;", "setTvRewardCode",
        "(Landroid/widget/EditText;)V", "tvRewardSubTitle", "Landroid/widget/TextView;", "getTvRewardSubTitle",
        "()Landroid/widget/TextView;", "setTvRewardSubTitle", "(Landroid/widget/TextView;)V", "tvRewardTitle",
        "getTvRewardTitle", "setTvRewardTitle", "unbinder", "Lbutterknife/Unbinder;", "userActionsListener",
        "Lcom/sylatix/labs/qkr/screen/share/redeem/RedeemCodeContract$UserActionsListener;", "closeScreen", "",
        "hideKeyboard", "onCodeRedeemed", "message", "onCreate", "savedInstanceState", "Landroid/os/Bundle;",
        "onDestroy", "onPause", "onRedeemCodeClick", "onResume", "setPromoIcon", "promoIconUrl", "setPromoSubTitle",
        "promoSubTitle", "setPromoTitle", "promoTitle", "setUserActionsListener", "setupToolbar", "showEnterCodeError",
        "showErrorSnackBar", "msg", "Companion", "app_qkrProdKms"})
public final class RedeemCodeActivity extends BasePresenterActivity implements RedeemCodeContract.View {
    public static final RedeemCodeActivity.Companion Companion = new RedeemCodeActivity.Companion((DefaultConstructorMarker)null);
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.tvRewardTitle)
    public TextView tvRewardTitle;
    @BindView(R.id.tvRewardSubTitle)
    public TextView tvRewardSubTitle;
    @BindView(R.id.tvRewardCode)
    public EditText tvRewardCode;
    private RedeemCodePresenter presenter;
    private RedeemCodeContract.UserActionsListener userActionsListener;
    private MyImageLoader imageLoader;
    private Unbinder unbinder;

    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if(toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }

        return toolbar;
    }

    public final void setToolbar(Toolbar toolbar) {
        Intrinsics.checkParameterIsNotNull(toolbar, "<set-?>");
        this.toolbar = toolbar;
    }

    public final ImageView getIvIcon() {
        ImageView ivIcon = this.ivIcon;
        if(ivIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivIcon");
        }

        return ivIcon;
    }

    public final void setIvIcon(ImageView ivIcon) {
        Intrinsics.checkParameterIsNotNull(ivIcon, "<set-?>");
        this.ivIcon = ivIcon;
    }

    public final TextView getTvRewardTitle() {
        TextView tvRewardTitle = this.tvRewardTitle;
        if(tvRewardTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvRewardTitle");
        }

        return tvRewardTitle;
    }

    public final void setTvRewardTitle(TextView tvRewardTitle) {
        Intrinsics.checkParameterIsNotNull(tvRewardTitle, "<set-?>");
        this.tvRewardTitle = tvRewardTitle;
    }

    public final TextView getTvRewardSubTitle() {
        TextView tvRewardSubTitle = this.tvRewardSubTitle;
        if(tvRewardSubTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvRewardSubTitle");
        }

        return tvRewardSubTitle;
    }

    public final void setTvRewardSubTitle(TextView tvRewardSubTitle) {
        Intrinsics.checkParameterIsNotNull(tvRewardSubTitle, "<set-?>");
        this.tvRewardSubTitle = tvRewardSubTitle;
    }

    public final EditText getTvRewardCode() {
        EditText tvRewardCode = this.tvRewardCode;
        if(tvRewardCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvRewardCode");
        }

        return tvRewardCode;
    }

    public final void setTvRewardCode(EditText tvRewardCode) {
        Intrinsics.checkParameterIsNotNull(tvRewardCode, "<set-?>");
        this.tvRewardCode = tvRewardCode;
    }

    @Override
    public String getPromoCode() {
        EditText tvRewardCode = this.tvRewardCode;
        if(tvRewardCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvRewardCode");
        }

        CharSequence code = (CharSequence)tvRewardCode.getText().toString();
        int startIndex = 0;
        int endIndex = code.length() - 1;
        boolean startFound = false;

        // Trims characters <= ' ' from both ends of the entered code
        while(startIndex <= endIndex) {
            int index = startFound ? endIndex : startIndex;
            boolean isBlank = code.charAt(index) <= 32;

            if(!startFound) {
                if(!isBlank) {
                    startFound = true;
                    continue;
                }

                ++startIndex;
            } else {
                if(!isBlank) {
                    break;
                }

                --endIndex;
            }
        }

        return code.subSequence(startIndex, endIndex + 1).toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_redeem_code);
        this.unbinder = ButterKnife.bind((Activity)this);
        this.imageLoader = MyImageLoader.INSTANCE;
        this.setupToolbar();
        EditText tvRewardCode = this.tvRewardCode;
        if(tvRewardCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvRewardCode");
        }

        InputFilter[] filters = new InputFilter[]{(InputFilter)(new InputFilter.AllCaps())};
        tvRewardCode.setFilters(filters);
        this.presenter = new RedeemCodePresenter(QkrApplication.Companion.getApiLib(), (RedeemCodeContract.View)this);
        RedeemCodePresenter presenter = this.presenter;
        if(presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onCreate();
    }

    private final void setupToolbar() {
        Toolbar toolbar = this.toolbar;
        if(toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }

        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        RedeemCodePresenter presenter = this.presenter;
        if(presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RedeemCodePresenter presenter = this.presenter;
        if(presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Unbinder unbinder = this.unbinder;
        if(unbinder == null) {
            Intrinsics.throwNpe();
        }

        unbinder.unbind();
        RedeemCodePresenter presenter = this.presenter;
        if(presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onDestroy();
    }

    @Override
    public void setUserActionsListener(RedeemCodeContract.UserActionsListener userActionsListener) {
        Intrinsics.checkParameterIsNotNull(userActionsListener, "userActionsListener");
        this.userActionsListener = userActionsListener;
    }

    @Override
    public void setPromoIcon(String promoIconUrl) {
        MyImageLoader imageLoader = this.imageLoader;
        if(imageLoader == null) {
            Intrinsics.throwNpe();
        }

        Context cxt = (Context)this;
        ImageView ivIcon = this.ivIcon;
        if(ivIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivIcon");
        }

        imageLoader.loadImage(cxt, promoIconUrl, R.drawable.ic_redeem, ivIcon);
    }

    @Override
    public void setPromoTitle(String promoTitle) {
        TextView tvRewardTitle = this.tvRewardTitle;
        if(tvRewardTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvRewardTitle");
        }

        tvRewardTitle.setText((CharSequence)promoTitle);
    }

    @Override
    public void setPromoSubTitle(String promoSubTitle) {
        TextView tvRewardSubTitle = this.tvRewardSubTitle;
        if(tvRewardSubTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvRewardSubTitle");
        }

        tvRewardSubTitle.setText((CharSequence)promoSubTitle);
    }

    @Override
    public void onCodeRedeemed(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intent retIntent = new Intent();
        retIntent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_MESSAGE(), message);
        this.setResult(-1, retIntent);
        this.finish();
    }

    @Override
    public void showErrorSnackBar(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        TextView tvRewardTitle = this.tvRewardTitle;
        if(tvRewardTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvRewardTitle");
        }

        snackbarUtils.showErrorSnackbar((View)tvRewardTitle, msg);
    }

    @Override
    public void showEnterCodeError() {
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        TextView tvRewardTitle = this.tvRewardTitle;
        if(tvRewardTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvRewardTitle");
        }

        snackbarUtils.showErrorSnackbar((View)tvRewardTitle, R.string.error_empty_code);
    }

    @Override
    public void hideKeyboard() {
        UIUtils uiUtils = UIUtils.INSTANCE;
        Context context = (Context)this;
        EditText tvRewardCode = this.tvRewardCode;
        if(tvRewardCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvRewardCode");
        }

        uiUtils.hideKeyboard(context, (View)tvRewardCode);
    }

    @Override
    public void closeScreen() {
        this.setResult(0);
        this.finish();
    }

    @OnClick(R.id.btnRedeemCode)
    public final void onRedeemCodeClick() {
        RedeemCodeContract.UserActionsListener userActionsListener = this.userActionsListener;
        if(userActionsListener == null) {
            Intrinsics.throwNpe();
        }

        userActionsListener.onRedeemCodeClick();
    }

    @Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b\u00a8\u0006\t",
            d2 = {"Lcom/sylatix/labs/qkr/screen/share/redeem/RedeemCodeActivity$Companion;", "", "()V", "getCallingIntent", "Landroid/content/Intent;", "activity", "Landroid/app/Activity;", "schemeId", "", "app_qkrProdKms"}
    )
    public static final class Companion {
        public final Intent getCallingIntent(Activity activity, String schemeId) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(schemeId, "schemeId");
            Intent intent = new Intent((Context)activity, RedeemCodeActivity.class);
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_SCHEME_ID(), schemeId);
            return intent;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
