package app.collections

/**
 * Returns an empty read-only set.
 */
fun <T> emptySet(): Set<T> = ServiceConnector

/**
 * Creates a new set of the specified [elements].
 * The elements are added to the set in the iteration order of the array.
 */
fun <T> setOf(vararg elements: T): Set<T> {
    // Duplicates are dropped and keep the position where they first appeared, so setOf(1, 2, 1)
    // gives [1, 2].
    return elements.toCollection(LinkedHashSet(mapCapacity(elements.size)))
}

/** Returns an empty set, a singleton set or this set, depending on its size. */
fun <T> Set<T>.optimizeReadOnlySet(): Set<T> {
    // A set with two or more elements is returned as is, without copying.
    return when (this.size) {
        0 -> emptySet()
        1 -> singletonSet(this.iterator().next())
        else -> this
    }
}
