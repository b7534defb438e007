/*
 * Runs one lazily created session that links the routing layer to a NettyClient link. The
 * constructor registers it with the command dispatcher under NETTY_DEV_TYPE. It also installs a
 * parser for inbound internal data and builds one StateListener that turns link state into
 * CreateChannelRsp bytes for the bound channel listeners and into APPEAR or LOST events for the
 * routing callback. connect registers the caller's IChannelListener and starts the link, and
 * sendMessage writes raw bytes through the client. Inbound packets and state events both read the
 * callback field, so until setCallback runs they reach only the channel listeners.
 */
package app.netty

import android.os.Bundle
import android.os.RemoteCallbackList
import app.bluetooth.BackgroundThread
import app.bluetooth.SessionIds
import app.proto.RootMessage
import app.routing.ServiceLocator
import app.transport.InternalDataListener
import app.transport.InternalDataType
import callback.StateListener
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.xiaomi.mis.core.Core
import com.xiaomi.mis.core.event.EventFuncInfo
import com.xiaomi.mis.device.ChannelStatus
import com.xiaomi.mis.device.ExtraDataProto
import com.xiaomi.mis.device.IChannelListener
import logging.AppLogger.PgLog
import routing.RoutingProvider
import routing.RoutingProvider.SessionCallback
import routing.RoutingProvider.SessionType
import routing.RoutingProvider.ChangeType
import appcontext.AppContextHolder

class ClientNettyProvider private constructor() : RoutingProvider.Session {

    /**
     * Generated once per instance and, since the instance is a singleton, reported unchanged in
     * every callback event and by getSessionId.
     */
    private val sessionId: String = SessionIds.newSessionId()

    private val client = NettyClient(AppContextHolder.getContext(), BackgroundThread.getHandler())
    private val listeners = ChannelListenerList()
    private val connectionListener: StateListener
    /**
     * Every use goes through a safe call, so packets and state changes are not sent to the routing
     * layer while this is null.
     */
    private var callback: SessionCallback?

    init {
        callback = null
        // Registration happens in the constructor, so the first read of instance makes this
        // session reachable by the dispatcher; the anonymous provider just hands back this object.
        ServiceLocator.companion.getCommandDispatcherAlias().registerProvider(
            object : RoutingProvider {
                override val provider: RoutingProvider.Session
                    get() = this@ClientNettyProvider
            },
            SessionType.NETTY_DEV_TYPE
        )

        client.setInternalDataListener(object : InternalDataListener {
            override fun onInternalData(type: InternalDataType?, bytes: ByteArray) {
                PgLog.debug(TAG, "handle internal data")
                if (type == InternalDataType.INTERNAL_TYPE_MIP) {
                    // A packet that fails to parse is logged and dropped by returning from
                    // onInternalData.
                    val mipPacket = try {
                        RootMessage.parseFrom(bytes)
                    } catch (e: InvalidProtocolBufferNanoException) {
                        PgLog.warn(TAG, "parse mip packet failed")
                        return
                    }
                    // packets of kind 5 go to the registered callback, the rest is forwarded
                    if (mipPacket.kind == 5) {
                        // The extras Bundle carries the client's sessionId2 under "did", and the
                        // third argument is always an empty string.
                        callback?.onMessageReceived(
                            SessionType.NETTY_DEV_TYPE,
                            sessionId,
                            "",
                            mipPacket,
                            Bundle().apply { putString("did", client.sessionId2) }
                        )
                    } else {
                        ServiceLocator.companion.getConfigStore().forwardMipPacket(mipPacket!!)
                    }
                } else {
                    // Types other than MIP are only logged, never forwarded.
                    PgLog.warn(TAG, "unknown msg type : $type")
                }
            }
        })

        // A single listener object is built here and passed to every connect call.
        connectionListener = object : StateListener {
            override fun onStart() {
                PgLog.info(TAG, "onServiceDisconnected")
                super.onStart()
                val createChannelRsp = ExtraDataProto.CreateChannelRsp.newBuilder()
                    .setStatus(ChannelStatus.CHANNEL_STATUS_DISCONNECTED)
                    .setMessage("netty channel disconnected")
                val data = createChannelRsp.build().toByteArray()
                notifyChannelListeners(data)
                // Only this callback pushes the disconnect event to Core; onDestroy reports LOST
                // without it.
                Core.instance().push(
                    EventFuncInfo(EventFuncInfo.FuncInfo.TYPE_CONNECT_DISCONNECT_EVENT.getType(), false)
                )
                // This LOST bundle uses the keys "key_device_id" and "is_need_check", while the
                // other two events put the id under "did".
                callback?.onStateChanged(
                    ChangeType.LOST,
                    SessionType.NETTY_DEV_TYPE,
                    sessionId,
                    Bundle().apply {
                        putString("key_device_id", client.sessionId2)
                        putBoolean("is_need_check", true)
                    },
                )
            }

            override fun onStop() {
                PgLog.info(TAG, "onServiceConnected")
                super.onStop()
                val createChannelRsp = ExtraDataProto.CreateChannelRsp.newBuilder()
                    .setStatus(ChannelStatus.CHANNEL_STATUS_CONNECTED)
                    .setMessage("success")
                val data = createChannelRsp.build().toByteArray()
                notifyChannelListeners(data)
                // APPEAR is reported after the channel listeners have received the connected
                // response.
                callback?.onStateChanged(
                    ChangeType.APPEAR,
                    SessionType.NETTY_DEV_TYPE,
                    sessionId,
                    Bundle().apply {
                        putString("did", client.sessionId2)
                    },
                )
            }

            override fun onDestroy() {
                PgLog.info(TAG, "onServiceException")
                super.onDestroy()
                val createChannelRsp = ExtraDataProto.CreateChannelRsp.newBuilder()
                    .setStatus(ChannelStatus.CHANNEL_STATUS_DISCONNECTED)
                    .setMessage("netty channel disconnected")
                val data = createChannelRsp.build().toByteArray()
                notifyChannelListeners(data)
                callback?.onStateChanged(
                    ChangeType.LOST,
                    SessionType.NETTY_DEV_TYPE,
                    sessionId,
                    Bundle().apply { putString("did", client.sessionId2) }
                )
                // The session id is cleared only after the LOST event, so that event still carries
                // the old did.
                client.setSessionId("")
            }
        }
    }

    override fun setCallback(callback: SessionCallback) {
        this.callback = callback
    }

    /**
     * msgId is ignored; the result is whatever sendRawMessage returns.
     */
    override fun sendMessage(byteArray: ByteArray, msgId: String): Boolean = sendRawMessage(byteArray)

    override fun isConnected(): Boolean = client.isChannelActive()

    override fun getSessionId(): String = sessionId


    /**
     * Returns -3 when the address is not a String; otherwise it returns the client's own connect
     * result.
     */
    fun connect(address: Any, fromPkg: String, listener: IChannelListener): Int {
        if (address !is String) {
            PgLog.warn(TAG, "connect enter, address is illegal")
            return -3
        }

        // The listener is registered with fromPkg as its cookie before connecting, so it stays
        // registered even if the connect call fails.
        listeners.register(listener, fromPkg)

        // An empty string falls back to a fixed default server address.
        val serverIp = if (address.isEmpty()) {
            PgLog.debug(TAG, "address is empty, use default ip")
            "172.31.2.1"
        } else {
            address
        }
        return client.connect(serverIp, connectionListener)
    }

    private fun notifyChannelListeners(data: ByteArray) {
        // RemoteCallbackList allows one broadcast at a time, so the lock keeps concurrent state
        // callbacks from overlapping beginBroadcast calls.
        synchronized(listeners) {
            val count = listeners.beginBroadcast()
            for (i in 0 until count) {
                val listener = listeners.getBroadcastItem(i)
                // A failure in one listener is logged and the loop goes on to the rest.
                try {
                    listener.onChannelData(data)
                } catch (e: Exception) {
                    PgLog.warn(TAG, "notifyChannelListener error ${e.message}")
                }
            }
            // Must follow beginBroadcast, or the next broadcast on this list fails.
            listeners.finishBroadcast()
        }
    }

    private fun sendRawMessage(bytes: ByteArray): Boolean {
        // Any exception thrown while sending turns into false through getOrDefault; on success the
        // client's own boolean is returned.
        val result = runCatching {
            client.sendInternalData(bytes)
        }
        result.onSuccess {
            PgLog.debug(TAG, "sendMessage enter")
        }
        result.onFailure { e ->
            PgLog.warn(TAG, "sendMessage parse failed")
        }
        return result.getOrDefault(false)
    }

    private class ChannelListenerList : RemoteCallbackList<IChannelListener>() {
        /**
         * RemoteCallbackList removes the dead binder itself; this override only logs the cookie,
         * which is the fromPkg passed to register.
         */
        override fun onCallbackDied(listener: IChannelListener?, data: Any?) {
            super.onCallbackDied(listener, data)
            PgLog.debug(TAG, "onCallbackDied $data")
        }
    }

    companion object {
        private const val TAG = "ClientNettyProvider"
        /**
         * lazy uses synchronized initialization by default, so at most one provider, with one
         * dispatcher registration, is created.
         */
        private val instanceHolder = lazy(::ClientNettyProvider)

        @JvmStatic
        val instance: ClientNettyProvider
            get() = instanceHolder.value
    }
}
