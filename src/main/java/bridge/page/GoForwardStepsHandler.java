/*
 * Bridge handler that moves the WebView by the given 'steps' offset, returning false and leaving
 * the page unchanged when history cannot cover it.
 */
package bridge.page;

import org.json.JSONObject;

import bridge.BridgeHandler;
import bridge.BridgeResult;
import webview.BridgeWebView;

public class GoForwardStepsHandler extends BridgeHandler {
    @Override
    public String getApiName() {
        return "goForwards";
    }

    @Override
    public BridgeResult handle(BridgeWebView bridgeWebView, JSONObject params) {
        // The value is used as given, so a negative 'steps' moves back.
        final int offset = params.optInt("steps");
        if (bridgeWebView.canGoBackOrForward(offset)) {
            bridgeWebView.goBackOrForward(offset);
            return new BridgeResult(true);
        }
        return new BridgeResult(false);
    }
}
