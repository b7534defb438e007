package com.xiaomi.mis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.Settings;

import app.bluetooth.ComplexConnectThread;
import app.bluetooth.WifiController;
import app.core.CoreApplication;
import app.mirror.CarConnectUiManager;
import app.netty.ConnectStatus;

import com.xiaomi.mis.activity.ManualDialogActivity;
import com.xiaomi.mis.activity.QrDialogActivity;
import com.xiaomi.mis.device.TerminalImpl;
import com.xiaomi.mis.service.MisService;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import provider.ServiceProvider;

/** The application the manifest names: its one-time start and the refusal reasons it reports. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = P2pChannelShadow.class)
public class MisApplicationTest {
    private final Phone phone = new Phone();

    @After
    public void tearDown() throws Exception {
        HotspotShadow.apState = HotspotShadow.DISABLED;
        phone.tearDown();
    }

    @Test
    public void startRunsOnceAndKeepsTheServiceInTheForeground() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MisApplication);
        MisApplication app = phone.app;
        assertTrue(app.isInitialized());
        assertTrue(CoreApplication.isPhone());
        phone.withHosts();

        app.initialize();
        assertEquals(1, shadowOf(app).getAllStartedServices().stream()
                .filter(intent -> MisService.class.getName().equals(intent.getComponent().getClassName())).count());
        MisService service = phone.startRequestedService("action_application");

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("MisServiceChannel", notification.getChannelId());
        // The keep-alive check 30 s on leaves the service in the foreground every source asked for.
        shadowOf(ComplexConnectThread.getHandler().getLooper()).idleFor(Duration.ofSeconds(31));
        Phone.settle();
        assertTrue(service.foreground.get());
        assertFalse(shadowOf(service).isForegroundStopped());
    }

    @Test
    @Config(shadows = {HotspotShadow.class, P2pChannelShadow.class})
    public void refuseReasonIsTheFirstBlockingStateInOrder() throws Exception {
        phone.setUp();
        MisApplication app = phone.app;
        ServiceProvider provider = CoreApplication.getProvider();
        // Everything blocks at once: Bluetooth restricted and off, hotspot on, Wi-Fi off, both dialogs up.
        Settings.Global.putInt(app.getContentResolver(), "bluetooth_restricte_state", 1);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        HotspotShadow.apState = HotspotShadow.ENABLED;
        WifiController.getWifiManager(app).setWifiEnabled(false);
        Intent qr = new Intent(app, QrDialogActivity.class).putExtra(":initiator", 1)
                .putExtra(":qr", QrCodes.of(phone.account.name));
        ActivityController<QrDialogActivity> qrDialog = Robolectric.buildActivity(QrDialogActivity.class, qr).setup();
        TerminalImpl car = TerminalImpl.getOrCreate("car-refuse");
        car.setDeviceName("Car");
        CarConnectUiManager.getInstance().terminal = car;
        ActivityController<ManualDialogActivity> manualDialog = Robolectric.buildActivity(ManualDialogActivity.class,
                new Intent(app, ManualDialogActivity.class).putExtra("key_mode", 1)).setup();

        assertEquals(ConnectStatus.REFUSE_PHONE_BLUETOOTH_RESTRICT_OPEN.getCode(), provider.getRefuseReason());
        Settings.Global.putInt(app.getContentResolver(), "bluetooth_restricte_state", 0);
        assertEquals(ConnectStatus.REFUSE_PHONE_BLUETOOTH_DISABLE.getCode(), provider.getRefuseReason());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertEquals(ConnectStatus.REFUSE_PHONE_WIFIAP_OPEN.getCode(), provider.getRefuseReason());
        HotspotShadow.apState = HotspotShadow.DISABLED;
        assertEquals(ConnectStatus.PHONE_WIFI_OFF.getCode(), provider.getRefuseReason());
        WifiController.getWifiManager(app).setWifiEnabled(true);
        assertEquals(ConnectStatus.REFUSE_PHONE_QR_DIALOG_SHOWING.getCode(), provider.getRefuseReason());
        qrDialog.pause().stop().destroy();
        assertEquals(ConnectStatus.REFUSE_PHONE_MANUAL_DIALOG_SHOWING.getCode(), provider.getRefuseReason());
        CarConnectUiManager.getInstance().terminal = null;
        manualDialog.pause().stop().destroy();
        assertEquals(ConnectStatus.SUCCESS.getCode(), provider.getRefuseReason());
    }
}
