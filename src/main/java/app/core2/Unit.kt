package app.core2

/**
 * The type with only one value: the Unit object.
 */
object Unit
{
    // Matches the string form of the standard Kotlin Unit.
    override fun toString() = "kotlin.Unit"
}
