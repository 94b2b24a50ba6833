/*
 * Binds the fragment_launch layout and passes a LaunchViewModel down to the included
 * content_launch binding. The static inflate and bind methods check the root view's layout tag and
 * then build the binding. The constructor maps three views: root at 0, the include at 1 and the
 * snackbar holder at 2. Changes are recorded as bits in mDirtyFlags: 1 for a change in the
 * included binding, 2 for a new view model and 4 for a full invalidation. executeBindings reads
 * and clears these bits, forwards the view model to the child when bit 2 or 4 is set, and then
 * runs the child's own pending bindings.
 */
package com.sylatix.labs.qkr.ui.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.sylatix.labs.qkr.viewmodel.registration.launch.LaunchViewModel;

public class FragmentLaunchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout bottomSnackbarHolder;
    @NonNull
    public final ContentLaunchBinding contentLanding;
    private long mDirtyFlags;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    private LaunchViewModel mViewModel;

    static {
        // The size 3 matches the three mapped slots. setIncludes says that the content_launch
        // layout included directly under the root view (index 0) goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"content_launch"}, new int[] {1}, new int[] {R.layout.content_launch});
        sViewsWithIds = new SparseIntArray();
        // The holder has an id but no expression, so it is only looked up by id and stored in slot
        // 2.
        sViewsWithIds.put(R.id.bottom_snackbar_holder, 2);
    }

    public FragmentLaunchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the only one, local field 0, is the
        // included binding, which onFieldChange handles.
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll then replaces this with the single
        // full-invalidation bit 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bottomSnackbarHolder = (CoordinatorLayout) bindings[2];
        this.contentLanding = (ContentLaunchBinding) bindings[1];
        // Links the included binding to this one, so it is refreshed as part of this binding.
        setContainedBinding(this.contentLanding);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The root's tag held the layout marker that bind checks; it is cleared here, and
        // setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Because 4 & 6 is non-zero, the next executeBindings passes the view model to the
            // child, even if it is still null.
            this.mDirtyFlags = 4;
        }
        // The included binding is invalidated too, so both are refreshed in the same pass.
        this.contentLanding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding.
        if (this.contentLanding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model, the same id used in notifyPropertyChanged. Any other id
        // returns false so the caller knows it was not handled.
        if (1 == variableId) {
            setViewModel((LaunchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LaunchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 marks the new view model. The property-change notice and the rebind request
            // follow, so executeBindings later forwards it to the child.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public LaunchViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeContentLanding((ContentLaunchBinding) object, fieldId);
    }

    private boolean onChangeContentLanding(ContentLaunchBinding ContentLanding, int fieldId) {
        // Field id 0 means the whole child changed. Bit 1 is not in the mask 6 that
        // executeBindings tests, so it only triggers a pass that runs the child's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and starts another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LaunchViewModel viewModel = this.mViewModel;
        // The mask 6 is bits 2 and 4. Example: after setViewModel the flags are 2, and 2 & 6 = 2,
        // so the model is forwarded; after only a child change the flags are 1, and 1 & 6 = 0, so
        // it is skipped.
        if ((dirtyFlags & 6) != 0) {
            this.contentLanding.setViewModel(viewModel);
        }
        // Runs the included binding's pending updates now instead of waiting for its own scheduled
        // pass.
        executeBindingsOn(this.contentLanding);
    }

    @NonNull
    public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and builds the binding for
        // its root.
        return (FragmentLaunchBinding) DataBindingUtil.inflate(inflater, com.sylatix.labs.qkr.R.layout.fragment_launch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(com.sylatix.labs.qkr.R.layout.fragment_launch, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLaunchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLaunchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects a view from any other layout with a RuntimeException that includes
        // the tag it found.
        if ("layout/fragment_launch_0".equals(view.getTag())) {
            return new FragmentLaunchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
