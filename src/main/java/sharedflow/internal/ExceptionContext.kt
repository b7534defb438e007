/*
 * Pairs a Throwable with a coroutine context. Every fold, lookup, key removal and plus goes
 * straight to the delegate, so the context that plus or minusKey returns no longer carries the
 * exception.
 */
package sharedflow.internal

import kotlin.coroutines.CoroutineContext

class ExceptionContext(
    @JvmField
    val exception: Throwable,
    @JvmField
    val delegate: CoroutineContext
) : CoroutineContext {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return delegate.fold(initial, operation)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return delegate[key]
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return delegate.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return delegate.plus(context)
    }
}
