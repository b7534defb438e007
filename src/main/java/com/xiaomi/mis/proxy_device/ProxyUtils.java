/*
 * Supplies shared helpers for the proxy protocol. One builds the header of each outgoing command:
 * a rolling sequence id, a fixed version 18, and the current session id as caller. The other
 * computes the SHA-256 digest of an installed package's first signing certificate as
 * colon-separated hex.
 */
package com.xiaomi.mis.proxy_device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger;

public class ProxyUtils {
    public static final AtomicInteger sequence = new AtomicInteger(0);
    /**
     * The compare-and-set loop retries whenever another thread moves the counter between get and
     * set, so each call gets its own id. Ids run 0 to 254 and then wrap. When the counter reaches
     * 255, it hands out 0 and stores 1.
     */
    public static int nextSequence() {
        while (true) {
            int current = sequence.get();
            int id = current >= 255 ? 0 : current;
            if (sequence.compareAndSet(current, id + 1)) {
                return id;
            }
        }
    }
    public static ProxyCmdProto$ProxyCmd.ProxyCmdBuilder newCmdBuilder() {
        return ProxyCmdProto$ProxyCmd.newBuilder().setId(nextSequence()).setVersion(18).setCaller(
                ProxyRequestCaches.sessionId);
    }



    public static String getSignatureSha256(Context context, String pkg) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg,
                    PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signing = info.signingInfo;
            Signature[] signers = signing.getApkContentsSigners();
            // Only the first signer is hashed. A null or empty signer array returns null.
            if (signers != null && signers.length > 0) {
                byte[] signature = signers[0].toByteArray();
                MessageDigest md = MessageDigest.getInstance("SHA256");
                if (md != null) {
                    signature = md.digest(signature);
                    // Colon-separated two-digit hex of the digest
                    StringBuilder sb = new StringBuilder();
                    for (byte b : signature) {
                        // Masking with 0xFF makes the byte unsigned: -1 becomes "ff", and 0x0a
                        // becomes "a", which is then padded to "0a".
                        String hexString = Integer.toHexString(b & 0xFF);
                        if (hexString.length() == 1) {
                            sb.append("0");
                        }
                        sb.append(hexString);
                        sb.append(":");
                    }
                    // Drops the trailing colon. A 32-byte SHA-256 digest gives 32 pairs and 31
                    // colons, or 95 characters.
                    return sb.substring(0, sb.length() - 1);
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException | RuntimeException e) {
            // Any failure, including a runtime exception such as a null signingInfo, is logged and
            // ends in a null return.
            Logger.error("ProxyDeviceUtils", "get signature failed", e);
        }
        return null;
    }
}
