/*
 * Runs Weibo single sign-on. login installs the SDK with the app id and a redirect URL from
 * resources, then starts authorization through an SsoHandler kept in a field. The hosting
 * activity's results must be passed to onActivityResult so the handler can finish the flow, and
 * reset drops the handler.
 */
package social.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.lang.ref.WeakReference;

import resources.StringResources;
import analytics.EventTracker;

/**
 * <p>
 * Weibo login implement provider
 */

public class WeiboLogin extends ActivityAuthProvider {

    /**
     * The ssoHandler for init single sign on
     */
    public SsoHandler ssoHandler = null;


    @Override
    public void reset() {
        super.reset();
        // Cleared after the parent reset, so a later result is no longer forwarded to an old
        // handler.
        ssoHandler = null;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            // Forwarded for every request code, and any filtering is left to the handler.
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        // Any result whose request code is not this provider's, or whose result code is not
        // RESULT_OK, is tracked as a failure event.
        if (requestCode != getRequestCode() || resultCode != Activity.RESULT_OK) {
            EventTracker.trackEvent("WeiboAuthFail");
        }
    }

    @Override
    public void login(Activity activity) {

        Context appContext = activity.getApplicationContext();

        WbSdk.install(appContext, new AuthInfo(appContext, getAppId(appContext),
                activity.getString(StringResources.weiboRedirectUrl), ""));

        ssoHandler = new SsoHandler(activity);
        ssoHandler.authorize(new WeiboAuthListener(this, activity));
    }

    /**
     * Holds the provider and the activity only through weak references, so a pending authorization
     * does not keep either one reachable. All three callbacks have empty bodies.
     */
    public static class WeiboAuthListener implements WbAuthListener {

        public final WeakReference<WeiboLogin> weiboRef;

        public final WeakReference<Activity> activityRef;

        public WeiboAuthListener(WeiboLogin weibo, Activity activity) {
            super();
            weiboRef = new WeakReference<>(weibo);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(Oauth2AccessToken token) {
        }

        @Override
        public void cancel() {
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
        }

    }
}
