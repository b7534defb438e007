package app.idm3;

import responses.ServiceErrorCode;

public class ServiceException extends ExecutionFailedException {
    public ServiceException(int i) {
        // The message comes from the ServiceErrorCode found for this code.
        this(i, ServiceErrorCode.fromCode(i).getMessage());
    }

    public ServiceException(ServiceErrorCode serviceErrorCode) {
        this(serviceErrorCode.getCode());
    }

    public ServiceException(int i, String str) {
        super(i, str);
    }
}
