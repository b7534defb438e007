/*
 * Status listener base with two display hooks: showMessage for resolved text and showMessageRes
 * for raw resource ids. Notices and fixed errors are resolved to strings here through the context.
 * onStatus passes its id through unresolved, so the subclass chooses how to show it. Pass-through
 * errors open the helper view only when the context is an Activity.
 */
package app.login.callback;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;

import app.passport.AccountListeners.ErrorCode;
import app.passport.AccountListeners.StatusListener;
import app.res.StringResources;
import app.ui.PassThroughErrorHelper;
import app.util.ErrorMessages;

public abstract class ResourceMessageCallback implements StatusListener {
    public final Context context;

    public ResourceMessageCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onNotice() {
        showMessage(this.context.getString(StringResources.notice));
    }

    @Override
    public void onCommonError() {
        showMessage(this.context.getString(StringResources.commonError));
    }

    @Override
    public void onPassThroughError(ErrorCode errorCode, String requestUrl, PassThroughErrorInfo passThroughInfo) {
        Context context = this.context;
        // A non-Activity context falls back to the error-code text.
        if (context instanceof Activity) {
            PassThroughErrorHelper.show((Activity) context, passThroughInfo);
        } else {
            showMessage(ErrorMessages.getMessage(context, errorCode));
        }
    }

    @Override
    public void onStatusError() {
        showMessage(this.context.getString(StringResources.statusError));
    }

    @Override
    public void onFailure(ErrorCode errorCode, String requestUrl) {
        showMessage(ErrorMessages.getMessage(this.context, errorCode));
    }

    @Override
    public void onStatus(int selResId) {
        // The id is not resolved or checked here; the subclass receives it unchanged.
        showMessageRes(selResId);
    }

    public abstract void showMessage(String str);

    public abstract void showMessageRes(int i);
}
