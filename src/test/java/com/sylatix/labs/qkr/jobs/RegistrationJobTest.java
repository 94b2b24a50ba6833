/*
 * Exercises log-in, sign-up, password reset, the sign-in-again dialog and terms re-acceptance
 * through the real screens under Robolectric. StandIn.pointAppAtIt() runs before each test. Most
 * tests first create an account with register, which goes through the login view model's
 * repository instead of the sign-up screens. They then drive activities by filling fields and
 * clicking, and follow navigation with Screens.next or the shadow's next started activity. Codes
 * that would be emailed or texted are read back from StandInServer, and results are confirmed by
 * logging in through QkrApplication.apiLib and waiting on a Bus for the LoginResponse.
 */
package com.sylatix.labs.qkr.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sylatix.labs.qkr.jobs.Screens.idle;
import static com.sylatix.labs.qkr.jobs.Screens.laidOut;
import static com.sylatix.labs.qkr.jobs.Screens.next;
import static com.sylatix.labs.qkr.jobs.Screens.withText;

import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.response.DoTermsNeedReconfirmResponse;
import com.sylatix.labs.qkr.api.response.LoginResponse;
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.util.DialogUtils;
import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.screen.forgotpassword.ForgotPasswordActivity;
import com.sylatix.labs.qkr.screen.home.HomeActivity;
import com.sylatix.labs.qkr.screen.legal.LegalActivity;
import com.sylatix.labs.qkr.screen.phoneverification.SmsCodeValidationActivity;
import com.sylatix.labs.qkr.ui.registration.launch.LaunchActivity;
import com.sylatix.labs.qkr.ui.registration.login.LoginActivity;
import com.sylatix.labs.qkr.ui.registration.welcome.AddCardActivity;
import com.sylatix.labs.qkr.ui.signup.SignUpActivity;
import com.sylatix.labs.qkr.viewmodel.registration.login.LogInViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** Jobs 3-7: log in, sign up, reset a forgotten password, sign in again in the dialog, re-accept terms. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {
    /**
     * Counts the accounts register has made in this process. Together with System.nanoTime() it
     * keeps each generated email different, for example reg3 followed by the current nanoseconds.
     */
    private static int users;

    /**
     * Runs before every test, so the app is pointed at StandIn before any screen or repository
     * call is made.
     */
    @Before
    public void server() {
        StandIn.pointAppAtIt();
    }

    /** The quick way to an account: the app's user repository registers it, as sign-up does. */
    private static String register(String password) {
        String email = "reg" + (++users) + System.nanoTime() + "@example.com";
        UserProfile profile = new UserProfile();
        profile.setFirstName("Ann");
        profile.setLastName("Lee");
        // The same email serves as both the user name and the external user id.
        profile.setUserName(email);
        profile.setExtUserId(email);
        LiveData<? extends Resource<?>> source =
                new LogInViewModel(RuntimeEnvironment.getApplication()).getRepo().register(profile, password);
        // Allows up to 200 idle passes while the returned LiveData is still null or a
        // LoadingResource.
        for (int i = 0; i < 200 && (source.getValue() == null || source.getValue() instanceof Resource.LoadingResource); i++) {
            idle();
        }
        // An Error yields its throwable and any other result yields null. A failed registration
        // therefore fails the test with the cause shown, while success passes.
        assertEquals(null, source.getValue() instanceof Resource.Error ? ((Resource.Error<?>) source.getValue()).getThrowable() : null);
        return email;
    }

    @Test
    public void logInWithEmailAndPasswordOpensHome() {
        String email = register("secret12");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ((EditText) launch.findViewById(R.id.input_username)).setText(email);
        // Tapping log in with an email typed must start LoginActivity, not finish signing in on
        // the launch screen.
        launch.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
        Intent toLogin = shadowOf(launch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // LoginActivity is built from the captured intent, so the username can only reach it
        // through that intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(email, ((EditText) login.findViewById(R.id.input_username)).getText().toString());
        ((EditText) login.findViewById(R.id.input_password)).setText("secret12");
        login.findViewById(R.id.btn_login).performClick();

        Intent next = next(login);
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The reset screen steps through a ViewPager. Sending the code moves to page 1, entering the
     * emailed code moves to page 2, and the new password ends on LaunchActivity. After that the
     * old password must be refused and the new one accepted.
     */
    @Test
    public void forgottenPasswordIsResetInThreeStepsWithTheEmailedCode() {
        String email = register("secret12");
        ForgotPasswordActivity reset = Robolectric.buildActivity(ForgotPasswordActivity.class,
                ForgotPasswordActivity.Companion.getCallingIntent(RuntimeEnvironment.getApplication(), email)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(email, ((EditText) reset.findViewById(R.id.input_email)).getText().toString());
        reset.findViewById(R.id.btn_sendAgain).performClick();
        onStep(reset, 1);
        // StandInServer holds the code last sent to this email; null here means no code was sent.
        String code = StandInServer.lastCodeSentTo(email);
        assertNotNull(code);

        ((EditText) reset.findViewById(R.id.input_text_code)).setText(code);
        reset.findViewById(R.id.btn_continue).performClick();
        onStep(reset, 2);
        ((EditText) reset.findViewById(R.id.input_new_password)).setText("fresh34x");
        ((EditText) reset.findViewById(R.id.input_confirm_password)).setText("fresh34x");
        reset.findViewById(R.id.btn_check_pass).performClick();
        Intent next = next(reset);
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());

        Bus old = new Bus();
        QkrApplication.apiLib.login(email, "secret12");
        assertNotNull(old.await(LoginResponse.class).getError());
        Bus bus = new Bus();
        QkrApplication.apiLib.login(email, "fresh34x");
        assertEquals(null, bus.await(LoginResponse.class).getError());
    }

    /** The user types into a step once the reset screen shows it, not before the answer that moves it on. */
    private static void onStep(ForgotPasswordActivity reset, int step) {
        ViewPager pager = reset.findViewById(R.id.pager);
        // Stops after 200 passes, so the assertion reports the page the pager actually stopped on.
        for (int i = 0; i < 200 && pager.getCurrentItem() != step; i++) {
            idle();
        }
        assertEquals(step, pager.getCurrentItem());
    }

    @Test
    public void theSignInDialogSignsTheUserInAgain() {
        String email = register("secret12");
        LegalActivity host = Robolectric.buildActivity(LegalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LegalActivity.class)).setup().get();
        // LegalActivity only hosts the dialog, which must show the registered email.
        DialogUtils.INSTANCE.showLoginDialog(host, email, false, false);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(email, ((TextView) dialog.findViewById(R.id.email)).getText().toString());
        Bus bus = new Bus();
        ((EditText) dialog.findViewById(R.id.input_password)).setText("secret12");
        dialog.findViewById(R.id.btn_sign_in).performClick();

        // Signing in from the dialog must post LoginAfterSessionExpiredEvent. After it, the dialog
        // must be closed and the user repository must report a signed-in user.
        bus.await(LoginAfterSessionExpiredEvent.class);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(QkrApplication.apiLib.getUserRepo().isLoggedIn());
    }

    /**
     * Starts sign-up from the launch screen on a device that reports one enrolled fingerprint.
     * After picking United States and registering, the test dismisses a reminder dialog and
     * expects HomeActivity to start AddCardActivity. A later login must report US as the country
     * of residence.
     */
    @Test
    public void signUpFromTheLauncherCreatesTheAccount() {
        String email = "new" + System.nanoTime() + "@example.com";
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ((EditText) launch.findViewById(R.id.input_username)).setText(email);
        launch.findViewById(R.id.btn_signup).performClick();
        ShadowLooper.idleMainLooper();
        Intent toSignUp = shadowOf(launch).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), toSignUp.getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        // These shadow settings are applied before SignUpActivity is built, so anything the screen
        // checks at creation already sees fingerprint hardware with one fingerprint.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        SignUpActivity signUp = filledIn(Robolectric.buildActivity(SignUpActivity.class, toSignUp).setup().get());
        assertEquals(email, ((EditText) signUp.findViewById(R.id.input_signup_email)).getText().toString());
        assertNotNull("Sign up is drawn as a button", signUp.findViewById(R.id.btn_signup_register).getBackground());
        signUp.findViewById(R.id.signup_country).performClick();
        idle();
        RecyclerView countries = laidOut((RecyclerView) signUp.findViewById(R.id.countries_list));
        ((View) withText(countries, "United States").getParent()).performClick();
        idle();
        signUp.findViewById(R.id.btn_signup_register).performClick();
        Dialog reminder = null;
        // Keeps polling until the latest dialog contains cancel_text, rather than stopping at the
        // first dialog seen, for up to 200 passes.
        for (int i = 0; i < 200 && (reminder == null || reminder.findViewById(R.id.cancel_text) == null); i++) {
            idle();
            reminder = ShadowDialog.getLatestDialog();
        }
        reminder.findViewById(R.id.cancel_text).performClick();
        Intent next = next(signUp);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals(AddCardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Bus bus = new Bus();
        QkrApplication.apiLib.login(email, "secret12");
        assertEquals("US", bus.await(LoginResponse.class).getUserProfile().getCountryOfResidence());
    }

    /**
     * Runs 40 idle passes so work queued by setup has run first. It then fills in the names,
     * password secret12 and the terms box, leaving the email, phone and country to the caller.
     */
    private static SignUpActivity filledIn(SignUpActivity signUp) {
        for (int i = 0; i < 40; i++) {
            idle();
        }
        ((EditText) signUp.findViewById(R.id.input_signup_first_name)).setText("Ann");
        ((EditText) signUp.findViewById(R.id.input_signup_last_name)).setText("Lee");
        ((EditText) signUp.findViewById(R.id.input_signup_password)).setText("secret12");
        ((CheckBox) signUp.findViewById(R.id.signup_terms)).setChecked(true);
        return signUp;
    }

    /**
     * With a phone number, registering first starts SmsCodeValidationActivity. Its result, handed
     * back to sign-up, must lead to HomeActivity, and the stored profile must keep the number as
     * typed without +44.
     */
    @Test
    public void signUpWithAPhoneNumberRegistersAfterItsTextedCodeIsEntered() {
        String email = "sms" + System.nanoTime() + "@example.com";
        SignUpActivity signUp = filledIn(Robolectric.buildActivity(SignUpActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SignUpActivity.class).putExtra(Constants.ARG_USERNAME, email)).setup().get());
        ((EditText) signUp.findViewById(R.id.input_signup_phone)).setText("7700900456");
        signUp.findViewById(R.id.btn_signup_register).performClick();
        Intent toCheck = next(signUp);
        SmsCodeValidationActivity check = Robolectric.buildActivity(SmsCodeValidationActivity.class, toCheck).setup().get();
        // The code is stored under the number with +44 in front and is read only once
        // StandInServer has recorded it, waiting at most 200 passes.
        for (int i = 0; i < 200 && StandInServer.lastCodeSentTo("+447700900456") == null; i++) {
            idle();
        }
        ((EditText) check.findViewById(R.id.input_sms_code)).setText(StandInServer.lastCodeSentTo("+447700900456"));
        check.findViewById(R.id.btn_continue).performClick();
        for (int i = 0; i < 80 && !check.isFinishing(); i++) {
            idle();
        }
        shadowOf(signUp).receiveResult(toCheck, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertEquals(HomeActivity.class.getName(), next(signUp).getComponent().getClassName());

        Bus bus = new Bus();
        QkrApplication.apiLib.login(email, "secret12");
        assertEquals("7700900456", bus.await(LoginResponse.class).getUserProfile().getPhoneNumber());
    }

    @Test
    public void changedTermsAreAcceptedAgainAfterLogInThenHomeOpens() {
        String email = register("secret12");
        // Publishes a terms version that differs from any earlier one, so the next login must ask
        // for the terms to be accepted again.
        StandInServer.publishTerms("v" + System.nanoTime());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginActivity.class).putExtra(Constants.ARG_USERNAME, email)).setup().get();
        ((EditText) login.findViewById(R.id.input_password)).setText("secret12");
        login.findViewById(R.id.btn_login).performClick();
        Dialog dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertEquals("Our terms and privacy policy have changed", ((TextView) dialog.findViewById(R.id.tvHeader)).getText().toString());
        // While the terms dialog is up, no next screen may have started; Home opens only after Yes
        // is tapped.
        assertNull(shadowOf(login).getNextStartedActivity());
        dialog.findViewById(R.id.btnYes).performClick();

        Intent next = next(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialog.isShowing());
        LiveData<Resource<DoTermsNeedReconfirmResponse>> check = QkrApplication.apiLib.getUserRepo().checkTerms();
        // An empty forever-observer makes the LiveData active, since LiveData calls onActive only
        // once it has an active observer.
        check.observeForever(r -> { });
        for (int i = 0; i < 200 && (check.getValue() == null || check.getValue() instanceof Resource.LoadingResource); i++) {
            idle();
        }
        assertFalse(check.getValue().getData().getNeedsReconfirm());
    }
}
