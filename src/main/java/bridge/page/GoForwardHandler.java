/*
 * Bridge handler that moves the WebView one page forward and reports whether a forward entry
 * existed; without one it does nothing and returns false.
 */
package bridge.page;

import org.json.JSONObject;

import bridge.BridgeHandler;
import bridge.BridgeResult;
import webview.BridgeWebView;

public class GoForwardHandler extends BridgeHandler {
    @Override
    public String getApiName() {
        return "goForward";
    }

    @Override
    public BridgeResult handle(BridgeWebView bridgeWebView, JSONObject params) {
        if (bridgeWebView.canGoForward()) {
            bridgeWebView.goForward();
            return new BridgeResult(true);
        }
        return new BridgeResult(false);
    }
}
