/*
 * Bridge handler that moves the WebView back by the requested number of steps, and finishes the
 * hosting Activity when history is too short.
 */
package bridge.page;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import bridge.BridgeHandler;
import bridge.BridgeResult;
import webview.BridgeWebView;

public class GoBackStepsHandler extends BridgeHandler {
    @Override
    public String getApiName() {
        return "goBacks";
    }

    @Override
    public BridgeResult handle(BridgeWebView bridgeWebView, JSONObject params) {
        // a negative offset moves back in history
        final int offset = -params.optInt("steps");
        // A 'steps' of 3 becomes offset -3, and a missing value gives 0; when fewer than 3 entries
        // lie behind, the Activity is finished instead.
        if (bridgeWebView.canGoBackOrForward(offset)) {
            bridgeWebView.goBackOrForward(offset);
        } else {
            final Context context = bridgeWebView.getContext();
            if (context instanceof Activity) {
                ((Activity)context).finish();
            }
        }
        return new BridgeResult(true);
    }
}
