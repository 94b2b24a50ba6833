/*
 * Binds the fragment_sign_up layout, whose root is a FrameLayout and whose views have no
 * expressions to evaluate. The static inflate and bind methods check the root view's layout tag
 * and then build the binding. The constructor looks up content_signup and snackbar_holder by id
 * and exposes them as fields. setViewModel only stores the SignUpViewModel reference for
 * getViewModel; it sets no dirty bits and requests no rebind. invalidateAll sets dirty bit 2,
 * which executeBindings clears.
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
import android.widget.FrameLayout;

import com.sylatix.labs.qkr.ui.R;
import com.sylatix.labs.qkr.viewmodel.signup.SignUpViewModel;

public class FragmentSignUpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View contentSignup;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private SignUpViewModel mViewModel;
    @NonNull
    public final CoordinatorLayout snackbarHolder;

    static {
        // No included layouts are declared, so the include table is null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 gets content_signup and slot 2 gets snackbar_holder; slot 0 is the FrameLayout
        // root.
        sViewsWithIds.put(R.id.content_signup, 1);
        sViewsWithIds.put(com.sylatix.labs.qkr.R.id.snackbar_holder, 2);
    }

    public FragmentSignUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Starts with every bit set until invalidateAll narrows it to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentSignup = (View) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker that bind checked; setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.snackbarHolder = (CoordinatorLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; hasPendingBindings stays true until the next
            // executeBindings.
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
            setViewModel((SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public SignUpViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice is reported as not handled.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a pass only clears the flags, which ends the pending
            // state.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_sign_up into the optional parent and builds the
        // binding for its root.
        return (FragmentSignUpBinding) DataBindingUtil.inflate(inflater, com.sylatix.labs.qkr.R.layout.fragment_sign_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(com.sylatix.labs.qkr.R.layout.fragment_sign_up, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects a view from any other layout with a RuntimeException that includes
        // the tag it found.
        if ("layout/fragment_sign_up_0".equals(view.getTag())) {
            return new FragmentSignUpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
