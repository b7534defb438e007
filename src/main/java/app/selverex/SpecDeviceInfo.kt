/*
 * Holds a device's display name, id and type as a mutable, serializable record.
 */
package app.selverex

import java.io.Serializable

data class SpecDeviceInfo(
    var displayName: String,
    var deviceId: String,
    var deviceType: String
) : Serializable {
    companion object
}
