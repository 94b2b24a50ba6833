/*
 * Stand-in for com.flipboard.bottomsheet.commons.BottomSheetFragment (flipboard bottomsheet, not served by any
 * registry): a support Fragment whose view is shown as the sheet of the activity's BottomSheetLayout; dismissing
 * the sheet (by the user or by dismiss()) removes the fragment.
 */
package com.flipboard.bottomsheet.commons;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.flipboard.bottomsheet.BottomSheetLayout;

public class BottomSheetFragment extends Fragment implements BottomSheetLayout.OnSheetDismissedListener {

    private static final String TAG = "bottomsheet";
    private int bottomSheetLayoutId = View.NO_ID;
    private BottomSheetLayout bottomSheetLayout;

    /** Adds this fragment to the manager and shows its view in the BottomSheetLayout with the given id. */
    public void show(FragmentManager manager, @IdRes int bottomSheetLayoutId) {
        this.bottomSheetLayoutId = bottomSheetLayoutId;
        manager.beginTransaction().add(this, TAG).commit();
    }

    /** Slides the sheet away; the fragment is removed once it is gone. */
    public void dismiss() {
        if (bottomSheetLayout != null && bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (bottomSheetLayout == null && view != null && getActivity() != null) {
            bottomSheetLayout = (BottomSheetLayout) getActivity().findViewById(bottomSheetLayoutId);
            if (bottomSheetLayout == null) {
                throw new IllegalStateException("No BottomSheetLayout with the given id in the activity");
            }
            bottomSheetLayout.addOnSheetDismissedListener(this);
            bottomSheetLayout.showWithSheetView(view);
        }
    }

    @Override
    public void onDismissed(BottomSheetLayout layout) {
        layout.removeOnSheetDismissedListener(this);
        bottomSheetLayout = null;
        removeSelf();
    }

    private void removeSelf() {
        FragmentManager manager = getFragmentManager();
        if (manager != null && isAdded()) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
