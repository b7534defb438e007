package json;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin wrapper over org.json.JSONObject. Nested objects and arrays read back as JsonObject and
 * ConfigList views of the same data; a JSON null reads back as null.
 */
public class JsonObject implements Iterable<Map.Entry<String, Object>> {
    final JSONObject json;

    public JsonObject() {
        this(new JSONObject());
    }

    /**
     * Throws JsonException for text that is not a JSON object, and NullPointerException for null.
     */
    public JsonObject(String text) {
        this(parse(text));
    }

    JsonObject(JSONObject json) {
        this.json = json;
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new JsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new ConfigList((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    static Object unwrap(Object value) {
        if (value instanceof JsonObject) {
            return ((JsonObject) value).json;
        }
        if (value instanceof ConfigList) {
            return ((ConfigList) value).json;
        }
        return value;
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public int size() {
        return json.length();
    }

    public boolean isEmpty() {
        return json.length() == 0;
    }

    /**
     * A copy in insertion order.
     */
    public Set<String> keySet() {
        Set<String> keys = new LinkedHashSet<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }

    @Override
    public Iterator<Map.Entry<String, Object>> iterator() {
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (String key : keySet()) {
            entries.add(new AbstractMap.SimpleImmutableEntry<>(key, get(key)));
        }
        return entries.iterator();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) wrap(json.opt(key));
    }

    /**
     * Null when the key is absent or null; other values are converted to their text.
     */
    public String getString(String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    public String optString(String key) {
        return json.optString(key);
    }

    public String optString(String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    public int optInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    /**
     * Throws JsonException when the key is absent or not a number.
     */
    public int getInt(String key) {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * Null when the key is absent or null.
     */
    public Integer getInteger(String key) {
        return json.isNull(key) ? null : getInt(key);
    }

    /**
     * Null when the key is absent or null; JsonException when the value is not an object.
     */
    public JsonObject getObject(String key) {
        if (json.isNull(key)) {
            return null;
        }
        try {
            return new JsonObject(json.getJSONObject(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonObject getJsonObject(String key) {
        return getObject(key);
    }

    /**
     * Null when the key is absent or null; JsonException when the value is not an array.
     */
    public ConfigList getList(String key) {
        if (json.isNull(key)) {
            return null;
        }
        try {
            return new ConfigList(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public ConfigList getJsonArray(String key) {
        return getList(key);
    }

    /**
     * A null value removes the key. Throws JsonException for a NaN or infinite number.
     */
    public void put(String key, Object value) {
        try {
            json.put(key, unwrap(value));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
