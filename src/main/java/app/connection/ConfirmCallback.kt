/*
 * Carries the answer to a channel confirm request back to its sender.
 */
package app.connection

interface ConfirmCallback {
    fun onConfirmResult(accepted: Boolean, reason: String?)
}
