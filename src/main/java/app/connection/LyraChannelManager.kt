/*
 * Manages continuity channels for one service name. start() registers a server channel listener
 * once the subclass's initializeLyra succeeds, and createChannel opens client channels to a given
 * device. Both paths feed ChannelEventListener, which caches each created channel in
 * channelsByDevice under its device id, forwards received packets, and reports created, confirmed
 * and released devices to the listener set through setListener. write, broadcast, hasActiveChannel
 * and isConnected read that cache to pick a channel to send on. The most recently created channel
 * is also kept in channel, and write falls back to it once releases have emptied a device's list.
 */
package app.connection

import android.content.Context
import android.os.Bundle
import app.core.SelveRexModule
import app.networking.ServiceQuery
import app.networking.TrustedDeviceManager
import com.xiaomi.continuity.ServiceName
import com.xiaomi.continuity.channel.Channel
import com.xiaomi.continuity.channel.ChannelListener
import com.xiaomi.continuity.channel.ClientChannelOptionsV2
import com.xiaomi.continuity.channel.ConfirmInfo
import com.xiaomi.continuity.channel.ContinuityChannelManager
import com.xiaomi.continuity.channel.Packet
import com.xiaomi.continuity.channel.ServerChannelOptions
import com.xiaomi.continuity.networking.BusinessServiceInfo
import com.xiaomi.continuity.networking.TrustedDeviceInfo
import logging.AppLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Subclasses supply initializeLyra. Every other step, from registration and retry to caching and
 * sending, is handled here.
 */
abstract class LyraChannelManager(val context: Context) : ChannelOperations {


    /**
     * Set by the first start() and never cleared here. tryInitLyra refuses to run until it is set.
     */
    private var started = false
    private var retryCount = 0

    private var listener: DeviceEventListener.Listener? = null
    /**
     * The most recently created channel for any device. It is overwritten on each create success
     * and read by write only in its empty-list fallback.
     */
    private var channel: Channel? = null

    /**
     * Device id mapped to that device's cached channels. A key stays in the map with an empty list
     * after its last channel is released, so hasDevice and isConnected can disagree.
     */
    private val channelsByDevice = ConcurrentHashMap<String, MutableList<LyraDevice>>()

    /**
     * Read from TrustedDeviceManager on first use and cached from then on, so later changes to the
     * local device are not seen.
     */
    private val localDeviceInfoLazy by lazy {
        TrustedDeviceManager.getInstance(context).localDeviceInfo
    }

    /**
     * Built once and shared by server registration and getServerOptions.
     */
    private val serverOptionsLazy by lazy {
        ServerChannelOptions(16)
    }

    /**
     * Must return 0 for initialization to proceed. Any other code makes tryInitLyra report
     * failure.
     */
    abstract fun initializeLyra(): Int

    /**
     * Discovery filter for this service name and the given device types, with the trusted-type
     * filter fixed to the single value 1.
     */
    fun buildDiscoveryConfig(deviceTypes: List<Int>): ServiceQuery {
        val filter = ServiceQuery()
        filter.setServiceFilter(buildServiceName())
        filter.setDeviceTypeFilter(deviceTypes.toList())
        val trustedTypeFilter = ArrayList<Int>()
        trustedTypeFilter.add(1)
        filter.setTrustedTypeFilter(trustedTypeFilter)
        return filter
    }

    /**
     * A second call does nothing, so initialization and its retry are scheduled only once per
     * instance.
     */
    fun start() {
        if (started) {
            return
        }
        started = true
        retryCount = 0
        initWithRetry()
    }


    fun setListener(listener: DeviceEventListener.Listener?) {
        this.listener = listener
    }

    /**
     * On failure it posts one delayed attempt. retryInit calls tryInitLyra directly and posts
     * nothing further, so each initWithRetry call gives at most two attempts.
     */
    fun initWithRetry() {
        if (!tryInitLyra()) {
            SelveRexModule.instance.executor.postDelayed(Runnable {
                retryInit(this)
            }, 300L)
        }
    }

    /**
     * Succeeds only if initializeLyra returns 0, listener registration returns 0, and neither step
     * throws. Any thrown Throwable counts as a plain failure.
     */
    fun tryInitLyra(): Boolean {
        if (!started) {
            return false
        }
        val registerChannelListenerCode: Int
        try {
            val initLyraResultCode = initializeLyra()
            AppLogger.info("Sdkxxx", "initLyra resultCode: " + initLyraResultCode)
            if (initLyraResultCode != 0) {
                return false
            }
            // Incoming channels are registered with a null failure callback, so create failures
            // for them are only logged.
            registerChannelListenerCode =
                ContinuityChannelManager.getInstance(this.context).registerChannelListener(
                    buildServiceName(), this.serverOptionsLazy, ChannelEventListener(null),
                    SelveRexModule.instance.executor
                )
            AppLogger.info("Sdkxxx", "registerChannelListenerCode: " + registerChannelListenerCode)
        } catch (e: Throwable) {
            return false
        }
        if (registerChannelListenerCode != 0) {
            return false
        }
        // Registered after every successful attempt. When the device manager dies, resetAndRetry
        // clears retryCount and starts initialization again.
        TrustedDeviceManager.getInstance(this.context).registerDeathCallback {
            resetAndRetry(this)
        }
        return true
    }


    /**
     * Service name built from a fixed name and this app's package. Registration and createChannel
     * both use it, so the server and client sides match.
     */
    fun buildServiceName(): ServiceName {
        return ServiceName.Builder().setName(
            "car-quick-control"
        ).setPackageName(this.context.packageName).build()
    }

    interface ChannelFailCallback {
        fun onCreateFailed(deviceId: String?)
    }

    /**
     * Returns the code from createChannelByDeviceId. A success result arrives later through
     * onChannelCreateSuccess, and a failure through callBack.onCreateFailed.
     */
    fun createChannel(
        deviceId: String, isP2P: Boolean, isOpenHotspot: Boolean,
        callBack: ChannelFailCallback? = null
    ): Int {
        return ContinuityChannelManager.getInstance(context).createChannelByDeviceId(
            deviceId, buildServiceName(), buildClientOptions(isP2P, isOpenHotspot),
            ChannelEventListener(callBack),
            SelveRexModule.instance.executor
        )
    }

    override fun isConnected(): Boolean {
        // True when any device still has at least one cached channel.
        return channelsByDevice.values.any { it.isNotEmpty() }
    }

    /**
     * Sends on the first cached channel of each device with a non-empty list, whether or not that
     * channel is active. The callback can fire once per device, so three devices can report up to
     * three results.
     */
    override fun broadcast(msg: ByteArray, callback: TransferCallback?) {
        this.channelsByDevice.forEach {
            val fitListValue = it.value
            if (fitListValue.isNotEmpty()) {
                AppLogger.debug("Sdkxxx", "fitListValue : ${fitListValue.size}")
                // If the first entry has no channel, nothing is sent and the callback never fires
                // for that device.
                fitListValue[0].channel?.send(
                    Packet.fromBytes(msg),
                    { _, progress ->
                        AppLogger.debug("Sdkxxx", "packetTransferProgress : ${progress.transferState}")
                        // transferState 0 reports success and 2 or 3 report failure. Any other
                        // state is only logged.
                        when {
                            progress.transferState == 0 -> {
                                callback?.onSuccess()
                            }

                            progress.transferState == 3 || progress.transferState == 2 -> {
                                callback?.onFailure()
                            }
                        }
                    }, SelveRexModule.instance.executor
                )
            }
        }
    }

    /**
     * Chooses a channel in three cases: no map entry fails at once, an empty list falls back to
     * channel, and a non-empty list sends on its first active entry.
     */
    override fun write(did: String, msg: ByteArray, callback: TransferCallback?) {
        // did is non-null, so only an empty id reaches this failure.
        if (did.isNullOrEmpty()) {
            AppLogger.error("Sdkxxx", "write error, did isNullOrEmpty")
            callback?.onFailure()
            return
        }
        val lyraDevices = channelsByDevice[did]
        if (lyraDevices == null) {
            AppLogger.error("Sdkxxx", "write error: not fit channel, check it.")
            callback?.onFailure()
        } else if (lyraDevices.isEmpty()) {
            // No cached device entries: fall back to the most recently created channel
            channel?.let { ch ->
                if (ch.deviceId == did && ch.isActive) {
                    // Used only if the last created channel belongs to this device and is still
                    // active. Otherwise the callback gets a failure.
                    ch.send(
                        Packet.fromBytes(msg),
                        { _, progress ->
                            AppLogger.debug("Sdkxxx", "currentLyraChannel packetTransferProgress : ${progress.transferState}")
                            if (progress.transferState == 0) {
                                callback?.onSuccess()
                            } else if (progress.transferState == 3 || progress.transferState == 2) {
                                callback?.onFailure()
                            }
                        }, SelveRexModule.instance.executor
                    )
                } else {
                    callback?.onFailure()
                }
            } ?: callback?.onFailure()
        } else {
            AppLogger.debug("Sdkxxx", "write lyraDeviceSize: ${lyraDevices.size}")

            // Example: for entries [inactive 5, active 7, active 9], result is [7, 9] and the
            // packet goes out on 7.
            val result = ArrayList<LyraDevice>()
            for (lyraDevice in lyraDevices) {
                if (lyraDevice.channel?.run { isActive } == true) {
                    result.add(lyraDevice)
                }
            }

            if (result.isEmpty()) {
                AppLogger.error("Sdkxxx", "write error: fit channel isNullOrEmpty")
                callback?.onFailure()
            } else {
                result.getOrNull(0)?.channel?.send(
                    Packet.fromBytes(msg),
                    { _, progress ->
                        AppLogger.debug("Sdkxxx", "packetTransferProgress : ${progress.transferState}")
                        if (progress.transferState == 0) {
                            callback?.onSuccess()
                        } else if (progress.transferState == 3 || progress.transferState == 2) {
                            callback?.onFailure()
                        }
                    }, SelveRexModule.instance.executor
                )
            }
        }
    }


    /**
     * One instance is used for server registration and one for each createChannel call.
     * failureCallback is only used by onChannelCreateFailed.
     */
    inner class ChannelEventListener(private val failureCallback: ChannelFailCallback?) :
        ChannelListener {
        override fun onChannelConfirm(
            deviceId: String?,
            serviceName: ServiceName?,
            channelId: Int,
            confirmInfo: ConfirmInfo?
        ) {
            AppLogger.info("Sdkxxx", "onChannelConfirm deviceId : ${deviceId}")
            // A null device id is forwarded as an empty string, and the event carries an empty
            // Bundle.
            listener?.onEvent(
                deviceId ?: "",
                DeviceEventListener.EventCode.EVENT_DEVICE_CONFIRM_CODE,
                Bundle(),
                object : ConfirmCallback {
                    override fun onConfirmResult(accepted: Boolean, reason: String?) {
                        if (!accepted) {
                            TODO("暂不支持业务确认连接流程")
                        }
                        // Runs when the handler accepts and confirms this channel id with the tag
                        // shown.
                        ContinuityChannelManager.getInstance(context)
                            .confirmChannelWithTag(channelId, 0, "auto accept")
                    }
                }
            )
        }

        override fun onChannelCreateFailed(
            deviceId: String?,
            serviceName: ServiceName?,
            channelId: Int,
            errorCode: Int
        ) {
            AppLogger.error("Sdkxxx", "onChannelCreateFailed deviceId : $deviceId, errorCode: $errorCode")
            // Reaches the caller only for channels opened through createChannel with a callback.
            failureCallback?.onCreateFailed(deviceId)
        }

        override fun onChannelCreateSuccess(createdChannel: Channel?) {
            AppLogger.info("Sdkxxx", "onChannelCreateSuccess deviceId : ${createdChannel?.deviceId}, channelId : ${createdChannel?.channelId}")
            createdChannel?.let {
                // Updated before the cache checks, so even a duplicate create replaces the
                // fallback channel used by write.
                channel = it
                // If a non-empty list exists, the new channel is added to it without reporting an
                // appear event. An existing key with an empty list falls through and gets a fresh
                // list.
                if (channelsByDevice.containsKey(createdChannel.deviceId)) {
                    //note 可能出现deviceId,channel相同情况,但channelId不相同？ --已处理
                    val lyraDevices = this@LyraChannelManager.channelsByDevice[createdChannel.deviceId]
                    if (lyraDevices != null && lyraDevices.size > 0) {
                        // Matched by channel id. Example: with channel 5 cached, a new channel 7
                        // is appended, and channel 5 arriving again is ignored.
                        val alreadyCached = lyraDevices.any {
                            it.channel?.getChannelId() == createdChannel.getChannelId()
                        }
                        if (!alreadyCached) {
                            lyraDevices.add(
                                LyraDevice(
                                    createdChannel.deviceId, createdChannel, getDeviceInfo(createdChannel.deviceId)
                                )
                            )
                        } else {
                            AppLogger.debug("Sdkxxx", "onChannelCreateSuccess ignore, cache map already")
                        }
                        // The device was already reported, so no second created event is sent.
                        return
                    }
                } else {
                    AppLogger.info("Sdkxxx", "onChannelCreateSuccess cacheLyraConnectedDeviceMap not contain")
                }
                AppLogger.info("Sdkxxx", "onChannelCreateSuccess report appear")

                // Replaces any empty list left from earlier releases with a list holding just this
                // channel.
                val fitLyraDevices = mutableListOf<LyraDevice>()
                fitLyraDevices.add(LyraDevice(createdChannel.deviceId, createdChannel, getDeviceInfo(createdChannel.deviceId)))
                channelsByDevice.put(createdChannel.deviceId, fitLyraDevices)

                val bundle = Bundle()
                val value = fitLyraDevices.get(0)
                bundle.putString(
                    "key_device_name",
                    value.deviceInfo?.getDeviceName() ?: ""
                )
                bundle.putInt(
                    "key_remote_device_type",
                    value.deviceInfo?.getDeviceType() ?: 0
                )
                // The bundle carries the device name and type, which default to "" and 0 when
                // device info has none.
                listener?.apply {
                    onEvent(
                        createdChannel.deviceId,
                        DeviceEventListener.EventCode.EVENT_DEVICE_CHANNEL_CREATED_CODE,
                        bundle, null
                    )
                }
            }
        }

        override fun onChannelReceive(channel: Channel?, packet: Packet?) {
            AppLogger.info("Sdkxxx", "onChannelReceive")
            channel?.let { ch ->
                packet?.let { pa ->
                    val deviceId =
                        ch.deviceId
                    val asBytes: ByteArray = pa.asBytes()
                    // Any key counts, even one with an empty list. Packets from devices never
                    // cached are logged and dropped.
                    if (channelsByDevice.containsKey(deviceId)) {
                        val bundle = Bundle()
                        bundle.putByteArray(
                            "key_receive_data", asBytes
                        )
                        listener?.onEvent(
                            deviceId, DeviceEventListener.EventCode.EVENT_DEVICE_RECEIVE_CODE,
                            bundle, null
                        )
                    } else {
                        AppLogger.error("Sdkxxx", "ignore, check logic code")
                    }
                }
            }
        }

        override fun onChannelRelease(channel: Channel?, errorCode: Int) {
            AppLogger.info("Sdkxxx", "onChannelRelease channel : ${channel?.getChannelId()}, deviceId : ${channel?.getDeviceId()}")
            channel?.let { ch ->
                if (channelsByDevice.containsKey(ch.deviceId)) {
                    val lyraDevices = channelsByDevice[ch.deviceId]
                    if (lyraDevices.isNullOrEmpty()) {
                        AppLogger.info("Sdkxxx", "onChannelRelease ignore, lyraDeviceList isNullOrEmpty")
                    } else {
                        var deviceType = 0
                        // The device type is taken from the last cached entry with this channel
                        // id, before that entry is removed.
                        lyraDevices.lastOrNull { lyraDevice ->
                            ch.getChannelId() == lyraDevice.channel?.getChannelId()
                        }?.let {
                            deviceType = it.deviceInfo?.getDeviceType() ?: 0
                        }

                        // Removes every entry with this channel id, so duplicates cannot survive a
                        // release.
                        lyraDevices.removeIf {
                            ch.getChannelId() == it.channel?.getChannelId()
                        }

                        // The release event is sent only when the device's last channel is gone.
                        // The key stays in the map with an empty list.
                        if (lyraDevices.isNotEmpty()) {
                            AppLogger.info("Sdkxxx", "onChannelRelease ignore, fitLyraDevices remove but isNotEmpty")
                        } else {
                            listener?.apply {
                                onEvent(ch.getDeviceId(),
                                    DeviceEventListener.EventCode.EVENT_DEVICE_CHANNEL_RELEASE_CODE,
                                    Bundle().apply {
                                        putInt(
                                            "key_remote_device_type",
                                            deviceType
                                        )
                                        // Reads the lazily cached local device info, loading it on
                                        // first use.
                                        putInt(
                                            "key_local_device_type",
                                            localDeviceInfoLazy.deviceType
                                        )
                                    }, null)
                            }
                        }
                    }
                } else {
                    AppLogger.error("Sdkxxx", "onChannelRelease error, not find this deviceId : ${ch.getDeviceId()}")
                }
            }

        }

    }

    fun getLocalDeviceInfo(): TrustedDeviceInfo {
        return localDeviceInfoLazy
    }

    fun getListener(): DeviceEventListener.Listener? {
        return listener
    }

    /**
     * Looked up from TrustedDeviceManager on each call, with no caching.
     */
    fun getDeviceInfo(deviceId: String): TrustedDeviceInfo {
        return TrustedDeviceManager.getInstance(context).getDeviceInfo(deviceId)
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers affect the cache.
     */
    fun getChannelsByDevice(): ConcurrentHashMap<String, MutableList<LyraDevice>> {
        return channelsByDevice
    }

    fun getServerOptions(): ServerChannelOptions {
        return serverOptionsLazy
    }

    /**
     * Connect medium, trust level and a 20000 timeout are always set. The network-card value
     * depends on the flags.
     */
    fun buildClientOptions(
        isP2P: Boolean,
        isOpenHotspot: Boolean
    ): ClientChannelOptionsV2 {
        val options = ClientChannelOptionsV2()
        options.setConnectMediumType(128)
        options.setTrustLevel(16)
        options.setTimeout(20000)

        // P2P uses 32768. Non-P2P without hotspot uses 64. Non-P2P with hotspot sets no optional
        // values.
        if (isP2P) {
            AppLogger.info("Sdkxxx", "getClientChannelOptionsV2 p2p create channel")
            options.setOptionalValues(Bundle().apply {
                putInt(
                    "CHANNEL_OPTIONAL_NETWORK_CARD",
                    32768
                )
            })
        } else {
            AppLogger.info("Sdkxxx", "getClientChannelOptionsV2 hotspot create channel: $isOpenHotspot")
            if (!isOpenHotspot) {
                options.setOptionalValues(Bundle().apply {
                    putInt(
                        "CHANNEL_OPTIONAL_NETWORK_CARD",
                        64
                    )
                })
            }
        }
        return options
    }

    /**
     * Uses the same service name literal as buildServiceName, with the given bytes as service
     * data.
     */
    fun buildBusinessInfo(serverContent: ByteArray): BusinessServiceInfo {
        val info: BusinessServiceInfo = BusinessServiceInfo()
        info.setPackageName(this.context.packageName)
        info.setServiceName("car-quick-control")
        info.setServiceData(serverContent)
        return info
    }

    /**
     * True when at least one cached channel for the device is active. A missing key, an empty list
     * or only inactive channels all give false.
     */
    fun hasActiveChannel(deviceId: String): Boolean {
        if (channelsByDevice.containsKey(deviceId)) {
            val fitListValue = channelsByDevice[deviceId]
            fitListValue?.let {
                if (it.size > 0) {
                    val activeChannels: List<LyraDevice> = it.filter {
                        it.channel?.run {
                            isActive
                        } == true
                    }
                    if (activeChannels.isNotEmpty()) {
                        AppLogger.debug("Sdkxxx", "isChannelExist true, already conencted")
                        return true
                    }
                }
            }
        }
        AppLogger.info("Sdkxxx", "isChannelExist false")
        return false
    }

    companion object {
        /**
         * Calls tryInitLyra and ignores the result, so a failed retry is not rescheduled.
         */
        private fun retryInit(manager: LyraChannelManager) {
            manager.tryInitLyra()
        }

        /**
         * Resets the counter and runs initWithRetry, which can post one more delayed attempt.
         */
        private fun resetAndRetry(manager: LyraChannelManager) {
            manager.retryCount = 0
            manager.initWithRetry()
        }
    }

    /**
     * Equivalent to a key check, so it stays true after all of a device's channels are released.
     */
    override fun hasDevice(deviceId: String): Boolean {
        return channelsByDevice.filter { it.key == deviceId }.isNotEmpty()

    }

}
