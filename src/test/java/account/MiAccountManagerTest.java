/*
 * Drives the MiAccountManager singleton through real AccountManager changes under Robolectric and
 * records what its AccountObserver hears. Adding an account must produce exactly one "added" event
 * and make the stored user name readable. Changing the user data and sending the user-info
 * broadcast must produce exactly one "name" event. The main looper is idled after each change so
 * that work posted to it has run before the assertions.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.account.manager")
public class MiAccountManagerTest {

    @Test
    public void addedAccountIsTrackedAndItsDevicesGetTheSameAccountLevel() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        MiAccountManager manager = MiAccountManager.getInstance();
        manager.addListener(new AccountObserver() {
            @Override
            public void onAccountSwitched(Account account, Account account2) {
                heard.add("switched " + account2.name);
            }

            @Override
            public void onAccountAdded(Account account) {
                heard.add("added " + account.name);
            }

            @Override
            public void onAccountRemoved(Account account) {
                heard.add("removed " + account.name);
            }

            @Override
            public void onUserNameChanged(String str) {
                heard.add("name " + str);
            }
        });
        // Idling before the account is added lets anything queued during registration run first,
        // so the events recorded afterwards come from the addition.
        shadowOf(Looper.getMainLooper()).idle();
        Account account = new Account("1234567890", "com.xiaomi");
        Bundle userData = new Bundle();
        userData.putString("acc_user_name", "Alice");
        AccountManager.get(app).addAccountExplicitly(account, null, userData);
        shadowOf(Looper.getMainLooper()).idle();

        // Adding an account yields no switched or name event, only the single added one.
        assertEquals(List.of("added 1234567890"), heard);
        assertEquals("Alice", manager.getMiAccountName());
        // A device that reports the same account's short id is trusted as the same account.
        assertEquals(4, manager.getAccessLevel(AccountUtils.getShortAccountId(app), 1));
        // A short id that is not the signed-in account's gets back the level passed in, 1, rather
        // than 4.
        assertEquals(1, manager.getAccessLevel("0BADF00D", 1));

        AccountManager.get(app).setUserData(account, "acc_user_name", "Bob");
        // After this broadcast the observer must hear exactly one more event, the new name, and
        // getMiAccountName must return it.
        app.sendBroadcast(new Intent("com.xiaomi.action.XIAOMI_USER_INFO_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("added 1234567890", "name Bob"), heard);
        assertEquals("Bob", manager.getMiAccountName());
    }
}
