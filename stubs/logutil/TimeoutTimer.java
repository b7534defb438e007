/*
 * Stand-in for the IDM SDK's logutil.TimeoutTimer, which the tree lacks. The constructor arms a
 * one-shot timeout: unless stop() comes first, the action runs once on a shared daemon thread
 * TIMEOUT_MS after the last (re)start. restart() pushes the deadline back by the full timeout.
 * A thread of its own is used because the receive tasks that arm it are created on binder threads,
 * which have no Looper.
 */
package logutil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TimeoutTimer {
    private static final long TIMEOUT_MS = 10_000L;
    private static final ScheduledThreadPoolExecutor EXECUTOR = new ScheduledThreadPoolExecutor(1, r -> {
        Thread t = new Thread(r, "TimeoutTimer");
        t.setDaemon(true);
        return t;
    });

    static {
        EXECUTOR.setRemoveOnCancelPolicy(true);
    }

    private final Runnable action;
    private ScheduledFuture<?> pending;

    public TimeoutTimer(Runnable action) {
        this.action = action;
        restart();
    }

    public synchronized void restart() {
        if (pending != null) {
            pending.cancel(false);
        }
        pending = EXECUTOR.schedule(action, TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (pending != null) {
            pending.cancel(false);
            pending = null;
        }
    }
}
