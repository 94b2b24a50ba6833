/*
 * Wires a FormDetailsActivity to its toolbar, web view, three buttons and two layout sections, and
 * routes clicks on four buttons to the activity's handlers. Each listener is a debouncing listener
 * that calls one no-argument method on target. Each clicked view is also kept in a field here so
 * that unbind can detach its listener. unbind clears the activity's view fields, removes all four
 * listeners, and throws if called a second time.
 */
package com.sylatix.labs.qkr.screen.merchant.school.forms.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class FormDetailsActivity_ViewBinding implements Unbinder {
  private FormDetailsActivity target;

  /**
   * These fields exist only so unbind can remove the listeners. btnSendAgainView is the one handle
   * to its button, since the activity has no field for it.
   */
  private View btnSkipView;
  private View btnSignView;
  private View btnSubmitView;
  private View btnSendAgainView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity. It
   * must run after the content view is set, or the required lookups fail.
   */
  public FormDetailsActivity_ViewBinding(FormDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormDetailsActivity_ViewBinding(final FormDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarSubtitle, "field 'toolbarSubtitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.webview, "field 'webView'", WebView.class);
    View view;
    // The view is looked up once and type-checked separately, so the same reference serves both
    // the field and the click listener.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_skip, "field 'btnSkip' and method 'onSkipClick'");
    target.btnSkip = Utils.castView(view, com.sylatix.labs.qkr.R.id.btn_skip, "field 'btnSkip'", Button.class);
    btnSkipView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable it posts to the
    // view has run. That gate is shared by all such listeners, so one quick double tap reaches
    // only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_sign, "field 'btnSign' and method 'onSignClick'");
    target.btnSign = Utils.castView(view, com.sylatix.labs.qkr.R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, com.sylatix.labs.qkr.R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
    target.layControl = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.layControl, "field 'layControl'");
    target.layUpdate = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.layUpdate, "field 'layUpdate'");
    // Only a listener is attached here and no field is set, so the activity cannot reach this
    // button through a field.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_sendAgain, "method 'onUpdateClick'");
    btnSendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateClick();
      }
    });
  }

  @Override
  public void unbind() {
    FormDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.webView = null;
    target.btnSkip = null;
    target.btnSign = null;
    target.btnSubmit = null;
    target.layControl = null;
    target.layUpdate = null;
    // Removing each listener drops the anonymous object that holds target, so the views no longer
    // reference the activity once it is unbound.
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnSendAgainView.setOnClickListener(null);
    btnSendAgainView = null;
  }
}
