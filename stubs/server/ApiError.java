// Stand-in backend server (not a library): a failed operation, answered with an Error element.
package server;

/** Thrown by an operation; the server turns it into the error part of the answer. */
final class ApiError extends RuntimeException {
    // The codes the app tells apart (see the app's OrbiscomError).
    static final String PUBLIC_KEY_EXPIRED = "PublicKeyExpired";
    static final String SESSION_EXPIRED = "SessionExpired";
    static final String AUTHENTICATION_FAILED = "AuthenticationFailed";
    static final String USER_EXISTS = "UserAlreadyExists";
    static final String USER_NOT_FOUND = "UserNotFound";
    static final String INVALID_INPUT = "InvalidInput";
    static final String CART_NOT_FOUND = "CartNotFound";
    static final String CART_CLOSED = "CartClosed";
    static final String CARD_NOT_FOUND = "CardNotFound";
    static final String CARD_DECLINED = "CardDeclined";
    static final String REQUIRE_CVC = "RequireCvc";
    static final String CARD_VERIFICATION_NOT_AVAILABLE = "CardVerificationNotAvailable";
    static final String CARD_VERIFICATION_ALREADY_THERE = "CardVerificationAlreadyThere";
    static final String CARD_VERIFICATION_FAILED = "CardVerificationFailed";
    static final String CARD_NOT_VERIFIED = "CardNotVerified";
    static final String WRONG_CODE = "InvalidCode";
    static final String COUPON_NOT_FOUND = "CouponNotFound";
    static final String COUPON_NOT_APPLICABLE = "CouponNotApplicable";
    static final String CREDIT_NOT_APPLICABLE = "CreditNotApplicable";
    static final String MERCHANT_NOT_FOUND = "MerchantNotFound";
    static final String OUTLET_NOT_FOUND = "LocationNotFound";
    static final String PRODUCT_NOT_FOUND = "ProductNotFound";
    static final String CHECKIN_CODE_INVALID = "InvalidCheckInCode";
    static final String NOT_FOUND = "NotFound";
    static final String UNSUPPORTED = "UnsupportedOperation";
    static final String SERVER_ERROR = "ServerError";

    final String code;

    ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
