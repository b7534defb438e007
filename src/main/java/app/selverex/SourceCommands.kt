/*
 * Sends action 28.1.2 to the source device, with the destination id as its only string value.
 */
package app.selverex

object SourceCommands {
    val supportedVersions = setOf("28.1.2")

    fun sendDestination(sourceDid: String, destDid: String) {
        SpecSender.send("28.1.2", 1, buildMap<Any, Any> {
            put("did", sourceDid)
            put("from", "com.xiaomi.quick_control")
            put("argument", mutableListOf<Any>(destDid))
        }, object : SendCallback {})
    }
}
