/*
 * Builds finite-field descriptions. Prime fields of characteristic 2 and 3 reuse the shared GF2
 * and GF3 instances. Binary extension fields are built over GF2 from a list of the ascending
 * exponents of a polynomial's nonzero terms, after that list is checked.
 */
package math.finitefield;

import java.math.BigInteger;

public abstract class FiniteFields
{
    public static final FiniteField GF2 = new PrimeField(BigInteger.valueOf(2));
    public static final FiniteField GF3 = new PrimeField(BigInteger.valueOf(3));

    public static FiniteExtensionField createBinaryField(int[] polynomialExponents)
    {
        // An empty array fails here with an index error; {1, 4} is rejected because exponent 0 is
        // missing.
        if (polynomialExponents[0] != 0)
        {
            throw new IllegalArgumentException(
                "Irreducible polynomials in GF(2) must have constant term");
        }

        // Strictly ascending order is required, and GF2Polynomial.getDegree relies on it when it
        // reads the last exponent as the degree; {0, 4, 4} is rejected.
        for (int i = 1; i < polynomialExponents.length; ++i)
        {
            if (polynomialExponents[i] <= polynomialExponents[i - 1])
            {
                throw new IllegalArgumentException(
                    "Polynomial exponents must be montonically increasing");
            }
        }

        return new ExtensionField(GF2, new GF2Polynomial(polynomialExponents));
    }

    public static FiniteField createPrimeField(BigInteger characteristic)
    {
        int bitLength = characteristic.bitLength();
        // Rejects negatives, 0 and 1, since 1 has bit length 1.
        if (characteristic.signum() <= 0 || bitLength < 2)
        {
            throw new IllegalArgumentException("'characteristic' must be >= 2");
        }

        // Bit length 2 means the value is 2 or 3, so a shared instance is returned; 7 has bit
        // length 3 and gets a new PrimeField.
        if (bitLength < 3)
        {
            switch (characteristic.intValue())
            {
            case 2:
                return GF2;
            case 3:
                return GF3;
            }
        }

        return new PrimeField(characteristic);
    }
}
