/*
 * Moves routing packets between raw bytes and packet objects in both directions. Inbound,
 * onMessage parses bytes into a RootMessage, converts it to a PacketMessage and hands it to
 * MessageSender with this object as the sender. Outbound, forwardMipPacket and sendToGateway wrap
 * bytes in an SdRequest and dispatch it through the profile store. register adds this object as a
 * listener of that same store.
 */
package app.routing

import android.text.TextUtils
import app.bluetooth.MipUtils
import routing.SdRequest
import app.instruction.MessageSender
import com.google.protobuf.nano.MessageNano
import app.packet.MipPackConverter
import app.packet.PacketMessage
import app.proto.RootMessage
import app.routing.Router.DispatchCallback
import app.routing.Router.MessageListener
import logging.AppLogger

class LocalGateway : MessageListener, MessageSender {
    fun register() {
        ServiceLocator.getInstance().profileStoreAlias.addListener(this)
    }

    fun onPackInfo(packInfo: PacketMessage)=
        forwardMipPacket(packInfo.mipPacket)

    //发送穿透消息
    fun forwardMipPacket(mipPacket: RootMessage) {
        // The destination id travels in extraBytes and is decoded with the platform default
        // charset; an empty result drops the packet with a warning.
        val to: String =String(mipPacket.extraBytes)
        if (TextUtils.isEmpty(to)) {
            AppLogger.MisCommonLog.warn("LocalGateway","interceptSpecMessage get to failed")
            return
        }
        // The whole packet, extraBytes included, is serialized as the request payload.
        val sdRequest : SdRequest = SdRequest.Builder().setDid(to).setBytes(
            MessageNano.toByteArray(mipPacket)).build();
        AppLogger.MisCommonLog.info("LocalGateway","sendForwardMessage: " + with(MipUtils) { mipPacket.packetToString });
        ServiceLocator.getInstance().profileStoreAlias.dispatch(sdRequest,
            object : DispatchCallback {

                override fun onResult(code: Int, codeMsg: String) {
                    // Only non-zero codes are logged, at error level; success stays silent.
                    if (code != 0) {
                        AppLogger.MisCommonLog
                            .error("LocalGateway","onDispatchResult code:$code, msg:$codeMsg")
                    }
                }
            })
    }

    fun sendToGateway(did: String?, mipPacketBytes: ByteArray) {
        if (TextUtils.isEmpty(did)) {
            AppLogger.MisCommonLog.warn("LocalGateway","interceptSpecMessage get did failed");
            return;
        }
        // did!! holds here because TextUtils.isEmpty is true for null, so a null did has already
        // returned above.
        val request : SdRequest = SdRequest.Builder().setDid(did!!).setBytes(mipPacketBytes).build();
        ServiceLocator.getInstance().profileStoreAlias.dispatch(request, object: DispatchCallback{
            override fun onResult(code: Int, codeMsg: String) {
                AppLogger.MisCommonLog.debug("LocalGateway","onDispatchResult code:$code, msg:$codeMsg")
            }
        })
    }

    /**
     * Returns 0 once the packet is handed to MessageSender, and -1 for null or empty bytes, a
     * parse failure or a failed conversion, logging a warning for each rejection.
     */
    override fun onMessage(bytes: ByteArray?): Int {
        if (bytes == null || bytes.size == 0) {
            AppLogger.MisCommonLog.warn("LocalGateway","onInterceptLocalRoutingMsg msg is null");
            return -1;
        }
        val rootMessage : RootMessage = try {
            RootMessage.parseFrom(bytes)
        } catch (e: Exception) {
            AppLogger.MisCommonLog.warn("LocalGateway","onInterceptLocalRoutingMsg parse failed, " + e.message);
            return -1;
        }
        val info : PacketMessage?= MipPackConverter.buildMipPackInfoFromPacket(rootMessage);
        if (info == null) {
            AppLogger.MisCommonLog.warn("LocalGateway","onInterceptLocalRoutingMsg buildMipPackInfo failed");
            return -1;
        }
        MessageSender.MessageSenderImpl.send(this, info);
        return 0;
    }

    companion object
}
