/*
 * Computes a value once, on first read, using double-checked locking on the given lock, or on the
 * instance itself when no lock is given. The volatile field lets reads after initialization skip
 * the lock.
 */
package app.core2

import java.io.Serializable

class SyncLazy<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var storedValue: Any? = Uninitialized
    private val lock = lock ?: this

    override val value: T
        get() {
            val _storedValue = storedValue
            if (_storedValue !== Uninitialized) {
                @Suppress("UNCHECKED_CAST")
                return _storedValue as T
            }

            return synchronized(lock) {
                // The value is checked again under the lock, because another thread may have
                // stored one between the first check and acquiring the lock.
                val _storedValue1 = storedValue
                if (_storedValue1 !== Uninitialized) {
                    @Suppress("UNCHECKED_CAST")
                    _storedValue1 as T
                } else {
                    // If the initializer throws, storedValue stays Uninitialized and the
                    // initializer is kept, so the next read retries.
                    val typedValue = initializer!!()
                    storedValue = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = storedValue !== Uninitialized

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
