package com.xiaomi.continuity.channel;

import static com.xiaomi.continuity.ContinuityHostFixture.device;
import static com.xiaomi.continuity.ContinuityHostFixture.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xiaomi.continuity.ContinuityHostFixture;
import com.xiaomi.continuity.ServiceName;
import com.xiaomi.mi_connect_service.ContinuityHost;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContinuityChannelManagerTest {
    private static final Executor DIRECT = Runnable::run;

    private final Application app = RuntimeEnvironment.getApplication();
    private ContinuityHost host;
    private ContinuityHost.Peer car;
    private ContinuityChannelManager manager;
    private final Recorder listener = new Recorder();
    private final ServiceName misauto = new ServiceName.Builder().setName("misauto").setPackageName("com.xiaomi.mis").build();

    @Before
    public void setUp() throws Exception {
        host = ContinuityHostFixture.install(app, device("phone-1", 2, "Phone"));
        car = host.addPeer(device("car-1", 8, "Car"));
        manager = ContinuityChannelManager.getInstance(app);
    }

    private static ClientChannelOptionsV2 options(String userData) {
        ClientChannelOptionsV2 options = new ClientChannelOptionsV2();
        options.setConnectMediumType(32);
        options.setTrustLevel(16);
        options.setTimeout(20000);
        options.setUserData(userData);
        return options;
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void channelToAcceptingPeerCarriesBytesBothWays() throws Exception {
        int channelId = manager.createChannelByDeviceId("car-1", misauto, options("join"), listener, DIRECT);

        Channel channel = next(listener.created);
        assertEquals(channelId, channel.getChannelId());
        assertEquals("car-1", channel.getDeviceId());
        assertTrue(channel.isActive());
        ContinuityHost.HostChannel carSide = next(car.accepted);
        assertEquals("join", carSide.userData);

        BlockingQueue<PacketTransferProgress> progress = new LinkedBlockingQueue<>();
        channel.send(Packet.fromBytes(bytes("to car")), (packet, p) -> progress.add(p), DIRECT);
        assertEquals(0, next(progress).getTransferState());
        assertArrayEquals(bytes("to car"), next(carSide.received));

        carSide.send(bytes("to phone"));
        Packet packet = next(listener.received);
        assertEquals(1, packet.getPacketType());
        assertArrayEquals(bytes("to phone"), packet.asBytes());
    }

    @Test
    public void channelByLinkAddressReachesThePeerOfThatAddress() throws Exception {
        manager.createChannelByAddress(car.linkAddress, misauto, options("qr"), listener, DIRECT);

        assertEquals("car-1", next(listener.created).getDeviceId());
        assertEquals("qr", next(car.accepted).userData);
    }

    @Test
    public void hostDeathReleasesOpenChannels() throws Exception {
        manager.createChannelByDeviceId("car-1", misauto, options(null), listener, DIRECT);
        Channel channel = next(listener.created);

        host.kill();

        assertEquals(502, next(listener.released).intValue());
        assertFalse(channel.isActive());
    }

    @Test
    public void refusedCreateReportsTheFailureCode() throws Exception {
        car.answerCreates(100);

        int channelId = manager.createChannelByDeviceId("car-1", misauto, options("join"), listener, DIRECT);

        int[] failure = next(listener.failed);
        assertEquals(channelId, failure[0]);
        assertEquals(100, failure[1]);
        assertNull(listener.created.poll(100, TimeUnit.MILLISECONDS));
    }

    @Test
    public void peerRequestIsConfirmedAndItsReleaseReachesTheApp() throws Exception {
        assertEquals(0, manager.registerChannelListener(misauto, new ServerChannelOptions(16), listener, DIRECT));

        ContinuityHost.HostChannel carSide = car.requestChannel(misauto, "initiator-2");
        ConfirmInfoV2 confirm = next(listener.confirms);
        assertEquals("initiator-2", confirm.getUserData());
        assertEquals(0, manager.confirmChannel(carSide.id, 0));
        assertEquals(0, (int) next(carSide.answer));
        Channel channel = next(listener.created);
        assertEquals(carSide.id, channel.getChannelId());

        carSide.release(52011);
        assertEquals(52011, next(listener.released).intValue());
        assertFalse(channel.isActive());
    }

    @Test
    public void refusedPeerRequestTellsThePeerTheCode() throws Exception {
        manager.registerChannelListener(misauto, new ServerChannelOptions(16), listener, DIRECT);

        ContinuityHost.HostChannel carSide = car.requestChannel(misauto, "initiator-4");
        next(listener.confirms);
        manager.confirmChannelWithTag(carSide.id, 100, "dismissed");

        assertEquals(100, (int) next(carSide.answer));
        assertFalse(carSide.isOpen());
    }

    @Test
    public void destroyedChannelIsReleasedOnBothSides() throws Exception {
        manager.createChannelByDeviceId("car-1", misauto, options(null), listener, DIRECT);
        Channel channel = next(listener.created);
        ContinuityHost.HostChannel carSide = next(car.accepted);

        assertEquals(0, manager.destroyChannel(channel.getChannelId()));

        assertEquals(ContinuityHost.RELEASE_DESTROYED, next(listener.released).intValue());
        assertFalse(carSide.isOpen());
    }

    /** Records what the engine delivers. */
    static final class Recorder implements ChannelListener {
        final BlockingQueue<ConfirmInfoV2> confirms = new LinkedBlockingQueue<>();
        final BlockingQueue<Channel> created = new LinkedBlockingQueue<>();
        final BlockingQueue<int[]> failed = new LinkedBlockingQueue<>();
        final BlockingQueue<Packet> received = new LinkedBlockingQueue<>();
        final BlockingQueue<Integer> released = new LinkedBlockingQueue<>();

        @Override
        public void onChannelConfirm(String deviceId, ServiceName serviceName, int channelId, ConfirmInfo info) {
        }

        @Override
        public void onChannelConfirmV2(String deviceId, ServiceName serviceName, int channelId, ConfirmInfoV2 info) {
            confirms.add(info);
        }

        @Override
        public void onChannelCreateSuccess(Channel channel) {
            created.add(channel);
        }

        @Override
        public void onChannelCreateFailed(String deviceId, ServiceName serviceName, int channelId, int errorCode) {
            failed.add(new int[]{channelId, errorCode});
        }

        @Override
        public void onChannelReceive(Channel channel, Packet packet) {
            received.add(packet);
        }

        @Override
        public void onChannelRelease(Channel channel, int errorCode) {
            released.add(errorCode);
        }
    }
}
