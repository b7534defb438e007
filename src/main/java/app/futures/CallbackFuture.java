package app.futures;

import app.idm3.IdmException;

import java.util.concurrent.ExecutionException;

/**
 * A CallbackFuture is a Future that provides a callback when the return value is available.
 *
 * @param <V> the type of the return value.
 */
public class CallbackFuture<V> extends AbstractValueFuture<V> {

    public Callback<V> callback = null;

    /**
     * If the future is already done, the stored outcome is replayed to the new callback at once.
     * Otherwise the callback waits for a later setResult or setFailure.
     */
    public void attachCallback(Callback<V> callback) {
        this.callback = callback;
        if (super.isDone()) {

            try {
                // This get() does not block because isDone() was true. A stored failure comes back
                // as an ExecutionException and is passed on to setFailure.
                setResult(super.get());
            } catch (InterruptedException | ExecutionException e) {
                setFailure(IdmException.fromException(e));

            }

        }
    }

    public CallbackFuture<V> setResult(V v) {
        if (callback != null) {
            // The callback runs before the value is stored, so on a first completion this future
            // does not yet report done inside onSuccess.
            callback.onSuccess(this, v);
        }
        super.setValue(v, false);
        // Clearing the callback makes each attached callback fire at most once.
        callback = null;
        return this;
    }

    public CallbackFuture<V> setFailure(Throwable e) {
        if (callback != null) {
            callback.onFailure(this, e);
        }
        super.setException(e, false);
        callback = null;
        return this;
    }

    /**
     * A callback interface that is notified when the future completes.
     *
     * @param <V> The type of the result of the future.
     */
    public interface Callback<V> {
        /**
         * Called when the future completes successfully
         *
         * @param future the CallbackFuture that this callback is attached to
         * @param v      the value of the return value of the future
         */
        void onSuccess(CallbackFuture<V> future, V v);


        /**
         * Called when the future fails to complete
         *
         * @param future    the CallbackFuture that this callback is attached to
         * @param throwable the type of exception that describes the failure
         */
        void onFailure(CallbackFuture<V> future, Throwable throwable);

    }
}
