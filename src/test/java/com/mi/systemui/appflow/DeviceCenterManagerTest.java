package com.mi.systemui.appflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import com.android.systemui.FlowServiceHost;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceCenterManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final FlowServiceHost host = new FlowServiceHost();

    @Before
    public void setUp() {
        BaseCoreManager.instance = null;
        DeviceCenterManager.instance = null;
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.systemui", "com.android.systemui.FlowService"), host);
    }

    private void installFlowService(boolean enabled) {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.systemui";
        info.serviceInfo.name = "com.android.systemui.FlowService";
        info.serviceInfo.enabled = enabled;
        info.serviceInfo.applicationInfo = new ApplicationInfo();
        Intent intent = new Intent("com.mi.systemui.action.APP_DRAWER_FLOW").setPackage("com.android.systemui");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private static DeviceInfo car() {
        DeviceInfo car = new DeviceInfo("car-1", "Car", null, 80);
        car.setTiles(Collections.singletonList(new DeviceInfo.Tile("nav", DeviceInfo.TileType.BUTTON, "Navigate")));
        return car;
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(BaseCoreManager.instance.handler.getLooper()).idle();
    }

    @Test
    public void callsBeforeBindAreQueuedAndReachTheServiceOnConnect() {
        installFlowService(true);
        DeviceCenterManager manager = DeviceCenterManager.getInstance(app);
        manager.notifyDevices(Arrays.asList(car()));
        settle();
        assertTrue(host.devices.isEmpty());

        manager.connect();
        settle();

        assertTrue(manager.isConnected());
        assertEquals("Car", host.devices.get("car-1").getName());
        manager.notifyDevice(car(), false);
        assertTrue(host.devices.isEmpty());
    }

    @Test
    public void tileClickInTheDeviceCenterReachesTheListener() throws Exception {
        installFlowService(true);
        DeviceCenterManager manager = DeviceCenterManager.getInstance(app);
        String[] clicked = new String[2];
        manager.setListener(new DeviceCenterManager.DeviceListener() {
            @Override
            public void onDeviceTileClick(DeviceInfo deviceInfo, DeviceInfo.Tile tile) {
                clicked[0] = deviceInfo.getToken();
                clicked[1] = tile.getToken();
            }
        });
        manager.connect();
        manager.notifyDevice(car(), true);
        settle();

        host.clickTile("car-1", "nav");

        assertEquals("car-1", clicked[0]);
        assertEquals("nav", clicked[1]);
    }

    @Test
    public void callsAreDroppedWhileTheFlowServiceIsDisabled() {
        installFlowService(false);
        DeviceCenterManager manager = DeviceCenterManager.getInstance(app);
        manager.notifyDevices(Arrays.asList(car()));
        manager.connect();
        settle();

        assertTrue(BaseCoreManager.instance.pendingTasks.isEmpty());
        assertTrue(host.devices.isEmpty());
        assertNull(BaseCoreManager.instance.service);
    }
}
