package app.core

import bridge.QuickControlServer
import connection.SendCallback
import logging.PgLog
import routing.RoutingProvider
import app.routing.ServiceLocator
import device.session.SessionHost

class SelveRexProvider(private val controlModule: SessionHost) : RoutingProvider.Session {
    /**
     * Computed once on first use. It also serves as the provider tag passed to bindSession.
     */
    private val providerNameLazy = lazy {
        QuickControlServer.getTag() + "#SelveRexProvider"
    }

    fun getProviderName(): String = providerNameLazy.value

    /**
     * Constructing a provider registers it with the dispatcher as the quick-control provider.
     */
    init {
        ServiceLocator.getCurrentInstance().commandDispatcherAlias
            .registerProvider(object : RoutingProvider {
                override val provider: RoutingProvider.Session
                    get() = this@SelveRexProvider
            }, RoutingProvider.SessionType.QUICK_CONTROL_TYPE)
    }

    override fun subscribe(callback: RoutingProvider.SessionCallback) {
        controlModule.bindSession(callback, getProviderTag())
    }

    /**
     * Returns false without writing when there is no session or did is not in it. True only means
     * the write was issued.
     */
    override fun sendToDevice(did: String, byteArray: ByteArray, msgId: String): Boolean {
        val sessionContext = controlModule.sessionContext
        val canSend = sessionContext?.hasDevice(did) == true
        if (sessionContext != null && canSend) {
            sessionContext.write(did, byteArray, SendToDeviceCallback(msgId))
        }

        return canSend
    }

    /**
     * Broadcasts only while connected. The result says whether a broadcast was issued, not whether
     * it succeeded.
     */
    override fun broadcast(byteArray: ByteArray, msgId: String): Boolean {
        val sessionContext = controlModule.sessionContext
        if (sessionContext != null) {
            val canSend = sessionContext.isConnected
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
        return context?.isConnected == true
    }

    override fun getProviderTag(): String = getProviderName()

    /**
     * These callbacks only log the outcome by msgId. Nothing retries or passes failure back to the
     * caller.
     */
    private class SendToDeviceCallback(private val msgId: String) : SendCallback {
        override fun onSendFail() {
            PgLog.debug(
                "Sdkxxx", "SelveRexProvider msgId: $msgId onSendFail"
            )
        }

        override fun onSendSuccess() {
            PgLog.debug(
                "Sdkxxx", "SelveRexProvider msgId: $msgId onSendSuccess"
            )
        }
    }

    private class BroadcastCallback(private val msgId: String) : SendCallback {
        override fun onSendFail() {
            PgLog.debug("Sdkxxx", "write onSendFail msgId : $msgId")
        }

        override fun onSendSuccess() {
            PgLog.debug("Sdkxxx", "write onSendSuccess msgId : $msgId")
        }
    }
}
