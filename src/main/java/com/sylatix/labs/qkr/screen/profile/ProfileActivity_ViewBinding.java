/*
 * Binds a ProfileActivity's view fields and its click and check handlers to views found under a
 * root view, and undoes that work in unbind. The constructor finds each view by id and casts it to
 * the field's type before storing it on the target. Views that get a listener are also kept in
 * private fields, so unbind can detach every listener it set. unbind may run once per instance,
 * and a second call throws.
 */
package com.sylatix.labs.qkr.screen.profile;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

public final class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; a null value here is how unbind detects a
   * repeat call.
   */
  private ProfileActivity target;

  /**
   * This field and the seven like it hold the views that received listeners, in this order: name,
   * email, phone number, password, add-photo button, profile image, offer opt-in switch, other
   * opt-in switch.
   */
  private View view2131886541;

  private View view2131886543;

  private View view2131886545;

  private View view2131886547;

  private View view2131886538;

  private View view2131886539;

  private View view2131886549;

  private View view2131886501;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The window's decor view is the root, so lookups search the whole window; the content view
    // must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom; a missing id or wrong view type throws partway, leaving the fields
   * bound before it set on the target.
   */
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_change_name, "field 'changeName' and method 'onChangeNameClick'");
    target.changeName = Utils.castView(view, R.id.btn_change_name, "field 'changeName'", TextView.class);
    view2131886541 = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_email, "field 'changeEmail' and method 'onChangeEmailClick'");
    target.changeEmail = Utils.castView(view, R.id.btn_change_email, "field 'changeEmail'", TextView.class);
    view2131886543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_phone_number, "field 'changePhone' and method 'onChangePhoneNumberClick'");
    target.changePhone = Utils.castView(view, R.id.btn_change_phone_number, "field 'changePhone'", TextView.class);
    view2131886545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePhoneNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'changePassword' and method 'onChangePasswordClick'");
    target.changePassword = Utils.castView(view, R.id.btn_change_password, "field 'changePassword'", TextView.class);
    view2131886547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_photo, "field 'btnAddPhoto' and method 'onAddPhotoClick'");
    target.btnAddPhoto = Utils.castView(view, R.id.btn_add_photo, "field 'btnAddPhoto'", ImageButton.class);
    view2131886538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both the add-photo button and the profile image call onAddPhotoClick with the tapped
        // view, so the handler can tell which one was used.
        target.onAddPhotoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'userPhoto' and method 'onAddPhotoClick'");
    target.userPhoto = Utils.castView(view, R.id.img_profile, "field 'userPhoto'", ImageView.class);
    view2131886539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPhotoClick(v);
      }
    });
    // Section and holder fields are bound as plain View, with no cast and no listener.
    target.snackbarHolder = Utils.findRequiredView(source, R.id.snackbar_holder, "field 'snackbarHolder'");
    target.toolbar = Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // Unlike the buttons, the switches get a check-change listener with no debouncing, and it also
    // fires when code calls setChecked; the new state is not passed on, so the handler must read
    // it from the switch.
    view = Utils.findRequiredView(source, R.id.optInSwitch, "field 'optInSwitch' and method 'onOptInChanged'");
    target.optInSwitch = Utils.castView(view, R.id.optInSwitch, "field 'optInSwitch'", SwitchCompat.class);
    view2131886549 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onOptInChanged();
      }
    });
    target.optInLabel = Utils.findRequiredViewAsType(source, R.id.optInLabel, "field 'optInLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mpOptInSwitch, "field 'mpOptInSwitch' and method 'onMPOptInChanged'");
    target.mpOptInSwitch = Utils.castView(view, R.id.mpOptInSwitch, "field 'mpOptInSwitch'", SwitchCompat.class);
    view2131886501 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onMPOptInChanged();
      }
    });
    target.mpOptInLabel = Utils.findRequiredViewAsType(source, R.id.mpOptInLabel, "field 'mpOptInLabel'", TextView.class);
    target.secOptIn = Utils.findRequiredView(source, R.id.section_opt_in, "field 'secOptIn'");
    target.secMpOptIn = Utils.findRequiredView(source, R.id.section_mp_opt_in, "field 'secMpOptIn'");
    target.secPhoneNumber = Utils.findRequiredView(source, R.id.sec_phone_number, "field 'secPhoneNumber'");
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeName = null;
    target.changeEmail = null;
    target.changePhone = null;
    target.changePassword = null;
    target.btnAddPhoto = null;
    target.userPhoto = null;
    target.snackbarHolder = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.optInSwitch = null;
    target.optInLabel = null;
    target.mpOptInSwitch = null;
    target.mpOptInLabel = null;
    target.secOptIn = null;
    target.secMpOptIn = null;
    target.secPhoneNumber = null;

    view2131886541.setOnClickListener(null);
    view2131886541 = null;
    view2131886543.setOnClickListener(null);
    view2131886543 = null;
    view2131886545.setOnClickListener(null);
    view2131886545 = null;
    view2131886547.setOnClickListener(null);
    view2131886547 = null;
    view2131886538.setOnClickListener(null);
    view2131886538 = null;
    view2131886539.setOnClickListener(null);
    view2131886539 = null;
    ((CompoundButton) view2131886549).setOnCheckedChangeListener(null);
    view2131886549 = null;
    ((CompoundButton) view2131886501).setOnCheckedChangeListener(null);
    view2131886501 = null;
  }
}
