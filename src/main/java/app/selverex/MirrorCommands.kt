/*
 * Sends an integer property write and capability subscriptions through SpecSender.
 */
package app.selverex

import device.session.SelveRexController

object MirrorCommands {
    val supportedVersions = setOf("2.14.2", "2.3.1", "2.4.1")

    fun sendWithArgument(argument: Int, destDid: String, callback: SelveRexController.CardCallback) {
        // Type 2 with an Int argument becomes addSetIntProperty on 2.4.1, so argument 3 sets 2.4.1
        // to 3.
        SpecSender.send("2.4.1", 2, buildMap<Any, Any> {
            put("did", destDid)
            put("from", "com.xiaomi.quick_control")
            put("argument", mutableListOf<Any>(argument))
        }, object : SendCallback {})
    }

    fun queryCapabilities(type: Int, did: String, callback: SelveRexController.CardCallback?) {
        SpecSender.send("", 4, buildMap<Any, Any> {
            put("did", did)
            put("from", "com.xiaomi.quick_control")
            // Type 1 subscribes to 2.14.2 alone; any other type subscribes to 2.3.1 and 2.4.1.
            put("argument", if (type == 1) mutableListOf<Any>("2.14.2") else mutableListOf<Any>("2.3.1", "2.4.1"))
        }, object : SendCallback {})
    }
}
