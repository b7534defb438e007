/*
 * Declares an internal Error type that carries only a message.
 */
package app.core2

internal class NotImplementedError(message: String) : Error(message)
