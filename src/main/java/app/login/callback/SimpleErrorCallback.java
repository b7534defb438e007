/*
 * Request listener base that reports every outcome as text through the subclass's showMessage.
 * Pass-through errors open the helper view when the context is an Activity and otherwise show the
 * error-code text. Unlike the redirecting variant, a required action only shows its notice and
 * starts no screen.
 */
package app.login.callback;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;

import app.passport.AccountListeners.ErrorCode;
import app.passport.AccountListeners.RequestListener;
import app.res.StringResources;
import app.ui.PassThroughErrorHelper;
import app.util.ErrorMessages;

public abstract class SimpleErrorCallback implements RequestListener {
    public final Context context;

    public SimpleErrorCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onPassThroughError(ErrorCode errorCode, PassThroughErrorInfo passThroughInfo) {
        Context context = this.context;
        if (context instanceof Activity) {
            PassThroughErrorHelper.show((Activity) context, passThroughInfo);
        } else {
            showMessage(ErrorMessages.getMessage(context, errorCode));
        }
    }

    @Override
    public void onActionRequired() {
        // Only shows the notice; no intent is launched.
        showMessage(this.context.getString(StringResources.actionRequired));
    }

    @Override
    public void onFailure(ErrorCode errorCode, String requestUrl) {
        // requestUrl is ignored; the text comes from the error code alone.
        showMessage(ErrorMessages.getMessage(this.context, errorCode));
    }

    @Override
    public void onRequestError() {
        showMessage(this.context.getString(StringResources.requestError));
    }

    public abstract void showMessage(String str);
}
