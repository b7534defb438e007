/*
 * Wraps one private SharedPreferences file named "Mis" behind a lazily created shared instance. It
 * exposes raw string and boolean access, plus helpers for the stored connect history and hidden
 * device list.
 */
package app.bluetooth;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.CoreApplication;

public class PrefsStore {
    /**
     * Opened when the instance is constructed, so CoreApplication must already hold a context
     * before the first getInstance call.
     */
    public SharedPreferences prefs = CoreApplication.getContext().getSharedPreferences("Mis",
            Context.MODE_PRIVATE);

    public PrefsStore() {
    }

    public static PrefsStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * commit writes synchronously, while putString uses apply, which returns before the write
     * finishes.
     */
    public void clear() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        edit.commit();
    }

    
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String getConnectHistory() {
        // Returns null when no history has been saved.
        return getString("connect_history", null);
    }

    public String getHiddenDevices() {
        return getString("hide_devices", null);
    }

    
    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void setConnectHistory(String history) {
        putString("connect_history", history);
    }

    /**
     * The JVM initializes the nested holder class on first use, which creates the single instance
     * lazily and only once, even when several threads call getInstance.
     */
    public static final class InstanceHolder {
        public static final PrefsStore instance = new PrefsStore();

        public static PrefsStore getInstance() {
            return instance;
        }
    }
}
