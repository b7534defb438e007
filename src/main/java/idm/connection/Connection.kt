/*
 * Holds one connection's transfer settings (timeout, packet size, parallel task limit) and four
 * state flags as volatile fields, so a write on one thread is seen by readers on others. Equality
 * and hashing rest on connectionId alone.
 */
package idm.connection

class Connection(val connectionId: String) {

    @Volatile
    var timeout: Long = 10000L

    @Volatile
    var maxParallelTask: Int = 20

    @Volatile
    var sizePerPacket: Int = 8000

    @Volatile
    var paused = false
    @Volatile
    var suspended = false
    @Volatile
    var closing = false

    @Volatile var interrupted = false

    /**
     * Reads the four flags one after another, so the result is not an atomic snapshot if another
     * thread changes them meanwhile.
     */
    val isAnyFlagSet get() = paused || suspended || closing || interrupted

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Connection) {
            return false
        }
        if (connectionId != other.connectionId) return false
        return true
    }

    override fun hashCode(): Int {
        return connectionId.hashCode()
    }

    override fun toString(): String {
        return "Connection(connectionId=$connectionId)"
    }
}
