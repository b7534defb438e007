/*
 * Routes packets that arrive from devices and reports them onward. A request first stores a
 * ReplyInfo through cacheReplyInfo, keyed by device id and packet type. When dispatchDevMessage
 * later sees a response of that type, it takes that entry, may subscribe spec info, puts the
 * addressing bytes and controller id back onto the packet, and passes it to reportMipPacket.
 * Notify packets skip the cache and go through handleNotifyPacket. reportMipPacket either forwards
 * to a remote device through the config store or wraps the packet in a PacketMessage for send.
 */
package app.servicespec

import aidl.spec.MisDeviceCallback
import app.bluetooth.MipUtils
import app.instruction.MessageSender
import app.packet.MipPackConverter
import app.packet.PacketMessage
import app.packet.ReplyInfo
import app.proto.RootMessage
import miot.device.SubDevice
import logging.PgLog
import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap

class SpecDevManager : MessageSender {
    /**
     * A pending reply context expires five seconds after it was put, counted from creation and not
     * from last access. At most 128 are held, and an expired entry only produces a warning log.
     */
    private val replyCache = ExpiringMap.builder()
        .expiration(5000L, java.util.concurrent.TimeUnit.MILLISECONDS)
        .expirationPolicy(ExpirationPolicy.CREATED)
        .maxSize(128)
        .expirationListener { key: String, replyInfo: ReplyInfo -> PgLog.warn("SpecDevManager", "wait " + key + " rsp failed, " + replyInfo) }
        .build<String, ReplyInfo>()

    fun dispatchDevMessage(mipPacket: RootMessage) {
        PgLog.info("SpecDevManager", "handleDevMessage " + with(MipUtils) { mipPacket.packetToString })
        val did = MipPackConverter.getDidFromMipPacket(mipPacket) ?: return
        val deviceId = String(did)
        // The key uses the same format as cacheReplyInfo, so device "abc" with type 7 gives
        // "abc#7". A response therefore matches only a request of the same type from the same
        // device.
        val key = deviceId + "#" + mipPacket.type
        val replyInfo = replyCache.get(key)
        // Only packets of kind 2 are handled; a packet of any other kind passes through without
        // effect.
        if (mipPacket.kind == 2) {
            val metadata = mipPacket.getMetadata() ?: return
            val kind = metadata.kind
            if (MipUtils.isHandledSpecType(kind)) {
                // A response with no cached entry, whether never cached or already expired, is
                // dropped.
                if (replyInfo == null) {
                    PgLog.warn("SpecDevManager", "rsp spec type, replyInfo is null, return")
                    return
                }
                // A subscribe response registers its spec info before the packet is reported.
                if (MipUtils.isSubscribeSpecType(kind)) {
                    applySpecInfo(mipPacket, replyInfo)
                }
                applyReplyInfo(mipPacket, replyInfo)
            } else if (MipUtils.isNotifySpecType(kind)) {
                handleNotifyPacket(mipPacket, deviceId)
            } else {
                PgLog.warn("SpecDevManager", "unhandled spec type: " + kind)
            }
        }
    }

    fun handleNotifyPacket(mipPacket: RootMessage, serviceId: String) {
        PgLog.debug("SpecDevManager", "handleNotifySpec " + serviceId)
        MipUtils.buildReportSpec(mipPacket, serviceId) { pkt -> reportMipPacket(pkt, serviceId) }
    }

    fun cacheReplyInfo(deviceId: String, type: Int, fromBytes: ByteArray, toBytes: ByteArray, controllerId: String) {
        replyCache.put(deviceId + "#" + type, ReplyInfo(fromBytes, toBytes, controllerId, deviceId))
    }

    fun applyReplyInfo(mipPacket: RootMessage, replyInfo: ReplyInfo) {
        val deviceId = replyInfo.id
        mipPacket.forwardFrom = replyInfo.toBytes
        mipPacket.extraBytes = replyInfo.fromBytes
        mipPacket.getMetadata().summary = replyInfo.controllerId
        reportMipPacket(mipPacket, deviceId)
    }

    fun applySpecInfo(mipPacket: RootMessage, replyInfo: ReplyInfo) {
        val metadata = mipPacket.getMetadata() ?: run {
            PgLog.warn("SpecDevManager", "mipPacket " + mipPacket.type + " spec is null")
            return
        }
        MipUtils.subscribeSpec(metadata, replyInfo.id, replyInfo.sourceKey)
    }

    fun handleDeviceState(device: SubDevice, state: Int, callback: MisDeviceCallback) {
        // State 1 reports the device online. States 2 and 3 both report it offline by device id,
        // and any other value is only logged.
        when (state) {
            1 -> SpecDeviceManager.getInstance().reportOnline(device, callback)
            2, 3 -> SpecDeviceManager.getInstance().reportOffline(device.deviceId, callback)
            else -> PgLog.warn("SpecDevManager", "unknown state " + state)
        }
    }

    fun reportMipPacket(mipPacket: RootMessage, serviceId: String) {
        PgLog.info("SpecDevManager", "reportMipPacket " + with(MipUtils) { mipPacket.packetToString })
        // An empty byte array gives an empty string, which leaves isRemote false, so the packet
        // goes to send.
        val forwardTo = String(mipPacket.extraBytes)
        var isRemote = false
        if (forwardTo.isNotEmpty()) {
            val device = subdevice.SubDeviceManager.getInstance().getDevice(forwardTo)
            if (device != null) {
                isRemote = device.isRemote
            }
        }
        if (isRemote) {
            app.routing.ServiceLocator.getInstance().configStore.forwardMipPacket(mipPacket)
            return
        }
        val packetStr = String(mipPacket.forwardFrom)
        val summary = mipPacket.getMetadata().summary
        send(PacketMessage(mipPacket, packetStr, summary, serviceId))
    }

    companion object {
        val instance: SpecDevManager by lazy { SpecDevManager() }
    }
}
