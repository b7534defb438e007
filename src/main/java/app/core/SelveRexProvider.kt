/*
 * Adapts a SessionHost to the routing layer's session interface. Construction registers the
 * provider with the command dispatcher under the quick-control session type. The routing layer
 * then hands in its callback, which is attached to the host under the provider name. Outgoing data
 * goes through the host's current sessionContext, either written to one device or broadcast, with
 * per-message callbacks that only log the outcome.
 */
package app.core

import app.connection.TransferCallback
import logging.PgLog
import routing.RoutingProvider
import app.routing.ServiceLocator
import device.session.SessionHost

class SelveRexProvider(private val controlModule: SessionHost) : RoutingProvider.Session {
    /**
     * Computed once on first use. It also serves as the session id passed to attachSession.
     */
    private val providerNameLazy = lazy {
        "QuickControlServer#SelveRexProvider"
    }

    fun getProviderName(): String = providerNameLazy.value

    init {
        // Registration happens in the constructor, so every new instance registers itself; the
        // anonymous provider returns this instance as its session.
        ServiceLocator.getInstance().commandDispatcherAlias
            .register(object : RoutingProvider {
                override val session: RoutingProvider.Session
                    get() = this@SelveRexProvider
            }, RoutingProvider.SessionType.QUICK_CONTROL_TYPE)
    }

    override fun setSessionCallback(callback: RoutingProvider.SessionCallback) {
        controlModule.attachSession(callback, getSessionId())
    }

    /**
     * Returns true only when a session context exists and has the device. The write's outcome
     * arrives later through the callback, so true does not mean the write succeeded.
     */
    override fun sendData(did: String, byteArray: ByteArray, msgId: String): Boolean {
        val sessionContext = controlModule.sessionContext
        val canSend = sessionContext?.hasDevice(did) == true
        if (sessionContext != null && canSend) {
            sessionContext.write(did, byteArray, SendToDeviceCallback(msgId))
        }

        return canSend
    }

    /**
     * Unlike sendData, this checks the connection instead of a device id. It returns false when
     * there is no session context.
     */
    override fun sendPacket(byteArray: ByteArray, msgId: String): Boolean {
        val sessionContext = controlModule.sessionContext
        if (sessionContext != null) {
            val canSend = sessionContext.isConnected()
            if (canSend) {
                sessionContext.broadcast(byteArray, BroadcastCallback(msgId))
            }
            return canSend
        } else {
            return false
        }
    }

    override fun isConnected(): Boolean {
        val context = controlModule.sessionContext
        return context?.isConnected() == true
    }

    /**
     * The session id is the provider name, so it stays fixed for the life of the instance.
     */
    override fun getSessionId(): String = getProviderName()

    private class SendToDeviceCallback(private val msgId: String) : TransferCallback {
        override fun onFailure() {
            PgLog.debug(
                "Sdkxxx", "SelveRexProvider msgId: $msgId onSendFail"
            )
        }

        override fun onSuccess() {
            PgLog.debug(
                "Sdkxxx", "SelveRexProvider msgId: $msgId onSendSuccess"
            )
        }
    }

    private class BroadcastCallback(private val msgId: String) : TransferCallback {
        override fun onFailure() {
            PgLog.debug("Sdkxxx", "write onSendFail msgId : $msgId")
        }

        override fun onSuccess() {
            PgLog.debug("Sdkxxx", "write onSendSuccess msgId : $msgId")
        }
    }
}
