/*
 * Receives send results over binder and runs the client's SendResultCallback on an Executor the
 * caller supplies.
 */
package com.xiaomi.continuity.channel;

import java.util.Objects;
import java.util.concurrent.Executor;

public class SendResultCallbackDispatcher extends ISendResultCallback.SendResultCallbackStub {

    public final SendResultCallback callback;

    public final Executor executor;

    public SendResultCallbackDispatcher(SendResultCallback callback, Executor executor) {
        Objects.requireNonNull(callback, "invalid null lListener");
        this.callback = callback;
        this.executor = executor;
    }

    public final void dispatchResult(int packetId, String result) {
        callback.onResult(packetId, result);
    }

    @Override
    public void onResult(int packetId, String result) {
        // onResult arrives on a binder thread; posting to the executor moves the client callback
        // off it, with ordering left to the executor.
        executor.execute(() -> this.dispatchResult(packetId, result));
    }

}
