package app.connection

import android.content.Context
import app.selverex.SpecDeviceInfo

/**
 * Builds the quick-control session of module type 1 (SelveRexController): the same session as
 * LyraSessionBuilder's, listening for peers of every device type; a peer whose channel cannot be
 * opened gets a prompt card (PadOnlineCallback).
 */
class LyraChannelBuilder(private val context: Context) {
    fun build(): LyraSession = LyraSession(QuickControlChannelManager(context, emptyList()) { device ->
        PadOnlineCallback(SpecDeviceInfo(device.deviceName, device.deviceId, device.deviceType.toString()))
    })
}
