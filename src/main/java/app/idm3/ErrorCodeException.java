/*
 * Error carrying a numeric code; unless a message is given, it comes from ResponseCode.messageFor,
 * and the ResponseCode constructor passes on only its code.
 */
package app.idm3;

import app.codes.ResponseCode;

public class ErrorCodeException extends ExecutionFailedException {
    public ErrorCodeException(int code) {
        this(code, ResponseCode.messageFor(code));
    }

    public ErrorCodeException(ResponseCode responseCode) {
        this(responseCode.getCode());
    }

    public ErrorCodeException(int code, String message) {
        super(code, message);
    }
}
