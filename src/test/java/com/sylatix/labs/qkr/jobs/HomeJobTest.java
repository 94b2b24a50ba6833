package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.response.LoginResponse;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.api.response.RegisterUserResponse;
import com.sylatix.labs.qkr.screen.home.HomeActivity;
import com.sylatix.labs.qkr.screen.inbox.InboxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 8-14: the home screen, its tabs, search, the merchant map and the what's-new walkthrough. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Before
    public void loggedInUser() {
        StandIn.pointAppAtIt();
        QkrApplication app = (QkrApplication) RuntimeEnvironment.getApplication();
        String email = "home" + System.nanoTime() + "@mail.invalid";
        UserProfile profile = new UserProfile();
        profile.setFirstName("Ada");
        profile.setLastName("Home");
        profile.setUserName(email);
        profile.setExtUserId(email);
        profile.setCountryOfResidence("GB");
        final Object[] done = new Object[1];
        app.getUserRepo().register(profile, "secret99").observeForever(new Observer<Resource<RegisterUserResponse>>() {
            @Override
            public void onChanged(Resource<RegisterUserResponse> r) {
                if (r != null && !(r instanceof Resource.LoadingResource)) {
                    done[0] = r;
                }
            }
        });
        for (int i = 0; i < 200 && done[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        Bus bus = new Bus();
        QkrApplication.apiLib.login(email, "secret99");
        assertTrue(bus.await(LoginResponse.class).getError() == null);
    }

    static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private HomeActivity home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.getCallingIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void homeShowsThreeTabsAndItsDrawerOpensTheInbox() {
        HomeActivity activity = home();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.scr_home_tab_discover), tabs.getTabAt(0).getText().toString());

        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_home_inbox, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), next.getComponent().getClassName());
    }
}
