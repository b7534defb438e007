package com.xiaomi.mis;

import static com.xiaomi.continuity.ContinuityHostFixture.device;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.widget.TextView;

import app.bluetooth.ComplexConnectThread;
import app.bluetooth.P2pLock;
import app.bluetooth.WifiController;
import app.connect.IDMProvider;
import app.connection.ConnectionManager;
import app.feature.ErrorCodeManager;

import com.drariro.kit.lock.LockProviderFacade;
import com.drariro.service.LockServiceHost;
import com.xiaomi.continuity.ContinuityHostFixture;
import com.xiaomi.continuity.netbus.ServiceConnector;
import com.xiaomi.mi_connect_service.ContinuityHost;
import com.xiaomi.mi_connect_service.MiConnectServiceHost;
import com.xiaomi.mis.device.TerminalImpl;
import com.xiaomi.mis.service.MisService;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The phone the app runs on in these tests: its state (a vendor phone with Bluetooth and Wi-Fi on,
 * the user signed in and the privacy notice accepted), the vendor services' stand-in hosts behind
 * the app's bind intents, and the system's part of starting the app's service.
 */
public final class Phone {
    public final MisApplication app = (MisApplication) RuntimeEnvironment.getApplication();
    public final Account account = new Account("1234567890", "com.xiaomi");
    public MiConnectServiceHost idm;
    public ContinuityHost continuity;
    /** The IDM clients that started a discovery at the connect service. */
    public final List<String> discoveries = new CopyOnWriteArrayList<>();
    private ServiceController<MisService> service;
    private Integer savedDeviceType;

    /** A signed-in vendor phone with Bluetooth and Wi-Fi on that has accepted the privacy notice. */
    public Phone setUp() throws Exception {
        ShadowSystemProperties.override("ro.miui.ui.version.code", "14");
        ShadowSystemProperties.override("persist.sys.miui_optimization", "true");
        Settings.Secure.putInt(app.getContentResolver(), "miui_optimization", 1);
        savedDeviceType = TerminalImpl.getLocal().getDeviceType();
        TerminalImpl.getLocal().setConnectType(2);
        Settings.Secure.putInt(app.getContentResolver(), "settings_key_interconnection_privacy_state", 1);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WifiController.getWifiManager(app).setWifiEnabled(true);
        signIn(app);
        return this;
    }

    /**
     * The account is the device's. The connection singletons of the process keep the application
     * of the test that made them first (each Robolectric test has its own), so the account is
     * added to the one the nearby (IDM) provider reads too.
     */
    private void signIn(Context context) throws Exception {
        AccountManager.get(context).addAccountExplicitly(account, null, null);
        Field held = IDMProvider.class.getDeclaredField("appContext");
        held.setAccessible(true);
        Context providerContext = (Context) held.get(ConnectionManager.getInstance().getNearbyProvider());
        if (providerContext != context) {
            AccountManager.get(providerContext).addAccountExplicitly(account, null, null);
        }
    }

    /** The vendor connect service (IDM), continuity and lock services answer the app's bind intents. */
    public Phone withHosts() throws Exception {
        idm = new MiConnectServiceHost(1) {
            @Override
            public synchronized void startDiscovery(String clientId, byte[] param) throws RemoteException {
                discoveries.add(clientId);
                super.startDiscovery(clientId, param);
            }
        };
        Intent idmIntent = new Intent("com.xiaomi.mi_connect_service.MiConnectService").setComponent(
                new ComponentName("com.xiaomi.mi_connect_service", "com.xiaomi.mi_connect_service.MiConnectService"));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(idmIntent, idmIntent.getComponent(), idm);
        continuity = ContinuityHostFixture.install(app, device("phone-1", 2, "Phone"));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(LockServiceHost.COMPONENT), LockServiceHost.COMPONENT, new LockServiceHost());
        releaseP2pLock();
        // The error texts are read once over the netbus connector's thread, whose bind is answered
        // on the main looper: let that finish now rather than in a later test.
        ErrorCodeManager.getErrorMessage(app, ContinuityHost.RELEASE_DESTROYED);
        CountDownLatch drained = new CountDownLatch(1);
        ServiceConnector.sExecutor.execute(drained::countDown);
        await(() -> drained.getCount() == 0);
        return this;
    }

    /** Puts back what this phone changed outside its own application. */
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
            settle();
        }
        if (continuity != null) {
            releaseP2pLock();
        }
        if (savedDeviceType != null) {
            TerminalImpl.getLocal().setConnectType(savedDeviceType);
        }
    }

    /** Leaves the P2P lock idle and drops the lock kit's client, so the next user binds its own lock service. */
    private static void releaseP2pLock() throws Exception {
        P2pLock lock = P2pLock.getInstance();
        lock.finish();
        await(() -> lock.stateMachine.getCurrentState() == lock.stateMachine.idleState);
        for (String name : new String[]{"sClient", "sImplWeakRef"}) {
            Field field = LockProviderFacade.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The system starts MisService as the app last asked for it. */
    public MisService startRequestedService(String action) {
        Intent intent = null;
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            if (MisService.class.getName().equals(next.getComponent().getClassName())) {
                intent = next;
            }
        }
        assertNotNull("no MisService start was asked for", intent);
        assertEquals(action, intent.getAction());
        if (service == null) {
            service = Robolectric.buildService(MisService.class, intent).create();
        } else {
            service.withIntent(intent);
        }
        service.startCommand(0, 1);
        settle();
        return service.get();
    }

    /** Lets the main thread and the app's worker thread run what they have queued. */
    public static void settle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ComplexConnectThread.getHandler().getLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until done holds, polling for at most five seconds (other threads take part). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 5_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            settle();
            Thread.sleep(10);
        }
        settle();
        return done.getAsBoolean();
    }

    /** Whether this text of a dialog stands out from the dialog's background (dark on light or light on dark). */
    public static boolean readable(TextView text, Dialog dialog) {
        TypedArray background = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int color = background.getColor(0, 0);
        background.recycle();
        return Math.abs(Color.luminance(text.getCurrentTextColor()) - Color.luminance(color)) > 0.5f;
    }
}
