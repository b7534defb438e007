/*
 * Represents a polynomial over GF(2) by the ascending exponents of its nonzero terms, with
 * equality and hashing on that exponent list.
 */
package math.finitefield;

import util.IntArrays;

public class GF2Polynomial
    implements Polynomial
{
    public final int[] exponents;

    public GF2Polynomial(int[] exponents)
    {
        this.exponents = IntArrays.copy(exponents);
    }

    @Override
    public int getDegree()
    {
        // Takes the last exponent as the degree, which assumes a non-empty, ascending array: {0,
        // 1, 4} gives 4.
        return exponents[exponents.length - 1];
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof GF2Polynomial))
        {
            return false;
        }
        GF2Polynomial other = (GF2Polynomial)obj;
        return IntArrays.areEqual(exponents, other.exponents);
    }

    @Override
    public int hashCode()
    {
        return IntArrays.hash(exponents);
    }
}
