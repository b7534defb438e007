/*
 * Presents an enum's entries array as a read-only list, answering contains and indexOf in constant
 * time through each constant's ordinal instead of a scan.
 */
package app.enums

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int get() = entries.size

    /**
     * The identity check rejects a constant whose ordinal is past the array or points at a
     * different entry.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: T): Int = element.ordinal.takeIf { entries.getOrNull(it) === element } ?: -1

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
