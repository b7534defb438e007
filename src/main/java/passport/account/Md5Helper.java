/*
 * Delegates to AccountCoder, returning a 32-character lowercase MD5 hex string, or null for null
 * or empty input.
 */
package passport.account;

public class Md5Helper {
    public static String getMd5Hex(byte[] data) {
        return AccountCoder.getDataMd5Digest(data);
    }
}
