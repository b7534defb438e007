/*
 * Checks that WifiController.openWifi reports nothing until a P2P-enabled state broadcast arrives.
 * It then reports success once the controller's success delay has passed on the main looper.
 * ReceiverManager registers the app's receivers, including the one that reads that broadcast, and
 * all of them are unregistered after the test.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bluetooth.WifiController;

/** Opening Wi-Fi waits for the P2P state broadcast that WifiP2pStateReceiver reads. */
@RunWith(RobolectricTestRunner.class)
public class WifiP2pStateReceiverTest {

    @After
    public void tearDown() {
        ReceiverManager.getInstance().unregisterAll(RuntimeEnvironment.getApplication());
    }

    @Test
    public void openWifiSucceedsOnceP2pIsEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        ReceiverManager.getInstance().registerAll(app);
        List<String> results = new ArrayList<>();

        WifiController.openWifi(app, new WifiController.WifiCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailure() {
                results.add("failure");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Idling before the broadcast shows that openWifi on its own neither succeeds nor fails.
        assertEquals(List.of(), results);

        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_ENABLED));
        // Advancing the looper clock by exactly the controller's success delay runs the deferred
        // success callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WifiController.getSuccessDelay()));
        assertEquals(List.of("success"), results);
    }
}
