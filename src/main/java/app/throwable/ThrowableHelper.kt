/*
 * Offers a reflective call to Throwable.addSuppressed that is skipped when no matching method was
 * found, plus a factory for the default stack-trace support. Subclasses may override both.
 */
package app.throwable

import app.support.DefaultStackTraceSupport
import app.support.StackTraceSupport
import java.lang.reflect.Method

open class ThrowableHelper {
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // When the lookup returned null, ?. skips invoke and the exception is not attached.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStackTraceSupport(): StackTraceSupport = DefaultStackTraceSupport()

    /**
     * A nested object is initialized on first access, so the reflective lookups run once.
     */
    private object SuppressedMethods {
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { method ->
                method.name == "addSuppressed" && method.parameterTypes.single() == Throwable::class.java
            }

        val getSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { method -> method.name == "getSuppressed" }
    }
}
