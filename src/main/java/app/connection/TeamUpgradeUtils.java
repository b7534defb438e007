/*
 * Decides whether a coordinated upgrade is needed by comparing the installed version codes of a
 * fixed set of packages against minimums, then opens a store page. collectUpgradePackages fills
 * the shared upgradePackages set using getMinVersions, where a system property can raise but never
 * lower each built-in minimum, and needsUpgrade, which treats a missing package as outdated.
 * startUpgradeActivity must come after it: it returns false on an empty set, and otherwise empties
 * the set and launches the page. A property switch can turn collection off.
 */
package app.connection;

import logging.MisCommonLog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core.CoreApplication;

public class TeamUpgradeUtils {
    private static final String TAG = "TeamUpgradeUtils";

    private static final String MIS_PACKAGE = "com.xiaomi.mis";
    private static final String MI_CONNECT_PACKAGE = "com.xiaomi.mi_connect_service";
    private static final String XM_MIRROR_PACKAGE = "com.xiaomi.mirror";
    private static final String SCANNER_PACKAGE = "com.xiaomi.scanner";
    private static final String K_MIS_TEAM_UPGRADE_PROPERTY_PREFIX = "ic.mis_team_upgrade.";
    private static final String K_MIS_TEAM_UPGRADE_SWITCH = "ic.mis_team_upgrade.switch";
    private static final String MIS_TEAM_UPGRADE_SWITCH_ON = "on";
    private static final String MIS_TEAM_UPGRADE_SWITCH_OFF = "off";
    private static final String TEAM_UPGRADE_URL =
            "mimarket://browse?url=https://app.market.xiaomi.com/hd/apm-h5-cdn/cdn-hand-cart.html";

    /**
     * Shared static state: filled by collectUpgradePackages, and emptied at the start of each
     * collect and by startUpgradeActivity.
     */
    public static final Set<String> upgradePackages = new HashSet<>();

    /**
     * Builds a new map on each call with three packages, so callers may add to it; each value is
     * the larger of the built-in code and its property override.
     */
    public static Map<String, Long> getMinVersions() {
        final Map<String, Long> minVersions = new HashMap<>();
        minVersions.put(XM_MIRROR_PACKAGE, getMinVersionCode(XM_MIRROR_PACKAGE, 150141L));
        minVersions.put(MI_CONNECT_PACKAGE, getMinVersionCode(MI_CONNECT_PACKAGE, 3001920L));
        minVersions.put(SCANNER_PACKAGE, getMinVersionCode(SCANNER_PACKAGE, 1322032410L));
        return minVersions;
    }

    /**
     * Returns null when the package is not installed or the lookup throws; flags 0 asks for no
     * optional fields.
     */
    public static PackageInfo getPackageInfo(String packageName) {
        try {
            return CoreApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            MisCommonLog.error(TAG, "no package: " + packageName);
        } catch (Exception e) {
            MisCommonLog.errorWithThrowable(TAG, "exception for package:" + packageName, e);
        }
        return null;
    }

    /**
     * The property key is the prefix plus the package name. An empty or missing value gives the
     * default, and an unparsable value leaves propValue at the default. Then the larger value
     * wins: with default 100, property "90" returns 100, "120" returns 120 and "abc" returns 100.
     */
    public static long getMinVersionCode(String packageName, long defaultVersion) {
        String property = K_MIS_TEAM_UPGRADE_PROPERTY_PREFIX + packageName;
        String value = CoreApplication.getProvider().getProperty(property, "");
        if (TextUtils.isEmpty(value)) {
            MisCommonLog.debug(TAG, "no property for package:" + packageName);
            return defaultVersion;
        }
        long propValue = defaultVersion;
        try {
            propValue = Long.parseLong(value);
        } catch (Exception e) {
            MisCommonLog.errorWithThrowable(TAG, "exception for package:" + packageName, e);
        }
        if (defaultVersion > propValue) {
            // property value is smaller than default value in code, so use the bigger value
            MisCommonLog.info(TAG, "min version code for package:" + packageName + " is " + defaultVersion);
            return defaultVersion;
        }
        MisCommonLog.info(TAG, "min version code for package:" + packageName + " is " + propValue);
        return propValue;
    }


    /**
     * 获取团队协同升级的SDK版本号.
     */
    public static int getTeamUpgradeVersion() {
        return 20009;
    }

    /**
     * 判断Lyra服务包是否安装.
     *
     * @return true: installed
     */
    public static boolean isMinLyraInstalled() {
        // Uses the built-in minimum directly rather than getMinVersionCode, so a property override
        // does not change this check.
        if (!needsUpgrade(MI_CONNECT_PACKAGE, 3001920L)) {
            MisCommonLog.info(TAG, "the min lyra package is installed");
            return true;
        }
        MisCommonLog.warn(TAG, "the min lyra package is not installed");
        return false;
    }

    /**
     * 检查一个应用是否需要升级.
     *
     * @param packageName packageName
     * @param versionCode versionCode
     * @return true: need upgrade
     */
    public static boolean needsUpgrade(String packageName, long versionCode) {
        PackageInfo packageInfo = getPackageInfo(packageName);
        // A package that is not installed counts as needing an upgrade.
        if (packageInfo == null) {
            MisCommonLog.warn(TAG, "package: " + packageName + " is not installed!");
            return true;
        }
        // The comparison is strict: an installed code equal to versionCode needs no upgrade.
        boolean needUpdate = packageInfo.getLongVersionCode() < versionCode;
        if (needUpdate) {
            MisCommonLog.error(TAG, describePackage(packageInfo) + ", and the version is < " + versionCode);
        } else {
            MisCommonLog.info(TAG, describePackage(packageInfo) + ", and the version is >= " + versionCode);
        }
        return needUpdate;
    }

    /**
     * 搜集需要升级的App列表.
     *
     * @param version mis 的最低版本号
     * @return true if there are packages to be updated.
     */
    public static boolean collectUpgradePackages(int version) {
        // Cleared first, so a disabled switch or fully current packages leave the set empty, and
        // startUpgradeActivity then returns false.
        upgradePackages.clear();

        if (!isUpgradeSwitchOn()) {
            MisCommonLog.warn(TAG, "the mis team upgrade service is disabled");
            return false;
        }

        Map<String, Long> minVersions = TeamUpgradeUtils.getMinVersions();
        // The caller's minimum for the host package joins the map, widened from int to long.
        minVersions.put(MIS_PACKAGE, (long) version);
        for (Map.Entry<String, Long> entry : minVersions.entrySet()) {
            String packageName = entry.getKey();
            if (needsUpgrade(packageName, entry.getValue())) {
                upgradePackages.add(packageName);
            }
        }
        // If the host package itself is outdated, every package in the map is added, even one
        // whose own version is current. For example, an outdated host with the other three current
        // gives four entries and a result of true.
        if (upgradePackages.contains(MIS_PACKAGE)) {
            upgradePackages.addAll(minVersions.keySet());
        }
        if (upgradePackages.isEmpty()) {
            MisCommonLog.info(TAG, "there are no any packages need team upgrade");
            return false;
        }
        MisCommonLog.info(TAG, "there are total " + upgradePackages.size() + " packages need upgrade");
        return true;
    }

    /**
     * 通过mis的配置判断是否需要团队升级.
     *
     * @return true 需要走团队升级
     */
    public static boolean isUpgradeSwitchOn() {
        // A missing property defaults to on; only an exact, case-sensitive "off" disables
        // collection, so "OFF" keeps it on.
        String value = CoreApplication.getProvider().getProperty(K_MIS_TEAM_UPGRADE_SWITCH, MIS_TEAM_UPGRADE_SWITCH_ON);
        MisCommonLog.info(TAG, "the mis team upgrade switch value = " + value);
        return !TextUtils.equals(value, MIS_TEAM_UPGRADE_SWITCH_OFF);
    }

    public static boolean startUpgradeActivity(@NonNull Handler anyHandler) {
        MisCommonLog.info(TAG, "startUpgradeActivity");
        if (upgradePackages.isEmpty()) {
            MisCommonLog.info(TAG, "there are no any packages need upgrade");
            return false;
        }
        // Emptied before the launch, so a second call returns false until collectUpgradePackages
        // runs again; true is returned even when no activity handles the intent.
        upgradePackages.clear();

        final Uri mimarketUrl = Uri.parse(TEAM_UPGRADE_URL);
        Intent intentMarket = new Intent(Intent.ACTION_VIEW, mimarketUrl);
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity.
        intentMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MisCommonLog.debug(TAG, "startUpgradeActivity: " + mimarketUrl);
            CoreApplication.getContext().startActivity(intentMarket);
        } catch (ActivityNotFoundException e) {
            MisCommonLog.errorWithThrowable(TAG, "startUpgradeActivity fail", e);
        }

        return true;
    }

    /**
     * Handles null by returning the text "null", so log lines can be built from a lookup that
     * failed.
     */
    public static String describePackage(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return "null";
        }
        return "package:" + packageInfo.packageName
                + ", versionCode:" + packageInfo.getLongVersionCode()
                + ", versionName:" + packageInfo.versionName;
    }
}
