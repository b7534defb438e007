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
    override fun onCreateFailed(deviceId: String) {
        if (deviceInfo.getDeviceId() == deviceId) {
            val controlModule = SelveRexModule.getInstance().getControlModule()
            if (controlModule is SelveRexController) {
                AppLogger.info("Sdkxxx", "ACTION_NOTIFY_MIUIPLUS_PAD_ONLINE_EVENT onReceive: " + deviceInfo.getDeviceType())
                controlModule.addPromptCard(deviceInfo.getDisplayName(), deviceInfo.getDeviceId(), 2)
            }
        }
    }
}
