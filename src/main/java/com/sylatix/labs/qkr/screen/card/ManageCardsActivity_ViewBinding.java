/*
 * Connects ManageCardsActivity to its layout views and event handlers with ButterKnife. The
 * constructor looks up each view by id, assigns it to the activity's fields, and attaches
 * listeners: one page-change listener on the pager and four debounced click listeners on the card
 * buttons. The listener-bearing views are also kept in this object so that unbind can remove their
 * listeners after the activity fields are cleared. Call unbind exactly once; a second call throws.
 */
package com.sylatix.labs.qkr.screen.card;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

import me.relex.circleindicator.CircleIndicator;

public final class ManageCardsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  private ManageCardsActivity target;

  /**
   * Keeps a reference to the pager and its listener apart from target.viewPager, because unbind
   * nulls that field before it removes the listener.
   */
  private View pagerView;

  private ViewPager.OnPageChangeListener pagerPageChangeListener;

  /**
   * Button views are held only so unbind can clear their click listeners; edit, delete and add
   * have no matching activity field.
   */
  private View defaultCardButton;

  private View editCardButton;

  private View deleteCardButton;

  private View addCardButton;

  /**
   * Uses the window's decor view as the root, so every id below is searched for in the whole
   * activity window.
   */
  public ManageCardsActivity_ViewBinding(ManageCardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageCardsActivity_ViewBinding(final ManageCardsActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
    // the quoted description names the field in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The pager gets both a field and a handler, so it is found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.pager,
        "field 'viewPager' and method 'onCardSelected'");
    target.viewPager = Utils.castView(view, com.sylatix.labs.qkr.R.id.pager, "field 'viewPager'",
        ViewPager.class);
    pagerView = view;
    // Only onPageSelected forwards to the activity, passing the new page index; scrolling and
    // scroll-state callbacks do nothing.
    pagerPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
        
      }

      @Override
      public void onPageSelected(int position) {
        target.onCardSelected(position
        );
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pagerPageChangeListener);
    target.pageIndicator = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.pageIndicator,
        "field 'pageIndicator'", CircleIndicator.class);
    target.cardsContent = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.cardsContainer,
        "field 'cardsContent'");
    target.emptyContent = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.emptyContent,
        "field 'emptyContent'");
    target.cardAlias = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.cardAlias, "field 'cardAlias'",
        TextView.class);
    // The default-card button, like the pager, is both a field and a click target.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_default_card,
        "field 'useAsDefault' and method 'onSetAsDefaultClick'");
    target.useAsDefault = Utils.castView(view, com.sylatix.labs.qkr.R.id.btn_default_card,
        "field 'useAsDefault'", Button.class);
    defaultCardButton = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so rapid taps call onSetAsDefaultClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSetAsDefaultClick();
      }
    });
    target.layContent = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.layContent,
        "field 'layContent'");
    // The edit button is bound only for its click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_edit_card,
        "method 'onEditCardClick'");
    editCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditCardClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_delete_card,
        "method 'onDeleteCardClick'");
    deleteCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteCardClick();
      }
    });
    view = Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btnAddCard,
        "method 'onAddCardClick'");
    addCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManageCardsActivity target = this.target;
    // Checking target first makes a second unbind fail loudly instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a later call sees null even if the cleanup
    // below throws.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.viewPager = null;
    target.pageIndicator = null;
    target.cardsContent = null;
    target.emptyContent = null;
    target.cardAlias = null;
    target.useAsDefault = null;
    target.layContent = null;

    ((ViewPager) pagerView).removeOnPageChangeListener(pagerPageChangeListener);
    pagerPageChangeListener = null;
    pagerView = null;
    // Removing each click listener drops the anonymous handler's reference to the activity while
    // the view may still exist.
    defaultCardButton.setOnClickListener(null);
    defaultCardButton = null;
    editCardButton.setOnClickListener(null);
    editCardButton = null;
    deleteCardButton.setOnClickListener(null);
    deleteCardButton = null;
    addCardButton.setOnClickListener(null);
    addCardButton = null;
  }
}
