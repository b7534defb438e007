package bridge.page;

import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView keeps a history but leaves canGoBackOrForward unanswered (always false);
 * this answers it from that history, as a WebView does.
 */
@Implements(WebView.class)
public class HistoryWebViewShadow extends ShadowWebView {

    @Implementation
    protected boolean canGoBackOrForward(int steps) {
        WebBackForwardList history = copyBackForwardList();
        int index = history.getCurrentIndex() + steps;
        return index >= 0 && index < history.getSize();
    }
}
