/*
 * Runs the quick-control session: it opens a device channel, turns channel events into
 * routing-session callbacks, shows device cards and maps tile taps and slider moves to device
 * commands. Channel events enter through connectionListener. Data with kind 5 goes straight to the
 * attached routing callback; other data is converted and sent on as a MIP pack. Card-ready events
 * trigger capability or version queries, which RetryHandler repeats on a timer. attachSession must
 * run before routing events can be delivered, since appear, lost and kind-5 events are dropped
 * while no callback is set.
 */
package device.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.connection.ChannelBridge
import app.connection.ChannelOperations
import app.connection.ConfirmCallback
import app.connection.LyraChannelBuilder
import app.core.SelveRexModule
import app.device2.ProxyRegistry
import app.packet.MipPackConverter
import app.proto.RootMessage
import app.selverex.CastCommands
import app.selverex.ErrorCallback
import app.selverex.FlagCommands
import app.selverex.MirrorCommands
import app.selverex.SourceCommands
import app.selverex.SpecCallback
import com.mi.systemui.appflow.DeviceInfo
import device.seek.DeviceCardManager
import logging.PgLog
import routing.RoutingProvider

/**
 * 快速控制会话控制器，负责处理设备发现、连接状态更新以及协议消息路由。
 */
class SelveRexController : SelveRexHost {

    /**
     * Assigned on the executor thread inside init, so it stays null until that background task has
     * built the channel.
     */
    override var sessionContext: ChannelOperations? = null
        private set
    private var deviceManager: DeviceCardManager? = null
    private var retryHandler: RetryHandler? = null
    private var context: Context? = null
    /**
     * Both are set only by attachSession; until then the channel callbacks below return early or
     * skip their routing work.
     */
    private var sessionCallback: RoutingProvider.SessionCallback? = null
    private var sessionId: String? = null

    /**
     * Receives every channel event for the connection opened in init.
     */
    private val connectionListener: ChannelBridge.ChannelEventHandler =
        object : ChannelBridge.ChannelEventHandler {
            override fun onDeviceAppear(did: String, bundle: Bundle) {
                this@SelveRexController.onDeviceAppear(did, bundle)
            }

            // Data arrives as a serialized RootMessage under "key_receive_data". Parse errors are
            // caught and logged, so one bad payload does not stop later events.
            override fun onDeviceRelease(did: String, bundle: Bundle) {
                val receivedData = bundle.getByteArray("key_receive_data")
                if (receivedData != null) {
                    try {
                        val message = RootMessage.parseFrom(receivedData)
                        // Kind 5 goes to the routing callback unchanged, tagged with the source
                        // did. Every other kind goes through handleDeviceMessage to become an
                        // outgoing MIP pack.
                        if (message.kind == 5) {
                            val callback = sessionCallback
                            if (callback != null) {
                                val serviceType = RoutingProvider.SessionType.QUICK_CONTROL_TYPE
                                val sid = sessionId!!
                                val extras = Bundle()
                                extras.putString("did", did)
                                callback.onMessageReceived(serviceType, sid, "", message, extras)
                            }
                        } else {
                            handleDeviceMessage(did, message)
                        }
                    } catch (ex: Exception) {
                        PgLog.error("Sdkxxx", "onReceiveDeviceData exception : ${ex.message}")
                    }
                } else {
                    PgLog.error("Sdkxxx", "onReceiveDeviceData receiveByteArray null")
                }
            }

            override fun onDeviceLost(did: String, bundle: Bundle) {
                PgLog.info("Sdkxxx", "onConnectLost enter")
                this@SelveRexController.onDeviceLost(did, bundle)
            }

            // Each confirmation request is accepted at once with no further checks.
            override fun onDeviceConfirm(did: String, callback: ConfirmCallback) {
                callback.onConfirmResult(true, null)
            }

            // Only refreshes the display name of a card that already exists; an unknown did is
            // ignored. A missing name falls back to the empty string.
            override fun onDeviceReceive(did: String, bundle: Bundle) {
                val deviceName = bundle.getString("key_device_name", "")
                val device = deviceManager?.findDeviceById(did)
                if (device != null) {
                    deviceManager?.updateDevice(
                        device,
                        mutableMapOf<String, Any>("key_device_name" to deviceName!!),
                    )
                }
            }
        }

    /**
     * Fires when a device card is ready. The matching query is sent at once, and a follow-up
     * message is also queued so that RetryHandler can repeat it.
     */
    private val cardListener: DeviceCardManager.CardStatusCallback =
        DeviceCardManager.CardStatusCallback { cardType, did ->
            PgLog.info("Sdkxxx", "mDeviceInitedImp onCardInited: $cardType, deviceId : $did")
            val message = Message.obtain()
            // The what code is the device id's hash. RetryHandler copies it to every retry, so all
            // retries for one device share it.
            message.what = did.hashCode()
            message.arg1 = cardType
            // arg2 is the retry counter, and it starts at 0. RetryHandler reads it to decide
            // whether to queue another attempt.
            message.arg2 = 0
            message.obj = did
            retryHandler?.sendMessageDelayed(message, 1000L)
            // Card types other than 1, 2 and 999 send no query here. RetryHandler still receives
            // the queued message for them, but its switch ignores them as well.
            when (cardType) {
                1 -> notifyCardType1(did)
                2 -> notifyCardType2(did)
                999 -> notifyCardType999(did)
            }
        }

    /**
     * Turns UI tile events into commands. Each path first resolves the card device by the
     * DeviceInfo token and gives up with a log if that lookup fails.
     */
    private val tileListener = object : TileListener {
        override fun onTileClick(qcDevice: DeviceInfo?, tile: DeviceInfo.Tile?) {
            if (qcDevice == null) {
                PgLog.error("Sdkxxx", "onTileClick qcDevice null")
                return
            }
            if (tile == null) {
                PgLog.error("Sdkxxx", "onTileClick tile null")
                return
            }
            val device = deviceManager?.findDeviceById(qcDevice.token)
            if (device == null) {
                PgLog.error("Sdkxxx", "onTileClick device null")
                return
            }
            val tileToken = tile.token
            PgLog.debug("Sdkxxx", "onTileClick tileToken: $tileToken")
            // Tiles are matched by exact token. A token with no matching branch does nothing.
            when {
                TextUtils.equals(tileToken, "tile_token_lock_screen") -> toggleLock(
                    device,
                    tileToken,
                )

                TextUtils.equals(tileToken, "tile_token_do_not_disturb") -> toggleDoNotDisturb(
                    device,
                    tileToken,
                )

                TextUtils.equals(tileToken, "tile_token_ring_find_device") -> toggleRingFind(device)
                TextUtils.equals(tileToken, "tile_token_mirror") -> toggleMirror(device)
                TextUtils.equals(tileToken, "tile_token_camera") -> openCamera(device)
                TextUtils.equals(tileToken, "tile_token_drive_synergia") -> toggleSynergia(device)
                TextUtils.equals(tileToken, "tile_token_drive_heartrate") -> toggleHeartRate(device)
            }
        }

        override fun onTileSeekBarChanged(
            qcDevice: DeviceInfo,
            tile: DeviceInfo.Tile,
            progress: Int,
            touched: Boolean,
        ) {
            PgLog.debug("Sdkxxx", "onTileSeekBarChanged enter")
            // Only the volume tile reacts to the slider. The raw progress value is sent to the
            // device whose token is given, and the touched flag is not used.
            if (TextUtils.equals(tile.token, "tile_token_volume")) {
                MirrorCommands.sendWithArgument(
                    progress,
                    qcDevice.token,
                    object : CardCallback {},
                )
            }
        }
    }

    private fun notifyCardType2(deviceId: String) {
        MirrorCommands.queryCapabilities(2, deviceId, object : CardCallback {})
    }

    private fun notifyCardType1(deviceId: String) {
        MirrorCommands.queryCapabilities(1, deviceId, object : CardCallback {})
    }

    /**
     * enabled is true only when the tapped device's token equals the deviceId of some entry in
     * CastCommands.specDevices. A null or empty list leaves it false.
     */
    private fun toggleLock(info: DeviceInfo, tileToken: String) {
        var enabled = false
        CastCommands.specDevices?.let { spec ->
            if (!spec.isEmpty()) {
                enabled = spec.any { TextUtils.equals(info.token, it.deviceId) }
            }
        }
        val localDid = getLocalDid()
        if (localDid != null) {
            CastCommands.toggleMirror(enabled, info.token, localDid, deviceManager)
        } else {
            PgLog.error("Sdkxxx", "toggleLock error: mLocalDid is null")
        }
    }

    /**
     * The new setting is the opposite of the tile's current selection: a tile that is selected now
     * sends false. The spec-list check is the same as in toggleLock.
     */
    private fun toggleDoNotDisturb(info: DeviceInfo, tileToken: String) {
        val selected = deviceManager?.isTileSelected(info, tileToken) ?: false
        val localDid = getLocalDid() ?: return
        var enabled = false
        CastCommands.specDevices?.let { spec ->
            if (!spec.isEmpty()) {
                enabled = spec.any { TextUtils.equals(info.token, it.deviceId) }
            }
        }
        CastCommands.updateDevice(enabled, !selected, info, localDid, deviceManager)
    }

    /**
     * Same pattern as toggleDoNotDisturb, but it reads the ring-find tile and calls
     * updateDeviceSetting.
     */
    private fun toggleRingFind(info: DeviceInfo) {
        PgLog.info("Sdkxxx", "TILE_TOKEN_RING")
        val selected =
            deviceManager?.isTileSelected(info, "tile_token_ring_find_device") ?: false
        val localDid = getLocalDid() ?: return
        var enabled = false
        CastCommands.specDevices?.let { spec ->
            if (!spec.isEmpty()) {
                enabled = spec.any { TextUtils.equals(info.token, it.deviceId) }
            }
        }
        CastCommands.updateDeviceSetting(enabled, !selected, info, localDid, deviceManager)
    }

    private fun openCamera(info: DeviceInfo) {
        val localDid = getLocalDid() ?: return
        SourceCommands.sendDestination(localDid, info.token)
    }

    /**
     * The local device id is the name in the module's params. It is null when params are missing,
     * and each caller then returns or logs instead of sending.
     */
    private fun getLocalDid(): String? {
        return SelveRexModule.instance.params?.name
    }

    /**
     * Both drive toggles send the opposite of the tile's current selection. Heart rate uses
     * sendFlag and synergia uses sendFlagLegacy.
     */
    private fun toggleHeartRate(info: DeviceInfo) {
        val selected =
            deviceManager?.isTileSelected(info, "tile_token_drive_heartrate") ?: false
        FlagCommands.sendFlag(info.token, !selected, info, deviceManager)
    }

    private fun toggleSynergia(info: DeviceInfo) {
        val selected =
            deviceManager?.isTileSelected(info, "tile_token_drive_synergia") ?: false
        FlagCommands.sendFlagLegacy(info.token, !selected, info, deviceManager)
    }

    private fun toggleMirror(info: DeviceInfo) {
        val localDid = getLocalDid() ?: return
        CastCommands.sendMirrorClick(context, localDid, info.token)
    }

    /**
     * Runs at the end of init and assumes the module params already hold a name. The !! throws if
     * they do not.
     */
    private fun requestControl() {
        val localDid = getLocalDid()!!
        CastCommands.sendSpec(
            2,
            localDid,
            object : SpecCallback {},
            object : ErrorCallback {},
        )
    }

    private fun notifyCardType999(deviceId: String) {
        FlagCommands.queryVersions(999, deviceId, object : CardCallback {})
    }

    /**
     * Messages that cannot be converted are logged and dropped. Exceptions are caught here, so the
     * channel listener never sees them.
     */
    fun handleDeviceMessage(deviceId: String, msgData: RootMessage) {
        try {
            val packet = MipPackConverter.buildMipPackInfoFromPacket(msgData)
            if (packet != null) {
                send(packet)
            } else {
                PgLog.warn("Sdkxxx", "onInterceptLocalRoutingMsg buildMipPackInfo failed")
            }
        } catch (ex: Exception) {
            PgLog.error("Sdkxxx", "handleRequestControl error : ${ex.message}")
        }
    }

    /**
     * 初始化控制器并注册相关监听器。
     */
    fun init(context: Context) {
        // The stored context is later passed to CastCommands.sendMirrorClick.
        this.context = context
        // The channel is built and connected off the calling thread. All setup after this block
        // runs right away, without waiting for the connection.
        SelveRexModule.instance.executor.execute {
            val channel = LyraChannelBuilder(context).build()
            sessionContext = channel
            channel.connect().withEventHandler(connectionListener)
        }
        // cardListener is attached here, so card-ready events only start once deviceManager
        // exists.
        deviceManager = DeviceCardManager(tileListener, context).apply { statusCallback = cardListener }
        registerSelveRexListener()
        // Handler messages run on the main looper; each one then moves its query work onto the
        // module executor.
        retryHandler = RetryHandler(Looper.getMainLooper())
        registerRemoveReceiver(context)
        requestControl()
    }

    /**
     * Listens on the local broadcast bus for an action that removes a card.
     */
    private fun registerRemoveReceiver(context: Context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    PgLog.debug("Sdkxxx", "onReceive remove device")
                    if (intent?.action == "com.xiaomi.mis.action_quick_control") {
                        val extras = intent.extras ?: return
                        // Each lookup returns early on a missing value. The did must sit inside
                        // the "subdevice_property" bundle.
                        val property = extras.getBundle("subdevice_property") ?: return
                        val did = property.getString("did") ?: return
                        // getBoolean gives false when the key is absent, so a broadcast without
                        // this flag removes the card.
                        val keepCard = property.getBoolean("key_is_show_card")
                        val manager = deviceManager ?: return
                        val device = manager.findDeviceById(did)
                        if (device != null && !keepCard) {
                            PgLog.debug("Sdkxxx", "onReceive remove device $did")
                            manager.removeDevice(device)
                            // The card list is refreshed only after an actual removal.
                            manager.refreshDevices(manager.getAllDevices())
                        }
                    }
                }
            },
            IntentFilter().apply { addAction("com.xiaomi.mis.action_quick_control") },
        )
    }

    /**
     * Reports a lost device to the routing callback under "key_device_id". onDeviceAppear uses
     * "did" for the same value.
     */
    fun onDeviceLost(did: String, bundle: Bundle) {
        val callback = sessionCallback ?: return
        val eventType = RoutingProvider.ChangeType.LOST
        val serviceType = RoutingProvider.SessionType.QUICK_CONTROL_TYPE
        val sid = sessionId!!
        val extras = Bundle()
        extras.putString("key_device_id", did)
        callback.onSessionChanged(eventType, serviceType, sid, extras)
    }

    /**
     * Only entries of the given card type whose token matches and whose upgrade flag is set are
     * removed. A null list counts as nothing removed.
     */
    fun removePromptCard(deviceId: String, cardType: Int) {
        val manager = deviceManager ?: return
        val removed =
            manager.getDevicesByType(cardType)
                ?.removeIf { entry -> entry.deviceInfo.token == deviceId && entry.upgrade }
                ?: false
        PgLog.info("Sdkxxx", "notifyPromptCardDisappear : $removed")
        if (removed) {
            manager.refreshDevices(manager.getAllDevices())
            // When the last card is gone, end is called on the manager.
            if (!manager.hasDevices) {
                manager.end()
            }
        }
    }

    fun addPromptCard(displayName: String, deviceId: String, cardType: Int) {
        deviceManager?.showDeviceCard(displayName, deviceId, cardType)
    }

    /**
     * Does nothing until attachSession has supplied a callback.
     */
    fun onDeviceAppear(did: String, bundle: Bundle) {
        val callback = sessionCallback
        if (callback != null) {
            val eventType = RoutingProvider.ChangeType.APPEAR
            val serviceType = RoutingProvider.SessionType.QUICK_CONTROL_TYPE
            val sid = sessionId!!
            val extras = Bundle().apply { putString("did", did) }
            callback.onSessionChanged(eventType, serviceType, sid, extras)
        }
    }

    /**
     * The local subscription is skipped when no local did is known. The proxy registration happens
     * in either case if a "quick_control" handler exists.
     */
    private fun registerSelveRexListener() {
        getLocalDid()?.let { did ->
            CastCommands.subscribeLocal(0, did, null)
        }
        val register = ProxyRegistry.getRegisterHandler("quick_control")
        if (register != null) {
            register.onRegister(object : ProxyRegistry.ProxyCall {}, "com.xiaomi.quick_control")
        } else {
            PgLog.info("Sdkxxx", "getRegisterIDeviceListenerProxy error")
        }
    }

    interface CardCallback

    /**
     * Re-sends the card query for a device up to three more times, 500 ms apart.
     */
    inner class RetryHandler(looper: Looper) : Handler(looper) {
        /**
         * Trace for one card: the query runs once in the card callback, and the first message
         * arrives after 1000 ms with count 0. Counts 0, 1 and 2 each queue the next message 500 ms
         * later, and count 3 does not. So queries also run at 1000, 1500, 2000 and 2500 ms, five
         * in total.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            PgLog.info("Sdkxxx", "handleMessage  deviceId: ${msg.obj}")
            val cardType = msg.arg1
            val retryCount = msg.arg2
            val deviceId = msg.obj as String
            val nextCount = retryCount + 1
            if (retryCount > 2) {
                PgLog.error("Sdkxxx", "handleMessage, not need send ")
            } else {
                // The retry goes through the outer retryHandler field, not through this instance.
                // The two are the same object once init has run.
                retryHandler?.let { handler ->
                    val retryMsg = Message.obtain()
                    retryMsg.arg1 = cardType
                    retryMsg.arg2 = nextCount
                    retryMsg.obj = deviceId
                    retryMsg.what = msg.what
                    handler.sendMessageDelayed(retryMsg, 500L)
                }
            }
            // The query runs on every handled message, including the last one that queues nothing
            // further.
            SelveRexModule.instance.executor.execute {
                when (cardType) {
                    1 -> notifyCardType1(deviceId)
                    2 -> notifyCardType2(deviceId)
                    999 -> notifyCardType999(deviceId)
                }
            }
        }
    }

    /**
     * Implemented by tileListener and passed to DeviceCardManager in init.
     */
    interface TileListener {
        fun onTileClick(qcDevice: DeviceInfo?, tile: DeviceInfo.Tile?)
        fun onTileSeekBarChanged(
            qcDevice: DeviceInfo,
            tile: DeviceInfo.Tile,
            progress: Int,
            touched: Boolean,
        )
    }

    /**
     * Later calls replace the callback and id. Events already delivered are not sent again.
     */
    override fun attachSession(callback: RoutingProvider.SessionCallback, sessionId: String) {
        this.sessionCallback = callback
        this.sessionId = sessionId
    }
}
