/*
 * Groups static job helpers that hold no state and only delegate. attachFuture goes to
 * FutureAttachImpl, and every other method goes to CoroutineJobImpl with its arguments passed
 * through unchanged. Results, cancellation effects and null handling therefore all come from those
 * classes.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

public final class CoroutineJobKt {
    public static final CompletableJob getJob(Job $this$asJobHandle) {
        return CoroutineJobImpl.getJob($this$asJobHandle);
    }

    /**
     * defaultsMask and marker are not inspected here; they reach CoroutineJobImpl exactly as
     * received, alongside the parent job.
     */
    public static CompletableJob getJobWithDefaults(Job parent, int defaultsMask, Object marker) {
        return CoroutineJobImpl.getJobWithDefaults(parent, defaultsMask, marker);
    }

    public static final void cancelJob(CoroutineContext coroutineContext, CancellationException cause) {
        CoroutineJobImpl.cancelJob(coroutineContext, cause);
    }

    public static void cancelJobWithDefaults(CoroutineContext coroutineContext, CancellationException cause,
            int defaultsMask, Object marker) {
        CoroutineJobImpl.cancelJobWithDefaults(coroutineContext, cause, defaultsMask, marker);
    }

    /**
     * This is the only method routed to FutureAttachImpl rather than CoroutineJobImpl.
     */
    public static final void attachFuture(CancellableContinuation<?> $this$attachFuture, Future<?> future) {
        FutureAttachImpl.attachFuture($this$attachFuture, future);
    }

    public static final void cancelChildren(CoroutineContext coroutineContext) {
        CoroutineJobImpl.cancelChildren(coroutineContext);
    }

    public static final void cancelDeferred(Job $this$cancelDeferred) {
        CoroutineJobImpl.cancelDeferred($this$cancelDeferred);
    }
}
