package routing

import app.proto.RootMessage

/**
 * Builds the routing handshake packets (implemented by RoutingManager2).
 */
interface CommandDispatcher {
    fun buildPacket(accountName: String?, msgType: Int, routeCloudType: Int, accountType: Int): RootMessage
}
