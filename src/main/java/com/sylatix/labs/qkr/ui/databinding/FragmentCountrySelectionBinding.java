/*
 * Binds the country selection screen and exposes its content view and snackbar holder, which are
 * looked up once at construction. It accepts a sign-up view model through setVariable or
 * setViewModel, but no view reads it. executeBindings only clears the dirty mask, so the model is
 * just stored for callers to fetch.
 */
package com.sylatix.labs.qkr.ui.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylatix.labs.qkr.ui.BR;
import com.sylatix.labs.qkr.ui.R;
import com.sylatix.labs.qkr.viewmodel.signup.SignUpViewModel;

public class FragmentCountrySelectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 1 and 2 are mapped by id; slot 0 is the root, found through its tag, which
        // the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_country_selection, 1);
        sViewsWithIds.put(com.sylatix.labs.qkr.R.id.snackbar_holder, 2);
    }

    // views
    public final View contentCountrySelection;
    public final CoordinatorLayout snackbarHolder;
    // variables
    private SignUpViewModel mViewModel;
    // holder for the inflated views
    private final CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCountrySelectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2; each cast must match the layout's view type, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentCountrySelection = (View) bindings[1];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.snackbarHolder = (CoordinatorLayout) bindings[2];
        setRootTag(root);
        // Sets the mask to 0x2, so hasPendingBindings reports true until the first executeBindings
        // clears it.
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
        // Any id other than viewModel returns false and leaves the stored model unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SignUpViewModel ViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    public SignUpViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the mask under the lock is all a pass does here; it ends the pending state
            // that hasPendingBindings reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentCountrySelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCountrySelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout resource comes from com.sylatix.labs.qkr.R, while the
        // content_country_selection id comes from this package's R.
        return (FragmentCountrySelectionBinding) android.databinding.DataBindingUtil.inflate(inflater, com.sylatix.labs.qkr.R.layout.fragment_country_selection, root, attachToRoot, bindingComponent);
    }

    public static FragmentCountrySelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCountrySelectionBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.sylatix.labs.qkr.R.layout.fragment_country_selection, null, false), bindingComponent);
    }

    public static FragmentCountrySelectionBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCountrySelectionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the actual tag when the view was not inflated from this
        // layout.
        if (!"layout/fragment_country_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCountrySelectionBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }
}
