package app.idm3;

import app.codes.ResponseCode;

public class ErrorCodeException extends ExecutionFailedException {
    public ErrorCodeException(int i) {
        // The message comes from ResponseCode for this code.
        this(i, ResponseCode.messageFor(i));
    }

    public ErrorCodeException(ResponseCode responseCode) {
        this(responseCode.getCode());
    }

    public ErrorCodeException(int i, String str) {
        super(i, str);
    }
}
