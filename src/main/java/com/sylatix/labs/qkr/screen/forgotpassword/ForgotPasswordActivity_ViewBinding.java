/*
 * Connects a ForgotPasswordActivity's mPager field to the pager view and forwards each page
 * selection to onFragmentSelected. The view and the listener are kept in fields so that unbind can
 * remove exactly that listener. After that, unbind must not be called again.
 */
package com.sylatix.labs.qkr.screen.forgotpassword;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.widget.CustomViewPager;

public final class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View pagerView;

  private ViewPager.OnPageChangeListener pagerPageChangeListener;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The one-argument form searches the activity's whole window decor view, so the pager must
    // already be in the window's layout when this runs, or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pager, "field 'mPager' and method 'onFragmentSelected'");
    target.mPager = Utils.castView(view, R.id.pager, "field 'mPager'", CustomViewPager.class);
    pagerView = view;
    // Only page selection is forwarded and the scroll callbacks stay empty; selecting page 1, for
    // example, calls onFragmentSelected(1).
    pagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onFragmentSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pagerPageChangeListener);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;

    ((ViewPager) pagerView).removeOnPageChangeListener(pagerPageChangeListener);
    pagerPageChangeListener = null;
    pagerView = null;
  }
}
