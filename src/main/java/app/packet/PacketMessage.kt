/*
 * Wraps a RootMessage together with routing fields that are stored on the SpecPackInfo base. The
 * secondary constructor also sets method and pid. getSpecName reports the packet's metadata
 * summary.
 */
package app.packet

import app.proto.RootMessage

class PacketMessage(
    val mipPacket: RootMessage,
    from: String?,
    to: String?,
    did: String?,
    flags: Int = 0
) : SpecPackInfo() {
    init {
        this.from = from
        this.to = to
        this.did = did
        this.flags = flags
    }

    /**
     * JvmOverloads gives Java callers overloads that omit pid, or both pid and flags.
     */
    @JvmOverloads
    constructor(
        mipPacket: RootMessage,
        from: String?,
        to: String?,
        did: String?,
        method: String?,
        pid: String = "",
        flags: Int = 0
    ) : this(mipPacket, from, to, did, flags) {
        this.method = method
        this.pid = pid
    }

    override fun getSpecName(): String {
        val data = mipPacket.getMetadata()
        // Null metadata and a null summary both produce an empty string.
        return if (data == null) "" else data.summary ?: ""
    }
}
