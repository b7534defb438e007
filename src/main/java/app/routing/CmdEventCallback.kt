/*
 * Handles routing events for one session by recording which gateway the session reaches, then
 * sending a reply packet back on that same session when one is required. A known gatewayId is
 * bound to the session, joined with peerDid as "gateway:peer" when the two differ.
 * Router.forwardRoutingMessage later splits that pair to pick its send target. Without a
 * gatewayId, the gateway is taken from the session's bindings only when exactly one is bound.
 */
package app.routing

import app.proto.RootMessage
import logging.AppLogger
import routing.RoutingSessionManager.RoutingListener

class CmdEventCallback(
    private val peerDid: String?,
    private val sessionId: String?,
    private val routeCloudType: Int,
    private val msgId: String
) : RoutingListener {

    override fun onRoutingEvent(
        status: Int,
        cmdType: Int,
        msgSequence: Int,
        gatewayId: String?,
        isNeedAck: Boolean
    ) {
        val peerGateWayId: String? = if (gatewayId != null) {
            // For gatewayId "G" and peerDid "P" the binding is "G:P"; a null peerDid, or one equal
            // to "G", binds plain "G".
            if (this.peerDid != null && this.peerDid != gatewayId) {
                // sessionId!! throws on a null sessionId, here and in every later use.
                ServiceLocator.getInstance().commandDispatcherAlias.bindSessionInfo(sessionId!!,
                    gatewayId + ":" + this.peerDid)
            } else {
                ServiceLocator.getInstance().commandDispatcherAlias.bindSessionInfo(sessionId!!,
                    gatewayId)
            }
            gatewayId
        } else {
            val value = ServiceLocator.getInstance().commandDispatcherAlias.getBoundDevices(
                sessionId!!)
            // Zero or several bindings leave the gateway unknown, and any reply is then built with
            // a null gateway.
            if (value != null && value.size == 1) {
                value[0]
            } else {
                null
            }
        }
        AppLogger.PgLog.info(
            "Tag_routing",
            "onReceiveCmdEvent  peerGateWayId: $peerGateWayId, cmdType : $cmdType, isNeedAck : $isNeedAck, peerDid : $peerDid")
        // An ack echoes cmdType. cmdType 4 without an ack still gets a reply, built with cmdType
        // 1. Both replies copy the message sequence from the event into their type.
        if (isNeedAck) {
            val rootRsp: RootMessage =
                ServiceLocator.getInstance().routingManagerAlias.buildPacket(peerGateWayId, cmdType, routeCloudType, 0)
            rootRsp.type = msgSequence
            ServiceLocator.getInstance().commandDispatcherAlias.sendMipPacketBySession(sessionId!!, rootRsp, msgId, peerDid)
        } else if (cmdType == 4) {
            val lastReqRsp: RootMessage =
                ServiceLocator.getInstance().routingManagerAlias.buildPacket(peerGateWayId, 1, routeCloudType, 0)
            lastReqRsp.type = msgSequence
            ServiceLocator.getInstance().commandDispatcherAlias.sendMipPacketBySession(sessionId!!, lastReqRsp, msgId, peerDid)
        }
    }
}
