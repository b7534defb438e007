/*
 * Receives a numeric result code and an untyped response payload.
 */
package app.action

interface ResultCallback {
    fun onResult(actionCode: Int, response: Any?)
}
