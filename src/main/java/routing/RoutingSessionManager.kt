/*
 * Keeps a registry of routing sessions keyed by session id, each holding the device ids bound to
 * it, and carries traffic in both directions. register must run first: it stores the session and
 * installs a SessionEventHandler as its callback, so incoming packets and session changes arrive
 * in that handler. Outgoing packets go through sendMipPacketBySession. Incoming packets are routed
 * by kind to listeners, a local broadcast or the device cache. When a session is lost, its bound
 * ids drive removal reports for routing items, unless another session still holds the same peer.
 */
package routing

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.CoreApplication
import app.proto.RootMessage
import routing.MessageConstants.MessageType
import app.routing.ServiceLocator
import com.google.protobuf.nano.MessageNano
import com.xiaomi.mis.gatewaycommon.routing.model.RoutingOperationConfig
import logging.PgLog
import routing.RoutingProvider.ChangeType
import routing.RoutingProvider.SessionType
import java.nio.charset.Charset
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class RoutingSessionManager {

    /**
     * Insertion-ordered and wrapped by Collections.synchronizedMap, so a single get or put is
     * locked but iteration is not. The multi-step scans below therefore lock the map object
     * itself. Bound id lists are CopyOnWriteArrayList, so they can change while other code
     * iterates them.
     */
    private val routingSessionMap: MutableMap<String, RoutingEntry> =
        Collections.synchronizedMap(LinkedHashMap())

    @Synchronized
    fun register(routingSession: RoutingProvider, module: SessionType) {
        routingSession.session?.let { channel ->
            PgLog.info(TAG_ROUTING, "addRoutingSession, module : $module, sessionId : ${channel.getSessionId()}")
            channel.setSessionCallback(SessionEventHandler())

            val sessionId = channel.getSessionId()
            val bindSession = RoutingEntry(
                CopyOnWriteArrayList<String>(), channel,
            )
            routingSessionMap[sessionId] = bindSession
        } ?: run {
            PgLog.debug(TAG_ROUTING, "addRoutingSession session null")
        }
    }

    /**
     * Matches entries by channel equality rather than by session id. It adds the id without the
     * duplicate check that bindSessionInfo applies, so calling it twice lists the device twice.
     */
    fun addDeviceToMatchingSessions(deviceId: String, routingSession: RoutingProvider) {
        routingSessionMap.forEach { (_, session) ->
            if (session.channel == routingSession.session) {
                PgLog.debug(TAG_ROUTING, "routingSession found ${routingSession.session?.getSessionId()}")
                session.bindDidList.add(deviceId)
            }
        }
    }

    /**
     * device bind to session info
     */
    fun bindSessionInfo(sessionId: String, bindDidValue: String) {
        // An empty id is never bound. Sessions are matched by the channel's own id rather than the
        // map key, and each matching entry gets the id at most once.
        if (bindDidValue.isEmpty()) return

        synchronized(routingSessionMap) {
            routingSessionMap.values.forEach { bindSession ->
                if (bindSession.channel.getSessionId() == sessionId) {
                    PgLog.debug(TAG_ROUTING, "bindSessionInfo did { $bindDidValue } to session { $sessionId }")
                    if (!bindSession.bindDidList.contains(bindDidValue)) {
                        bindSession.bindDidList.add(bindDidValue)
                    } else {
                        PgLog.warn(TAG_ROUTING, "bindSessionInfo ignore, did already exist")
                    }
                }
            }
        }
    }

    /**
     * Returns a copy of the bound ids, so callers cannot change the stored list. A null result
     * means the session is unknown, while an empty list means it is known but has no devices
     * bound.
     */
    fun getBoundDevices(sessionId: String): List<String>? =
        if (routingSessionMap.containsKey(sessionId)) {
            routingSessionMap[sessionId]?.bindDidList?.toList()
        } else {
            null
        }

    /**
     * Hands out the live synchronized map, not a copy, so callers that iterate it need to lock on
     * it as this class does.
     */
    fun getRoutingSessionMap(): Map<String, RoutingEntry> = routingSessionMap

    fun sendMipPacketBySession(
        sessionId: String,
        mipPacket: RootMessage,
        msgIdParam: String?,
        deviceId: String?,
    ): Boolean {
        if (!(routingSessionMap.containsKey(sessionId) && routingSessionMap[sessionId] != null && routingSessionMap[sessionId] != null)) {
            PgLog.error(TAG_ROUTING, "not found this sessionId : $sessionId")
            return false
        }
        val bindSession = routingSessionMap[sessionId] as RoutingEntry
        // Without an explicit message id, the string form of the packet type is used as the id.
        val msgId = msgIdParam ?: mipPacket.type.toString()
        val stream = MessageNano.toByteArray(mipPacket)
        // The send result is not checked, so false means only an unknown or disconnected session.
        bindSession.channel.apply {
            if (!isConnected()) {
                PgLog.info(TAG_ROUTING, "sendMipPacketBySessionAdapter this session not connected")
                return false
            }
            // A null or empty device id sends the packet through sendPacket with no target;
            // otherwise sendData addresses it to that device.
            if (deviceId.isNullOrEmpty()) {
                sendPacket(stream, msgId)
            } else {
                sendData(deviceId, stream, msgId)
            }
        }

        return true
    }

    interface RoutingListener {
        fun onRoutingEvent(status: Int, cmdType: Int, msgSequence: Int, gatewayId: String?, isNeedAck: Boolean)
    }

    /**
     * One handler instance is created for each registered session. As an inner class it reads and
     * changes the manager's map directly.
     */
    inner class SessionEventHandler : RoutingProvider.SessionCallback {
        /**
         * Matches an id that equals the device id or contains it as a substring, so with device
         * "dev9" both "dev9" and "gw1:dev9" match. Null never matches.
         */
        inner class DeviceIdFilter(private val deviceId: String) : (String?) -> Boolean {
            override fun invoke(deviceIdentifier: String?): Boolean = when {
                deviceIdentifier != null && TextUtils.equals(deviceIdentifier, deviceId) -> true
                deviceIdentifier != null && deviceIdentifier.contains(deviceId) -> true
                else -> false
            }
        }

        private fun matchesFilter(filter: (String?) -> Boolean, deviceIdentifier: String?): Boolean =
            filter(deviceIdentifier)

        /**
         * Synchronized on this handler instance, so packets for one session are handled one at a
         * time; the handlers of other sessions use separate locks.
         */
        @Synchronized
        override fun onMessageReceived(
            providerModule: SessionType,
            sessionId: String,
            msgId: String?,
            mipPacket: RootMessage,
            bundleIn: Bundle?,
        ) {
            PgLog.debug(TAG_ROUTING, "onSessionReadEvent module: $providerModule, sessionId: $sessionId, msgId: $msgId, mip packet { $mipPacket }")

            fun handleKeyEvent() {
                val context = CoreApplication.context
                val onlineDevice = mipPacket.content.item.record
                // Without an application context nothing is broadcast; the event is only logged.
                if (context != null) {
                    val broadcastManager = LocalBroadcastManager.getInstance(context)
                    val intent = Intent()
                    // The flag is looked up through the service locator's command dispatcher map
                    // rather than through this manager's map directly.
                    val bindSession = ServiceLocator.getInstance().commandDispatcher.getRoutingSessionMap()[sessionId]
                    // False when the session is missing.
                    val isShowCard = bindSession?.isShowCard ?: false
                    intent.action = "com.xiaomi.mis.action_sub_device_online"
                    intent.putExtra("key_online_device_info", MessageNano.toByteArray(onlineDevice))
                    intent.putExtra("channelType", providerModule.providerType)
                    intent.putExtra("key_is_show_card", isShowCard)
                    broadcastManager.sendBroadcast(intent)
                } else {
                    PgLog.error(TAG_ROUTING, "onSessionReadCallback error, context is null")
                }
            }

            fun handleDefaultEvent(bundle: Bundle?) {
                (bundle ?: Bundle()).apply {
                    putString(KEY_SESSION_ID, sessionId)
                    msgId?.let { putString(KEY_MSG_ID, it) }
                    putInt(KEY_PROVIDER_TYPE, providerModule.providerType)
                    ServiceLocator.getInstance().deviceCacheAlias.sendMessage(
                        MessageType.MESSAGE_RECEIVE_SIGNAL_MSG.value,
                        mipPacket,
                        this,
                        0,
                    )
                }
            }

            // Any exception from the branches below is caught and logged here, so a bad packet
            // never propagates to the session's caller. Kind 6 also has its own inner catch, which
            // prints the stack trace as well.
            try {
                when (mipPacket.kind) {
                    // routing message, handed over to the interceptor
                    6 -> try {
                        // Listeners receive the whole packet serialized back to bytes, not the
                        // parsed message.
                        ServiceLocator.getInstance().profileStoreAlias.dispatchToListeners(MessageNano.toByteArray(mipPacket))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        PgLog.error(TAG_ROUTING, "onSessionReadEvent interceptRoutingMsg error : ${e.message}")
                    }

                    // event message; content type 5 announces a sub device coming online
                    5 -> {
                        val content = mipPacket.content

                        if (content.type == 5) {
                            handleKeyEvent()
                        } else {
                            handleDefaultEvent(bundleIn)
                        }
                    }

                    else ->
                        PgLog.info(TAG_ROUTING, "ignore this type : ${mipPacket.kind}")
                }
            } catch (e: Exception) {
                PgLog.error(TAG_ROUTING, "onSessionReadEvent error : ${e.message}")
            }
        }

        override fun onSessionChanged(
            sessionChangeType: ChangeType,
            providerModule: SessionType,
            sessionId: String,
            bundle: Bundle?,
        ) {
            PgLog.info(TAG_ROUTING, "onSessionChangeCallback type : $sessionChangeType, module : $providerModule, sessionId : $sessionId")
            // Refreshed on every change event; a missing bundle or a missing key counts as true.
            // Unknown session ids are skipped by the safe call.
            routingSessionMap[sessionId]?.isShowCard = bundle?.getBoolean(KEY_IS_SHOW_CARD, true) ?: true
            when (sessionChangeType) {
                ChangeType.APPEAR -> {
                    // Passes the session id, the fixed code 3 and the provider type to the device
                    // cache, with the incoming bundle attached.
                    val requestData = RoutingOperationConfig(sessionId, 3, providerModule.providerType)
                    ServiceLocator.getInstance().deviceCacheAlias.sendMessage(
                        MessageType.MESSAGE_SEND_SIGNAL_MSG.value,
                        requestData,
                        bundle,
                        0,
                    )
                }

                ChangeType.LOST -> {
                    // The bundle's device id wins. Otherwise the first id bound to the session is
                    // used, and when no ids are bound the event is dropped.
                    val bundleDeviceId = bundle?.getString(KEY_DEVICE_ID) ?: ""
                    val peerDeviceId = when {
                        bundleDeviceId.isNotEmpty() -> bundleDeviceId
                        else -> {
                            val bindSession = routingSessionMap[sessionId]
                            val bindPeerDidList = bindSession?.bindDidList
                            if (bindPeerDidList.isNullOrEmpty()) {
                                PgLog.warn(TAG_ROUTING, "session bindPeerDidList is empty")
                                return
                            }
                            bindPeerDidList[0] ?: run {
                                PgLog.warn(TAG_ROUTING, "remoteDeviceId is null")
                                return
                            }
                        }
                    }
                    // With the check flag set, the lost peer is kept alive if any other session
                    // still lists it. For example, if sessions A (lost) and B both bind "dev9", A
                    // drops "dev9", B's isShowCard is reported as the result, and nothing is
                    // removed.
                    if (bundle?.getBoolean(KEY_IS_NEED_CHECK) == true) {
                        val filteredSessions = synchronized(routingSessionMap) {
                            routingSessionMap.values.filter { session ->
                                val otherSessionId = session.channel.getSessionId()
                                otherSessionId != sessionId && session.bindDidList.contains(peerDeviceId)
                            }
                        }
                        if (filteredSessions.isNotEmpty()) {
                            (routingSessionMap[sessionId])?.let { session ->
                                session.bindDidList?.remove(peerDeviceId)
                            }
                            // Because the peer was just removed from this session, only other
                            // sessions take part here. The result is true if any of them shows the
                            // card.
                            val showCardResult = synchronized(routingSessionMap) {
                                routingSessionMap.values
                                    .filter { session -> session.bindDidList.contains(peerDeviceId) }
                                    .any { session -> session.isShowCard }
                            }

                            ServiceLocator.getInstance().routingStoreAlias.sendShowCardResult(peerDeviceId, showCardResult)
                            PgLog.info(TAG_ROUTING, "showCardResult : $showCardResult, other session is existed $peerDeviceId, ignore")
                            return
                        }
                    }

                    PgLog.info(TAG_ROUTING, "onSessionChangeCallback lost peerDeviceId : $peerDeviceId")
                    // Reached when no check was requested, or when no other session holds the
                    // peer.
                    if (routingSessionMap.containsKey(sessionId)) {
                        val bindSession = routingSessionMap[sessionId]
                        val bindPeerDidList = bindSession?.bindDidList
                        if (bindPeerDidList.isNullOrEmpty()) {
                            PgLog.error(TAG_ROUTING, "onSessionChangeCallback Lost bindPeerDidList isNullOrEmpty")
                            return
                        }
                        // Without a gateway device nothing is reported or removed, and the bound
                        // list stays unchanged.
                        val localDevice = ServiceLocator.getInstance().routingStoreAlias.gatewayDevice
                        if (localDevice == null) {
                            PgLog.info(TAG_ROUTING, "onSessionChangeCallback Lost error, get localSubDevice null")
                            return
                        }
                        // The CopyOnWriteArrayList iterator walks a snapshot, so the removals done
                        // after the loop cannot disturb it.
                        val iterator = bindPeerDidList.iterator()
                        while (iterator.hasNext()) {
                            val did = iterator.next()
                            PgLog.info(TAG_ROUTING, "onSessionChangeCallback lost : $did")
                            if (did == null) continue

                            when {
                                // A direct match reports that id's routing items and then drops
                                // its container entry.
                                TextUtils.equals(did, peerDeviceId) -> {
                                    notifyDeviceLost(did, localDevice.deviceId)
                                    ServiceLocator.getInstance().routingStoreAlias.routingContainer.remove(did)
                                }

                                // "gatewayId:deviceId" entries
                                did.contains(":") -> {
                                    // For "gw1:dev9" with peer "dev9", the gateway "gw1" is
                                    // reported and removed instead. Only the first two parts of
                                    // the split are read.
                                    val didList = did.split(":")
                                    if (TextUtils.equals(didList[1], peerDeviceId)) {
                                        val gatewayId = didList[0]
                                        notifyDeviceLost(gatewayId, localDevice.deviceId)
                                        ServiceLocator.getInstance().routingStoreAlias.routingContainer.remove(gatewayId)
                                    } else {
                                        PgLog.error(TAG_ROUTING, "not fit, check it")
                                    }
                                }

                                else ->
                                    PgLog.debug(TAG_ROUTING, "not need handle")
                            }
                        }

                        // Afterwards every id that equals or contains the peer id is unbound,
                        // which covers both direct and gateway-prefixed entries. An empty peer id
                        // clears the whole list.
                        if (TextUtils.isEmpty(peerDeviceId)) {
                            bindPeerDidList.clear()
                        } else {
                            val filter = DeviceIdFilter(peerDeviceId)
                            bindPeerDidList.removeIf { matchesFilter(filter, it) }
                        }
                    }
                }

                else -> {}
            }
        }

        /**
         * Reports removal of the routing items of [gatewayId] that are neither the local device
         * nor registered under another gateway.
         *
         * @param deviceId local device id
         */
        fun notifyDeviceLost(gatewayId: String, deviceId: String) {
            val routingStore = ServiceLocator.getInstance().routingStoreAlias
            val routingContainer = routingStore.routingContainer
            val routingList = routingStore.getRoutingItems(gatewayId)
            // A gateway with no routing items produces no reports.
            if (routingList.isNullOrEmpty()) return

            PgLog.info(TAG_ROUTING, "reportLostCallback gateWayId: $gatewayId, size: ${routingList.size}")
            for (item in routingList) {
                // Items whose data equals the local device id, encoded in the default charset, are
                // never reported.
                if (item.data.contentEquals(deviceId.toByteArray(Charset.defaultCharset()))) {
                    PgLog.info(TAG_ROUTING, "ignore, local not remove")
                    continue
                }

                // An item whose data also appears under another gateway key is kept. Only items
                // unique to this gateway are sent with status 2.
                val isFoundInOtherKey = routingContainer.entries.any { (key, value) ->
                    key != gatewayId && value.any { it.data.contentEquals(item.data) }
                }

                PgLog.info(TAG_ROUTING, "reportLostCallback isFoundInOtherKey: $isFoundInOtherKey")
                if (!isFoundInOtherKey) {
                    PgLog.info(TAG_ROUTING, "send remove")
                    routingStore.sendSubDeviceStatus(2, item)
                }
            }
        }
    }

    companion object {
        private const val TAG_ROUTING = "Tag_routing"
        /**
         * Bundle keys that the handler reads from change events or writes before forwarding
         * received messages.
         */
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_MSG_ID = "msg_id"
        private const val KEY_PROVIDER_TYPE = "provider_type"
        private const val KEY_DEVICE_ID = "key_device_id"
        private const val KEY_IS_NEED_CHECK = "is_need_check"
        private const val KEY_IS_SHOW_CARD = "key_is_show_card"
    }
}
