/*
 * Stand-in for the vendor account/sign-in SDK's AccountHelper. It only reports the vendor account
 * ("com.xiaomi" type) that Android's AccountManager already holds, and that account's user data. It
 * never signs anyone in, shows no sign-in UI and grants no token: with no such account it reports
 * none.
 */
package accountsdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;

public class AccountHelper {

    public interface AccountCallback {
        void onAccountResult(AccountResult result);
    }

    private static final String ACCOUNT_TYPE = "com.xiaomi";

    private final Context context;

    private AccountHelper(Context context) {
        this.context = context;
    }

    /**
     * The SDK sets itself up here. This stand-in keeps no state: every query reads AccountManager.
     */
    public static void init(Context context, boolean useSystemAccount) {
    }

    public static AccountHelper getInstance(Context context) {
        return new AccountHelper(context.getApplicationContext());
    }

    public Account getAccount() {
        Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
        return accounts.length > 0 ? accounts[0] : null;
    }

    public String getUserData(Account account, String key) {
        return AccountManager.get(context).getUserData(account, key);
    }

    /**
     * Reports the account the system holds now (or none) to the callback. The activity would host
     * the SDK's sign-in screen; this stand-in opens none.
     */
    public void requestAccount(AccountCallback callback, Activity activity) {
        callback.onAccountResult(new AccountResult(getAccount()));
    }
}
