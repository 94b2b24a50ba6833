/*
 * Drives LogInViewModel and SignUpViewModel, built on the Robolectric Application, and checks
 * which field errors each reports for given e-mail and password input. Log-in reports a single
 * error at a time through its getFieldError value and returns false, checking the e-mail before
 * the password. Sign-up's validate returns the whole set of failing fields for a Form.
 */
package com.sylatix.labs.qkr.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylatix.labs.qkr.common.utils.Constants.LOGIN_INPUT_TYPE;
import com.sylatix.labs.qkr.common.utils.Constants.REG_INPUT_TYPE;
import com.sylatix.labs.qkr.viewmodel.registration.login.LogInViewModel;
import com.sylatix.labs.qkr.viewmodel.signup.SignUpViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

/** What the log-in and sign-up forms accept as e-mail and password. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationRulesTest {

    @Test
    public void logInChecksTheEmailBeforeThePasswordAndSendsNothingOnError() {
        LogInViewModel vm = new LogInViewModel(RuntimeEnvironment.getApplication());
        // A blank username counts as missing (USERNAME), not as malformed.
        assertFalse(vm.login("  ", "abc12345", false));
        assertEquals(LOGIN_INPUT_TYPE.USERNAME, vm.getFieldError().getValue());
        // The empty password goes unreported because the e-mail error is found first.
        assertFalse(vm.login("ann@example", "", false));
        assertEquals(LOGIN_INPUT_TYPE.USERNAME_NOT_VALID, vm.getFieldError().getValue());
        // Padding spaces around a well-formed address are accepted, leaving the empty password as
        // the error.
        assertFalse(vm.login(" ann@example.com ", "", false));
        assertEquals(LOGIN_INPUT_TYPE.PASSWORD, vm.getFieldError().getValue());
        // Loading was never set by any of the three failing calls, so no request was started.
        assertTrue(vm.getLoading().getValue() == null);
    }

    @Test
    public void signUpPasswordNeedsEightCharactersOfTwoKindsAndNoTriples() {
        SignUpViewModel vm = new SignUpViewModel(RuntimeEnvironment.getApplication());
        // abc12345 passes and the seven-character abc1234 fails, so eight characters is the
        // minimum. Letters only and a run of three a's also give BAD_PASSWORD, while an empty
        // password gives PASSWORD.
        assertTrue(errors(vm, "ann@example.com", "abc12345").isEmpty());
        assertEquals(Collections.singleton(REG_INPUT_TYPE.BAD_PASSWORD), errors(vm, "ann@example.com", "abc1234"));
        assertEquals(Collections.singleton(REG_INPUT_TYPE.BAD_PASSWORD), errors(vm, "ann@example.com", "abcdefgh"));
        assertEquals(Collections.singleton(REG_INPUT_TYPE.BAD_PASSWORD), errors(vm, "ann@example.com", "aaab1234"));
        assertEquals(Collections.singleton(REG_INPUT_TYPE.PASSWORD), errors(vm, "ann@example.com", ""));
    }

    @Test
    public void signUpEmailMustBePresentAndWellFormed() {
        SignUpViewModel vm = new SignUpViewModel(RuntimeEnvironment.getApplication());
        // An e-mail that is blank after its spaces is missing (EMAIL). ann@example is malformed
        // (BAD_EMAIL). A padded address with a dotted name and a two-part domain passes.
        assertEquals(Collections.singleton(REG_INPUT_TYPE.EMAIL), errors(vm, "   ", "abc12345"));
        assertEquals(Collections.singleton(REG_INPUT_TYPE.BAD_EMAIL), errors(vm, "ann@example", "abc12345"));
        assertTrue(errors(vm, " ann.lee@example.co.uk ", "abc12345").isEmpty());
    }

    /**
     * The names, the empty fifth argument and both booleans stay fixed in every case. The valid
     * cases return no errors, so these fixed values add none themselves.
     */
    private static Set<REG_INPUT_TYPE> errors(SignUpViewModel vm, String email, String password) {
        return vm.validate(new SignUpViewModel.Form("Ann", "Lee", email, password, "", true, false));
    }
}
