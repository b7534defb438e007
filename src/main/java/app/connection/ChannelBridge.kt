/*
 * Declares the channel contract exposed to callers. It combines the send and query operations of
 * ChannelOperations with a handler for device appear, receive, release, lost and confirm events.
 */
package app.connection

import android.os.Bundle

/**
 * withEventHandler takes the handler for device events and returns a ChannelBridge.
 */
interface ChannelBridge : ChannelOperations {
    fun withEventHandler(handler: ChannelEventHandler): ChannelBridge

    interface ChannelEventHandler {
        fun onDeviceAppear(deviceId: String, deviceInfo: Bundle)
        fun onDeviceReceive(deviceId: String, packet: Bundle)
        fun onDeviceRelease(deviceId: String, releaseInfo: Bundle)
        fun onDeviceLost(deviceId: String, deviceInfo: Bundle)
        fun onDeviceConfirm(deviceId: String, callback: ConfirmCallback)
    }
}
