package bridge;

import org.json.JSONObject;

import webview.BridgeWebView;

/**
 * One API a page can call through a BridgeWebView, registered under getApiName().
 */
public abstract class BridgeHandler {

    public abstract String getApiName();

    public abstract BridgeResult handle(BridgeWebView bridgeWebView, JSONObject params) throws BridgeException;
}
