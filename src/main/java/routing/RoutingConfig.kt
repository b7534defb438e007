package routing

object RoutingConfig {
    /**
     * Route cloud type of a routing-table packet. A table built for CAR_CLOUD_TYPE goes out with
     * flag 0 and the account's MD5, and receivers accept it only for the same account. The code
     * differs from every SessionType.providerType, so tables sent over this app's sessions go out
     * as near-field (flag 1).
     */
    enum class CloudType(private val value: Int) {
        CAR_CLOUD_TYPE(1);

        fun code(): Int = value
    }
}
