package app.routing

/**
 * How RoutingManager.onContainerDataChange treats a gateway's routing table.
 */
enum class OperationType {
    CHANGE,
    DELETE,
}
