/*
 * Wraps a throwable as a stored failure, or rethrows a stored failure's exception.
 */
package app.core2

internal fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)

internal fun throwOnFailure(value: Any?) {
    if (value is Result.Failure) throw value.exception
}
