package com.xiaomi.continuity.netbus;

import static com.xiaomi.continuity.ContinuityHostFixture.device;
import static com.xiaomi.continuity.ContinuityHostFixture.nextIdlingMain;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.xiaomi.continuity.ContinuityHostFixture;
import com.xiaomi.mi_connect_service.ContinuityHost;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.Task;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ContinuityHost host;

    @Before
    public void setUp() throws Exception {
        host = ContinuityHostFixture.install(app, device("car-1", 8, "Car"));
    }

    @Test
    public void p2pLinkAddressComesFromTheDeviceService() throws Exception {
        BlockingQueue<LinkAddress> addresses = new LinkedBlockingQueue<>();
        Task<LinkAddress> task = DeviceManager.getInstance(app).requestLinkAddress(32);
        task.setSuccessCallback(addresses::add);

        P2pLinkAddress address = (P2pLinkAddress) nextIdlingMain(addresses);

        assertEquals(32, address.getMediumType());
        assertEquals(host.localLinkAddress.getP2p().getSsid(), address.getP2p().getSsid());
    }

    @Test
    public void mediumWithoutAddressReportsAnError() throws Exception {
        BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        DeviceManager.getInstance(app).requestLinkAddress(1).setErrorCallback((code, message) -> codes.add(code));

        assertEquals(ContinuityHost.NO_LINK_ADDRESS, (int) nextIdlingMain(codes));
    }
}
