/*
 * Stand-in for the vendor's connect system service (component com.xiaomi.mi_connect_service.MiConnectService) that
 * the IDM SDK binds: one in-process host, as the device's service, for every IdmClient and IdmServer of the process.
 * It keeps the registered clients, servers and services, the connections and the event subscriptions, and routes
 * between them: advertising results, discovery, connect with confirmation (the server confirms every level, the
 * client also confirms level 2 and up), RPC, event subscribe/notify/reply, out-of-band info, disconnect and
 * unregister. A client is known to servers as "<idHash of its device>:<clientId>". Callbacks run on one thread,
 * like the service's binder thread, so the SDK's blocking waits work; tests idle its looper. With setPeer, the
 * services registered afterwards are shown as another device's, so one process can play both ends of a link.
 */
package com.xiaomi.mi_connect_service;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import app.codes.ConnectionStatus;
import app.codes.DiscoveryStatus;
import app.codes.EventErrorCode;
import app.codes.ResponseCode;
import app.codes.SubscribeErrorCode;
import app.codes.VerifyStatus;
import app.idm.ResponseBuilder;
import app.ipc.ClientCallback;
import app.ipc.IMiConnect;
import app.ipc.ServiceProcCallback;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.xiaomi.idm.api.proto.IDMServiceProto$ConnParam;
import com.xiaomi.idm.api.proto.IDMServiceProto$Endpoint;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMAdvertisingResult;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMConnectServiceRequest;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMConnectServiceResponse;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEvent;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEventResponse;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMEventResult;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMRequest;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMResponse;
import com.xiaomi.idm.api.proto.IDMServiceProto$IDMService;
import com.xiaomi.idm.compat.proto.IPCParam$ClientAcceptConnection;
import com.xiaomi.idm.compat.proto.IPCParam$ClientRejectConnection;
import com.xiaomi.idm.compat.proto.IPCParam$ConnectService;
import com.xiaomi.idm.compat.proto.IPCParam$ConnectServiceResponse;
import com.xiaomi.idm.compat.proto.IPCParam$CreateOutOfBoundInfo;
import com.xiaomi.idm.compat.proto.IPCParam$DisconnectService;
import com.xiaomi.idm.compat.proto.IPCParam$Event;
import com.xiaomi.idm.compat.proto.IPCParam$EventResponse;
import com.xiaomi.idm.compat.proto.IPCParam$OnAdvertisingResult;
import com.xiaomi.idm.compat.proto.IPCParam$OnConnectServiceRequest;
import com.xiaomi.idm.compat.proto.IPCParam$OnDiscoveryResult;
import com.xiaomi.idm.compat.proto.IPCParam$OnEventRequest;
import com.xiaomi.idm.compat.proto.IPCParam$OnNotifyEventResponse;
import com.xiaomi.idm.compat.proto.IPCParam$OnOobInfoCreatedResult;
import com.xiaomi.idm.compat.proto.IPCParam$OnRequest;
import com.xiaomi.idm.compat.proto.IPCParam$OnResponse;
import com.xiaomi.idm.compat.proto.IPCParam$OnServiceConnectStatus;
import com.xiaomi.idm.compat.proto.IPCParam$OnServiceFound;
import com.xiaomi.idm.compat.proto.IPCParam$OnServiceLost;
import com.xiaomi.idm.compat.proto.IPCParam$OnSubscribeEventRequest;
import com.xiaomi.idm.compat.proto.IPCParam$OnSubscribeEventResult;
import com.xiaomi.idm.compat.proto.IPCParam$ReceivedOutOfBandInfo;
import com.xiaomi.idm.compat.proto.IPCParam$RegisterService;
import com.xiaomi.idm.compat.proto.IPCParam$Request;
import com.xiaomi.idm.compat.proto.IPCParam$Response;
import com.xiaomi.idm.compat.proto.IPCParam$SetEventCallback;
import com.xiaomi.idm.compat.proto.IPCParam$StartDiscovery;
import com.xiaomi.idm.compat.proto.IPCParam$SubscribeEventResult;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class MiConnectServiceHost extends IMiConnect.Stub {
    /**
     * The API version getState reports: 11 is the lowest that offers everything the app uses (events from 9,
     * registration v2 from 10, out-of-band info from 11). Offline-account verification (14) and the screen-off scan
     * list (16) are not offered, so the SDK's own version checks answer those.
     */
    public static final int API_VERSION = 11;
    /** AdvertisingResult.START_ADVERTISING_SUCCESS; that enum has no getter for its code. */
    private static final int START_ADVERTISING_SUCCESS = 0;

    /** The thread every callback runs on; tests idle handler's looper. */
    public final Handler handler;
    /** This device's id hash (readSnapshot) and the endpoint its clients are shown to servers with. */
    private final String idHash;
    private final IDMServiceProto$Endpoint endpoint;
    /** The endpoint services registered from now on are shown with: this device's, or the peer's (setPeer). */
    private IDMServiceProto$Endpoint serviceEndpoint;

    private final Map<String, Client> clients = new HashMap<>();
    private final Map<String, ServiceProcCallback> servers = new HashMap<>();
    private final Map<String, Registered> services = new LinkedHashMap<>();
    private final Map<String, Link> links = new HashMap<>();
    /** Out-of-band info handed to a server, to the id of the service it leads to. */
    private final Map<String, String> oobInfos = new HashMap<>();

    private static final class Client {
        final ClientCallback callback;
        IPCParam$StartDiscovery filter;
        final Set<String> found = new HashSet<>();
        final Set<String> events = new HashSet<>();

        Client(ClientCallback callback) {
            this.callback = callback;
        }
    }

    private static final class Registered {
        final String serverId;
        final IDMServiceProto$IDMService proto;

        Registered(String serverId, IDMServiceProto$IDMService proto) {
            this.serverId = serverId;
            this.proto = proto;
        }
    }

    /** A connection of one client to one service at one level; connected once both sides confirmed. */
    private static final class Link {
        final String serviceId;
        final String peerId;
        final IDMServiceProto$ConnParam param;
        boolean serverConfirmed;
        boolean connected;

        Link(String serviceId, String peerId, IDMServiceProto$ConnParam param) {
            this.serviceId = serviceId;
            this.peerId = peerId;
            this.param = param;
        }
    }

    /** deviceType is the IDM endpoint type this device shows its peers (1 phone, 5 car, 8 pad). */
    public MiConnectServiceHost(int deviceType) {
        HandlerThread thread = new HandlerThread("mi_connect_service-binder");
        thread.start();
        handler = new Handler(thread.getLooper());
        idHash = randomIdHash();
        endpoint = endpointOf(idHash, Build.MODEL, deviceType);
        serviceEndpoint = endpoint;
    }

    /**
     * Shows the services registered from now on as coming from another device (e.g. the car a phone talks to), with
     * its own id hash, name and IDM endpoint type, as the service would show a peer's; clients stay on this device.
     */
    public synchronized void setPeer(String name, int deviceType) {
        serviceEndpoint = endpointOf(randomIdHash(), name, deviceType);
    }

    /** A locally administered unicast address's six random bytes, in hex. */
    private static String randomIdHash() {
        byte[] id = new byte[6];
        new SecureRandom().nextBytes(id);
        id[0] = (byte) ((id[0] | 0x02) & 0xfe);
        StringBuilder hex = new StringBuilder();
        for (byte b : id) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The device's Bluetooth MAC, made of the same bytes as its id hash. */
    private static String macOf(String idHash) {
        StringBuilder colons = new StringBuilder();
        for (int i = 0; i < idHash.length(); i += 2) {
            colons.append(i == 0 ? "" : ":").append(idHash.substring(i, i + 2).toUpperCase(Locale.ROOT));
        }
        return colons.toString();
    }

    private static IDMServiceProto$Endpoint endpointOf(String idHash, String name, int deviceType) {
        return IDMServiceProto$Endpoint.newBuilder().setIdhash(idHash).setName(name).setDeviceType(deviceType)
                .setVerifyStatus(VerifyStatus.VERIFIED_SUCCEED.getValue()).build();
    }

    private static <T> T parse(Parser<T> parser, byte[] param) throws RemoteException {
        try {
            return parser.parseFrom(param);
        } catch (InvalidProtocolBufferException e) {
            throw new RemoteException(e.getMessage());
        }
    }

    private String peerOf(String clientId) {
        return idHash + ":" + clientId;
    }

    private Client clientOf(String peerId) {
        return clients.get(peerId.substring(peerId.indexOf(':') + 1));
    }

    private ServiceProcCallback serverOf(String serviceId) {
        Registered service = services.get(serviceId);
        return service == null ? null : servers.get(service.serverId);
    }

    private static String linkKey(String serviceId, String peerId, int level) {
        return serviceId + "|" + peerId + "|" + level;
    }

    private void found(Client client, IDMServiceProto$IDMService service) {
        client.found.add(service.getServiceId());
        byte[] found = IPCParam$OnServiceFound.newBuilder().setIdmService(service).build().toByteArray();
        handler.post(() -> client.callback.onServiceFound(found));
    }

    private static boolean matches(IPCParam$StartDiscovery filter, IDMServiceProto$IDMService service) {
        return filter != null && (filter.getServiceTypesList().contains(service.getType())
                || filter.getServiceUuidsList().contains(service.getServiceId()));
    }

    private void tellServer(Link link, ConnectionStatus status) {
        ServiceProcCallback server = serverOf(link.serviceId);
        if (server == null) {
            return;
        }
        byte[] request = IPCParam$OnConnectServiceRequest.newBuilder().setIdmConnectServiceRequest(
                IDMServiceProto$IDMConnectServiceRequest.newBuilder().setServiceId(link.serviceId).setClientId(link.peerId)
                        .setStatus(status.getCode()).setEndpoint(endpoint).setConnParam(link.param).build()).build().toByteArray();
        handler.post(() -> server.onServiceStopped(request));
    }

    private void tellClient(Link link, ConnectionStatus status) {
        Client client = clientOf(link.peerId);
        if (client == null) {
            return;
        }
        Registered service = services.get(link.serviceId);
        byte[] connectStatus = IPCParam$OnServiceConnectStatus.newBuilder().setStatus(status.getCode()).setServiceId(link.serviceId)
                .setEndpoint(service == null ? endpoint : service.proto.getEndpoint()).setConnParam(link.param).build().toByteArray();
        handler.post(() -> client.callback.onServiceConnectStatus(connectStatus));
    }

    private void connected(Link link) {
        link.connected = true;
        tellServer(link, ConnectionStatus.CONN_STAT_CONNECTED);
        tellClient(link, ConnectionStatus.CONN_STAT_CONNECTED);
    }

    /** Ends a connection or a connect attempt; a side that is given no status is the one that ended it. */
    private void drop(Link link, ConnectionStatus toServer, ConnectionStatus toClient) {
        links.remove(linkKey(link.serviceId, link.peerId, link.param.getConnLevel()));
        if (toServer != null) {
            tellServer(link, toServer);
        }
        if (toClient != null) {
            tellClient(link, toClient);
        }
    }

    private void removeService(String serviceId) {
        for (Link link : new ArrayList<>(links.values())) {
            if (link.serviceId.equals(serviceId)) {
                drop(link, ConnectionStatus.CONN_STAT_DISCONNECT, ConnectionStatus.CONN_STAT_DISCONNECT);
            }
        }
        services.remove(serviceId);
        byte[] lost = IPCParam$OnServiceLost.newBuilder().setServiceId(serviceId).build().toByteArray();
        for (Client client : clients.values()) {
            client.events.removeIf(key -> key.startsWith(serviceId + ":"));
            if (client.found.remove(serviceId)) {
                handler.post(() -> client.callback.onServiceLost(lost));
            }
        }
        oobInfos.values().removeIf(serviceId::equals);
    }

    @Override
    public int getState() {
        return API_VERSION;
    }

    @Override
    public byte[] readSnapshot() {
        return idHash.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public synchronized String registerIdmClient(String clientId, byte[] param, ClientCallback callback) {
        clients.put(clientId, new Client(callback));
        return clientId;
    }

    @Override
    public synchronized void unregisterIdmClient(String clientId) {
        clients.remove(clientId);
        for (Link link : new ArrayList<>(links.values())) {
            if (link.peerId.equals(peerOf(clientId))) {
                drop(link, ConnectionStatus.CONN_STAT_DISCONNECT, ConnectionStatus.CONN_STAT_DISCONNECT);
            }
        }
    }

    @Override
    public synchronized void startDiscovery(String clientId, byte[] param) throws RemoteException {
        Client client = clients.get(clientId);
        if (client == null) {
            return;
        }
        DiscoveryStatus status = client.filter == null ? DiscoveryStatus.START_DISCOVERY_SUCCESS : DiscoveryStatus.ALREADY_DISCOVERY;
        client.filter = parse(IPCParam$StartDiscovery.parser(), param);
        client.found.clear();
        byte[] result = IPCParam$OnDiscoveryResult.newBuilder().setStatus(status.getCode()).build().toByteArray();
        handler.post(() -> client.callback.onDiscoveryResult(result));
        for (Registered service : services.values()) {
            if (matches(client.filter, service.proto)) {
                found(client, service.proto);
            }
        }
    }

    @Override
    public synchronized void stopDiscovery(String clientId, byte[] param) {
        Client client = clients.get(clientId);
        if (client == null) {
            return;
        }
        DiscoveryStatus status = client.filter == null ? DiscoveryStatus.NOT_IN_DISCOVERY : DiscoveryStatus.STOP_DISCOVERY_SUCCESS;
        client.filter = null;
        client.found.clear();
        byte[] result = IPCParam$OnDiscoveryResult.newBuilder().setStatus(status.getCode()).build().toByteArray();
        handler.post(() -> client.callback.onDiscoveryResult(result));
    }

    /** The server is asked first; its client's private data comes with it as the ConnParam payload. */
    @Override
    public synchronized void connectService(String clientId, byte[] param) throws RemoteException {
        IPCParam$ConnectService connect = parse(IPCParam$ConnectService.parser(), param);
        String serviceId = connect.getIdmService().getServiceId();
        Link link = new Link(serviceId, peerOf(clientId), IDMServiceProto$ConnParam.newBuilder().setConnLevel(connect.getConnLevel())
                .setIdHash(idHash).setLinkRole(connect.getLinkRole()).setPayload(connect.getPrivateData()).build());
        if (serverOf(serviceId) == null) {
            tellClient(link, ConnectionStatus.CONN_STAT_ERR_SERVICE_NOT_FOUND);
            return;
        }
        links.put(linkKey(serviceId, link.peerId, connect.getConnLevel()), link);
        tellServer(link, ConnectionStatus.CONN_STAT_TO_BE_CONFIRM);
    }

    @Override
    public synchronized void sendConnectServiceResponse(String serverId, byte[] param) throws RemoteException {
        IDMServiceProto$IDMConnectServiceResponse response = parse(IPCParam$ConnectServiceResponse.parser(), param).getIdmConnectServiceResponse();
        Link link = links.get(linkKey(response.getServiceId(), response.getClientId(), response.getConnLevel()));
        if (link == null) {
            return;
        }
        ConnectionStatus status = ConnectionStatus.fromCode(response.getStatus());
        if (status == ConnectionStatus.CONN_STAT_DISCONNECT) {
            drop(link, status, status);
        } else if (status != ConnectionStatus.CONN_STAT_CONNECTED) {
            drop(link, null, status == ConnectionStatus.CONN_STAT_LOCAL_REJECTED ? ConnectionStatus.CONN_STAT_REMOTE_REJECTED : status);
        } else if (!link.connected && link.param.getConnLevel() >= 2 && !link.serverConfirmed) {
            link.serverConfirmed = true;
            tellClient(link, ConnectionStatus.CONN_STAT_TO_BE_CONFIRM);
        } else if (!link.connected) {
            connected(link);
        }
    }

    @Override
    public synchronized void acceptConnection(String clientId, byte[] param) throws RemoteException {
        IPCParam$ClientAcceptConnection accept = parse(IPCParam$ClientAcceptConnection.parser(), param);
        Link link = links.get(linkKey(accept.getServiceId(), peerOf(clientId), accept.getConnLevel()));
        if (link != null && link.serverConfirmed && !link.connected) {
            connected(link);
        }
    }

    @Override
    public synchronized void rejectConnection(String clientId, byte[] param) throws RemoteException {
        IPCParam$ClientRejectConnection reject = parse(IPCParam$ClientRejectConnection.parser(), param);
        Link link = links.get(linkKey(reject.getServiceId(), peerOf(clientId), reject.getConnLevel()));
        if (link != null && !link.connected) {
            drop(link, ConnectionStatus.CONN_STAT_REMOTE_REJECTED, null);
        }
    }

    @Override
    public synchronized void disconnectService(String clientId, byte[] param) throws RemoteException {
        IPCParam$DisconnectService disconnect = parse(IPCParam$DisconnectService.parser(), param);
        Link link = links.get(linkKey(disconnect.getServiceId(), peerOf(clientId), disconnect.getConnLevel()));
        if (link != null) {
            drop(link, ConnectionStatus.CONN_STAT_DISCONNECT, ConnectionStatus.CONN_STAT_DISCONNECT);
        }
    }

    /** Answers at once with the request's fate; the server's answer follows through onResponse. */
    @Override
    public synchronized byte[] request(String clientId, byte[] param) throws RemoteException {
        IDMServiceProto$IDMRequest request = parse(IPCParam$Request.parser(), param).getIdmRequest();
        ServiceProcCallback server = serverOf(request.getServiceId());
        if (server == null) {
            return ResponseBuilder.buildFromCode(ResponseCode.ERR_SERVICE_NOT_FOUND, request, null).toByteArray();
        }
        byte[] onRequest = IPCParam$OnRequest.newBuilder().setIdmRequest(
                IDMServiceProto$IDMRequest.newBuilder(request).setClientId(peerOf(clientId)).build()).build().toByteArray();
        handler.post(() -> server.onServiceStarted(onRequest));
        return ResponseBuilder.buildFromCode(ResponseCode.REQUEST_SUCCEED, request, null).toByteArray();
    }

    @Override
    public synchronized void sendResponse(String serverId, byte[] param) throws RemoteException {
        IDMServiceProto$IDMResponse response = parse(IPCParam$Response.parser(), param).getIdmResponse();
        Client client = clientOf(response.getClientId());
        if (client != null) {
            byte[] onResponse = IPCParam$OnResponse.newBuilder().setIdmResponse(response).build().toByteArray();
            handler.post(() -> client.callback.onResponse(onResponse));
        }
    }

    /** Subscribing goes to the server, whose result decides; unsubscribing takes effect at once. */
    @Override
    public synchronized int setEventCallback(String clientId, byte[] param) throws RemoteException {
        IDMServiceProto$IDMEvent event = parse(IPCParam$SetEventCallback.parser(), param).getIdmEvent();
        ServiceProcCallback server = serverOf(event.getServiceId());
        Client client = clients.get(clientId);
        if (server == null || client == null) {
            return SubscribeErrorCode.SUBS_EVENT_ERR_SERVICE_LOST.getCode();
        }
        if (!event.getEnable()) {
            client.events.remove(event.getServiceId() + ":" + event.getEid());
        }
        byte[] request = IPCParam$OnSubscribeEventRequest.newBuilder().setSubsEventRequest(
                IDMServiceProto$IDMEvent.newBuilder(event).setClientId(peerOf(clientId)).build()).build().toByteArray();
        handler.post(() -> server.onLogReceived(request));
        return SubscribeErrorCode.SUBS_EVENT_SUBSCRIBE_SUCCESS.getCode();
    }

    @Override
    public synchronized void sendSubscribeEventResult(String serverId, byte[] param) throws RemoteException {
        IDMServiceProto$IDMEventResult result = parse(IPCParam$SubscribeEventResult.parser(), param).getEventResult();
        Client client = clientOf(result.getClientId());
        if (client == null) {
            return;
        }
        if (result.getCode() >= 0) {
            client.events.add(result.getServiceId() + ":" + result.getEid());
        }
        byte[] onResult = IPCParam$OnSubscribeEventResult.newBuilder().setEventResult(result).build().toByteArray();
        handler.post(() -> client.callback.onSubscribeEventResult(onResult));
    }

    /** An event with a client id goes to that subscriber only, one without to every subscriber. */
    @Override
    public synchronized int notifyEvent(String serverId, byte[] param) throws RemoteException {
        IDMServiceProto$IDMEvent event = parse(IPCParam$Event.parser(), param).getIdmEvent();
        String key = event.getServiceId() + ":" + event.getEid();
        byte[] onEvent = IPCParam$OnEventRequest.newBuilder().setIdmEvent(event).build().toByteArray();
        if (event.getClientId().isEmpty()) {
            for (Client client : clients.values()) {
                if (client.events.contains(key)) {
                    handler.post(() -> client.callback.onEvent(onEvent));
                }
            }
            return EventErrorCode.EVENT_SUCCESS.getCode();
        }
        Client client = clientOf(event.getClientId());
        if (client == null || !client.events.contains(key)) {
            return EventErrorCode.EVENT_ERR_REQUEST_SENDING_FAILED.getCode();
        }
        handler.post(() -> client.callback.onEvent(onEvent));
        return EventErrorCode.EVENT_SUCCESS.getCode();
    }

    @Override
    public synchronized void sendEventResponse(String clientId, byte[] param) throws RemoteException {
        IDMServiceProto$IDMEventResponse response = parse(IPCParam$EventResponse.parser(), param).getEventResponse();
        ServiceProcCallback server = serverOf(response.getServiceId());
        if (server != null) {
            byte[] onResponse = IPCParam$OnNotifyEventResponse.newBuilder().setEventResponse(response).build().toByteArray();
            handler.post(() -> server.onStatusUpdate(onResponse));
        }
    }

    @Override
    public synchronized int registerIdmServer(String serverId, byte[] param, ServiceProcCallback callback) {
        servers.put(serverId, callback);
        return 0;
    }

    @Override
    public synchronized void unregisterIdmServer(String serverId) {
        for (Map.Entry<String, Registered> service : new ArrayList<>(services.entrySet())) {
            if (service.getValue().serverId.equals(serverId)) {
                removeService(service.getKey());
            }
        }
        servers.remove(serverId);
    }

    /** The service is advertised from this device (or the peer) and found by every discovering client whose filter it matches. */
    @Override
    public synchronized String registerService(String serverId, byte[] param) throws RemoteException {
        ServiceProcCallback server = servers.get(serverId);
        if (server == null) {
            return "";
        }
        IDMServiceProto$IDMService service = IDMServiceProto$IDMService.newBuilder(parse(IPCParam$RegisterService.parser(), param).getServiceProto())
                .setEndpoint(serviceEndpoint).build();
        services.put(service.getServiceId(), new Registered(serverId, service));
        byte[] result = IPCParam$OnAdvertisingResult.newBuilder().setIdmAdvertisingResult(IDMServiceProto$IDMAdvertisingResult.newBuilder()
                .setServiceId(service.getServiceId()).setStatus(START_ADVERTISING_SUCCESS).build()).build().toByteArray();
        handler.post(() -> server.onProcessReady(result));
        for (Client client : clients.values()) {
            if (matches(client.filter, service)) {
                found(client, service);
            }
        }
        return service.getServiceId();
    }

    /** The info is a fresh token that leads a client holding it (e.g. from a QR code) to the service. */
    @Override
    public synchronized void createOutOfBoundInfo(String serverId, byte[] param) throws RemoteException {
        IPCParam$CreateOutOfBoundInfo create = parse(IPCParam$CreateOutOfBoundInfo.parser(), param);
        ServiceProcCallback server = servers.get(serverId);
        if (server == null) {
            return;
        }
        String oobInfo = UUID.randomUUID().toString();
        oobInfos.put(oobInfo, create.getServiceId());
        byte[] result = IPCParam$OnOobInfoCreatedResult.newBuilder().setHead(create.getHead()).setCode(0).setOobInfo(oobInfo)
                .build().toByteArray();
        handler.post(() -> server.onHeartbeat(result));
    }

    /** The service the info leads to is found with the MAC of its device, which tells it came out of band. */
    @Override
    public synchronized void receivedOutOfBandInfo(String clientId, byte[] param) throws RemoteException {
        IPCParam$ReceivedOutOfBandInfo received = parse(IPCParam$ReceivedOutOfBandInfo.parser(), param);
        Registered service = services.get(oobInfos.get(received.getOobInfo()));
        Client client = clients.get(clientId);
        if (service != null && client != null && service.proto.getType().equals(received.getServiceType())) {
            IDMServiceProto$Endpoint from = service.proto.getEndpoint();
            found(client, IDMServiceProto$IDMService.newBuilder(service.proto)
                    .setEndpoint(IDMServiceProto$Endpoint.newBuilder(from).setMac(macOf(from.getIdhash())).build()).build());
        }
    }

    /** Not offered at API_VERSION: the SDK asks only from version 16. */
    @Override
    public boolean updateNearbyScreenOffEndpoint(byte[] param) {
        return false;
    }
}
