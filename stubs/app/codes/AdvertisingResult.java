/*
 * Stand-in for the IDM SDK's advertising (service registration) results, which the tree lacks.
 * START_ADVERTISING_SUCCESS is 0, the other non-error results are positive and the errors are
 * negative. fromCode never returns null: a code not listed here maps to UNKNOWN.
 */
package app.codes;

public enum AdvertisingResult {
    START_ADVERTISING_SUCCESS(0),
    UPDATE_ADVERTISING_SUCCESS(1),
    STOP_ADVERTISING_SUCCESS(2),
    ALREADY_ADVERTISING(3),
    NOT_IN_ADVERTISING(4),
    UPDATE_SERVICE_UNNECESSARY(5),
    UPDATE_SERVICE_OPERATION_DENIED(-1),
    UPDATE_SERVICE_PARAM_ILLEGAL(-2),
    ADV_ERR_SERVICE_NOT_AVAILABLE(-3),
    ADV_ERR_SERVICE_ID_EMPTY(-4),
    ADV_ERR_NOT_SUPPORT_OFFLINE_ACCOUNT(-5),
    UNKNOWN(-9999);

    private final int code;

    AdvertisingResult(int code) {
        this.code = code;
    }

    public String getDescription() {
        return name() + "(" + code + ")";
    }

    public static AdvertisingResult fromCode(int code) {
        for (AdvertisingResult r : values()) {
            if (r.code == code) {
                return r;
            }
        }
        return UNKNOWN;
    }
}
