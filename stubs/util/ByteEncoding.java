/*
 * Stands in for BouncyCastle's Pack helper (library internal, not in the tree; the GF(2) copy in
 * math.gf2 names it util.ByteEncoding): writes an int as four big-endian bytes.
 */
package util;

public final class ByteEncoding {
    private ByteEncoding() {
    }

    /** Puts n into bs[off] to bs[off + 3], most significant byte first. */
    public static void intToBigEndian(int n, byte[] bs, int off) {
        bs[off] = (byte) (n >>> 24);
        bs[off + 1] = (byte) (n >>> 16);
        bs[off + 2] = (byte) (n >>> 8);
        bs[off + 3] = (byte) n;
    }
}
