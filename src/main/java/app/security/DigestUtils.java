/*
 * Hashes a string with SHA-256 or SHA-512 through StreamDigest and renders the digest as uppercase
 * hex.
 */
package app.security;

public class DigestUtils {

    public static String sha256Hex(String data) {
        // getBytes() uses the platform default charset, so the same text can hash differently
        // where that charset differs.
        return bytesToHex(StreamDigest.digestBytes(data.getBytes(), "SHA-256"), "");
    }

    public static String sha512Hex(String data) {
        return bytesToHex(StreamDigest.digestBytes(data.getBytes(), "SHA-512"), "");
    }

    public static String bytesToHex(byte[] data, String separator) {
        if (data == null) {
            return null;
        }

        char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Two characters form the hex value.
        int size = data.length * ((separator != null ? separator.length() : 0) + 2);
        StringBuilder hexBytes = new StringBuilder(size);
        for (int i = 0; i < data.length; i++) {
            if (separator != null && hexBytes.length() > 0) {
                hexBytes.append(separator);
            }
            hexBytes.append(hexChars[(data[i] & 0xF0) >>> 4])
                    .append(hexChars[data[i] & 0x0F]);
        }
        return hexBytes.toString();
    }
}
