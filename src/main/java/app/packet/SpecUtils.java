/*
 * Static helpers for spec packets: cut a string at its first '#', pull the did out of a JSON
 * request whose params shape depends on its method, check a three-part dotted version string, and
 * test the lowest two flag bits.
 */
package app.packet;

import logging.PgLog;

import android.text.TextUtils;

import java.util.regex.Pattern;

import json.JsonException;
import json.JsonObject;

public class SpecUtils {

    /**
     * Trim string after the mark '#' and '#' also
     * @param str input string
     * @return result string
     */
    public static String trimAfterHash(String str){
        if (str == null || str.isEmpty()) {
            return "";
        }
        // Limit -1 keeps trailing empty parts, so "a#b" gives "a", "#x" gives an empty string, and
        // a string without '#' comes back whole.
        return str.split("#", -1)[0];
    }

    public static String getDidFromSpecJson(JsonObject jsonObject) {
        String method = jsonObject.getString("method");
        if (method == null) {
            return null;
        }
        try {
            if (!TextUtils.equals(method, "set_properties_v3") && !TextUtils.equals(method, "get_properties_v3")) {
                return jsonObject.getJsonObject("params").getString("did");
            }
            // the v3 property methods carry their params as an array
            return jsonObject.getJsonArray("params").getJsonObject(0).getString("did");
        } catch (NullPointerException | JsonException e) {
            PgLog.errorWithThrowable("SpecUtils", "getDidFromSpecJsonObject is error", e);
            return null;
        }
    }

    public static boolean isVersionString(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return Pattern.compile("^\\d+\\.\\d+\\.\\d+$").matcher(str).matches();
    }

    public static boolean isFlagOneClear(int flags){
        return (flags & 1) == 0;
    }

    public static boolean isFlagTwoClear(int flags){
        // Bit 2 is shifted down before the compare: flags 0 or 1 give true, and flags 2 or 3 give
        // false.
        return ((flags & 2) >> 1) == 0;
    }
}
