/*
 * Connects the split-bill screen's views and handlers to SplitBillActivity. The constructor finds
 * each view, stores it on the activity, and registers click handlers on the remove, add and split
 * buttons. It also registers a checked-change handler on the switch for users outside the app.
 * References to those four views are kept in this binding so that unbind can detach their
 * listeners after nulling the activity's fields. unbind must run at most once.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill.split;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class SplitBillActivity_ViewBinding implements Unbinder {
  private SplitBillActivity target;

  /**
   * Each listener-bearing view is kept here as well as on the activity, because unbind nulls the
   * activity's fields before it detaches listeners and still needs these references.
   */
  private View btnRemoveUserView;

  private View btnAddUserView;

  private View btnSplitView;

  private View nonQkrSwitchView;

  public SplitBillActivity_ViewBinding(SplitBillActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SplitBillActivity_ViewBinding(final SplitBillActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.splitProductName = Utils.findRequiredViewAsType(source, R.id.split_product_name, "field 'splitProductName'", TextView.class);
    target.splitProductAmount = Utils.findRequiredViewAsType(source, R.id.split_product_amount, "field 'splitProductAmount'", TextView.class);
    target.splitFriendsLabel = Utils.findRequiredViewAsType(source, R.id.split_friends_label, "field 'splitFriendsLabel'", TextView.class);
    target.splitOthersNumber = Utils.findRequiredViewAsType(source, R.id.split_others_number, "field 'splitOthersNumber'", TextView.class);
    // The description names both the field and the click method, so a missing view produces an
    // error that points at both uses of the id.
    view = Utils.findRequiredView(source, R.id.btn_remove_user, "field 'btnRemoveUser' and method 'onRemoveUserClick'");
    // castView checks the found view against ImageButton and fails with the field name if the
    // layout declares another type.
    target.btnRemoveUser = Utils.castView(view, R.id.btn_remove_user, "field 'btnRemoveUser'", ImageButton.class);
    btnRemoveUserView = view;
    // The debouncing listener drops further clicks that arrive before the first one finishes
    // dispatching, so a fast double tap calls onRemoveUserClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_user, "field 'btnAddUser' and method 'onAddUserClick'");
    target.btnAddUser = Utils.castView(view, R.id.btn_add_user, "field 'btnAddUser'", ImageButton.class);
    btnAddUserView = view;
    // Same debouncing as the remove button, so rapid taps trigger onAddUserClick only once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddUserClick();
      }
    });
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rvFriends, "field 'rvFriends'", RecyclerView.class);
    target.llSplitFriendsAmount = Utils.findRequiredViewAsType(source, R.id.ll_split_friends_amount, "field 'llSplitFriendsAmount'", LinearLayout.class);
    target.splitFriendsAmount = Utils.findRequiredViewAsType(source, R.id.split_friends_amount, "field 'splitFriendsAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_split, "field 'btnSplit' and method 'onSplitClick'");
    target.btnSplit = Utils.castView(view, R.id.btn_split, "field 'btnSplit'", Button.class);
    btnSplitView = view;
    // Same debouncing applies, so a double tap does not run onSplitClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSplitClick();
      }
    });
    target.nonQkrText = Utils.findRequiredViewAsType(source, R.id.split_others_label, "field 'nonQkrText'", TextView.class);
    target.nonQkrCounterView = Utils.findRequiredViewAsType(source, R.id.non_qkr_counter, "field 'nonQkrCounterView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.non_qkr_switch, "field 'nonQkrSwitch' and method 'nonQkrUserSplit'");
    target.nonQkrSwitch = Utils.castView(view, R.id.non_qkr_switch, "field 'nonQkrSwitch'", SwitchCompat.class);
    nonQkrSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The new checked state is passed through unchanged: true when the switch turns on, false
        // when it turns off.
        target.nonQkrUserSplit(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    SplitBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.splitProductName = null;
    target.splitProductAmount = null;
    target.splitFriendsLabel = null;
    target.splitOthersNumber = null;
    target.btnRemoveUser = null;
    target.btnAddUser = null;
    target.rvFriends = null;
    target.llSplitFriendsAmount = null;
    target.splitFriendsAmount = null;
    target.btnSplit = null;
    target.nonQkrText = null;
    target.nonQkrCounterView = null;
    target.nonQkrSwitch = null;

    // Listeners are detached from the kept views so that none still calls into the activity after
    // its fields are null. Each view reference is then dropped.
    btnRemoveUserView.setOnClickListener(null);
    btnRemoveUserView = null;
    btnAddUserView.setOnClickListener(null);
    btnAddUserView = null;
    btnSplitView.setOnClickListener(null);
    btnSplitView = null;
    ((CompoundButton) nonQkrSwitchView).setOnCheckedChangeListener(null);
    nonQkrSwitchView = null;
  }
}
