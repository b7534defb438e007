/*
 * Lazily created singleton that decides whether a calling app may use the service. Construction
 * first checks whether a fixed package carries a fixed signature fingerprint. That result picks
 * which allow-list asset AppConfigCache loads and, when true, accepts every caller. Otherwise it
 * accepts callers from this process, the fixed package itself, and allow-listed packages whose
 * signing SHA-256 matches the listed one.
 */
package app.security;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.bluetooth.PackageUtils;
import app.core.CoreApplication;
import logging.MisCommonLog;

public class MisSecurityManager {

    public static volatile MisSecurityManager instance;

    public final HandlerThread workerThread = new HandlerThread("Security_Looper");
    public final boolean trustedByDefault;
    public final AppConfigCache configCache;

    public MisSecurityManager() {
        workerThread.start();
        // Must run before configCache is built, because this flag is passed to AppConfigCache to
        // choose its asset.
        trustedByDefault = isMisSigned();
        configCache = new AppConfigCache(trustedByDefault);
    }

    public static synchronized MisSecurityManager getInstance() {
        if (instance == null) {
            synchronized (MisSecurityManager.class) {
                if (instance == null) {
                    instance = new MisSecurityManager();
                }
            }
        }
        return instance;
    }

    public static boolean isMisSigned() {
        return "C8:A2:E9:BC:CF:59:7C:2F:B6:DC:66:BE:E2:93:FC:13:F2:FC:47:EC:77:BC:6B:2B:0D:52:C1:1F:51:19:2A:B8"
                .equalsIgnoreCase(PackageUtils.getSha256Signature(CoreApplication.getContext(), "com.xiaomi.mis"));
    }

    public boolean isTrustedCaller(@NonNull Context context, int uid, int pid) {
        if (trustedByDefault) {
            return true;
        }

        // Calls from inside this process are accepted without a package lookup.
        if (pid == Process.myPid()) {
            return true;
        }

        return isTrustedPackage(PackageUtils.getCallerPackage(context, uid, pid));
    }

    public boolean isTrustedPackage(String packageName) {
        if (packageName == null) {
            MisCommonLog.error(MisSecurityManager.class.getSimpleName(), "calling package name is null");
            return false;
        }

        if (trustedByDefault) {
            return true;
        }

        if (TextUtils.equals("com.xiaomi.mis", packageName)) {
            return true;
        }

        String configPackage = packageName;
        // A package absent from the list whose name contains the sample package name is checked
        // against the sample entry's hash. For example, a name that appends ".demo" to the sample
        // package is looked up as the sample, but its own signature is still the one read and
        // compared.
        if (!configCache.containsPackage(configPackage)) {
            if (packageName.contains("com.xiaomi.mis.sample")) {
                configPackage = "com.xiaomi.mis.sample";
            } else {
                MisCommonLog.error(MisSecurityManager.class.getSimpleName(), "calling package is not in whitelist, pkg:" + packageName);
                return false;
            }
        }

        String callingSign = PackageUtils.getSha256Signature(CoreApplication.getContext(), packageName);
        String targetSign = configCache.getSha256ForPackage(configPackage);
        if (!targetSign.equalsIgnoreCase(callingSign)) {
            MisCommonLog.warn(MisSecurityManager.class.getSimpleName(), packageName + "-sha256 is not matched,\n" + callingSign);
            return false;
        }

        return true;
    }
}
