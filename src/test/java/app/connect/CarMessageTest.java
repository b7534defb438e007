/*
 * Feeds encoded car messages straight into LocalIdmProvider.handleCarMessage and checks what the
 * phone does with them. Bond changes edit the connect history in HistoryTerminalManager, and
 * dialog dismissals reach ConnectionManager's listeners. setUp initialises the core as a phone and
 * registers a HeardListener on the singleton manager. tearDown removes it from the manager's list
 * directly, so later tests don't hear through it.
 */
package app.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.connection.ConnectionManager;
import app.core.CoreApplication;
import app.netty.ConnectStatus;

import com.xiaomi.mis.core.message.BtBondChangeMessage;
import com.xiaomi.mis.core.message.DialogDismissMessage;
import com.xiaomi.mis.core.message.MessageConvert;
import com.xiaomi.mis.device.HistoryTerminalManager;
import com.xiaomi.mis.device.TerminalImpl;

import java.util.List;


import com.xiaomi.mis.device.TestServiceProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the phone does with the messages a car sends it (CarSendDataToPhone), as its subscription hands them over. */
@RunWith(RobolectricTestRunner.class)
public class CarMessageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ConnectionManager manager;

    private final HeardListener listener = new HeardListener();

    @Before
    public void setUp() {
        CoreApplication.init(app, new TestServiceProvider("816"), null, "phone", false);
        manager = ConnectionManager.getInstance();
        manager.registerListener(listener);
        // Runs work posted to the main looper during init and registration before any test message
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        manager.listeners.remove(listener);
    }

    private static TerminalImpl car(String id, String btAddress) {
        // getOrCreate is keyed by id, and the messages below carry only the id.
        TerminalImpl terminal = TerminalImpl.getOrCreate(id);
        terminal.setBtAddress2(btAddress);
        return terminal;
    }

    @Test
    public void carsUnbondDropsItsConnectHistoryAndABondKeepsIt() {
        HistoryTerminalManager history = HistoryTerminalManager.getInstance();
        TerminalImpl unbonding = car("0a1b2c3d4e01", "AA:BB:CC:00:00:01");
        TerminalImpl bonded = car("0a1b2c3d4e02", "AA:BB:CC:00:00:02");
        history.addConnectHistory(unbonding);
        history.addConnectHistory(bonded);

        // Both messages are accepted with result 0; only the unbond, flagged false, removes its
        // car, leaving the bonded one as the last entry.
        assertEquals(0, LocalIdmProvider.handleCarMessage(
                MessageConvert.encodeMsg(new BtBondChangeMessage(bonded.getId(), true))).getResult());
        assertEquals(0, LocalIdmProvider.handleCarMessage(
                MessageConvert.encodeMsg(new BtBondChangeMessage(unbonding.getId(), false))).getResult());

        assertFalse(history.isConnectHistoryLog(unbonding));
        assertTrue(history.isConnectHistoryLog(bonded));
        assertTrue(history.isLastConnectHistoryLog(bonded));
    }

    @Test
    public void carsDialogDismissIsReportedAsJoinStateThenDisconnect() {
        // The dismissal flagged false leaves nothing in what the listener hears; only the one
        // flagged true is reported, as the exact list below shows.
        assertEquals(0, LocalIdmProvider.handleCarMessage(
                MessageConvert.encodeMsg(new DialogDismissMessage("0a1b2c3d4e03", false))).getResult());
        assertEquals(0, LocalIdmProvider.handleCarMessage(
                MessageConvert.encodeMsg(new DialogDismissMessage("0a1b2c3d4e04", true))).getResult());
        // Drained before the list is read, so calls posted to the main looper have been delivered.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("joinState 0a1b2c3d4e04 " + ConnectStatus.IDM_DIALOG_DISMISS.getCode(),
                "disconnected 0a1b2c3d4e04"), listener.heard);
    }
}
