package com.sylatix.labs.qkr.screen.coupon.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.model.CouponModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.DialogUtils;
import com.sylatix.labs.qkr.util.Navigator;
import com.sylatix.labs.qkr.widget.pageindicator.CirclePageIndicator;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u008a\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 B2\u00020\u00012\u00020\u0002:\u0001BB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\"\u001a\u00020#H\u0016J\u0010\u0010$\u001a\u00020#2\u0006\u0010%\u001a\u00020&H\u0016J\"\u0010'\u001a\u00020#2\u0006\u0010(\u001a\u00020)2\u0006\u0010*\u001a\u00020)2\b\u0010+\u001a\u0004\u0018\u00010,H\u0014J\u0012\u0010-\u001a\u00020#2\b\u0010.\u001a\u0004\u0018\u00010/H\u0014J\u0010\u00100\u001a\u0002012\u0006\u00102\u001a\u000203H\u0016J\b\u00104\u001a\u00020#H\u0014J\u0010\u00105\u001a\u0002012\u0006\u00106\u001a\u000207H\u0016J\b\u00108\u001a\u00020#H\u0014J\b\u00109\u001a\u00020#H\u0014J\b\u0010:\u001a\u00020#H\u0002J\u001e\u0010;\u001a\u00020#2\f\u0010<\u001a\b\u0012\u0004\u0012\u00020>0=2\u0006\u0010%\u001a\u00020&H\u0016J\u0010\u0010?\u001a\u00020#2\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\u0010\u0010@\u001a\u00020#2\u0006\u0010A\u001a\u00020&H\u0016R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0006\u001a\u00020\u00078\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u000e\u001a\u00020\u000f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u001e\u0010\u0014\u001a\u00020\u00158\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R\u0010\u0010\u001a\u001a\u0004\u0018\u00010\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u001c\u001a\u00020\u001d8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u001f\"\u0004\b \u0010!\u00a8\u0006C", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/list/CouponListActivity;", "Landroid/support/v7/app/AppCompatActivity;", "Lcom/sylatix/labs/qkr/screen/coupon/list/CouponListContract$View;", "()V", "actionsListener", "Lcom/sylatix/labs/qkr/screen/coupon/list/CouponListContract$UserActionsListener;", "mCirclePageIndicator", "Lcom/sylatix/labs/qkr/widget/pageindicator/CirclePageIndicator;", "getMCirclePageIndicator", "()Lcom/sylatix/labs/qkr/widget/pageindicator/CirclePageIndicator;", "setMCirclePageIndicator", "(Lcom/sylatix/labs/qkr/widget/pageindicator/CirclePageIndicator;)V", "presenter", "Lcom/sylatix/labs/qkr/screen/coupon/list/CouponListPresenter;", "toolbar", "Landroid/support/v7/widget/Toolbar;", "getToolbar", "()Landroid/support/v7/widget/Toolbar;", "setToolbar", "(Landroid/support/v7/widget/Toolbar;)V", "toolbarTitle", "Landroid/widget/TextView;", "getToolbarTitle", "()Landroid/widget/TextView;", "setToolbarTitle", "(Landroid/widget/TextView;)V", "unbinder", "Lbutterknife/Unbinder;", "viewPager", "Landroid/support/v4/view/ViewPager;", "getViewPager", "()Landroid/support/v4/view/ViewPager;", "setViewPager", "(Landroid/support/v4/view/ViewPager;)V", "closeScreen", "", "navigateToAddCouponPage", "cartId", "", "onActivityResult", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreateOptionsMenu", "", "menu", "Landroid/view/Menu;", "onDestroy", "onOptionsItemSelected", "item", "Landroid/view/MenuItem;", "onPause", "onResume", "setUpToolbar", "setUpViewPager", "couponModelList", "", "Lcom/sylatix/labs/qkr/common/model/CouponModel;", "setUserActionsListener", "showLoginDialog", "username", "Companion", "app_qkrProdKms"})
public final class CouponListActivity extends AppCompatActivity implements CouponListContract.View {
    private static final int ACQUIRE_REQUEST_CODE = 1001;
    public static final Companion Companion = new Companion(null);

    /** The companion's intents, as Kotlin callers ask for them (CouponListActivity.getCallingIntent). */
    public static Intent getCallingIntent(Activity activity, String cartId) {
        return Companion.getCallingIntent(activity, cartId);
    }
    private CouponListContract.UserActionsListener actionsListener;
    @BindView(R.id.page_indicator)
    public CirclePageIndicator mCirclePageIndicator;
    private CouponListPresenter presenter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    private Unbinder unbinder;
    @BindView(R.id.coupon_list_pager)
    public ViewPager viewPager;


    @Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lcom/sylatix/labs/qkr/screen/coupon/list/CouponListActivity$Companion;", "", "()V", "ACQUIRE_REQUEST_CODE", "", "getCallingIntent", "Landroid/content/Intent;", "activity", "Landroid/app/Activity;", "cartId", "", "app_qkrProdKms"})
    public static final class Companion {
        private Companion() {
        }

        // Synthetic constructor used by the outer class initializer.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent getCallingIntent(Activity activity, String cartId) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(cartId, "cartId");
            Intent intent = new Intent((Context) activity, CouponListActivity.class);
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_CART_ID(), cartId);
            return intent;
        }
    }

    @Override // com.sylatix.labs.qkr.screen.coupon.list.CouponListContract.View
    public void dismissProgress() {
        CouponListContract.View.DefaultImpls.dismissProgress(this);
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_coupon_list);
        Unbinder unbinder = ButterKnife.bind((Activity) this);
        this.unbinder = unbinder;
        setUpToolbar();
        QkrApplication.Companion companion = QkrApplication.Companion;
        QkRLib apiLib = companion.getApiLib();
        CouponListActivity couponListActivity = this;
        String stringExtra = getIntent().getStringExtra(Constants.INSTANCE.getINTENT_EXTRA_CART_ID());
        Intrinsics.checkExpressionValueIsNotNull((Object) stringExtra, "intent\n                .\u2026nts.INTENT_EXTRA_CART_ID)");
        CouponListPresenter couponListPresenter = new CouponListPresenter(apiLib, couponListActivity, stringExtra);
        this.presenter = couponListPresenter;
        if (couponListPresenter == null) {
            Intrinsics.throwNpe();
        }
        couponListPresenter.onCreate();
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        CouponListPresenter couponListPresenter = this.presenter;
        if (couponListPresenter == null) {
            Intrinsics.throwNpe();
        }
        couponListPresenter.onDestroy();
        Unbinder unbinder2 = this.unbinder;
        if (unbinder2 == null) {
            Intrinsics.throwNpe();
        }
        unbinder2.unbind();
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        CouponListPresenter couponListPresenter = this.presenter;
        if (couponListPresenter == null) {
            Intrinsics.throwNpe();
        }
        couponListPresenter.onPause();
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        CouponListPresenter couponListPresenter = this.presenter;
        if (couponListPresenter == null) {
            Intrinsics.throwNpe();
        }
        couponListPresenter.onResume();
    }

    @Override // com.sylatix.labs.qkr.screen.coupon.list.CouponListContract.View
    public void setUserActionsListener(CouponListContract.UserActionsListener userActionsListener) {
        Intrinsics.checkParameterIsNotNull(userActionsListener, "actionsListener");
        this.actionsListener = userActionsListener;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.coupon_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId != R.id.action_add_coupon) {
                return super.onOptionsItemSelected(menuItem);
            }
            CouponListContract.UserActionsListener userActionsListener = this.actionsListener;
            if (userActionsListener == null) {
                Intrinsics.throwNpe();
            }
            userActionsListener.onAddCouponPressed();
            return true;
        }
        onBackPressed();
        return true;
    }

    private final void setUpToolbar() {
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            setSupportActionBar(toolbar2);
            TextView textView = this.toolbarTitle;
            if (textView != null) {
                textView.setText(R.string.coupon_list_title);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayShowTitleEnabled(false);
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    supportActionBar.setDisplayShowHomeEnabled(true);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }

    @Override // com.sylatix.labs.qkr.screen.coupon.list.CouponListContract.View
    public void setUpViewPager(List<CouponModel> couponModelList, String cartId) {
        Intrinsics.checkParameterIsNotNull(couponModelList, "couponModelList");
        Intrinsics.checkParameterIsNotNull(cartId, "cartId");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) supportFragmentManager, "supportFragmentManager");
        CouponSlidePagerAdapter couponSlidePagerAdapter = new CouponSlidePagerAdapter(supportFragmentManager, cartId, couponModelList);
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            viewPager2.setAdapter((PagerAdapter) couponSlidePagerAdapter);
            CirclePageIndicator circlePageIndicator = this.mCirclePageIndicator;
            if (circlePageIndicator != null) {
                ViewPager viewPager3 = this.viewPager;
                if (viewPager3 != null) {
                    circlePageIndicator.setViewPager(viewPager3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mCirclePageIndicator");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }

    @Override // com.sylatix.labs.qkr.screen.coupon.list.CouponListContract.View
    public void navigateToAddCouponPage(String cartId) {
        Intrinsics.checkParameterIsNotNull(cartId, "cartId");
        Navigator.INSTANCE.navigateToAcquireOfferPageFromCheckout((Activity) this, cartId, ACQUIRE_REQUEST_CODE);
    }

    @Override // com.sylatix.labs.qkr.screen.coupon.list.CouponListContract.View
    public void closeScreen() {
        finish();
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACQUIRE_REQUEST_CODE && resultCode == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override // com.sylatix.labs.qkr.screen.coupon.list.CouponListContract.View
    public void showLoginDialog(String username) {
        Intrinsics.checkParameterIsNotNull(username, "username");
        DialogUtils.INSTANCE.showLoginDialog((FragmentActivity) this, username, false, false);
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            return toolbar2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }

    public final void setToolbar(Toolbar toolbar2) {
        Intrinsics.checkParameterIsNotNull(toolbar2, "<set-?>");
        this.toolbar = toolbar2;
    }

    public final TextView getToolbarTitle() {
        TextView textView = this.toolbarTitle;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        throw null;
    }

    public final void setToolbarTitle(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.toolbarTitle = textView;
    }

    public final ViewPager getViewPager() {
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            return viewPager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }

    public final void setViewPager(ViewPager viewPager2) {
        Intrinsics.checkParameterIsNotNull(viewPager2, "<set-?>");
        this.viewPager = viewPager2;
    }

    public final CirclePageIndicator getMCirclePageIndicator() {
        CirclePageIndicator circlePageIndicator = this.mCirclePageIndicator;
        if (circlePageIndicator != null) {
            return circlePageIndicator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCirclePageIndicator");
        throw null;
    }

    public final void setMCirclePageIndicator(CirclePageIndicator circlePageIndicator) {
        Intrinsics.checkParameterIsNotNull(circlePageIndicator, "<set-?>");
        this.mCirclePageIndicator = circlePageIndicator;
    }
}
