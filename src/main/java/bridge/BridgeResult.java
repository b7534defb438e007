package bridge;

import org.json.JSONObject;

/**
 * What a handler answers the page with: a boolean or a JSON object.
 */
public class BridgeResult {

    public final Object data;

    public BridgeResult(boolean data) {
        this.data = data;
    }

    public BridgeResult(JSONObject data) {
        this.data = data;
    }
}
