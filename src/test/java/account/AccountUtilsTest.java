/*
 * Checks AccountUtils under Robolectric against accounts added to the shadow AccountManager.
 * CoreApplication.init runs first with a device kind, "phone" or "car", and that kind decides how
 * the account is found. On the phone kind the answers are checked after refreshAccount; on car
 * they come straight from the first account of the vendor type, with no refresh call.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.CoreApplication;

@RunWith(RobolectricTestRunner.class)
public class AccountUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onPhoneTheVendorAccountAnswersAfterRefresh() {
        CoreApplication.init(app, null, null, "phone", false);
        Account account = new Account("1234567890", "com.xiaomi");
        shadowOf(AccountManager.get(app)).addAccount(account);
        // The user name is stored as user data under "acc_user_name", the key that getUserName
        // reads back.
        AccountManager.get(app).setUserData(account, "acc_user_name", "Alice");

        AccountUtils.refreshAccount(app);

        assertTrue(AccountUtils.isLoggedIn(app));
        assertEquals("1234567890", AccountUtils.getAccountName(app));
        // The short id is derived from the account name: the car test below expects the same value
        // for the same name.
        assertEquals("C775E7B7", AccountUtils.getShortAccountId(app));
        assertEquals("Alice", AccountUtils.getUserName(app));
    }

    @Test
    public void withNoVendorAccountItReportsLoggedOut() {
        CoreApplication.init(app, null, null, "phone", false);
        // An account of another type alone counts as logged out, and every getter then returns the
        // empty string, not null.
        shadowOf(AccountManager.get(app)).addAccount(new Account("someone@example.com", "com.google"));

        AccountUtils.refreshAccount(app);

        assertFalse(AccountUtils.isLoggedIn(app));
        assertEquals("", AccountUtils.getAccountName(app));
        assertEquals("", AccountUtils.getShortAccountId(app));
        assertEquals("", AccountUtils.getUserName(app));
    }

    @Test
    public void offPhoneTheFirstSystemVendorAccountAnswers() {
        CoreApplication.init(app, null, null, "car", false);
        shadowOf(AccountManager.get(app)).addAccount(new Account("1234567890", "com.xiaomi"));
        // With two accounts of the same type, the one added first is the one answered.
        shadowOf(AccountManager.get(app)).addAccount(new Account("999", "com.xiaomi"));

        assertEquals("1234567890", AccountUtils.getAccountName(app));
        assertEquals("C775E7B7", AccountUtils.getShortAccountId(app));
    }
}
