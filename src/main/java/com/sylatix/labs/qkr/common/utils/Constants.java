/*
 * Holds the app's fixed keys, names, codes, delays and format patterns as static final fields,
 * plus enums that name input fields and their validation states. Public fields can be read
 * directly as Constants.X, and private ones only through instance getters on the single shared
 * INSTANCE, each named after its field. Many public fields also have getters, and both routes
 * return the same value. Public static final fields with constant initializers are inlined into
 * callers at compile time, so changing one needs callers recompiled, while values read through a
 * getter do not.
 */
package com.sylatix.labs.qkr.common.utils;

/**
 * Constants for preferences, webview, fragments, fingerprint, etc...
 */

public final class Constants {
    /**
     * Mixes field names with a failure state (USERNAME_NOT_VALID) in one type. ALL is declared
     * last here and in the other input enums. Since ordinal() follows declaration order,
     * reordering or inserting constants changes the ordinals of those after it.
     */
    public enum LOGIN_INPUT_TYPE {
        USERNAME, PASSWORD, USERNAME_NOT_VALID, ALL
    }

    /**
     * Several values come as triples of field, confirmation and mismatch:
     * EMAIL/CONF_EMAIL/EMAIL_MISMATCH, PHONE/CONF_PHONE/PHONE_MISMATCH and
     * PASSWORD/CONF_PASSWORD/PASSWORD_MISMATCH. BAD_EMAIL, BAD_PASSWORD and PHONE_LENGTH name
     * format states rather than fields.
     */
    public enum REG_INPUT_TYPE {
        EMAIL, CONF_EMAIL, BAD_EMAIL, EMAIL_MISMATCH, PASSWORD, BAD_PASSWORD, CONF_PASSWORD, FIRST_NAME, LAST_NAME, PHONE, PHONE_LENGTH, CONF_PHONE, PHONE_MISMATCH, SEC_QUESTION, SEC_ANSWER, TERMS, PASSWORD_MISMATCH, NAT_IDS_MISMATCH, ALL
    }

    /**
     * The trailing semicolon after ALL is optional here, since the enum declares no fields or
     * methods after its constants.
     */
    public enum CHANGE_PWD_INPUT_TYPE {
        OLD_PASSWORD, PASSWORD, BAD_PASSWORD, CONF_PASSWORD, PASSWORD_MISMATCH, ALL;
    }

    /**
     * Same email/confirmation/mismatch pattern as REG_INPUT_TYPE, but as a separate type, so its
     * values are not interchangeable with the registration ones.
     */
    public enum CHANGE_EMAIL_INPUT_TYPE {
        EMAIL, BAD_EMAIL, CONF_EMAIL, EMAIL_MISMATCH, ALL;
    }

    /**
     * The constant list continues on the next line, and BILLING_ZIP_CODE_INVALID sits beside
     * BILLING_ZIP_CODE as its failure state.
     */
    public enum CARD_INPUT_TYPE {
        CARD_ALIAS, CARD_NUMBER, CARDHOLDER, EXPIRATION_DATE, CVV, CARD_NUMBER_NO_SYMBOLS,
        BILLING_ZIP_CODE_INVALID, BILLING_ZIP_CODE, ALL
    }

    // Analytics
    private static final String ANALYTICS_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    // Arguments
    private static final String ARG_DEFAULT_CODE = "default_code";
    /**
     * ARG_USERNAME ("username") and ARG_DEFAULT_USERNAME ("default_username") are different keys,
     * so a value stored under one is not found under the other.
     */
    public static final String ARG_DEFAULT_USERNAME = "default_username";
    public static final String ARG_ERROR_MSG = "errorMsg";
    private static final String ARG_NATIONAL_ID = "national_id";
    public static final String ARG_SELECTED_CARD = "selected_card";
    public static final String ARG_SELECTED_COUNTRY = "selected_country";
    public static final String ARG_SELECTED_PHONE_NUMBER = "selected_phone_number";
    public static final String ARG_USERNAME = "username";

    // Checkin Number
    private static final String ARG_USER_PROVIDES_TABLE_ID = "userProvidesTableId";
    /**
     * The stored key is the string value "checkinInputType", not the field name, so any reader
     * must ask for that exact string.
     */
    private static final String ARG_TABLE_ID_TYPE = "checkinInputType";

    // Venue location
    public static final String BUILDING_ID = "buildingId";
    /**
     * These values are key names, not identifiers of a real building, floor or venue.
     */
    public static final String FLOOR_ID = "floorId";
    public static final String LOCATION_NAME = "locationName";
    public static final String VENUE_ID = "venueId";

    // Map
    public static final String START_MAP_LAT = "startMapLat";
    /**
     * Key names for a starting position and a filter; the coordinates themselves travel under
     * these keys, not in them.
     */
    public static final String START_MAP_LNG = "startMapLng";
    public static final String SEARCH_FILTER = "searchFilter";
    // Locus Labs
    public static final String LOCUS_LABS_SEAT_LEVEL_PLACEHOLDER = "DorvoMex";

    // Features Name
    private static final String FEATURE_ORDER_AHEAD = "ORDER_AHEAD";
    /**
     * Feature names are upper case with underscores, and String.equals is case-sensitive, so
     * "bar_tab" would not match FEATURE_BAR_TAB.
     */
    public static final String FEATURE_BAR_TAB = "BAR_TAB";
    public static final String FEATURE_PAY_AT_TABLE = "PAY_AT_TABLE";
    private static final String FEATURE_JOIN_TABLE_OR_BAR = "JOIN_TABLE_OR_BAR";
    private static final String FEATURE_BENEFICIARIES = "BENEFICIARIES";
    public static final String FEATURE_CHARITY = "CHARITY";
    private static final String FEATURE_SEATING_PLAN = "SEATING_PLAN";
    private static final String FEATURE_REWARDS = "REWARDS";
    private static final String FEATURE_LOCUS_LABS = "LOCUS_LABS";
    private static final String FEATURE_VENDING = "VENDING";

    // Shared Preferences Names
    private static final String PERSISTENT_PREFS_NAME = "PERSISTENT_PREFS";
    /**
     * Only this preference name is public; the other preference names are reached through their
     * getters.
     */
    public static final String FINGERPRINT_PREF = "fingerprintPref";
    private static final String FEATURES_ANNOUNCEMENT_PREF = "featuresAnnouncement";
    private static final String MARCOMM_ANNOUNCEMENT_PREF = "marcommAnnouncement";

    // Inbox
    public static final String INBOX_TYPE_PRODUCT = "PRODUCT";
    /**
     * Inbox type values are upper case, while parameter keys are camelCase.
     * INBOX_PARAM_PRODUCT_NAME has the same value, "productName", as INTENT_EXTRA_PRODUCT_NAME, so
     * in one shared map both name the same entry.
     */
    public static final String INBOX_PARAM_PRODUCT_NAME = "productName";
    public static final String INBOX_TYPE_MERCHANT = "MERCHANT";
    /**
     * INBOX_PARAM_MERCHANT_NAME equals INTENT_EXTRA_MERCHANT_NAME ("merchantName"), so the two
     * keys collide in one shared map.
     */
    public static final String INBOX_PARAM_MERCHANT_NAME = "merchantName";
    public static final String INBOX_PARAM_OUTLET_ID = "outletId";
    public static final String INBOX_TYPE_REWARD = "REWARD";
    public static final String INBOX_PARAM_REWARD_SCAN_ID = "rewardScanId";
    public static final String INBOX_TYPE_OUTLET = "OUTLET";
    public static final String INBOX_TYPE_OTHER = "OTHER";

    // Country codes
    private static final String GB_COUNTRY_CODE = "GB";
    /**
     * Two-letter codes in the ISO 3166-1 alpha-2 form, upper case, so comparing them with
     * lower-case input needs a case-insensitive check.
     */
    private static final String SOUTH_AFRICA_COUNTRY_CODE = "ZA";

    // Minimum password lengths of the new and the old password policy
    private static final int MIN_PWD_LENGTH = 8;
    /**
     * For example, a 7-character password meets the old minimum of 6 but not the current one of 8.
     */
    private static final int OLD_MIN_PWD_LENGTH = 6;

    // Default Times
    private static final int SPLASH_TIME_MILLIS = 1500;
    /**
     * The unit is not named here. Read as milliseconds, like TWO_MINUTES, it is 10 seconds.
     */
    public static final int TIMEOUT_FOR_LOCATION_NOTIFICATION = 10000;
    /**
     * 2 * 60000 = 120000 milliseconds, well within int range, and folded to a constant at compile
     * time.
     */
    public static final int TWO_MINUTES = 2 * 60000;

    /**
     * 199999 differs from REFRESH_PAGE (99999), so an int comparison tells the two apart.
     */
    public static final int FORCE_REFRESH_PAGE = 199999;
    // Polling delays
    public static final int LONG_POLLING_DELAY = 30000;
    /**
     * The long delay (30000) is three times the short one (10000).
     */
    public static final int SHORT_POLLING_DELAY = 10000;

    // Webview
    // Anchor tag format used to make text clickable
    public static final String HREF = "<a href=\"%s\">%s</a>";
    /**
     * A fixed web address returned unchanged by getMASTERPASS_WALLET_HELP.
     */
    private static final String MASTERPASS_WALLET_HELP = "https://masterpass.com/Wallet/Help/";

    // History
    private static final int HISTORY_ITEMS_PER_PAGE = 20;

    /**
     * 99999 is kept distinct from FORCE_REFRESH_PAGE so the two codes never compare equal.
     */
    public static final int REFRESH_PAGE = 99999;

    /**
     * Capitalised words, so a case-sensitive equals against "negative" or "positive" fails.
     */
    private static final String FEEDBACK_NEGATIVE = "Negative";
    private static final String FEEDBACK_POSITIVE = "Positive";

    // Fingerprint Dialogs
    private static final int FINGERPRINT_REMINDER_ATTEMPTS = 5;

    // Date formats
    private static final String OPEN_CLOSE_DATE_FORMAT = "hh:mm a";
    // Receipt dates differ from the one used in the rest of the application
    private static final String RECEIPT_DATE_FORMAT = "HH:mm dd/MM/yyyy";

    // Intent Extras
    private static final String INTENT_EXTRA_TRANS_ID = "transactionId";
    /**
     * Public extras can be named directly, while private ones such as INTENT_EXTRA_TRANS_ID and
     * INTENT_EXTRA_DATE are only reachable through getters.
     */
    public static final String INTENT_EXTRA_BENEFICIARY = "beneficiary";
    private static final String INTENT_EXTRA_DATE = "date";
    public static final String INTENT_EXTRA_FEATURE_TYPE = "featureType";
    /**
     * The stored key is "openRewardsTab", which differs from the field name.
     */
    private static final String INTENT_EXTRA_GO_TO_REWARDS_TAB = "openRewardsTab";
    private static final String INTENT_EXTRA_REFRESH = "refresh";
    public static final String INTENT_EXTRA_SCAN_ID = "scanId";
    public static final String INTENT_EXTRA_COUNTRY_CODE = "countryCode";
    public static final String INTENT_EXTRA_CREDIT_MODEL = "creditModel";
    /**
     * Same string as INBOX_PARAM_PRODUCT_NAME.
     */
    private static final String INTENT_EXTRA_PRODUCT_NAME = "productName";
    public static final String INTENT_EXTRA_CARD_ALIAS = "cardAlias";
    /**
     * The string value is on the following line, "cardVerificationRequired", and differs from
     * INTENT_EXTRA_CARD_VERIFICATION only by its suffix.
     */
    private static final String INTENT_EXTRA_CARD_VERIFICATION_REQUIRED =
            "cardVerificationRequired";
    public static final String INTENT_EXTRA_CARD_VERIFICATION = "cardVerification";

    // Sign Feature
    public static final String INTENT_EXTRA_FORM_NAME = "formName";
    /**
     * Keys for a form flow: a name, a view mode, two requirement flags and the signature itself.
     */
    public static final String INTENT_EXTRA_FORM_VIEW_MODE = "formViewMode";
    public static final String INTENT_EXTRA_FORM_SIGN_REQ = "formSignReq";
    public static final String INTENT_EXTRA_FORM_CONSENT_REQ = "formConsentReq";
    public static final String INTENT_EXTRA_SIGNATURE = "signature";

    // Cart Feature
    public static final String INTENT_EXTRA_CART_ID = "cartId";
    public static final String INTENT_EXTRA_CART_ITEM = "cartItem";
    public static final String INTENT_EXTRA_PAYMENT_DATA_MODEL = "paymentDataModel";
    public static final String INTENT_EXTRA_TABLE_NUMBER = "tableNumber";

    /**
     * Private field whose stored key is "isCheckout"; read it through
     * getINTENT_EXTRA_IS_FROM_CHECKOUT.
     */
    private static final String INTENT_EXTRA_IS_FROM_CHECKOUT = "isCheckout";
    public static final String INTENT_EXTRA_TITLE = "title";
    public static final String INTENT_EXTRA_MARKER_TITLE = "mapMarkerTitle";
    /**
     * Values here vary in case ("URL", "Local", "DynamicTitle"), and key lookups are exact, so the
     * casing must match.
     */
    public static final String INTENT_EXTRA_URL = "URL";
    public static final String INTENT_EXTRA_LOCATION = "location";
    private static final String INTENT_EXTRA_LOCAL = "Local";
    /**
     * Despite the field name, the stored key is "splitBillAmount".
     */
    public static final String INTENT_EXTRA_SPLIT_BILL_AMOUNTMINORUNITS = "splitBillAmount";
    public static final String INTENT_EXTRA_SPLIT_BILL_CURRENCY = "splitBillCurrency";
    public static final String INTENT_EXTRA_SPLIT_BILL_FRIENDS = "splitBillFriends";
    public static final String INTENT_EXTRA_SPLIT_BILL = "splitBill";
    private static final String INTENT_EXTRA_DYNAMIC_TITLE = "DynamicTitle";
    public static final String INTENT_EXTRA_IS_FROM_REGISTRATION = "isFromRegistration";
    public static final String INTENT_EXTRA_MESSAGE = "message";

    // Merchant details
    private static final String INTENT_EXTRA_MERCHANT_ID = "merchantId";
    public static final String INTENT_EXTRA_MERCHANT_MARCOMMS = "merchantMarcomms";
    public static final String INTENT_EXTRA_MERCHANT_NAME = "merchantName";
    /**
     * The stored key is "nationalIdConsent", which differs from ARG_NATIONAL_ID ("national_id"),
     * so they name separate entries.
     */
    private static final String INTENT_EXTRA_MERCHANT_NATIONAL_ID = "nationalIdConsent";
    /**
     * The capital "ID" in "schemeID" is part of the key and must match exactly.
     */
    private static final String INTENT_EXTRA_SCHEME_ID = "schemeID";

    private static final String INTENT_EXTRA_EDIT_MODE = "edit";
    /**
     * Public boolean-style keys that are also returned by getters.
     */
    public static final String INTENT_EXTRA_FORCE_FINGERPRINT = "forceFingerprint";
    public static final String INTENT_EXTRA_ENABLE_FINGERPRINT = "enableFingerprint";

    // Masterpass App / MPGS Intent Extras
    public static final String INTENT_EXTRA_MASTERPASS_APP_TOKEN = "code";
    /**
     * Keys for a payment status and an error session.
     */
    public static final String INTENT_EXTRA_STATUS_MPGS = "mpgsStatus";
    public static final String INTENT_EXTRA_MPGS_ERROR_SESSION = "mpgsErrorSession";

    // Checkout Request Codes
    public static final int PAY_WITH_MASTERPASS_APP = 10000;
    public static final int PAY_WITH_LIBLITE = 10001;

    /**
     * Consecutive values, 8889 and 8890, so a yes result never equals a no result.
     */
    public static final int YES_CODE = 8889;
    public static final int NO_CODE = 8890;

    // Error keys
    private static final String ERROR_KEY_CREDIT_ID = "CreditId";
    private static final String ERROR_KEY_CARD_VERIFICATION_ID = "CardVerificationId";
    private static final String ERROR_KEY_TRANS_ID = "transId";

    /**
     * This is the single shared object through which the private constants are read; for example,
     * Constants.INSTANCE.getMIN_PWD_LENGTH() returns 8. The constants other classes name directly
     * (Constants.X) are public fields.
     */
    public static final Constants INSTANCE = new Constants();

    /**
     * Being private, the constructor runs only for INSTANCE, and the final class cannot be
     * subclassed, so no other instance exists.
     */
    private Constants() {
    }

    /**
     * Returns 1500 milliseconds, that is 1.5 seconds.
     */
    public int getSPLASH_TIME_MILLIS() {
        return SPLASH_TIME_MILLIS;
    }

    public int getTIMEOUT_FOR_LOCATION_NOTIFICATION() {
        return TIMEOUT_FOR_LOCATION_NOTIFICATION;
    }

    public int getTWO_MINUTES() {
        return TWO_MINUTES;
    }

    /**
     * Returns the same two-argument format string as the public HREF field.
     */
    public String getHREF() {
        return HREF;
    }

    public String getMASTERPASS_WALLET_HELP() {
        return MASTERPASS_WALLET_HELP;
    }

    public String getPERSISTENT_PREFS_NAME() {
        return PERSISTENT_PREFS_NAME;
    }

    public String getFINGERPRINT_PREF() {
        return FINGERPRINT_PREF;
    }

    public String getFEATURES_ANNOUNCEMENT_PREF() {
        return FEATURES_ANNOUNCEMENT_PREF;
    }

    public String getMARCOMM_ANNOUNCEMENT_PREF() {
        return MARCOMM_ANNOUNCEMENT_PREF;
    }

    /**
     * Returns the key "code" as is.
     */
    public String getINTENT_EXTRA_MASTERPASS_APP_TOKEN() {
        return INTENT_EXTRA_MASTERPASS_APP_TOKEN;
    }

    public String getINTENT_EXTRA_IS_FROM_CHECKOUT() {
        return INTENT_EXTRA_IS_FROM_CHECKOUT;
    }

    public String getINTENT_EXTRA_EDIT_MODE() {
        return INTENT_EXTRA_EDIT_MODE;
    }

    public String getINTENT_EXTRA_IS_FROM_REGISTRATION() {
        return INTENT_EXTRA_IS_FROM_REGISTRATION;
    }

    public String getINTENT_EXTRA_MERCHANT_MARCOMMS() {
        return INTENT_EXTRA_MERCHANT_MARCOMMS;
    }

    public String getINTENT_EXTRA_MERCHANT_NATIONAL_ID() {
        return INTENT_EXTRA_MERCHANT_NATIONAL_ID;
    }

    public String getINTENT_EXTRA_MERCHANT_NAME() {
        return INTENT_EXTRA_MERCHANT_NAME;
    }

    public String getINTENT_EXTRA_MERCHANT_ID() {
        return INTENT_EXTRA_MERCHANT_ID;
    }

    public String getINTENT_EXTRA_ENABLE_FINGERPRINT() {
        return INTENT_EXTRA_ENABLE_FINGERPRINT;
    }

    public String getINTENT_EXTRA_FORCE_FINGERPRINT() {
        return INTENT_EXTRA_FORCE_FINGERPRINT;
    }

    public String getINTENT_EXTRA_CART_ID() {
        return INTENT_EXTRA_CART_ID;
    }

    public String getINTENT_EXTRA_CART_ITEM() {
        return INTENT_EXTRA_CART_ITEM;
    }

    public String getINTENT_EXTRA_PAYMENT_DATA_MODEL() {
        return INTENT_EXTRA_PAYMENT_DATA_MODEL;
    }

    public String getINTENT_EXTRA_TABLE_NUMBER() {
        return INTENT_EXTRA_TABLE_NUMBER;
    }

    public String getINTENT_EXTRA_TITLE() {
        return INTENT_EXTRA_TITLE;
    }

    public String getINTENT_EXTRA_MARKER_TITLE() {
        return INTENT_EXTRA_MARKER_TITLE;
    }

    public String getINTENT_EXTRA_URL() {
        return INTENT_EXTRA_URL;
    }

    public String getINTENT_EXTRA_LOCATION() {
        return INTENT_EXTRA_LOCATION;
    }

    public String getINTENT_EXTRA_LOCAL() {
        return INTENT_EXTRA_LOCAL;
    }

    public String getINTENT_EXTRA_DYNAMIC_TITLE() {
        return INTENT_EXTRA_DYNAMIC_TITLE;
    }

    public String getINTENT_EXTRA_TRANS_ID() {
        return INTENT_EXTRA_TRANS_ID;
    }

    public String getINTENT_EXTRA_BENEFICIARY() {
        return INTENT_EXTRA_BENEFICIARY;
    }

    public String getINTENT_EXTRA_DATE() {
        return INTENT_EXTRA_DATE;
    }

    public String getINTENT_EXTRA_FORM_NAME() {
        return INTENT_EXTRA_FORM_NAME;
    }

    public String getINTENT_EXTRA_FORM_VIEW_MODE() {
        return INTENT_EXTRA_FORM_VIEW_MODE;
    }

    public String getINTENT_EXTRA_FORM_SIGN_REQ() {
        return INTENT_EXTRA_FORM_SIGN_REQ;
    }

    public String getINTENT_EXTRA_FORM_CONSENT_REQ() {
        return INTENT_EXTRA_FORM_CONSENT_REQ;
    }

    public String getINTENT_EXTRA_SIGNATURE() {
        return INTENT_EXTRA_SIGNATURE;
    }

    public String getINTENT_EXTRA_FEATURE_TYPE() {
        return INTENT_EXTRA_FEATURE_TYPE;
    }

    public String getINTENT_EXTRA_SPLIT_BILL() {
        return INTENT_EXTRA_SPLIT_BILL;
    }

    public String getINTENT_EXTRA_SPLIT_BILL_AMOUNTMINORUNITS() {
        return INTENT_EXTRA_SPLIT_BILL_AMOUNTMINORUNITS;
    }

    public String getINTENT_EXTRA_SPLIT_BILL_CURRENCY() {
        return INTENT_EXTRA_SPLIT_BILL_CURRENCY;
    }

    public String getINTENT_EXTRA_SPLIT_BILL_FRIENDS() {
        return INTENT_EXTRA_SPLIT_BILL_FRIENDS;
    }

    public String getINTENT_EXTRA_SCHEME_ID() {
        return INTENT_EXTRA_SCHEME_ID;
    }

    public String getINTENT_EXTRA_MESSAGE() {
        return INTENT_EXTRA_MESSAGE;
    }

    public String getINTENT_EXTRA_GO_TO_REWARDS_TAB() {
        return INTENT_EXTRA_GO_TO_REWARDS_TAB;
    }

    public String getINTENT_EXTRA_REFRESH() {
        return INTENT_EXTRA_REFRESH;
    }

    public String getINTENT_EXTRA_SCAN_ID() {
        return INTENT_EXTRA_SCAN_ID;
    }

    public String getINTENT_EXTRA_COUNTRY_CODE() {
        return INTENT_EXTRA_COUNTRY_CODE;
    }

    public String getINTENT_EXTRA_CREDIT_MODEL() {
        return INTENT_EXTRA_CREDIT_MODEL;
    }

    public String getINTENT_EXTRA_PRODUCT_NAME() {
        return INTENT_EXTRA_PRODUCT_NAME;
    }

    public String getINTENT_EXTRA_CARD_ALIAS() {
        return INTENT_EXTRA_CARD_ALIAS;
    }

    public String getINTENT_EXTRA_CARD_VERIFICATION_REQUIRED() {
        return INTENT_EXTRA_CARD_VERIFICATION_REQUIRED;
    }

    public String getINTENT_EXTRA_CARD_VERIFICATION() {
        return INTENT_EXTRA_CARD_VERIFICATION;
    }

    public int getREFRESH_PAGE() {
        return REFRESH_PAGE;
    }

    /**
     * Returns 199999, the same value as the public field.
     */
    public int getFORCE_REFRESH_PAGE() {
        return FORCE_REFRESH_PAGE;
    }

    public String getINTENT_EXTRA_STATUS_MPGS() {
        return INTENT_EXTRA_STATUS_MPGS;
    }

    public String getINTENT_EXTRA_MPGS_ERROR_SESSION() {
        return INTENT_EXTRA_MPGS_ERROR_SESSION;
    }

    public int getYES_CODE() {
        return YES_CODE;
    }

    public int getNO_CODE() {
        return NO_CODE;
    }

    public String getARG_ERROR_MSG() {
        return ARG_ERROR_MSG;
    }

    public String getARG_USERNAME() {
        return ARG_USERNAME;
    }

    public String getARG_NATIONAL_ID() {
        return ARG_NATIONAL_ID;
    }

    public String getARG_SELECTED_COUNTRY() {
        return ARG_SELECTED_COUNTRY;
    }

    public String getARG_SELECTED_PHONE_NUMBER() {
        return ARG_SELECTED_PHONE_NUMBER;
    }

    public String getARG_SELECTED_CARD() {
        return ARG_SELECTED_CARD;
    }

    public String getARG_DEFAULT_USERNAME() {
        return ARG_DEFAULT_USERNAME;
    }

    public String getARG_DEFAULT_CODE() {
        return ARG_DEFAULT_CODE;
    }

    public String getARG_USER_PROVIDES_TABLE_ID() {
        return ARG_USER_PROVIDES_TABLE_ID;
    }

    public String getARG_TABLE_ID_TYPE() {
        return ARG_TABLE_ID_TYPE;
    }

    /**
     * With this pattern a 24-hour time comes first, then day/month/year, so 18:05 on a given day
     * prints as "18:05" followed by that day's dd/MM/yyyy.
     */
    public String getRECEIPT_DATE_FORMAT() {
        return RECEIPT_DATE_FORMAT;
    }

    /**
     * A 12-hour pattern with an AM/PM marker, so 18:05 formats as "06:05 PM".
     */
    public String getOPEN_CLOSE_DATE_FORMAT() {
        return OPEN_CLOSE_DATE_FORMAT;
    }

    /**
     * The 'T' is quoted, so it prints as a literal letter between date and time. The pattern has
     * no zone field, so output carries no offset.
     */
    public String getANALYTICS_DATE_FORMAT() {
        return ANALYTICS_DATE_FORMAT;
    }

    public String getGB_COUNTRY_CODE() {
        return GB_COUNTRY_CODE;
    }

    public String getSOUTH_AFRICA_COUNTRY_CODE() {
        return SOUTH_AFRICA_COUNTRY_CODE;
    }

    public String getLOCATION_NAME() {
        return LOCATION_NAME;
    }

    public String getVENUE_ID() {
        return VENUE_ID;
    }

    public String getBUILDING_ID() {
        return BUILDING_ID;
    }

    public String getFLOOR_ID() {
        return FLOOR_ID;
    }

    public String getSTART_MAP_LAT() {
        return START_MAP_LAT;
    }

    public String getSTART_MAP_LNG() {
        return START_MAP_LNG;
    }

    public String getSEARCH_FILTER() {
        return SEARCH_FILTER;
    }

    /**
     * Returns the fixed placeholder string as is.
     */
    public String getLOCUS_LABS_SEAT_LEVEL_PLACEHOLDER() {
        return LOCUS_LABS_SEAT_LEVEL_PLACEHOLDER;
    }

    public String getFEATURE_ORDER_AHEAD() {
        return FEATURE_ORDER_AHEAD;
    }

    public String getFEATURE_BAR_TAB() {
        return FEATURE_BAR_TAB;
    }

    public String getFEATURE_PAY_AT_TABLE() {
        return FEATURE_PAY_AT_TABLE;
    }

    public String getFEATURE_JOIN_TABLE_OR_BAR() {
        return FEATURE_JOIN_TABLE_OR_BAR;
    }

    public String getFEATURE_BENEFICIARIES() {
        return FEATURE_BENEFICIARIES;
    }

    public String getFEATURE_CHARITY() {
        return FEATURE_CHARITY;
    }

    public String getFEATURE_SEATING_PLAN() {
        return FEATURE_SEATING_PLAN;
    }

    public String getFEATURE_REWARDS() {
        return FEATURE_REWARDS;
    }

    public String getFEATURE_LOCUS_LABS() {
        return FEATURE_LOCUS_LABS;
    }

    public String getFEATURE_VENDING() {
        return FEATURE_VENDING;
    }

    /**
     * Callers needing both policies compare against this and getOLD_MIN_PWD_LENGTH separately.
     */
    public int getMIN_PWD_LENGTH() {
        return MIN_PWD_LENGTH;
    }

    public int getOLD_MIN_PWD_LENGTH() {
        return OLD_MIN_PWD_LENGTH;
    }

    public int getLONG_POLLING_DELAY() {
        return LONG_POLLING_DELAY;
    }

    public int getSHORT_POLLING_DELAY() {
        return SHORT_POLLING_DELAY;
    }

    /**
     * Returns 5 as a plain count.
     */
    public int getFINGERPRINT_REMINDER_ATTEMPTS() {
        return FINGERPRINT_REMINDER_ATTEMPTS;
    }

    public String getFEEDBACK_POSITIVE() {
        return FEEDBACK_POSITIVE;
    }

    public String getFEEDBACK_NEGATIVE() {
        return FEEDBACK_NEGATIVE;
    }

    /**
     * With 20 items per page, 45 items fill 3 pages: 20, 20 and 5.
     */
    public int getHISTORY_ITEMS_PER_PAGE() {
        return HISTORY_ITEMS_PER_PAGE;
    }

    public String getERROR_KEY_CREDIT_ID() {
        return ERROR_KEY_CREDIT_ID;
    }

    public String getERROR_KEY_CARD_VERIFICATION_ID() {
        return ERROR_KEY_CARD_VERIFICATION_ID;
    }

    /**
     * Returns "transId", the only error key here that starts with a lower-case letter.
     */
    public String getERROR_KEY_TRANS_ID() {
        return ERROR_KEY_TRANS_ID;
    }
}
