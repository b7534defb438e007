/*
 * Holds one allow-list entry, a package name paired with its expected SHA-256 signature string,
 * built from an e_2 entry by fromJson.
 */
package app.security;

import android.text.TextUtils;
import android.util.Log;

import t3.a_2;
import t3.e_2;

public class AppPackageConfig {
    public final String packageName;
    public final String sha256;

    public AppPackageConfig(String pkgName, String sha) {
        packageName = pkgName;
        sha256 = sha;
    }

    /**
     * Returns null for a null input, for a null or empty pkgName, or when an a_2 is thrown while
     * reading either key.
     */
    public static AppPackageConfig fromJson(e_2 json) {
        if (json == null) {
            return null;
        }
        try {
            String pkgName = json.r("pkgName");
            if (TextUtils.isEmpty(pkgName)) {
                return null;
            }
            String sha256 = json.r("sha256");
            return new AppPackageConfig(pkgName, sha256);
        } catch (a_2 e) {
            Log.e(AppPackageConfig.class.getSimpleName(), "", e);
            return null;
        }
    }

    public String getSha256() {
        return sha256;
    }
}
