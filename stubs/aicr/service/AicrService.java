/*
 * Stands in for the vendor AI service (AICR) that the phone reaches over Binder; the vendor
 * client and service are not in the tree. It keeps its own small action table, each action
 * belonging to one DDF (tid), and the state those actions read and write. It lists the actions,
 * lists and builds the DDFs from the table, runs actions against its state and reports each
 * result to the registered callbacks on the main thread, as the service's binder callback would.
 */
package aicr.service;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AicrService extends Binder {
    public interface Callback {
        void onResult(Bundle data);
    }

    private static final int STATUS_OK = 0;
    private static final int STATUS_EINVAL = -4;
    private static final int STATUS_NOT_FOUND = -5;

    /**
     * One action of the table: the DDF it belongs to, the state key it works on, and the "in"
     * argument it writes there (null for an action that reads the key).
     */
    private static final class Entry {
        final long tid;
        final String key;
        final String in;

        Entry(long tid, String key, String in) {
            this.tid = tid;
            this.key = key;
            this.in = in;
        }
    }

    private final Map<String, Entry> actions = new LinkedHashMap<>();
    private final Map<String, String> state = new HashMap<>();
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AicrService() {
        actions.put("urn:aiot-spec-v3:com.mi.phones:action:[com.xiaomi.aicr/car/child_lock]:0:1.0",
                new Entry(1L, "child_lock", "enable"));
        actions.put("urn:aiot-spec-v3:com.mi.phones:action:[com.xiaomi.aicr/car/get_child_lock]:0:1.0",
                new Entry(1L, "child_lock", null));
        state.put("child_lock", "0");
    }

    public static AicrService create(Context context) {
        return new AicrService();
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public IBinder asBinder() {
        return this;
    }

    public List<String> getAllActions() {
        return new ArrayList<>(actions.keySet());
    }

    public List<Long> getDdfIds() {
        List<Long> ids = new ArrayList<>();
        for (Entry entry : actions.values()) {
            if (!ids.contains(entry.tid)) {
                ids.add(entry.tid);
            }
        }
        return ids;
    }

    /**
     * The DDF of one tid: its actions with their "in" arguments. Null for a tid the table lacks.
     */
    public String getDdf(Long tid) {
        JSONArray list = new JSONArray();
        try {
            for (Map.Entry<String, Entry> action : actions.entrySet()) {
                if (action.getValue().tid == tid) {
                    JSONArray in = new JSONArray();
                    if (action.getValue().in != null) {
                        in.put(action.getValue().in);
                    }
                    list.put(new JSONObject().put("type", action.getKey()).put("in", in));
                }
            }
            return list.length() == 0 ? null : new JSONObject().put("tid", tid).put("actions", list).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Prepares the input of a known action; null when the table has no such action.
     */
    public String executeAction(String type, JSONObject in) {
        if (!actions.containsKey(type)) {
            return null;
        }
        try {
            return new JSONObject().put("type", type).put("in", in).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public void executeActionWithCallback(String actionInput, Bundle extras, String requestId, Object token) {
        Bundle result = new Bundle();
        try {
            String out = actionInput == null ? null : run(new JSONObject(actionInput));
            result.putInt("action_code", out == null ? STATUS_NOT_FOUND : STATUS_OK);
            result.putString("target_out", out == null ? "" : out);
        } catch (JSONException e) {
            result.putInt("action_code", STATUS_EINVAL);
        }
        deliver(result, requestId);
    }

    public void executeActions(JSONArray list, Bundle extras, String requestId) {
        Bundle result = new Bundle();
        int code = STATUS_OK;
        try {
            for (int i = 0; i < list.length() && code == STATUS_OK; i++) {
                if (run(list.getJSONObject(i)) == null) {
                    code = STATUS_NOT_FOUND;
                }
            }
        } catch (JSONException e) {
            code = STATUS_EINVAL;
        }
        result.putInt("action_code", code);
        deliver(result, requestId);
    }

    /**
     * Runs one action {type, in} against the state and gives its output, or null when unknown.
     */
    private synchronized String run(JSONObject action) throws JSONException {
        Entry entry = actions.get(action.optString("type"));
        if (entry == null) {
            return null;
        }
        if (entry.in != null) {
            state.put(entry.key, action.getJSONObject("in").getString(entry.in));
        }
        return state.get(entry.key);
    }

    private void deliver(Bundle result, String requestId) {
        result.putString("action_response_id", requestId);
        handler.post(() -> {
            for (Callback callback : callbacks) {
                callback.onResult(result);
            }
        });
    }
}
