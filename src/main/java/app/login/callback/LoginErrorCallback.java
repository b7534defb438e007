/*
 * Login listener base that shows login failures as text through the subclass's showMessage.
 * Pass-through errors open the helper view when the context is an Activity and otherwise show the
 * error-code text. A request for a second login step is treated as impossible and throws.
 */
package app.login.callback;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.accountsdk.account.data.Step2LoginParams;
import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;

import app.passport.AccountListeners.ErrorCode;
import app.passport.AccountListeners.LoginListener;
import app.ui.PassThroughErrorHelper;
import app.util.ErrorMessages;

public abstract class LoginErrorCallback implements LoginListener {
    public final Context context;

    public LoginErrorCallback(Context context) {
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

    /**
     * Throws IllegalStateException on any call, so a subclass used in a flow that reaches step two
     * has to override this.
     */
    @Override
    public void onNeedStep2Login(Step2LoginParams loginParams) {
        throw new IllegalStateException("should never happens");
    }

    @Override
    public void onFailure(ErrorCode errorCode, String requestUrl, boolean networkError) {
        // requestUrl and networkError do not change the message.
        showMessage(ErrorMessages.getMessage(this.context, errorCode));
    }

    public abstract void showMessage(String str);
}
