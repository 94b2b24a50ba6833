/*
 * Turns either a parsed Error element or a local failure into one object that the rest of the app
 * can test with boolean checks. Parsed errors are built with the no-arg constructor, and Simple
 * XML then fills ErrorCode and ErrorText. Local errors are built with the Throwable constructor,
 * which leaves the code null. Every code check goes through hasCode, while the network and server
 * checks fall back on the kind of stored exception when no code is set.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.IOException;
import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The error of a failed response: {@code <Error ErrorCode="..." ErrorText="..."/>} under the
 * response root (or under a bundle section's {@code <Response>}). ErrorText is the message shown
 * to the user; ErrorCode says what went wrong and raises the flags below (codes compare ignoring
 * case):
 * <pre>
 * ErrorCode                          flag
 * SESSION_EXPIRED                    isSessionExpired()      the user must log in again
 * PUBLIC_KEY_EXPIRED                 isPublicKeyExpired()    fetch the server key again and retry
 * UPGRADE_REQUIRED                   isUpgradeRequired()     this app version is no longer served
 * AUTHENTICATION_FAILED              isAuthenticationFailed() wrong user name or password
 * SERVER_ERROR                       isServerError()         the server could not do the work
 * CART_MISSING                       isCartMissing()         the cart named no longer exists
 * REQUIRE_CVC                        isRequireCvc()          the card's CVC must be entered
 * FORM_REQUIRED                      isFormRequired()        the product needs its form filled
 * AMOUNT_INVALID                     isAmountInvalid()       the amount entered is not accepted
 * CARD_VERIFICATION_EXPIRED          isCardVerificationExpired()
 * CARD_VERIFICATION_ALREADY_EXISTS   isCardVerificationAlreadyThere()
 * CARD_VERIFICATION_NOT_AVAILABLE    isCardVerificationNotAvailable()
 * BENEFICIARY_NOT_MATCHED            isBeneficiaryNotMatchedError() student details not found
 * </pre>
 * An error made on the device from a failed call ({@link #OrbiscomError(Throwable)}) has no code:
 * it is a network error when the call failed on I/O, otherwise a server error (e.g. an answer that
 * could not be read); its text is the failure's message.
 */
@Root(name = "Error", strict = false)
public final class OrbiscomError implements Serializable {
    /**
     * These are the canonical codes passed to hasCode. A server value matches them in any letter
     * case, but setErrorCode stores whatever case it is given.
     */
    public static final String SESSION_EXPIRED = "SESSION_EXPIRED";
    public static final String PUBLIC_KEY_EXPIRED = "PUBLIC_KEY_EXPIRED";
    public static final String UPGRADE_REQUIRED = "UPGRADE_REQUIRED";
    public static final String AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED";
    public static final String SERVER_ERROR = "SERVER_ERROR";
    public static final String CART_MISSING = "CART_MISSING";
    public static final String REQUIRE_CVC = "REQUIRE_CVC";
    public static final String FORM_REQUIRED = "FORM_REQUIRED";
    public static final String AMOUNT_INVALID = "AMOUNT_INVALID";
    public static final String CARD_VERIFICATION_EXPIRED = "CARD_VERIFICATION_EXPIRED";
    public static final String CARD_VERIFICATION_ALREADY_EXISTS = "CARD_VERIFICATION_ALREADY_EXISTS";
    public static final String CARD_VERIFICATION_NOT_AVAILABLE = "CARD_VERIFICATION_NOT_AVAILABLE";
    public static final String BENEFICIARY_NOT_MATCHED = "BENEFICIARY_NOT_MATCHED";

    @Attribute(name = "ErrorCode", required = false)
    private String errorCode;

    @Attribute(name = "ErrorText", required = false)
    private String errorText;

    /** The failure this error was made from on the device; not sent, stored or serialized. */
    private transient Throwable exception;

    /**
     * Declared explicitly because the Throwable constructor removes the implicit no-arg one; it
     * leaves code, text and exception all null.
     */
    public OrbiscomError() {
    }

    public OrbiscomError(Throwable exception) {
        this.exception = exception;
        // Copies the message so that getErrorText works the same for local and server errors. A
        // null exception gives null text and, with no code, an error that answers false to every
        // check.
        this.errorText = exception != null ? exception.getMessage() : null;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public final String getErrorText() {
        return this.errorText;
    }

    public final void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /** The failure of the call, or, for an error the server sent, an exception carrying it. */
    public final Throwable getException() {
        // After Java deserialization the transient exception is null. A device-made error then
        // falls through to the exception made below and stops counting as a network or server
        // error.
        if (this.exception != null) {
            return this.exception;
        }
        // A new exception is made on each call, so two calls never return the same object; with
        // code X and no text the message reads "X: null".
        return new IllegalStateException(this.errorCode + ": " + this.errorText);
    }

    private boolean hasCode(String code) {
        // Called on the constant so that a null errorCode gives false instead of a
        // NullPointerException; for example, "session_expired" still matches SESSION_EXPIRED.
        return code.equalsIgnoreCase(this.errorCode);
    }

    public final boolean isSessionExpired() {
        return hasCode(SESSION_EXPIRED);
    }

    public final boolean isPublicKeyExpired() {
        return hasCode(PUBLIC_KEY_EXPIRED);
    }

    public final boolean isUpgradeRequired() {
        return hasCode(UPGRADE_REQUIRED);
    }

    public final boolean isAuthenticationFailed() {
        return hasCode(AUTHENTICATION_FAILED);
    }

    public final boolean isNetworkError() {
        // Only errors without a code qualify: a stored SocketTimeoutException, being an
        // IOException, gives true, but once setErrorCode stores any code this returns false.
        return this.errorCode == null && this.exception instanceof IOException;
    }

    public final boolean isServerError() {
        // With no code, the answer depends on the stored exception. Any non-I/O failure, such as
        // an IllegalArgumentException, counts as a server error, and no exception at all counts as
        // neither kind.
        if (this.errorCode == null) {
            return this.exception != null && !(this.exception instanceof IOException);
        }
        // Once a code is set, only SERVER_ERROR qualifies, whatever exception is stored.
        return hasCode(SERVER_ERROR);
    }

    public final boolean isCartMissing() {
        return hasCode(CART_MISSING);
    }

    public final boolean isRequireCvc() {
        return hasCode(REQUIRE_CVC);
    }

    public final boolean isFormRequired() {
        return hasCode(FORM_REQUIRED);
    }

    public final boolean isAmountInvalid() {
        return hasCode(AMOUNT_INVALID);
    }

    public final boolean isCardVerificationExpired() {
        return hasCode(CARD_VERIFICATION_EXPIRED);
    }

    public final boolean isCardVerificationAlreadyThere() {
        return hasCode(CARD_VERIFICATION_ALREADY_EXISTS);
    }

    public final boolean isCardVerificationNotAvailable() {
        return hasCode(CARD_VERIFICATION_NOT_AVAILABLE);
    }

    public final boolean isBeneficiaryNotMatchedError() {
        return hasCode(BENEFICIARY_NOT_MATCHED);
    }
}
