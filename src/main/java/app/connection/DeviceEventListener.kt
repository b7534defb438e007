package app.connection

import android.os.Bundle

/**
 * Events that LyraChannelManager reports to its session wrapper (LyraSession, LyraChannelSession).
 */
object DeviceEventListener {
    enum class EventCode {
        EVENT_DEVICE_CHANNEL_CREATED_CODE,
        EVENT_DEVICE_CONFIRM_CODE,
        EVENT_DEVICE_CHANNEL_RELEASE_CODE,
        EVENT_DEVICE_RECEIVE_CODE,
        EVENT_DEVICE_INFO_CHANGE_CODE,
    }

    interface Listener {
        /**
         * `callback` is set only for EVENT_DEVICE_CONFIRM_CODE; the channel is confirmed through it.
         */
        fun onEvent(deviceId: String, code: EventCode, bundle: Bundle, callback: ConfirmCallback?)
    }
}
