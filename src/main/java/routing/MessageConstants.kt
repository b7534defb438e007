package routing

object MessageConstants {
    /**
     * What of the messages DeviceCache handles.
     */
    enum class MessageType(val value: Int) {
        /** A RoutingOperationConfig: build its request packet and send it over the session. */
        MESSAGE_SEND_SIGNAL_MSG(1),

        /** A received routing RootMessage: hand it to RoutingManager2.receiveCmd. */
        MESSAGE_RECEIVE_SIGNAL_MSG(2),
    }
}
