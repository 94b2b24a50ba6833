package com.sylatix.labs.qkr.screen.coupon.use.locsel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.CouponLocationModel;
import com.sylatix.labs.qkr.screen.coupon.header.CouponHeadedActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 32\u00020\u00012\u00020\u0002:\u00013B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0018\u0010 \u001a\u00020!2\u0006\u0010\"\u001a\u00020#2\u0006\u0010$\u001a\u00020%H\u0016J\b\u0010&\u001a\u00020!H\u0016J\b\u0010'\u001a\u00020!H\u0016J\u0012\u0010(\u001a\u00020!2\b\u0010)\u001a\u0004\u0018\u00010*H\u0014J\b\u0010+\u001a\u00020!H\u0014J\u0010\u0010,\u001a\u00020%2\u0006\u0010-\u001a\u00020.H\u0016J\b\u0010/\u001a\u00020!H\u0014J\b\u00100\u001a\u00020!H\u0014J\b\u00101\u001a\u00020!H\u0002J\u0010\u00102\u001a\u00020!2\u0006\u0010\u0004\u001a\u00020\u0005H\u0016R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\u00020\u00078VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\tR\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\r\u001a\u00020\u000e8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0015\u001a\u00020\u00168\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001aR\u001e\u0010\u001b\u001a\u00020\f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001c\u0010\u001d\"\u0004\b\u001e\u0010\u001f\u00a8\u00064", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelActivity;", "Lcom/sylatix/labs/qkr/screen/coupon/header/CouponHeadedActivity;", "Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelContract$View;", "()V", "actionsListener", "Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelContract$UserActionsListener;", "contentViewLayoutId", "", "getContentViewLayoutId", "()I", "locationViewList", "", "Landroid/widget/TextView;", "locationsView", "Landroid/widget/LinearLayout;", "getLocationsView", "()Landroid/widget/LinearLayout;", "setLocationsView", "(Landroid/widget/LinearLayout;)V", "presenter", "Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelPresenter;", "toolbar", "Landroid/support/v7/widget/Toolbar;", "getToolbar", "()Landroid/support/v7/widget/Toolbar;", "setToolbar", "(Landroid/support/v7/widget/Toolbar;)V", "toolbarTitle", "getToolbarTitle", "()Landroid/widget/TextView;", "setToolbarTitle", "(Landroid/widget/TextView;)V", "addLocation", "", "couponLocationModel", "Lcom/sylatix/labs/qkr/common/model/CouponLocationModel;", "selected", "", "clearLocations", "closeScreen", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onOptionsItemSelected", "item", "Landroid/view/MenuItem;", "onPause", "onResume", "setUpToolbar", "setUserActionsListener", "Companion", "app_qkrProdKms"})
public final class CouponLocationSelActivity extends CouponHeadedActivity implements CouponLocationSelContract.View {
    public static final CouponLocationSelActivity.Companion Companion = new CouponLocationSelActivity.Companion((DefaultConstructorMarker) null);

    /** The companion's intents, as Kotlin callers ask for them (CouponLocationSelActivity.getCallingIntent). */
    public static Intent getCallingIntent(Activity activity) {
        return Companion.getCallingIntent(activity);
    }
    private CouponLocationSelContract.UserActionsListener actionsListener;
    @BindView(R.id.locationsView)
    public LinearLayout locationsView;
    private List<TextView> locationViewList = new ArrayList();
    private CouponLocationSelPresenter presenter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    public TextView toolbarTitle;

    public final Toolbar getToolbar() {
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        return toolbar2;
    }

    public final void setToolbar(Toolbar toolbar2) {
        Intrinsics.checkParameterIsNotNull(toolbar2, "<set-?>");
        this.toolbar = toolbar2;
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

    public final LinearLayout getLocationsView() {
        LinearLayout linearLayout = this.locationsView;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationsView");
        }
        return linearLayout;
    }

    public final void setLocationsView(LinearLayout linearLayout) {
        Intrinsics.checkParameterIsNotNull(linearLayout, "<set-?>");
        this.locationsView = linearLayout;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setUpToolbar();
        this.presenter = new CouponLocationSelPresenter(QkrApplication.Companion.getApiLib(), this);
        CouponLocationSelPresenter couponLocationSelPresenter = this.presenter;
        if (couponLocationSelPresenter == null) {
            Intrinsics.throwNpe();
        }
        couponLocationSelPresenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CouponLocationSelPresenter couponLocationSelPresenter = this.presenter;
        if (couponLocationSelPresenter == null) {
            Intrinsics.throwNpe();
        }
        couponLocationSelPresenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CouponLocationSelPresenter couponLocationSelPresenter = this.presenter;
        if (couponLocationSelPresenter == null) {
            Intrinsics.throwNpe();
        }
        couponLocationSelPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CouponLocationSelPresenter couponLocationSelPresenter = this.presenter;
        if (couponLocationSelPresenter == null) {
            Intrinsics.throwNpe();
        }
        couponLocationSelPresenter.onResume();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void closeScreen() {
        finish();
    }

    public void clearLocations() {
        LinearLayout linearLayout = this.locationsView;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationsView");
        }
        linearLayout.removeAllViews();
        this.locationViewList.clear();
    }

    public void addLocation(CouponLocationModel couponLocationModel, boolean z) {
        Intrinsics.checkParameterIsNotNull(couponLocationModel, "couponLocationModel");
        CouponLocationSelActivity couponLocationSelActivity = this;
        View inflate = View.inflate(couponLocationSelActivity, R.layout.coupon_location_sel_cell, (ViewGroup) null);
        TextView textView = (TextView) inflate.findViewById(R.id.tvLocation);
        TextView textView2 = textView;
        Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "tvLocation");
        textView2.setText(couponLocationModel.getName());
        textView2.setTag(couponLocationModel.getDepartmentId());
        if (z) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_active_tick, 0, 0, 0);
        }
        // Tapping a location ticks it, unticks all others and reports its department id
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                for (TextView locationView : CouponLocationSelActivity.this.locationViewList) {
                    locationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_shape_white_three, 0, 0, 0);
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_active_tick, 0, 0, 0);
                CouponLocationSelContract.UserActionsListener listener = CouponLocationSelActivity.this.actionsListener;
                if (listener == null) {
                    Intrinsics.throwNpe();
                }
                listener.onLocationClicked(textView.getTag().toString());
            }
        });
        this.locationViewList.add(textView);
        LinearLayout linearLayout = this.locationsView;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationsView");
        }
        linearLayout.addView(inflate);
    }

    public void setUserActionsListener(CouponLocationSelContract.UserActionsListener userActionsListener) {
        Intrinsics.checkParameterIsNotNull(userActionsListener, "actionsListener");
        this.actionsListener = userActionsListener;
    }

    private final void setUpToolbar() {
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        setSupportActionBar(toolbar2);
        TextView textView = this.toolbarTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        }
        textView.setText(R.string.coupon_title);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
    }

    public int getContentViewLayoutId() {
        return R.layout.activity_coupon_location_sel;
    }

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/use/locsel/CouponLocationSelActivity$Companion;", "", "()V", "getCallingIntent", "Landroid/content/Intent;", "activity", "Landroid/app/Activity;", "app_qkrProdKms"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker gVar) {
            this();
        }

        public final Intent getCallingIntent(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intent intent = new Intent(activity, CouponLocationSelActivity.class);
            return intent;
        }
    }
}
