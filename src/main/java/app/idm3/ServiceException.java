package app.idm3;

import app.codes.EventErrorCode;

public class ServiceException extends ExecutionFailedException {
    public ServiceException(int i) {
        // The message comes from the EventErrorCode found for this code.
        this(i, EventErrorCode.fromCode(i).getMessage());
    }

    public ServiceException(EventErrorCode serviceErrorCode) {
        this(serviceErrorCode.getCode());
    }

    public ServiceException(int i, String str) {
        super(i, str);
    }
}
