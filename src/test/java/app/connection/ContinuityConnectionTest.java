/*
 * Tests ConnectionManager over the continuity channel by scripting peers on
 * ContinuityHostFixture's host: peers publish misauto, answer channel creates and request channels
 * with protobuf user data. The test checks answer codes, open state and what the Recorder hears.
 * start must open every test; it binds a fresh lock service, releases any P2P lock left over,
 * drains the netbus connector thread and waits until a watching peer sees the app's misauto
 * service. Waits go through waitUntil, which runs the main looper where ConnectionManager reports,
 * and the fixture's nextIdlingMain. tearDown destroys the manager, drains the connect thread,
 * releases the lock again and restores the local terminal's connect type.
 */
package app.connection;

import static com.xiaomi.continuity.ContinuityHostFixture.device;
import static com.xiaomi.continuity.ContinuityHostFixture.misauto;
import static com.xiaomi.continuity.ContinuityHostFixture.nextIdlingMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.bluetooth.ComplexConnectThread;
import app.bluetooth.P2pLock;
import app.bluetooth.PrefsStore;
import app.core.CoreApplication;
import app.feature.ErrorCodeManager;
import app.misauto.server.DeviceStatus;
import app.netty.ConnectStatus;
import app.networking.ServiceQuery;

import com.drariro.kit.lock.LockProviderFacade;
import com.drariro.service.LockServiceHost;
import com.xiaomi.continuity.ContinuityHostFixture;
import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.netbus.ServiceConnector;
import com.xiaomi.mi_connect_service.ContinuityHost;
import com.xiaomi.mis.PhoneCarServiceProto$UserData;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventQRCode;
import com.xiaomi.mis.core.model.EventListener;
import com.xiaomi.mis.device.DeviceListManager;
import com.xiaomi.mis.device.HideDeviceManager;
import com.xiaomi.mis.device.TerminalImpl;

import common.DeviceCategory;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;


import com.xiaomi.mis.device.TestServiceProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone–car link over the continuity channel, through ConnectionManager as the app joins it
 * (start, joinTerminal, acceptJoin, rejectJoin, exitTerminal), with the stand-in host carrying the
 * channels and a scripted peer on the other end.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinuityConnectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Recorder heard = new Recorder();
    private final BlockingQueue<EventQRCode> qrCodes = new LinkedBlockingQueue<>();
    private final EventListener qrScreen = event -> {
        if (event instanceof EventQRCode) {
            qrCodes.add((EventQRCode) event);
        }
    };
    private ContinuityHost host;
    private ConnectionManager manager;
    /**
     * The local terminal's type before start changed it; null when start never ran, so tearDown
     * leaves the terminal alone.
     */
    private Integer localType;

    /**
     * Brings the app up as a phone (type 2) or a car (type 1) next to a fresh host, and waits until
     * its misauto service is published, which MisServer.init does after registering its server
     * channel.
     */
    private void start(boolean car) throws Exception {
        CoreApplication.init(app, new TestServiceProvider("14"), null, car ? "car" : "phone", false);
        // The host's own device is type 8 as a car and 2 as a phone, the same types the tests give
        // peers of each kind.
        host = ContinuityHostFixture.install(app, car ? device("car-1", 8, "Car") : device("phone-1", 2, "Phone"));
        LockServiceHost lockService = new LockServiceHost();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(LockServiceHost.COMPONENT), LockServiceHost.COMPONENT, lockService);
        // Called after the new lock service is mapped, so the lock kit's next bind reaches this
        // test's service.
        releaseP2pLock();
        // The app reads the host's error texts once, over the netbus connector's one thread, whose
        // bind is answered on the main looper. Let that finish while the main looper runs, so no
        // bind is left waiting on a looper that the next test resets.
        ErrorCodeManager.getErrorMessage(app, ContinuityHost.RELEASE_DESTROYED);
        drain(ServiceConnector.sExecutor);
        // Saved for tearDown, since the local terminal is kept across tests.
        localType = TerminalImpl.getLocal().deviceType;
        TerminalImpl.getLocal().setConnectType(car ? 1 : 2);

        // A peer of the opposite role watches for misauto in the local role's category, and start
        // then waits for its first online report.
        ContinuityHost.Peer watcher = host.addPeer(device("watcher", car ? 2 : 8, "Watcher"));
        ContinuityHost.PeerWatch published = watcher.watch(misautoQuery(car ? DeviceCategory.MI_AUTOMOTIVE : DeviceCategory.PHONE));
        // Constructed directly instead of taken from getInstance, so each test starts and destroys
        // its own manager.
        manager = new ConnectionManager(app);
        manager.addListener(heard);
        manager.start();
        assertEquals("misauto", nextIdlingMain(published.online).getServiceName());
    }

    @After
    public void tearDown() throws Exception {
        Core.instance().removeListener("lg://ui", qrScreen);
        if (manager != null) {
            manager.destroy();
            // Handler.post adapted as an Executor, so drain waits for the work that destroy queued
            // on the connect thread.
            drain(ComplexConnectThread.getHandler()::post);
            releaseP2pLock();
        }
        if (localType != null) {
            TerminalImpl.getLocal().setConnectType(localType);
        }
    }

    @Test
    public void joinCreatesTheP2pChannelToAnAcceptingCarAndExitReleasesIt() throws Exception {
        start(false);
        ContinuityHost.Peer car = host.addPeer(device("car-join", 8, "Car"));
        car.publish(misauto(DeviceStatus.createLocal().toBytes()));
        TerminalImpl terminal = found("car-join");

        // found has waited until the app listed the car, so the terminal joined here is the one
        // the app knows.
        manager.joinTerminal(terminal, 2);

        // The join arrives at the car as an accepted channel whose user data parses back into the
        // initiator field.
        ContinuityHost.HostChannel carSide = nextIdlingMain(car.accepted);
        assertEquals(2, userData(carSide).getInitiator());
        assertSame(terminal, nextIdlingMain(heard.changed));
        assertTrue(carSide.isOpen());
        assertTrue(terminal.isPaired());

        manager.exitTerminal(terminal);

        assertSame(terminal, nextIdlingMain(heard.disconnected));
        assertFalse(carSide.isOpen());
        assertFalse(terminal.isPaired());
    }

    @Test
    public void joinToACarThatKeepsAnsweringWithAConflictGivesUpAndReleasesTheP2pLock() throws Exception {
        start(false);
        ContinuityHost.Peer car = host.addPeer(device("car-conflict", 8, "Car"));
        // Every create the car receives is answered with the retryable-conflict code, so no
        // attempt can succeed.
        car.answerCreates(ConnectStatus.LYRA_NETBUS_LOGICAL_CONN_CONFLICT_BUT_CAN_BE_RETRIED.getCode());
        car.publish(misauto(DeviceStatus.createLocal().toBytes()));
        TerminalImpl terminal = found("car-conflict");
        P2pLock lock = P2pLock.getInstance();

        manager.joinTerminal(terminal, 2);

        // The join takes the lock; the create is retried twice, 500 ms apart on the worker, then fails.
        waitUntil(lock::isLockedOrUnlocking);
        // waitUntil idles only tasks already due, so this also moves the worker's clock 100 ms per
        // round; two 500 ms gaps need at least ten rounds, well inside the 5 s deadline.
        waitUntil(() -> {
            shadowOf(ComplexConnectThread.getHandler().getLooper()).idleFor(Duration.ofMillis(100));
            return !lock.isLockedOrUnlocking();
        });
    }

    @Test
    public void carRequestsAskingTheUserAreAnsweredByRejectJoinAndAcceptJoin() throws Exception {
        start(false);
        ContinuityHost.Peer dismissed = host.addPeer(device("car-dismissed", 8, "Car"));
        ContinuityHost.Peer accepted = host.addPeer(device("car-accepted", 8, "Car"));

        // The car opens a channel itself with initiator 4 and no captcha, and the phone reports it
        // through onTerminalStatus to await the user.
        ContinuityHost.HostChannel refusedSide = dismissed.requestChannel(misautoName(), userData(4, null));
        TerminalImpl asking = nextIdlingMain(heard.status);
        assertEquals("car-dismissed", asking.getId());
        // rejectJoin answers the waiting request with the manual-dismiss refusal and closes the
        // channel.
        manager.rejectJoin(asking);
        assertEquals(ConnectStatus.REFUSE_MANUAL_DISMISS.getCode(), (int) nextIdlingMain(refusedSide.answer));
        assertFalse(refusedSide.isOpen());

        ContinuityHost.HostChannel carSide = accepted.requestChannel(misautoName(), userData(4, null));
        TerminalImpl terminal = nextIdlingMain(heard.status);
        assertEquals("car-accepted", terminal.getId());
        manager.acceptJoin(terminal);
        assertEquals(0, (int) nextIdlingMain(carSide.answer));
        assertSame(terminal, nextIdlingMain(heard.changed));
        assertTrue(carSide.isOpen());
        assertTrue(terminal.isPaired());
    }

    @Test
    public void carRefusesAHiddenPhoneAndAWrongQrCaptchaAndAcceptsTheRightOne() throws Exception {
        start(true);
        // Hidden devices are stored as a JSON array of ids; loadFromSp rereads it so
        // HideDeviceManager knows phone-hidden before the request.
        PrefsStore.getInstance().putString("hide_devices", "[\"phone-hidden\"]");
        HideDeviceManager.getInstance().loadFromSp();
        ContinuityHost.HostChannel hidden = host.addPeer(device("phone-hidden", 2, "Phone"))
                .requestChannel(misautoName(), userData(2, null));
        assertEquals(ConnectStatus.REFUSE_HIDE_DEVICE.getCode(), (int) nextIdlingMain(hidden.answer));

        // What LyraProvider does on the car's QR screen request (EventQRRequest).
        Core.instance().addListener("lg://ui", qrScreen);
        manager.getSoftBusProvider().requestQrCode();
        EventQRCode qrCode = nextIdlingMain(qrCodes);
        assertTrue(qrCode.isSuccess());
        String captcha = qrCode.getQRCodeInfo().getCaptcha();

        // Appending 0 makes the captcha differ whatever it is, so this request must be refused.
        ContinuityHost.HostChannel wrong = host.addPeer(device("phone-wrong", 2, "Phone"))
                .requestChannel(misautoName(), userData(1, captcha + "0"));
        assertEquals(ConnectStatus.REFUSE_QRCODE_CAPTCHA_MISMATCH.getCode(), (int) nextIdlingMain(wrong.answer));
        assertFalse(wrong.isOpen());

        ContinuityHost.HostChannel scanned = host.addPeer(device("phone-scan", 2, "Phone"))
                .requestChannel(misautoName(), userData(1, captcha));
        assertEquals(0, (int) nextIdlingMain(scanned.answer));
        assertEquals("phone-scan", nextIdlingMain(heard.changed).getId());
        assertTrue(scanned.isOpen());
    }

    private ServiceName misautoName() {
        // The misauto service name under this app's package, used both to filter published
        // services and to address channel requests.
        return new ServiceName.Builder().setName("misauto").setPackageName(app.getPackageName()).build();
    }

    private ServiceQuery misautoQuery(DeviceCategory category) {
        ServiceQuery query = new ServiceQuery();
        query.setServiceFilter(misautoName());
        // The device-type filter takes DeviceCategory ordinals, so changing that enum's order
        // changes what this query matches.
        query.setDeviceTypeFilter(Collections.singletonList(category.ordinal()));
        query.setTrustedTypeFilter(Collections.singletonList(1));
        return query;
    }

    /** The user data a peer's MisServer puts on its channel request (ISO-8859-1 protobuf bytes). */
    private static String userData(int initiator, String captcha) {
        PhoneCarServiceProto$UserData.Builder builder = PhoneCarServiceProto$UserData.newBuilder().setInitiator(initiator);
        if (captcha != null) {
            builder.setQrcodeCaptcha(captcha);
        }
        // ISO-8859-1 maps every byte from 0 to 255 to one char and back, so the protobuf bytes
        // survive being carried as a String; userData(channel) reverses it.
        return new String(builder.build().toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static PhoneCarServiceProto$UserData userData(ContinuityHost.HostChannel channel) throws Exception {
        return PhoneCarServiceProto$UserData.parseFrom(channel.userData.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** The terminal of the device once the app lists it as found over the continuity network. */
    private static TerminalImpl found(String id) throws InterruptedException {
        // A one-slot array so the lambda can store its match; when an id appears twice, the last
        // match wins.
        TerminalImpl[] terminal = new TerminalImpl[1];
        waitUntil(() -> {
            synchronized (DeviceListManager.LYRA_LOCK) {
                for (TerminalImpl t : DeviceListManager.getLyraFoundTerminals()) {
                    if (id.equals(t.getId())) {
                        terminal[0] = t;
                    }
                }
            }
            return terminal[0] != null;
        });
        return terminal[0];
    }

    /** Waits until the thread has run what is queued on it now. */
    private static void drain(Executor thread) throws InterruptedException {
        // Relies on an in-order, single-threaded executor: the latch task runs only after
        // everything queued before it. waitUntil idles the main looper meanwhile, since queued
        // work may wait on it, as the connector's bind does.
        CountDownLatch drained = new CountDownLatch(1);
        thread.execute(drained::countDown);
        waitUntil(() -> drained.getCount() == 0);
    }

    /**
     * Leaves the P2P lock idle and drops the lock kit's client, so the next user binds the lock
     * service of its own test.
     */
    private static void releaseP2pLock() throws Exception {
        P2pLock lock = P2pLock.getInstance();
        // The state reaches idle only later, hence the wait before the kit's client is dropped.
        lock.finish();
        waitUntil(() -> lock.stateMachine.getCurrentState() == lock.stateMachine.idleState);
        for (String name : new String[]{"sClient", "sImplWeakRef"}) {
            // Both static fields are nulled by reflection; if LockProviderFacade renames either
            // one, getDeclaredField throws NoSuchFieldException.
            Field field = LockProviderFacade.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Bounded polling that idles the main looper, where ConnectionManager reports. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idle runs only tasks already due, so delayed main-looper work does not come due
            // here; the 10 ms sleep lets background threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** What the UI side hears from ConnectionManager. */
    private static final class Recorder implements ConnectionListener {
        /**
         * Only these three callbacks are recorded; the others are ignored.
         */
        final BlockingQueue<TerminalImpl> changed = new LinkedBlockingQueue<>();
        final BlockingQueue<TerminalImpl> disconnected = new LinkedBlockingQueue<>();
        final BlockingQueue<TerminalImpl> status = new LinkedBlockingQueue<>();

        @Override
        public void onTerminalJoinState(TerminalImpl terminal, int way) {
        }

        @Override
        public void onTerminalDisconnected(TerminalImpl terminal) {
            disconnected.add(terminal);
        }

        @Override
        public void onTerminalConnected(TerminalImpl terminal) {
        }

        @Override
        public void onTerminalExited(TerminalImpl terminal) {
        }

        @Override
        public void onTerminalStatus(TerminalImpl terminal, int status) {
            // this.status, because the int parameter shares the name.
            this.status.add(terminal);
        }

        @Override
        public void onTerminalChanged(TerminalImpl terminal, int status) {
            changed.add(terminal);
        }
    }

}
