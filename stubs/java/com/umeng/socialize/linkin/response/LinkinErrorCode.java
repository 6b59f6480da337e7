// Stand-in for the LinkedIn SDK's error codes (used by the in-tree LinkinError).
package com.umeng.socialize.linkin.response;

public enum LinkinErrorCode {
    NONE,
    INVALID_REQUEST,
    NETWORK_UNAVAILABLE,
    USER_CANCELLED,
    UNKNOWN_ERROR,
    SERVER_ERROR,
    LINKEDIN_APP_NOT_FOUND,
    NOT_AUTHENTICATED;

    /** the code of that name, UNKNOWN_ERROR for any other */
    public static LinkinErrorCode fromString(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return UNKNOWN_ERROR;
        }
    }
}
