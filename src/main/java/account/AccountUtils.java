/*
 * Looks up the device account and derives display values from it. getAccount is the single source:
 * on a phone it asks AccountHelper, otherwise it takes the first AccountManager account of one
 * fixed type. isLoggedIn, getAccountName, getShortAccountId and getUserName all build on that
 * result and fall back to an empty string when it is null.
 */
package account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import accountsdk.AccountHelper;
import accountsdk.AccountResult;
import app.core.CoreApplication;
import logging.AppLogger;
import app.security.DigestUtils;

public class AccountUtils {

    public static void refreshAccount(Context context) {
        // init runs before getInstance, so the helper is set up for this context before the
        // account request is made.
        AccountHelper.init(context, true);
        AccountHelper.getInstance(context).requestAccount(accountResult -> onAccountResult(accountResult), null);
    }

    public static void onAccountResult(AccountResult accountResult) {
    }

    public static boolean isLoggedIn(Context context) {
        return getAccount(context) != null;
    }

    public static String getAccountName(Context context) {
        Account account = getAccount(context);
        return account == null ? "" : account.name;
    }

    // 取账户名摘要的前 8 个字符
    public static String getShortAccountId(Context context) {
        String name = getAccountName(context);
        if (!TextUtils.isEmpty(name)) {
            // A non-empty name is hashed and only the first 8 characters of the hex digest are
            // kept. An empty name, meaning no account, is returned unchanged as the empty string.
            return DigestUtils.sha256Hex(name).substring(0, 8);
        }
        return name;
    }

    @WorkerThread
    public static String getUserName(Context context) {
        Account account = getAccount(context);
        if (account == null) {
            AppLogger.debug("AccountUtils", "is not login");
            return "";
        }
        AccountHelper helper = AccountHelper.getInstance(context);
        // An empty string is returned both when there is no account and when acc_user_name has no
        // stored value, so callers cannot tell the two cases apart.
        String userName = helper.getUserData(account, "acc_user_name");
        return userName != null ? userName : "";
    }

    public static Account getAccount(Context context) {
        // On phones only AccountHelper is asked, and AccountManager is never consulted.
        if (CoreApplication.isPhone()) {
            return AccountHelper.getInstance(context).getAccount();
        }

        AccountManager accountManager = AccountManager.get(context);
        if (accountManager == null) {
            AppLogger.error("AccountUtils", "can not get AccountManager");
            return null;
        }

        Account[] accounts = accountManager.getAccountsByType("com.xiaomi");
        // When several accounts match, only the first in the array is used; an empty array yields
        // null, so the user counts as logged out.
        if (accounts.length > 0) {
            return accounts[0];
        }
        return null;
    }
}
