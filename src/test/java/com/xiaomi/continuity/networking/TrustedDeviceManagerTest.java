package com.xiaomi.continuity.networking;

import static com.xiaomi.continuity.ContinuityHostFixture.device;
import static com.xiaomi.continuity.ContinuityHostFixture.misauto;
import static com.xiaomi.continuity.ContinuityHostFixture.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.xiaomi.continuity.ContinuityHostFixture;
import com.xiaomi.continuity.ServiceName;
import com.xiaomi.mi_connect_service.ContinuityHost;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.networking.NetworkingListener;
import app.networking.ServiceQuery;
import app.networking.TrustedDeviceManager;
import common.DeviceCategory;

@RunWith(RobolectricTestRunner.class)
public class TrustedDeviceManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ContinuityHost host;
    private ContinuityHost.Peer car;
    private TrustedDeviceManager manager;

    @Before
    public void setUp() throws Exception {
        host = ContinuityHostFixture.install(app, device("phone-1", 2, "Phone"));
        car = host.addPeer(device("car-1", 8, "Car"));
        manager = TrustedDeviceManager.getInstance(app);
    }

    private static ServiceQuery query(String name, DeviceCategory category) {
        ServiceQuery query = new ServiceQuery();
        query.setServiceFilter(new ServiceName.Builder().setName(name).setPackageName("com.xiaomi.mis").build());
        query.setDeviceTypeFilter(Collections.singletonList(category.ordinal()));
        query.setTrustedTypeFilter(Collections.singletonList(1));
        return query;
    }

    @Test
    public void publishedServiceIsSeenByMatchingListenerOnThePeer() throws Exception {
        ContinuityHost.PeerWatch phones = car.watch(query("misauto", DeviceCategory.PHONE));
        ContinuityHost.PeerWatch cars = car.watch(query("misauto", DeviceCategory.MI_AUTOMOTIVE));

        assertEquals(0, manager.addServiceInfo(misauto(new byte[]{1, 2})));

        assertArrayEquals(new byte[]{1, 2}, next(phones.online).getServiceData());
        assertNull(cars.online.poll(100, TimeUnit.MILLISECONDS));
    }

    @Test
    public void peerServiceReachesMatchingAppListener() throws Exception {
        Recorder matching = new Recorder();
        Recorder otherName = new Recorder();
        assertEquals(0, manager.addServiceListener(query("misauto", DeviceCategory.MI_AUTOMOTIVE), matching));
        assertEquals(0, manager.addServiceListener(query("car-quick-control", DeviceCategory.MI_AUTOMOTIVE), otherName));

        car.publish(misauto(new byte[]{3}));

        assertEquals("car-1", next(matching.online).getDeviceId());
        assertArrayEquals(new byte[]{3}, matching.services.poll().getServiceData());
        assertNull(otherName.online.poll(100, TimeUnit.MILLISECONDS));
    }

    @Test
    public void withdrawnPeerServiceGoesOffline() throws Exception {
        BlockingQueue<Integer> reasons = new LinkedBlockingQueue<>();
        manager.addServiceListener(query("misauto", DeviceCategory.MI_AUTOMOTIVE), new Recorder() {
            @Override
            public void onServiceOffline(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo, int reason) {
                reasons.add(reason);
            }
        });
        car.publish(misauto(new byte[]{3}));

        car.unpublish(misauto(new byte[]{3}), 7);

        assertEquals(7, (int) next(reasons));
    }

    @Test
    public void devicesAreReadFromTheHost() {
        assertEquals("phone-1", manager.getLocalDeviceInfo().getDeviceId());
        assertEquals("Car", manager.getDeviceInfo("car-1").getDeviceName());
    }

    @Test
    public void hostDeathRunsTheDeathCallbacks() throws Exception {
        manager.getLocalDeviceInfo();
        BlockingQueue<String> died = new LinkedBlockingQueue<>();
        manager.registerDeathCallback(() -> died.add("died"));

        host.kill();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("died", died.poll());
    }

    @Test(timeout = 10000)
    public void refusedBindLeavesTheConnectorFreeForALaterBind() throws Exception {
        shadowOf(app).setThrowInBindService(new SecurityException("permission denied"));
        TrustedDeviceManager refused = new TrustedDeviceManager(app);
        assertNull(refused.getLocalDeviceInfo());

        shadowOf(app).setThrowInBindService(null);

        assertEquals("phone-1", refused.getLocalDeviceInfo().getDeviceId());
        // Read off the connector's worker thread, as a binder callback would.
        assertNotNull(CompletableFuture.supplyAsync(refused.connector::getService).get());
    }

    static class Recorder implements NetworkingListener {
        final BlockingQueue<TrustedDeviceInfo> online = new LinkedBlockingQueue<>();
        final BlockingQueue<BusinessServiceInfo> services = new LinkedBlockingQueue<>();

        @Override
        public void onDeviceChanged(TrustedDeviceInfo deviceInfo) {
        }

        @Override
        public void onServiceOnline(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo) {
            services.add(serviceInfo);
            online.add(deviceInfo);
        }

        @Override
        public void onServiceOffline(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo, int reason) {
        }

        @Override
        public void onServiceChanged(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo) {
        }
    }
}
