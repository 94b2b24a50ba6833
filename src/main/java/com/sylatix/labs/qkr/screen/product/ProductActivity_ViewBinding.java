/*
 * Connects ProductActivity's view fields to views in its layout, attaches four listeners that call
 * back into the activity, and later undoes all of it. The two-argument constructor finds each
 * required view by id under source, casts it, and stores it on the target. The minus, plus and
 * main buttons get debounced click listeners, and the purchase note field gets an editor-action
 * listener. The views that carry listeners are also kept in this object's own fields, so unbind
 * can detach them after the target's fields are nulled. unbind works only once.
 */
package com.sylatix.labs.qkr.screen.product;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.widget.ExpandableTextView;

public final class ProductActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards means the bindings are cleared, and a second unbind
   * call throws.
   */
  private ProductActivity target;

  /**
   * This field and the three below hold the views that carry listeners, so unbind can still reach
   * them after it nulls the matching target fields.
   */
  private View btnQtyMinusView;

  private View btnQtyPlusView;

  private View etPurchaseNoteView;

  private View btnMainView;

  /**
   * Uses the activity window's decor view as the search root, so the layout must already be set.
   * Otherwise the required lookups below throw.
   */
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type. The quoted
    // description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarSubtitle, "field 'toolbarSubtitle'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.imgReward = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.imgReward, "field 'imgReward'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvDescription, "field 'tvDescription'", ExpandableTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvAgeRestriction = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvAgeRestriction, "field 'tvAgeRestriction'", TextView.class);
    target.variantsView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.variantsView, "field 'variantsView'", LinearLayout.class);
    target.tvInvalidVariant = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.tvInvalidVariant, "field 'tvInvalidVariant'", TextView.class);
    target.optionsSetView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.optionsSetView, "field 'optionsSetView'", LinearLayout.class);
    target.boolOptionsSetView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.boolOptionsSetView, "field 'boolOptionsSetView'", LinearLayout.class);
    // Looked up without a type, so the activity receives it as a plain View.
    target.quantityView = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.quantityView, "field 'quantityView'");
    // A view that is both a field and a listener target is found once, then cast and stored. The
    // description names both the field and the handler, so a missing view reports both.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnQtyMinus, "field 'btnQtyMinus' and method 'onBtnQtyMinusClicked'");
    target.btnQtyMinus = Utils.castView(view, com.sylatix.labs.qkr.R.id.btnQtyMinus, "field 'btnQtyMinus'", Button.class);
    btnQtyMinusView = view;
    // The debouncing listener drops a second click that arrives before the first click's posted
    // reset has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnQtyMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnQtyPlus, "field 'btnQtyPlus' and method 'onBtnQtyPlusClicked'");
    target.btnQtyPlus = Utils.castView(view, com.sylatix.labs.qkr.R.id.btnQtyPlus, "field 'btnQtyPlus'", Button.class);
    btnQtyPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnQtyPlusClicked();
      }
    });
    target.purchaseNoteView = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.purchaseNoteView, "field 'purchaseNoteView'", TextInputLayout.class);
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.etPurchaseNote, "field 'etPurchaseNote' and method 'onEditorAction'");
    target.etPurchaseNote = Utils.castView(view, com.sylatix.labs.qkr.R.id.etPurchaseNote, "field 'etPurchaseNote'", EditText.class);
    etPurchaseNoteView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(actionId, event);
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnMain, "field 'btnMain' and method 'onBtnMainClicked'");
    target.btnMain = Utils.castView(view, com.sylatix.labs.qkr.R.id.btnMain, "field 'btnMain'", Button.class);
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnMainClicked();
      }
    });
    // The image count views are bound last and get no listener.
    target.imageCountContainer = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.image_count_container, "field 'imageCountContainer'", LinearLayout.class);
    target.imageCount = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.image_count, "field 'imageCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A repeat
    // call then hits the null check instead of touching views twice.
    ProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding on to its views after unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.imgProduct = null;
    target.imgReward = null;
    target.tvName = null;
    target.tvCategory = null;
    target.tvDescription = null;
    target.tvAmount = null;
    target.tvQuantity = null;
    target.tvAgeRestriction = null;
    target.variantsView = null;
    target.tvInvalidVariant = null;
    target.optionsSetView = null;
    target.boolOptionsSetView = null;
    target.quantityView = null;
    target.btnQtyMinus = null;
    target.btnQtyPlus = null;
    target.purchaseNoteView = null;
    target.etPurchaseNote = null;
    target.btnMain = null;
    target.imageCountContainer = null;
    target.imageCount = null;

    // Listeners are removed through the saved views because the target's button and note fields
    // were already nulled above. This also drops each listener's reference to the activity.
    btnQtyMinusView.setOnClickListener(null);
    btnQtyMinusView = null;
    btnQtyPlusView.setOnClickListener(null);
    btnQtyPlusView = null;
    ((TextView) etPurchaseNoteView).setOnEditorActionListener(null);
    etPurchaseNoteView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
  }
}
