/*
 * Checks that a car that ConnectionManager reports as paired becomes CarConnectUiManager's current
 * terminal and is announced in a car-connect broadcast. It then checks that a later mirror
 * "connected" broadcast makes that car the active terminal, which a listener on the ui channel
 * hears as an EventTerminal. The Phone helper sets up the hosts and starts the requested service
 * first. Phone.settle is called after each input before anything is checked.
 */
package app.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.connection.ConnectionManager;

import com.xiaomi.mis.P2pChannelShadow;
import com.xiaomi.mis.Phone;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventTerminal;
import com.xiaomi.mis.core.model.EventListener;
import com.xiaomi.mis.device.TerminalImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A car's link state as ConnectionManager reports it, carried through the mirror state machine. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = P2pChannelShadow.class)
public class CarConnectUiManagerTest {
    private static final String ACTION = "com.xiaomi.mis.intent.action.MIS_CAR_CONNECT";
    private final Phone phone = new Phone();
    /**
     * Terminals the ui listener receives. A copy-on-write list lets the listener add and the test
     * read without a lock.
     */
    private final List<TerminalImpl> shown = new CopyOnWriteArrayList<>();
    private final EventListener ui = event -> {
        if (event instanceof EventTerminal) {
            shown.add(((EventTerminal) event).terminal);
        }
    };

    @After
    public void tearDown() throws Exception {
        // Removed from the shared Core instance before the phone is torn down, so the listener
        // does not carry over into the next test.
        Core.instance().removeListener("lg://ui", ui);
        phone.tearDown();
    }

    /** The last car-connect broadcast the app sent, as "type state terminal". */
    private String lastCarConnectBroadcast() {
        String last = null;
        // Walks every broadcast in the order it was sent and keeps the last one with the
        // car-connect action. The result is null if none carried it.
        for (Intent intent : shadowOf(phone.app).getBroadcastIntents()) {
            if (ACTION.equals(intent.getAction())) {
                last = intent.getStringExtra("connecttype") + " " + intent.getStringExtra("connectstate")
                        + " " + intent.getStringExtra("terminalid");
            }
        }
        return last;
    }

    @Test
    public void connectedCarDrivesTheMirrorMachineAndIsBroadcast() throws Exception {
        phone.setUp().withHosts();
        phone.startRequestedService("action_application");
        Core.instance().addListener("lg://ui", ui);
        TerminalImpl car = TerminalImpl.getOrCreate("car-mirror");
        car.setBtAddress2("AA:BB:CC:DD:EE:03");
        car.setVersionFromCode(20500);

        // The soft-bus provider reports the car paired.
        car.addFlags(2);
        ConnectionManager.getInstance().onConnectResult(car, 2, 4);
        Phone.settle();

        // The paired car is held as the current terminal and reported as an "adv" connection in
        // the "connected" state for terminal id car-mirror.
        assertSame(car, CarConnectUiManager.getInstance().getCurrentTerminal());
        assertEquals("adv connected car-mirror", lastCarConnectBroadcast());

        // The mirror app reports its session up: the car becomes the active terminal.
        phone.app.sendBroadcast(new Intent(ACTION).putExtra("connecttype", "mirror").putExtra("connectstate", "connected"));
        Phone.settle();
        // Exactly one EventTerminal reached the ui channel, and it carries this same car object.
        assertEquals(List.of(car), shown);
        assertTrue(car.isActive());
    }
}
