package app.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.codes.ConnectionStatus;
import app.connection.ConnectionManager;
import app.core.CoreApplication;
import app.core.MisBroadcastSender;
import app.idm.IdmServer;
import app.idm2.ClientInfo;
import app.idm2.ConnParam;
import app.idm2.EndpointInfo;
import app.netty.ConnectStatus;

import account.AccountUtils;

import com.drariro.service.LockServiceHost;
import com.xiaomi.continuity.ContinuityHostFixture;
import com.xiaomi.mi_connect_service.ContinuityHost;
import com.xiaomi.mi_connect_service.MiConnectServiceHost;
import com.xiaomi.mis.PhoneCarServiceProto$CarSendDataToPhoneResp;
import com.xiaomi.mis.core.message.DialogDismissMessage;
import com.xiaomi.mis.core.message.Message;
import com.xiaomi.mis.core.message.MessageConvert;
import com.xiaomi.mis.core.message.MipPacketMessage;
import com.xiaomi.mis.device.DeviceListManager;
import com.xiaomi.mis.device.DeviceUtils2;
import com.xiaomi.mis.device.TerminalImpl;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;


import com.xiaomi.mis.device.TestServiceProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The phone's side of the phone-car link over IDM, as the app starts it (ConnectionManager.start), against a car
 * scripted in the same process: an IdmServer with the app's PhoneCarService skeleton, registered on the connect
 * service host as another device's service.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the connection singletons other test classes start stay out of this link.
@Config(instrumentedPackages = "sandbox.phone.car.link")
public class PhoneCarLinkTest {
    private static final String APP_ID = "YOUR_IDM_APP_ID";

    private final Application app = RuntimeEnvironment.getApplication();
    private MiConnectServiceHost host;
    private IdmServer carServer;
    private CarService car;
    private ConnectionManager manager;
    private volatile boolean carBound;
    private final List<Looper> loopers = new ArrayList<>();

    /** The car: the app's skeleton, with the car's own connect decisions scripted; level 2 waits for the car's OK. */
    private static class CarService extends PhoneCarServiceBase.LocalSkeleton {
        final List<String> statuses = new CopyOnWriteArrayList<>();
        final List<byte[]> received = new CopyOnWriteArrayList<>();
        final List<String> subscribers = new CopyOnWriteArrayList<>();
        volatile String phoneClientId;

        CarService() {
            super("PhoneCarService", null);
        }

        @Override
        public boolean onServiceConnectStatus(int status, String clientId, EndpointInfo endpoint, ConnParam param) {
            phoneClientId = clientId;
            statuses.add(ConnectionStatus.fromCode(status) + "/" + param.getConnLevel());
            return status == ConnectionStatus.CONN_STAT_TO_BE_CONFIRM.getCode() && param.getConnLevel() == 2;
        }

        @Override
        public boolean subscribeCarSendDataToPhone(ClientInfo clientInfo, boolean isSubscribe) {
            subscribers.add(clientInfo.getClientId());
            return super.subscribeCarSendDataToPhone(clientInfo, isSubscribe);
        }

        @Override
        public void receiveMsg(byte[] data) {
            received.add(data);
            super.receiveMsg(data);
        }
    }

    private final HeardListener listener = new HeardListener();

    @Before
    public void setUp() throws Exception {
        CoreApplication.init(app, new TestServiceProvider("816"), null, "phone", false);
        // The local terminal is made once per process; it is this phone whatever test made it first.
        TerminalImpl.getLocal().setConnectType(DeviceUtils2.getDeviceType());
        Account account = new Account("1234567890", "com.xiaomi");
        shadowOf(AccountManager.get(app)).addAccount(account);
        AccountUtils.refreshAccount(app);
        BluetoothAdapter.getDefaultAdapter().enable();
        ContinuityHostFixture.install(app, ContinuityHostFixture.device("lyra-phone", 2, "Phone"));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(LockServiceHost.COMPONENT), LockServiceHost.COMPONENT, new LockServiceHost());

        // This phone's connect service (IDM endpoint type 1, a phone); the car's services are shown as type 5.
        host = new MiConnectServiceHost(1);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.xiaomi.mi_connect_service", "com.xiaomi.mi_connect_service.MiConnectService"), host);
        host.setPeer("Car", 5);
        loopers.add(Looper.getMainLooper());
        loopers.add(host.handler.getLooper());
    }

    @After
    public void tearDown() {
        if (manager != null) {
            manager.destroy();
        }
        if (carServer != null) {
            carServer.destroy();
        }
        host.handler.getLooper().quitSafely();
    }

    /** Lets the main looper and the host's and SDKs' threads run until done holds, for at most about 5 s. */
    private void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            for (Looper looper : loopers) {
                shadowOf(looper).idle();
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The car binds its connect service, registers and advertises the PhoneCarService. */
    private void startCar() {
        car = new CarService();
        carServer = new IdmServer(app, APP_ID, new app.idm.ConnectionListener() {
            @Override
            public void onConnected() {
                carBound = true;
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onEndpointUpdated(app.codes.ConnectErrorCode errCode) {
            }
        });
        loopers.add(carServer.handler.getLooper());
        carServer.bind();
        await(() -> carBound);
        assertEquals(0, carServer.registerIdm());
        assertEquals(0, carServer.registerService(new IdmServer.RegisterParamBuilder(car).setDiscType(64).setCommType(72)));
        await(() -> car.advertising.get());
    }

    /** The terminal id of the first link broadcast of this type and state the app sent, or null. */
    private String broadcastTerminal(String type, String state) {
        for (Intent intent : new ArrayList<>(shadowOf(app).getBroadcastIntents())) {
            if (MisBroadcastSender.ACTION_MIS_CAR_CONNECT.equals(intent.getAction())
                    && type.equals(intent.getStringExtra("connecttype"))
                    && state.equals(intent.getStringExtra("connectstate"))) {
                return intent.getStringExtra("terminalid");
            }
        }
        return null;
    }

    /** Whether one of the frames the car received carries this MIP packet. */
    private boolean carGot(byte[] packet) {
        for (byte[] frame : car.received) {
            Message message = MessageConvert.decodeMsg(ByteBuffer.wrap(frame));
            if (message instanceof MipPacketMessage && Arrays.equals(packet, ((MipPacketMessage) message).getMipPacketBytes())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void switchingTheLinkOffBeforeStartReportsNothing() {
        // A manager of its own that has not started: this phone's IDM connector is only made by start.
        ConnectionManager idle = new ConnectionManager(app);
        idle.registerListener(listener);
        idle.notifyPhoneCarConnSwitch(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.heard.isEmpty());
    }

    @Test
    public void phoneFindsJoinsAndTalksToTheCarOverIdm() throws Exception {
        startCar();
        manager = ConnectionManager.getInstance();
        manager.registerListener(listener);

        // Start: the IDM client binds, registers, discovers the car's service and joins it at level 1.
        manager.start();
        await(() -> car.statuses.contains("CONN_STAT_CONNECTED/1") && broadcastTerminal("basic", "connected") != null
                && new ArrayList<>(DeviceListManager.sBasicConnectTerminals).contains(TerminalImpl.getOrCreate(broadcastTerminal("basic", "connected"))));

        String carId = broadcastTerminal("basic", "connected");
        TerminalImpl carTerminal = TerminalImpl.getOrCreate(carId);
        assertEquals(List.of("CONN_STAT_TO_BE_CONFIRM/1", "CONN_STAT_CONNECTED/1"), car.statuses);
        assertEquals(TerminalImpl.getLocal().getId() + ":" + APP_ID, car.phoneClientId);
        assertFalse(carId.equals(TerminalImpl.getLocal().getId()));
        assertEquals(car.getServiceId(), carTerminal.getTag());
        assertEquals("Car", carTerminal.getName());
        assertTrue(carTerminal.isDeviceTypeOne());
        assertTrue(carTerminal.isPending());
        assertFalse(carTerminal.isPaired());

        // The user joins the car (CLI_JOIN): level 2 waits for the car's confirmation.
        manager.joinTerminal(carTerminal, 2);
        await(() -> car.statuses.contains("CONN_STAT_TO_BE_CONFIRM/2"));
        assertFalse(carTerminal.isPaired());
        assertFalse(manager.isConnected());

        carServer.acceptConnection(car.getServiceId(), car.phoneClientId, 2);
        await(() -> car.statuses.contains("CONN_STAT_CONNECTED/2") && manager.isConnected());
        assertTrue(carTerminal.isPaired());
        assertSame(carTerminal, manager.connectedTerminal);
        await(() -> listener.heard.contains("changed " + carId + " 2"));

        // Data for the car (as the routing layer sends it over this session) goes over the provider's send path
        // and arrives whole.
        byte[] packet = {7, 1, 2, 3, 4};
        assertTrue(manager.sendPacket(packet, carId));
        await(() -> carGot(packet));

        // The car's CarSendDataToPhone event reaches the phone's subscription and is decoded and handled there.
        await(() -> car.subscribers.contains(car.phoneClientId));
        shadowOf(carServer.handler.getLooper()).idle();
        shadowOf(host.handler.getLooper()).idle();
        PhoneCarServiceProto$CarSendDataToPhoneResp reply = car.sendDataToPhone(
                MessageConvert.encodeMsg(new DialogDismissMessage(carId, true)), car.phoneClientId);
        assertEquals(0, reply.getResult());
        await(() -> listener.heard.contains("disconnected " + carId));
        assertTrue(listener.heard.contains("joinState " + carId + " " + ConnectStatus.IDM_DIALOG_DISMISS.getCode()));
        assertTrue(listener.heard.indexOf("joinState " + carId + " " + ConnectStatus.IDM_DIALOG_DISMISS.getCode())
                < listener.heard.indexOf("disconnected " + carId));
    }
}
