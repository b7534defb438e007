package app.collections

/**
 * Returns a set containing only the specified [element].
 *
 * The returned set is serializable ([java.io.Serializable][java.io.Serializable]).
 */
inline fun <T> singletonSet(element: T): Set<T> = java.util.Collections.singleton(element)
