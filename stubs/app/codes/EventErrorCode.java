/*
 * Stand-in for the IDM SDK's event result codes (also used by ServiceException), which the tree
 * lacks. EVENT_SUCCESS is 0 and the errors are negative (callers test result < EVENT_SUCCESS).
 * fromCode never returns null: a code not listed here maps to EVENT_UNKNOWN.
 */
package app.codes;

public enum EventErrorCode {
    EVENT_SUCCESS(0, "success"),
    EVENT_ERR_EVENT_CALLBACK_NOT_SET_YET(-1, "event callback not set yet"),
    EVENT_ERR_CLASSTYPE_INVALID(-2, "class type invalid"),
    EVENT_ERR_LOCAL_MC_VERSION_TOO_LOW(-3, "local mi_connect_service version too low"),
    EVENT_ERR_REQUEST_SENDING_FAILED(-4, "request sending failed"),
    EVENT_ERR_NULL_CLIENT_ID(-5, "client id is null"),
    EVENT_ERR_CANCELED(-6, "canceled"),
    EVENT_ERR_NOTIFYEVENT_TIMEOUT(-7, "notify event timed out"),
    EVENT_ERR_PARSE_REQUEST_ERR(-8, "request parse failed"),
    EVENT_ERR_PARSE_RESPONSE_ERR(-9, "response parse failed"),
    EVENT_UNKNOWN(-10, "unknown error");

    private final int code;
    private final String message;

    EventErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static EventErrorCode fromCode(int code) {
        for (EventErrorCode c : values()) {
            if (c.code == code) {
                return c;
            }
        }
        return EVENT_UNKNOWN;
    }
}
