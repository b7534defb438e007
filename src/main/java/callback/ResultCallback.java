package callback;

/**
 * Receives the one result of an asynchronous request (ProxyRequestCaches' pending requests).
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
