/*
 * Tests HideDeviceManager with the "hide_devices" preference, which holds a JSON array of device
 * ids. Ids in the array are hidden and other ids are not. A value that is not valid JSON hides
 * nothing and does not throw.
 */
package com.xiaomi.mis.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bluetooth.PrefsStore;
import app.core.CoreApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HideDeviceManagerTest {

    @Before
    public void setUp() {
        CoreApplication.init(RuntimeEnvironment.getApplication(), new TestServiceProvider(), null, "phone", false);
        // Cleared so that each test starts with no stored list.
        PrefsStore.getInstance().clear();
    }

    @Test
    public void devicesInTheStoredHiddenListAreHidden() {
        PrefsStore.getInstance().putString("hide_devices", "[\"car-1\",\"car-3\"]");

        // The manager is created after the value is stored, so anything it reads from the store
        // already holds the list.
        HideDeviceManager manager = new HideDeviceManager();

        assertTrue(manager.isDeviceHidden("car-1"));
        assertTrue(manager.isDeviceHidden("car-3"));
        assertFalse(manager.isDeviceHidden("car-2"));
    }

    @Test
    public void anUnreadableHiddenListHidesNothing() {
        // "{car-1" is not valid JSON, so parsing it cannot give a list.
        PrefsStore.getInstance().putString("hide_devices", "{car-1");

        assertFalse(new HideDeviceManager().isDeviceHidden("car-1"));
    }
}
