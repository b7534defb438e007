package routing

import android.os.Bundle
import app.proto.RootMessage

/**
 * A link that the routing layer takes in as a session (RoutingSessionManager.register): the
 * phone–car connection (ConnectionManager), the netty client and the quick-control session.
 */
interface RoutingProvider {
    /**
     * Null means the provider has no session yet; register then keeps nothing.
     */
    val session: Session?

    interface Session {
        /**
         * RoutingSessionManager installs its handler here when the session is registered.
         */
        fun setSessionCallback(callback: SessionCallback)

        /**
         * Sends to one peer device of this session. False means nothing was sent.
         */
        fun sendData(deviceId: String, bytes: ByteArray, msgId: String): Boolean

        /**
         * Sends to the session's default peer. False means nothing was sent.
         */
        fun sendPacket(bytes: ByteArray, msgId: String): Boolean

        fun getSessionId(): String

        fun isConnected(): Boolean

        fun isAvailable(): Boolean = true

        fun isEnabled(): Boolean = true

        /**
         * Whether RoutingSyncTask sends this session the device table when the routing table
         * changes.
         */
        fun supportsSyncRouting(): Boolean = true
    }

    interface SessionCallback {
        /**
         * A packet received on the session. bundle may carry the peer's "did".
         */
        fun onMessageReceived(type: SessionType, sessionId: String, msgId: String?, message: RootMessage, bundle: Bundle?)

        /**
         * The session's peer appeared or was lost. bundle may carry "did" (APPEAR) or
         * "key_device_id", "is_need_check" and "key_is_show_card" (LOST).
         */
        fun onSessionChanged(changeType: ChangeType, type: SessionType, sessionId: String, bundle: Bundle?)
    }

    /**
     * providerType goes into broadcasts ("channelType"), the routing bundle ("provider_type") and
     * SubDevice.channelType. On a phone SubDeviceManager turns a car seen on 4 (quick control) into
     * 2 (phone–car).
     */
    enum class SessionType(val providerType: Int) {
        HANDCAR_TYPE(2),
        NETTY_DEV_TYPE(3),
        QUICK_CONTROL_TYPE(4),
    }

    enum class ChangeType {
        APPEAR,
        LOST,
    }
}
