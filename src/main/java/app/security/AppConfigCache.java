/*
 * Loads a package-name-to-SHA-256 allow list from a bundled asset into an in-memory LruCache once,
 * at construction, and answers lookups from it. The constructor's flag picks the debug or release
 * asset. readJsonAsset reads the text and builds an e_2, loadConfig walks its pkgList entries into
 * the cache, and the two query methods read only the cache.
 */
package app.security;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import app.bluetooth.FileUtils;
import app.core.CoreApplication;
import logging.MisCommonLog;
import t3.a_2;
import t3.d_2;
import t3.e_2;

import java.io.InputStream;

public class AppConfigCache {
    /**
     * Holds at most 128 entries; if the asset lists more, the least recently used are evicted and
     * then look absent to containsPackage.
     */
    public final LruCache<String, AppPackageConfig> cache = new LruCache<>(128);

    public AppConfigCache(boolean misSigned) {
        loadConfig(misSigned);
    }

    public boolean containsPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        return cache.get(packageName) != null;
    }

    /**
     * Returns "" for an empty name or for a package not in the cache.
     */
    public String getSha256ForPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }

        if (cache.get(packageName) != null) {
            return cache.get(packageName).getSha256();
        }

        return "";
    }

    public final void loadConfig(boolean misSigned) {
        long start = SystemClock.elapsedRealtime();
        // A true flag selects the debug asset and false the release one.
        String assetPath = misSigned ? "debug/app_config.json" : "release/app_config.json";
        e_2 configJson = readJsonAsset(assetPath);
        // A missing or unparsable asset leaves the cache empty, so every later lookup fails.
        if (configJson == null) {
            MisCommonLog.error(AppConfigCache.class.getSimpleName(), "json is null");
            return;
        }

        d_2 configList = configJson.o("pkgList");
        if (configList != null) {
            for (e_2 config : (Iterable<e_2>) (Iterable) configList) {
                cache.put(config.r("pkgName"), AppPackageConfig.fromJson(config));
            }
        }

        MisCommonLog.info(AppConfigCache.class.getSimpleName(),
                "pkgCfgCache's size=" + cache.size() + ", cost " + (SystemClock.elapsedRealtime() - start));
    }

    public final e_2 readJsonAsset(String path) {
        MisCommonLog.info(AppConfigCache.class.getSimpleName(), "init app config from " + path);
        InputStream inputStream = FileUtils.openAsset(CoreApplication.getContext(), path);
        String str = FileUtils.readStreamToString(inputStream);

        if (TextUtils.isEmpty(str)) {
            MisCommonLog.error(AppConfigCache.class.getSimpleName(), "package config json string is empty");
            return null;
        }
        try {
            return new e_2(str);
        } catch (a_2 e) {
            MisCommonLog.errorWithThrowable(AppConfigCache.class.getSimpleName(), "loadJsonFromAsset failed", e);
            return null;
        }
    }
}
