/*
 * Shares a message to WeChat through the WeChat OpenSDK. The constructor creates the API object
 * for an app ID and registers it. shareMessage sends on a background thread, but only after
 * confirming WeChat is installed and registration succeeds.
 */
package share.wechat;

import weixin.WeixinShareSender;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

/**
 * 微信分享帮助类
 */
public class WeixinShareHelper {

    public IWXAPI wxApi;
    /**
     * Held weakly so the helper does not keep the activity alive.
     */
    public WeakReference<Activity> activityRef;

    public String appId;


    public WeixinShareHelper(Activity activity, String appid) {
        this.appId = appid;
        activityRef = new WeakReference<>(activity);
        // The empty-ID check comes before any API object is created, so a failed construction
        // registers nothing.
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("weixin app id is empty , set up  first !");
        }
        wxApi = WXAPIFactory.createWXAPI(activity, appid,true);
        wxApi.registerApp(appid);
    }

    public void shareMessage(int scene, String msg, String description) {

        if (wxApi == null) throw new IllegalStateException("mWeixinApi null");

        // Without WeChat installed the call returns silently, with no callback or error.
        if (!wxApi.isWXAppInstalled()) {
            return;
        }

        // Registers again on every share; a false return silently skips the send.
        if (!wxApi.registerApp(appId)) {
            return;
        }

        final IWXAPI api = wxApi;
        // The send runs on AsyncTask's shared thread pool so the calling thread is not blocked.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                new WeixinShareSender(api).send(scene, msg, description);
            }
        });

    }
}
