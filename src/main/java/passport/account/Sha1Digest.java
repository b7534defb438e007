/*
 * Produces a 16-character Base64 tag of a string's SHA-1 digest.
 */
package passport.account;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Digest {
    public static String getSha1Digest(String in) {
        // Flag 8 is Base64.URL_SAFE, so '-' and '_' replace '+' and '/'.
        return getSha1Digest(in, 8);
    }

    public static String getSha1Digest(String in, int flag) {
        if (in == null) {
            return null;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            // The 20-byte digest encodes to 28 characters and only the first 16 are kept; the
            // input bytes come from the platform default charset.
            return Base64.encodeToString(digest.digest(in.getBytes()), flag).substring(0, 16);
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException("failed to init SHA1 digest");
        }
    }
}
