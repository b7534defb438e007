/*
 * Sends flag property writes and a version subscription for one device through SpecSender.
 */
package app.selverex

import com.mi.systemui.appflow.DeviceInfo
import device.seek.DeviceCardManager
import device.session.SelveRexController

object FlagCommands {
    val supportedVersions = setOf("1.6.1", "1.9.1", "1.9.2")

    fun sendFlag(did: String, enabled: Boolean, device: DeviceInfo, controller: DeviceCardManager?) {
        // Spec type 2 makes a set-properties request, and the boolean becomes a bool property
        // write on 1.9.2; sendFlagLegacy does the same on 1.9.1.
        SpecSender.send("1.9.2", 2, buildMap<Any, Any> {
            put("did", did)
            put("from", "com.xiaomi.quick_control")
            put("argument", mutableListOf<Any>(enabled))
        }, object : SendCallback {})
    }

    fun sendFlagLegacy(did: String, enabled: Boolean, device: DeviceInfo, controller: DeviceCardManager?) {
        SpecSender.send("1.9.1", 2, buildMap<Any, Any> {
            put("did", did)
            put("from", "com.xiaomi.quick_control")
            put("argument", mutableListOf<Any>(enabled))
        }, object : SendCallback {})
    }

    fun queryVersions(type: Int, did: String, callback: SelveRexController.CardCallback?) {
        // With an empty identifier, the type 4 branch builds a bare property subscription, and
        // each listed identifier is then added as an event.
        SpecSender.send("", 4, buildMap<Any, Any> {
            put("did", did)
            put("from", "com.xiaomi.quick_control")
            put("argument", mutableListOf<Any>("1.6.1", "1.9.1", "1.9.2"))
        }, object : SendCallback {})
    }
}
