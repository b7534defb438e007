/*
 * Lazily creates one shared background HandlerThread and a Handler bound to its looper, so callers
 * can post work off the main thread through getHandler.
 */
package app.bluetooth;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public class BackgroundThread extends HandlerThread {
    public static BackgroundThread instance;
    public static Handler handler;


    public BackgroundThread() {
        super("BackgroundThread", Process.THREAD_PRIORITY_DEFAULT);
    }

    public static void ensureStarted() {
        if (instance == null) {
            instance = new BackgroundThread();
            instance.start();
            // Must follow start(), since getLooper waits for the running thread to prepare its
            // looper.
            handler = new Handler(instance.getLooper());
        }
    }

    public static Handler getHandler() {
        synchronized (BackgroundThread.class) {
            ensureStarted();
            return handler;
        }
    }
}
