/*
 * Wraps a LyraChannelManager as a ChannelBridge. Writes, broadcasts and device queries pass
 * straight through to the manager. Device events from the manager become calls on one
 * ChannelEventHandler. start() starts the manager and then installs the inner listener. Handler
 * calls are null-guarded, so events that arrive before withEventHandler is called are dropped.
 * Confirm requests reach the handler wrapped in ReplyCallback.
 */
package app.connection

import android.os.Bundle
import android.util.Log

internal class LyraChannelSession(private val imp: LyraChannelManager) : ChannelBridge {
    private val eventListener: DeviceEventListener.Listener = EventImpl()
    private var callback: ChannelBridge.ChannelEventHandler? = null
    private var started = false

    override fun write(deviceId: String, msg: ByteArray, callback: TransferCallback?) {
        imp.write(deviceId, msg, callback)
    }

    override fun withEventHandler(callback: ChannelBridge.ChannelEventHandler): ChannelBridge {
        // Only the first handler is kept; later calls return this unchanged, and the flag is never
        // reset.
        if (started) return this
        started = true
        this.callback = callback
        return this
    }

    override fun broadcast(msg: ByteArray, callback: TransferCallback?) {
        imp.broadcast(msg, callback)
    }

    override fun hasDevice(deviceId: String): Boolean {
        return imp.hasDevice(deviceId)
    }

    override fun isConnected(): Boolean {
        return imp.isConnected()
    }

    fun start(): ChannelBridge {
        // The event listener is set only after imp.start() returns.
        imp.start()
        imp.setListener(eventListener)
        return this
    }

    private inner class EventImpl : DeviceEventListener.Listener {
        override fun onEvent(deviceId: String, eventType: DeviceEventListener.EventCode, event: Bundle, confirmCallback: ConfirmCallback?) {
            Log.i("Sdkxxx", "onLyraEvent deviceId : $deviceId, eventType : $eventType")
            // Event codes other than the five listed are ignored.
            when (eventType) {
                DeviceEventListener.EventCode.EVENT_DEVICE_CHANNEL_CREATED_CODE -> this@LyraChannelSession.callback?.onDeviceAppear(deviceId, event)
                DeviceEventListener.EventCode.EVENT_DEVICE_CONFIRM_CODE -> this@LyraChannelSession.callback?.onDeviceConfirm(deviceId, ReplyCallback(confirmCallback))
                DeviceEventListener.EventCode.EVENT_DEVICE_CHANNEL_RELEASE_CODE -> this@LyraChannelSession.callback?.onDeviceLost(deviceId, event)
                DeviceEventListener.EventCode.EVENT_DEVICE_RECEIVE_CODE -> this@LyraChannelSession.callback?.onDeviceRelease(deviceId, event)
                DeviceEventListener.EventCode.EVENT_DEVICE_INFO_CHANGE_CODE -> this@LyraChannelSession.callback?.onDeviceReceive(deviceId, event)
                else -> {}
            }
        }
    }

    private inner class ReplyCallback(private val confirmCallback: ConfirmCallback?) : ConfirmCallback {
        override fun onConfirmResult(result: Boolean, reason: String?) {
            when (result) {
                // An accepted confirmation passes its reason on to the manager's callback, if
                // there is one.
                true -> this.confirmCallback?.onConfirmResult(true, reason)
                false -> throw NotImplementedError("An operation is not implemented: 暂不支持")
            }
        }
    }
}
