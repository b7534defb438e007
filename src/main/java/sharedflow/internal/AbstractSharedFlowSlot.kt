package sharedflow.internal

import kotlin.coroutines.Continuation

/**
 * F is the owning flow type. AbstractSharedFlow calls both methods while holding that flow's
 * monitor.
 */
abstract class AbstractSharedFlowSlot<F> {
    /**
     * Tries to acquire this slot for the given flow. If the slot is still not in use it
     * returns `true`. This method is called under the [flow] object lock.
     */
    abstract fun tryAllocate(flow: F): Boolean

    /**
     * Frees this slot from the given flow. Invoked under the flow's lock.
     * Returns suspended continuations to be resumed after the lock.
     */
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}
