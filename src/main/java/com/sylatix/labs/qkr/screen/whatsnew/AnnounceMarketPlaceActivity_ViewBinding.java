/*
 * Binds an AnnounceMarketPlaceActivity to its views. The constructor finds the pager and page
 * indicator under the given root view and stores them in the activity's fields, forwards each
 * pager page selection to onFragmentSelected, and routes clicks on the skip view to onSkipClick.
 * The pager, its listener and the skip view are kept so that unbind can detach them; unbind may
 * run only once.
 */
package com.sylatix.labs.qkr.screen.whatsnew;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.widget.CustomViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class AnnounceMarketPlaceActivity_ViewBinding implements Unbinder {
    private AnnounceMarketPlaceActivity target;
    /**
     * Pager view, kept so unbind can remove the page-change listener from it.
     */
    private View view2131886306;
    private ViewPager.OnPageChangeListener view2131886306OnPageChangeListener;
    private View view2131886307;

    public AnnounceMarketPlaceActivity_ViewBinding(AnnounceMarketPlaceActivity announceMarketPlaceActivity) {
        // Uses the window's decor view as the root, so views are found only once setContentView
        // has run, as onCreate does before binding.
        this(announceMarketPlaceActivity, announceMarketPlaceActivity.getWindow().getDecorView());
    }

    public AnnounceMarketPlaceActivity_ViewBinding(final AnnounceMarketPlaceActivity target, View view) {
        this.target = target;
        View boundView = Utils.findRequiredView(view, (int) R.id.pager, "field 'viewPager' and method 'onFragmentSelected'");
        target.viewPager = (CustomViewPager) Utils.castView(boundView, (int) R.id.pager, "field 'viewPager'", CustomViewPager.class);
        this.view2131886306 = boundView;
        // Only page selection is forwarded; the scroll callbacks are deliberately empty.
        this.view2131886306OnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                target.onFragmentSelected(position);
            }
        };
        ((ViewPager) boundView).addOnPageChangeListener(this.view2131886306OnPageChangeListener);
        target.pageIndicator = (CircleIndicator) Utils.findRequiredViewAsType(view, R.id.pageIndicator, "field 'pageIndicator'", CircleIndicator.class);
        boundView = Utils.findRequiredView(view, (int) R.id.tvSkip, "method 'onSkipClick'");
        this.view2131886307 = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSkipClick();
            }
        });
    }

    @Override
    public void unbind() {
        AnnounceMarketPlaceActivity announceMarketPlaceActivity = this.target;
        // A null target means unbind has already run.
        if (announceMarketPlaceActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, the activity's getViewPager and getPageIndicator throw an
        // uninitialized-property error instead of reaching released views.
        this.target = null;
        announceMarketPlaceActivity.viewPager = null;
        announceMarketPlaceActivity.pageIndicator = null;
        ((ViewPager) this.view2131886306).removeOnPageChangeListener(this.view2131886306OnPageChangeListener);
        this.view2131886306OnPageChangeListener = null;
        this.view2131886306 = null;
        // Clearing the listener lets the skip view stop holding a reference to the activity.
        this.view2131886307.setOnClickListener(null);
        this.view2131886307 = null;
    }
}
