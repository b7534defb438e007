/*
 * Tests HistoryTerminalManager's connect history, which is stored through PrefsStore. It keeps the
 * ten newest terminals, newest first, and moves a reconnected terminal to the head. Each entry
 * keeps its Bluetooth address, and a new manager reloads the same list. The second test checks
 * that a device id can match an entry recorded under another terminal id through the id-hash
 * suffix, and that adding the matching id replaces that entry.
 */
package com.xiaomi.mis.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bluetooth.PrefsStore;
import app.core.CoreApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTerminalManagerTest {
    private HistoryTerminalManager history;

    @Before
    public void setUp() {
        CoreApplication.init(RuntimeEnvironment.getApplication(), new TestServiceProvider(), null, "phone", false);
        PrefsStore.getInstance().clear();
        history = new HistoryTerminalManager();
    }

    private static TerminalImpl terminal(String id, int mac) {
        TerminalImpl terminal = TerminalImpl.getOrCreate(id);
        // The number becomes the last octet in two-digit hex; 5 gives "AA:BB:CC:DD:EE:05" and 0x20
        // gives "AA:BB:CC:DD:EE:20".
        terminal.setBtAddress2(String.format("AA:BB:CC:DD:EE:%02X", mac));
        return terminal;
    }

    private static List<String> ids(HistoryTerminalManager manager) {
        List<String> ids = new ArrayList<>();
        for (HistoryTerminalManager.ConnectHistoryItem item : manager.getConnectHistory()) {
            ids.add(item.getTerminalId());
        }
        return ids;
    }

    @Test
    public void historyKeepsTheTenNewestFirstAndSurvivesAReload() {
        // This adds term-00 to term-11, twelve entries, so the two oldest, term-00 and term-01,
        // fall out of the ten kept.
        for (int i = 0; i < 12; i++) {
            history.addConnectHistory(terminal(String.format("term-%02d", i), i));
        }
        // Connecting an older car again moves it to the head.
        history.addConnectHistory(terminal("term-05", 5));

        // The expected list is term-05 at the head, then term-11 down to term-02 without term-05:
        // 1 + 9 = 10 entries.
        List<String> expected = new ArrayList<>(List.of("term-05"));
        for (int i = 11; i >= 2; i--) {
            if (i != 5) {
                expected.add(String.format("term-%02d", i));
            }
        }
        assertEquals(expected, ids(history));
        assertEquals("AA:BB:CC:DD:EE:05", history.getLastConnectHistory().btAddress);

        // A fresh manager has only the stored preference to go by, so an equal list shows that the
        // order was saved.
        HistoryTerminalManager reloaded = new HistoryTerminalManager();
        assertEquals(expected, ids(reloaded));
        assertTrue(reloaded.isConnectHistoryLog(TerminalImpl.getOrCreate("term-02")));
        // term-01 was pushed out by the limit of ten, so the reloaded history no longer has it.
        assertFalse(reloaded.isConnectHistoryLog(TerminalImpl.getOrCreate("term-01")));
    }

    @Test
    public void aDeviceIdMatchesTheIdHashSuffixOfItsHistoryEntry() {
        // "AB" decodes to the bits 0x00 0x1?, the start of the device id 001d...
        history.addConnectHistory(terminal("Zm9vAB", 0x20));

        // The entry was stored under another id, so this match comes only from the id-hash suffix
        // rule; changing one digit of the device id breaks it.
        assertTrue(history.isLastConnectHistoryLog(TerminalImpl.getOrCreate("001d2233")));
        assertFalse(history.isLastConnectHistoryLog(TerminalImpl.getOrCreate("002d2233")));

        // Adding the matching device id replaces the older entry instead of adding a second one,
        // so the history holds a single id.
        history.addConnectHistory(terminal("001d2233", 0x20));
        assertEquals(List.of("001d2233"), ids(history));
    }
}
