package kotlin.jvm.internal

import kotlin.jvm.internal.markers.KMappedMarker

class ArrayIterator<T>(private val array: Array<out T>) : Iterator<T>, KMappedMarker {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T {
        /*
         * We are not verifying index manually here.
         * Instead of doing it, we rely on the exception thrown by array.get for an invalid index.
         */
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed next() leaves the index at size and hasNext stays
            // false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
