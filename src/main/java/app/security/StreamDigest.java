/*
 * Computes a message digest of a stream or byte array with a named algorithm such as SHA-256,
 * reading in 4 KB chunks; digestBytes wraps the array in a stream and reuses digestStream.
 */
package app.security;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StreamDigest {
    public static byte[] digestStream(InputStream input, String algo) throws IOException {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance(algo);
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name surfaces as an unchecked exception, so callers need not
            // catch NoSuchAlgorithmException.
            throw new RuntimeException("NoSuchAlgorithmException", e);
        }

        byte[] buffer = new byte[1024 * 4];
        int readSize;
        // read returns -1 at end of stream, which ends the loop; the stream is not closed here.
        while ((readSize = input.read(buffer)) > 0) {
            messageDigest.update(buffer, 0, readSize);
        }

        return messageDigest.digest();
    }

    public static byte[] digestBytes(byte[] content, String algo) {
        ByteArrayInputStream input = new ByteArrayInputStream(content);
        try {
            return digestStream(input, algo);
        } catch (IOException e) {
            throw new RuntimeException("IO exception happend in ByteArrayInputStream", e);
        }
    }

}
