/*
 * Drives the launch screen under Robolectric. One test checks that its logo, email field and two
 * buttons are built and shown. The other long-presses the logo to open a server picker, saves a
 * custom server URL, and then checks that the next API call reaches that server. Each test builds
 * its own activity and idles the main looper after every step, so posted UI work has run before
 * the asserts read the views.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.response.GetMasterPassCountriesResponse;
import com.sylatix.labs.qkr.common.prefs.QkrPreferences;
import com.sylatix.labs.qkr.ui.registration.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** Jobs 1 and 2: the launch screen, and switching the backend server from it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {

    @Test
    public void launchScreenShowsLogoEmailFieldAndBothButtons() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        for (int id : new int[] {R.id.one_landing_logo, R.id.input_username, R.id.btn_login, R.id.btn_signup}) {
            View view = activity.findViewById(id);
            // The resource entry name is the failure message, so a failing run names the view that
            // is missing or hidden; isShown also requires every ancestor to be visible.
            assertTrue(activity.getResources().getResourceEntryName(id), view != null && view.isShown());
        }
    }

    @Test
    public void aServerSavedInThePickerGetsTheNextRequest() {
        StandIn.device();
        StandInServer.start();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // The server picker is reached by a long press on the logo, not by a menu or a button.
        activity.findViewById(R.id.one_landing_logo).performLongClick();
        ShadowLooper.idleMainLooper();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView servers = picker.findViewById(R.id.server_list);
        // Before any custom server is added, the picker's list must hold exactly one entry.
        assertEquals(1, servers.getAdapter().getCount());
        ((EditText) picker.findViewById(R.id.edit_custom_server)).setText(StandInServer.url());
        picker.findViewById(R.id.button_save).performClick();
        ShadowLooper.idleMainLooper();

        // The saved URL must already be in the preferences when the country-list call below is
        // made, or that call would go to the old server.
        assertEquals(StandInServer.url(), QkrPreferences.INSTANCE.getServerUrl(""));
        Bus bus = new Bus();
        QkrApplication.apiLib.getCountryList();
        assertFalse(bus.await(GetMasterPassCountriesResponse.class).getCountries().isEmpty());
    }
}
