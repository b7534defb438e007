/*
 * Describes a finite field built over a subfield by a minimal polynomial, with value equality so
 * equal descriptions compare equal. Its degree multiplies the subfield degree by the polynomial
 * degree: GF(2) with exponents {0, 1, 4} gives 1 × 4 = 4.
 */
package math.finitefield;

import util.IntBits;

import java.math.BigInteger;

public class ExtensionField
    implements FiniteExtensionField
{
    public final FiniteField subfield;
    public final Polynomial minimalPolynomial;

    public ExtensionField(FiniteField subfield, Polynomial minimalPolynomial)
    {
        this.subfield = subfield;
        this.minimalPolynomial = minimalPolynomial;
    }

    @Override
    public int getDegree()
    {
        return subfield.getDegree() * minimalPolynomial.getDegree();
    }

    @Override
    public BigInteger getCharacteristic()
    {
        return subfield.getCharacteristic();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof ExtensionField))
        {
            return false;
        }
        ExtensionField other = (ExtensionField)obj;
        return subfield.equals(other.subfield)
            && minimalPolynomial.equals(other.minimalPolynomial);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, so equal fields hash alike; the
        // polynomial hash is rotated 16 bits so the two hashes are not XORed in matching bit
        // positions.
        return subfield.hashCode() ^ IntBits.rotateLeft(minimalPolynomial.hashCode(), 16);
    }
}
