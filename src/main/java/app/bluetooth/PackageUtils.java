/*
 * Identifies a calling app from its uid and pid, and fingerprints an installed package's signing
 * certificate as a colon-separated hex digest. getSha256Signature only forwards to
 * getSignatureDigest with a fixed algorithm name, and none of the helpers keep state.
 */
package app.bluetooth;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.NonNull;

import logging.MisCommonLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class PackageUtils {

    /**
     * Returns the uid's package when the uid has exactly one. For several packages or none, it
     * looks for the running process with this pid and returns its first package, or its process
     * name when it lists no packages; it returns null when no process matches.
     */
    public static String getCallerPackage(Context context, int uid, int pid) {
        String[] packagesByUid = context.getPackageManager().getPackagesForUid(uid);
        if (packagesByUid != null && packagesByUid.length == 1) {
            return packagesByUid[0];
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningAppProcesses != null && runningAppProcesses.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == pid) {
                    if (runningAppProcessInfo.pkgList == null || runningAppProcessInfo.pkgList.length <= 0) {
                        return runningAppProcessInfo.processName;
                    }
                    MisCommonLog.debug("PackageUtils", "pkg " + runningAppProcessInfo.pkgList[0]);
                    return runningAppProcessInfo.pkgList[0];
                }
            }
        }
        return null;
    }

    /**
     * Only the first APK content signer is hashed. Each byte is masked with 255 to avoid sign
     * extension and padded to two lowercase hex digits, then joined by colons, so bytes 0x0A and
     * 0xFF give "0a:ff". An unknown package, an unsupported algorithm or a runtime error is logged
     * and gives null.
     */
    public static String getSignatureDigest(Context context, String packageName, String algorithm) {
        try {
            Signature[] apkContentsSigners = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
            if (apkContentsSigners == null || apkContentsSigners.length <= 0) {
                return null;
            }
            byte[] byteArray = apkContentsSigners[0].toByteArray();
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            if (instance == null) {
                return null;
            }
            byte[] digest = instance.digest(byteArray);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                String hexString = Integer.toHexString(digest[i] & 255);
                if (hexString.length() == 1) {
                    sb.append("0");
                }
                sb.append(hexString);
                sb.append(":");
            }
            // Removes the colon appended after the last byte.
            return sb.substring(0, sb.length() - 1);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException | RuntimeException e) {
            MisCommonLog.errorWithThrowable("PackageUtils", "get signature failed", e);
            return null;
        }
    }

    public static String getSha256Signature(@NonNull Context context, String packageName) {
        return getSignatureDigest(context, packageName, "SHA256");
    }
}
