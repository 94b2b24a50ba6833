/*
 * Wires the add-profile screen's views and input callbacks into a SchoolAddProfileActivity, and
 * later takes them apart. The constructor finds each required view by ID under a root view and
 * stores it in the activity's fields. It also attaches click, focus, text-change, editor-action
 * and item-selection listeners that forward to the activity's handler methods. Views that carry
 * listeners are kept in this object, together with the TextWatcher instances, so that unbind can
 * detach exactly what was attached. unbind may be called only once per instance; it nulls the
 * activity's view fields and removes every listener set here.
 */
package com.sylatix.labs.qkr.screen.merchant.school.addprofile;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.labs.qkr.R;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this instance and calls unbind when the
 * views should be released.
 */
public final class SchoolAddProfileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call.
     */
    private SchoolAddProfileActivity target;
    /**
     * The views kept in these fields are exactly those that get listeners, because unbind must
     * reach each of them again to clear its listeners.
     */
    private View addPhotoView;
    private View addProfileView;
    private View profileImageView;
    private View firstNameView;
    /**
     * Each watcher is held by reference because removeTextChangedListener removes only the same
     * instance that was added.
     */
    private TextWatcher firstNameWatcher;
    private View middleNameView;
    private TextWatcher middleNameWatcher;
    private View lastNameView;
    private TextWatcher lastNameWatcher;
    private View genderView;

    /**
     * Uses the window's decor view as the search root, so every ID below must exist somewhere in
     * the activity's content; call this only after the content view has been set.
     */
    public SchoolAddProfileActivity_ViewBinding(SchoolAddProfileActivity schoolAddProfileActivity) {
        this(schoolAddProfileActivity, schoolAddProfileActivity.getWindow().getDecorView());
    }

    /**
     * Each findRequired call fails with its description string if the ID is absent or the view has
     * the wrong type, so a layout change surfaces here rather than as a later null field.
     */
    public SchoolAddProfileActivity_ViewBinding(final SchoolAddProfileActivity schoolAddProfileActivity, View view) {
        this.target = schoolAddProfileActivity;
        schoolAddProfileActivity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, com.sylatix.labs.qkr.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        schoolAddProfileActivity.toolbarTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The description names both the field and the click method, so a lookup error points at
        // both uses of this view.
        View found = Utils.findRequiredView(view, R.id.btnAddPhoto, "field 'btnAddPhoto' and method 'onAddPhotoClick'");
        schoolAddProfileActivity.btnAddPhoto = (ImageButton) Utils.castView(found, R.id.btnAddPhoto, "field 'btnAddPhoto'", ImageButton.class);
        this.addPhotoView = found;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so one
        // tap cannot open the photo flow twice.
        found.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                schoolAddProfileActivity.onAddPhotoClick(view);
            }
        });
        // This click handler takes no View argument, unlike the photo handlers.
        found = Utils.findRequiredView(view, R.id.btnAddProfile, "field 'btnAddProfile' and method 'onAddOrEditProfileClick'");
        schoolAddProfileActivity.btnAddProfile = (Button) Utils.castView(found, R.id.btnAddProfile, "field 'btnAddProfile'", Button.class);
        this.addProfileView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                schoolAddProfileActivity.onAddOrEditProfileClick();
            }
        });
        // The profile image and btnAddPhoto both call onAddPhotoClick, so tapping either the photo
        // or its button starts the same action.
        found = Utils.findRequiredView(view, R.id.imgProfile, "field 'userPhoto' and method 'onAddPhotoClick'");
        schoolAddProfileActivity.userPhoto = (ImageView) Utils.castView(found, R.id.imgProfile, "field 'userPhoto'", ImageView.class);
        this.profileImageView = found;
        found.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                schoolAddProfileActivity.onAddPhotoClick(view);
            }
        });
        schoolAddProfileActivity.customFields = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layCustomFields, "field 'customFields'", LinearLayout.class);
        // First name gets three hooks: focus change, text change and after-text-change, each
        // forwarding to a different activity method.
        found = Utils.findRequiredView(view, R.id.etFirstName, "field 'etFirstName', method 'onFirstNameChanged', method 'onTextChanged', and method 'onFirstNameChanged'");
        schoolAddProfileActivity.etFirstName = (EditText) Utils.castView(found, R.id.etFirstName, "field 'etFirstName'", EditText.class);
        this.firstNameView = found;
        // castParam checks that the view is a TextInputEditText before calling the handler and
        // fails otherwise, so the layout's etFirstName must be that subclass, not just an
        // EditText.
        found.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean z) {
                schoolAddProfileActivity.onFirstNameChanged((TextInputEditText) Utils.castParam(view, "onFocusChange", 0, "onFirstNameChanged", 0, TextInputEditText.class), z);
            }
        });
        // On each edit Android calls onTextChanged before afterTextChanged, so onTextChanged runs
        // first and then the no-argument onFirstNameChanged.
        this.firstNameWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                schoolAddProfileActivity.onFirstNameChanged();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // The first, middle and last name watchers all call this same activity method, so any
            // name edit reaches one shared handler.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                schoolAddProfileActivity.onTextChanged();
            }
        };
        ((TextView) found).addTextChangedListener(this.firstNameWatcher);
        // Middle name has only a text watcher, with no focus or editor-action hook.
        found = Utils.findRequiredView(view, R.id.etMiddleName, "field 'etMiddleName' and method 'onTextChanged'");
        schoolAddProfileActivity.etMiddleName = (EditText) Utils.castView(found, R.id.etMiddleName, "field 'etMiddleName'", EditText.class);
        this.middleNameView = found;
        this.middleNameWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                schoolAddProfileActivity.onTextChanged();
            }
        };
        ((TextView) found).addTextChangedListener(this.middleNameWatcher);
        found = Utils.findRequiredView(view, R.id.etLastName, "field 'etLastName', method 'onEditorAction', method 'onLastNameChanged', method 'onTextChanged', and method 'onLastNameChanged'");
        schoolAddProfileActivity.etLastName = (EditText) Utils.castView(found, R.id.etLastName, "field 'etLastName'", EditText.class);
        this.lastNameView = found;
        ((TextView) found).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Returns the activity's boolean, which tells the TextView whether the IME action was
            // consumed; true suppresses the default action handling.
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return schoolAddProfileActivity.onEditorAction((EditText) Utils.castParam(textView, "onEditorAction", 0, "onEditorAction", 0, EditText.class), i);
            }
        });
        // Same TextInputEditText requirement and focus pattern as the first name, using the
        // last-name handler.
        found.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean z) {
                schoolAddProfileActivity.onLastNameChanged((TextInputEditText) Utils.castParam(view, "onFocusChange", 0, "onLastNameChanged", 0, TextInputEditText.class), z);
            }
        });
        // Mirrors the first-name watcher: onTextChanged for the shared handler, then
        // onLastNameChanged after the text settles.
        this.lastNameWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                schoolAddProfileActivity.onLastNameChanged();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                schoolAddProfileActivity.onTextChanged();
            }
        };
        ((TextView) found).addTextChangedListener(this.lastNameWatcher);
        // Spinner selection forwards no position or id; the activity must read the current
        // selection from spnGender itself.
        found = Utils.findRequiredView(view, R.id.spnGender, "field 'spnGender' and method 'onGenderSelected'");
        schoolAddProfileActivity.spnGender = (Spinner) Utils.castView(found, R.id.spnGender, "field 'spnGender'", Spinner.class);
        this.genderView = found;
        ((AdapterView) found).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Also runs when the spinner reports its initial selection, not only on user choice.
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                schoolAddProfileActivity.onGenderSelected();
            }

            // Clearing the selection is ignored, so onGenderSelected never sees an empty state
            // from here.
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // These layout and label views get no listeners, so they are set only on the activity and
        // not kept in this object.
        schoolAddProfileActivity.spnGenderLayout = Utils.findRequiredView(view, R.id.spnGenderLayout, "field 'spnGenderLayout'");
        schoolAddProfileActivity.inputLayoutFirstName = (TextInputLayout) Utils.findRequiredViewAsType(view, R.id.input_layout_firstname, "field 'inputLayoutFirstName'", TextInputLayout.class);
        schoolAddProfileActivity.inputLayoutMiddleName = (TextInputLayout) Utils.findRequiredViewAsType(view, R.id.input_layout_middlename, "field 'inputLayoutMiddleName'", TextInputLayout.class);
        schoolAddProfileActivity.inputLayoutLastName = (TextInputLayout) Utils.findRequiredViewAsType(view, R.id.input_layout_lastname, "field 'inputLayoutLastName'", TextInputLayout.class);
        schoolAddProfileActivity.inputSection = Utils.findRequiredView(view, R.id.inputSection, "field 'inputSection'");
        schoolAddProfileActivity.legalWarning = (TextView) Utils.findRequiredViewAsType(view, R.id.legal_warning, "field 'legalWarning'", TextView.class);
    }

    /**
     * Order matters: the activity fields are nulled first, then each listener is detached through
     * the stored views before those references are dropped.
     */
    @Override
    public void unbind() {
        SchoolAddProfileActivity schoolAddProfileActivity = this.target;
        // A second call throws instead of passing silently, because the stored views are already
        // null and detaching their listeners would fail.
        if (schoolAddProfileActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so a later call is rejected even if a step below throws.
        this.target = null;
        schoolAddProfileActivity.toolbar = null;
        schoolAddProfileActivity.toolbarTitle = null;
        schoolAddProfileActivity.btnAddPhoto = null;
        schoolAddProfileActivity.btnAddProfile = null;
        schoolAddProfileActivity.userPhoto = null;
        schoolAddProfileActivity.customFields = null;
        schoolAddProfileActivity.etFirstName = null;
        schoolAddProfileActivity.etMiddleName = null;
        schoolAddProfileActivity.etLastName = null;
        schoolAddProfileActivity.spnGender = null;
        schoolAddProfileActivity.spnGenderLayout = null;
        schoolAddProfileActivity.inputLayoutFirstName = null;
        schoolAddProfileActivity.inputLayoutMiddleName = null;
        schoolAddProfileActivity.inputLayoutLastName = null;
        schoolAddProfileActivity.inputSection = null;
        schoolAddProfileActivity.legalWarning = null;
        // Detaching removes the listener's reference to the activity, so the view no longer holds
        // the activity through its click callback.
        this.addPhotoView.setOnClickListener(null);
        this.addPhotoView = null;
        this.addProfileView.setOnClickListener(null);
        this.addProfileView = null;
        this.profileImageView.setOnClickListener(null);
        this.profileImageView = null;
        // Both the focus listener and the watcher come off the first-name view before the
        // reference is nulled; the watcher field is still needed for the remove call.
        this.firstNameView.setOnFocusChangeListener(null);
        ((TextView) this.firstNameView).removeTextChangedListener(this.firstNameWatcher);
        this.firstNameWatcher = null;
        this.firstNameView = null;
        ((TextView) this.middleNameView).removeTextChangedListener(this.middleNameWatcher);
        this.middleNameWatcher = null;
        this.middleNameView = null;
        ((TextView) this.lastNameView).setOnEditorActionListener(null);
        // The last-name view had three listeners attached, so three are removed here: editor
        // action, focus, and the text watcher.
        this.lastNameView.setOnFocusChangeListener(null);
        ((TextView) this.lastNameView).removeTextChangedListener(this.lastNameWatcher);
        this.lastNameWatcher = null;
        this.lastNameView = null;
        ((AdapterView) this.genderView).setOnItemSelectedListener(null);
        // The spinner view is cast back to AdapterView to clear its selection listener, matching
        // the cast used when it was attached.
        this.genderView = null;
    }
}
