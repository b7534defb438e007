/*
 * Arithmetic helpers for unsigned integers stored as int arrays of 32-bit words, least significant
 * word first, each taking an explicit word count. Add and subtract work into a target or in place
 * and return the carry or borrow. Shifts move bits toward index 0 and take an incoming top value.
 * Conversions go to and from BigInteger.
 */
package math.gf2;

import util.ByteEncoding;

import java.math.BigInteger;

public abstract class IntArrayOps
{
    static public int addWithCarry(int len, int[] x, int[] y, int[] z)
    {
        // Sums in a long, so word plus word plus carry cannot overflow; the bits left after
        // shifting down 32 are the carry, 0 or 1.
        long c = 0;
        for (int i = 0; i < len; ++i)
        {
            c += (x[i] & 0xffffffffL) + (y[i] & 0xffffffffL);
            z[i] = (int)c;
            c >>>= 32;
        }
        return (int)c;
    }

    static public int addInPlace(int len, int[] x, int[] z)
    {
        long c = 0;
        for (int i = 0; i < len; ++i)
        {
            c += (x[i] & 0xffffffffL) + (z[i] & 0xffffffffL); 
            z[i] = (int)c;
            c >>>= 32;
        }
        return (int)c;
    }

    public static int[] copyArray(int len, int[] x)
    {
        int[] z = new int[len];
        System.arraycopy(x, 0, z, 0, len);
        return z;
    }

    public static int[] newArray(int len)
    {
        return new int[len];
    }

    public static int[] fromBigInteger(int bitCount, BigInteger bigInt)
    {
        if (bigInt.signum() < 0 || bigInt.bitLength() > bitCount)
        {
            throw new IllegalArgumentException();
        }

        // One word per started 32 bits: bitCount 33 gives (33 + 31) >> 5 = 2 words; words above
        // the value stay zero.
        int[] z = newArray((bitCount + 31) >> 5);

        int i = 0;
        while (bigInt.signum() != 0)
        {
            // intValue takes the low 32 bits of what remains of the value.
            z[i++] = bigInt.intValue();
            bigInt = bigInt.shiftRight(32);
        }

        return z;
    }

    static public boolean isGreaterOrEqual(int len, int[] x, int[] y)
    {
        for (int i = len - 1; i >= 0; --i)
        {
            int x_i = x[i] ^ 0x80000000; // flip the sign bit so signed comparison orders words as unsigned
            int y_i = y[i] ^ 0x80000000;
            if (x_i < y_i)
            {
                return false;
            }
            if (x_i > y_i)
            {
                return true;
            }
        }
        // Equal values count as greater or equal.
        return true;
    }

    static public boolean isOne(int len, int[] x)
    {
        if (x[0] != 1)
        {
            return false;
        }
        for (int i = 1; i < len; ++i)
        {
            if (x[i] != 0)
            {
                return false;
            }
        }
        return true;
    }

    static public boolean isZero(int len, int[] x)
    {
        for (int i = 0; i < len; ++i)
        {
            if (x[i] != 0)
            {
                return false;
            }
        }
        return true;
    }

    static public int shiftRightOne(int len, int[] x, int c)
    {
        while (--len >= 0)
        {
            int nextCarry = x[len];
            // The low bit of c enters the top of each word, and the word's lost low bit passes
            // down to the next one; the return puts x[0]'s lost bit at bit 31.
            x[len] = (c << 31) | (nextCarry >>> 1);
            c = nextCarry;
        }
        return c << 31;
    }

    static public int shiftRightBits(int len, int[] x, int n, int c)
    {
        while (--len >= 0)
        {
            int nextCarry = x[len];
            // Java masks int shift distances to 5 bits, so c << -n shifts by 32 − n: for n = 3
            // that is 29. n must be 1 to 31; with n = 0, c would be ORed whole into each word.
            x[len] = (c << -n) | (nextCarry >>> n);
            c = nextCarry;
        }
        return c << -n;
    }

    static public int shiftDownWord(int len, int[] x, int v)
    {
        while (--len >= 0)
        {
            // Moves every word one index lower, puts v in the top word and returns the word
            // dropped from index 0.
            int nextCarry = x[len];
            x[len] = v;
            v = nextCarry;
        }
        return v;
    }

    static public int subtractInPlace(int len, int[] x, int[] z)
    {
        long c = 0;
        for (int i = 0; i < len; ++i)
        {
            // Uses a signed shift, so a borrow stays as −1 and the return is 0 or −1.
            c += (z[i] & 0xffffffffL) - (x[i] & 0xffffffffL);
            z[i] = (int)c;
            c >>= 32;
        }
        return (int)c;
    }

    static public BigInteger toBigInteger(int len, int[] x)
    {
        byte[] bs = new byte[len << 2];
        for (int i = 0; i < len; ++i)
        {
            int digit = x[i];
            if (digit != 0)
            {
                // Word i goes to byte offset (len − 1 − i) × 4, putting the most significant word
                // first as BigInteger's magnitude constructor expects; zero words are skipped
                // because the array starts zeroed.
                ByteEncoding.intToBigEndian(digit, bs, ((len - 1) - i) << 2);
            }
        }
        // Signum 1 reads the bytes as an unsigned magnitude, so a set top bit does not make the
        // result negative.
        return new BigInteger(1, bs);
    }
}
