package app.enums

/**
 * Returns a new [EnumEntries] instance for the specified [entries].
 */
fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> =
    EnumEntriesList(entries)
