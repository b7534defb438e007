/*
 * Provides AES encryption and decryption with a fixed built-in key, plus Base64 helpers. The
 * String variants chain these: aesEncryptString takes UTF-8 bytes, encrypts them and
 * Base64-encodes the result, and aesDecryptString reverses those steps.
 */
package app.security;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * NO_WRAP means encoded output has no line breaks, so the text stays on a single line.
     */
    public static byte[] base64Decode(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public static byte[] base64Encode(byte[] rawData) {
        return Base64.encode(rawData, Base64.NO_WRAP);
    }


    public static final byte[] aesDecrypt(byte[] buff) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key is rebuilt from the UTF-8 bytes of a fixed string on every call. The bare "AES"
        // transformation leaves mode and padding to the provider's default, so data only
        // round-trips between calls that get the same default.
        SecretKeySpec skeySpec = new SecretKeySpec("REPLACE_WITH_32_BYTE_AES_KEY____".getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES");// 创建密码器
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);// 初始化
        byte[] result = cipher.doFinal(buff); // 解密
        return result;
    }

    /**
     * Throws BadPaddingException or IllegalBlockSizeException when the decoded bytes were not
     * produced by aesEncrypt with this key; returns null only if UTF-8 is reported unsupported.
     */
    public static final String aesDecryptString(String base64Str) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        try {
            byte[] buff = base64Decode(base64Str.getBytes());
            return new String(aesDecrypt(buff), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final byte[] aesEncrypt(byte[] buff) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec("REPLACE_WITH_32_BYTE_AES_KEY____".getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES");// 创建密码器
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);// 初始化
        byte[] result = cipher.doFinal(buff); // 加密
        return result;
    }

    /**
     * 加密
     */
    public static final String aesEncryptString(String str) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // For any string s, aesDecryptString(aesEncryptString(s)) returns s, since both sides use
        // UTF-8 and NO_WRAP Base64.
        try {
            return Base64.encodeToString(aesEncrypt(str.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
