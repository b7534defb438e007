/*
 * Registration listener base that splits results into two abstract outputs: error text goes to
 * showMessage, and user info goes to showRegisterInfo. All three user-info callbacks (initial,
 * updated and loaded) feed the same showRegisterInfo, so a subclass cannot tell them apart.
 * Pass-through errors use the helper view only when the context is an Activity.
 */
package app.login.callback;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;

import app.passport.AccountListeners.ErrorCode;
import app.passport.AccountListeners.RegisterListener;
import app.res.StringResources;
import app.ui.PassThroughErrorHelper;
import app.util.ErrorMessages;

public abstract class RegisterCallback implements RegisterListener {
    public final Context context;

    public RegisterCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onPassThroughError(ErrorCode errorCode, PassThroughErrorInfo passThroughInfo) {
        Context context = this.context;
        // Any other context falls back to the message mapped from the error code.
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
    public void onUserInfo(RegisterUserInfo registerInfo) {
        // Shares its handling with onUserInfoUpdated and onUserInfoLoaded.
        showRegisterInfo(registerInfo);
    }

    @Override
    public void onUserInfoUpdated(RegisterUserInfo registerInfo) {
        showRegisterInfo(registerInfo);
    }

    @Override
    public void onFailure(ErrorCode errorCode, String requestUrl) {
        // requestUrl is ignored; the message depends only on the error code.
        showMessage(ErrorMessages.getMessage(this.context, errorCode));
    }

    @Override
    public void onUserInfoLoaded(RegisterUserInfo registerInfo) {
        showRegisterInfo(registerInfo);
    }

    public abstract void showMessage(String str);

    public abstract void showRegisterInfo(RegisterUserInfo registerInfo);
}
