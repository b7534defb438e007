/*
 * Stands in for the continuity SDK's version/config helper (SDK internal, not in the tree; the
 * copies name it common.VersionInfo, core.VersionInfo, version.VersionInfo, app.version.VersionInfo
 * and compat.VersionInfo - all point here): the SDK's version and test-environment flag for logs,
 * the package of the vendor services it binds, and the bind flags it adds.
 */
package common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class VersionInfo {
    /** The version of this SDK copy. */
    public static final int VERSION = 1;

    private VersionInfo() {
    }

    public static int getVersion() {
        return VERSION;
    }

    public static int getVersionCode(Context context) {
        return VERSION;
    }

    public static String getVersionName() {
        return String.valueOf(VERSION);
    }

    /** A debuggable build of the app counts as a test environment. */
    public static boolean isTestEnv(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getServicePackageName() {
        return "com.xiaomi.mi_connect_service";
    }

    /** No flags beyond the BIND_AUTO_CREATE each connector sets itself. */
    public static int getBindFlags() {
        return 0;
    }
}
