package app.bluetooth;

import java.util.Objects;
import java.util.concurrent.Executor;

import logging.AppLogger;

/**
 * <p>Utility for FixedThreadPool.</p>
 *
 */
public final class FixedThreadPoolUtils {
    private static final String TAG = "ThreadPoolManager";

    /**
     * Execute a runnable.
     *
     * @param runnable task to run on the fixed thread pool
     */
    public static void execute(Runnable runnable) {
        // Null tasks and a missing executor are only logged and dropped, so the caller gets no
        // exception and no sign that the task never ran.
        if (Objects.isNull(runnable)) {
            AppLogger.warn(TAG, "executeOnFixedThreadPool: runnable is null");
            return;
        }

        final Executor executor = ExecutorFactory.getExecutor();
        if (Objects.isNull(executor)) {
            AppLogger.warn(TAG, "executeOnFixedThreadPool: executor is null");
            return;
        }

        executor.execute(runnable);
    }
}
