/*
 * Orders two nullable comparables with null first; identical references, including two nulls,
 * compare equal.
 */
package util

object NullSafeComparator {

    @JvmStatic
    fun <T : Comparable<T>> compareNullable(first: T?, second: T?): Int {
        if (first === second) {
            return 0
        }
        if (first == null) {
            return -1
        }
        if (second == null) {
            return 1
        }
        return first.compareTo(second)
    }
}
