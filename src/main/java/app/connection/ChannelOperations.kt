/*
 * Send and query operations that work on device channels, keyed by device id.
 */
package app.connection

interface ChannelOperations {
    fun hasDevice(deviceId: String): Boolean
    fun broadcast(msg: ByteArray, callback: TransferCallback?)
    fun write(did: String, msg: ByteArray, callback: TransferCallback?)
    fun isConnected(): Boolean
}
