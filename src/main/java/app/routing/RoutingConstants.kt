package app.routing

internal const val TAG_ROUTING = "Tag_routing"

/**
 * Envelope2.type of the routing handshake packets (RoutingManager2.buildPacket/receiveCmd).
 */
internal const val ROUTING_TABLE_IND = 1
internal const val ROUTING_TABLE_CNF = 2
internal const val DEVICE_INFO_IND = 3
internal const val DEVICE_INFO_CNF = 4
