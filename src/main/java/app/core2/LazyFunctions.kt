package app.core2

/**
 * Creates a [SyncLazy] that runs [initializer] on first access, synchronized on the returned instance.
 *
 * If the initialization of a value throws an exception, it will attempt to reinitialize the value at next access.
 */
public fun <T> lazy(initializer: () -> T): Lazy<T> = SyncLazy(initializer)
