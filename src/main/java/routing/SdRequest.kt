package routing

/**
 * A packet for Router.dispatch: the destination device id and the encoded RootMessage.
 */
class SdRequest(val did: String, val bytes: ByteArray) {
    class Builder {
        private var did: String = ""
        private var bytes: ByteArray = ByteArray(0)

        fun setDid(did: String) = apply { this.did = did }

        fun setBytes(bytes: ByteArray) = apply { this.bytes = bytes }

        fun build() = SdRequest(did, bytes)
    }
}
