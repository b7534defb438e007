/*
 * Computes MD5 digests and renders bytes as lowercase hexadecimal, two characters per byte, so a
 * 16-byte MD5 becomes a 32-character string.
 */
package passport.account;

import java.security.MessageDigest;

import logging.Logger;

/**
 * MD5 摘要及十六进制转换工具
 */
public class AccountCoder {

    public static String getDataMd5Digest(byte[] data) {
        // Null or empty input yields null rather than a digest, and any failure is logged and also
        // yields null.
        if(data == null || data.length == 0)
        return null;

        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(data);

            return toHexString(md.digest());
        } catch (Exception e) {
        	Logger.error("AccountCoder", "getDataMd5Digest", e);
        }
            
        return null;
        
    }
    
	/*
	 * convert bytes to a lowercase hex string.
	 */
	public static String toHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// Masking first strips sign extension: byte 0xAB (stored as -85) gives high 10, which
			// becomes 'a', and low 11, which becomes 'b', producing "ab".
			int high = (bytes[i] & 0xf0) >> 4;
			if (high >= 0 && high <= 9)
				high += '0';
			else
				high += ('a' - 10);
			sb.append((char) high);

			int low = bytes[i] & 0x0f;
			if (low >= 0 && low <= 9)
				low += '0';
			else
				low += ('a' - 10);
			sb.append((char) low);
		}

		return sb.toString();
	}

}
