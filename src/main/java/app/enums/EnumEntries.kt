package app.enums

/**
 * A list view of all entries of an enum [E].
 */
interface EnumEntries<E : Enum<E>> : List<E>
