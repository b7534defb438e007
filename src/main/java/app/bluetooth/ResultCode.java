/*
 * Enumerates operation outcomes, each pairing a numeric code with a label equal to its constant
 * name; getAll returns a fresh array in declaration order on every call.
 */
package app.bluetooth;

public enum  ResultCode {
    SUCCESS(0),
    FAIL(-1),
    PERMISSION_DENIED(-2),
    WLAN_DISABLE(-500),
    UNKNOWN_ERROR(-999999);

    public String label;
    public int code;

    ResultCode(final int code) {
        this.code = code;
        this.label = this.name();
    }

    public int getCode() {
        return code;
    }

    public static ResultCode[] getAll() {
        return new ResultCode[]{SUCCESS, FAIL, PERMISSION_DENIED, WLAN_DISABLE, UNKNOWN_ERROR};
    }
}
