/*
 * Holds the application Context and its package's version data in static fields shared across the
 * app. init must run first: it stores the context once and reads the version code, version name,
 * last update time and package name from the PackageManager. Until then the getters return null or
 * zero. getContext hands out either the stored context or, when ContextUtils says it needs
 * wrapping, a wrapped context that is created once and cached.
 */
package appcontext;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import utils.ContextUtils;

/**
 * 应用上下文持有者，提供全局上下文、应用版本信息等基础信息的访问
 */
public class AppContextHolder {

    // 应用上下文引用
    public static Context appContext;

    // 需要包装时使用的上下文缓存
    public static Context cachedAppContext;

    // 应用版本信息
    public static int versionCode;
    public static String versionName;
    public static String packageName;
    public static long lastUpdateTime;

    // 初始化标识，确保初始化逻辑只执行一次
    public static volatile boolean initialized;

    public static Context getContext() {
        if (ContextUtils.needsWrapping(appContext)) {
            Context context = appContext;
            // This check runs without the lock. The check is repeated inside the lock, so threads
            // racing here build the wrapper at most once in this method.
            if (cachedAppContext != null) {
                return cachedAppContext;
            }
            synchronized(AppContextHolder.class) {
                if (cachedAppContext == null) {
                    // The wrapper is built from the context read before locking. Once cached, it
                    // keeps being returned even if appContext changes later, because nothing here
                    // clears it.
                    cachedAppContext = ContextUtils.wrap(context);
                }
            }
            return cachedAppContext;
        } else {
            return appContext;
        }
    }

    /**
     * 初始化方法
     * @param context 应用上下文
     */
    public static void init(Context context) {
        // 双重检查锁定，确保线程安全的初始化
        if (!initialized) {
            synchronized (AppContextHolder.class) {
                if (!initialized) {
                    appContext = context;

                    try {
                        // If the package is not found, the trace is printed and the version fields
                        // keep their defaults (0, null, 0, null). initialized is still set
                        // afterwards, so later init calls do not retry the lookup.
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                        versionCode = packageInfo.versionCode;
                        versionName = packageInfo.versionName;
                        lastUpdateTime = packageInfo.lastUpdateTime;
                        packageName = appContext.getPackageName();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    initialized = true;
                }
            }
        }
    }

    /**
     * The flag is not used.
     */
    public static void init(Context context, boolean flag) {
        init(context);
    }

    public static Context get() {
        // Same result as getContext, including the wrapping.
        return getContext();
    }

    public static Context getAppContext() {
        // Returns the stored context as is, without the wrapping that getContext may apply.
        return appContext;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static long getLastUpdateTime() {
        return lastUpdateTime;
    }
}
