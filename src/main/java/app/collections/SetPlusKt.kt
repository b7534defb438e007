package app.collections

/**
 * Returns a set containing all elements of the original set and then all elements of the given [elements] collection.
 *
 * The returned set preserves the element iteration order of the original set.
 * Those elements of the [elements] collection that are not yet present in the original set will be added
 * to the set in the iteration order of the [elements] collection.
 */
operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    val size = elements.collectionSizeOrNull()
    // If the size of elements is unknown, capacity assumes twice this set's size. For example,
    // three elements plus a four-element list gives mapCapacity(7).
    val set = LinkedHashSet<T>(mapCapacity((if (size != null) this.size + size else this.size * 2)))
    set.addAll(this)
    set.addAll(elements)
    return set
}
