/*
 * Stand-in for the vendor OS class miui.os.SystemProperties (MIUI framework). It reads and writes
 * the platform's system properties through android.os.SystemProperties by reflection, the way
 * app/bluetooth/PlatformUtils does. A call the platform refuses (set without system privileges)
 * or cannot reach leaves the property as it was.
 */
package miui.os;

import java.lang.reflect.Method;

public class SystemProperties {

    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String def) {
        Object value = call("get", new Class<?>[]{String.class, String.class}, key, def);
        return value != null ? (String) value : def;
    }

    public static boolean getBoolean(String key, boolean def) {
        Object value = call("getBoolean", new Class<?>[]{String.class, boolean.class}, key, def);
        return value != null ? (Boolean) value : def;
    }

    public static void set(String key, String value) {
        call("set", new Class<?>[]{String.class, String.class}, key, value);
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = Class.forName("android.os.SystemProperties").getMethod(name, types);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
