/*
 * Binds the launch screen layout: it looks up the login, sign-up, username and branding views
 * once, and shows the powered-by panel only when the launch view model reports isPlazez. A 64-bit
 * dirty mask tracks pending work: setViewModel sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings runs in the data-binding framework after a rebind request; it reads and clears
 * the mask and updates the panel when either bit is set.
 */
package com.sylatix.labs.qkr.ui.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylatix.labs.qkr.ui.BR;
import com.sylatix.labs.qkr.ui.R;
import com.sylatix.labs.qkr.viewmodel.registration.launch.LaunchViewModel;
import com.sylatix.labs.qkr.widget.ProgressButton;

public class ContentLaunchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. The root (0) and the powered-by panel (1) are
     * not listed; they are the tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(com.sylatix.labs.qkr.R.id.one_landing_logo, 3);
        sViewsWithIds.put(com.sylatix.labs.qkr.R.id.quicker_way_text, 4);
        sViewsWithIds.put(com.sylatix.labs.qkr.R.id.input_layout_username, 5);
        sViewsWithIds.put(com.sylatix.labs.qkr.R.id.input_username, 6);
        sViewsWithIds.put(com.sylatix.labs.qkr.R.id.btn_login, 7);
        sViewsWithIds.put(com.sylatix.labs.qkr.R.id.btn_signup, 8);
        sViewsWithIds.put(R.id.ll_powered_by_header, 9);
        sViewsWithIds.put(R.id.logo_mastercard, 10);
        sViewsWithIds.put(R.id.logo_pm, 11);
    }

    // views
    public final Button btnLogin;
    public final ProgressButton btnSignup;
    public final TextInputLayout inputLayoutUsername;
    public final TextInputEditText inputUsername;
    public final RelativeLayout llPoweredBy;
    public final TextView llPoweredByHeader;
    public final ImageView logoMastercard;
    public final ImageView logoPm;
    public final ImageView oneLandingLogo;
    public final View progressBar;
    public final TextView quickerWayText;
    // variables
    private LaunchViewModel mViewModel;
    // holder for the inflated views
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ContentLaunchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, 0 to 11, cover the root, the panel and the ten id-mapped views. Each cast
        // below must match the view type in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[7];
        this.btnSignup = (ProgressButton) bindings[8];
        this.inputLayoutUsername = (TextInputLayout) bindings[5];
        this.inputUsername = (TextInputEditText) bindings[6];
        this.llPoweredBy = (RelativeLayout) bindings[1];
        this.llPoweredBy.setTag(null);
        this.llPoweredByHeader = (TextView) bindings[9];
        this.logoMastercard = (ImageView) bindings[10];
        this.logoPm = (ImageView) bindings[11];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oneLandingLogo = (ImageView) bindings[3];
        this.progressBar = (View) bindings[2];
        this.quickerWayText = (TextView) bindings[4];
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings applies the panel visibility even
        // if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, so callers can tell the variable does not
        // belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((LaunchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored, bit 0x1 set and the change notified before the rebind request, so the
     * scheduled pass sees the new model. A null model is accepted and hides the panel.
     */
    public void setViewModel(LaunchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public LaunchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so changes that arrive while views
            // are being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LaunchViewModel viewModel = mViewModel;

        boolean viewModelIsPlazez = false;
        int viewModelIsPlazezViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model isPlazez stays false, so the panel is GONE. Example:
            // invalidateAll alone gives 0x2 & 0x3 = 2, which is nonzero, so the panel is still
            // updated.
            if (viewModel != null) {
                // read viewModel.isPlazez()
                viewModelIsPlazez = viewModel.isPlazez();
            }
            // Records the branch taken in the local copy only: 0x8 for visible, 0x4 for gone.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsPlazez) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read viewModel.isPlazez() ? View.VISIBLE : View.GONE
            viewModelIsPlazezViewVISIBLEViewGONE = ((viewModelIsPlazez) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.llPoweredBy.setVisibility(viewModelIsPlazezViewVISIBLEViewGONE);
        }

    }

    public static ContentLaunchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContentLaunchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ContentLaunchBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.content_launch, root, attachToRoot, bindingComponent);
    }

    public static ContentLaunchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContentLaunchBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the inflated root must carry the layout tag
        // that bind checks.
        return bind(inflater.inflate(R.layout.content_launch, null, false), bindingComponent);
    }

    public static ContentLaunchBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ContentLaunchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, for example one inflated from a
        // different layout.
        if (!"layout/content_launch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentLaunchBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super constructor is given 0), so field changes
        // never trigger a rebind.
        return false;
    }
}
