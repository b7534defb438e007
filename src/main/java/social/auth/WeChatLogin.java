/*
 * Starts a login through the open SDK's IWXAPI. The app id comes from a string resource, an API
 * object is created and registered with it, and an auth request with a fixed scope and state is
 * sent. handleResponse repeats the same setup on a fresh instance to pass a result intent to the
 * SDK. isInstalled checks that the client app's package is present and enabled.
 */
package social.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import resources.StringResources;

public class WeChatLogin extends AuthProvider {
    public WeChatLogin() {
        super("weixin");
    }

    @Override
    public String getAppId(Context context) {
        return context.getString(StringResources.wechatAppId);
    }

    @Override
    public boolean isInstalled(Context context) {
        // The package name is the three parts joined in this order.
        return isPackageEnabled(context, "com.", "tencent.", "mm");
    }

    @Override
    public void login(Activity activity) {
        // The value named packageName is the app id from getAppId, used both to create the API
        // object and to register it.
        String packageName = getAppId(activity);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, packageName, true);
        iwxapi.registerApp(packageName);

        SendAuth.Req req = new SendAuth.Req();
        // Scope and state come from getters that can be overridden, and here both return fixed
        // strings.
        req.scope = getScope();
        req.state = getState();
        iwxapi.sendReq(req);
    }

    public String getScope() {
        return "snsapi_userinfo";
    }

    public String getState() {
        return "wx_api_passport";
    }

    public static boolean handleResponse(Activity activity, Intent intent) {
        // Static, so it builds its own instance only to read the app id, then registers again
        // before handling the intent.
        WeChatLogin weChatLogin = new WeChatLogin();
        String packageName = weChatLogin.getAppId(activity);
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, packageName, true);
        iwxapi.registerApp(packageName);

        // Returns what handleIntent reports. Both handler callbacks have empty bodies, so the
        // response itself is not acted on here.
        return iwxapi.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq resp) {
            }

            @Override
            public void onResp(BaseResp resp) {
            }
        });
    }

    // Checks whether the package whose name is joined from the given parts is installed and enabled.
    public final boolean isPackageEnabled(Context context, String prefix, String suffix, String tencent) {
        try {
            android.content.pm.PackageInfo packageInfo = context.getPackageManager().getPackageInfo(prefix + suffix + tencent, 0);
            // A missing package makes getPackageInfo throw NameNotFoundException, which yields
            // false, and an installed but disabled app also yields false.
            return packageInfo != null && packageInfo.applicationInfo.enabled;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

    }
}
