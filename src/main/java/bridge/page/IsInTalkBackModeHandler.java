/*
 * Bridge handler that tells the page whether TalkBack is on, as checked by TalkBackUtil against
 * the WebView's context.
 */
package bridge.page;

import ui.TalkBackUtil;

import org.json.JSONObject;

import bridge.BridgeHandler;
import bridge.BridgeResult;
import webview.BridgeWebView;

public class IsInTalkBackModeHandler extends BridgeHandler {
    @Override
    public String getApiName() {
        return "isInTalkBackMode";
    }

    @Override
    public BridgeResult handle(BridgeWebView bridgeWebView, JSONObject params) {
        return new BridgeResult(TalkBackUtil.isTalkBackOn(bridgeWebView.getContext()));
    }
}
