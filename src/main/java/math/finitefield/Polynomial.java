/*
 * Interface for a polynomial that exposes only its degree, which ExtensionField multiplies into
 * the field degree.
 */
package math.finitefield;

public interface Polynomial
{
    int getDegree();
}
