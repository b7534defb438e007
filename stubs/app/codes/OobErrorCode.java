/*
 * Stand-in for the IDM SDK's out-of-band info error codes, which the tree lacks. Errors are
 * negative (0, success, is handled by the caller before fromCode). fromCode never returns null: a
 * code not listed here maps to UNKNOWN.
 */
package app.codes;

import app.idm3.IdmException;

public enum OobErrorCode {
    OOB_ERR_SDK_TIMEOUT(-1, "out-of-band info request timed out"),
    UNKNOWN(-9999, "unknown error");

    private final int code;
    private final String message;

    OobErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public IdmException toException() {
        return new IdmException(code, message);
    }

    public static OobErrorCode fromCode(int code) {
        for (OobErrorCode c : values()) {
            if (c.code == code) {
                return c;
            }
        }
        return UNKNOWN;
    }
}
