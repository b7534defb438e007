/*
 * Checks, under Robolectric, that a sub-device reported online through the routing store reaches
 * SubDeviceManager and its subscribers. The test subscribes a "car-cards" receiver to the
 * "micar.car" type, puts a car in gateway gw-1's sub-device list, and sends status 1 for it. It
 * then drains the main looper and checks the stored device and the single JSON notice.
 */
package subdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

import app.proto.Envelope2;
import app.routing.RoutingManager;
import app.routing.ServiceLocator;
import bridge.base.PhoneProxyFixture;
import json.JsonObject;
import miot.device.SubDevice;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.subdevice")
public class SubDeviceManagerTest {

    @Test
    public void carComingOnlineIsRegisteredAndItsSubscribersAreTold() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before PhoneProxyFixture.start, so the property holds from startup on.
        ShadowSystemProperties.override("ro.miui.ui.version.code", "14");
        PhoneProxyFixture.start(app);
        List<String> told = new ArrayList<>();
        // Each string the messenger sends to "car-cards" lands in told, which the last checks
        // read.
        DeviceMessenger.getInstance().register("car-cards", told::add);
        SubDeviceManager.getInstance().subscribe(List.of("micar.car"), "car-cards", false);

        // The routing table of gateway gw-1 lists the car, as a peer's device info reported it.
        SubDevice car = new SubDevice("car-1", "12737", "");
        car.model = "micar.car.ms11";
        car.deviceType = "micar.car";
        car.name = "SU7";
        RoutingManager store = ServiceLocator.getInstance().getRoutingStore();
        store.getSubDeviceMap().put("gw-1", new CopyOnWriteArrayList<>(List.of(car)));
        Envelope2.Leaf leaf = new Envelope2.Leaf();
        // hash carries the gateway id and data the device id, as UTF-8 bytes matching the map key
        // and the SubDevice's first argument.
        leaf.hash = "gw-1".getBytes(StandardCharsets.UTF_8);
        leaf.data = "car-1".getBytes(StandardCharsets.UTF_8);
        leaf.name = car.model;
        store.sendSubDeviceStatus(1, leaf, true);
        // Runs the tasks posted to the main looper, so work queued by the status report finishes
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        SubDevice online = SubDeviceManager.getInstance().getDevice("car-1");
        assertNotNull(online);
        assertEquals(1, online.status);
        assertEquals("com.mi.car", online.to);
        // One status report should give exactly one notice, whose JSON carries the device id and
        // the status 1 sent above.
        assertEquals(1, told.size());
        JsonObject json = new JsonObject(told.get(0));
        assertEquals("car-1", json.getString("did"));
        assertEquals(1, json.getInt("status"));
    }
}
