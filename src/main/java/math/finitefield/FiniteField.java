/*
 * Interface for a finite field that reports its degree and its characteristic.
 */
package math.finitefield;

import java.math.BigInteger;

public interface FiniteField
{
    int getDegree();

    BigInteger getCharacteristic();
}
