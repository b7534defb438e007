/*
 * Base listener for phone user-info requests that turns each error callback into a text message
 * and leaves display to the subclass's showMessage. Pass-through server errors open the
 * PassThroughErrorHelper view only when the stored context is an Activity. Any other context falls
 * back to the text mapped from the error code. Fixed errors read their text from string resources
 * through the same context.
 */
package app.login.callback;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;

import app.passport.AccountListeners.ErrorCode;
import app.passport.AccountListeners.PhoneUserInfoListener;
import app.res.StringResources;
import app.ui.PassThroughErrorHelper;
import app.util.ErrorMessages;

public abstract class AbstractErrorCallback implements PhoneUserInfoListener {
    public final Context context;

    public AbstractErrorCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onPassThroughError(ErrorCode errorCode, PassThroughErrorInfo passThroughInfo) {
        Context context = this.context;
        // The helper needs an Activity, so a plain Context takes the text path instead.
        if (context instanceof Activity) {
            PassThroughErrorHelper.show((Activity) context, passThroughInfo);
        } else {
            showMessage(ErrorMessages.getMessage(context, errorCode));
        }
    }

    @Override
    public void onCommonError() {
        showMessage(this.context.getString(StringResources.commonError));
    }

    @Override
    public void onPhoneError() {
        showMessage(this.context.getString(StringResources.phoneError));
    }

    @Override
    public void onTzSignInvalid() {
        showMessage(this.context.getString(StringResources.tzSignInvalid));
    }

    /**
     * The message depends only on the error code; requestUrl and networkError are ignored.
     */
    @Override
    public void onFailure(ErrorCode errorCode, String requestUrl, boolean networkError) {
        showMessage(ErrorMessages.getMessage(this.context, errorCode));
    }

    public abstract void showMessage(String str);
}
