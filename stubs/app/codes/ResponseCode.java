/*
 * Stand-in for the IDM SDK's RPC response codes, which the tree lacks. REQUEST_SUCCEED is 0 and the
 * errors are negative (callers test code < 0). fromCode never returns null: a code not listed here
 * maps to UNKNOWN.
 */
package app.codes;

public enum ResponseCode {
    REQUEST_SUCCEED(0, "request succeed"),
    ERR_SERVICE_NOT_FOUND(-1, "service not found"),
    ERR_SERVICE_LOST(-2, "service lost"),
    ERR_RESPONSE_NULL(-3, "response is null"),
    ERR_RESPONSE_PARSE(-4, "response parse failed"),
    ERR_RESPONSE_PARSE_IN_ACTION(-5, "response parse failed in action"),
    ERR_CLIENT_DESTROYED(-6, "client destroyed"),
    ERR_CLASSTYPE_INVALID(-7, "class type invalid"),
    ERR_ACTION_NOT_FOUND(-8, "action not found"),
    ERR_RMI_TIME_OUT(-9, "rmi timed out"),
    ERR_RMI_CANCELED(-10, "rmi canceled"),
    UNKNOWN(-9999, "unknown error");

    private final int code;
    private final String message;

    ResponseCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return message;
    }

    public String getMessage() {
        return message;
    }

    public static ResponseCode fromCode(int code) {
        for (ResponseCode c : values()) {
            if (c.code == code) {
                return c;
            }
        }
        return UNKNOWN;
    }

    public static String messageFor(int code) {
        return fromCode(code).message;
    }
}
