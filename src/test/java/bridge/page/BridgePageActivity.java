/*
 * A test activity whose whole content is a BridgeWebView holding eight page handlers, registered
 * before the view is set as content. PageHandlersTest builds it and calls each page API through
 * the view's script interface.
 */
package bridge.page;

import android.app.Activity;
import android.os.Bundle;

import webview.BridgeWebView;

/**
 * A page screen for the tests: a BridgeWebView with the page handlers registered.
 */
public class BridgePageActivity extends Activity {

    /**
     * Package-private so tests in this package can reach the view directly to push history, read
     * its URL and call its script interface.
     */
    BridgeWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new BridgeWebView(this);
        webView.registerHandler(new ClosePageHandler());
        webView.registerHandler(new GetSystemInfoHandler());
        webView.registerHandler(new GoBackHandler());
        webView.registerHandler(new GoBackStepsHandler());
        webView.registerHandler(new GoForwardHandler());
        webView.registerHandler(new GoForwardStepsHandler());
        webView.registerHandler(new IsInDarkModeHandler());
        webView.registerHandler(new IsInTalkBackModeHandler());
        setContentView(webView);
    }
}
