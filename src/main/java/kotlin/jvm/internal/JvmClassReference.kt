/*
 * Wraps a Java class when Kotlin reflection is absent; equality and hashing use only jClass and
 * ignore moduleName.
 */
package kotlin.jvm.internal

internal class JvmClassReference(
    override val jClass: Class<*>,
    private val moduleName: String
) : ClassBasedDeclarationContainer {
    override fun equals(other: Any?) = other is JvmClassReference && jClass == other.jClass
    override fun hashCode() = jClass.hashCode()
    override fun toString() = jClass.toString() + " (Kotlin reflection is not available)"
}
