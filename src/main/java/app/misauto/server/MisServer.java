/*
 * Runs the local end of a peer link service: it advertises a named service carrying the local
 * device status, tracks trusted peers that advertise the same service, and creates, confirms,
 * refuses and destroys channels to them. Work is funnelled onto the thread of the Handler built in
 * the constructor, and public entry points repost themselves there when called from another
 * thread. A peer coming online or gaining hasMediumTypeBit2 can start an automatic reconnect, a
 * scanned QR code starts an address-based channel, and an incoming channel request passes conflict
 * checks and device-type rules before it is accepted under the P2P lock. Channels being set up sit
 * in p2pCreatingChannels by channel id and move to p2pChannels or baseChannels by device id once
 * created; results go to the IdmCallback and to Core events. init must run before channels work,
 * and unInit undoes it so that init can register again.
 */
package app.misauto.server;

import logging.AppLogger;

import common.DeviceCategory;
import common.Task;

import app.bluetooth.BluetoothHelper;
import app.bluetooth.P2pLock;
import app.bluetooth.ResultCode;
import app.bluetooth.SlaveWifiController;
import app.bluetooth.WifiController;

import app.car.report.CarConnectReporter;

import app.connect.IdmCallback;

import app.connection.ConnectionManager;
import app.connection.DeviceConnectType;
import app.connection.InitiatorNames;
import app.connection.TeamUpgradeUtils;

import app.core.CoreApplication;
import app.core.MisBroadcastSender;

import app.feature.ErrorCodeManager;

import app.netty.ConnectStatus;
import app.netty.FusionUtils;
import app.netty.MessageHandler;

import app.networking.ServiceQuery;
import app.networking.NetworkingListener;
import app.networking.TrustedDeviceManager;

import routing.RoutingProvider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.channel.Channel;
import com.xiaomi.continuity.channel.ChannelListener;
import com.xiaomi.continuity.channel.ClientChannelOptionsV2;
import com.xiaomi.continuity.channel.ConfirmInfo;
import com.xiaomi.continuity.channel.ConfirmInfoV2;
import com.xiaomi.continuity.channel.ContinuityChannelManager;
import com.xiaomi.continuity.channel.Packet;
import com.xiaomi.continuity.channel.PacketTransferProgress;
import com.xiaomi.continuity.channel.PacketTransferProgressCallback;
import com.xiaomi.continuity.channel.ServerChannelOptions;
import com.xiaomi.continuity.netbus.DeviceManager;
import com.xiaomi.continuity.netbus.LinkAddress;
import com.xiaomi.continuity.netbus.P2pLinkAddress;
import com.xiaomi.continuity.networking.BusinessServiceInfo;
import com.xiaomi.continuity.networking.TrustedDeviceInfo;
import com.xiaomi.mis.PhoneCarServiceProto$P2pLinkAddress;
import com.xiaomi.mis.PhoneCarServiceProto$UserData;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventConflict;
import com.xiaomi.mis.core.event.EventForeground;
import com.xiaomi.mis.core.event.EventLyraInit;
import com.xiaomi.mis.core.event.EventQRCode;
import com.xiaomi.mis.core.event.EventSrvJoin;
import com.xiaomi.mis.core.event.monitor.EventMonitor;
import com.xiaomi.mis.core.message.Message;
import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.device.DeviceListManager;
import com.xiaomi.mis.device.DeviceUtils2;
import com.xiaomi.mis.device.HideDeviceManager;
import com.xiaomi.mis.device.HistoryTerminalManager;
import com.xiaomi.mis.device.Terminal;
import com.xiaomi.mis.device.TerminalImpl;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class MisServer {

    private static final String TAG = "MisServer";

    /**
     * Service name used both in the advertised service info and in the ServiceName used for
     * channel registration, channel creation and discovery filtering, so all of them share one
     * name.
     */
    private static final String MIS_SERVICE_NAME = "misauto";

    /**
     * Bound to the Looper of the thread that runs the constructor; methods compare
     * Looper.myLooper() against it to decide whether to run inline or repost.
     */
    public Handler handler;

    /**
     * Posts each task onto handler, so channel callbacks and send callbacks given this executor
     * run on the handler thread as well.
     */
    public Executor executor;

    public Context context;

    /**
     * resumeWifiState asks it to restore the slave Wi-Fi once no P2P channel is connected or
     * pending.
     */
    public SlaveWifiController wifiStateManager;

    /**
     * Receives trusted-device and service events from TrustedDeviceManager; each overridden
     * callback logs, drops null device info and reposts the real work onto handler.
     */
    public NetworkingListener serviceListener;

    /**
     * One listener passed to every channel registration and creation call, so server-side and
     * client-side channels report through the same callbacks.
     */
    public ChannelListener channelListener;

    /**
     * Receives connect results, state changes, connect starts and disconnects for terminals.
     */
    public final IdmCallback connectionHolder;

    /**
     * Device id to base channel, meaning a created channel whose id was not pending in
     * p2pCreatingChannels; a later put for the same device replaces the earlier entry.
     */
    public final Map<String, Channel> baseChannels = new ConcurrentHashMap<>();

    /**
     * Device id to connected P2P channel; an entry appears when a pending channel is created and
     * is removed when a channel with that same id is released.
     */
    public final Map<String, Channel> p2pChannels = new ConcurrentHashMap<>();

    /**
     * This maps a channel id to the device and initiator of a p2p channel still being created or
     * confirmed.
     */
    public final Map<Integer, TerminalKey> p2pCreatingChannels = new ConcurrentHashMap<>();

    /**
     * Peers that advertise this service, keyed by device id; only handleServiceOnline admits a new
     * id, while the update callbacks ignore devices not already present.
     */
    public final Map<String, TrustedDeviceInfo> trustedDevices = new ConcurrentHashMap<>();

    /**
     * Captcha shared through the QR code; while it is empty the car side refuses QR connects
     * (initiator 1). When non-empty it is also sent in the private data of outgoing channels.
     */
    public String qrCodeCaptcha = "";

    /**
     * Counts createBaseChannel attempts so conflict failures are retried a bounded number of
     * times; reset to 0 on any create success and after a failure that is not retried.
     */
    public int connectRetryCount = 0;

    @NonNull
    public final ContinuityChannelManager channelManager;

    /**
     * Address parsed from the last scanned QR code; doCreateP2pChannel uses it instead of the
     * device id when the initiator is 1.
     */
    public P2pLinkAddress p2pLinkAddress;

    public PacketTransferProgressCallback transferProgressCallback;

    public boolean initialized = false;

    /**
     * Held in a field so the very same instance is both registered and unregistered with
     * TrustedDeviceManager.
     */
    public final Runnable lyraDeathCallback = this::onLyraDeathCallback;

    /**
     * Tears down first and runs init 200 ms later; both go through handler, so unInit has finished
     * and reset initialized before init registers again.
     */
    public final void onLyraDeathCallback() {
        handler.post(this::onLyraDeath);
        handler.postDelayed(this::onLyraDeathReRegister, 200);
    }

    /**
     * Releases registrations and channel state, then reports the session as lost to the
     * ConnectionManager.
     */
    public final void onLyraDeath() {
        AppLogger.info(TAG, "Lyra DeathCallback, and unInit");
        unInit();
        ConnectionManager.getInstance().notifySessionChanged(RoutingProvider.ChangeType.LOST);
    }

    /**
     * initialized is false after onLyraDeath, so init repeats the full registration sequence.
     */
    public final void onLyraDeathReRegister() {
        AppLogger.info(TAG, "Lyra DeathCallback and reRegister");
        init();
    }

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must run
     * on a Looper thread. The listeners built here capture this instance and are only registered
     * later by init.
     */
    public MisServer(Context context, @NonNull IdmCallback connectionHolder) {
        this.context = context;
        this.connectionHolder = connectionHolder;

        handler = new Handler();
        executor = handler::post;

        channelManager = ContinuityChannelManager.getInstance(context);
        wifiStateManager = new SlaveWifiController(context);

        serviceListener = new NetworkingListener() {

            // Reacts to a change of hasMediumTypeBit2 by comparing the new info with the stored
            // one: gaining the bit adds the terminal to the found list and tries a reconnect,
            // losing it removes the terminal. Example: stored info without the bit and new info
            // with it → add and tryReconnect; a second update that still has the bit does nothing
            // further. Devices not already trusted are skipped by the validity check.
            public final void onTrustedDeviceUpdate(TrustedDeviceInfo deviceInfo) {
                if (!isTrustedDeviceValidLocked(deviceInfo)) {
                    return;
                }
                TrustedDeviceInfo previousInfo = trustedDevices.get(deviceInfo.getDeviceId());
                trustedDevices.put(deviceInfo.getDeviceId(), deviceInfo);

                TerminalImpl terminal = MisServerSupport.terminalOf(deviceInfo);
                if (deviceInfo.hasMediumTypeBit2()
                        && (previousInfo == null || !previousInfo.hasMediumTypeBit2())) {
                    DeviceListManager.addLyraFoundTerminal(terminal);
                    tryReconnect(terminal);
                } else if (DeviceListManager.hasLyraFoundTerminal(terminal)
                        && !deviceInfo.hasMediumTypeBit2()) {
                    DeviceListManager.removeLyraFoundTerminal(terminal);
                }
            }

            // Stores the fresh info for an already known device and hands the service data bytes
            // to onPeerStatusReceived, which ignores null data.
            public final void onServiceDataUpdate(TrustedDeviceInfo deviceInfo, BusinessServiceInfo serviceInfo) {
                if (!isTrustedDeviceValidLocked(deviceInfo)) {
                    return;
                }
                String deviceId = deviceInfo.getDeviceId();
                trustedDevices.put(deviceId, deviceInfo);

                byte[] remoteDeviceData = serviceInfo.getServiceData();
                onPeerStatusReceived(deviceId, remoteDeviceData);
            }

            @Override
            public void onDeviceChanged(TrustedDeviceInfo deviceInfo) {
                AppLogger.info(TAG, "onDeviceChanged " + deviceInfo);
                if (deviceInfo == null) {
                    AppLogger.error(TAG, "deviceInfo is null");
                    return;
                }
                handler.post(() -> onTrustedDeviceUpdate(deviceInfo));
            }

            // Unlike the update paths, this stores the device without a validity check, so it is
            // where a peer first enters trustedDevices. A peer that already reports
            // hasMediumTypeBit2 is added to the found list and may be reconnected at once.
            public final void handleServiceOnline(TrustedDeviceInfo deviceInfo, BusinessServiceInfo serviceInfo) {
                trustedDevices.put(deviceInfo.getDeviceId(), deviceInfo);
                onPeerStatusReceived(deviceInfo.getDeviceId(), serviceInfo.getServiceData());
                TerminalImpl terminal = MisServerSupport.terminalOf(deviceInfo);
                if (deviceInfo.hasMediumTypeBit2()) {
                    DeviceListManager.addLyraFoundTerminal(terminal);
                    tryReconnect(terminal);
                }

            }

            @Override
            public void onServiceOnline(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo) {
                AppLogger.info(TAG, "onServiceOnline " + deviceInfo);
                if (deviceInfo == null) {
                    AppLogger.warn(TAG, "deviceInfo is null");
                    return;
                }
                handler.post(() -> handleServiceOnline(deviceInfo, serviceInfo));
            }

            // Forgets the device and its baseChannels entry without destroying that channel, and
            // tells the callback it disconnected; p2pChannels is not touched. When the last
            // trusted device is gone, EventForeground(false, TYPE_LYRA) is pushed.
            public final void handleServiceOffline(TrustedDeviceInfo deviceInfo, IdmCallback idmCallback) {
                String deviceId = deviceInfo.getDeviceId();
                trustedDevices.remove(deviceId);
                if (trustedDevices.isEmpty()) {
                    Core.instance().push(new EventForeground(false, EventForeground.TYPE_LYRA));
                }
                baseChannels.remove(deviceId);
                idmCallback.onDisconnected(TerminalImpl.getOrCreate(deviceId));
            }

            @Override
            public void onServiceOffline(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo, int reason) {
                AppLogger.info(TAG, "onServiceOffline " + deviceInfo + ", reason:" + reason);
                if (deviceInfo == null) {
                    AppLogger.error(TAG, "deviceInfo is null");
                    return;
                }
                handler.post(() -> handleServiceOffline(deviceInfo, connectionHolder));
            }

            @Override
            public void onServiceChanged(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo) {
                AppLogger.info(TAG, "onServiceChanged " + serviceInfo + ", device " + deviceInfo);
                if (deviceInfo == null) {
                    AppLogger.error(TAG, "deviceInfo is null");
                    return;
                }
                handler.post(() -> onServiceDataUpdate(deviceInfo, serviceInfo));
            }
        };

        channelListener = new ChannelListener() {

            @WorkerThread
            @Override
            public void onChannelConfirm(
                    String deviceId, ServiceName serviceName, int channelId, ConfirmInfo confirmInfo) {
                AppLogger.info(TAG, "onChannelConfirm from " + deviceId + ", channelId=" + channelId);
            }

            // Routes a peer's channel request: ids that are pending here or reported as existing
            // by the support query go through the P2P checks, otherwise ids reported as created
            // take the base path; any other id gets no confirm from this listener.
            @WorkerThread
            @Override
            public void onChannelConfirmV2(
                    String deviceId, ServiceName serviceName, int channelId, ConfirmInfoV2 confirmInfo) {
                AppLogger.info(TAG, "onChannelConfirmV2 from " + deviceId + ", channelId=" + channelId);

                MisServerSupport.terminalOf(deviceId);
                if (isChannelExisting(channelId)) {
                    handleP2pChannelConfirm(deviceId, channelId, confirmInfo);
                } else if (isChannelCreated(channelId)) {
                    handleBaseChannelConfirm(deviceId, channelId, confirmInfo);
                }
            }

            // Retries through createBaseChannel, which increments connectRetryCount and takes the
            // P2P lock again, keeping the original initiator.
            public final void retryCreateBaseChannel(String deviceId, TerminalKey pending) {
                createBaseChannel(deviceId, pending.getInitiator());
            }

            // Picks the channel kind by whether its id was pending: a pending id becomes the
            // device's P2P channel with state 2 and carries its initiator, any other id is stored
            // as a base channel with state 1 and initiator 0. The state is added to the terminal
            // flags and reported to the callback.
            @WorkerThread
            @Override
            public void onChannelCreateSuccess(Channel channel) {
                if (channel == null) {
                    AppLogger.error(TAG, "onChannelCreateSuccess, channel is null");
                    return;
                }
                String deviceId = channel.getDeviceId();
                int channelId = channel.getChannelId();
                AppLogger.info(TAG, "onChannelCreateSuccess from " + deviceId + ", channelId=" + channelId);
                TerminalKey pending = p2pCreatingChannels.remove(channelId);
                int state;
                int connInitiator = 0;
                connectRetryCount = 0;
                if (pending != null) {
                    AppLogger.info(TAG, "onChannelCreateSuccess, new connected channelId=" + channelId);
                    p2pChannels.put(deviceId, channel);
                    state = 2;
                    connInitiator = pending.getInitiator();
                } else {
                    AppLogger.warn(TAG, "onChannelCreateSuccess, not found channelId=" + channelId
                            + " in p2pCreatingChannels");
                    baseChannels.put(deviceId, channel);
                    state = 1;
                }
                // Prefers building the terminal from stored trusted info and falls back to the
                // bare device id when the device is not in trustedDevices.
                TrustedDeviceInfo deviceInfo = trustedDevices.get(deviceId);
                TerminalImpl terminal;
                if (deviceInfo == null) {
                    terminal = MisServerSupport.terminalOf(deviceId);
                } else {
                    terminal = MisServerSupport.terminalOf(deviceInfo);
                }
                // Initiator 0 means a base channel, so the connInitiator extra written by
                // doCreateP2pChannel is left as it is.
                if (connInitiator != 0) {
                    terminal.getExtras().putInt("connInitiator", connInitiator);
                }
                terminal.addFlags(state);
                connectionHolder.onConnectResult(terminal, state, connInitiator);
            }

            @WorkerThread
            @Override
            public void onChannelCreateFailed(
                    String deviceId, @NonNull ServiceName serviceName, int channelId, int errorCode) {
                AppLogger.info(TAG, "onChannelCreateFailed channelId=" + channelId
                        + ", errorCode=" + errorCode
                        + ", errMsg=" + ErrorCodeManager.getErrorMessage(context, errorCode));
                TerminalImpl terminal = TerminalImpl.getOrCreate(deviceId);
                // Mirror monitoring separates refusals by the peer from other connect failures.
                if (CoreApplication.getProvider().isMirrorEnabled()) {
                    if (ConnectStatus.isRefuseReason(errorCode)) {
                        EventMonitor.MIRROR_ADV_REMOTE_REJECT(terminal);
                    } else {
                        EventMonitor.MIRROR_LYRA_CONNECT_FAIL(terminal, errorCode);
                    }
                }
                // Only pending ids are handled; a failed id that is not in the map is just logged.
                TerminalKey pending = p2pCreatingChannels.remove(channelId);
                if (pending != null) {
                    // Two conflict codes are retried after 500 ms while connectRetryCount is below
                    // 2. Trace from createBaseChannel: the count becomes 1, a conflict retries and
                    // the count becomes 2, a second conflict falls through to the failure path.
                    // The early return skips the reset at the end so the count survives across the
                    // retry.
                    if ((errorCode == ConnectStatus.LYRA_NETBUS_LOGICAL_CONN_CONFLICT_BUT_CAN_BE_RETRIED.getCode()
                            || errorCode == ConnectStatus.LYRA_NETBUS_LOGICAL_CONN_LOCAL_CONFLICT.getCode())
                            && connectRetryCount < 2) {
                        AppLogger.debug(TAG, "onChannelCreateFailed, retry connect count:" + connectRetryCount);
                        handler.postDelayed(() -> retryCreateBaseChannel(deviceId, pending), 500);
                        return;
                    } else {
                        // Read after this id was removed, so true means no other channel is still
                        // being set up.
                        boolean empty = p2pCreatingChannels.isEmpty();
                        int connInitiator = pending.getInitiator();
                        if (connInitiator != 0) {
                            terminal.getExtras().putInt("connInitiator", connInitiator);
                        }
                        // The join state is reported unless another channel is pending, this
                        // attempt was a reconnect (2 or 3) and the local device is type one; in
                        // that case only the fallback flag is cleared. Example: a failed initiator
                        // 3 attempt on a type-one device with another pending channel →
                        // clearFallback only.
                        if (empty || (connInitiator != 3 && connInitiator != 2)
                                || !TerminalImpl.getLocal().isDeviceTypeOne()) {
                            ConnectionManager.getInstance().notifyTerminalJoinState(terminal, errorCode);
                        } else {
                            terminal.clearFallback();
                        }
                        notifyConnectFailure(terminal, errorCode);
                        // Wi-Fi (and on type-two devices the P2P lock) is restored only when no
                        // channel is connected or pending, so a parallel attempt keeps them.
                        if (p2pCreatingChannels.isEmpty() && p2pChannels.isEmpty()) {
                            AppLogger.info(TAG, "onChannelCreateFailed and resume wifi state");
                            resumeWifiState();
                        } else {
                            AppLogger.warn(TAG, "onChannelCreateFailed, another pending channel");
                        }
                    }
                } else {
                    AppLogger.warn(TAG, "onChannelCreateFailed, not found channelId="
                            + channelId + " in p2pCreatingChannels");
                }
                // Reached after a final failure or an unknown id; a scheduled retry has already
                // returned above.
                connectRetryCount = 0;
            }

            @WorkerThread
            @Override
            public void onChannelReceive(@NonNull Channel channel, @NonNull Packet packet) {
                AppLogger.info(TAG, "onChannelReceive from " + channel.getDeviceId());
                // Only packet type 1 is parsed as a message and other types are ignored; parse or
                // handling errors are caught here so one bad packet does not escape into the
                // channel callback.
                if (1 == packet.getPacketType()) {
                    try {
                        handleReceivedPacket(channel, packet);
                    } catch (Exception e) {
                        AppLogger.info(TAG, "handle message from mis " + e);
                    }
                }
            }

            @WorkerThread
            @Override
            public void onChannelRelease(@NonNull Channel channel, int errorCode) {
                int channelId = channel.getChannelId();
                String deviceId = channel.getDeviceId();
                AppLogger.info(TAG, "onChannelRelease channelId=" + channelId
                        + ", deviceId=" + deviceId
                        + ", code=" + errorCode
                        + ", errMsg=" + ErrorCodeManager.getErrorMessage(context, errorCode));

                // p2pChannels is keyed by device id and p2pCreatingChannels by channel id, so each
                // is cleaned with its own key. A release that is not the connected p2p channel is
                // treated as a base channel.
                Channel connected = p2pChannels.get(deviceId);
                Channel pending = connected != null && connected.getChannelId() == channelId
                        ? p2pChannels.remove(deviceId) : null;
                // The pending entry for this id is dropped in every case, so a channel released
                // before its create callback no longer counts as pending.
                p2pCreatingChannels.remove(channelId);
                // A released P2P channel ends the pairing: the terminal's paired flag is cleared
                // and state 2 is sent to the callback. Release codes for peer release, manual
                // destroy, active close on either side or a disabled peer medium count as normal;
                // any other code is reported as an unexpected disconnect.
                if (pending != null) {
                    // Wi-Fi is restored only when no other P2P channel is connected or pending.
                    if (p2pChannels.isEmpty() && p2pCreatingChannels.isEmpty()) {
                        AppLogger.info(TAG, "onChannelRelease, restoreWifiState");
                        resumeWifiState();
                    } else {
                        AppLogger.warn(TAG, "onChannelRelease, another pending channel");
                    }
                    TerminalImpl terminal = TerminalImpl.getOrCreate(deviceId);
                    terminal.clearPaired();
                    connectionHolder.notifyConnectState(terminal, 2);
                    if (errorCode == ConnectStatus.LYRA_CHANNEL_PEER_SDK_RELEASE.getCode()
                            || errorCode == ConnectStatus.LYRA_CHANNEL_DESTROY_MANUALLY.getCode()
                            || errorCode == ConnectStatus.LYRA_PHYSICAL_CONN_LOCAL_ACTIVE_CLOSE.getCode()
                            || errorCode == ConnectStatus.LYRA_PHYSICAL_CONN_REMOTE_ACTIVE_CLOSE.getCode()
                            || errorCode == ConnectStatus.LYRA_PHYSICAL_CONN_PEER_MEDIUM_TYPE_DISABLE.getCode()) {
                        AppLogger.info(TAG, "onChannelRelease, normal disconnect. errorCode: " + errorCode);
                    } else {
                        CarConnectReporter.reportDisconnect(1, terminal, 2);
                    }
                } else {
                    AppLogger.warn(TAG, "onChannelRelease, not found channelId="
                            + channelId + " in p2pChannelMap.");
                    // Any other release is taken as the device's base channel, and its entry is
                    // removed by device id.
                    baseChannels.remove(deviceId);
                }
            }

            @WorkerThread
            @Override
            public void onChannelTransferProgressUpdate(@NonNull Channel channel,
                                                        @NonNull Packet packet, PacketTransferProgress progress) {
                AppLogger.info(TAG, "onChannelTransferProgressUpdate from " + channel.getDeviceId());
            }
        };

        // Method reference so the progress of every sent packet lands in onTransferUpdate.
        transferProgressCallback = this::onTransferUpdate;
    }

    /**
     * True only for non-null info with at least one medium type whose device is already in
     * trustedDevices; the update callbacks use it to ignore devices that never came online.
     */
    @WorkerThread
    public final boolean isTrustedDeviceValidLocked(TrustedDeviceInfo deviceInfo) {
        return deviceInfo != null && deviceInfo.getMediumTypes() > 0
                && trustedDevices.containsKey(deviceInfo.getDeviceId());
    }

    /**
     * Decodes the peer's service data into a DeviceStatus and stores it per device id; null data
     * leaves the stored status unchanged.
     */
    public final void onPeerStatusReceived(String deviceId, byte[] statusData) {
        if (statusData == null) {
            return;
        }
        DeviceStatus deviceStatus = DeviceStatus.fromBytes(statusData);
        RemoteDeviceStatusManager.getInstance().updateRemoteDeviceStatus(deviceId, deviceStatus);
    }

    /**
     * Reposts itself to the handler thread. A type-two device without the minimum Lyra package
     * stops before any registration and pushes no init event. Otherwise registration runs once per
     * initialized cycle, in the order channel listener, local service info, service listener,
     * death callback. EventLyraInit and the init-done notice go out on every call that passes the
     * package check, even when already initialized.
     */
    public void init() {
        if (handler.getLooper() != Looper.myLooper()){
            handler.post(this::init);
            return;
        }
        AppLogger.info(TAG, "init");
        if (TerminalImpl.getLocal().isDeviceTypeTwo() && !TeamUpgradeUtils.isMinLyraInstalled()) {
            AppLogger.error(TAG, "the required lyra package not installed, and cancel init");
            return;
        }
        if (!initialized) {
            if (TerminalImpl.getLocal().isDeviceTypeOne()) {
                MisServerSupport.setLyraEnabled(true);
            }
            registerChannelListener();
            addMisService();
            addMisServiceListener();
            registerLyraDeathCallback();
            AppLogger.info(TAG, "init finish.");
            initialized = true;
        } else {
            AppLogger.info(TAG, "init already.");
        }

        Core.instance().push(new EventLyraInit());
        MisServerSupport.notifyInitDone();
    }

    public final void unregisterLyraDeathCallback() {
        TrustedDeviceManager manager = TrustedDeviceManager.getInstance(context);
        manager.unregisterDeathCallback(lyraDeathCallback);
    }

    public final void registerLyraDeathCallback() {
        TrustedDeviceManager manager = TrustedDeviceManager.getInstance(context);
        manager.registerDeathCallback(lyraDeathCallback);
    }

    /**
     * Builds a new service info on each call with the current local DeviceStatus as service data;
     * onPeerStatusReceived is the counterpart that decodes such bytes with DeviceStatus.fromBytes.
     */
    public final BusinessServiceInfo buildLocalBusinessInfo() {
        BusinessServiceInfo serviceInfo = new BusinessServiceInfo();
        serviceInfo.setPackageName(CoreApplication.getContext().getPackageName());
        serviceInfo.setServiceName(MIS_SERVICE_NAME);
        DeviceStatus localDeviceStatus = DeviceStatus.createLocal();
        AppLogger.info(TAG, "localDeviceStatus=" + localDeviceStatus);
        serviceInfo.setServiceData(localDeviceStatus.toBytes());
        return serviceInfo;
    }

    public final ServiceName buildServiceName() {
        return new ServiceName.Builder()
                .setName(MIS_SERVICE_NAME)
                .setPackageName(CoreApplication.getContext().getPackageName())
                .build();
    }

    /**
     * Discovery filter: a car looks for phones and a phone for automotive devices, both by
     * DeviceCategory ordinal; any other device gets an empty type list. The trusted type filter
     * holds the single value 1.
     */
    public final ServiceQuery buildServiceOptions(ServiceName serviceName) {
        ServiceQuery discoveryOptions = new ServiceQuery();
        discoveryOptions.setServiceFilter(serviceName);
        List<Integer> deviceTypeFilter = new ArrayList<>();
        if (DeviceUtils2.isCarDevice()) {
            deviceTypeFilter.add(DeviceCategory.PHONE.ordinal());
        } else if (DeviceUtils2.isMiuiPhone()) {
            deviceTypeFilter.add(DeviceCategory.MI_AUTOMOTIVE.ordinal());
        }
        discoveryOptions.setDeviceTypeFilter(deviceTypeFilter);
        List<Integer> trustedTypeFilter = new ArrayList<>();
        trustedTypeFilter.add(1);
        discoveryOptions.setTrustedTypeFilter(trustedTypeFilter);
        return discoveryOptions;
    }

    /**
     * Returns the manager's result code unchanged; init does not check it.
     */
    public final int addMisService() {
        AppLogger.info(TAG, "add MisService");
        TrustedDeviceManager trustedDeviceManager = TrustedDeviceManager.getInstance(context);
        return trustedDeviceManager.addServiceInfo(buildLocalBusinessInfo());
    }

    /**
     * Removal uses a newly built info with the same package and service name; its status bytes are
     * those of the moment of removal.
     */
    public final int removeMisService() {
        AppLogger.info(TAG, "remove MisService");
        TrustedDeviceManager trustedDeviceManager = TrustedDeviceManager.getInstance(context);
        return trustedDeviceManager.removeServiceInfo(buildLocalBusinessInfo());
    }

    /**
     * Subscribes serviceListener with the filter from buildServiceOptions.
     */
    public final int addMisServiceListener() {
        AppLogger.info(TAG, "add MisService Listener");
        TrustedDeviceManager trustedDeviceManager = TrustedDeviceManager.getInstance(context);
        return trustedDeviceManager.addServiceListener(buildServiceOptions(buildServiceName()), serviceListener);
    }

    public final void removeMisServiceListener() {
        AppLogger.info(TAG, "remove MisService Listener");
        TrustedDeviceManager trustedDeviceManager = TrustedDeviceManager.getInstance(context);
        trustedDeviceManager.removeServiceListener(serviceListener);
    }

    /**
     * Tries up to three times, unregistering the service name before each attempt so a leftover
     * registration cannot block the register call. It returns on the first SUCCESS code; after a
     * third failure only the log records it.
     */
    @WorkerThread
    public final void registerChannelListener() {
        AppLogger.info(TAG, "registerChannelListener");
        ServerChannelOptions options = new ServerChannelOptions(16);
        for (int i = 0; i < 3; i++) {
            channelManager.unregisterChannelListener(buildServiceName());
            int result = channelManager.registerChannelListener(
                    buildServiceName(), options, channelListener, executor);
            if (result == ResultCode.SUCCESS.getCode()) {
                AppLogger.info(TAG, "registerChannelListener done");
                return;
            }
            AppLogger.error(TAG, "registerChannelListener failed, retry: " + (i + 1) + " ,result: " + result);
        }
    }

    /**
     * Encodes the initiator, the QR captcha when one is set, and on type-one devices the team
     * upgrade version as a string into a protobuf, then maps the bytes to a String with
     * ISO-8859-1. That charset maps each byte value 0–255 to one char, so the receiving
     * handleP2pChannelConfirm recovers the exact bytes with getBytes(ISO_8859_1).
     */
    public final String buildMisPrivateData(int initiator) {
        PhoneCarServiceProto$UserData.Builder builder = PhoneCarServiceProto$UserData.newBuilder();
        builder.setInitiator(initiator);
        if (!TextUtils.equals(qrCodeCaptcha, "")) {
            AppLogger.info(TAG, "buildMisPrivateData, CA set");
            builder.setQrcodeCaptcha(qrCodeCaptcha);
        }
        if (TerminalImpl.getLocal().isDeviceTypeOne()) {
            int minMisVersionCode = TeamUpgradeUtils.getTeamUpgradeVersion();
            AppLogger.info(TAG, "buildMisPrivateData, minMisVersionCode = " + minMisVersionCode);
            builder.setMinMisVersionCode(String.valueOf(minMisVersionCode));
        }
        PhoneCarServiceProto$UserData userData = builder.build();
        return new String(userData.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /**
     * Returns -1 for an empty device id or null options without calling the manager; otherwise
     * returns the manager's id, which doCreateP2pChannel checks against -1.
     */
    @WorkerThread
    public final int createChannelByDeviceId(String deviceId, ClientChannelOptionsV2 channelOptions) {
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.errorWithThrowable(TAG, "deviceId is null", new Throwable());
            return -1;
        }
        if (channelOptions == null) {
            AppLogger.error(TAG, "channelOptions is null");
            return -1;
        }
        int channelId = channelManager.createChannelByDeviceId(
                deviceId, buildServiceName(), channelOptions, channelListener, executor);
        AppLogger.info(TAG, "try to create channel:" + channelId + " with device " + deviceId);
        return channelId;
    }

    /**
     * The address is logged in full only in debug mode; otherwise the log masks it.
     */
    @WorkerThread
    public final int createChannelByLinkAddress(
            @NonNull LinkAddress linkAddress, @NonNull ClientChannelOptionsV2 clientChannelOptionsV2) {
        if (CoreApplication.debugMode) {
            AppLogger.info(TAG, "createChannelByLinkAddress:" + linkAddress + "," + clientChannelOptionsV2);
        } else {
            AppLogger.info(TAG, "createChannelByLinkAddress:P2pLinkAddress{**},"
                    + clientChannelOptionsV2);
        }
        return channelManager.createChannelByAddress(linkAddress,
                buildServiceName(), clientChannelOptionsV2, channelListener, executor);
    }

    /**
     * True while any P2P channel, for any device, is connected or still pending.
     */
    public boolean hasAnyP2pChannel() {
        return !p2pChannels.isEmpty() || !p2pCreatingChannels.isEmpty();
    }

    public final boolean hasP2pChannel(String deviceId) {
        return getP2pChannel(deviceId) != null;
    }

    /**
     * Type-one devices skip the lock and run onLocked inline. If the lock is already held or being
     * released, onLocked also runs inline. Otherwise the lock is requested and onLocked or
     * onFailed is posted to handler when it answers; when another holder needs the lock, the
     * listener destroys this side's P2P channels.
     */
    public final void acquireP2pLock(Runnable onLocked, Runnable onFailed) {
        if (TerminalImpl.getLocal().isDeviceTypeOne()) {
            onLocked.run();
            return;
        }
        if (P2pLock.getInstance().isLockedOrUnlocking()){
            AppLogger.info(TAG, "getP2pLock: p2p lock is already hold");
            onLocked.run();
            return;
        }
        P2pLock.getInstance().lock(new P2pLock.P2pLockListener() {

            // After an unlock request is accepted, connected P2P channels are destroyed;
            // onBeingUnlocked below also destroys pending ones.
            @Override
            public void onUnlockAccepted() {
                AppLogger.info(TAG, "getP2pLock: on p2p onAcceptUnlock");
                closeAllP2pChannels();
            }

            @Override
            public void onLocked() {
                AppLogger.info(TAG, "getP2pLock: on p2p lock");
                handler.post(onLocked);
            }

            @Override
            public void onUnlockFailed() {
                AppLogger.error(TAG, "getP2pLock: on p2p unlock failed");
            }

            @Override
            public void onBeingUnlocked() {
                AppLogger.info(TAG, "getP2pLock: on p2p onUnlock, try to close all p2p channels");
                closeAllP2pChannels();
                closeAllP2pCreatingChannels();
            }

            @Override
            public void onLockFailed() {
                AppLogger.error(TAG, "getP2pLock: on p2p lock failed");
                handler.post(onFailed);

            }
        });
    }

    /**
     * Destroys every connected P2P channel, then runs command: when FusionUtils.isIdmReady() is
     * true it waits for runWithIdmClosed and then posts to handler, otherwise it runs inline. Each
     * caller in this class reaches it only from the onLocked branch of acquireP2pLock.
     */
    @WorkerThread
    public final void runWithP2pLock(Runnable command) {
        closeAllP2pChannels();
        if (FusionUtils.isIdmReady()) {
            FusionUtils.runWithIdmClosed(() -> handler.post(command));
        } else {
            command.run();
        }
    }

    /**
     * Clears the captcha and requests a fresh P2P link address on the handler thread; the result
     * comes back later through onQrCodeResponse.
     */
    public void createQrCode() {
        AppLogger.info(TAG, "createQrCode, reset CA");
        if (handler.getLooper() == Looper.myLooper())  {
            createQrCodeAsync();
        } else {
            handler.post(this::createQrCode);
        }
    }

    private void createQrCodeAsync() {
        // Clearing first means a QR confirm that arrives while the request is running fails the
        // captcha check on the car side.
        setQrCodeCaptcha("");
        DeviceManager deviceManager = DeviceManager.getInstance(context);
        // 32: P2P link address type
        Task<LinkAddress> task = deviceManager.requestLinkAddress(32);

        task.setSuccessCallback(new Task.SuccessCallback<LinkAddress>(){
            @Override
            public void onSuccess(LinkAddress linkAddress) {
                if (CoreApplication.debugMode) {
                    AppLogger.info(TAG, "createQrCode, onSuccess: linkAddress = " + linkAddress);
                } else {
                    AppLogger.info(TAG, "createQrCode, onSuccess: linkAddress = LinkAddress{**}");
                }
                // The cast relies on the request for type 32 returning a P2P address.
                P2pLinkAddress p2pLinkAddress = (P2pLinkAddress) linkAddress;
                P2pLinkAddress.P2p p2p = p2pLinkAddress.getP2p();
                // Copies ip, port, ssid, password and channel into the protobuf message that
                // becomes the QR connect info.
                PhoneCarServiceProto$P2pLinkAddress androidP2pLinkAddress =
                        PhoneCarServiceProto$P2pLinkAddress.newBuilder()
                                .setIp(p2p.getIp())
                                .setPort(p2p.getPort())
                                .setSsid(p2p.getSsid())
                                .setPwd(p2p.getPwd())
                                .setChannel(p2p.getChannel())
                                .build();
                handler.post(()->onQrCodeAddressReady(androidP2pLinkAddress));
            }
            public final void onQrCodeAddressReady(PhoneCarServiceProto$P2pLinkAddress androidP2pLinkAddress) {
                // Mapped with ISO-8859-1 so setQrCodeAsync on the scanning side can parse the
                // exact bytes back.
                String connectInfo = new String(androidP2pLinkAddress.toByteArray(), StandardCharsets.ISO_8859_1);
                onQrCodeResponse(0, connectInfo);
            }
        });

        task.setErrorCallback(new Task.ErrorCallback(){
            @Override
            public void onError(int code, String msg) {
                AppLogger.info(TAG, "createQrCode, onError: msg = " + msg);
                // Reports code -1 with no connect info, which leaves the cleared captcha empty.
                handler.post(this::notifyQrCodeFailed);
            }
            public final void notifyQrCodeFailed() {
                onQrCodeResponse(-1, null);
            }
        });
    }

    /**
     * Builds the QR payload from the local id, app key, the constant 20500, the team upgrade
     * version and the connect info, and pushes it as an EventQRCode with the code. Only on code 0
     * is the payload's captcha stored, so later QR connects (initiator 1) must carry that same
     * value.
     */
    public final void onQrCodeResponse(int code, String connectInfo) {
        EventQRCode.QRCodeInfo qrCodeInfo = new EventQRCode.QRCodeInfo(LyraIdentity.getLocalId(),
                CoreApplication.getAppKey(), 20500, TeamUpgradeUtils.getTeamUpgradeVersion(), connectInfo);
        if (code == 0) {
            AppLogger.info(TAG, "onQrCodeResponse, set CA");
            setQrCodeCaptcha(qrCodeInfo.getCaptcha());
        }
        Event event = new EventQRCode(qrCodeInfo, code);
        event.setFrom(TAG);
        Core.instance().push(event);
    }

    /**
     * Reports state 2 with the initiator to the callback; the user's answer returns through
     * acceptP2pChannel or refuseP2pConnection.
     */
    public final void queryUserAccept(TerminalImpl terminal, int initiator) {
        connectionHolder.onStateChanged(terminal, 2, initiator);
    }

    /**
     * Destroys each connected P2P channel from a snapshot of the values; map entries are not
     * removed here.
     */
    public final void closeAllP2pChannel() {
        AppLogger.info(TAG, "closeAllP2pChannel");
        for (Channel channel : new ArrayList<>(p2pChannels.values())) {
            if (channel != null) {
                channelManager.destroyChannel(channel.getChannelId());
            }
        }
    }

    /**
     * Same for base channels; iteration over the ConcurrentHashMap key set does not throw if
     * entries are removed meanwhile, and a key removed between keySet and get yields null and is
     * skipped.
     */
    public final void closeAllBaseChannel() {
        AppLogger.info(TAG, "closeAllBaseChannel");
        for (String deviceId : baseChannels.keySet()) {
            Channel channel = baseChannels.get(deviceId);
            if (channel != null) {
                channelManager.destroyChannel(channel.getChannelId());
            }
        }
    }

    /**
     * unInit calls this before clearCache, while the maps still hold the channel ids.
     */
    public final void closeAllChannel() {
        AppLogger.info(TAG, "closeAllChannel");
        closeAllP2pChannel();
        closeAllBaseChannel();
    }

    /**
     * The channel is made by doCreateP2pChannel and tracked as a pending P2P channel, with
     * isMirroring false so no connect start is reported. Off the handler thread it reposts itself
     * through createBaseChannelPosted. Each call on the handler thread counts toward
     * connectRetryCount, a device with a connected P2P channel is skipped, and unlike
     * createP2pChannel no reconnect or conflict filtering is applied.
     */
    public void createBaseChannel(String deviceId, int initiator) {
        if (handler.getLooper() != Looper.myLooper()) {
            handler.post(() -> createBaseChannelPosted(deviceId, initiator));
            return;
        }
        connectRetryCount++;
        AppLogger.info(TAG, "createP2pChannel, deviceId=" + deviceId
                + " initiator=" + InitiatorNames.nameOf(initiator));

        if (hasP2pChannel(deviceId)) {
            AppLogger.warn(TAG, "createP2pChannel: ignored isExistP2pChannel true");
            return;
        }
        acquireP2pLock(() -> onBaseLockPassed(deviceId, initiator), () -> logP2pLockFailedLegacy());
    }

    /**
     * Creates by the QR address when the initiator is 1 and an address is stored, else by device
     * id, both with the private data in the options. On success the id is recorded as pending with
     * its device and initiator, and the terminal gets a random connId and the initiator; initiator
     * 3 also sets the fallback flag and pushes EventSrvJoin, connect initiators restart the
     * terminal timer, and isMirroring reports the connect start. An id of -1 leaves all state
     * untouched.
     */
    @WorkerThread
    public final void doCreateP2pChannel(String deviceId, int initiator, boolean isMirroring) {
        ClientChannelOptionsV2 channelOptions;
        int channelId;
        String misPrivateData = buildMisPrivateData(initiator);
        if (initiator == 1 && p2pLinkAddress != null) {
            channelOptions = MisServerSupport.buildChannelOptions(misPrivateData);
            channelId = createChannelByLinkAddress(p2pLinkAddress, channelOptions);
        } else {
            channelOptions = MisServerSupport.buildChannelOptions(misPrivateData);
            channelId = createChannelByDeviceId(deviceId, channelOptions);
        }
        if (channelId != -1) {
            AppLogger.info(TAG, "doCreateP2pChannel: save channelId = " + channelId
                    + ", peerDeviceId = " + deviceId + ", initiator = " + initiator);
            p2pCreatingChannels.put(channelId, new TerminalKey(deviceId, initiator));
            TerminalImpl terminal = TerminalImpl.getOrCreate(deviceId);
            // Type-one devices draw connId from 1–99999 and others from 100001–199999, so the two
            // ranges never overlap.
            int connId = TerminalImpl.getLocal().isDeviceTypeOne() ? randomConnId() : randomConnIdLegacy();
            terminal.getExtras().putInt("connId", connId);
            terminal.getExtras().putInt("connInitiator", initiator);
            if (initiator == 3) {
                terminal.setFallbackFlag(true);
                Core.instance().push(new EventSrvJoin());
            }
            if (isConnectInitiator(initiator)) {
                terminal.restartTimer();
            }
            if (isMirroring) CarConnectReporter.reportConnectStart(terminal);
        } else {
            AppLogger.warn(TAG, "doCreateP2pChannel failed");
        }
    }

    /**
     * Initiators 1, 4 and 5; createP2pChannelPosted lets these displace a pending reconnect to the
     * same device.
     */
    public final boolean isAutoInitiator(int initiator) {
        return initiator == 4 || initiator == 1 || initiator == 5;
    }

    /** CLI_JOIN(2)、SRV_JOIN(3)。*/
    public final boolean isReconnectType(int initiator) {
        // Used to keep reconnects from starting while any P2P channel exists, and to decide which
        // pending channels give way or are refused.
        return initiator == 3 || initiator == 2;
    }

    /**
     * Initiators 1, 2, 3 and 5, whose outgoing creates restart the terminal timer; 4 is not
     * included.
     */
    public final boolean isConnectInitiator(int initiator) {
            return initiator == 2 || initiator == 3
                    || initiator == 1 || initiator == 5;
    }

    /**
     * True for every initiator except 2 and 3, so it is the negation of isReconnectType, not of
     * isConnectInitiator; initiator 1, for example, is true for both.
     */
    public final boolean isNotConnectInitiator(int initiator){
        return initiator != 2 && initiator != 3;
    }

    /**
     * On a type-one device, reconnects with initiator 3 only to the last connected, visible,
     * unpaired terminal, when complex connect is enabled and the connect state is SUCCESS. On a
     * type-two device it first pushes a foreground event, then reconnects with initiator 2 to any
     * terminal in the connect history when BluetoothHelper.isOpening() is false, the state is
     * SUCCESS, the terminal is unpaired and no P2P channel is connected.
     */
    public final void tryReconnect(TerminalImpl terminal) {
        if (TerminalImpl.getLocal().isDeviceTypeOne()) {
            if (HideDeviceManager.getInstance().isDeviceHidden(terminal.getId())) {
                AppLogger.info(TAG, "tryReconnect, is hide device, do nothing!");
                return;
            }
            if (DeviceConnectType.isComplexConnectEnabled()
                    && HistoryTerminalManager.getInstance().isLastConnectHistoryLog(terminal)
                    && CoreApplication.getProvider().getConnectState() == ConnectStatus.SUCCESS.getCode()
                    && !terminal.isPaired()) {
                 AppLogger.info(TAG, "tryReconnect, is last connect history, do createP2pChannel!");
                 createP2pChannel(terminal.getId(), 3);
            }
        } else if(TerminalImpl.getLocal().isDeviceTypeTwo()) {
            Core.instance().push(new EventForeground(true, EventForeground.TYPE_LYRA));
            if (HistoryTerminalManager.getInstance().isConnectHistoryLog(terminal)
                && !BluetoothHelper.isOpening()
                && CoreApplication.getProvider().getConnectState() == ConnectStatus.SUCCESS.getCode()
                 && !terminal.isPaired() && p2pChannels.isEmpty()) {
                AppLogger.info(TAG, "onServiceOnline, is in connect history, do createP2pChannel!");
                createP2pChannel(terminal.getId(), 2);
            }
        }
    }

    /**
     * Checks run in order: interconnect switch, user data protobuf, paired flag, then conflicts
     * with other pending channels for the device. A protobuf that fails to parse returns without
     * any confirm call. A request that passes is recorded as pending, keeping an existing entry,
     * and handed to the car or phone rules by local device type.
     */
    @WorkerThread
    public final void handleP2pChannelConfirm(String deviceId, int channelId, ConfirmInfoV2 confirmInfoV2) {
        if (!CoreApplication.getProvider().isInterconnectEnabled()) {
            refuseP2pChannel(channelId, ConnectStatus.REFUSE_SWITCH_OFF.getCode());
            AppLogger.warn(TAG, "handleP2pChannelConfirm, interconnect switch disable");
            return;
        }
        // Reverses the ISO-8859-1 mapping of buildMisPrivateData to get the original protobuf
        // bytes.
        byte[] userBytes = confirmInfoV2.getUserData().getBytes(StandardCharsets.ISO_8859_1);
        PhoneCarServiceProto$UserData userData;
        try {
            userData = PhoneCarServiceProto$UserData.parseFrom(userBytes);
        } catch (InvalidProtocolBufferException e) {
            AppLogger.errorWithThrowable(TAG, "handleP2pChannelConfirm invalid pb", e);
            return;
        }

        TerminalImpl terminal = TerminalImpl.getOrCreate(deviceId);
        if (terminal.isPaired()) {
            AppLogger.info(TAG, "handleP2pChannelConfirm: terminal is adv connected");
            refuseP2pChannel(channelId, ConnectStatus.REFUSE_ADV_HAS_CONNECTED.getCode());
            return;
        }
        int initiator = userData.getInitiator();
        AppLogger.debug(TAG, "handleP2pChannelConfirm: initiator=" + initiator);
        if (refuseByConflictRequest(deviceId, channelId, initiator)) {
            return;
        }
        // An id created by this side is already pending with its own initiator; an incoming id is
        // added with the peer's initiator so accept, refuse and create callbacks can find it.
        if (!p2pCreatingChannels.containsKey(channelId)) {
            p2pCreatingChannels.put(channelId, new TerminalKey(deviceId, initiator));
        }
        if (TerminalImpl.getLocal().isDeviceTypeOne()) {
            carHandleP2pChannelConfirm(channelId, terminal, userData);
        } else if (TerminalImpl.getLocal().isDeviceTypeTwo()) {
            terminal.setPeerMinVersionCode(userData.getMinMisVersionCode());
            phoneHandleP2pChannelConfirm(channelId, terminal, initiator);
        }
    }

    /**
     * Initiator 2 goes through the reconnect rules; initiator 1 is accepted only when a local
     * captcha exists and equals the one the peer sent, so an empty local captcha refuses even a
     * peer that sent an empty one; any other initiator is accepted under the lock.
     */
    @WorkerThread
    private void carHandleP2pChannelConfirm(int channelId, TerminalImpl terminal, PhoneCarServiceProto$UserData userData) {
        int initiator = userData.getInitiator();
        if (initiator == 2) {
            carHandleReconnect(channelId, terminal);
        } else if (initiator == 1) {
            if (TextUtils.equals(qrCodeCaptcha, "")
                    || !TextUtils.equals(qrCodeCaptcha, userData.getQrcodeCaptcha())) {
                AppLogger.info(TAG, "carHandleP2pChannelConfirm: qrcode connect denied, CA mismatch");
                refuseP2pChannel(channelId, ConnectStatus.REFUSE_QRCODE_CAPTCHA_MISMATCH.getCode());
                return;
            }
            AppLogger.info(TAG, "carHandleP2pChannelConfirm: qrcode connect allowed");
            acceptChannelWithLock(channelId);
        } else {
            AppLogger.info(TAG, "carHandleP2pChannelConfirm: reconfirm on car again.");
            acceptChannelWithLock(channelId);
        }
    }

    /**
     * Takes the P2P lock, then onP2pLockPassed destroys connected P2P channels and confirms; a
     * lock failure refuses with REFUSE_LOCK_FAILED.
     */
    @WorkerThread
    public final void acceptChannelWithLock(int channelId) {
        acquireP2pLock(() -> onP2pLockPassed(channelId), () -> onP2pLockFailed(channelId));
    }

    /**
     * Initiator 3 uses the reconnect rules; 4 takes the lock and asks the user, whose answer later
     * accepts or refuses the pending id; 5 is accepted only while the connect state is SUCCESS and
     * is otherwise refused with the state value as its code; any other initiator is accepted under
     * the lock.
     */
    @WorkerThread
    private void phoneHandleP2pChannelConfirm(int channelId, TerminalImpl terminal, int initiator) {
        if (initiator == 3) {
            phoneHandleReconnect(channelId, terminal);
        } else if (initiator == 4) {
            AppLogger.info(TAG, "phoneHandleP2pChannelConfirm: query user");
            Runnable p2pLockPassed = () -> queryUserAccept(terminal, initiator);
            Runnable p2pLockFailed = () -> refuseLockFailed(channelId);
            acquireP2pLock(p2pLockPassed, p2pLockFailed);
        } else if (initiator == 5) {
            int connectState = CoreApplication.getProvider().getConnectState();
            if (connectState == ConnectStatus.SUCCESS.getCode()) {
                AppLogger.info(TAG, "phoneHandleP2pChannelConfirm: auto accept for server retry");
                acceptChannelWithLock(channelId);
                return;
            }
            AppLogger.info(TAG, "phoneHandleP2pChannelConfirm: condition not meet, reject reconnect");
            refuseP2pChannel(channelId, connectState);
        } else {
            AppLogger.info(TAG, "phoneHandleP2pChannelConfirm: reconfirm on phone again.");
            acceptChannelWithLock(channelId);
        }
    }

    /**
     * Refusal order: hidden device, complex connect disabled, not the last connected terminal,
     * then connect state not SUCCESS, where the state value itself becomes the refuse code. Only
     * when all checks pass is the channel accepted under the lock.
     */
    public final void carHandleReconnect(int channelId, TerminalImpl terminal) {
        if (HideDeviceManager.getInstance().isDeviceHidden(terminal.getId())) {
            AppLogger.info(TAG, "carHandleReconnect: hide device, reject reconnect");
            refuseP2pChannel(channelId, ConnectStatus.REFUSE_HIDE_DEVICE.getCode());
            return;
        }
        if (!DeviceConnectType.isComplexConnectEnabled()) {
            AppLogger.info(TAG, "device connect type is carplay or carlink, reject reconnect");
            refuseP2pChannel(channelId, ConnectStatus.REFUSE_LAST_TYPE_NOT_MIRROR.getCode());
            return;
        }
        int connectState = CoreApplication.getProvider().getConnectState();
        if (!HistoryTerminalManager.getInstance().isLastConnectHistoryLog(terminal)) {
            AppLogger.info(TAG, "terminal is not last history, reject reconnect");
            refuseP2pChannel(channelId, ConnectStatus.REFUSE_NOT_LAST_HISTORY.getCode());
        } else if (connectState != ConnectStatus.SUCCESS.getCode()) {
            AppLogger.info(TAG, "isReconnectConditionMeet False, reject reconnect");
            refuseP2pChannel(channelId, connectState);
        } else {
            AppLogger.info(TAG, "carHandleReconnect: reconnect allowed");
            acceptChannelWithLock(channelId);
        }
    }

    /**
     * Refuses when the terminal is not in the connect history, when any P2P channel is already
     * connected (reported with the same code as an existing paired link), or when the connect
     * state is not SUCCESS; otherwise accepts under the lock.
     */
    public final void phoneHandleReconnect(int channelId, TerminalImpl terminal) {
        if (!HistoryTerminalManager.getInstance().isConnectHistoryLog(terminal)) {
            AppLogger.info(TAG, "phoneHandleReconnect: terminal is not in history, reject reconnect");
            refuseP2pChannel(channelId, ConnectStatus.REFUSE_NOT_LAST_HISTORY.getCode());
            return;
        }
        if (!p2pChannels.isEmpty()) {
            AppLogger.info(TAG, "phoneHandleReconnect: has terminal connected, reject reconnect");
            refuseP2pChannel(channelId, ConnectStatus.REFUSE_ADV_HAS_CONNECTED.getCode());
            return;
        }
        int connectState = CoreApplication.getProvider().getConnectState();
        if (connectState != ConnectStatus.SUCCESS.getCode()) {
            AppLogger.info(TAG, "phoneHandleReconnect: condition not meet, reject reconnect");
            refuseP2pChannel(channelId, connectState);
            return;
        }
        AppLogger.info(TAG, "phoneHandleReconnect: reconnect allowed");
        acceptChannelWithLock(channelId);
    }

    /**
     * Entry point for the user's approval of a request left waiting by
     * phoneHandleP2pChannelConfirm; the work runs on the handler thread.
     */
    public void acceptP2pChannel(String deviceId) {
        if (handler.getLooper() == Looper.myLooper()) {
            acceptP2pChannelAsync(deviceId);
        } else {
            handler.post(() -> acceptP2pChannelAsync(deviceId));
        }
    }

    /**
     * Accepts every pending channel of the device whose initiator is 4, the case that waits for
     * the user; other pending channels of that device are left as they are.
     */
    private void acceptP2pChannelAsync(String deviceId){
        AppLogger.info(TAG, "acceptP2pChannel deviceId = " + deviceId);
        for (Map.Entry<Integer, TerminalKey> entry : p2pCreatingChannels.entrySet()) {
            int channelId = entry.getKey();
            TerminalKey pending = entry.getValue();
            if (pending != null && TextUtils.equals(deviceId, pending.getDeviceId())) {
                if (pending.getInitiator() == 4) {
                    AppLogger.info(TAG, "acceptP2pChannel channel id = " + channelId);
                    acceptChannelWithLock(channelId);
                } else {
                    AppLogger.warn(TAG, "acceptP2pChannel ignore channel id = " + channelId);
                }
            }
        }
        AppLogger.warn(TAG, "acceptP2pChannel, p2p channel null, deviceId = " + deviceId);
    }

    /**
     * A new Random on each call; nextInt(99999) yields 0–99998, so the result is 1–99999.
     */
    public final int randomConnId() {
        return (new Random()).nextInt(99999) + 1;
    }

    /**
     * The same draw shifted: 0–99998 plus 100001 gives 100001–199999.
     */
    public final int randomConnIdLegacy() {
       return (new Random()).nextInt(99999) + 100001;
    }

    /**
     * Runs after runWithP2pLock destroyed the connected P2P channels. If the id is still pending,
     * the terminal is announced as connecting and the callback gets a connect start; the confirm
     * with 0 is sent either way, 0 being the accept code also used by handleBaseChannelConfirm.
     */
    public final void onP2pChannelsCleaned(int channelId) {
        AppLogger.info(TAG, "acceptP2pChannel, p2p channels cleaned, channelId=" + channelId);
        TerminalKey pendingChannel = p2pCreatingChannels.get(channelId);
        if (pendingChannel != null) {
            TerminalImpl pending = TerminalImpl.getOrCreate(pendingChannel.getDeviceId());
            MisBroadcastSender.sendAdvConnecting(pending.getId());
            connectionHolder.notifyConnectStart(pending, 2);
        }
        channelManager.confirmChannel(channelId, 0);
    }

    public final void onP2pLockPassed(int channelId) {
        AppLogger.info(TAG, "acceptP2pChannel, p2p lock passed, channelId=" + channelId);
        runWithP2pLock(() -> onP2pChannelsCleaned(channelId));
    }

    public final void onP2pLockFailed(int channelId) {
        AppLogger.error(TAG, "acceptP2pChannel, p2p lock failed, channelId=" + channelId);
        refuseP2pChannel(channelId, ConnectStatus.REFUSE_LOCK_FAILED.getCode());
    }

    /**
     * Same refusal as onP2pLockFailed, used on the user-query path.
     */
    public final void refuseLockFailed(int channelId) {
        refuseP2pChannel(channelId, ConnectStatus.REFUSE_LOCK_FAILED.getCode());
    }

    /**
     * Accepts with 0 when interconnect is enabled; when it is disabled no confirm is sent at all,
     * whereas the P2P path refuses with REFUSE_SWITCH_OFF.
     */
    public final void handleBaseChannelConfirm(String deviceId, int channelId, ConfirmInfoV2 confirmInfo) {
        if (CoreApplication.getProvider().isInterconnectEnabled()){
            channelManager.confirmChannel(channelId, 0);
        } else {
            AppLogger.warn(TAG, "handleBaseChannelConfirm, interconnect switch disable");
        }
    }

    /**
     * Entry point for the user's dismissal; the work runs on the handler thread.
     */
    public void refuseP2pConnection(String deviceId) {
        if (handler.getLooper() == Looper.myLooper()){
            refuseP2pConnectionAsync(deviceId);
        } else {
            handler.post(() -> refuseP2pConnectionAsync(deviceId));
        }
    }

    /**
     * A refusal is a confirmChannel call carrying the given code in place of the accept code 0.
     */
    @WorkerThread
    public final void refuseP2pChannel(int channelId, int code) {
        AppLogger.info(TAG, "refuseP2pChannel channelId = " + channelId);
        channelManager.confirmChannel(channelId, code);
    }

    /**
     * Refuses with REFUSE_MANUAL_DISMISS only the device's pending channels whose initiator is 4,
     * the mirror of acceptP2pChannelAsync.
     */
    private void refuseP2pConnectionAsync(String deviceId) {
        AppLogger.info(TAG, "refuseP2pConnection deviceId = " + deviceId);
        for (Map.Entry<Integer, TerminalKey> entry : p2pCreatingChannels.entrySet()) {
            int channelId = entry.getKey();
            TerminalKey pending = entry.getValue();
            if (pending != null && TextUtils.equals(deviceId, pending.getDeviceId())) {
                if (pending.getInitiator() == 4) {
                    AppLogger.info(TAG, "refuseP2pConnection: channelId=" + channelId);
                    refuseP2pChannel(channelId, ConnectStatus.REFUSE_MANUAL_DISMISS.getCode());
                } else {
                    AppLogger.warn(TAG, "refuseP2pConnection: ignore channelId=" + channelId);
                }
            }
        }
        AppLogger.warn(TAG, "refuseP2pConnection, p2p channel null, deviceId:" + deviceId);
    }

    public final void onSendResult(int state, String failMessage) {
    }

    /**
     * Converts the message on the caller's thread and drops it when the device id is empty or
     * conversion yields null; the send itself runs on the handler thread, where the channel maps
     * are updated.
     */
    public void sendMessage(final Message message, String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.errorWithThrowable(TAG, "deviceId is empty", new Throwable());
            return;
        }
        Packet packet = MisServerSupport.toPacket(message);
        if (packet == null) {
            AppLogger.error(TAG, "convert fail:" + message);
            return;
        }
        handler.post(() -> sendP2pMessage(deviceId, message, packet));
    }

    /**
     * Sends only over the device's connected P2P channel; base channels are not used for messages,
     * and without a P2P channel the packet is dropped after logging.
     */
    public final void sendP2pMessage(String deviceId, Message message, Packet packet) {
        Channel p2pChannel = getP2pChannel(deviceId);
        if (p2pChannel != null) {
            AppLogger.info(TAG, "send msg to " + deviceId + ":" + message);
            p2pChannel.send(packet, transferProgressCallback, executor);
        } else {
            AppLogger.error(TAG, "no p2p channel");
        }
    }

    public final void onTransferProgress(int sentLength) {
    }

    /**
     * Transfer state 0 is treated as success, 3 as failure and any other state as progress with
     * the transferred length; a null progress is ignored.
     */
    public final void onTransferUpdate(Packet packet, PacketTransferProgress progress) {
        if (progress != null) {
            int state = progress.getTransferState();
            Message message = MisServerSupport.toMessage(packet);
            if (state == 0) {
                AppLogger.info(TAG, "send success " + message);
                onSendResult(state, "success");
            } else if (3 == state) {
                AppLogger.info(TAG, "send fail " + message);
                onSendResult(state, "failed");
            } else {
                onTransferProgress((int) progress.getTransferredLength());
            }
        }
    }

    /**
     * Called from the P2P lock listener and from runWithP2pLock; runs inline on the handler
     * thread, otherwise posts.
     */
    public void closeAllP2pChannels() {
        if (handler.getLooper() == Looper.myLooper()){
            closeAllP2pChannelsAsync();
        } else {
            handler.post(this::closeAllP2pChannelsAsync);
        }
    }

    /**
     * Handles the QR code scanned from a peer; off the handler thread it reposts itself.
     */
    public void setQrCode(EventQRCode.QRCodeInfo qrCodeInfo) {
        AppLogger.info(TAG, "setQrCode qrCodeInfo:" + qrCodeInfo.toString());
        if (handler.getLooper() == Looper.myLooper()) {
            setQrCodeAsync(qrCodeInfo);
        } else {
            handler.post(() -> setQrCode(qrCodeInfo));
        }
    }

    /**
     * Acts by the terminal's state: secure and ready raises EventConflict(5); ready but not secure
     * rebroadcasts the connected state with the stored Bluetooth address; unpaired starts a new QR
     * connect; a paired terminal that is not ready gets nothing beyond the foreground event.
     */
    private void setQrCodeAsync(EventQRCode.QRCodeInfo qrCodeInfo) {
        TerminalImpl terminal = TerminalImpl.getOrCreate(qrCodeInfo.getId());
        Core.instance().push(new EventForeground(true, EventForeground.TYPE_LYRA));
        if (terminal.isSecureReady()) {
            Core.instance().push(new EventConflict(5));
        } else if (terminal.isReady() && !terminal.isSecure()) {
            MisBroadcastSender.sendAdvConnected(terminal.getId(), terminal.getBtAddress2());
        } else if (!terminal.isPaired()) {
            // A running Wi-Fi access point is stopped before the P2P connect is started.
            if (WifiController.isWifiApEnabled(context)) {
                WifiController.stopWifiAp(context);
            }
            terminal.setBtAddress2(qrCodeInfo.getBTAddr());
            terminal.setVersionFromCode(qrCodeInfo.getMisCommonVersion());
            String connectInfo = qrCodeInfo.getConnectInfo();
            try {
                // connectInfo holds the ISO-8859-1 mapped protobuf bytes produced by
                // onQrCodeAddressReady on the other device.
                PhoneCarServiceProto$P2pLinkAddress androidP2pLinkAddress =
                        PhoneCarServiceProto$P2pLinkAddress.parseFrom(connectInfo.getBytes(StandardCharsets.ISO_8859_1));
                P2pLinkAddress.P2p p2p = new P2pLinkAddress.P2p(
                        null,
                        androidP2pLinkAddress.getSsid(),
                        androidP2pLinkAddress.getPwd(),
                        androidP2pLinkAddress.getChannel(),
                        androidP2pLinkAddress.getIp(),
                        androidP2pLinkAddress.getPort());
                // Stored for doCreateP2pChannel, which uses it for initiator 1. The captcha is set
                // before the create so buildMisPrivateData sends it; a parse failure leaves both
                // address and captcha unchanged.
                p2pLinkAddress = new P2pLinkAddress.Builder()
                        .setMediumType(32)
                        .setP2p(p2p)
                        .build();
                AppLogger.info(TAG, "setQrCode: set CA");
                setQrCodeCaptcha(qrCodeInfo.getCaptcha());
                createP2pChannel(qrCodeInfo.getId(), 1);
            } catch (InvalidProtocolBufferException e) {
                AppLogger.error(TAG, "Exception:" + e);
            }
        }
    }

    /**
     * Replaces the value only when it differs; the logs say whether it changed but never show the
     * captcha.
     */
    public final void setQrCodeCaptcha(String qrCodeCaptcha) {
        if (!TextUtils.equals(this.qrCodeCaptcha, qrCodeCaptcha)) {
            AppLogger.info(TAG, "CA updated");
            this.qrCodeCaptcha = qrCodeCaptcha;
        } else {
            AppLogger.info(TAG, "CA not changed");
        }
    }

    /**
     * Destroys every connected P2P channel; map entries are not removed here.
     */
    private void closeAllP2pChannelsAsync() {
        for (Map.Entry<String, Channel> entry : p2pChannels.entrySet()) {
            Channel channel = entry.getValue();
            AppLogger.info(TAG, "closeAllP2pChannels\uff1achannelId = " + channel.getChannelId());
            closeP2pChannel(channel.getChannelId());
        }
    }

    /**
     * Public create path; runs inline on the handler thread, otherwise posts.
     */
    public void createP2pChannel(String deviceId, int initiator) {
        if (handler.getLooper() == Looper.myLooper()){
            createP2pChannelPosted(deviceId, initiator);
        } else {
            handler.post(() -> createP2pChannelPosted(deviceId, initiator));
        }
    }

    /**
     * Skips when the device already has a connected P2P channel, and skips a reconnect (2 or 3)
     * while any P2P channel is connected or pending. An automatic initiator (1, 4, 5) first
     * destroys pending reconnect channels to the same device. The rest runs after the lock and
     * channel cleanup and ends in doCreateP2pChannel with isMirroring true.
     */
    private void createP2pChannelPosted(String deviceId, int initiator) {
        AppLogger.info(TAG, "createP2pChannel, deviceId=" + deviceId
                + " initiator=" + InitiatorNames.nameOf(initiator));

        if (hasP2pChannel(deviceId)) {
            AppLogger.warn(TAG, "createP2pChannel: ignored isExistP2pChannel true");
            return;
        }

        if (hasAnyP2pChannel() && isReconnectType(initiator)) {
            AppLogger.warn(TAG, "createP2pChannel: ignored hasP2pChannel true");
            return;
        }

        if (isAutoInitiator(initiator)) {
            for (Map.Entry<Integer, TerminalKey> entry : p2pCreatingChannels.entrySet()){
                int channelId = entry.getKey();
                TerminalKey pending  = entry.getValue();
                if (isReconnectType(pending.getInitiator()) && pending.getDeviceId().equals(deviceId)) {
                    AppLogger.warn(TAG, "createP2pChannel: close reconnect channel.");
                    closeP2pChannel(channelId);
                }
            }
        }

        acquireP2pLock(() -> onP2pLockPassedForCreate(deviceId, initiator), () -> logP2pLockFailed());
    }

    /**
     * Looks for another pending channel to the same device. If that one is not a reconnect, or the
     * new request is a reconnect, the new channel is refused and true is returned; otherwise the
     * pending reconnect is destroyed and the new request goes on. Example: pending 3 and incoming
     * 1 → pending closed, false; pending 4 and incoming 1 → incoming refused, true.
     */
    public final boolean refuseByConflictRequest(String deviceId, int channelId, int initiator) {
        Pair<Integer, TerminalKey> conflictingChannel = findConflictingChannel(deviceId, channelId);
        if (conflictingChannel != null ){
            if (isNotConnectInitiator(conflictingChannel.second.getInitiator())) {
                refuseP2pChannel(channelId, ConnectStatus.REFUSE_BY_CONFLICT.getCode());
                AppLogger.warn(TAG, "refuseByConflictRequest, exist other confirming channel");
                return true;
            } else if (initiator == 3 || initiator == 2) {
                refuseP2pChannel(channelId, ConnectStatus.REFUSE_BY_CONFLICT.getCode());
                AppLogger.warn(TAG, "refuseByConflictRequest, current srv join or cli join");
                return true;
            } else {
                AppLogger.warn(TAG, "refuseByConflictRequest, close other confirming channel");
                closeP2pChannel(conflictingChannel.first);
            }
        }
        return false;
    }

    /**
     * Destroys by id whether the channel is connected or pending; a nonzero result is only logged.
     */
    @WorkerThread
    public final void closeP2pChannel(int channelId) {
        AppLogger.info(TAG, "closeP2pChannel, channelId=" + channelId);
        int code = channelManager.destroyChannel(channelId);
        if (code != 0) {
            AppLogger.error(TAG, "closeP2pChannel failed:" + code);
        }
    }

    public Channel getP2pChannel(String deviceId) {
        return p2pChannels.get(deviceId);
    }

    /**
     * Pending ids count as existing without asking the channel manager.
     */
    public final boolean isChannelExisting(int channelId) {
        if (isCreatingChannel(channelId)) {
            return true;
        }
        return MisServerSupport.queryChannelExisting(channelManager, channelId);
    }

    public final boolean isChannelCreated(int channelId) {
        return MisServerSupport.queryChannelCreated(channelManager, channelId);
    }

    /**
     * Returns the first pending entry for deviceId other than channelId, or null; key == channelId
     * unboxes the Integer, so values are compared.
     */
    public final Pair<Integer, TerminalKey> findConflictingChannel(String deviceId, int channelId) {
        Pair<Integer, TerminalKey> conflictChannel = null;
        for (Integer key: p2pCreatingChannels.keySet()) {
            if (key == channelId) continue;
            TerminalKey pending = p2pCreatingChannels.get(key);
            if (pending != null && TextUtils.equals(deviceId, pending.getDeviceId())) {
                conflictChannel = new Pair<>(key, pending);
                break;
            }
        }
        return conflictChannel;
    }

    public final boolean isCreatingChannel(int channelId) {
        return p2pCreatingChannels.containsKey(channelId);
    }

    /**
     * Parses the packet bytes into a Message and passes it with its channel to MessageHandler; a
     * null parse result is logged and dropped.
     */
    @WorkerThread
    public final void handleReceivedPacket(@NonNull Channel channel, Packet packet) {
        byte[] bytes = packet.asBytes();
        AppLogger.info(TAG, "%s " + MisServerSupport.channelTag(channel)
                + "receiving...channel:" + channel.getChannelId() + ",msg-len:" + bytes.length);
        Message message = MisServerSupport.parseMessage(bytes);
        if (message != null) {
            AppLogger.info(TAG, "receive msg from " + channel.getDeviceId() + ":" + message);
            MessageHandler.handleMessage(channel, message);
        } else {
            AppLogger.warn(TAG, "message parse fail.");
        }
    }

    /**
     * Refuse reasons are reported unchanged. Other codes are mapped: radio off → PHONE_WIFI_OFF,
     * local or remote confirm timeout → PHONE_CONFIRM_TIMEOUT, local reject →
     * REFUSE_BY_LOCAL_REJECT, and anything else becomes 1.
     */
    public final void notifyConnectFailure(TerminalImpl terminal, int errorCode) {
        if (!ConnectStatus.isRefuseReason(errorCode)) {
            if (errorCode == ConnectStatus.LYRA_LINK_RADIO_IS_OFF.getCode()) {
                errorCode = ConnectStatus.PHONE_WIFI_OFF.getCode();
            } else if (errorCode == ConnectStatus.LYRA_NETBUS_LOGICAL_CONN_REMOTE_CONFIRM_TIMEOUT.getCode()
                    || errorCode == ConnectStatus.LYRA_NETBUS_LOGICAL_CONN_LOCAL_CONFIRM_TIMEOUT.getCode()) {
                errorCode = ConnectStatus.PHONE_CONFIRM_TIMEOUT.getCode();
            } else if (errorCode == ConnectStatus.LYRA_NETBUS_LOGICAL_CONN_LOCAL_REJECT.getCode()) {
                errorCode = ConnectStatus.REFUSE_BY_LOCAL_REJECT.getCode();
            } else {
                errorCode = 1;
            }
        }
        CarConnectReporter.reportConnectResult(false, errorCode, terminal);
    }

    /**
     * Resumes the slave Wi-Fi on every call; on type-two devices it also releases a held P2P lock
     * unless FusionUtils.isIdmReady() is true, in which case the lock stays held.
     */
    @WorkerThread
    public final void resumeWifiState() {
        AppLogger.info(TAG, "resumeWifiState");
        wifiStateManager.resumeSlaveWifi();
        if (TerminalImpl.getLocal().isDeviceTypeTwo()) {
            if (P2pLock.getInstance().isLockedOrUnlocking()) {
                if (!FusionUtils.isIdmReady()) {
                    AppLogger.info(TAG, "resumeWifiState: unlock p2p");
                    P2pLock.getInstance().unlock();
                } else {
                    AppLogger.info(TAG, "resumeWifiState, has IDMAdvConnection, hold p2p lock");
                }
            }
        }
    }

    /**
     * An empty captcha makes later QR connects to this device fail the captcha check in
     * carHandleP2pChannelConfirm.
     */
    public void abandonQrCode() {
        AppLogger.info(TAG, "abandonQrCode, reset CA");
        if (handler.getLooper() == Looper.myLooper()) {
            setQrCodeCaptcha("");
        } else {
            handler.post(this::abandonQrCode);
        }
    }

    /**
     * Reposts itself to the handler thread, then undoes init: death callback, channel destruction,
     * cache clearing, channel listener, service listener and service info, and on type-one devices
     * disabling Lyra. Channels are destroyed before clearCache empties the maps because
     * closeAllChannel reads the ids from them.
     */
    public void unInit() {
        if (handler.getLooper() != Looper.myLooper()){
            handler.post(this::unInit);
            return;
        }
        AppLogger.info(TAG, "unInit");
        unregisterLyraDeathCallback();
        closeAllChannel();
        clearCache();
        channelManager.unregisterChannelListener(buildServiceName());
        removeMisServiceListener();
        removeMisService();
        if (TerminalImpl.getLocal().isDeviceTypeOne()) {
            MisServerSupport.setLyraEnabled(false);
        }
        initialized = false;
        AppLogger.info(TAG, "unInit finish");
    }

    public final void clearCache() {
        AppLogger.info(TAG, "clearCache");
        // Must run before p2pChannels is cleared, since it walks that map to reset each connected
        // terminal.
        unregisterAllP2pChannels();
        trustedDevices.clear();
        p2pChannels.clear();
        baseChannels.clear();
        p2pCreatingChannels.clear();
    }

    /**
     * Clears the paired and secure flags of every terminal that has a connected P2P channel.
     */
    public final void unregisterAllP2pChannels(){
        for (String deviceId : p2pChannels.keySet()) {
            Terminal terminal = TerminalImpl.getOrCreate(deviceId);
            terminal.clearPaired();
            terminal.clearSecure();
        }
    }

    public final void onP2pChannelsCleanedForCreate(String deviceId, int initiator) {
        AppLogger.info(TAG, "createP2pChannel, p2p channels cleaned");
        doCreateP2pChannel(deviceId, initiator, true);
    }

    /**
     * Create path after acquireP2pLock: runWithP2pLock destroys connected P2P channels, then
     * onP2pChannelsCleanedForCreate calls doCreateP2pChannel with isMirroring true.
     */
    public final void onP2pLockPassedForCreate(String deviceId, int initiator) {
        AppLogger.info(TAG, "createP2pChannel, p2p lock passed");
        runWithP2pLock(() -> onP2pChannelsCleanedForCreate(deviceId, initiator));
    }

    public static void logP2pLockFailed() {
        AppLogger.warn(TAG, "createP2pChannel, p2p lock failed");
    }

    /**
     * Re-enters createBaseChannel, now on the handler thread.
     */
    public final void createBaseChannelPosted(String deviceId, int initiator) {
        createBaseChannel(deviceId, initiator);
    }

    public final void createBaseChannelCleaned(String deviceId, int initiator) {
        AppLogger.info(TAG, "createP2pChannel, p2p channels cleaned");
        doCreateP2pChannel(deviceId, initiator, false);
    }

    /**
     * Same chain as the create path, ending in doCreateP2pChannel with isMirroring false so no
     * connect start is reported.
     */
    public final void onBaseLockPassed(String deviceId, int initiator) {
        AppLogger.info(TAG, "createP2pChannel, p2p lock passed");
        runWithP2pLock(() -> createBaseChannelCleaned(deviceId, initiator));
    }

    public static void logP2pLockFailedLegacy() {
        AppLogger.warn(TAG, "createP2pChannel, p2p lock failed");
    }

    /**
     * Destroys the device's connected P2P channel if there is one; only when none is connected are
     * the device's pending channels destroyed.
     */
    private void closeP2pChannelAsync(String deviceId) {
        AppLogger.info(TAG, "closeP2pChannel, deviceId=" + deviceId);
        Channel channel = getP2pChannel(deviceId);
        if (channel != null) {
            AppLogger.info(TAG, "closeP2pChannel, connected channelId=" + channel.getChannelId()
                    + ",deviceId=" + deviceId);
            closeP2pChannel(channel.getChannelId());
        } else {
            for (Integer channelId : p2pCreatingChannels.keySet()) {
                TerminalKey pending = p2pCreatingChannels.get(channelId);
                if (TextUtils.equals(pending.getDeviceId(), deviceId)) {
                    AppLogger.info(TAG, "closeP2pChannel, connecting channelId=" + channelId
                            + ",deviceId=" + deviceId);
                    closeP2pChannel(channelId);
                }
            }
        }
    }

    public void closeP2pChannelByDevice(String deviceId) {
        if (handler.getLooper() == Looper.myLooper()) {
            closeP2pChannelAsync(deviceId);
        } else {
            handler.post(() -> closeP2pChannelAsync(deviceId));
        }
    }

    /**
     * Called from the lock's onBeingUnlocked so that channels still being set up are stopped as
     * well.
     */
    public void closeAllP2pCreatingChannels() {
        if (handler.getLooper() == Looper.myLooper()) {
            closeAllCreatingChannelsAsync();
        } else {
            handler.post(this::closeAllCreatingChannelsAsync);
        }
    }

    /**
     * Destroys each pending id; entries are not removed here, and the failure and release
     * callbacks remove them when those arrive.
     */
    private void closeAllCreatingChannelsAsync() {
        for (Integer channelId : p2pCreatingChannels.keySet()) {
            AppLogger.info(TAG, "closeAllP2pCreatingChannels\uff1achannelId = " + channelId);
            closeP2pChannel(channelId);
        }
    }

}
