package com.xiaomi.mis.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.mis.MisApplication;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventAccountChanged;
import com.xiaomi.mis.core.model.EventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's account receiver: a change of the vendor account is told to the app. */
@RunWith(RobolectricTestRunner.class)
public class MisAccountReceiverTest {
    /**
     * A copy-on-write list, so the test can read it while the listener may still be adding to it.
     */
    private final List<Integer> heard = new CopyOnWriteArrayList<>();
    private final EventListener background = event -> {
        if (event instanceof EventAccountChanged) {
            heard.add(((EventAccountChanged) event).updateType);
        }
    };

    @After
    public void tearDown() {
        Core.instance().removeListener("lg://background", background);
    }

    /**
     * The account travels in "extra_account" and its update type in "extra_update_type"; only the
     * account type differs between the two calls below.
     */
    private static Intent accountsChanged(String type, int updateType) {
        return new Intent("android.accounts.LOGIN_ACCOUNTS_POST_CHANGED")
                .putExtra("extra_account", new Account("1234567890", type))
                .putExtra("extra_update_type", updateType);
    }

    @Test
    public void vendorAccountChangeIsPushed() {
        MisApplication app = (MisApplication) RuntimeEnvironment.getApplication();
        Core.instance().addListener("lg://background", background);

        // Robolectric delivers a sent broadcast when the main looper runs, which is why the looper
        // is idled before the check.
        app.sendBroadcast(accountsChanged("com.google", 2));
        app.sendBroadcast(accountsChanged("com.xiaomi", 2));
        shadowOf(Looper.getMainLooper()).idle();

        // A single entry of 2 shows that the "com.google" change was dropped and the "com.xiaomi"
        // change kept its update type.
        assertEquals(List.of(2), heard);
    }
}
