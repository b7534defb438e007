package device.session

import app.connection.ChannelOperations
import routing.RoutingProvider

/**
 * Base shared contract for feature session controllers.
 */
interface SessionHost {
    /**
     * Active channel connection exposed by the host.
     */
    val sessionContext: ChannelOperations?

    /**
     * Binds the routing callback and session identifier.
     */
    fun attachSession(callback: RoutingProvider.SessionCallback, sessionId: String)
}
