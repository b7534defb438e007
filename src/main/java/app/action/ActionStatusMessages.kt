/*
 * Maps negative action result codes to fixed English status texts; any other code, including zero
 * and positive values, falls back to the unknown-error text.
 */
package app.action

object ActionStatusMessages {
    fun getStatusMessage(actionCode: Int): String {
        return when (actionCode) {
            -1 -> "action status unavailable"
            -2 -> "action status unauthorized"
            -3 -> "action status spec unsupport"
            -4 -> "action status task list einval"
            -5 -> "action status not found"
            -6 -> "action status timeout"
            -101 -> "action status error miai cat unavailable"
            -102 -> "action status error miai db unavailable"
            -103 -> "action status error miai parser unavailable"
            else -> "action status error unknown"
        }
    }
}
