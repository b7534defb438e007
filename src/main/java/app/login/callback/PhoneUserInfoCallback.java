/*
 * Phone user-info listener base. Like the shared error pattern, it sends failure text to the
 * subclass's showMessage, and pass-through errors get the helper view only for an Activity
 * context. It also handles success: onOpenUserInfo starts an intent that AccountHelper builds from
 * the phone and domains. An invalid signature both shows a resource string and writes a log entry.
 */
package app.login.callback;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;

import app.account.AccountHelper;
import logging.Logger;
import app.passport.AccountListeners.ErrorCode;
import app.passport.AccountListeners.PhoneUserInfoListener;
import app.res.StringResources;
import app.ui.PassThroughErrorHelper;
import app.util.ErrorMessages;

public abstract class PhoneUserInfoCallback implements PhoneUserInfoListener {
    public final Context context;

    public PhoneUserInfoCallback(Context context) {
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
    public void onCommonError() {
        showMessage(this.context.getString(StringResources.commonError));
    }

    @Override
    public void onOpenUserInfo(String extPhone, String domains) {
        // The phone and domains go into the intent along with two null arguments, and the intent
        // is started from the stored context.
        this.context.startActivity(AccountHelper.getInstance(this.context).buildIntent(extPhone, domains, null, null));
    }

    @Override
    public void onPhoneError() {
        showMessage(this.context.getString(StringResources.phoneError));
    }

    @Override
    public void onTzSignInvalid() {
        showMessage(this.context.getString(StringResources.tzSignInvalid));
        // Logged after the message so the event is recorded even when nothing is displayed.
        Logger.log("LoginPhoneUserInfoCallback", "onTzSignInvalid");
    }

    @Override
    public void onFailure(ErrorCode errorCode, String requestUrl, boolean networkError) {
        // The text comes from the error code; requestUrl and networkError are ignored.
        showMessage(ErrorMessages.getMessage(this.context, errorCode));
    }

    public abstract void showMessage(String str);
}
