/*
 * Computes a modular inverse of a multi-word unsigned integer held as little-endian 32-bit words,
 * using the carry-tracking add and subtract of IntArrayOps. invertPoly drives the loop.
 * stripZerosAndHalve removes factors of two from one operand and halves its paired coefficient
 * modulo lsw. copyOrAdd writes the final coefficient, folding in a negative carry.
 */
package math.gf2;

public abstract class GF2PolyMath
{
    /**
     * x must be nonzero, or the loop never ends; stripZerosAndHalve only calls this after making
     * p[0] nonzero. Example: 12, binary 1100, gives 2.
     */
    public static int countTrailingZeros(int x)
    {
        int count = 0;
        while ((x & 1) == 0)
        {
            ++count;
            x >>>= 1;
        }
        return count;
    }

    public static void copyOrAdd(int[] lsw, int cv, int[] z, int[] f)
    {
        // A negative cv records a borrow out of z, so the modulus is added once to compensate; the
        // carry out of that addition is discarded.
        if (cv < 0)
        {
            IntArrayOps.addWithCarry(lsw.length, z, lsw, f);
        }
        else
        {
            System.arraycopy(z, 0, f, 0, lsw.length);
        }
    }

    // Strips the trailing zero bits of p and halves y modulo lsw once for each of them.
    public static int stripZerosAndHalve(int[] lsw, int[] p, int pLen, int[] y, int cv)
    {
        int len = lsw.length;
        int n = 0;
        // Drops whole zero words first, 32 bits at a time; p must be nonzero or this loop never
        // stops.
        for (;;)
        {
            if (p[0] != 0)
            {
                break;
            }
            IntArrayOps.shiftDownWord(pLen, p, 0);
            n += 32;
        }

        {
            int tz = countTrailingZeros(p[0]);
            if (tz > 0)
            {
                IntArrayOps.shiftRightBits(pLen, p, tz, 0);
                n += tz;
            }
        }

        // Halving needs an even y, so an odd y first gets lsw added or subtracted, which relies on
        // lsw being odd. Adding when cv is negative and subtracting otherwise pulls the carry
        // toward zero. The low bit of cv is then shifted into the top of y.
        for (int i = 0; i < n; ++i)
        {
            if ((y[0] & 1) != 0)
            {
                cv += cv < 0 ? IntArrayOps.addInPlace(len, lsw, y) : IntArrayOps.subtractInPlace(len, lsw, y);
            }
            IntArrayOps.shiftRightOne(len, y, cv);
        }
        return cv;
    }

    // Inverse of x modulo lsw by the binary extended Euclidean algorithm; the result goes to z.
    public static void invertPoly(int[] lsw, int[] x, int[] z)
    {
        int len = lsw.length;

        if (IntArrayOps.isZero(len, x))
        {
            throw new IllegalArgumentException("'x' cannot be 0");
        }
        if (IntArrayOps.isOne(len, x))
        {
            System.arraycopy(x, 0, z, 0, len);
            return;
        }

        // Loop invariants: g1·x ≡ u and g2·x ≡ v modulo lsw. They start true with g1 = 1, u = x,
        // g2 = 0 and v = lsw, and every change to u or v is mirrored on g1 or g2.
        int[] u = IntArrayOps.copyArray(len, x);
        int[] g1 = IntArrayOps.newArray(len);
        g1[0] = 1;

        int g1Carry;
        // An even x is made odd first, so the loop only ever subtracts two odd values and always
        // gets an even difference to strip.
        if ((1 & u[0]) == 0)
        {
            g1Carry = stripZerosAndHalve(lsw, u, len, g1, 0);
        }
        else
        {
            g1Carry = 0;
        }
        if (IntArrayOps.isOne(len, u))
        {
            copyOrAdd(lsw, g1Carry, g1, z);
            return;
        }

        int[] v = IntArrayOps.copyArray(len, lsw);
        int[] g2 = IntArrayOps.newArray(len);

        int uvLen = len;

        int g2Carry = 0;
        for (;;)
        {
            // Trims top words that are zero in both u and v, so later comparisons and subtractions
            // cover fewer words; g1 and g2 keep the full length.
            while (u[uvLen - 1] == 0 && v[uvLen - 1] == 0)
            {
                --uvLen;
            }

            // Subtracts the smaller of u and v from the larger and mirrors the step on the
            // coefficients.
            if (IntArrayOps.isGreaterOrEqual(uvLen, u, v))
            {
                IntArrayOps.subtractInPlace(uvLen, v, u);
                // The carry stands for the word above g1: the borrow from g1 − g2 is added and
                // g2's own carry is taken off, as the full difference needs.
                g1Carry += IntArrayOps.subtractInPlace(len, g2, g1) - g2Carry;
                g1Carry = stripZerosAndHalve(lsw, u, uvLen, g1, g1Carry);
                if (IntArrayOps.isOne(uvLen, u))
                {
                    copyOrAdd(lsw, g1Carry, g1, z);
                    return;
                }
            }
            else
            {
                IntArrayOps.subtractInPlace(uvLen, u, v);
                g2Carry += IntArrayOps.subtractInPlace(len, g1, g2) - g1Carry;
                g2Carry = stripZerosAndHalve(lsw, v, uvLen, g2, g2Carry);
                if (IntArrayOps.isOne(uvLen, v))
                {
                    copyOrAdd(lsw, g2Carry, g2, z);
                    return;
                }
            }
        }
    }
}
