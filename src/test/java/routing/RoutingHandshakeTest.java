/*
 * Runs the routing handshake and packet forwarding of one phone–car session against a scripted
 * car. setUp swaps the routing store's device source for PhoneDevices, registers a local-broadcast
 * receiver for sub-device status and a "Local" instruction listener, and registers CarLink with
 * the command dispatcher as the HANDCAR session. Packets the app sends collect in car.sent, status
 * broadcasts in statuses and local deliveries in local, and the tests take from those queues.
 * tearDown reports the session LOST and restores the old device source, so the ServiceLocator
 * singleton carries no live session into the next test.
 */
package routing;

import static com.xiaomi.continuity.ContinuityHostFixture.next;
import static com.xiaomi.continuity.ContinuityHostFixture.nextIdlingMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.bluetooth.MipUtils;
import app.instruction.InstructionListener;
import app.instruction.MessageEnvelope;
import app.packet.MipPackConverter;
import app.packet.PacketMessage;
import app.proto.Envelope2;
import app.proto.QueryEnvelope;
import app.proto.RootMessage;
import app.routing.RoutingManager;
import app.routing.ServiceLocator;
import app.routing2.RoutingSyncTask;

import com.google.protobuf.nano.MessageNano;

import json.ConfigList;
import miot.device.SubDevice;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The routing layer over one phone–car session: the app's RoutingSessionManager, DeviceCache,
 * RoutingManager2, CmdEventCallback, RoutingManager, Router and LocalGateway run for real; the
 * session's transport is a double whose far end the test plays as the car's routing layer.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutingHandshakeTest {
    /**
     * PHONE is the local device reported by PhoneDevices, CAR is the far gateway, and WATCH is
     * reachable only through CAR.
     */
    private static final String PHONE = "phone-gw";
    private static final String CAR = "car-gw";
    private static final String WATCH = "watch-1";

    private final Application app = RuntimeEnvironment.getApplication();
    private final CarLink car = new CarLink();
    /**
     * LocalBroadcastManager dispatches through the main looper, so these are read with
     * nextIdlingMain.
     */
    private final BlockingQueue<Intent> statuses = new LinkedBlockingQueue<>();
    private final BlockingQueue<MessageEnvelope<?>> local = new LinkedBlockingQueue<>();
    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            statuses.add(intent);
        }
    };
    private final InstructionListener localListener = local::add;
    /**
     * The routing store belongs to the ServiceLocator singleton, so its previous source is kept
     * and restored after the test.
     */
    private RoutingManager.LocalDeviceSource previousSource;

    @Before
    public void setUp() {
        // Must run before any getter below reaches the locator's components.
        ServiceLocator.getInstance().init(app);
        RoutingManager store = ServiceLocator.getInstance().getRoutingStore();
        previousSource = store.getDeviceSource();
        store.setDeviceSource(new PhoneDevices());
        LocalBroadcastManager.getInstance(app).registerReceiver(statusReceiver,
                new IntentFilter("com.xiaomi.mis.action_sub_device_status"));
        InstructionListener.ListenerRegistrar.register(localListener, "Local");
        // The tests rely on this registration handing CarLink the session callback they use to
        // report session changes and deliver the car's packets.
        ServiceLocator.getInstance().getCommandDispatcher().register(car, RoutingProvider.SessionType.HANDCAR_TYPE);
    }

    @After
    public void tearDown() {
        Bundle lost = new Bundle();
        lost.putBoolean("key_is_show_card", false);
        // Ending the session keeps it from staying bound into the next test; the bundle sets the
        // show-card flag to false.
        car.callback.onSessionChanged(RoutingProvider.ChangeType.LOST, RoutingProvider.SessionType.HANDCAR_TYPE,
                car.sessionId, lost);
        car.connected = false;
        InstructionListener.ListenerRegistrar.unregister(localListener, "Local");
        LocalBroadcastManager.getInstance(app).unregisterReceiver(statusReceiver);
        ServiceLocator.getInstance().getRoutingStore().setDeviceSource(previousSource);
    }

    @Test
    public void handshakeOnAppearThenPacketsGoThroughTheSessionOrToLocalListeners() throws Exception {
        // ConnectionManager reports a connected car with an empty bundle.
        car.callback.onSessionChanged(RoutingProvider.ChangeType.APPEAR, RoutingProvider.SessionType.HANDCAR_TYPE,
                car.sessionId, new Bundle());

        // First step after APPEAR: the phone sends its device info, content type 3 with PHONE as
        // group data. The car answers with type 4, echoing the packet's sequence, which is held in
        // its type field.
        RootMessage deviceInfo = car.nextPacket();
        assertEquals(3, deviceInfo.content.type);
        assertEquals(PHONE, text(deviceInfo.content.getHolder().group.data));
        car.deliver(reply(deviceInfo.type, new Envelope2().setChunk(chunk(CAR)), 4));

        // Next comes the phone's routing table, content type 1 with PHONE as node data,
        // acknowledged with type 2. The request/answer pairs are 3→4 and 1→2.
        RootMessage table = car.nextPacket();
        assertEquals(1, table.content.type);
        assertEquals(PHONE, text(table.content.getInner().node.data));
        car.deliver(reply(table.type, new Envelope2().setBlob(blob(CAR)), 2));

        // The car's own half: its device table (itself and a watch behind it), then its routes.
        car.deliver(reply(31, new Envelope2().setHolder(holder(CAR, record(CAR, "car.model"), record(WATCH, "watch.model"))), 3));
        // The phone must confirm the car's device table with type 4 under the same sequence, 31.
        RootMessage deviceInfoCnf = car.nextPacket();
        assertEquals(4, deviceInfoCnf.content.type);
        assertEquals(31, deviceInfoCnf.type);
        assertEquals(PHONE, text(deviceInfoCnf.content.getChunk().data));

        car.deliver(reply(32, new Envelope2().setInner(inner(CAR, leaf(WATCH, "watch.model"))), 1));
        // Likewise the car's routes, sequence 32, are confirmed with type 2.
        RootMessage tableCnf = car.nextPacket();
        assertEquals(2, tableCnf.content.type);
        assertEquals(32, tableCnf.type);
        assertEquals(PHONE, text(tableCnf.content.getBlob().data));

        // Status broadcasts can come in either order, so the two dids are gathered in a set. Each
        // must be online (status 1) behind gateway CAR.
        Set<String> online = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            Intent status = nextIdlingMain(statuses);
            assertEquals(1, status.getIntExtra("subdevice_status", 0));
            Bundle property = status.getBundleExtra("subdevice_property");
            assertEquals(CAR, property.getString("routing_gw_did"));
            online.add(property.getString("did"));
        }
        assertEquals(new HashSet<>(Arrays.asList(CAR, WATCH)), online);
        // Only the gateway is bound to the session, not the watch behind it.
        assertEquals(Collections.singletonList(CAR),
                ServiceLocator.getInstance().getCommandDispatcher().getBoundDevices(car.sessionId));

        // A request addressed to WATCH in extraBytes goes out through sendData to its gateway CAR,
        // byte for byte unchanged.
        RootMessage toWatch = getProperties(WATCH, 41);
        ServiceLocator.getInstance().getConfigStore().forwardMipPacket(toWatch);
        Sent forwarded = next(car.sent);
        assertEquals(CAR, forwarded.deviceId);
        assertArrayEquals(MessageNano.toByteArray(toWatch), forwarded.bytes);

        // A request addressed to PHONE leaves nothing on the session and reaches the Local
        // listener instead. It arrives with method get_properties_v3, from CAR, and the id 42 as
        // its packet type.
        ServiceLocator.getInstance().getConfigStore().forwardMipPacket(getProperties(PHONE, 42));
        assertTrue(car.sent.isEmpty());
        PacketMessage delivered = (PacketMessage) next(local).getPayload();
        assertEquals("get_properties_v3", delivered.method);
        assertEquals(CAR, delivered.from);
        assertEquals(42, delivered.getMipPacket().type);
    }

    @Test
    public void sessionConnectingAfterARoutingChangeStillGetsTheRouting() throws Exception {
        // The session starts disconnected and, unlike in the handshake test, accepts periodic
        // routing sync.
        car.connected = false;
        car.syncsRouting = true;
        // Binds the session to CAR directly, without a handshake.
        ServiceLocator.getInstance().getCommandDispatcher().bindSessionInfo(car.sessionId, CAR);
        RoutingSyncTask sync = new RoutingSyncTask(app);
        sync.setLastRoutingHash(null); // the routing table changed since the last send
        // This run happens while the session is down.
        sync.run();

        car.connected = true;
        // Across both runs exactly one packet must reach the car: a device info (content type 3),
        // sent once the session is connected. The disconnected run must not have used up the
        // pending change.
        sync.run();

        assertEquals(3, car.nextPacket().content.type);
        assertTrue(car.sent.isEmpty());
    }

    /**
     * Device ids travel as UTF-8 bytes in the protobuf fields; these two helpers convert both
     * ways.
     */
    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** A routing packet of the car's routing layer (kind 5, subtype 16). */
    private static RootMessage reply(int sequence, Envelope2 content, int type) {
        // The sequence goes in message.type and the kind of content in content.type. For example,
        // reply(31, holder, 3) is sequence 31 carrying the car's device table.
        content.type = type;
        RootMessage message = new RootMessage();
        message.type = sequence;
        message.subtype = 16;
        message.kind = 5;
        message.content = content;
        return message;
    }

    /**
     * Chunk carries the did in type 4 answers, and Blob carries it in type 2 answers.
     */
    private static Envelope2.Chunk chunk(String did) {
        Envelope2.Chunk chunk = new Envelope2.Chunk();
        chunk.data = bytes(did);
        return chunk;
    }

    private static Envelope2.Blob blob(String did) {
        Envelope2.Blob blob = new Envelope2.Blob();
        blob.data = bytes(did);
        return blob;
    }

    /**
     * Each device-table entry pairs a did with its model in label; source is fixed at "2.0".
     */
    private static Envelope2.Record record(String did, String model) {
        Envelope2.Record record = new Envelope2.Record();
        record.data = bytes(did);
        record.label = model;
        record.source = "2.0";
        return record;
    }

    /**
     * The table's group carries the gateway did and its records, here CAR and WATCH.
     */
    private static Envelope2.Holder holder(String gateway, Envelope2.Record... records) {
        Envelope2.Group group = new Envelope2.Group();
        group.data = bytes(gateway);
        group.records = records;
        Envelope2.Holder holder = new Envelope2.Holder();
        holder.group = group;
        return holder;
    }

    /**
     * A route to one device; count is fixed at 1.
     */
    private static Envelope2.Leaf leaf(String did, String model) {
        Envelope2.Leaf leaf = new Envelope2.Leaf();
        leaf.data = bytes(did);
        leaf.name = model;
        leaf.count = 1;
        return leaf;
    }

    /** A near-field routing table (flag 1) of the gateway. */
    private static Envelope2.Inner inner(String gateway, Envelope2.Leaf... leaves) {
        Envelope2.Node node = new Envelope2.Node();
        node.flag = 1;
        node.data = bytes(gateway);
        node.leaves = leaves;
        Envelope2.Inner inner = new Envelope2.Inner();
        inner.node = node;
        return inner;
    }

    /** A spec get-properties request from the car for a device, addressed to it in extraBytes. */
    private static RootMessage getProperties(String did, int id) throws Exception {
        // Spec kind 1, parsed from a one-item JSON list naming the did and iid 2.1.1.
        QueryEnvelope spec = new QueryEnvelope();
        spec.kind = 1;
        spec.setItemList(MipPackConverter.parseGetPropertiesSpec(
                new ConfigList("[{\"did\":\"" + did + "\",\"iid\":\"2.1.1\"}]"), false));
        // The id passed here is what arrives as the delivered packet's type (42 in the handshake
        // test).
        RootMessage packet = MipUtils.newMipPacket(spec, id);
        packet.forwardFrom = bytes(CAR);
        // extraBytes holds the target did, and the test expects it to decide between forwarding to
        // a gateway and local delivery; forwardFrom marks the car as sender.
        packet.extraBytes = bytes(did);
        return packet;
    }

    /** What SubDeviceManager gives the routing store on a phone: the phone itself, online. */
    private static final class PhoneDevices implements RoutingManager.LocalDeviceSource {
        /**
         * Its did equals PHONE, the id the handshake packets must carry.
         */
        private final SubDevice phone = new SubDevice(PHONE, "phone.pid", "vendor");
        /**
         * Empty: no other devices are online on the phone.
         */
        private final Map<String, SubDevice> online = new HashMap<>();

        PhoneDevices() {
            phone.model = "phone.model";
        }

        @Override
        public SubDevice getLocalSubDevice() {
            return phone;
        }

        @Override
        public Map<String, SubDevice> getLocalOnlineSubDeviceMap() {
            return online;
        }
    }

    /**
     * One send by the app: deviceId is null for sendPacket and the target device for sendData.
     */
    private static final class Sent {
        final String deviceId;
        final byte[] bytes;

        Sent(String deviceId, byte[] bytes) {
            this.deviceId = deviceId;
            this.bytes = bytes;
        }
    }

    /**
     * The phone–car session as the routing layer sees it; what the app sends arrives in sent, and
     * deliver hands the app a packet from the car the way ConnectionManager does (no bundle).
     */
    private static final class CarLink implements RoutingProvider, RoutingProvider.Session {
        /**
         * A random id per instance keeps the sessions of different tests apart in the singleton's
         * state.
         */
        final String sessionId = "car-link-" + UUID.randomUUID();
        final BlockingQueue<Sent> sent = new LinkedBlockingQueue<>();
        /**
         * Volatile because the app may read these flags from its own threads while the test
         * changes them.
         */
        volatile boolean connected = true;
        volatile boolean syncsRouting = false;
        volatile RoutingProvider.SessionCallback callback;

        @Override
        public Session getSession() {
            return this;
        }

        @Override
        public void setSessionCallback(SessionCallback callback) {
            this.callback = callback;
        }

        /**
         * Both send methods record the bytes and report success, so the app never sees a failed
         * send.
         */
        @Override
        public boolean sendData(String deviceId, byte[] bytes, String msgId) {
            sent.add(new Sent(deviceId, bytes));
            return true;
        }

        @Override
        public boolean sendPacket(byte[] bytes, String msgId) {
            sent.add(new Sent(null, bytes));
            return true;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        /** Keeps RoutingSyncTask's periodic device table out of the scripted exchange. */
        @Override
        public boolean supportsSyncRouting() {
            return syncsRouting;
        }

        /**
         * Handshake packets go through sendPacket, so deviceId must be null, and they must be
         * routing packets of kind 5.
         */
        RootMessage nextPacket() throws Exception {
            Sent packet = next(sent);
            assertNull(packet.deviceId);
            RootMessage message = RootMessage.parseFrom(packet.bytes);
            assertEquals(5, message.kind);
            return message;
        }

        /**
         * The msgId is the packet's sequence as a string, for example "31".
         */
        void deliver(RootMessage message) {
            callback.onMessageReceived(RoutingProvider.SessionType.HANDCAR_TYPE, sessionId,
                    String.valueOf(message.type), message, null);
        }
    }
}
