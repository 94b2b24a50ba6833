// Stand-in backend server (not a library): a failed operation, answered with an Error element.
package server;

/** Thrown by an operation; the server turns it into the error part of the answer. */
final class ApiError extends RuntimeException {
    // ErrorCode values; those the app tells apart are the ones its OrbiscomError names.
    static final String PUBLIC_KEY_EXPIRED = "PUBLIC_KEY_EXPIRED";
    static final String SESSION_EXPIRED = "SESSION_EXPIRED";
    static final String AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED";
    static final String USER_EXISTS = "USER_EXISTS";
    static final String USER_NOT_FOUND = "USER_NOT_FOUND";
    static final String INVALID_INPUT = "INVALID_INPUT";
    static final String CART_NOT_FOUND = "CART_MISSING";
    static final String CART_CLOSED = "CART_CLOSED";
    static final String CARD_NOT_FOUND = "CARD_NOT_FOUND";
    static final String CARD_DECLINED = "CARD_DECLINED";
    static final String REQUIRE_CVC = "REQUIRE_CVC";
    static final String CARD_VERIFICATION_NOT_AVAILABLE = "CARD_VERIFICATION_NOT_AVAILABLE";
    static final String CARD_VERIFICATION_ALREADY_THERE = "CARD_VERIFICATION_ALREADY_EXISTS";
    static final String CARD_VERIFICATION_FAILED = "CARD_VERIFICATION_FAILED";
    static final String CARD_NOT_VERIFIED = "CARD_NOT_VERIFIED";
    static final String WRONG_CODE = "INVALID_CODE";
    static final String COUPON_NOT_FOUND = "COUPON_NOT_FOUND";
    static final String COUPON_NOT_APPLICABLE = "COUPON_NOT_APPLICABLE";
    static final String CREDIT_NOT_APPLICABLE = "CREDIT_NOT_APPLICABLE";
    static final String MERCHANT_NOT_FOUND = "MERCHANT_NOT_FOUND";
    static final String OUTLET_NOT_FOUND = "LOCATION_NOT_FOUND";
    static final String PRODUCT_NOT_FOUND = "PRODUCT_NOT_FOUND";
    static final String CHECKIN_CODE_INVALID = "INVALID_CHECKIN_CODE";
    static final String NOT_FOUND = "NOT_FOUND";
    static final String UNSUPPORTED = "UNSUPPORTED_OPERATION";
    static final String AMOUNT_INVALID = "AMOUNT_INVALID";
    static final String CARD_VERIFICATION_EXPIRED = "CARD_VERIFICATION_EXPIRED";
    static final String BENEFICIARY_NOT_MATCHED = "BENEFICIARY_NOT_MATCHED";
    static final String SERVER_ERROR = "SERVER_ERROR";

    final String code;

    ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
