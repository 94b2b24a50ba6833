/*
 * Binds the fragment_log_in layout, whose views have no expressions to evaluate. The static
 * inflate and bind methods check the root view's layout tag and then build the binding. The
 * constructor looks up the root, content_signup and snackbar_holder by id and exposes the last two
 * as fields. setViewModel only stores the reference for getViewModel; it sets no dirty bits and
 * requests no rebind. invalidateAll sets dirty bit 2 until executeBindings clears it.
 */
package com.sylatix.labs.qkr.ui.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylatix.labs.qkr.ui.R;
import com.sylatix.labs.qkr.viewmodel.registration.login.LogInViewModel;

public class FragmentLogInBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View contentSignup;
    private long mDirtyFlags;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    private LogInViewModel mViewModel;
    @NonNull
    public final CoordinatorLayout snackbarHolder;

    static {
        // The layout has no include tags, so no included-layout table is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 gets content_signup and slot 2 gets snackbar_holder; slot 0 is the root. The two
        // ids come from two different R classes.
        sViewsWithIds.put(R.id.content_signup, 1);
        sViewsWithIds.put(com.sylatix.labs.qkr.R.id.snackbar_holder, 2);
    }

    public FragmentLogInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local fields are observed, so onFieldChange is never given anything to
        // handle.
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll then narrows this to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentSignup = (View) bindings[1];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.snackbarHolder = (CoordinatorLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full invalidation. hasPendingBindings reports true until
            // executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, because it contains no child bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false so the caller knows it was
        // not handled.
        if (1 == variableId) {
            setViewModel((LogInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LogInViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public LogInViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice is reported as not handled.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a pass only resets the flags, which ends the pending
            // state.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_log_in into the optional parent and builds the binding
        // for its root.
        return (FragmentLogInBinding) DataBindingUtil.inflate(inflater, com.sylatix.labs.qkr.R.layout.fragment_log_in, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(com.sylatix.labs.qkr.R.layout.fragment_log_in, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLogInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLogInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects a view from any other layout with a RuntimeException that includes
        // the tag it found.
        if ("layout/fragment_log_in_0".equals(view.getTag())) {
            return new FragmentLogInBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
