/*
 * Pairs a card's DeviceInfo with the upgrade flag that addDevice used to build it. Two entries are
 * equal only when both their DeviceInfo objects are equal and their flags match, and hashCode
 * combines the same two fields.
 */
package device.seek

import com.mi.systemui.appflow.DeviceInfo

class DeviceEntry(val deviceInfo: DeviceInfo, val upgrade: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceEntry) return false
        if (deviceInfo != other.deviceInfo) return false
        if (upgrade != other.upgrade) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deviceInfo.hashCode()
        result = 31 * result + upgrade.hashCode()
        return result
    }

    override fun toString(): String {
        return "MisDeviceInfo(deviceInfo=$deviceInfo, isUpgrade=$upgrade)"
    }
}
