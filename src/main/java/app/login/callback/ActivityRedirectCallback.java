/*
 * Request listener that reports errors as text through the subclass's showMessage. When the server
 * asks for user action, it shows a notice and then opens a follow-up screen. Pass-through errors
 * use the Activity-only helper when possible and otherwise fall back to the error-code text. The
 * extra string given at construction is the only caller input to the launched intent.
 */
package app.login.callback;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;

import app.passport.AccountListeners.ErrorCode;
import app.passport.AccountListeners.RequestListener;
import app.res.StringResources;
import app.ui.PassThroughErrorHelper;
import app.util.ActivityIntents;
import app.util.ErrorMessages;

public abstract class ActivityRedirectCallback implements RequestListener {
    public final String extra;
    public final Context context;

    public ActivityRedirectCallback(Context context, String extra) {
        this.context = context;
        this.extra = extra;
    }

    @Override
    public void onPassThroughError(ErrorCode errorCode, PassThroughErrorInfo passThroughInfo) {
        Context context = this.context;
        // A non-Activity context cannot host the helper view, so it gets the mapped error text.
        if (context instanceof Activity) {
            PassThroughErrorHelper.show((Activity) context, passThroughInfo);
        } else {
            showMessage(ErrorMessages.getMessage(context, errorCode));
        }
    }

    @Override
    public void onActionRequired() {
        showMessage(this.context.getString(StringResources.actionRequired));
        // The notice is shown before the launch. The intent gets the stored extra, and its other
        // two arguments are null.
        this.context.startActivity(ActivityIntents.create(this.context, this.extra, null, null));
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
