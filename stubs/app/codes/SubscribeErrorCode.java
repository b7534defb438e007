/*
 * Stand-in for the IDM SDK's event-subscription result codes, which the tree lacks. The two
 * success codes are 0 and the errors are negative (callers test code < 0).
 */
package app.codes;

public enum SubscribeErrorCode {
    SUBS_EVENT_SUBSCRIBE_SUCCESS(0, "subscribe succeed"),
    SUBS_EVENT_UNSUBSCRIBE_SUCCESS(0, "unsubscribe succeed"),
    SUBS_EVENT_ERR_EVENT_NOT_FOUND(-1, "event not found"),
    SUBS_EVENT_ERR_SERVICE_REJECTED(-2, "rejected by service"),
    SUBS_EVENT_ERR_REPEATED_REQUEST(-3, "repeated request"),
    SUBS_EVENT_ERR_LOCAL_SERVICE_NOT_AVAILABLE(-4, "local mi_connect_service not available"),
    SUBS_EVENT_ERR_SERVICE_LOST(-5, "service lost"),
    SUBS_EVENT_ERR_CLIENT_DESTROYED(-6, "client destroyed"),
    SUBS_EVENT_ERR_TIMEOUT(-7, "timed out"),
    SUBS_EVENT_ERR_CANCELED(-8, "canceled"),
    SUBS_EVENT_ERR_FUTURE_EXCEPTION(-9, "future failed");

    private final int code;
    private final String message;

    SubscribeErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
