/*
 * Bridge handler that steps the WebView back one page, or finishes the hosting Activity once there
 * is no history left, and returns true on both paths.
 */
package bridge.page;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import bridge.BridgeHandler;
import bridge.BridgeResult;
import webview.BridgeWebView;

public class GoBackHandler extends BridgeHandler {
    @Override
    public String getApiName() {
        return "goBack";
    }

    @Override
    public BridgeResult handle(BridgeWebView bridgeWebView, JSONObject params) {
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
        } else {
            // With nothing to go back to, closing the page serves as the back step; a context that
            // is not an Activity is left alone.
            final Context context = bridgeWebView.getContext();
            if (context instanceof Activity) {
                ((Activity)context).finish();
            }
        }
        return new BridgeResult(true);
    }
}
