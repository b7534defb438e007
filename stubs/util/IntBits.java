/*
 * Stands in for BouncyCastle's Integers helper (library internal, not in the tree; the
 * finite-field copy in math.finitefield names it util.IntBits): a bit rotation, over
 * java.lang.Integer.
 */
package util;

public final class IntBits {
    private IntBits() {
    }

    public static int rotateLeft(int i, int distance) {
        return Integer.rotateLeft(i, distance);
    }
}
