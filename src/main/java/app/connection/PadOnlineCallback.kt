package app.connection

import app.core.SelveRexModule
import app.selverex.SpecDeviceInfo
import device.session.SelveRexController
import logging.AppLogger

/**
 *  ACTION_NOTIFY_MIUIPLUS_PAD_ONLINE_EVENT
 */
internal class PadOnlineCallback(private val deviceInfo: SpecDeviceInfo) : LyraChannelManager.ChannelFailCallback {
    /**
     * Acts only when the failed channel belongs to this device. It also acts only while the active
     * control module is a SelveRexController. Otherwise it does nothing.
     */
    override fun onCreateFailed(deviceId: String?) {
        if (deviceInfo.deviceId == deviceId) {
            val controlModule = SelveRexModule.instance.controlModule
            if (controlModule is SelveRexController) {
                AppLogger.info("Sdkxxx", "ACTION_NOTIFY_MIUIPLUS_PAD_ONLINE_EVENT onReceive: " + deviceInfo.deviceType)
                controlModule.addPromptCard(deviceInfo.displayName, deviceInfo.deviceId, 2)
            }
        }
    }
}
