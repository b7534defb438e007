/*
 * Serializable immutable pair that supports destructuring and compares both components by value.
 */
package app.core2

import java.io.Serializable

class ServiceComponentPair<out A, out B>(val first: A, val second: B) : Serializable {

    operator fun component1(): A = first

    operator fun component2(): B = second

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceComponentPair<*, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        // A null component hashes as 0. For example, a first component hashing to 1 and a second
        // hashing to 2 give 1*31+2 = 33.
        var result = if (first != null) first.hashCode() else 0
        result = result * 31 + if (second != null) second.hashCode() else 0
        return result
    }

    override fun toString(): String =
        "($first, $second)"
}
