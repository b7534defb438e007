/*
 * Holds a successful value directly, or a Failure wrapping a throwable, in one field. Success and
 * failure are therefore told apart by a type check alone.
 */
package app.core2

import java.io.Serializable

@JvmInline
public value class Result<out T> constructor(public val value: Any?) : Serializable {

    public val isSuccess: Boolean get() = value !is Failure

    public val isFailure: Boolean get() = value is Failure

    public fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    internal companion object

    /**
     * Two Failure instances are equal when their exceptions are equal.
     */
    internal class Failure(
        val exception: Throwable
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
