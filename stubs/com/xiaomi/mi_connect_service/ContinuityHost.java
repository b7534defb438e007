/*
 * Stands in for the continuity services of the vendor system app com.xiaomi.mi_connect_service and
 * for the peer devices behind them. One in-process host serves, as local binders:
 *  - the service manager (com.xiaomi.continuity.ContinuityServiceManagerService), which hands out
 *    the "continuity_connection" binder;
 *  - the channel connection manager (IContinuityConnectionManager) that ContinuityChannelManager's
 *    engine talks to;
 *  - the networking service (com.xiaomi.continuity.networking.service.NetworkingService,
 *    INetworkingManager) behind TrustedDeviceManager;
 *  - the netbus device service (com.xiaomi.continuity.netbus.service.DeviceService) behind the
 *    netbus DeviceManager;
 *  - the netbus service (com.xiaomi.continuity.netbus.service.NetBusService) behind NetBusManager,
 *    which hands out the texts of the error codes this host reports.
 * It keeps the local device, peer devices with their published business services, service
 * listeners, server channel registrations and channels, and plays the peers from a test or start
 * script (Peer, HostChannel). bindings() are the SDK's own bind intents with the binder each reaches
 * (under Robolectric: setComponentNameAndServiceForBindServiceForIntent); packages() are the vendor
 * packages whose versions the app checks. Callbacks to the app run on the host's own thread, as
 * binder calls would. The P2P lock service (com.drariro.service) is a separate stand-in.
 */
package com.xiaomi.mi_connect_service;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.channel.ChannelConfirmOptions;
import com.xiaomi.continuity.channel.ChannelInfo;
import com.xiaomi.continuity.channel.ClientChannelOptions;
import com.xiaomi.continuity.channel.ClientChannelOptionsV2;
import com.xiaomi.continuity.channel.ConfirmInfoV2;
import com.xiaomi.continuity.channel.IChannelInnerListener;
import com.xiaomi.continuity.channel.ISendResultCallback;
import com.xiaomi.continuity.channel.ServerChannelOptions;
import com.xiaomi.continuity.netbus.DeviceService;
import com.xiaomi.continuity.netbus.LinkAddress;
import com.xiaomi.continuity.netbus.NetBusService;
import com.xiaomi.continuity.netbus.P2pLinkAddress;
import com.xiaomi.continuity.netbus.PayloadInfo;
import com.xiaomi.continuity.networking.BusinessServiceInfo;
import com.xiaomi.continuity.networking.TrustedDeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import app.continuity.ContinuityServiceManager2;
import app.continuity.FeatureSets;
import app.continuity.IContinuityConnectionManager;
import app.networking.NetworkingManager;
import app.networking.ServiceListener;
import app.networking.ServiceQuery;
import common.VersionInfo;

public class ContinuityHost {
    public static final String PACKAGE = "com.xiaomi.mi_connect_service";

    /** Release code of a channel its own side destroyed (the app's LYRA_CHANNEL_DESTROY_MANUALLY). */
    public static final int RELEASE_DESTROYED = 52014;
    /** Create failure when no peer answers (the app's LYRA_NETBUS_LOGICAL_CONN_TIMEOUT). */
    public static final int CREATE_NO_ANSWER = 15006;
    /** Failure result of a call on an unknown or closed channel, server or listener. */
    public static final int NOT_FOUND = -1;
    /** Result code of a link-address request for a medium the local device has no address for. */
    public static final int NO_LINK_ADDRESS = 1;

    /** Features the connection manager reports (IContinuityConnectionManager.getDeviceId). */
    private static final List<String> FEATURES =
        Arrays.asList("channel.CONFIRM_WITH_USER_DATA", "channel.SDK_SUPPORT_NEGOTIATION");

    private final SecureRandom random = new SecureRandom();
    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "continuity-host");
        t.setDaemon(true);
        return t;
    });

    public final TrustedDeviceInfo localDevice;
    public final P2pLinkAddress localLinkAddress;
    private final Map<Integer, String> localProperties = new HashMap<>();
    private int networkingType;

    private final Map<String, Peer> peers = new LinkedHashMap<>();
    private final List<BusinessServiceInfo> localServices = new ArrayList<>();
    private final Map<IBinder, Watch> serviceListeners = new LinkedHashMap<>();
    private final Map<ServiceName, Server> servers = new HashMap<>();
    private final Map<Integer, HostChannel> channels = new HashMap<>();
    private int nextChannelId = 1;
    private final List<IBinder.DeathRecipient> deathRecipients = new CopyOnWriteArrayList<>();

    public final ServiceManagerBinder serviceManager = new ServiceManagerBinder();
    public final ConnectionBinder connectionManager = new ConnectionBinder();
    public final NetworkingBinder networking = new NetworkingBinder();
    public final DeviceServiceBinder deviceService = new DeviceServiceBinder();
    public final NetBusBinder netBus = new NetBusBinder();

    public ContinuityHost(TrustedDeviceInfo localDevice) {
        this.localDevice = localDevice;
        this.localLinkAddress = newP2pAddress(localDevice);
    }

    /** The SDK's bind intents, each with the binder it reaches. */
    public Map<Intent, IBinder> bindings() {
        Map<Intent, IBinder> bindings = new LinkedHashMap<>();
        bindings.put(new Intent().setClassName(PACKAGE, "com.xiaomi.continuity.ContinuityServiceManagerService"),
            serviceManager);
        bindings.put(new Intent().setPackage(PACKAGE)
            .setClassName(PACKAGE, "com.xiaomi.continuity.networking.service.NetworkingService"), networking);
        bindings.put(new Intent().setComponent(new ComponentName(VersionInfo.getServicePackageName(),
            "com.xiaomi.continuity.netbus.service.DeviceService")), deviceService);
        bindings.put(new Intent().setClassName(VersionInfo.getServicePackageName(),
            "com.xiaomi.continuity.netbus.service.NetBusService"), netBus);
        return bindings;
    }

    /**
     * This service package and the other vendor packages the app's team-upgrade check reads, each
     * at the lowest version the app accepts.
     */
    public List<PackageInfo> packages() {
        List<PackageInfo> packages = new ArrayList<>();
        packages.add(packageInfo(PACKAGE, 3001920L));
        packages.add(packageInfo("com.xiaomi.mirror", 150141L));
        packages.add(packageInfo("com.xiaomi.scanner", 1322032410L));
        return packages;
    }

    private static PackageInfo packageInfo(String name, long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.setLongVersionCode(versionCode);
        return info;
    }

    /** A peer device comes into range; it accepts the app's channels until told otherwise. */
    public synchronized Peer addPeer(TrustedDeviceInfo info) {
        Peer peer = new Peer(info);
        peers.put(info.getDeviceId(), peer);
        return peer;
    }

    /**
     * The service process dies: its registrations, listeners, channels and the app's published
     * services are gone, and every binder death recipient hears it (on the calling thread). The
     * binders keep answering afterwards, as the restarted service.
     */
    public void kill() {
        synchronized (this) {
            servers.clear();
            serviceListeners.clear();
            channels.clear();
            localServices.clear();
        }
        List<IBinder.DeathRecipient> recipients = new ArrayList<>(deathRecipients);
        deathRecipients.clear();
        for (IBinder.DeathRecipient recipient : recipients) {
            recipient.binderDied();
        }
    }

    // ---- matching of service queries -------------------------------------------------------

    private static JSONObject parseQuery(String query) {
        try {
            return new JSONObject(query == null ? "{}" : query);
        } catch (JSONException e) {
            return null;
        }
    }

    /** A query's service name, device-type list and trusted-type bits all have to fit. */
    static boolean matches(JSONObject query, TrustedDeviceInfo device, BusinessServiceInfo service) {
        String name = query.optString("serviceFilter", null);
        if (name != null && !name.equals(nameOf(service).toMergeString())) {
            return false;
        }
        JSONArray deviceTypes = query.optJSONArray("deviceTypeFilter");
        if (deviceTypes != null && !contains(deviceTypes, device.getDeviceType())) {
            return false;
        }
        JSONArray trustedTypes = query.optJSONArray("trustedTypeFilter");
        if (trustedTypes != null) {
            boolean trusted = false;
            for (int i = 0; i < trustedTypes.length(); i++) {
                trusted |= (device.trustedTypes & trustedTypes.optInt(i)) != 0;
            }
            return trusted;
        }
        return true;
    }

    private static boolean contains(JSONArray array, int value) {
        for (int i = 0; i < array.length(); i++) {
            if (array.optInt(i) == value) {
                return true;
            }
        }
        return false;
    }

    private static ServiceName nameOf(BusinessServiceInfo service) {
        return new ServiceName.Builder().setName(service.getServiceName())
            .setPackageName(service.packageName).build();
    }

    private static boolean sameService(BusinessServiceInfo a, BusinessServiceInfo b) {
        return Objects.equals(a.getServiceName(), b.getServiceName()) && Objects.equals(a.packageName, b.packageName);
    }

    private P2pLinkAddress newP2pAddress(TrustedDeviceInfo device) {
        byte[] mac = new byte[6];
        random.nextBytes(mac);
        mac[0] = (byte) ((mac[0] & 0xfc) | 0x02);
        StringBuilder macText = new StringBuilder();
        for (byte b : mac) {
            macText.append(macText.length() == 0 ? "" : ":").append(String.format("%02x", b));
        }
        String pwd = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
        P2pLinkAddress.P2p p2p = new P2pLinkAddress.P2p(macText.toString(),
            "DIRECT-" + macText.substring(12, 17).replace(":", "") + "-" + device.getDeviceName(), pwd, 149,
            InetAddress.getLoopbackAddress().getHostAddress(), 40000 + random.nextInt(20000));
        return new P2pLinkAddress.Builder().setMediumType(32).setP2p(p2p).build();
    }

    private byte[] newTransKey() {
        byte[] key = new byte[16];
        random.nextBytes(key);
        return key;
    }

    private void post(Runnable runnable) {
        thread.execute(runnable);
    }

    // ---- channels ---------------------------------------------------------------------------

    /** The app asks for a channel; the peer's answer comes back on the host thread. */
    private int create(Peer peer, String deviceId, ServiceName name, String userData, IChannelInnerListener listener) {
        HostChannel channel;
        synchronized (this) {
            channel = new HostChannel(nextChannelId++, peer, name, listener, userData);
            channels.put(channel.id, channel);
        }
        post(() -> {
            int answer;
            synchronized (ContinuityHost.this) {
                answer = peer == null ? CREATE_NO_ANSWER : peer.answer;
                if (answer == 0) {
                    channel.open = true;
                } else {
                    channels.remove(channel.id);
                }
            }
            if (answer == 0) {
                peer.accepted.add(channel);
                listener.onChannelCreated(deviceId, name, new ChannelInfo(channel.id, newTransKey()));
            } else {
                listener.onChannelCreateFailed(deviceId, name, channel.id, answer);
            }
        });
        return channel.id;
    }

    /** The app answers a peer's channel request. */
    private void confirm(int channelId, int code) {
        HostChannel channel;
        synchronized (this) {
            channel = channels.get(channelId);
            if (channel == null || channel.open || !channel.requested) {
                return;
            }
            if (code == 0) {
                channel.open = true;
            } else {
                channels.remove(channelId);
            }
        }
        channel.answer.add(code);
        if (code == 0) {
            post(() -> channel.local.onChannelCreated(channel.peer.info.getDeviceId(), channel.serviceName,
                new ChannelInfo(channel.id, newTransKey())));
        }
    }

    private void close(int channelId, int code) {
        HostChannel channel;
        synchronized (this) {
            channel = channels.remove(channelId);
            if (channel == null) {
                return;
            }
            channel.open = false;
        }
        post(() -> channel.local.onChannelRelease(channelId, code));
    }

    /** A server registration of the app. */
    private static final class Server {
        final IChannelInnerListener listener;
        final int trustLevel;

        Server(IChannelInnerListener listener, int trustLevel) {
            this.listener = listener;
            this.trustLevel = trustLevel;
        }
    }

    /** A service query with the listener that asked it. */
    private static final class Watch {
        final JSONObject query;
        final ServiceListener listener;

        Watch(JSONObject query, ServiceListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    /** A peer device, scripted by the test or start script. */
    public final class Peer {
        public final TrustedDeviceInfo info;
        public final P2pLinkAddress linkAddress;
        private final List<BusinessServiceInfo> services = new ArrayList<>();
        private final List<PeerWatch> watches = new ArrayList<>();
        private int answer;
        /** Channels the app created to this peer and the peer accepted, in order. */
        public final BlockingQueue<HostChannel> accepted = new LinkedBlockingQueue<>();

        Peer(TrustedDeviceInfo info) {
            this.info = info;
            this.linkAddress = newP2pAddress(info);
        }

        /** How the peer answers the app's channel creates: 0 accepts, any other code refuses with it. */
        public void answerCreates(int code) {
            synchronized (ContinuityHost.this) {
                answer = code;
            }
        }

        /** The peer publishes a business service; the app's matching listeners hear it come online. */
        public void publish(BusinessServiceInfo service) {
            List<ServiceListener> listeners = new ArrayList<>();
            synchronized (ContinuityHost.this) {
                services.removeIf(s -> sameService(s, service));
                services.add(service);
                for (Watch watch : serviceListeners.values()) {
                    if (matches(watch.query, info, service)) {
                        listeners.add(watch.listener);
                    }
                }
            }
            post(() -> listeners.forEach(l -> l.onServiceOnline(service, info)));
        }

        /** The peer withdraws a business service; the app's matching listeners hear why. */
        public void unpublish(BusinessServiceInfo service, int reason) {
            List<ServiceListener> listeners = new ArrayList<>();
            synchronized (ContinuityHost.this) {
                if (!services.removeIf(s -> sameService(s, service))) {
                    return;
                }
                for (Watch watch : serviceListeners.values()) {
                    if (matches(watch.query, info, service)) {
                        listeners.add(watch.listener);
                    }
                }
            }
            post(() -> listeners.forEach(l -> l.onServiceOffline(service, info, reason)));
        }

        /** A service listener on the peer: it sees the app's published services that match. */
        public PeerWatch watch(ServiceQuery query) {
            PeerWatch watch = new PeerWatch(parseQuery(query.toJson()));
            synchronized (ContinuityHost.this) {
                watches.add(watch);
                for (BusinessServiceInfo service : localServices) {
                    watch.offer(service);
                }
            }
            return watch;
        }

        /**
         * The peer asks the app's server registered under the name for a channel; the app's
         * confirm code arrives in the returned channel's answer queue.
         */
        public HostChannel requestChannel(ServiceName name, String userData) {
            HostChannel channel;
            Server server;
            synchronized (ContinuityHost.this) {
                server = servers.get(name);
                if (server == null) {
                    throw new IllegalStateException("no server channel registered for " + name);
                }
                channel = new HostChannel(nextChannelId++, this, name, server.listener, userData);
                channel.requested = true;
                channels.put(channel.id, channel);
            }
            ConfirmInfoV2 confirmInfo = new ConfirmInfoV2(server.trustLevel, null, name.getPackageName(), null,
                info.getDeviceType(), linkAddress.getMediumType(), userData, null);
            post(() -> {
                if (FeatureSets.hasFeature(server.listener.getFeatures(), "channel.CONFIRM_WITH_USER_DATA")) {
                    server.listener.onChannelConfirmV2(info.getDeviceId(), name, channel.id, confirmInfo);
                } else {
                    server.listener.onChannelConfirm(info.getDeviceId(), name, channel.id, confirmInfo.toConfirmInfo());
                }
            });
            return channel;
        }
    }

    /** A listener of a peer: the app's matching services as they are published. */
    public final class PeerWatch {
        private final JSONObject query;
        public final BlockingQueue<BusinessServiceInfo> online = new LinkedBlockingQueue<>();

        PeerWatch(JSONObject query) {
            this.query = query;
        }

        void offer(BusinessServiceInfo service) {
            if (matches(query, localDevice, service)) {
                online.add(service);
            }
        }
    }

    /** A channel between the app and a peer, as the host carries it; the peer's side is scripted here. */
    public final class HostChannel {
        public final int id;
        public final Peer peer;
        public final ServiceName serviceName;
        /** The user data the channel was asked for with. */
        public final String userData;
        final IChannelInnerListener local;
        boolean requested;
        boolean open;
        /** Bytes the app sent on this channel, as the peer received them. */
        public final BlockingQueue<byte[]> received = new LinkedBlockingQueue<>();
        /** The app's confirm code for a channel the peer asked for. */
        public final BlockingQueue<Integer> answer = new LinkedBlockingQueue<>();

        HostChannel(int id, Peer peer, ServiceName serviceName, IChannelInnerListener local, String userData) {
            this.id = id;
            this.peer = peer;
            this.serviceName = serviceName;
            this.local = local;
            this.userData = userData;
        }

        public boolean isOpen() {
            synchronized (ContinuityHost.this) {
                return open;
            }
        }

        /** The peer sends bytes; the app receives them as a bytes packet (type 1). */
        public void send(byte[] data) {
            if (!isOpen()) {
                throw new IllegalStateException("channel " + id + " is not open");
            }
            byte[] copy = data.clone();
            post(() -> local.onPayloadReceivedWithInfo(id, copy, new PayloadInfo(), 1));
        }

        /** The peer closes the channel with a release code. */
        public void release(int code) {
            close(id, code);
        }
    }

    // ---- binders ----------------------------------------------------------------------------

    public final class ServiceManagerBinder extends ContinuityServiceManager2.Stub {
        @Override
        public IBinder getServiceBinder(String name) {
            return "continuity_connection".equals(name) ? connectionManager : null;
        }

        @Override
        public void linkToDeath(DeathRecipient recipient, int flags) {
            deathRecipients.add(recipient);
        }

        @Override
        public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
            return deathRecipients.remove(recipient);
        }
    }

    public final class ConnectionBinder extends IContinuityConnectionManager.Stub {
        ConnectionBinder() {
            attachInterface(this, "com.xiaomi.continuity.IContinuityConnectionManager");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The feature string of the service. */
        @Override
        public String getDeviceId() {
            return FeatureSets.toJson(new LinkedHashSet<>(FEATURES));
        }

        @Override
        public int openServerChannel(String packageName, ServiceName serviceName, ServerChannelOptions option,
                                     IChannelInnerListener listener) {
            synchronized (ContinuityHost.this) {
                servers.put(serviceName, new Server(listener, option.getTrustLevel()));
            }
            return 0;
        }

        /** Unregisters the server channel of the name. */
        @Override
        public int getChannelState(ServiceName serviceName) {
            synchronized (ContinuityHost.this) {
                return servers.remove(serviceName) != null ? 0 : NOT_FOUND;
            }
        }

        @Override
        public int connectV2(String packageName, String deviceName, ServiceName serviceName,
                             ClientChannelOptionsV2 options, IChannelInnerListener listener) {
            Peer peer;
            synchronized (ContinuityHost.this) {
                peer = peers.get(deviceName);
            }
            return create(peer, deviceName, serviceName, options.getUserData(), listener);
        }

        @Override
        public int connectClient(String packageName, String deviceName, ServiceName serviceName,
                                 ClientChannelOptions option, IChannelInnerListener listener) {
            Peer peer;
            synchronized (ContinuityHost.this) {
                peer = peers.get(deviceName);
            }
            return create(peer, deviceName, serviceName, null, listener);
        }

        /** The peer is the one whose P2P group the address names. */
        @Override
        public int connectByAddress(String packageName, LinkAddress address, ServiceName serviceName,
                                    ClientChannelOptionsV2 options, IChannelInnerListener listener) {
            Peer peer = peerAt(address);
            return create(peer, peer == null ? null : peer.info.getDeviceId(), serviceName, options.getUserData(), listener);
        }

        @Override
        public int connectByAddressV1(String packageName, LinkAddress address, ServiceName serviceName,
                                      ClientChannelOptions option, IChannelInnerListener listener) {
            Peer peer = peerAt(address);
            return create(peer, peer == null ? null : peer.info.getDeviceId(), serviceName, null, listener);
        }

        private Peer peerAt(LinkAddress address) {
            if (!(address instanceof P2pLinkAddress) || ((P2pLinkAddress) address).getP2p() == null) {
                return null;
            }
            String ssid = ((P2pLinkAddress) address).getP2p().getSsid();
            synchronized (ContinuityHost.this) {
                for (Peer peer : peers.values()) {
                    if (peer.linkAddress.getP2p().getSsid().equals(ssid)) {
                        return peer;
                    }
                }
            }
            return null;
        }

        @Override
        public void confirmChannel(int channelId, int code, ChannelConfirmOptions options) {
            confirm(channelId, code);
        }

        /** Confirm with user data, for SDKs without confirm options. */
        @Override
        public void sendMessage(int channelId, int code, String userData) {
            confirm(channelId, code);
        }

        /** Confirm, for SDKs without user data. */
        @Override
        public void releaseChannel(int channelId, int code) {
            confirm(channelId, code);
        }

        @Override
        public void closeChannel(int channelId) {
            close(channelId, RELEASE_DESTROYED);
        }

        /** The bytes reach the peer; the result ("0") comes back on the host thread. */
        @Override
        public int sendData(int channelId, byte[] message, Bundle bundle, ISendResultCallback callback) {
            synchronized (ContinuityHost.this) {
                HostChannel channel = channels.get(channelId);
                if (channel == null || !channel.open) {
                    return NOT_FOUND;
                }
                channel.received.add(message.clone());
            }
            post(() -> callback.onResult(0, "0"));
            return 0;
        }

        /** Channel info: "result" 0 with the peer's "deviceId" and "open", or NOT_FOUND. */
        @Override
        public Bundle getExtras(int channelId, int type) {
            Bundle extras = new Bundle();
            synchronized (ContinuityHost.this) {
                HostChannel channel = channels.get(channelId);
                if (channel == null) {
                    extras.putInt("result", NOT_FOUND);
                    return extras;
                }
                extras.putInt("result", 0);
                extras.putString("deviceId", channel.peer == null ? null : channel.peer.info.getDeviceId());
                extras.putBoolean("open", channel.open);
            }
            return extras;
        }

        /** Socket-port notifications: the host carries channel bytes itself, so nothing to record. */
        @Override
        public void setChannelState(int channelId, int state) {
        }

        @Override
        public void registerService(ServiceName serviceName, int channelId) {
        }
    }

    public final class NetworkingBinder extends NetworkingManager.Stub {
        NetworkingBinder() {
            attachInterface(this, "com.xiaomi.continuity.networking.INetworkingManager");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void linkToDeath(DeathRecipient recipient, int flags) {
            deathRecipients.add(recipient);
        }

        @Override
        public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
            return deathRecipients.remove(recipient);
        }

        @Override
        public TrustedDeviceInfo getLocalDeviceInfo() {
            return localDevice;
        }

        @Override
        public TrustedDeviceInfo getDeviceInfo(String deviceId) {
            synchronized (ContinuityHost.this) {
                Peer peer = peers.get(deviceId);
                if (peer != null) {
                    return peer.info;
                }
            }
            return Objects.equals(deviceId, localDevice.getDeviceId()) ? localDevice : null;
        }

        /** The service joins the local device's published ones; matching peer listeners see it. */
        @Override
        public int addServiceInfo(BusinessServiceInfo service, String packageName) {
            synchronized (ContinuityHost.this) {
                localServices.removeIf(s -> sameService(s, service));
                localServices.add(service);
                for (Peer peer : peers.values()) {
                    for (PeerWatch watch : peer.watches) {
                        watch.offer(service);
                    }
                }
            }
            return 0;
        }

        @Override
        public int removeServiceInfo(BusinessServiceInfo service, String packageName) {
            synchronized (ContinuityHost.this) {
                return localServices.removeIf(s -> sameService(s, service)) ? 0 : NOT_FOUND;
            }
        }

        /** The listener hears the peers' matching services at once, then as they change. */
        @Override
        public int addServiceListener(String query, ServiceListener listener) {
            JSONObject parsed = parseQuery(query);
            if (parsed == null) {
                return NOT_FOUND;
            }
            List<Runnable> online = new ArrayList<>();
            synchronized (ContinuityHost.this) {
                serviceListeners.put(listener.asBinder(), new Watch(parsed, listener));
                for (Peer peer : peers.values()) {
                    for (BusinessServiceInfo service : peer.services) {
                        if (matches(parsed, peer.info, service)) {
                            online.add(() -> listener.onServiceOnline(service, peer.info));
                        }
                    }
                }
            }
            post(() -> online.forEach(Runnable::run));
            return 0;
        }

        @Override
        public void removeServiceListener(ServiceListener listener) {
            synchronized (ContinuityHost.this) {
                serviceListeners.remove(listener.asBinder());
            }
        }

        @Override
        public int setDeviceProperty(int property, String value) {
            synchronized (ContinuityHost.this) {
                localProperties.put(property, value);
            }
            return 0;
        }

        /** Properties are kept for the local device only. */
        @Override
        public String getProperty(String deviceId, int property, String packageName) {
            synchronized (ContinuityHost.this) {
                return Objects.equals(deviceId, localDevice.getDeviceId()) ? localProperties.get(property) : null;
            }
        }

        @Override
        public int setNetworkingType(int type) {
            synchronized (ContinuityHost.this) {
                networkingType = type;
            }
            return 0;
        }

        @Override
        public int setNetworkingTypeWithToken(IBinder token, int type) {
            return setNetworkingType(type);
        }
    }

    public final class DeviceServiceBinder extends DeviceService.DeviceServiceStub {
        DeviceServiceBinder() {
            attachInterface(this, "com.xiaomi.continuity.netbus.IDeviceService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void linkToDeath(DeathRecipient recipient, int flags) {
            deathRecipients.add(recipient);
        }

        @Override
        public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
            return deathRecipients.remove(recipient);
        }

        /** Medium 32 answers with the local device's P2P link address under "result". */
        @Override
        public void sendDeviceRequest(int mediumType, String packageName, ResultReceiver receiver) {
            post(() -> {
                Bundle result = new Bundle();
                if (mediumType == localLinkAddress.getMediumType()) {
                    result.putParcelable("result", localLinkAddress);
                    receiver.send(0, result);
                } else {
                    result.putString("message", "no link address for medium " + mediumType);
                    receiver.send(NO_LINK_ADDRESS, result);
                }
            });
        }
    }

    public final class NetBusBinder extends NetBusService.NetBusServiceStub {
        NetBusBinder() {
            attachInterface(this, "com.xiaomi.continuity.netbus.INetBusService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void linkToDeath(DeathRecipient recipient, int flags) {
            deathRecipients.add(recipient);
        }

        @Override
        public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
            return deathRecipients.remove(recipient);
        }

        /** The texts of this host's own codes, keyed by the code in decimal, with result 0. */
        @Override
        public void getErrorMessages(ResultReceiver receiver) {
            post(() -> {
                Bundle messages = new Bundle();
                messages.putString(String.valueOf(NOT_FOUND), "unknown or closed channel, server or listener");
                messages.putString(String.valueOf(NO_LINK_ADDRESS), "no link address for this medium");
                messages.putString(String.valueOf(CREATE_NO_ANSWER), "no answer from the peer device");
                messages.putString(String.valueOf(RELEASE_DESTROYED), "channel destroyed by its own side");
                receiver.send(0, messages);
            });
        }
    }
}
