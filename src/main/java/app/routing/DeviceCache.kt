package app.routing

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.proto.RootMessage
import com.xiaomi.mis.gatewaycommon.routing.model.RoutingOperationConfig
import routing.MessageConstants.MessageType

/**
 * The routing message pump: one thread that runs the routing-table handshake for the sessions.
 * MESSAGE_SEND_SIGNAL_MSG takes a RoutingOperationConfig (posted on APPEAR), builds its request
 * packet and sends it over the session, to the bundle's "did" when given. MESSAGE_RECEIVE_SIGNAL_MSG
 * takes a received routing packet with "session_id", "provider_type", "msg_id" and the peer's
 * "did" in the bundle and hands it to RoutingManager2.receiveCmd; CmdEventCallback binds the peer
 * and sends the reply.
 */
class DeviceCache {
    private val handler: Handler = HandlerThread("routing_device_cache").run {
        start()
        Handler(looper) { msg ->
            handleMessage(msg)
            true
        }
    }

    fun sendMessage(what: Int, obj: Any, bundle: Bundle?, delayMs: Int) {
        val msg = handler.obtainMessage(what, obj)
        msg.data = bundle
        handler.sendMessageDelayed(msg, delayMs.toLong())
    }

    private fun handleMessage(msg: Message) {
        val bundle = msg.peekData()
        when (msg.what) {
            MessageType.MESSAGE_SEND_SIGNAL_MSG.value -> {
                val config = msg.obj as RoutingOperationConfig
                val packet = ServiceLocator.getInstance().routingManager.buildPacket(null, config.msgType, 0, 0)
                ServiceLocator.getInstance().commandDispatcher
                    .sendMipPacketBySession(config.sessionId, packet, null, bundle?.getString("did"))
            }

            MessageType.MESSAGE_RECEIVE_SIGNAL_MSG.value -> {
                val packet = msg.obj as RootMessage
                val sessionId = bundle?.getString("session_id")
                // The provider type is also the route cloud type of the replies.
                val providerType = bundle?.getInt("provider_type") ?: 0
                val callback = CmdEventCallback(
                    bundle?.getString("did"), sessionId, providerType, bundle?.getString("msg_id") ?: "",
                )
                ServiceLocator.getInstance().routingManager.receiveCmd(sessionId, providerType, packet, callback)
            }
        }
    }
}
