/*
 * Exercises AicrProxyProcessor.processCommand for each ActionType it serves, passing the iid and
 * JSON params in a Bundle and collecting what the ResultCallback reports. The send helper idles
 * the main looper and requires exactly one callback per command, so a command that answers twice
 * or not at all fails the test. Each result is a pair of status code and response, with 0 meaning
 * success.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AicrProxyProcessorTest {
    private static final String SET_LOCK = "urn:aiot-spec-v3:com.mi.phones:action:[com.xiaomi.aicr/car/child_lock]:0:1.0";
    private static final String GET_LOCK = "urn:aiot-spec-v3:com.mi.phones:action:[com.xiaomi.aicr/car/get_child_lock]:0:1.0";

    private final AicrProxyProcessor processor = new AicrProxyProcessor(RuntimeEnvironment.getApplication());
    /**
     * Each entry is {code, response}; send removes it, so the list is empty again before the next
     * command.
     */
    private final List<Object[]> results = new ArrayList<>();
    private final ResultCallback callback = (code, response) -> results.add(new Object[] {code, response});

    private Object[] send(ActionType type, String iid, String params) throws Exception {
        Bundle extra = new Bundle();
        extra.putString("aicr_iid", iid);
        extra.putString("aicr_params", params);
        processor.processCommand(type.getType(), extra, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one answer per command.
        assertEquals(1, results.size());
        return results.remove(0);
    }

    /**
     * Builds {"type": urn, "pair": {"enable": value}}; the pair is left out when enable is null,
     * as for the get action.
     */
    private static String action(String type, String enable) throws Exception {
        JSONObject params = new JSONObject().put("type", type);
        if (enable != null) {
            params.put("pair", new JSONObject().put("enable", enable));
        }
        return params.toString();
    }

    @Test
    public void ddfIdsAndDdfsComeFromTheService() throws Exception {
        // TYPE_GETDDF_ID answers the list of DDF ids, here exactly "1".
        Object[] ids = send(ActionType.TYPE_GETDDF_ID, "0.1.3", "");
        assertEquals(0, ids[0]);
        assertEquals(List.of("1"), ids[1]);

        // Params is a JSON array of the requested ids. Each DDF comes back as a JSON string whose
        // tid matches the id and whose second action is the get-child-lock action.
        Object[] ddfs = send(ActionType.TYPE_GETDDF, "0.1.2", "[\"1\"]");
        assertEquals(0, ddfs[0]);
        List<?> list = (List<?>) ddfs[1];
        assertEquals(1, list.size());
        JSONObject ddf = new JSONObject((String) list.get(0));
        assertEquals(1, ddf.getInt("tid"));
        assertEquals(GET_LOCK, ddf.getJSONArray("actions").getJSONObject(1).getString("type"));
    }

    @Test
    public void actionRunsAndAnswersThroughTheCallback() throws Exception {
        // Before any set, get answers "0". After a set with enable "1", get answers "1", so the
        // state persists in the processor between commands.
        assertEquals("0", send(ActionType.TYPE_ACTION, "4.5.2", action(GET_LOCK, null))[1]);

        Object[] set = send(ActionType.TYPE_ACTION, "4.5.1", action(SET_LOCK, "1"));
        assertEquals(0, set[0]);

        Object[] get = send(ActionType.TYPE_ACTION, "4.5.2", action(GET_LOCK, null));
        assertEquals(0, get[0]);
        assertEquals("1", get[1]);
    }

    @Test
    public void unknownActionIsReportedWithItsStatus() throws Exception {
        Object[] result = send(ActionType.TYPE_ACTION, "4.5.2", action("urn:aiot-spec-v3:x:action:[none]:0:1.0", null));
        // An action type the processor does not know yields code -5 with a fixed message instead
        // of an exception.
        assertEquals(-5, result[0]);
        assertEquals("action status not found", result[1]);
    }

    @Test
    public void allActionsAnswersWhetherTheActionIsKnown() throws Exception {
        // TYPE_GET_ALL_ACTIONS takes the action urn itself as params and answers a Boolean telling
        // whether it is known.
        assertEquals(true, send(ActionType.TYPE_GET_ALL_ACTIONS, "3.1.1", SET_LOCK)[1]);
        assertEquals(false, send(ActionType.TYPE_GET_ALL_ACTIONS, "3.1.1", "unknown")[1]);
    }

    @Test
    public void unknownOrOldIidsAreRefused() {
        // Only the two iids used above for actions and DDFs are accepted. Neighbours that differ
        // in the last part are refused, as is a two-part string.
        assertTrue(processor.isSupportedVersion("4.5.2"));
        assertTrue(processor.isSupportedVersion("0.1.2"));
        assertFalse(processor.isSupportedVersion("0.1.1"));
        assertFalse(processor.isSupportedVersion("4.5.3"));
        assertFalse(processor.isSupportedVersion("4.5"));
    }
}
