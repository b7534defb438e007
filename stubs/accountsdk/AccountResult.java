/*
 * Stand-in for the vendor account/sign-in SDK's AccountResult: the account a request reported, or
 * null when the system holds none.
 */
package accountsdk;

import android.accounts.Account;

public class AccountResult {

    public final Account account;

    public AccountResult(Account account) {
        this.account = account;
    }
}
