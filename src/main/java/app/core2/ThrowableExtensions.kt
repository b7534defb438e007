package app.core2

import app.throwable.ThrowableHelperHolder
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Adds [exception] to the exceptions suppressed by this one, unless both are the same instance.
 */
inline fun Throwable.addSuppressedIfDifferent(exception: Throwable) {
    // A throwable cannot suppress itself, so the same instance is never added.
    if (this !== exception)
        ThrowableHelperHolder.helper.addSuppressed(this, exception)
}

inline fun Throwable.toStackTraceString(): String {
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    printStackTrace(printWriter)
    // Flushes so all printed output is in the buffer before it is read.
    printWriter.flush()
    return stringWriter.toString()
}
