package app.connection

import android.content.Context
import android.os.Bundle
import app.bluetooth.WifiController
import app.networking.NetworkingListener
import app.networking.TrustedDeviceManager
import com.xiaomi.continuity.networking.BusinessServiceInfo
import com.xiaomi.continuity.networking.TrustedDeviceInfo
import common.DeviceCategory

/**
 * Builds the quick-control session of module type 2 (DeviceSessionManager): this device publishes
 * the "car-quick-control" service and opens a channel to each car that publishes it.
 */
class LyraSessionBuilder(private val context: Context) {
    fun build(): LyraSession =
        LyraSession(QuickControlChannelManager(context, listOf(DeviceCategory.MI_AUTOMOTIVE.ordinal)))
}

/**
 * The quick-control channel manager. initializeLyra publishes this device's "car-quick-control"
 * service and listens for the peers of [deviceTypes] (all types when empty) that publish it,
 * opening a channel to each one without an active channel; a failed open goes to the callback
 * [failCallbackOf] gives for the peer. A peer's new name comes out as an info-change event.
 */
internal class QuickControlChannelManager(
    context: Context,
    private val deviceTypes: List<Int>,
    private val failCallbackOf: (TrustedDeviceInfo) -> LyraChannelManager.ChannelFailCallback? = { null },
) : LyraChannelManager(context) {

    private val serviceListener = object : NetworkingListener {
        override fun onServiceOnline(serviceInfo: BusinessServiceInfo, deviceInfo: TrustedDeviceInfo) {
            if (!hasActiveChannel(deviceInfo.deviceId)) {
                createChannel(
                    deviceInfo.deviceId, false, WifiController.isWifiApEnabled(context),
                    failCallbackOf(deviceInfo)
                )
            }
        }

        override fun onDeviceChanged(deviceInfo: TrustedDeviceInfo) {
            getListener()?.onEvent(
                deviceInfo.deviceId, DeviceEventListener.EventCode.EVENT_DEVICE_INFO_CHANGE_CODE,
                Bundle().apply { putString("key_device_name", deviceInfo.deviceName) }, null
            )
        }

        override fun onServiceOffline(serviceInfo: BusinessServiceInfo, deviceInfo: TrustedDeviceInfo, offlineCause: Int) {
        }

        override fun onServiceChanged(serviceInfo: BusinessServiceInfo, deviceInfo: TrustedDeviceInfo) {
        }
    }

    /**
     * Returns the publish result; the listener is added either way.
     */
    override fun initializeLyra(): Int {
        val trustedDeviceManager = TrustedDeviceManager.getInstance(context)
        val code = trustedDeviceManager.addServiceInfo(buildBusinessInfo(ByteArray(0)))
        trustedDeviceManager.addServiceListener(buildDiscoveryConfig(deviceTypes), serviceListener)
        return code
    }
}
