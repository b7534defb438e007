/*
 * Query listener base that maps failures to text for the subclass's showMessage. Pass-through
 * errors open the helper view when the context is an Activity and otherwise fall back to the
 * error-code text. The generic error uses a fixed string resource.
 */
package app.login.callback;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;

import app.passport.AccountListeners.ErrorCode;
import app.passport.AccountListeners.QueryListener;
import app.res.StringResources;
import app.ui.PassThroughErrorHelper;
import app.util.ErrorMessages;

public abstract class ErrorWithInfoCallback implements QueryListener {
    public final Context context;

    public ErrorWithInfoCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onCommonError() {
        showMessage(this.context.getString(StringResources.commonError));
    }

    @Override
    public void onPassThroughError(ErrorCode errorCode, String requestUrl, PassThroughErrorInfo passThroughInfo) {
        Context context = this.context;
        if (context instanceof Activity) {
            PassThroughErrorHelper.show((Activity) context, passThroughInfo);
        } else {
            showMessage(ErrorMessages.getMessage(context, errorCode));
        }
    }

    @Override
    public void onFailure(ErrorCode errorCode, String requestUrl) {
        // The message depends only on the error code.
        showMessage(ErrorMessages.getMessage(this.context, errorCode));
    }

    public abstract void showMessage(String str);
}
