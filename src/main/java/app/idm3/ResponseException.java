/*
 * ExecutionFailedException whose code and message both come from a SubscribeErrorCode.
 */
package app.idm3;

import app.codes.SubscribeErrorCode;

public class ResponseException extends ExecutionFailedException {
    public ResponseException(SubscribeErrorCode subscribeErrorCode) {
        super(subscribeErrorCode.getCode(), subscribeErrorCode.getMessage());
    }
}
