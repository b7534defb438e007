/*
 * Stand-in for the sign-in SDK's JS-bridge WebView (the view its web sign-in pages run in; the
 * bridge/page handlers are that SDK's page handlers). Handlers are registered by API name; a page
 * calls window.BridgeWebView.invoke(apiName, paramsJson, callbackId), the call runs the handler on
 * the main thread, and the reply goes back to the page as
 * window.onBridgeResult(callbackId, {"code":0,"data":...}) or {"code":<error>,"message":...}.
 */
package webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import bridge.BridgeException;
import bridge.BridgeHandler;

public class BridgeWebView extends WebView {

    public static final String JS_NAME = "BridgeWebView";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, JS_NAME);
    }

    public void registerHandler(BridgeHandler handler) {
        handlers.put(handler.getApiName(), handler);
    }

    /**
     * The page's entry; WebView calls it off the main thread, so the handler runs on the main
     * thread and its reply is passed to the page's callback.
     */
    @JavascriptInterface
    public void invoke(String apiName, String paramsJson, String callbackId) {
        mainHandler.post(() -> evaluateJavascript("window.onBridgeResult(" + JSONObject.quote(callbackId) + ","
                + dispatch(apiName, paramsJson) + ")", null));
    }

    private String dispatch(String apiName, String paramsJson) {
        Map<String, Object> reply = new HashMap<>();
        try {
            BridgeHandler handler = handlers.get(apiName);
            if (handler == null) {
                throw new BridgeException(404, "no handler for " + apiName);
            }
            JSONObject params;
            try {
                params = paramsJson == null || paramsJson.isEmpty() ? new JSONObject() : new JSONObject(paramsJson);
            } catch (JSONException e) {
                throw new BridgeException(400, "params are not a JSON object");
            }
            reply.put("code", 0);
            reply.put("data", handler.handle(this, params).data);
        } catch (BridgeException e) {
            reply.put("code", e.code);
            reply.put("message", e.getMessage());
        }
        return new JSONObject(reply).toString();
    }
}
