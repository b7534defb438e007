/*
 * Lazily starts one shared background HandlerThread and hands out a Handler bound to its looper,
 * so work such as the delayed flag reset runs off the caller's thread. getHandler and post lock on
 * the class, so concurrent first calls still create only one thread.
 */
package app.bluetooth;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public class ComplexConnectThread extends HandlerThread {
    public static ComplexConnectThread thread = null;

    public static Handler handler = null;

    public ComplexConnectThread() {
        super("ComplexConnectThread", Process.THREAD_PRIORITY_DEFAULT);
    }

    public static void ensureThread() {
        if (thread == null) {
            thread = new ComplexConnectThread();
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public static Handler getHandler() {
        synchronized (ComplexConnectThread.class) {
            ensureThread();
            return handler;
        }
    }

    public static void post(Runnable runnable) {
        synchronized (ComplexConnectThread.class) {
            ensureThread();
            handler.post(runnable);
        }
    }

}
