/*
 * Opens asset files, reads a whole stream into a UTF-8 string, and decodes byte ranges with a
 * named charset. readStreamToString relies on decodeRange, which falls back to the platform
 * default charset when the named one is unsupported.
 */
package app.bluetooth;

import android.content.Context;

import logging.MisCommonLog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class FileUtils {

    /**
     * Returns null for a null name or when the asset cannot be opened; the caller owns the
     * returned stream.
     */
    public static InputStream openAsset(Context context, String fileName) {
        if (fileName == null) {
            return null;
        }
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
        } catch (IOException e) {
            MisCommonLog.debug("FileUtils", "IOException");
        }
        return is;
    }

    /**
     * Null data or a null or empty charset throws IllegalArgumentException; start and length go
     * straight to the String constructor.
     */
    public static String decodeRange(byte[] data, int start, int length, String charset) {
        if (data == null) {
            throw new IllegalArgumentException("Parameter may not be null");
        } else if (charset == null || charset.length() == 0) {
            throw new IllegalArgumentException("charset may not be null or empty");
        }
        String decoded = null;
        try {
            decoded = new String(data, start, length, charset);
        } catch (UnsupportedEncodingException e) {
            decoded = new String(data, start, length);
        }
        return decoded;
    }

    public static String decodeBytes(byte[] data, String charset) {
        if (data == null) {
            throw new IllegalArgumentException("Parameter may not be null");
        } else {
            return decodeRange(data, 0, data.length, charset);
        }
    }

    public static String readStreamToString(InputStream is) {
        String content = null;
        if (is == null) {
            return content;
        }
        try {
            // The buffer size comes from available(), so a stream that reports 0 gives null
            // content rather than an empty string.
            int len = is.available();
            if (len > 0) {
                byte[] data = new byte[len];
                int total = 0;
                int n;
                // Reads until the buffer is full or read returns 0 or -1. With 10 bytes available,
                // reads of 6 and then 4 fill it; if the stream ends early, only total bytes are
                // decoded.
                while (total < len && (n = is.read(data, total, len - total)) > 0) {
                    total += n;
                }
                content = decodeRange(data, 0, total, "utf-8");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including empty and failed reads.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return content;
    }
}
