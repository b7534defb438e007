package routing

/**
 * A registered session and the peer device ids bound to it ("gatewayId" or "gatewayId:peerId");
 * RoutingSessionManager keeps one per session id.
 */
class RoutingEntry(
    val bindDidList: MutableList<String>,
    val channel: RoutingProvider.Session,
) {
    /**
     * Whether devices reached through this session show a card. Each session change sets it from
     * the bundle's "key_is_show_card" (true when absent).
     */
    @Volatile
    var isShowCard: Boolean = true
}
