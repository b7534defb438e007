/*
 * Tracks the first account of type com.xiaomi on the device and passes its changes on to
 * AccountObserver listeners. A lazily built singleton registers with AccountManager for account
 * updates and with a broadcast receiver for user-info changes. Both paths update the cached
 * account or name, then notify every listener while holding the listeners monitor.
 * setCurrentAccount writes the current account and its short hash together under a separate lock.
 * getAccessLevel compares a caller's hash against that short hash.
 */
package account

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.security.DigestUtils
import logging.AppLogger
import appcontext.AppContextHolder

internal class MiAccountManager private constructor(private val context: Context) : OnAccountsUpdateListener {
    private val accountManager: AccountManager
    /**
     * Holds the first 8 hex characters of the SHA-256 of the current account name, or an empty
     * string when there is no account. setCurrentAccount keeps it in step with currentAccount.
     */
    var accountHash: String
        private set
    /**
     * A HashSet, so adding the same observer twice registers it only once. It also serves as the
     * monitor for every notify method and for addListener.
     */
    private val listeners: MutableSet<AccountObserver> = HashSet()
    var miAccountName: String
        private set
    /**
     * Guards the paired write of currentAccount and accountHash in setCurrentAccount.
     */
    private val lock: Any
    private var currentAccount: Account?

    private val userInfoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if ("com.xiaomi.action.XIAOMI_USER_INFO_CHANGED" != intent.action) return
            
            val userName = AccountUtils.getUserName(this@MiAccountManager.context)
            AppLogger.info("MiAccount", "userInfoChangedReceiver $userName $intent")
            
            // Listeners hear only real changes; a broadcast that leaves the name the same notifies
            // nobody.
            if (this@MiAccountManager.miAccountName != userName) {
                this@MiAccountManager.miAccountName = userName
                this@MiAccountManager.notifyUserNameChanged(this@MiAccountManager.miAccountName)
            }
        }
    }

    init {
        this.accountHash = ""
        this.miAccountName = ""
        this.lock = Any()
        this.accountManager = AccountManager.get(context.applicationContext)
        // Read before the registration below, so the first onAccountsUpdated call compares against
        // the account already present.
        this.currentAccount = AccountUtils.getAccount(context)
        // With updateImmediately set to true, onAccountsUpdated also runs once with the current
        // account list. The null handler means callbacks are delivered on the main thread.
        this.accountManager.addOnAccountsUpdatedListener(this, null, true)
        
        if (currentAccount != null && currentAccount?.name != null) {
            // IntRange(0, 7) is inclusive, so it keeps 8 of the 64 hex characters of the digest.
            this.accountHash = DigestUtils.sha256Hex(currentAccount!!.name).substring(IntRange(0, 7))
        }
        
        this.miAccountName = AccountUtils.getUserName(context)
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(userInfoReceiver, IntentFilter("com.xiaomi.action.XIAOMI_USER_INFO_CHANGED"), Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(userInfoReceiver, IntentFilter("com.xiaomi.action.XIAOMI_USER_INFO_CHANGED"), Context.RECEIVER_NOT_EXPORTED)
        }
    }

    fun addListener(listener: AccountObserver) {
        // The notify methods iterate this same set while holding this monitor. A callback that
        // registers another listener on the same thread would therefore change the set in the
        // middle of iteration.
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Returns 4 when uidHash equals the current account hash, and otherwise returns level
     * unchanged. For example, ("ab12cd34", 1) yields 4 if accountHash is ab12cd34, and 1
     * otherwise.
     */
    fun getAccessLevel(uidHash: String, level: Int): Int {
        return if (uidHash == accountHash) {
            4
        } else {
            level
        }
    }

    fun notifyAccountSwitched(oldAccount: Account, newAccount: Account) {
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onAccountSwitched(oldAccount, newAccount)
            }
        }
    }

    fun notifyAccountAdded(account: Account) {
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onAccountAdded(account)
            }
        }
    }

    fun notifyAccountRemoved(account: Account) {
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onAccountRemoved(account)
            }
        }
    }

    private fun notifyUserNameChanged(userName: String) {
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onUserNameChanged(userName)
            }
        }
    }

    /**
     * Passing null also empties the hash, so getAccessLevel stops matching the old account's hash.
     */
    fun setCurrentAccount(account: Account?) {
        synchronized(lock) {
            currentAccount = account
            accountHash = if (account != null) {
                DigestUtils.sha256Hex(account.name).substring(IntRange(0, 7))
            } else {
                ""
            }
        }
    }

    /**
     * Only the first account whose type equals com.xiaomi, ignoring case, counts. If there was no
     * previous account it is reported as added; if it differs from the previous one (Account
     * equality compares name and type) it is reported as switched; if it is the same it is
     * ignored. No match, or an empty list, clears the state and reports removal if an account was
     * set.
     */
    override fun onAccountsUpdated(accounts: Array<out Account>?) {
        if (accounts == null) return
        AppLogger.debug("MiAccount", "onAccountsUpdated")
        // Captured before setCurrentAccount overwrites it, so the comparisons and notifications
        // below use the old account.
        val lastAccount = currentAccount
        
        if (accounts.isNotEmpty()) {
            for (account in accounts) {
                if (account.type.equals("com.xiaomi", true)) {
                    setCurrentAccount(account)
                    if (lastAccount == null) {
                        // The name is refreshed before notifying, so listeners that read
                        // miAccountName see the new value.
                        miAccountName = AccountUtils.getUserName(context)
                        notifyAccountAdded(account)
                    } else if (account != lastAccount) {
                        miAccountName = AccountUtils.getUserName(context)
                        notifyAccountSwitched(lastAccount, account)
                    } else {
                        AppLogger.debug("MiAccount", "account no change, ignore")
                    }
                    return
                }
            }
            setCurrentAccount(null)
            if (lastAccount != null) {
                notifyAccountRemoved(lastAccount)
            } else {
                AppLogger.debug("MiAccount", "no account to logout")
            }
        } else {
            setCurrentAccount(null)
            if (lastAccount != null) {
                notifyAccountRemoved(lastAccount)
            } else {
                AppLogger.debug("MiAccount", "no account to logout")
            }
        }
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still build one instance,
         * using the app-wide context.
         */
        private val instanceHolder by lazy { 
            MiAccountManager(AppContextHolder.getContext()) 
        }
        
        @JvmStatic
        fun getInstance(): MiAccountManager {
            return instanceHolder
        }
    }
}
