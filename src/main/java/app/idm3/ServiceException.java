package app.idm3;

import app.codes.EventErrorCode;

public class ServiceException extends ExecutionFailedException {
    public ServiceException(int code) {
        // The message comes from the EventErrorCode found for this code.
        this(code, EventErrorCode.fromCode(code).getMessage());
    }

    public ServiceException(EventErrorCode serviceErrorCode) {
        this(serviceErrorCode.getCode());
    }

    public ServiceException(int code, String message) {
        super(code, message);
    }
}
