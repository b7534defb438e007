package app.collections

/**
 * Mutable list base whose size and element removal are supplied by subclasses.
 */
abstract class IndexedList<E> : java.util.AbstractList<E>() {
    abstract fun computeSize(): Int
    abstract fun removeElementAt(index: Int): E

    /**
     * The size is recomputed through computeSize on every read, so it always follows the
     * subclass's current data.
     */
    final override val size: Int get() = computeSize()

    final override fun removeAt(index: Int): E {
        return this.removeElementAt(index)
    }
}
