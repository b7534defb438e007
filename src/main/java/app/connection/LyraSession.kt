/*
 * A public ChannelBridge over LyraChannelManager that mirrors LyraChannelSession but starts
 * through connect(), which keeps the start off the main thread. Writes, broadcasts and queries go
 * straight to the manager. Events from the manager's listener become calls on the single handler
 * set by withEventHandler. Confirm requests are wrapped so that only accepted results reach the
 * manager's callback.
 */
package app.connection

import android.os.Bundle
import android.os.Looper
import android.util.Log
import app.core.SelveRexModule

class LyraSession internal constructor(private val imp: LyraChannelManager) : ChannelBridge {
    private val eventListener: DeviceEventListener.Listener = EventImpl()
    private var callback: ChannelBridge.ChannelEventHandler? = null
    private var started = false

    override fun write(deviceId: String, msg: ByteArray, callback: TransferCallback?) {
        imp.write(deviceId, msg, callback)
    }

    override fun withEventHandler(callback: ChannelBridge.ChannelEventHandler): ChannelBridge {
        // The first handler wins; any later handler is ignored, and the flag is never reset.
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

    fun connect(): ChannelBridge {
        // Starting must not run on the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The start is posted to the shared executor, so connect returns before the manager
            // has started or the listener is set. Callers should not assume a live channel at that
            // point.
            SelveRexModule.instance.executor.execute {
                imp.start()
                imp.setListener(eventListener)
            }
        } else {
            imp.start()
            imp.setListener(eventListener)
        }

        // Returns the same object, so callers can chain withEventHandler.
        return this
    }

    private inner class EventImpl : DeviceEventListener.Listener {
        override fun onEvent(
            deviceId: String,
            eventType: DeviceEventListener.EventCode,
            otherInfo: Bundle,
            callback: ConfirmCallback?
        ) {
            Log.i(
                "Sdkxxx",
                "onLyraEvent deviceId : " + deviceId + ", eventType : " + eventType
            )
            // Unknown codes are ignored. While no handler is set, every event is dropped by the
            // null-safe call.
            when (eventType) {
                DeviceEventListener.EventCode.EVENT_DEVICE_CHANNEL_CREATED_CODE -> this@LyraSession.callback?.onDeviceAppear(
                    deviceId,
                    otherInfo
                )

                DeviceEventListener.EventCode.EVENT_DEVICE_CONFIRM_CODE -> this@LyraSession.callback?.onDeviceConfirm(
                    deviceId,
                    ReplyCallback(callback)
                )

                DeviceEventListener.EventCode.EVENT_DEVICE_CHANNEL_RELEASE_CODE -> this@LyraSession.callback?.onDeviceLost(
                    deviceId,
                    otherInfo
                )

                DeviceEventListener.EventCode.EVENT_DEVICE_RECEIVE_CODE -> this@LyraSession.callback?.onDeviceRelease(
                    deviceId,
                    otherInfo
                )

                DeviceEventListener.EventCode.EVENT_DEVICE_INFO_CHANGE_CODE -> this@LyraSession.callback?.onDeviceReceive(
                    deviceId,
                    otherInfo
                )

                else -> {}
            }
        }
    }

    private inner class ReplyCallback(private val confirmCallback: ConfirmCallback?) : ConfirmCallback {
        override fun onConfirmResult(result: Boolean, reason: String?) {
            // A rejected confirmation is not forwarded, so the manager's callback hears nothing
            // for it.
            if (result) {
                confirmCallback?.onConfirmResult(true, reason)
            }
        }
    }

}
