/*
 * Bridge handler that tells the page whether the WebView's context is in dark mode, as decided by
 * DarkModeUtil.
 */
package bridge.page;

import ui.DarkModeUtil;

import org.json.JSONObject;

import bridge.BridgeHandler;
import bridge.BridgeResult;
import webview.BridgeWebView;

public class IsInDarkModeHandler extends BridgeHandler {
    @Override
    public String getApiName() {
        return "isInDarkMode";
    }

    @Override
    public BridgeResult handle(BridgeWebView bridgeWebView, JSONObject params) {
        return new BridgeResult(DarkModeUtil.isDarkMode(bridgeWebView.getContext()));
    }
}
