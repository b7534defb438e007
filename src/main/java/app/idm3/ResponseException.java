package app.idm3;

import responses.SubscribeErrorCode;

/**
 * The code and the message both come from the given SubscribeErrorCode.
 */
public class ResponseException extends ExecutionFailedException {
    public ResponseException(SubscribeErrorCode subscribeErrorCode) {
        super(subscribeErrorCode.getCode(), subscribeErrorCode.getMessage());
    }
}
