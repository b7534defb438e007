/*
 * Stand-in for the IDM SDK's endpoint verification status, which the tree lacks. The value is what
 * an Endpoint's verifyStatus field carries; 0 (unset) is not verified.
 */
package app.codes;

public enum VerifyStatus {
    VERIFIED_SUCCEED(1);

    private final int value;

    VerifyStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
