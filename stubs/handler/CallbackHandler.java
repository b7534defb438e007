/*
 * Stands in for the continuity SDK's CallbackHandler (SDK internal, not in the tree): a handler on
 * the networking connector's thread, used as the Executor its service connection is delivered on.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class CallbackHandler extends Handler implements Executor {
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void execute(Runnable command) {
        post(command);
    }
}
