/*
 * Base for activities that host one content fragment. On creation it lets layout extend under the
 * status bar, sets the action bar title and up navigation, inflates a host layout with a
 * background and places the subclass's fragment in it. Subclasses supply the fragment and title
 * resource and may override the background. They can also get lifecycle-scoped view models and
 * show an upgrade dialog.
 */
package com.sylatix.labs.qkr.ui.common;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;

import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.ui.R;
import com.sylatix.labs.qkr.ui.utils.UiDialogUtils;
import com.sylatix.labs.qkr.ui.utils.ext.AppCompatActivityExtKt;
import com.sylatix.labs.qkr.widget.FitsSystemWindowsFrameLayout;

/**
 * Activity that will wrap a fragment
 */
public abstract class BaseFragmentActivity extends BaseActivity {
    private final int backgroundResId = R.drawable.one_landing_background;

    /**
     * Subclasses override this to change the host background; onCreate reads it only after the
     * host layout is set.
     */
    protected int getBackgroundResId() {
        return backgroundResId;
    }

    protected abstract Fragment getFragmentInstance();

    protected abstract Integer getTitleResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // rendering underneath the status bar (transparent statusbar)
        Window window = getWindow();
        View decorView = window.getDecorView();
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw beneath the status bar while
        // keeping insets steady as system bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(flags);

        // Both subclass hooks must be non-null, or no content view is set and the activity stays
        // blank. getFragmentInstance is called again at the replace, so a subclass that builds a
        // new fragment per call has the checked instance discarded and a second one placed.
        if (getFragmentInstance() != null && getTitleResId() != null) {

            // title, display home as up, home button enabled
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle((CharSequence) getString(getTitleResId()));
            }
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
            }
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            // setup the content fragment
            setContentView(R.layout.activity_fragment_host);
            ((FitsSystemWindowsFrameLayout) findViewById(R.id.content_frame_bg)).setBackgroundResource(getBackgroundResId());
            AppCompatActivityExtKt.replaceFragment(this, getFragmentInstance(), R.id.content_frame);
        }
    }

    /**
     * The activity's view model of the given class, made by the factory on first use.
     */
    protected <T extends ViewModel> T obtainViewModel(Class<T> modelClass, ViewModelProvider.Factory factory) {
        return ViewModelProviders.of(this, factory).get(modelClass);
    }

    protected void showUpgradeAppDialog(OrbiscomError error) {
        UiDialogUtils.INSTANCE.showUpgradeMessage(this, error);
    }
}
