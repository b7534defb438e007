package json;

import org.json.JSONException;

/**
 * Unchecked, so readers need not declare it; it carries the org.json error as its cause.
 */
public class JsonException extends RuntimeException {
    public JsonException(JSONException cause) {
        super(cause.getMessage(), cause);
    }
}
