package app.core2

/**
 * The marker [SyncLazy] holds until its initializer has run.
 */
internal object Uninitialized
