package com.xiaomi.mis.service;

import static com.xiaomi.continuity.ContinuityHostFixture.device;
import static com.xiaomi.continuity.ContinuityHostFixture.nextIdlingMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import app.bluetooth.BackgroundThread;
import app.bluetooth.ComplexConnectThread;
import app.networking.ServiceQuery;

import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.networking.BusinessServiceInfo;
import com.xiaomi.mi_connect_service.ContinuityHost;
import com.xiaomi.mis.P2pChannelShadow;
import com.xiaomi.mis.Phone;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.model.EventListener;

import common.DeviceCategory;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The app's foreground service: the continuity service's notifications and the system broadcasts it listens to. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = P2pChannelShadow.class)
public class MisServiceTest {
    private final Phone phone = new Phone();
    /**
     * Synchronized because events can be reported from the worker threads advanced below while the
     * test thread clears and reads the set; insertion order makes a failure message list events as
     * they arrived.
     */
    private final Set<String> heard = Collections.synchronizedSet(new LinkedHashSet<>());
    /**
     * Keeps only each event's name, which is all the assertions compare.
     */
    private final EventListener recorder = event -> heard.add(event.getName());

    @After
    public void tearDown() throws Exception {
        // Core.instance() outlives this test object, so without these removals the recorder of a
        // finished test would keep collecting events.
        Core.instance().removeListener("lg://ui", recorder);
        Core.instance().removeListener("lg://background", recorder);
        phone.tearDown();
    }

    /** The continuity service calls the static-config binder it bound with one of its notifications. */
    private static void notify(IBinder binder, String action, BusinessServiceInfo service) throws Exception {
        // Every notification names the same device, car-1 of type 8; only the action and the
        // service info vary per call.
        Intent intent = new Intent(action)
                .putExtra("com.xiaomi.continuity.EXTRA_DEVICE_INFO", device("car-1", 8, "Car"))
                .putExtra("com.xiaomi.continuity.EXTRA_SERVICE_INFO", service);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Marshals the call the way AIDL-generated stubs do: interface token, then 1 to mark a
        // non-null Intent, then the Intent itself, sent as transaction 1, the first call method.
        data.writeInterfaceToken("com.xiaomi.mi_connect_service.IIDMStaticConfigService");
        data.writeInt(1);
        intent.writeToParcel(data, 0);
        binder.transact(1, data, reply, 0);
        // Rethrows any exception the service wrote into the reply, so a failure inside its handler
        // fails the test instead of passing unnoticed.
        reply.readException();
        // Runs what the handler posted to the main thread before the caller asserts on its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void continuityServiceOnlineStartsTheSoftBusPath() throws Exception {
        phone.setUp().withHosts();
        MisService service = phone.startRequestedService("action_application");
        ServiceName misauto = new ServiceName.Builder().setName("misauto").setPackageName(phone.app.getPackageName()).build();
        BusinessServiceInfo carService = new BusinessServiceInfo();
        carService.setServiceName("misauto");
        carService.setPackageName(phone.app.getPackageName());
        // The binder handed out for the static-config action is the one the continuity service
        // would call with its notifications.
        IBinder binder = service.onBind(new Intent("com.xiaomi.continuity.action.STATIC_CONFIG_ACTION"));

        // foregroundTypes is read through the class, so its state is shared across service
        // instances. Sending OFFLINE first shows bit 4 clears, so finding it set after ONLINE
        // proves that notification set it. Masking with 4 ignores the other bits.
        notify(binder, "com.xiaomi.continuity.action.SERVICE_OFFLINE", carService);
        assertEquals(0, MisService.foregroundTypes.get() & 4);
        notify(binder, "com.xiaomi.continuity.action.SERVICE_ONLINE", carService);
        assertEquals(4, MisService.foregroundTypes.get() & 4);
        assertTrue(service.foreground.get());

        // The system starts the service for the soft bus; the app's misauto service is up for cars.
        phone.startRequestedService("action_soft_bus");
        // A query for the misauto service, restricted to phone-category devices and trusted type
        // 1, seen from the car-2 peer.
        ServiceQuery query = new ServiceQuery();
        query.setServiceFilter(misauto);
        query.setDeviceTypeFilter(Collections.singletonList(DeviceCategory.PHONE.ordinal()));
        query.setTrustedTypeFilter(Collections.singletonList(1));
        ContinuityHost.PeerWatch car = phone.continuity.addPeer(device("car-2", 8, "Car")).watch(query);
        // The first service the car's watch reports online must be misauto.
        assertEquals("misauto", nextIdlingMain(car.online).getServiceName());
    }

    @Test
    public void systemBroadcastsBecomeTheirEvents() throws Exception {
        phone.setUp().withHosts();
        phone.startRequestedService("action_application");
        Core.instance().addListener("lg://ui", recorder);
        Core.instance().addListener("lg://background", recorder);
        // Any remote address works here; the device only fills the bond broadcast's EXTRA_DEVICE.
        BluetoothDevice car = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:02");
        // A connected network of type 1, the platform's Wi-Fi type, with subtype 0 and marked
        // available.
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                1, 0, true, NetworkInfo.State.CONNECTED);

        List<Intent> broadcasts = List.of(
                new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON),
                new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                        .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, car),
                new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED),
                new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected),
                new Intent("android.net.wifi.WIFI_AP_STATE_CHANGED").putExtra("wifi_state", 13),
                new Intent("android.net.wifi.WIFI_SLAVE_STATE_CHANGED").putExtra("wifi_state", 17),
                new Intent("com.xiaomi.mis.intent.action.MIS_CAR_CONNECT")
                        .putExtra("connecttype", "mirror").putExtra("connectstate", "connected"),
                new Intent("MI.CAR.LAUNCHER_STARTED"));
        // Parallel to broadcasts: the broadcast at index i must produce the event at index i. For
        // example, index 2, the Wi-Fi state change, must give EventWifiState.
        List<String> events = List.of("EventBtState", "EventBtBond", "EventWifiState", "EventWifiConnState",
                "EventWifiApState", "EventSlaveWifi", "EventMirrorState", "EventLauncherStart");
        for (int i = 0; i < broadcasts.size(); i++) {
            // Clearing per broadcast keeps an event left by an earlier one from satisfying this
            // check; contains rather than equality lets one broadcast raise other events too.
            heard.clear();
            phone.app.sendBroadcast(broadcasts.get(i));
            shadowOf(Looper.getMainLooper()).idle();
            // Some receivers report the last state after a short delay on a worker thread.
            shadowOf(BackgroundThread.getHandler().getLooper()).idleFor(Duration.ofSeconds(1));
            // Both worker loopers are advanced, so a delayed report passes whichever of the two
            // threads it is posted to.
            shadowOf(ComplexConnectThread.getHandler().getLooper()).idleFor(Duration.ofSeconds(1));
            Phone.settle();
            // The message names the action and everything heard, so a failure shows what came
            // instead.
            assertTrue(broadcasts.get(i).getAction() + " gave " + heard, heard.contains(events.get(i)));
        }
    }

    @Test
    public void aServiceDestroyedBeforeItsWorkerInitRanRegistersNothing() throws Exception {
        phone.setUp().withHosts();
        // Pausing the worker holds back whatever onCreate queues there until after destroy.
        Looper worker = ComplexConnectThread.getHandler().getLooper();
        shadowOf(worker).pause();
        // create() runs only onCreate; no start command is delivered.
        ServiceController<MisService> controller = Robolectric.buildService(MisService.class, new Intent()).create();
        MisService service = controller.get();
        controller.destroy();
        // Unpausing lets the queued init run against a service that is already destroyed.
        shadowOf(worker).unPause();
        Phone.settle();

        // assertNotSame compares references, so this fails only if these very receiver instances
        // were registered.
        for (ShadowApplication.Wrapper registered : shadowOf(phone.app).getRegisteredReceivers()) {
            assertNotSame("registered after destroy", service.connectivityReceiver, registered.broadcastReceiver);
            assertNotSame("registered after destroy", service.packageReceiver, registered.broadcastReceiver);
        }
        // Nor may the keep-alive task be left posted on the worker handler.
        assertFalse(ComplexConnectThread.getHandler().hasCallbacks(service.keepAliveRunnable));
    }
}
