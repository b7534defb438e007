/*
 * Stand-in for the IDM SDK's discovery error codes, which the tree lacks. Errors are negative.
 */
package app.codes;

public enum DiscoveryErrorCode {
    DISC_ERR_NOT_SUPPORT_OFFLINE_ACCOUNT(-1);

    private final int code;

    DiscoveryErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
