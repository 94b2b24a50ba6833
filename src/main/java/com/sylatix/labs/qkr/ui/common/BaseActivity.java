/*
 * Lets every subclass treat the action bar's home item like the back key, while other items go to
 * the framework's default handling.
 */
package com.sylatix.labs.qkr.ui.common;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the app's activities: the up arrow of the action bar goes back.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
