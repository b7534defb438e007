/*
 * Stands in for BouncyCastle's Arrays helper (library internal, not in the tree; the finite-field
 * copy in math.finitefield names it util.IntArrays): copy, compare and hash int arrays, over
 * java.util.Arrays.
 */
package util;

import java.util.Arrays;

public final class IntArrays {
    private IntArrays() {
    }

    /** A copy of the array; null for null. */
    public static int[] copy(int[] data) {
        return data == null ? null : data.clone();
    }

    public static boolean areEqual(int[] a, int[] b) {
        return Arrays.equals(a, b);
    }

    public static int hash(int[] data) {
        return Arrays.hashCode(data);
    }
}
