/*
 * Stands in for the continuity SDK's feature-set helper (SDK internal, not in the tree). Feature
 * names travel between the SDK and the connection service as a JSON array string; getFeatures() is
 * the set this SDK copy handles (confirms with user data, confirm options).
 */
package app.continuity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FeatureSets {
    private FeatureSets() {
    }

    public static Set<String> getFeatures() {
        return new LinkedHashSet<>(Arrays.asList("channel.CONFIRM_WITH_USER_DATA", "channel.SDK_SUPPORT_NEGOTIATION"));
    }

    public static String toJson(Set<String> features) {
        return new JSONArray(features).toString();
    }

    /** False for a null or unreadable feature string. */
    public static boolean hasFeature(String features, String feature) {
        if (features == null) {
            return false;
        }
        try {
            JSONArray array = new JSONArray(features);
            for (int i = 0; i < array.length(); i++) {
                if (feature.equals(array.optString(i))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }
}
