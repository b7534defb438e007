/*
 * Lazily builds one shared thread pool. The companion holds a provider whose first get call runs
 * the supplier and caches the executor, so every later getExecutor call returns that same
 * instance.
 */
package app.routing

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.function.Supplier

class ExecutorHolder {
    interface Provider2<out T> {
        fun get(): T
    }

    private class LazyProvider<out T>(
        private val supplier: Supplier<out T>,
    ) : Provider2<T> {
        @Volatile
        private var value: T? = null
        /**
         * Uses double-checked locking. The volatile read skips the lock once a value exists, and
         * the re-read inside the lock makes concurrent first callers run the supplier only once. A
         * null result from the supplier is not cached, so the supplier runs again on the next
         * call.
         */
        override fun get(): T {
            var result = value
            if (result != null) return result

            synchronized(this) {
                result = value
                if (result == null) {
                    result = supplier.get()
                    value = result
                }
            }
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }

    companion object {
        private var executorProvider: Provider2<ExecutorService>? =
            LazyProvider<ExecutorService>(supplier = {
                ThreadPoolExecutor(
                    1,
                    Int.MAX_VALUE,
                    60L,
                    TimeUnit.SECONDS,
                    LinkedBlockingQueue<Runnable?>(),
                )
            })

        fun getExecutor(): ExecutorService? {
            return executorProvider?.get()
        }
    }
}
