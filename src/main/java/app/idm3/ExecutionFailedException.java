package app.idm3;

import app.codes.ResponseCode;

import logging.Logger;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class ExecutionFailedException extends IdmException {
    public ExecutionFailedException(int i, String str) {
        super(i, str);
    }

    /**
     * First reads "code" as an integer from a JSON message. Otherwise it parses the "code = N, msg
     * = ..." text. The result is always passed through ResponseCode.
     */
    public static ExecutionFailedException fromExecutionException(ExecutionException executionException) {
        int resolveCode;
        String message = executionException.getMessage();
        try {
            resolveCode = new JSONObject(message).getInt("code");
        } catch (JSONException e) {
            Logger.logThrowable("RmiException", e.getMessage(), e);
            resolveCode = IdmException.resolveCode(message);
        }
        ResponseCode responseCode = ResponseCode.fromCode(resolveCode);
        return new ExecutionFailedException(responseCode.getCode(), responseCode.getMessage());
    }

    @Override // Throwable
    public String getMessage() {
        // Appends the code again after the base "code = ..., msg = ..." text.
        return super.getMessage() + "; response code: " + getCode();
    }
}
