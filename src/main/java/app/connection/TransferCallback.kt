package app.connection

/**
 * Outcome of one send on a quick-control channel (ChannelOperations.write/broadcast).
 */
interface TransferCallback {
    fun onSuccess()
    fun onFailure()
}
