package app.collections

/** Returns an empty read-only map. */
@Suppress("UNCHECKED_CAST")
fun <K, V> emptyMap(): Map<K, V> = EmptyMap as Map<K, V>

/**
 * Creates a new map with the specified contents, given as a list of pairs
 * where the first component is the key and the second is the value.
 *
 * If multiple pairs have the same key, the resulting map will contain the value from the last of those pairs.
 *
 * Entries of the map are iterated in the order they were specified.
 */
fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> {
    // A repeated key overwrites the earlier value but keeps its first position. For example,
    // (a,1),(b,2),(a,3) gives {a=3, b=2}.
    val map = LinkedHashMap<K, V>(mapCapacity(pairs.size))
    putAllPairsArray(map, pairs)
    return map
}

/** Returns an empty map, a singleton map or this map, depending on its size. */
fun <K, V> Map<K, V>.optimizeReadOnlyMap(): Map<K, V> {
    return when (this.size) {
        0 -> emptyMap()
        1 -> this.toSingletonMap()
        else -> this
    }
}

fun <K, V> putAllPairs(dest: MutableMap<in K, in V>, pairs: Iterable<Pair<K, V>>) {
    for ((k, v) in pairs) {
        dest[k] = v
    }
}

fun < K, V> putAllPairsArray(dest: MutableMap<in K, in V>, pairs: Array<out Pair<K, V>>) {
    for ((k, v) in pairs) {
        dest[k] = v
    }
}

/**
 * Returns a new map containing all key-value pairs from the given collection of pairs.
 */
fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> {
    if (this is Collection<*>) {
        return when (this.size) {
            0 -> emptyMap()
            // A single pair goes through mapOf. A list is read by index, and any other collection
            // reads its first element from its iterator.
            1 -> mapOf<K, V>(if (this is List<Pair<K,V >>) this[0] else this.iterator().next())
            else -> this.toMapTo(LinkedHashMap<K, V>(mapCapacity(this.size)))
        }
    }
    // A plain Iterable has no known size, so it is collected first and then reduced by size to an
    // empty, singleton or full map.
    return this.toMapTo(LinkedHashMap<K, V>()).optimizeReadOnlyMap()
}

/**
 * Populates and returns the [destination] mutable map with key-value pairs from the given collection of pairs.
 */
fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMapTo(destination: M): M {
    putAllPairs(destination, this)
    return destination
}

/**
 * Returns a new [MutableMap] filled with all key-value pairs of this map.
 *
 * The returned map preserves the entry iteration order of the original map.
 */
fun <K, V> Map<out K, V>.toMutableMap(): MutableMap<K, V> {
    // The copy keeps the source's iteration order, and changes to it do not write back to this
    // map.
    return LinkedHashMap<K, V>(this)
}

/**
 * Returns a read-only copy of this map.
 */
fun <K, V> Map<out K, V>.toMapCopy(): Map<K, V> {
    // For example, a three-entry map gives a new LinkedHashMap and a one-entry map gives a
    // singleton map.
    return when (size) {
        0 -> emptyMap()
        1 -> this.toSingletonMap()
        else -> toMutableMap()
    }
}
