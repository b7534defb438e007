package com.xiaomi.mis.device;

import static org.junit.Assert.assertEquals;

import app.core.CoreApplication;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventFoundDevice;
import com.xiaomi.mis.core.model.EventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceListManagerTest {
    private final TestServiceProvider provider = new TestServiceProvider();
    private final List<Boolean> heard = new ArrayList<>();
    private final EventListener ui = event -> {
        if (event instanceof EventFoundDevice) {
            heard.add(((EventFoundDevice) event).isAdd);
        }
    };

    @Before
    public void setUp() {
        // The counting provider is passed in here, and both static terminal lists are cleared
        // because they keep their entries from earlier tests.
        CoreApplication.init(RuntimeEnvironment.getApplication(), provider, null, "phone", false);
        DeviceListManager.sLyraFoundTerminals.clear();
        DeviceListManager.sBasicConnectTerminals.clear();
        Core.instance().addListener("lg://ui", ui);
    }

    @After
    public void tearDown() {
        Core.instance().removeListener("lg://ui", ui);
    }

    @Test
    public void foundDeviceChangesReachTheUiAndTheHost() {
        TerminalImpl first = TerminalImpl.getOrCreate("lyra-1");
        TerminalImpl second = TerminalImpl.getOrCreate("lyra-2");

        DeviceListManager.addLyraFoundTerminal(first);
        DeviceListManager.addLyraFoundTerminal(second);
        DeviceListManager.addLyraFoundTerminal(first);
        // Adding first a second time leaves the list as it was, with no duplicate.
        assertEquals(List.of(first, second), DeviceListManager.getLyraFoundTerminals());

        DeviceListManager.removeLyraFoundTerminal(second);
        DeviceListManager.addBasicConnectTerminal(second);

        // Five events are heard: three adds (including the duplicate), the removal, and the
        // basic-connect add. The host is notified only four times, so one of these five calls
        // reaches the UI without notifying it.
        assertEquals(List.of(true, true, true, false, true), heard);
        assertEquals(4, provider.deviceListChanges);
        // Adding second as a basic-connect terminal does not put it back on the found list.
        assertEquals(List.of(first), DeviceListManager.getLyraFoundTerminals());
    }
}
