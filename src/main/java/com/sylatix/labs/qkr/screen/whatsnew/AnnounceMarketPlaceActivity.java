package com.sylatix.labs.qkr.screen.whatsnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.widget.CustomViewPager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import me.relex.circleindicator.CircleIndicator;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 \u001c2\u00020\u0001:\u0002\u001c\u001dB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0013\u001a\u00020\u0014H\u0016J\u0012\u0010\u0015\u001a\u00020\u00142\b\u0010\u0016\u001a\u0004\u0018\u00010\u0017H\u0014J\b\u0010\u0018\u001a\u00020\u0014H\u0014J\u0010\u0010\u0019\u001a\u00020\u00142\u0006\u0010\u001a\u001a\u00020\u0004H\u0007J\b\u0010\u001b\u001a\u00020\u0014H\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0005\u001a\u00020\u00068\0@\0X\u0081.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\r\u001a\u00020\u000e8\0@\0X\u0081.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012\u00a8\u0006\u001e", d2 = {"Lcom/sylatix/labs/qkr/screen/whatsnew/AnnounceMarketPlaceActivity;",
        "Landroid/support/v7/app/AppCompatActivity;", "()V", "currentFragmentPosition", "", "pageIndicator",
        "Lme/relex/circleindicator/CircleIndicator;", "getPageIndicator$app_qkrProdKms",
        "()Lme/relex/circleindicator/CircleIndicator;", "setPageIndicator$app_qkrProdKms",
        "(Lme/relex/circleindicator/CircleIndicator;)V", "unbinder", "Lbutterknife/Unbinder;", "viewPager",
        "Lcom/sylatix/labs/qkr/widget/CustomViewPager;", "getViewPager$app_qkrProdKms",
        "()Lcom/sylatix/labs/qkr/widget/CustomViewPager;", "setViewPager$app_qkrProdKms",
        "(Lcom/sylatix/labs/qkr/widget/CustomViewPager;)V", "onBackPressed", "", "onCreate", "savedInstanceState",
        "Landroid/os/Bundle;", "onDestroy", "onFragmentSelected", "position", "onSkipClick", "Companion",
        "ScreenSlidePagerAdapter", "app_qkrProdKms"})
public final class AnnounceMarketPlaceActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    /** The companion's intent, as Kotlin callers ask for it (AnnounceMarketPlaceActivity.getCallingIntent). */
    public static Intent getCallingIntent(Activity activity) {
        return Companion.getCallingIntent(activity);
    }
    private int currentFragmentPosition;
    @BindView(R.id.pageIndicator)
    public CircleIndicator pageIndicator;
    private Unbinder unbinder;
    @BindView(R.id.pager)
    public CustomViewPager viewPager;

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/screen/whatsnew/AnnounceMarketPlaceActivity$Companion;",
            "", "()V", "getCallingIntent", "Landroid/content/Intent;", "activity", "Landroid/app/Activity;",
            "app_qkrProdKms"})
    public static final class Companion {
        private Companion() {
        }

        public final Intent getCallingIntent(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            return new Intent(activity, AnnounceMarketPlaceActivity.class);
        }
    }

    @Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0082\u0004\u0018\u00002\u00020\u0001B\u000f\b\0\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u00020\u0006H\u0016J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0006H\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lcom/sylatix/labs/qkr/screen/whatsnew/AnnounceMarketPlaceActivity$ScreenSlidePagerAdapter;",
            "Landroid/support/v4/app/FragmentPagerAdapter;", "fm", "Landroid/support/v4/app/FragmentManager;",
            "(Lcom/sylatix/labs/qkr/screen/whatsnew/AnnounceMarketPlaceActivity;Landroid/support/v4/app/FragmentManager;)V",
            "NUM_PAGES", "", "getCount", "getItem", "Landroid/support/v4/app/Fragment;", "position", "app_qkrProdKms"})
    private final class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
        private final int NUM_PAGES;

        public ScreenSlidePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fm");
            this.NUM_PAGES = 1;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new AnnounceMarketPlaceFragment();
            }
            throw new RuntimeException("Invalid position requested for this adapter.");
        }

        @Override
        public int getCount() {
            return this.NUM_PAGES;
        }
    }

    public final CustomViewPager getViewPager() {
        CustomViewPager customViewPager = this.viewPager;
        if (customViewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }
        return customViewPager;
    }

    public final void setViewPager(CustomViewPager customViewPager) {
        Intrinsics.checkParameterIsNotNull(customViewPager, "<set-?>");
        this.viewPager = customViewPager;
    }

    public final CircleIndicator getPageIndicator() {
        CircleIndicator circleIndicator = this.pageIndicator;
        if (circleIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageIndicator");
        }
        return circleIndicator;
    }

    public final void setPageIndicator(CircleIndicator circleIndicator) {
        Intrinsics.checkParameterIsNotNull(circleIndicator, "<set-?>");
        this.pageIndicator = circleIndicator;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_whatsnew);
        this.unbinder = ButterKnife.bind((Activity) this);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        ScreenSlidePagerAdapter screenSlidePagerAdapter = new ScreenSlidePagerAdapter(supportFragmentManager);
        CustomViewPager customViewPager = this.viewPager;
        if (customViewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }
        customViewPager.setSwipePageEnabled(false);
        customViewPager = this.viewPager;
        if (customViewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }
        customViewPager.setAdapter(screenSlidePagerAdapter);
        CircleIndicator circleIndicator = this.pageIndicator;
        if (circleIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageIndicator");
        }
        circleIndicator.setVisibility(4);
        this.currentFragmentPosition = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Unbinder unbinder = this.unbinder;
        if (unbinder == null) {
            Intrinsics.throwNpe();
        }
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        CustomViewPager customViewPager = this.viewPager;
        if (customViewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }
        if (customViewPager.getCurrentItem() == 0) {
            super.onBackPressed();
            return;
        }
        customViewPager = this.viewPager;
        if (customViewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }
        if (customViewPager.getCurrentItem() == 0) {
            super.onBackPressed();
            return;
        }
        customViewPager = this.viewPager;
        if (customViewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        }
        customViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tvSkip)
    public final void onSkipClick() {
        finish();
    }

    @OnPageChange(R.id.pager)
    public final void onFragmentSelected(int position) {
        if (position != this.currentFragmentPosition) {
            this.currentFragmentPosition = position;
        }
    }
}
