/*
 * Bridge handler that closes the hosting Activity on request, first setting its result from the
 * 'reason' parameter.
 */
package bridge.page;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import bridge.BridgeException;
import bridge.BridgeHandler;
import bridge.BridgeResult;
import webview.BridgeWebView;

public class ClosePageHandler extends BridgeHandler {
    @Override
    public String getApiName() {
        return "closePage";
    }

    @Override
    public BridgeResult handle(BridgeWebView bridgeWebView, JSONObject params) throws BridgeException {
        Context context = bridgeWebView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            String reason = params.optString("reason");
            if ("success".equals(reason)) {
                activity.setResult(Activity.RESULT_OK);
            } else if ("cancel".equals(reason)) {
                activity.setResult(Activity.RESULT_CANCELED);
            }
            // Any other or missing reason leaves the Activity's result as it was before finishing.
            activity.finish();
            return new BridgeResult(true);
        }
        // A context that is not an Activity, such as an application context, cannot be finished,
        // so the call fails with code 105.
        throw new BridgeException(105, "WebView is not attached to valid page");
    }
}
