/*
 * Runs an IdmServer and an IdmClient of the IDM SDK in one process against MiConnectServiceHost,
 * which Robolectric hands back when either side binds the connect service. Each test brings the
 * server up by binding, registering and registering its service, and the client by binding,
 * registering and discovering the service type. Only then does it try a connect, a request, an
 * event or a lost service. The host and both SDK ends work on their own loopers, so await idles
 * all of them round after round until a condition on the recorded callbacks holds. Callbacks write
 * to CopyOnWriteArrayLists and volatile fields that the test thread then reads.
 */
package app.idm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import app.codes.AdvertisingResult;
import app.codes.ConnectErrorCode;
import app.codes.ConnectionStatus;
import app.codes.DiscoveryStatus;
import app.codes.ResponseCode;
import app.codes.SubscribeErrorCode;
import app.codes.VerifyStatus;
import app.futures.CallbackFuture;
import app.idm2.ConnParam;
import app.idm2.EndpointInfo;
import app.idm3.ErrorCodeException;

import com.xiaomi.idm.api.proto.IDMServiceProto$IDMRequest;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMResponse;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMService;
import com.xiaomi.mi_connect_service.MiConnectServiceHost;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An IdmServer and an IdmClient of the same app, bound through the SDK's own bind path to the connect service host. */
@RunWith(RobolectricTestRunner.class)
public class IdmClientServerTest {
    /**
     * The type the server's service carries and the client's discovery filter matches on.
     */
    private static final String TYPE = "urn:aiot-spec-v3:com.mi.idm:service:mis:00017808:1.0";
    private static final String APP_ID = "YOUR_IDM_APP_ID";
    private static final String SERVICE_ID = "car-service";

    private final Application app = RuntimeEnvironment.getApplication();
    private MiConnectServiceHost host;
    private IdmServer server;
    private IdmClient client;
    private CarService carService;
    /**
     * Set by the connection listeners once each side's bind completes, and read by the await loop.
     */
    private volatile boolean serverBound;
    private volatile boolean clientBound;
    private final List<IdmService> found = new CopyOnWriteArrayList<>();
    private final List<String> lost = new CopyOnWriteArrayList<>();
    private final List<Integer> discovery = new CopyOnWriteArrayList<>();
    private final List<String> clientStatuses = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Every looper that await idles; a looper is taken out once its owner is destroyed.
     */
    private final List<Looper> loopers = new ArrayList<>();

    /** The far side's service as the car app registers it. */
    private static class CarService extends IdmService {
        /**
         * Each entry is the status name, a slash, the connection level, a space and the client id.
         */
        final List<String> statuses = new CopyOnWriteArrayList<>();
        volatile AdvertisingResult advertised;
        volatile String subscriber;
        volatile String payload;

        CarService() {
            super(SERVICE_ID, "car", TYPE);
        }

        @Override
        public IDMServiceProto$IDMResponse handleRequest(IDMServiceProto$IDMRequest request) {
            // getCurrent gives the service handling this request, so the reply names the asking
            // client, e.g. pong ping to the id that clientPeerId builds.
            String answer = "pong " + request.getRequest().toStringUtf8() + " to " + IdmService.getCurrent().getClientId();
            return ResponseBuilder.buildSuccess(request, answer.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public int onSubscribeEventStatus(String clientId, int eid, boolean enable) {
            subscriber = clientId;
            // Every subscription is accepted, and the subscriber is recorded for invokeEvent
            // later.
            return SubscribeErrorCode.SUBS_EVENT_SUBSCRIBE_SUCCESS.getCode();
        }

        @Override
        public void onAdvertisingResult(AdvertisingResult result) {
            advertised = result;
        }

        /** Level 2 waits for the user's confirmation; anything else is left to the SDK. */
        @Override
        public boolean onServiceConnectStatus(int status, String clientId, EndpointInfo endpoint, ConnParam param) {
            payload = new String(param.getPayload(), StandardCharsets.UTF_8);
            statuses.add(ConnectionStatus.fromCode(status) + "/" + param.getConnLevel() + " " + clientId);
            // For the basic level-1 connect this returns false, so the SDK accepts by itself and
            // the service sees TO_BE_CONFIRM and then CONNECTED. For level 2 it returns true and
            // waits for acceptConnection.
            return status == ConnectionStatus.CONN_STAT_TO_BE_CONFIRM.getCode() && param.getConnLevel() == 2;
        }
    }

    /** The client's view of a found service. */
    private static class CarProxy extends IdmService {
        CarProxy(IDMServiceProto$IDMService service) {
            super(service);
        }

        @Override
        public IDMServiceProto$IDMResponse handleRequest(IDMServiceProto$IDMRequest request) {
            // The proxy stands for the remote service on the client side and is never asked to
            // serve a request.
            return null;
        }
    }

    /**
     * Used as a client request: its text goes out as UTF-8 and decode turns the server's reply
     * back into a string.
     */
    private static class Ping extends IdmService.EventResponse<String> {
        private final String text;

        Ping(IdmService owner, String text) {
            super(1, owner);
            this.text = text;
        }

        @Override
        public byte[] encode() {
            return toBytes();
        }

        @Override
        public String decode(byte[] v) {
            return new String(v, StandardCharsets.UTF_8);
        }

        @Override
        public byte[] toBytes() {
            return text.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** Event 2: the server sends text, the client records it and answers with an ack. */
    private static class DoorEvent extends IdmService.EventRequest<String> {
        private final String text;
        private final List<String> received;

        DoorEvent(IdmService owner, String text, List<String> received) {
            super(owner, 2);
            this.text = text;
            this.received = received;
        }

        /**
         * Runs on the client-side instance when the event arrives: it records the text and its
         * return value becomes the server's reply. The server's instance has a null list, so only
         * the client's copy may reach here.
         */
        @Override
        public byte[] encode(byte[] v) {
            String event = new String(v, StandardCharsets.UTF_8);
            received.add(event);
            return ("ack " + event).getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public String decode(byte[] v) {
            return new String(v, StandardCharsets.UTF_8);
        }

        @Override
        public byte[] toBytes() {
            // What the server sends; the client-side instance has null text and is never asked for
            // it.
            return text.getBytes(StandardCharsets.UTF_8);
        }
    }

    private final IdmClient.IdmCallback clientCallback = new IdmClient.IdmCallback() {
        @Override
        public void onServiceFound(IdmService service) {
            found.add(service);
        }

        @Override
        public void onServiceLost(IdmService service) {
            lost.add(service.getServiceId());
        }

        @Override
        public void onServiceUpdated(IdmService service) {
        }

        @Override
        public void onDiscoveryResult(int status) {
            discovery.add(status);
        }

        /** Like the phone app: level 2 is confirmed by the user, other levels are left to the SDK. */
        @Override
        public boolean onServiceConnectStatus(int status, String serviceId, EndpointInfo endpoint, ConnParam param) {
            // Client entries carry no id, only the status name and level, e.g.
            // CONN_STAT_CONNECTED/1.
            clientStatuses.add(ConnectionStatus.fromCode(status) + "/" + param.getConnLevel());
            return status == ConnectionStatus.CONN_STAT_TO_BE_CONFIRM.getCode() && param.getConnLevel() == 2;
        }
    };

    /**
     * Only onConnected does anything; each side uses it to set its bound flag.
     */
    private ConnectionListener listener(Runnable onConnected) {
        return new ConnectionListener() {
            @Override
            public void onConnected() {
                onConnected.run();
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onEndpointUpdated(ConnectErrorCode errCode) {
            }
        };
    }

    @Before
    public void setUp() {
        host = new MiConnectServiceHost(1);
        // Both the server's and the client's bind to this component reach the same host.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.xiaomi.mi_connect_service", "com.xiaomi.mi_connect_service.MiConnectService"), host);
        server = new IdmServer(app, APP_ID, listener(() -> serverBound = true));
        client = new IdmClient(app, APP_ID, (idmClient, proto) -> new CarProxy(proto), listener(() -> clientBound = true));
        carService = new CarService();
        // Main, host, server and client loopers are all idled in each round of await.
        loopers.addAll(List.of(Looper.getMainLooper(), host.handler.getLooper(), server.handler.getLooper(), client.handler.getLooper()));
    }

    @After
    public void tearDown() {
        // Both SDK ends are destroyed before the host's looper quits, so its thread does not
        // outlive the test.
        client.destroy();
        server.destroy();
        host.handler.getLooper().quitSafely();
    }

    /** Lets the main looper, the host's thread and the SDK threads still running go on until done holds (bounded). */
    private void await(BooleanSupplier done) {
        // At most 50 rounds with no sleep, so only work posted to these loopers counts; the assert
        // then fails the test if done still does not hold.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            for (Looper looper : loopers) {
                shadowOf(looper).idle();
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** As the car app does: bind, register with the service, then register its service. */
    private void startServer() {
        server.bind();
        // registerIdm needs the bind to have finished first; 0 from each register call means
        // success.
        await(() -> serverBound);
        assertEquals(0, server.registerIdm());
        assertEquals(0, server.registerService(new IdmServer.RegisterParamBuilder(carService)));
        // The advertising result arrives later, through the host, on the server's looper.
        await(() -> carService.advertised != null);
    }

    /** As the phone app does: bind, register, then discover the car service type. */
    private IdmService discover() {
        client.bind();
        await(() -> clientBound);
        assertEquals(0, client.register(clientCallback));
        // Discovery is filtered on TYPE, so only the car service should be found.
        client.startDiscovery(new IdmClient.StartDiscoveryParamBuilder(new IdmClient.ServiceFilter().addType(TYPE))
                .setDiscoveryType(64).setSecurityType(1));
        await(() -> !found.isEmpty());
        return found.get(0);
    }

    private String clientPeerId() {
        // The server names the client by its id hash as UTF-8, a colon and the app id; server
        // statuses, connections and subscriber all use this form.
        return new String(client.getIdHash(), StandardCharsets.UTF_8) + ":" + APP_ID;
    }

    @Test
    public void registeredServiceIsDiscoveredWithAVerifiedEndpoint() {
        startServer();
        IdmService service = discover();

        assertEquals(AdvertisingResult.START_ADVERTISING_SUCCESS, carService.advertised);
        assertEquals(List.of(DiscoveryStatus.START_DISCOVERY_SUCCESS.getCode()), discovery);
        assertEquals(SERVICE_ID, service.getServiceId());
        assertEquals("car", service.getServiceName());
        EndpointInfo endpoint = service.getEndpoint();
        assertEquals(VerifyStatus.VERIFIED_SUCCEED.getValue(), endpoint.getVerifyStatus());
        // The endpoint's id hash equals the server's own and its MAC is empty.
        assertEquals(1, endpoint.getDeviceType());
        assertEquals(new String(server.getIdHash(), StandardCharsets.UTF_8), endpoint.getIdHash());
        assertTrue(endpoint.getMac().isEmpty());
    }

    @Test
    public void basicConnectIsAcceptedByTheServerSdkAndConnectsBothSides() {
        startServer();
        IdmService service = discover();

        client.connectService(new IdmClient.ConnectServiceParamBuilder(service.toProto())
                .setCommType(64).setConnLevel(1).setCommDataType(1).setPayload("basic".getBytes(StandardCharsets.UTF_8)));
        // Both conditions are needed: the client's CONNECTED and the server's second status may
        // arrive in different rounds.
        await(() -> clientStatuses.contains("CONN_STAT_CONNECTED/1") && carService.statuses.size() == 2);

        String peer = clientPeerId();
        assertEquals(List.of("CONN_STAT_TO_BE_CONFIRM/1 " + peer, "CONN_STAT_CONNECTED/1 " + peer), carService.statuses);
        assertEquals(List.of("CONN_STAT_CONNECTED/1"), clientStatuses);
        assertEquals("basic", carService.payload);
        assertNotNull(server.getConnection(peer, SERVICE_ID));
        // The server looks a connection up by the client's peer id, the client by app id; both use
        // the service id.
        assertNotNull(client.getConnection(APP_ID, SERVICE_ID));
    }

    @Test
    public void advancedConnectNeedsBothConfirmationsBeforeBothSidesConnect() {
        startServer();
        IdmService service = discover();
        String peer = clientPeerId();

        client.connectService(new IdmClient.ConnectServiceParamBuilder(service.toProto())
                .setCommType(4).setConnLevel(2).setCommDataType(4).setVerifySameAccount(1));
        // With level 2 the server's callback holds the connect, so the client has heard nothing
        // yet.
        await(() -> carService.statuses.contains("CONN_STAT_TO_BE_CONFIRM/2 " + peer));
        assertTrue(clientStatuses.isEmpty());

        // The server's acceptance lets the client see TO_BE_CONFIRM, while the server still has
        // only its first status.
        server.acceptConnection(SERVICE_ID, peer, 2);
        await(() -> clientStatuses.contains("CONN_STAT_TO_BE_CONFIRM/2"));
        assertEquals(1, carService.statuses.size());

        // The client's acceptance completes the handshake and both sides report CONNECTED at level
        // 2.
        client.acceptConnection(SERVICE_ID, 2);
        await(() -> clientStatuses.contains("CONN_STAT_CONNECTED/2") && carService.statuses.size() == 2);
        assertEquals("CONN_STAT_CONNECTED/2 " + peer, carService.statuses.get(1));
        assertNotNull(server.getConnection(peer, SERVICE_ID));
        assertNotNull(client.getConnection(APP_ID, SERVICE_ID));
    }

    @Test
    public void requestGetsTheServersResponse() throws Exception {
        startServer();
        IdmService service = discover();

        // The returned future completes once the server's reply has come back through the loopers.
        CallbackFuture<String> answer = client.request(new Ping(service, "ping"));
        await(answer::isDone);

        assertEquals("pong ping to " + clientPeerId(), answer.get());
    }

    @Test
    public void subscribedEventReachesTheClientAndItsReplyTheServer() throws Exception {
        startServer();
        IdmService service = discover();

        // The subscribe result comes back at once, and by then the server has recorded the
        // client's peer id as subscriber.
        assertEquals(SubscribeErrorCode.SUBS_EVENT_SUBSCRIBE_SUCCESS.getCode(),
                client.setEventCallback(new DoorEvent(service, null, events), true));
        assertEquals(clientPeerId(), carService.subscriber);

        // The reply future completes with what the client's DoorEvent.encode returned, i.e. ack
        // door open.
        CallbackFuture<String> reply = carService.invokeEvent(new DoorEvent(carService, "door open", null), carService.subscriber, true);
        await(reply::isDone);

        assertEquals(List.of("door open"), events);
        assertEquals("ack door open", reply.get());
    }

    @Test
    public void requestToALostServiceFailsWithServiceNotFound() throws Exception {
        startServer();
        IdmService service = discover();

        server.destroy();
        // The destroyed server's looper is no longer idled; the client learns of the loss through
        // the host.
        loopers.remove(server.handler.getLooper());
        await(() -> lost.contains(SERVICE_ID));

        CallbackFuture<String> answer = client.request(new Ping(service, "ping"));
        // Once the service is lost, the future is already done without idling, failing with an
        // ErrorCodeException that carries ERR_SERVICE_NOT_FOUND.
        assertTrue(answer.isDone());
        try {
            answer.get();
            fail("request to a lost service succeeded");
        } catch (ExecutionException e) {
            assertEquals(ResponseCode.ERR_SERVICE_NOT_FOUND.getCode(), ((ErrorCodeException) e.getCause()).getCode());
        }
    }
}
