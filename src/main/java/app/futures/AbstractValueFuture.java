/*
 * Holds one result that threads block on in get until a producer stores either a value or a
 * Throwable. The setters take the object's lock and move state to 2 or 3 only after value is
 * written, then wake parked readers through releaseWaiters. A waiting thread pushes a Waiter node
 * onto the head of the waiters stack under the same lock and parks. releaseWaiters detaches the
 * whole stack and unparks each thread, while removeWaiter unlinks the nodes of readers that time
 * out or are interrupted. cancel always returns false and changes nothing.
 */
package app.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.LockSupport;

/**
 * A Future whose value or failure is set through setValue / setException; the get() methods block until
 * one of them has been called. Cancellation is not supported.
 *
 * @param <T> the type of the return value.
 */
public class AbstractValueFuture<T> implements Future<T> {

    // state: 0 = not set, 1 = being set, 2 = value set, 3 = exception set
    private static final short UNCERTAIN = 0;
    private static final short INTERMEDIATE = 1;
    private static final short SUCCESS = 2;
    private static final short FAILURE = 3;
    public volatile int state = UNCERTAIN;
    public Object value;
    /**
     * Head of a stack of parked readers with the newest waiter first; null means nobody is
     * waiting.
     */
    public volatile Waiter waiters;

    @Override
    public boolean cancel(boolean b) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return state > INTERMEDIATE;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        int s = state;
        if (s <= INTERMEDIATE)
            s = waitDone(false, 0L);
        return reportValue(s);
    }

    @Override
    public T get(long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        if (timeUnit == null)
            throw new NullPointerException();
        int s = state;
        if (s <= INTERMEDIATE) {
            // A wait that ends with state still 0 or 1 means the time ran out. A timeout of zero
            // or less returns at once without parking.
            if ((s = waitDone(true, timeUnit.toNanos(l))) <= INTERMEDIATE)
                throw new TimeoutException();
        }
        return reportValue(s);
    }

    public void setException(Throwable e, boolean isForce) {
        if (e == null)
            throw new NullPointerException();
        synchronized (this) {
            // Only the first completion stores its result. If state is already 2 or 3, both
            // branches are skipped and the earlier result stays, except that isForce replaces
            // value below while leaving the state as it is.
            if (state == UNCERTAIN) {
                value = e;
                state = INTERMEDIATE;
            }
            if (state == INTERMEDIATE) {
                state = FAILURE;
            }
            if (isForce) {
                value = e;
            }
        }
        // Runs after the lock is released and on every call, including calls that changed nothing.
        releaseWaiters();
    }

    public void setValue(T v, boolean isForce) {
        synchronized (this) {
            if (state == UNCERTAIN) {
                state = INTERMEDIATE;
                value = v;
            }
            if (state == INTERMEDIATE) {
                state = SUCCESS;
            }
            if (isForce) {
                value = v;
            }
        }
        releaseWaiters();
    }

    public final void releaseWaiters() {
        Waiter q;
        if ((q = waiters) != null) {
            // The whole stack is detached first and each node is visited once. A reader that
            // pushes afterwards rechecks state before parking and finds it finished.
            waiters = null;
            for (; ; ) {
                Thread t = q.thread;
                if (t != null) {
                    q.thread = null;
                    LockSupport.unpark(t);
                }
                Waiter next = q.next;
                if (next == null)
                    break;
                q.next = null; // unlink to help gc
                q = next;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final T reportValue(int s) throws ExecutionException {
        Object x = value;
        if (s == SUCCESS) {
            return (T) x;
        } else {
            // Any state other than 2 is treated as a failure; the two get methods only ever pass 2
            // or 3 here.
            Throwable t = (Throwable) x;
            throw new ExecutionException(t.getMessage(), t);
        }
    }

    public final int waitDone(boolean timed, long nanos) throws InterruptedException {
        long startTime = 0L;
        Waiter q = null;
        boolean queued = false;
        // Each pass rereads state and takes one step: return when done, spin while a setter is
        // mid-transition, create the node, push it, then park. Spurious wakeups just loop.
        for (; ; ) {
            int s = state;
            if (s > INTERMEDIATE) {
                if (q != null)
                    q.thread = null;
                return s;
            } else if (s == INTERMEDIATE) {
                // State 1 lasts only inside a setter's synchronized block, so yielding is cheaper
                // than parking.
                Thread.yield();
            } else if (Thread.interrupted()) {
                removeWaiter(q);
                throw new InterruptedException();
            } else if (q == null) {
                if (timed && nanos <= 0L)
                    return s;
                q = new Waiter();
            } else if (!queued) {
                synchronized (this) {
                    q.next = waiters;
                    queued = true;
                    waiters = q;
                    // Loops back to recheck state before parking, so a completion during the push
                    // is not missed.
                    continue;
                }
            } else if (timed) {
                long parkNanos = 0L;
                if (startTime == 0L) {
                    startTime = System.nanoTime();
                    if (startTime == 0L)
                        startTime = 1L;
                    parkNanos = nanos;
                } else {
                    long elapsed = System.nanoTime() - startTime;
                    if (elapsed >= nanos) {
                        removeWaiter(q);
                        return state;
                    }
                    // For a 5000000 ns wait that wakes after 2000000 ns, the next park is for
                    // 3000000 ns.
                    parkNanos = nanos - elapsed;
                }
                if (state < INTERMEDIATE)
                    LockSupport.parkNanos(this, parkNanos);
            } else {
                LockSupport.park(this);
            }
        }
    }


    public final void removeWaiter(Waiter node) {
        if (node != null) {
            node.thread = null;
            retry:
            for (; ; ) {
                // Walks from the head and unlinks every node whose thread is null, not only the
                // given one. If a predecessor died meanwhile, or the head changed before the lock
                // was taken, the walk restarts from the top.
                Waiter pred = null;
                Waiter q = waiters;
                while (q != null) {
                    Waiter s = q.next;
                    if (q.thread != null)
                        pred = q;
                    else if (pred != null) {
                        pred.next = s;
                        if (pred.thread == null)
                            continue retry;
                    } else {
                        synchronized (this) {
                            if (waiters != q)
                                continue retry;
                            waiters = s;
                        }
                    }
                    q = s;
                }
                break;
            }
        }
    }


    public static final class Waiter {
        public volatile Thread thread;
        public volatile Waiter next;

        public Waiter() {
            thread = Thread.currentThread();
        }
    }
}
