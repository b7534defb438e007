/*
 * Runs the module's init against a scripted continuity host and checks what each module type does
 * when a peer appears. Each test installs the host with a local device, calls init with a
 * ModuleParams type, then adds a peer that publishes the quick-control service. For type 2 the
 * test reads routing packets the peer receives on its accepted channel and answers them. For type
 * 1 it watches the cards that arrive at a device-center service bound in place of the system one.
 * The singleton module keeps its init flag across tests, so setUp clears it first.
 */
package app.core;

import static com.xiaomi.continuity.ContinuityHostFixture.device;
import static com.xiaomi.continuity.ContinuityHostFixture.nextIdlingMain;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import app.proto.Envelope2;
import app.proto.RootMessage;
import app.routing.RoutingManager;
import app.routing.ServiceLocator;

import com.android.systemui.FlowServiceHost;
import com.google.protobuf.nano.MessageNano;
import com.mi.systemui.appflow.BaseCoreManager;
import com.mi.systemui.appflow.DeviceCenterManager;
import com.mi.systemui.appflow.DeviceInfo;
import com.xiaomi.continuity.ContinuityHostFixture;
import com.xiaomi.continuity.networking.BusinessServiceInfo;
import com.xiaomi.mi_connect_service.ContinuityHost;
import com.xiaomi.mis.ModuleParams;
import com.xiaomi.mis.R;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import miot.device.SubDevice;
import routing.RoutingEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The quick-control module as SelveRexModule.init starts it: type 2 (DeviceSessionManager over the
 * quick-control channel session) and type 1 (SelveRexController with the device-center cards),
 * with the continuity stand-in host carrying the channels and a scripted peer on the other end.
 * The process is a plain application in a sandbox of its own: MisApplication's start would
 * already have started type 2 on the module's one executor thread before the host is in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "sandbox.quickcontrol")
public class SelveRexModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The module takes only its first init; each test starts it afresh. */
    @Before
    public void setUp() throws Exception {
        // The flag is private and has no reset method, so reflection clears it on the shared
        // singleton. A rename of the field makes this throw NoSuchFieldException in every test.
        Field initialized = SelveRexModule.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(SelveRexModule.get(), false);
    }

    @Test
    public void typeTwoTurnsAnAppearingCarIntoARoutingSessionThatTakesItsMessages() throws Exception {
        // The host must exist before ServiceLocator and the module start, so both find it on their
        // first use.
        ContinuityHost host = ContinuityHostFixture.install(app, device("phone-1", 2, "Phone"));
        ServiceLocator.getInstance().init(app);
        SubDevice phone = new SubDevice("phone-1", "pid", "vid");
        // The routing store reports phone-1 as the local sub-device with no online sub-devices,
        // which is why the device info the car receives names only phone-1.
        ServiceLocator.getInstance().getRoutingStore().setDeviceSource(new RoutingManager.LocalDeviceSource() {
            @Override
            public SubDevice getLocalSubDevice() {
                return phone;
            }

            @Override
            public Map<String, SubDevice> getLocalOnlineSubDeviceMap() {
                return new HashMap<>();
            }
        });

        // Type 2 with an empty second parameter; the peer is added only after this, so the module
        // sees the car appear rather than find it at start.
        SelveRexModule.get().init(app, new ModuleParams(2, ""));
        ContinuityHost.Peer car = host.addPeer(device("car-1", 8, "Car"));
        car.publish(quickControlService());
        // Blocks until the car side has accepted a channel opened by the module.
        ContinuityHost.HostChannel carSide = nextIdlingMain(car.accepted);

        // nextOfType skips any other routing packets the module sends before its device info.
        RootMessage deviceInfo = nextOfType(carSide, 3);
        assertEquals("phone-1", new String(deviceInfo.content.getHolder().group.data, UTF_8));

        // The car answers with its own device info, listing car-1 with model micar.car.ms11 in the
        // record's label.
        carSide.send(MessageNano.toByteArray(deviceInfoOf("car-1", "micar.car.ms11")));

        // A type-4 packet whose chunk carries phone-1 follows the car's reply.
        RootMessage confirm = nextOfType(carSide, 4);
        assertEquals("phone-1", new String(confirm.content.getChunk().data, UTF_8));
        // The session is found by its channel's class, not by key; get() throws
        // NoSuchElementException if no session uses a SelveRexProvider.
        RoutingEntry session = ServiceLocator.getInstance().getCommandDispatcher().getRoutingSessionMap().values()
            .stream().filter(entry -> entry.getChannel() instanceof SelveRexProvider).findFirst().get();
        assertEquals(Collections.singletonList("car-1"), session.getBindDidList());
        // The model stored for car-1 comes from the record label built in deviceInfoOf.
        assertEquals("micar.car.ms11",
            ServiceLocator.getInstance().getRoutingStore().findSubDevice("car-1", "car-1").model);
    }

    @Test
    public void typeOneShowsADeviceCenterCardForAPadItCannotReach() throws Exception {
        // Type 1 runs with car-1 as the local device, matching the second ModuleParams argument
        // below.
        ContinuityHost host = ContinuityHostFixture.install(app, device("car-1", 8, "Car"));
        // The device center is bound before init so the module's bind to the flow service resolves
        // to this host.
        FlowServiceHost deviceCenter = installDeviceCenter();

        SelveRexModule.get().init(app, new ModuleParams(1, "car-1"));
        ContinuityHost.Peer pad = host.addPeer(device("pad-1", 3, "Pad"));
        // The pad never answers channel creates, so the module cannot reach it and shows the
        // upgrade message instead of a live card.
        pad.answerCreates(ContinuityHost.CREATE_NO_ANSWER);
        pad.publish(quickControlService());

        // The card is delivered through the device-center manager's own looper, so a single idle
        // of the main looper is not enough.
        waitFor(() -> deviceCenter.devices.containsKey("pad-1"));
        DeviceInfo card = deviceCenter.devices.get("pad-1");
        assertEquals("Pad", card.getName());
        assertEquals(app.getString(R.string.quick_control_upgrade_support_list_pad), card.mEmptyMsg);
    }

    /**
     * The service name and this app's package are what the peer publishes for the module to pick
     * up.
     */
    private BusinessServiceInfo quickControlService() {
        BusinessServiceInfo service = new BusinessServiceInfo();
        service.setServiceName("car-quick-control");
        service.setPackageName(app.getPackageName());
        return service;
    }

    /** A peer's DEVICE_INFO_IND routing packet listing itself as its only device. */
    private static RootMessage deviceInfoOf(String did, String model) {
        // The did goes both into the record and into the group's data; the header values are the
        // fixed ones this test uses for every routing packet it sends.
        Envelope2.Record record = new Envelope2.Record();
        record.data = did.getBytes(UTF_8);
        record.label = model;
        Envelope2.Holder holder = new Envelope2.Holder();
        holder.group = new Envelope2.Group();
        holder.group.data = did.getBytes(UTF_8);
        holder.group.records = new Envelope2.Record[] {record};
        RootMessage packet = new RootMessage();
        packet.kind = 5;
        packet.subtype = 16;
        packet.type = 7;
        packet.content = new Envelope2();
        packet.content.type = 3;
        packet.content.setHolder(holder);
        return packet;
    }

    /** The next routing packet of the given type the peer received, skipping others. */
    private static RootMessage nextOfType(ContinuityHost.HostChannel channel, int type) throws Exception {
        // The loop ends only when a matching packet arrives or nextIdlingMain throws; kind and a
        // non-null content are checked before content.type because a parsed message leaves an
        // absent content null.
        while (true) {
            RootMessage packet = RootMessage.parseFrom(nextIdlingMain(channel.received));
            if (packet.kind == 5 && packet.content != null && packet.content.type == type) {
                return packet;
            }
        }
    }

    private FlowServiceHost installDeviceCenter() {
        // Clearing both static instances makes the managers bind afresh to this test's
        // FlowServiceHost instead of one left over from an earlier test.
        BaseCoreManager.instance = null;
        DeviceCenterManager.instance = null;
        FlowServiceHost deviceCenter = new FlowServiceHost();
        // Binding to the flow service component now hands back the deviceCenter binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName("com.android.systemui", "com.android.systemui.FlowService"), deviceCenter);
        // Without a matching ResolveInfo, the APP_DRAWER_FLOW intent in the systemui package
        // resolves to no service and no bind happens.
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.systemui";
        info.serviceInfo.name = "com.android.systemui.FlowService";
        info.serviceInfo.enabled = true;
        info.serviceInfo.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
            new Intent("com.mi.systemui.action.APP_DRAWER_FLOW").setPackage("com.android.systemui"), info);
        return deviceCenter;
    }

    /** Idles the main and device-center loopers until the condition holds, for at most five seconds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The manager may only be created partway through the wait, so its looper is idled
            // only once the instance exists.
            if (BaseCoreManager.instance != null) {
                shadowOf(BaseCoreManager.instance.handler.getLooper()).idle();
            }
            // The short sleep gives real background threads time to post work before the next
            // idle.
            Thread.sleep(10);
        }
        // Checked once more after the deadline, so a condition met in the last round still passes.
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
