/*
 * Callbacks that MiAccountManager fires on account switch, add, remove and user-name change.
 */
package account

import android.accounts.Account

interface AccountObserver {
    fun onAccountSwitched(oldAccount: Account, newAccount: Account)
    fun onAccountAdded(account: Account)
    fun onAccountRemoved(account: Account)
    fun onUserNameChanged(userName: String)
}
