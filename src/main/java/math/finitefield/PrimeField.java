/*
 * Describes a prime field by its characteristic alone. Its degree is always 1, and two instances
 * are equal when their characteristics are equal, so FiniteFields.GF2 equals a new PrimeField of
 * 2.
 */
package math.finitefield;

import java.math.BigInteger;

public class PrimeField
    implements FiniteField
{
    public final BigInteger characteristic;

    /**
     * The value is not checked here; FiniteFields.createPrimeField is where values below 2 are
     * rejected.
     */
    public PrimeField(BigInteger characteristic)
    {
        this.characteristic = characteristic;
    }

    @Override
    public int getDegree()
    {
        return 1;
    }

    @Override
    public BigInteger getCharacteristic()
    {
        return this.characteristic;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof PrimeField))
        {
            return false;
        }
        PrimeField other = (PrimeField)obj;
        return characteristic.equals(other.characteristic);
    }

    @Override
    public int hashCode()
    {
        return characteristic.hashCode();
    }
}
