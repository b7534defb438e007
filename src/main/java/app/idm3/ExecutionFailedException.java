/*
 * Exception for a failed execution; fromExecutionException reads a code out of an
 * ExecutionException's message and normalises it through ResponseCode.
 */
package app.idm3;

import app.codes.ResponseCode;

import logging.Logger;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class ExecutionFailedException extends IdmException {
    public ExecutionFailedException(int code, String message) {
        super(code, message);
    }

    public static ExecutionFailedException fromExecutionException(ExecutionException executionException) {
        int code;
        String message = executionException.getMessage();
        try {
            // The message is first read as JSON with an integer code field; a non-JSON message
            // falls back to resolveCode, which parses the "code = N, msg = ..." text.
            code = new JSONObject(message).getInt("code");
        } catch (JSONException e) {
            Logger.logThrowable("RmiException", e.getMessage(), e);
            code = IdmException.resolveCode(message);
        }
        ResponseCode responseCode = ResponseCode.fromCode(code);
        return new ExecutionFailedException(responseCode.getCode(), responseCode.getMessage());
    }

    @Override // Throwable
    public String getMessage() {
        // Example: code 5 with message x gives "code = 5, msg = x; response code: 5".
        return super.getMessage() + "; response code: " + getCode();
    }
}
