/*
 * Stands in for BouncyCastle's FiniteExtensionField (library internal; the tree's copy of that
 * finite-field package holds FiniteField, Polynomial and PrimeField but not this): a finite field
 * built over a subfield, as FiniteFields.createBinaryField returns it.
 */
package math.finitefield;

public interface FiniteExtensionField extends FiniteField {
}
