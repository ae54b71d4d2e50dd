/*
 * Maps error code strings to enum constants and back. fromString scans the constants for a
 * case-insensitive match and falls back to UNKNOWN. getErrorCodeString returns a constant's
 * string, or its name() when it has none. So the two directions only round-trip for constants that
 * carry a string.
 */
package app.errors;

import android.text.TextUtils;

public enum ErrorCode {

    INVALID_CREDENTIALS("InvalidCredentials"),
    LOCKED_MEMBER("LockedMember"),
    INCOMPLETE_ENROLLMENT("IncompleteEnrollment"),
    INACTIVE_MEMBER("InactiveMember"),
    TOO_MANY_REQUESTS("TooManyRequests"),
    MERGED_MEMBER("MergedMember"),
    TOKEN_INVALID("TokenInvalid"),
    TOKEN_EXPIRED("TokenExpired"),
    GENERIC_ERROR("GenericError"),
    UNSUPPORTED_APP_VERSION("UnsupportedAppVersion"),
    UNSUPPORTED_OS_VERSION("UnsupportedOSVersion"),
    INVALID_TARGET("BadTarget"),
    PARTNER_NOT_FOUND("PartnerNotFound"),
    BALANCE_PREFERENCE_MISSING_EMAIL("BalancePreferenceMissingEmail"),
    EMAIL_OPTIN_MISSING_EMAIL("MelvaVikMissingEmail"),
    EMAIL_IN_USE("EmailInUse"),
    PIN_NOT_STRONG_ENOUGH("PinNotStrongEnough"),
    EMAIL_VERIFICATION_FAILED("EmailVerificationFailed"),
    EMAIL_VERIFICATION_CODE_EXPIRED("EmailVerificationCodeExpired"),
    DUPLICATE_EMAIL("DuplicateEmail"),

    /**
     * Codes without an error code string; getErrorCodeString() falls back to name().
     */
    SERVER_UNREACHABLE,
    NO_INTERNET_CONNECTION,
    INTERNAL_ERROR,
    USER_FORCED_LOG_OUT,
    NO_REFRESH_TOKEN,
    LOCATION_OUTSIDE_CANADA,
    LOCATION_TIME_OUT,
    LOCATION_ERROR,
    BALANCE_UNAVAILABLE,
    DEEPLINK_NOT_FOUND,
    /**
     * From here the constants carry strings again, so fromString can match them even though they
     * follow the string-less group.
     */
    CREATE_ORDER_API_ERROR("CreateOrderAPIError"),
    CREATE_ORDER_FRAUD("CreateOrderFraud"),
    CREATE_ORDER_INSUFFICIENT_BALANCE("CreateOrderInsufficientBalance"),
    CREATE_ORDER_INACTIVE_ACCOUNT("CreateOrderInactiveAccount"),
    CREATE_ORDER_MEMBER_CAP_INTERNAL("CreateOrderMemberCapInternal"),
    CREATE_ORDER_FAILED("CreateOrderFailed"),
    CREATE_ORDER_TIMEOUT("CreateOrderTimeout"),
    OFFER_NOT_FOUND("OfferNotFound"),
    OFFER_NOT_LIVE("OfferNotLive"),
    OFFER_EXPIRED("OfferExpired"),
    REGION_MISMATCH("RegionMismatch"),
    USER_NOT_TARGETED_FOR_OFFER("UserNotTargetedForOffer"),
    AUTH0_USER_CANCELED,
    UNKNOWN;

    /**
     * Stays null for every constant built by the no-argument constructor; both static and instance
     * lookups below rely on that null.
     */
    private String errorCode;

    ErrorCode() {

    }

    ErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns the first constant, in declaration order, whose string equals the input ignoring
     * case. For example, "tokenexpired" gives TOKEN_EXPIRED. Null or empty input skips the scan
     * and yields UNKNOWN.
     */
    public static ErrorCode fromString(String errorCode) {
        if (!TextUtils.isEmpty(errorCode)) {
            for (ErrorCode error : ErrorCode.values()) {
                // Calling equalsIgnoreCase on the input keeps a null field safe: it returns false,
                // so string-less constants never match. "SERVER_UNREACHABLE" therefore gives
                // UNKNOWN, not SERVER_UNREACHABLE.
                if (errorCode.equalsIgnoreCase(error.errorCode)) {
                    return error;
                }
            }
        }
        return ErrorCode.UNKNOWN;
    }

    public String getErrorCodeString() {
        // INVALID_TARGET gives "BadTarget", while NO_INTERNET_CONNECTION has no string and gives
        // "NO_INTERNET_CONNECTION".
        return TextUtils.isEmpty(errorCode) ? name() : errorCode;
    }
}
