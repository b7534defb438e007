/*
 * Converts a char array to UTF-16 bytes, writing each char's high byte before its low byte.
 */
package app.crypto;

public abstract class Utf16Codec {
    // Big-endian UTF-16 bytes followed by a two-byte zero terminator.
    public static byte[] encodeUtf16Be(char[] chars) {
        // Null or empty input returns an empty array, with no terminator.
        if (chars == null || 0 >= chars.length) {
            return new byte[0];
        }
        // Two bytes per char plus two for the terminator: 3 chars give 8 bytes, and the last two
        // stay zero from array initialization.
        int length = (chars.length + 1) * 2;
        byte[] bytes = new byte[length];
        int offset = 0;
        for (char c : chars) {
            bytes[offset] = (byte) (c >>> 8);
            bytes[offset + 1] = (byte) c;
            offset += 2;
        }
        return bytes;
    }
}
