/*
 * Calls each page API through the BridgeWebView script interface and decodes the JavaScript reply
 * the view evaluates. Each test starts from a fresh BridgePageActivity whose history holds pages a
 * then b, with b current. Stepping back past the history finishes the activity, while stepping
 * forward past it answers false. closePage finishes with a result, and it is refused with code 105
 * when the view sits on the application context.
 */
package bridge.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.view.accessibility.AccessibilityManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import webview.BridgeWebView;

/**
 * HistoryWebViewShadow answers canGoBackOrForward from the pushed history. Without it, every step
 * check would be false.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HistoryWebViewShadow.class)
public class PageHandlersTest {

    private BridgePageActivity activity;

    @Before
    public void openPage() {
        activity = Robolectric.buildActivity(BridgePageActivity.class).setup().get();
        // The page went from a to b: Robolectric's web engine records that in the history.
        shadowOf(activity.webView).pushEntryToHistory("https://example.com/a");
        // After both pushes the history has size 2, with index 1 (page b) current.
        shadowOf(activity.webView).pushEntryToHistory("https://example.com/b");
    }

    /** Calls the API the way the page's script does and returns the reply handed to its callback. */
    private JSONObject call(BridgeWebView webView, String api, String params) throws Exception {
        // The object registered under JS_NAME is a BridgeWebView, and invoke on it is the entry
        // point the page's script calls.
        BridgeWebView page = (BridgeWebView) shadowOf(webView).getJavascriptInterface(BridgeWebView.JS_NAME);
        // Callback id 7 comes back as the first argument of window.onBridgeResult in the reply.
        page.invoke(api, params, "7");
        // The reply is read only after the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.onBridgeResult(\"7\","));
        // Strips the call prefix and the closing parenthesis, leaving the JSON reply. For example,
        // window.onBridgeResult("7",{...}) gives {...}.
        return new JSONObject(js.substring("window.onBridgeResult(\"7\",".length(), js.length() - 1));
    }

    @Test
    public void goBacksBeyondTheHistoryFinishesThePage() throws Exception {
        // From index 1, three steps back is index -2, which is outside the history. The handler
        // therefore finishes the page and still answers code 0 with data true.
        JSONObject reply = call(activity.webView, "goBacks", "{\"steps\":3}");

        assertEquals(0, reply.getInt("code"));
        assertTrue(reply.getBoolean("data"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goBacksWithinTheHistoryStepsBack() throws Exception {
        // One step back from index 1 is index 0, inside the history, so the view returns to page a
        // and the page stays open.
        JSONObject reply = call(activity.webView, "goBacks", "{\"steps\":1}");

        assertTrue(reply.getBoolean("data"));
        assertFalse(activity.isFinishing());
        assertEquals("https://example.com/a", activity.webView.getUrl());
    }

    @Test
    public void goForwardsAnswersFalseWithoutForwardHistoryAndStepsForwardWithIt() throws Exception {
        // At index 1 of size 2, one step forward is index 2, which is outside, so the answer is
        // false. After goBack moves to index 0, one step forward reaches index 1, page b.
        assertFalse(call(activity.webView, "goForwards", "{\"steps\":1}").getBoolean("data"));

        call(activity.webView, "goBack", "{}");
        assertTrue(call(activity.webView, "goForwards", "{\"steps\":1}").getBoolean("data"));
        assertEquals("https://example.com/b", activity.webView.getUrl());
    }

    @Test
    public void getSystemInfoReportsTheBuild() throws Exception {
        ShadowBuild.setModel("Test Model");
        ShadowBuild.setDevice("testdevice");

        JSONObject info = call(activity.webView, "getSystemInfo", "{}").getJSONObject("data");

        assertEquals("Test Model", info.getString("romBuildModel"));
        assertEquals("testdevice", info.getString("romBuildDevice"));
        assertEquals(Build.VERSION.RELEASE, info.getString("romAndroidVersionName"));
        assertEquals(Build.VERSION.SDK_INT, info.getInt("romAndroidSDKCode"));
        assertEquals(Build.VERSION.INCREMENTAL, info.getString("romVersionName"));
        // In this environment the provision-step flag reads true.
        assertTrue(info.getBoolean("inMIUIProvisionStep"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closePageWithSuccessFinishesWithResultOk() throws Exception {
        call(activity.webView, "closePage", "{\"reason\":\"success\"}");

        assertTrue(activity.isFinishing());
        // A close reason of success is answered with RESULT_OK on the finishing activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void closePageOutsideAnActivityIsRefused() throws Exception {
        // This view sits on the application context, not an activity, so closePage has no activity
        // to finish and replies with code 105.
        BridgeWebView webView = new BridgeWebView(RuntimeEnvironment.getApplication());
        webView.registerHandler(new ClosePageHandler());

        JSONObject reply = call(webView, "closePage", "{}");

        assertEquals(105, reply.getInt("code"));
    }

    @Test
    public void isInDarkModeFollowsTheNightQualifier() throws Exception {
        assertFalse(call(activity.webView, "isInDarkMode", "{}").getBoolean("data"));

        // The night qualifier applies only to a newly built activity, so the page is rebuilt
        // before the second call.
        RuntimeEnvironment.setQualifiers("+night");
        activity = Robolectric.buildActivity(BridgePageActivity.class).setup().get();

        assertTrue(call(activity.webView, "isInDarkMode", "{}").getBoolean("data"));
    }

    @Test
    public void isInTalkBackModeFollowsTouchExploration() throws Exception {
        AccessibilityManager manager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        assertFalse(call(activity.webView, "isInTalkBackMode", "{}").getBoolean("data"));

        shadowOf(manager).setEnabled(true);
        // Both the enabled flag and touch exploration are switched on before the true answer is
        // expected.
        shadowOf(manager).setTouchExplorationEnabled(true);

        assertTrue(call(activity.webView, "isInTalkBackMode", "{}").getBoolean("data"));
    }
}
