package json;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Thin wrapper over org.json.JSONArray; elements read back as JsonObject.wrap gives them.
 */
public class ConfigList {
    final JSONArray json;

    public ConfigList() {
        this(new JSONArray());
    }

    /**
     * Throws JsonException for text that is not a JSON array, and NullPointerException for null.
     */
    public ConfigList(String text) {
        this(parse(text));
    }

    ConfigList(JSONArray json) {
        this.json = json;
    }

    private static JSONArray parse(String text) {
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int size() {
        return json.length();
    }

    public boolean isEmpty() {
        return json.length() == 0;
    }

    public Object get(int index) {
        return JsonObject.wrap(json.opt(index));
    }

    /**
     * Null when the element is missing or null; other values are converted to their text.
     */
    public String getString(int index) {
        return json.isNull(index) ? null : json.optString(index);
    }

    /**
     * Throws JsonException when the element is missing or not an object.
     */
    public JsonObject getJsonObject(int index) {
        try {
            return new JsonObject(json.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public void add(Object value) {
        json.put(JsonObject.unwrap(value));
    }

    public Stream<Object> stream() {
        return IntStream.range(0, size()).mapToObj(this::get);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
