/*
 * Holds the raw endpoints of a reply. sourceKey decodes fromBytes with the default charset and
 * appends "@" and controllerId, e.g. "gw1@c7".
 */
package app.packet

class ReplyInfo(
    val fromBytes: ByteArray,
    val toBytes: ByteArray,
    val controllerId: String,
    val id: String
) {
    val sourceKey: String
        get() = String(fromBytes) + "@" + controllerId

    override fun toString(): String {
        return "ReplyInfo { deviceId:\"" + id + "}\", fromBytes:\"" + String(
            fromBytes
        ) + "\", toBytes:\"" + String(toBytes) + "\", controllerId:\"" + controllerId + "\"}"
    }
}
