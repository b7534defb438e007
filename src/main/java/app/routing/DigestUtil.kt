/*
 * Holds an MD5 helper and a process-wide packet sequence counter shared by all callers.
 */
package app.routing

import java.security.MessageDigest

object DigestUtil {
    fun md5(text: String?): ByteArray? {
        if (text == null) {
            return null
        }
        val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
        return messageDigest.digest(text.toByteArray())
    }

    private val lock = Any()

    private var sequence : Int = 0

    // Returns the current value and advances it, wrapping within 1..255
    fun nextSequence(): Int {
        synchronized(lock) {
            val current = sequence
            // The first call returns 0; after that values run 1..255, e.g. 255 % 255 + 1 gives 1.
            sequence = current % 255 + 1
            return current
        }
    }
}
