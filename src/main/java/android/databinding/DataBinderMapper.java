/*
 * Five app layouts have generated binding classes: content_launch, fragment_launch,
 * fragment_log_in, fragment_sign_up and fragment_country_selection. getLayoutId turns a root tag
 * into one of their ids, and getDataBinder turns that id into a bound instance. A layout is only
 * bindable when both methods know it, so a new layout needs a case in each. convertBrIdToString
 * maps the two BR property ids back to their names.
 */
package android.databinding;

import android.view.View;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.ui.databinding.ContentLaunchBinding;
import com.sylatix.labs.qkr.ui.databinding.FragmentCountrySelectionBinding;
import com.sylatix.labs.qkr.ui.databinding.FragmentLaunchBinding;
import com.sylatix.labs.qkr.ui.databinding.FragmentLogInBinding;
import com.sylatix.labs.qkr.ui.databinding.FragmentSignUpBinding;

/**
 * The app's data-binding mapper, which DataBindingUtil creates once and asks for every binding:
 * a view's root tag ("layout/name_0") gives the layout id, and the layout id gives the binding
 * class of that layout. Layouts without a binding class give 0 / null.
 */
class DataBinderMapper {
    /** The app's minSdkVersion; ViewDataBinding reads it to pick how it schedules rebinds. */
    static final int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    /**
     * Binds the given root view through the binding class of layoutId, passing the component
     * through unchanged. For example, R.layout.fragment_log_in yields
     * FragmentLogInBinding.bind(view, bindingComponent).
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.content_launch) {
            return ContentLaunchBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_launch) {
            return FragmentLaunchBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_log_in) {
            return FragmentLogInBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_sign_up) {
            return FragmentSignUpBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_country_selection) {
            return FragmentCountrySelectionBinding.bind(view, bindingComponent);
        }
        // Any id outside the five layouts, including 0 from getLayoutId, ends here.
        return null;
    }

    /** No layout of the app binds several root views (merge roots). */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Always null, whatever views or id are given.
        return null;
    }

    /**
     * The tag is the one set on a layout's root view: the layout name between "layout/" and the
     * "_0" suffix.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            // A view without a tag is treated like an unknown layout.
            return 0;
        }
        switch (tag) {
            case "layout/content_launch_0":
                return R.layout.content_launch;
            case "layout/fragment_launch_0":
                return R.layout.fragment_launch;
            case "layout/fragment_log_in_0":
                return R.layout.fragment_log_in;
            case "layout/fragment_sign_up_0":
                return R.layout.fragment_sign_up;
            case "layout/fragment_country_selection_0":
                return R.layout.fragment_country_selection;
            default:
                // Unknown tags, or another suffix such as "_1", give 0, which getDataBinder
                // answers with null.
                return 0;
        }
    }

    /**
     * Only _all and viewModel are known; any other id gives null.
     */
    String convertBrIdToString(int id) {
        if (id == com.sylatix.labs.qkr.ui.BR._all) {
            return "_all";
        } else if (id == com.sylatix.labs.qkr.ui.BR.viewModel) {
            return "viewModel";
        }
        return null;
    }
}
