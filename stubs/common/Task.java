/*
 * Stands in for the continuity SDK's one-shot result (common.Task, SDK internal, not in the tree;
 * the netbus DeviceManager copy named it core.Callback and now points here). The service's answer
 * comes through onResult or onError, before or after the caller sets its callbacks; each callback
 * hears it once.
 */
package common;

public class Task<T> {
    public interface SuccessCallback<T> {
        void onSuccess(T result);
    }

    public interface ErrorCallback {
        void onError(int code, String message);
    }

    private SuccessCallback<T> successCallback;
    private ErrorCallback errorCallback;
    private boolean done;
    private boolean failed;
    private T result;
    private int errorCode;
    private String errorMessage;

    public void setSuccessCallback(SuccessCallback<T> callback) {
        synchronized (this) {
            successCallback = callback;
        }
        deliver();
    }

    public void setErrorCallback(ErrorCallback callback) {
        synchronized (this) {
            errorCallback = callback;
        }
        deliver();
    }

    public void onResult(T value) {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            result = value;
        }
        deliver();
    }

    public void onError(int code, String message) {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            failed = true;
            errorCode = code;
            errorMessage = message;
        }
        deliver();
    }

    private void deliver() {
        SuccessCallback<T> success = null;
        ErrorCallback error = null;
        synchronized (this) {
            if (!done) {
                return;
            }
            if (failed) {
                error = errorCallback;
                errorCallback = null;
            } else {
                success = successCallback;
                successCallback = null;
            }
        }
        if (success != null) {
            success.onSuccess(result);
        }
        if (error != null) {
            error.onError(errorCode, errorMessage);
        }
    }
}
