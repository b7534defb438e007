/*
 * Phone-side client for a device-interconnect service. It binds and registers an IdmClient,
 * discovers one service type, and opens basic (level 1) and advanced (level 2) connections to
 * terminals. App requests come in through the api* and request* methods or as numbered messages to
 * two state machines: serviceHandler for basic connections and carHandler for advanced ones.
 * registerCallback turns discovery and connection-status callbacks back into messages for those
 * machines and into results for dispatcher. Traffic to a terminal goes through one of two remote
 * proxies, foundStub or oobStub, looked up by terminal id. Most calls return early until init has
 * created the client, and QR codes that arrive before registration wait for onConnected.
 */
package app.connect;

import app.idm.IdmService;

import app.idm.ConnectionListener;
import app.idm.IdmClient;

import app.idm2.ConnParam;
import app.idm2.EndpointInfo;

import app.idm3.ExecutionFailedException;

import app.bluetooth.ComplexConnectThread;
import app.bluetooth.ResultCode;
import app.bluetooth.SlaveWifiController;
import app.bluetooth.WifiController;

import app.car.report.CarConnectReporter;

import app.connection.InitiatorNames;

import app.core.CoreApplication;
import app.core.MisBroadcastSender;

import app.netty.ConnectStatus;

import app.security.CryptoUtils;

import logging.MisCommonLog;

import app.codes.ConnectErrorCode;
import app.codes.ConnectionStatus;
import app.codes.DiscoveryStatus;
import app.codes.VerifyStatus;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.idm.api.proto.IDMServiceProto$OnAccountChangeResult;
import com.xiaomi.mis.PhoneCarServiceProto$CarInitiateConnResp;
import com.xiaomi.mis.PhoneCarServiceProto$CarSendDataToPhoneResp;
import com.xiaomi.mis.PhoneCarServiceProto$DeviceInfo;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventConflict;
import com.xiaomi.mis.core.event.EventForeground;
import com.xiaomi.mis.core.event.EventQRCode;
import com.xiaomi.mis.core.message.BtBondChangeMessage;
import com.xiaomi.mis.core.message.DialogDismissMessage;
import com.xiaomi.mis.core.message.HeartbeatMessage;
import com.xiaomi.mis.core.message.Message;
import com.xiaomi.mis.core.message.MessageConvert;
import com.xiaomi.mis.device.HistoryTerminalManager;
import com.xiaomi.mis.device.TerminalImpl;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocalIdmProvider extends LocalBase {
    /**
     * Used both to re-post startDiscoveryTask while an advanced connection is under way and to
     * retry a QR code after a failed heartbeat; apiStartDiscovery logs it as 0.5s.
     */
    public final long DISCOVER_DELAY_MS = 500L;

    private static final String TAG = "IDMProvider:LocalClient";
    /**
     * Set when the IdmClient binding reports onConnected and cleared by resetState; init calls
     * bind only while it is false.
     */
    public final AtomicBoolean clientStarted = new AtomicBoolean(false);
    /**
     * True only after register returned the success code; while false, apiSetQrCode queues codes
     * instead of acting on them.
     */
    public final AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * A single fixed Runnable instance, so apiStartDiscovery and the logout branch of
     * onIdentityChanged can find and remove the same pending post with hasCallbacks and
     * removeCallbacks.
     */
    public final Runnable startDiscoveryTask = this::apiStartDiscovery;
    @NonNull
    public final IdmCallback dispatcher;
    /**
     * Machine for basic connections and discovery; requestStartDiscovery and requestStopDiscovery
     * reach it as messages 11 and 12.
     */
    public final CliBasicConnStateMachine serviceHandler;
    /**
     * Machine for advanced connections; connect, accept, reject, confirm and disconnect requests
     * reach it as numbered messages, most of them carrying the terminal.
     */
    public final CliAdvConnStateMachine carHandler;
    public SlaveWifiController wifiSlave;
    /**
     * Filled by apiSetQrCode while registered is false and consumed by onConnected.
     */
    public List<PendingQrCode> pendingQrCodes = new ArrayList<>();
    public IdmClient idmClient;
    public IDMProvider accountHelper;
    /**
     * The findStubFor* lookups check foundStub before oobStub. handleVerified sets oobStub and
     * setFoundStub sets foundStub; neither resetState nor deInit clears them.
     */
    public PhoneCarServiceBase.RemoteProxy foundStub;
    public PhoneCarServiceBase.RemoteProxy oobStub;
    /**
     * Static, so each construction overwrites it for every instance and for getAppContext.
     */
    public static Context appContext;
    /**
     * Becomes true only when onDiscoveryResult reports a started or already running discovery;
     * apiStartDiscovery itself never sets it, and handleServiceFound ignores services while it is
     * false.
     */
    public boolean discovering = false;
    /**
     * Set by apiSetQrCode just before out-of-band info is sent; within this class only resetState
     * clears it, and while it is true apiStartDiscovery keeps postponing itself.
     */
    public boolean advConnecting = false;
    /**
     * Initiator of the advanced connection last requested by apiConnectAdv; 0 means none is
     * pending.
     */
    public int initiator = 0;

    /**
     * Both state machines are started here, so later calls and callbacks always have running
     * handlers to send to; the IdmClient itself is created later, by init.
     */
    public LocalIdmProvider(@NonNull IdmCallback callback, Context context,IDMProvider accountHelper) {
        dispatcher = callback;
        appContext = context;
        this.accountHelper = accountHelper;
        serviceHandler = new CliBasicConnStateMachine(this);
        serviceHandler.start();
        carHandler = new CliAdvConnStateMachine(this);
        carHandler.start();

    }

    /**
     * The client is destroyed and dropped so that a following init builds a new one; resetState
     * then clears the flags and sends message 2 to both machines. wifiSlave and the stubs are
     * kept.
     */
    public void deInit() {
        MisCommonLog.info(TAG, "deInit");
        if (this.idmClient != null) {
            this.idmClient.destroy();
            this.idmClient = null;
        }
        resetState();
    }

    /**
     * The terminal tag holds the serviceId that onServiceConnectStatus stored for a
     * to-be-confirmed or connected service; an empty tag skips the call, and nothing happens while
     * the client is null.
     */
    public void apiAcceptConnection(final TerminalImpl terminal) {
        if (idmClient != null) {
            String serviceId = terminal.getTag();
            MisCommonLog.info(TAG, "apiAcceptConnection clientId=" + serviceId);
            if (!TextUtils.isEmpty(serviceId)) {
                idmClient.acceptConnection(serviceId, 2);
            }
        }
    }

    //连接主动触发的ADV
    public void apiConnectAdv(IdmService idmService, int initiator) {
        // Returning here leaves initiator unchanged, so a failed request never overwrites the
        // stored value.
        if (idmClient == null || idmService == null) {
            MisCommonLog.info(TAG, "idmClient or idmService is null");
            return;
        }
        // When isSlaveWifiOn reports true, slave Wi-Fi is set enabled before connecting; a failure
        // is only logged and the connection still goes ahead.
        if (wifiSlave != null && wifiSlave.isSlaveWifiOn()) {
            MisCommonLog.info(TAG, "wifi slave temp disabled, set enabled");
            boolean succ = wifiSlave.setSlaveWifiEnabled(true);
            if (!succ) {
                MisCommonLog.error(TAG, "setWifiSlaveEnabled failed");
            }
        }
        MisCommonLog.info(TAG, "apiConnectAdv " + idmService.getServiceId()+" initiator:"+InitiatorNames.nameOf(initiator));
        // The payload names the remote terminal by its endpoint id hash, wrapped together with the
        // initiator in AdvConnData and Base64-encoded.
        AdvConnData advConnData = new AdvConnData(TerminalImpl.getOrCreate(idmService.getEndpoint().getIdHash()), initiator);
        // The flow flag is 1 only for initiator 1 and 0 otherwise, so initiator 3, for example,
        // gives 0; the link role is the ordinal of the INITIATOR constant.
        IdmClient.ConnectServiceParamBuilder param = new IdmClient.ConnectServiceParamBuilder(idmService.toProto())
                .setCommType(4)
                .setConnLevel(2)
                .setCommDataType(4)
                .setVerifySameAccount(1)
                .setLinkRole(ConnParam.LinkRole.MC_LINK_ROLE_INITIATOR.ordinal())
                .setFlowFlag(initiator != 1 ? 0 : 1)
                .setPayload(CryptoUtils.base64Encode(advConnData.toProtoBytes()));
        // The initiator is kept for later callbacks. To-be-confirm requests read it,
        // onAdvConnected reports it, and onAdvConnected, onAdvDisconnected and
        // sendConnectRejected reset it to 0.
        this.initiator = initiator;
        idmClient.connectService(param);
    }

    /**
     * The proxy found for the terminal is itself an IdmService, so it goes through the same
     * apiConnectAdv path; without a proxy nothing is requested beyond findStubForTerminal's
     * warning.
     */
    public void apiConnectAdvByTerminal(TerminalImpl terminal, int initiator) {
        PhoneCarServiceBase.RemoteProxy stub = findStubForTerminal(terminal);
        if (null == stub) {
            return;
        }
        apiConnectAdv(stub, initiator);

    }

    /**
     * Disconnects by the serviceId stored as the terminal tag; the second argument is 1 here and 2
     * on the advanced path in apiDisconnectAdv.
     */
    @Override
    public void disconnectBasic(final TerminalImpl terminal) {
        if (terminal != null && idmClient != null) {
            MisCommonLog.info(TAG, "apiDisconnectBasic " + terminal.getTag());
            idmClient.disconnectService(terminal.getTag(), 1);
        }
    }

    //连接主动触发的BASIC
    public void apiConnectBasic(IdmService idmService, boolean isSameMiAccountVerifyEnable) {
        // Unlike apiConnectAdv, no initiator is stored here; onBasicConnected always reports
        // initiator 0.
        if (idmClient == null || idmService == null) {
            MisCommonLog.error(TAG, "idmClient or idmService is null");
            return;
        }
        MisCommonLog.info(TAG, "apiConnectBasic " + idmService.getServiceId());
        BasicConnData basicConnData = new BasicConnData(TerminalImpl.getOrCreate(idmService.getEndpoint().getIdHash()));
        // The boolean maps to 1 or 0; apiConnectAdv always passes 1.
        int verifySameAccount = isSameMiAccountVerifyEnable ? 1 : 0;
        IdmClient.ConnectServiceParamBuilder param = new IdmClient.ConnectServiceParamBuilder(idmService.toProto())
                .setCommType(64)
                .setConnLevel(1)
                .setVerifySameAccount(verifySameAccount)
                .setCommDataType(1)
                .setPayload(CryptoUtils.base64Encode(basicConnData.toProtoBytes()));
        idmClient.connectService(param);
    }

    /**
     * Asks the client directly, whereas disconnectAdvConnection goes through carHandler as message
     * 301.
     */
    public void apiDisconnectAdv(TerminalImpl terminal) {
        if (terminal != null && idmClient != null) {
            MisCommonLog.info(TAG, "apiDisconnectAdv " + terminal.getTag());
            idmClient.disconnectService(terminal.getTag(), 2);
        }
    }

    /**
     * Declines a pending request by its stored serviceId; only a null tag is skipped here, while
     * apiAcceptConnection also skips an empty one.
     */
    public void apiRejectConnection(final TerminalImpl terminal) {
        if (idmClient != null) {
            String serviceId = terminal.getTag();
            MisCommonLog.info(TAG, "apiRejectConnection, serviceId = " + serviceId);
            if (serviceId != null) {
                idmClient.rejectConnection(serviceId, 2);
            }
        }
    }

    public void apiSetQrCode(final EventQRCode.QRCodeInfo qrCodeInfo) {
        MisCommonLog.verbose(TAG, "apiSetQrCode qrCodeInfo:" + qrCodeInfo.toString());
        if (!registered.get()) {
            PendingQrCode task = new PendingQrCode(qrCodeInfo);
            pendingQrCodes.add(task);
            MisCommonLog.error(TAG, "apiSetQrCode isIdmRegistered is false");
            return;
        }
        String infos = qrCodeInfo.getConnectInfo();
        TerminalImpl terminal = TerminalImpl.getOrCreate(qrCodeInfo.getId());
        // A paired terminal that does not answer a heartbeat is disconnected through carHandler,
        // and the same code is retried 500 ms later via onQrCodePending, which re-enters this
        // method.
        if (terminal.isPaired() && !sendHeartbeat(terminal)) {
            disconnectAdvConnection(terminal);
            ComplexConnectThread.getHandler().postDelayed(() -> onQrCodePending(qrCodeInfo), DISCOVER_DELAY_MS);
            return;
        }
        // The branches are tested in order: a secure-ready terminal raises a conflict event, a
        // ready but insecure one is rebroadcast as connected, and an unpaired one starts the
        // out-of-band connection. A paired terminal that passed the heartbeat but matches neither
        // ready state gets no action.
        if (terminal.isSecureReady()) {
            Core.instance().push(new EventConflict(5));
        } else if (terminal.isReady() && !terminal.isSecure()) {
            MisBroadcastSender.sendAdvConnected(terminal.getId(), terminal.getBtAddress2());
        } else if (!terminal.isPaired()) {
            // The Bluetooth address is stored before the request so that findTerminalByDevice can
            // later match this terminal by address.
            terminal.setBtAddress2(qrCodeInfo.getBTAddr());
            terminal.setVersionFromCode(qrCodeInfo.getMisCommonVersion());
            if (idmClient != null) {
                // advConnecting is set before discovery is stopped, so any apiStartDiscovery call
                // arriving during the connection postpones itself instead of restarting discovery.
                advConnecting = true;
                apiStopDiscovery();
                idmClient.sendOutOfBandInfo(infos, "urn:aiot-spec-v3:com.mi.idm:service:mis:00017808:1.0");
            }
        }
    }

    /**
     * Target of the delayed retry that apiSetQrCode posts after a failed heartbeat.
     */
    public final void onQrCodePending(EventQRCode.QRCodeInfo qrCodeInfo) {
        apiSetQrCode(qrCodeInfo);
    }

    /**
     * Synchronized with apiStopDiscovery. It returns early while discovering is already true.
     */
    public synchronized void apiStartDiscovery() {
        if (null == idmClient) {
            MisCommonLog.warn(TAG, "idmClient is null");
            return;
        }

        if (discovering) {
            MisCommonLog.warn(TAG, "discovering, return");
            return;
        }

        // Any already-posted retry is removed first, so at most one startDiscoveryTask waits on
        // the handler at a time.
        if (ComplexConnectThread.getHandler().hasCallbacks(startDiscoveryTask)) {
            ComplexConnectThread.getHandler().removeCallbacks(startDiscoveryTask);
        }
        // The task calls this method again, so it re-posts itself every 500 ms until advConnecting
        // is cleared, discovering turns true or the client is gone.
        if (advConnecting) {
            MisCommonLog.info(TAG, "adv connecting, startDiscovery delay " +
                    DISCOVER_DELAY_MS / 1000f + "s");
            ComplexConnectThread.getHandler().postDelayed(startDiscoveryTask, DISCOVER_DELAY_MS);
            return;
        }

        MisCommonLog.info(TAG, "apiStartDiscovery");

        // Only services of the one filtered type are discovered; discovering is set later by
        // onDiscoveryResult once the client answers, not here.
        IdmClient.ServiceFilter serviceFilter = new IdmClient.ServiceFilter();
        serviceFilter.addType("urn:aiot-spec-v3:com.mi.idm:service:mis:00017808:1.0");
        IdmClient.StartDiscoveryParamBuilder param = new IdmClient.StartDiscoveryParamBuilder(serviceFilter)
                .setDiscoveryType(64)
                .setSecurityType(1);

        idmClient.startDiscovery(param);
    }

    /**
     * Stops unconditionally whenever the client exists; discovering is cleared later by
     * onDiscoveryResult.
     */
    public synchronized void apiStopDiscovery() {
        if (null == idmClient) {
            MisCommonLog.warn(TAG, "idmClient is null");
            return;
        }
        MisCommonLog.info(TAG, "apiStopDiscovery");
        idmClient.stopDiscovery();
    }

    /**
     * Called with cmd 1 after a basic connection; the result is only logged.
     */
    public void updateEndpointScanMode(EndpointInfo endpoint, int cmd) {
        if (endpoint == null || idmClient == null) return;
        boolean success = idmClient.addScreenOffEndpoint(endpoint, cmd);
        MisCommonLog.info(TAG, "endpoint idhash:" + endpoint.getIdHash() +
                " offset:" + endpoint.getIdHashOffset() + " cmd:" + cmd + " updateNearbyScreenOffScan:" + success);
    }

    /**
     * True when the provider's connect state equals the ConnectStatus SUCCESS code;
     * notifyClientAdvConnection uses it to hold back initiators 2 and 3.
     */
    public boolean isBtAvailable() {
        return CoreApplication.getProvider().getConnectState() == ConnectStatus.SUCCESS.getCode();
    }

    /**
     * Sends one encoded HeartbeatMessage through the terminal's proxy and reports whether the call
     * returned without ExecutionFailedException. It also returns false when the client or proxy is
     * missing, and there is no retry.
     */
    public boolean sendHeartbeat(final TerminalImpl terminal) {
        if (idmClient != null) {
            HeartbeatMessage heartbeatMessage = new HeartbeatMessage(true);
            try {
                PhoneCarServiceBase.RemoteProxy stub = findStubForTerminal(terminal);
                if (null == stub) {
                    return false;
                }
                stub.receiveMsg(MessageConvert.encodeMsg(heartbeatMessage));
                return true;

            } catch (ExecutionFailedException e) {
                MisCommonLog.error(TAG, "checkServiceExisted False");
            }
        }
        return false;
    }

    /**
     * Makes up to three attempts, and a missing proxy counts as one, so with no proxy the result
     * is null after three lookups.
     */
    public PhoneCarServiceProto$DeviceInfo getDeviceInfo(final TerminalImpl terminal) {
        String deviceInfoString;
        for (int i = 0; i < 3; i++) {
            PhoneCarServiceBase.RemoteProxy stub = findStubForTerminal(terminal);
            if (null == stub) {
                continue;
            }
            try {
                deviceInfoString = stub.getDeviceInfo();
                // The proxy returns the device info as Base64 text without line wraps; it is
                // decoded to protobuf bytes here, and a parse failure is retried like a call
                // failure.
                byte[] protobufBytes = Base64.decode(deviceInfoString, Base64.NO_WRAP);
                return PhoneCarServiceProto$DeviceInfo.parseFrom(protobufBytes);
            } catch (ExecutionFailedException | InvalidProtocolBufferException e) {
                MisCommonLog.error(TAG, "getDeviceInfo error:" + e.getMessage());
            }
        }
        return null;

    }


    /**
     * Safe to repeat in the sense that the Wi-Fi controller and the client are created only once,
     * and bind runs only while clientStarted is false.
     */
    public void init() {
        MisCommonLog.info(TAG, "init");
        if (wifiSlave == null) {
            wifiSlave = new SlaveWifiController(appContext);
        }
        if (idmClient == null) {
            idmClient = new IdmClient(appContext, "YOUR_IDM_APP_ID", new PhoneCarServiceFactory(), new ConnectionListener() {
                @Override
                public void onConnected() {
                    MisCommonLog.info(TAG, "IDMClient onProcessConnected");
                    // discovering is forced false on binding so that the next start request is not
                    // stopped by the discovering guard.
                    discovering = false;
                    clientStarted.set(true);
                    // Registration happens before the pending QR code is posted, so the replayed
                    // apiSetQrCode sees registered already set if register succeeded; if it
                    // failed, the code is queued again.
                    registerIdmClient();
                    accountHelper.resetRetryCount();
                    serviceHandler.sendMessage(1);
                    carHandler.sendMessage(1);
                    if (!pendingQrCodes.isEmpty()) {
                        // Only the first queued code is posted, and clear then drops any others.
                        ComplexConnectThread.getHandler().post(pendingQrCodes.get(0));
                        pendingQrCodes.clear();
                    }
                }

                @Override
                public void onDisconnected() {
                    MisCommonLog.warn(TAG, "IDMClient onProcessDisConnected");
                    // Losing the binding and an endpoint error both reset state and ask
                    // accountHelper to retry; only losing the binding also notifies all terminals.
                    resetState();
                    accountHelper.notifyAllTerminals();
                    accountHelper.scheduleRetry();
                }

                @Override
                public void onEndpointUpdated(ConnectErrorCode errorCode) {
                    MisCommonLog.error(TAG, "IDMClient onProcessConnectionError, errorCode =" + errorCode);
                    resetState();
                    accountHelper.scheduleRetry();
                }
            });

        }
        if (!clientStarted.get()) {
            idmClient.bind();
        }
    }

    /**
     * Checks run in order: with the interconnect switch off it rejects, any non-zero initiator is
     * accepted, and initiator 0 is accepted only for the last terminal in the connection history.
     * For example, initiator 0 with a different last terminal returns false.
     */
    public boolean shouldAcceptAdvConn(TerminalImpl terminal, int initiator) {
        MisCommonLog.info(TAG, "handleAdvConnToBeConfirmed, initiator:" + InitiatorNames.nameOf(initiator) + " terminalId:" + terminal.getId());
        if (!CoreApplication.getProvider().isInterconnectEnabled()) {
            MisCommonLog.warn(TAG, "handleAdvConnToBeConfirmed, interconnect switch disable");
            return false;
        }
        if (initiator != 0) {
            MisCommonLog.warn(TAG, "handleAdvConnToBeConfirmed, initiator = " + InitiatorNames.nameOf(initiator) + ", accept");
            return true;
        }
        boolean sameDevice = HistoryTerminalManager.getInstance().isLastConnectHistoryLog(terminal);
        if (sameDevice) {
            MisCommonLog.info(TAG, "LastConnectHistoryLog, accept");
            return true;
        }
        return false;
    }

    /**
     * Discovery start goes to serviceHandler as message 11 rather than calling apiStartDiscovery
     * directly; nothing is sent while the client is null.
     */
    public void requestStartDiscovery() {
        if (null != idmClient && serviceHandler != null) {
            serviceHandler.sendMessage(11);
        }
    }

    public void requestStopDiscovery() {
        if (null != idmClient && serviceHandler != null) {
            serviceHandler.sendMessage(12);
        }
    }

    public IDMProvider getAccountHelper() {
        return accountHelper;
    }

    /**
     * Matches by serviceId, checking foundStub before oobStub; onServiceLost uses it.
     */
    public PhoneCarServiceBase.RemoteProxy findStubForService(IdmService idmService) {
        if (foundStub != null && TextUtils.equals(idmService.getServiceId(), foundStub.getServiceId())) {
            return foundStub;
        }
        if (oobStub != null && TextUtils.equals(idmService.getServiceId(), oobStub.getServiceId())) {
            return oobStub;
        }
        return null;
    }

    /**
     * Compares the terminal id with each proxy's client id hash, foundStub first, so if both carry
     * the same id the found proxy wins.
     */
    public PhoneCarServiceBase.RemoteProxy findStubForTerminal(final TerminalImpl terminal) {
        if (foundStub != null && TextUtils.equals(terminal.getId(), foundStub.getClientIdHash())) {
            return foundStub;
        }
        if (oobStub != null && TextUtils.equals(terminal.getId(), oobStub.getClientIdHash())) {
            return oobStub;
        }
        MisCommonLog.warn(TAG, "getPhoneCarServiceStub null");
        return null;
    }

    /**
     * Maps a Bluetooth device to a terminal by comparing its address with the second Bluetooth
     * address of the terminal behind each proxy, foundStub first.
     */
    public final TerminalImpl findTerminalByDevice(BluetoothDevice device) {
        if (foundStub != null) {
            TerminalImpl terminal = TerminalImpl.getOrCreate(foundStub.getClientIdHash());
            if (TextUtils.equals(device.getAddress(), terminal.getBtAddress2())) {
                return terminal;
            }
        }
        if (oobStub != null) {
            TerminalImpl terminal = TerminalImpl.getOrCreate(oobStub.getClientIdHash());
            if (TextUtils.equals(device.getAddress(), terminal.getBtAddress2())) {
                return terminal;
            }
        }
        return null;
    }

    /**
     * Sent to carHandler as message 301 with the terminal, instead of calling apiDisconnectAdv.
     */
    @Override
    public void disconnectAdvConnection(TerminalImpl terminal) {
        carHandler.sendMessage(301, terminal);
    }

    /**
     * Message 253 carries the terminal in obj and the initiator in arg1; onServiceConnectStatus
     * sends it for level-2 requests that need confirming.
     */
    public void notifyConfirmRequired(TerminalImpl terminal, int initiator) {
        MisCommonLog.info(TAG, "onAdvConnToBeConfirmed, initiator: " + initiator);
        android.os.Message msg = android.os.Message.obtain();
        msg.what = 253;
        msg.obj = terminal;
        msg.arg1 = initiator;
        carHandler.sendMessage(msg);
    }

    /**
     * Calls the proxy up to three times and stops at the first call that does not throw
     * ExecutionFailedException. The loop index gives the outcome: 0 to 2 after a success and 3
     * after three failures. For example, failures on the first two tries leave i at 2 and the
     * result is SUCCESS.
     */
    @Override
    public int sendMsg(byte[] msg, TerminalImpl terminal) {
        MisCommonLog.info(TAG, "sendMsg, terminalId:" + terminal.getId());
        PhoneCarServiceBase.RemoteProxy stub = findStubForTerminal(terminal);
        int result = ResultCode.FAIL.getCode();
        if (null == stub) {
            MisCommonLog.error(TAG, "sendMsg, stub is null");
            return result;
        }
        int i;
        for (i = 0; i < 3; i++) {
            try {
                stub.receiveMsg(msg);
            } catch (ExecutionFailedException e) {
                MisCommonLog.error(TAG, "phoneSendDataToCar error:" + e.getMessage());
                continue;
            }
            break;
        }
        if (i < 3) {
            result = ResultCode.SUCCESS.getCode();
        }
        return result;
    }

    /**
     * Accept and reject go to carHandler as messages 152 and 153 with the terminal.
     */
    @Override
    public void acceptAdvConnection(TerminalImpl terminal) {
        carHandler.sendMessage(152, terminal);
    }

    @Override
    public void rejectAdvConnection(TerminalImpl terminal) {
        carHandler.sendMessage(153, terminal);
    }


    /**
     * The pending terminal is the one carHandler is tracking; getCurrentTerminal below returns the
     * basic connection held by serviceHandler.
     */
    @Override
    public TerminalImpl getPendingTerminal() {
        return carHandler.getCurrentTerminal();
    }

    @Override
    public TerminalImpl getCurrentTerminal() {
        return serviceHandler.getConnectedTerminal();
    }

    /**
     * A terminal that is already paired is reported at once as a level-2 result. Otherwise, with
     * the switch off a rejection is sent; with Bluetooth unavailable and initiator 2 or 3 the case
     * is only logged; every other case asks carHandler to connect with message 151 and then
     * reports the connect start.
     */
    @Override
    public void notifyClientAdvConnection(final TerminalImpl terminal, int initiator) {
        if (terminal.isPaired()) {
            dispatcher.onConnectResult(terminal, 2, initiator);
        } else {
            if (!CoreApplication.getProvider().isInterconnectEnabled()) {
                MisCommonLog.error(TAG, "interconnect switch false, don't connectAdvConnection!");
                sendConnectRejected(terminal);
            } else if (!isBtAvailable() &&
                    (initiator == 2 || initiator == 3)) {
                MisCommonLog.error(TAG, "BT is RestrictOpen or WifiApEnable, don't reconnect");
            } else {
                MisCommonLog.info(TAG, "connectAdvConnection " + terminal.getId()+" initiator:"+InitiatorNames.nameOf(initiator));
                android.os.Message msg = android.os.Message.obtain();
                msg.what = 151;
                msg.obj = terminal;
                msg.arg1 = initiator;
                carHandler.sendMessage(msg);
                // The extras record the initiator for the connect report that follows.
                terminal.getExtras().putInt("connId", -888);
                terminal.getExtras().putInt("connInitiator", initiator);
                CarConnectReporter.reportConnectStart(terminal);
            }
        }
    }

    /**
     * Reports the rejection with the stored initiator and then resets it, so the rejection is tied
     * to the last apiConnectAdv request.
     */
    public void sendConnectRejected(TerminalImpl terminal) {
        dispatcher.onServiceChanged(terminal, 2, initiator);
        initiator = 0;
    }

    /**
     * Only the one matching action requests discovery; any other action is ignored.
     */
    public void onEndpointFound(String action) {
        if ("com.xiaomi.mi_connect_service.mis_endpoint_found".equals(action)) {
            requestStartDiscovery();
        }
    }

    /**
     * Flag 1 is set before dispatcher hears of the connection, so listeners already see the basic
     * flag; the report always carries initiator 0.
     */
    private void onBasicConnected(final TerminalImpl terminal) {
        terminal.addFlags(1);
        dispatcher.onConnectResult(terminal, 1, 0);
        serviceHandler.sendMessage(201, terminal);
    }

    /**
     * Reports with the stored initiator before clearing it, so the order of the last two steps
     * matters.
     */
    public final void onAdvConnected(final TerminalImpl terminal) {
        terminal.addFlags(2);
        dispatcher.onConnectResult(terminal, 2, initiator);
        carHandler.sendMessage(251, terminal);
        initiator = 0;
    }

    /**
     * Clears flag 2, notifies the dispatcher, sends 302 with the terminal to carHandler and resets
     * initiator.
     */
    private void onAdvDisconnected(final TerminalImpl terminal) {
        terminal.clearFlags(2);
        dispatcher.notifyConnectState(terminal, 2);
        carHandler.sendMessage(302, terminal);
        initiator = 0;
    }

    /**
     * Sends 302 to serviceHandler without the terminal, unlike the advanced path.
     */
    private void onBasicDisconnected(final TerminalImpl terminal) {
        terminal.clearFlags(1);
        dispatcher.notifyConnectState(terminal, 1);
        serviceHandler.sendMessage(302);
    }

    // helpers

    public final void resetState() {
        // Clears both started and registered, so the next onConnected registers again and
        // apiSetQrCode queues codes in the meantime; initiator and the stubs are left as they are.
        clientStarted.set(false);
        registered.set(false);
        serviceHandler.sendMessage(2);
        carHandler.sendMessage(2);
        discovering = false;
        advConnecting = false;
    }

    /**
     * Reads the version from the first app-data byte, high nibble as major and low nibble as
     * minor: 0x21 gives major 2 and minor 1. Masking after the shift also handles a negative byte,
     * so 0xA3 gives 10 and 3. The values are only logged.
     */
    public final void parseServerData(IdmService idmService) {
        if (null == idmService) {
            MisCommonLog.error(TAG, "parseServerData, idmService null!");
            return;
        }

        int majorVer;
        int minorVer;
        if (idmService.getAppData() != null && idmService.getAppData().length >= 1) {
            majorVer = (idmService.getAppData()[0] >> 4) & 0x0F;
            minorVer = idmService.getAppData()[0] & 0x0F;
            MisCommonLog.info(TAG, "mis common majorVer " + majorVer + " minorVer " + minorVer);
        } else {
            MisCommonLog.error(TAG, "receive server data null!");
        }
    }

    /**
     * Restarts discovery directly rather than through serviceHandler, and only for initiator 1
     * while no basic connection is held.
     */
    public void retryPendingDiscovery() {
        if (initiator == 1 && getCurrentTerminal() == null) {
            apiStartDiscovery();
        }
    }

    /**
     * Needs idmClient already set, and registers registerCallback for all later client events. The
     * id hash bytes are decoded as UTF-8 and become the local terminal id; on failure registered
     * stays false.
     */
    public final void registerIdmClient() {
        int ret = idmClient.register(registerCallback);
        if (ret == ResultCode.SUCCESS.getCode()) {
            registered.set(true);
            String idHash = new String(idmClient.getIdHash(), StandardCharsets.UTF_8);
            TerminalImpl.getLocal().setId(idHash);
            MisCommonLog.info(TAG, "registerIDMClient, my idHash=" + idHash);
        } else {
            MisCommonLog.info(TAG, "registerIDMClient Failed");
        }
    }

    @Override
    public void handleBtUnBond(BluetoothDevice device) {
        MisCommonLog.info(TAG, "handleBtUnBond");
        TerminalImpl terminal = findTerminalByDevice(device);
        if (terminal == null) {
            MisCommonLog.info(TAG, "handleBtUnBond, terminal is null");
            return;
        }
        HistoryTerminalManager.getInstance().removeConnectHistory(terminal);
        // The message carries the local terminal id and false.
        BtBondChangeMessage message = new BtBondChangeMessage(
                TerminalImpl.getLocal().getId(),
                false
        );
        MisCommonLog.info(TAG, "sendMessage unbonded");
        if (!(terminal.isPaired() || terminal.isPending())) {
            MisCommonLog.info(TAG, "handleBtUnBond, terminal is not adv or basic connected, return");
            return;
        }
        // disconnectAdvConnection runs only after a successful send, so the car state machine hears nothing
        // on failure.
        int sendDataToCarResult = sendMsg(MessageConvert.encodeMsg(message), terminal);
        if (sendDataToCarResult == ResultCode.SUCCESS.getCode()) {
            MisCommonLog.info(TAG, "SENDMSG_SUCCESS");
            disconnectAdvConnection(terminal);
        }

    }

    /**
     * Opens a fresh Wi-Fi P2P channel on the main looper and requests group removal. The result
     * arrives asynchronously in the listener and is only logged, while the channel is closed right
     * after the request is issued.
     */
    public void removeP2pGroup() {
        MisCommonLog.error(TAG, "removeP2pGroup for idm died!");
        WifiP2pManager.Channel mP2pChannel = null;
        WifiP2pManager mWifiP2pManager = (WifiP2pManager) appContext.getSystemService(Context.WIFI_P2P_SERVICE);
        if (null != mWifiP2pManager) {
            mP2pChannel = mWifiP2pManager.initialize(appContext, appContext.getMainLooper(), null);
        }
        if (null != mP2pChannel) {
            mWifiP2pManager.removeGroup(mP2pChannel, new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    MisCommonLog.info(TAG, "removeGroup onSuccess");
                }

                @Override
                public void onFailure(int reason) {
                    MisCommonLog.error(TAG, "removeGroup onFailure reason=" + reason);
                }
            });
            mP2pChannel.close();
        }

    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Static pass-throughs that the anonymous registerCallback uses to reach the fields and
     * private handlers of the enclosing instance.
     */
    public static void parseServerDataFrom(LocalIdmProvider provider, IdmService idmService) {
        provider.parseServerData(idmService);
    }

    public static boolean isDiscovering(LocalIdmProvider provider) {
        return provider.discovering;
    }

    public static IDMProvider getAccountHelperFrom(LocalIdmProvider provider) {
        return provider.accountHelper;
    }

    public static List getPendingQrCodesFrom(LocalIdmProvider provider) {
        return provider.pendingQrCodes;
    }

    public static int getInitiator(LocalIdmProvider provider) {
        return provider.initiator;
    }

    public static CliAdvConnStateMachine getCarHandler(LocalIdmProvider provider) {
        return provider.carHandler;
    }

    public static AtomicBoolean getClientStartedFlag(LocalIdmProvider provider) {
        return provider.clientStarted;
    }

    public static void resetStateFrom(LocalIdmProvider provider) {
        provider.resetState();
    }

    public static void registerIdmClientFrom(LocalIdmProvider provider) {
        provider.registerIdmClient();
    }

    public static CliBasicConnStateMachine getServiceHandler(LocalIdmProvider provider) {
        return provider.serviceHandler;
    }

    public static void onBasicConnected(LocalIdmProvider provider, TerminalImpl terminal) {
        provider.onBasicConnected(terminal);
    }

    public static void onAdvConnected(LocalIdmProvider provider, TerminalImpl terminal) {
        provider.onAdvConnected(terminal);
    }

    public static void onBasicDisconnected(LocalIdmProvider provider, TerminalImpl terminal) {
        provider.onBasicDisconnected(terminal);
    }

    public static void onAdvDisconnected(LocalIdmProvider provider, TerminalImpl terminal) {
        provider.onAdvDisconnected(terminal);
    }

    public static Runnable getStartDiscoveryTask(LocalIdmProvider provider) {
        return provider.startDiscoveryTask;
    }

    /**
     * Returns its argument, not the previous value.
     */
    public static boolean setDiscovering(LocalIdmProvider provider, boolean discovering) {
        provider.discovering = discovering;
        return discovering;
    }

    /**
     * Wraps a queued QR code as a Runnable so it can be posted to the handler and replayed through
     * apiSetQrCode.
     */
    public class PendingQrCode implements Runnable {
        public EventQRCode.QRCodeInfo qrCodeInfo;

        public PendingQrCode(EventQRCode.QRCodeInfo qrCodeInfo) {
            this.qrCodeInfo = qrCodeInfo;
        }

        @Override
        public void run() {
            apiSetQrCode(qrCodeInfo);

        }
    }

    // callbacks

    public final IdmClient.IdmCallback registerCallback = new IdmClient.IdmCallback() {
        @Override
        public void onIdentityChanged(String newIdHash, String subChangeType) {
            super.onIdentityChanged(newIdHash, subChangeType);
            MisCommonLog.info(LocalIdmProvider.TAG, "onAccountChanged");
            TerminalImpl.getLocal().setId(newIdHash);
            // The change type string is compared with enum constant names. Any other change type
            // only updates the local id.
            if (IDMServiceProto$OnAccountChangeResult.SubChangeType.LOGOUT.name().equals(subChangeType)) {
                MisCommonLog.info(LocalIdmProvider.TAG, "onAccountChanged:logout");
                requestStopDiscovery();
                // Removing startDiscoveryTask stops a postponed discovery retry from running after
                // logout.
                ComplexConnectThread.getHandler().removeCallbacks(getStartDiscoveryTask(LocalIdmProvider.this));
            } else if (IDMServiceProto$OnAccountChangeResult.SubChangeType.LOGIN.name().equals(subChangeType)) {
                MisCommonLog.info(LocalIdmProvider.TAG, "onAccountChanged:login");
                requestStartDiscovery();
            }
        }

        @Override
        public void onDiscoveryResult(int status) {
            MisCommonLog.info(LocalIdmProvider.TAG, "onDiscoveryResult, status:" + DiscoveryStatus.fromCode(status).getName());
            if (status == DiscoveryStatus.START_DISCOVERY_SUCCESS.getCode() ||
                    status == DiscoveryStatus.ALREADY_DISCOVERY.getCode()) {
                MisCommonLog.info(LocalIdmProvider.TAG, "onDiscoveryResult, discovering set true");
                discovering = true;
            } else if (status == DiscoveryStatus.STOP_DISCOVERY_SUCCESS.getCode() ||
                    status == DiscoveryStatus.NOT_IN_DISCOVERY.getCode()) {
                MisCommonLog.info(LocalIdmProvider.TAG, "onDiscoveryResult, discovering set false");
                discovering = false;
            }
        }

        /**
         *
         * @param status the connect result of service
         * @param serviceId the id of service
         * @param endpoint the info about device
         * @param param the info about the service
         */
        @Override
        public boolean onServiceConnectStatus(int status, String serviceId, EndpointInfo endpoint, ConnParam param) {
            // Incomplete reports are dropped but still answered true; the only false return is a
            // to-be-confirmed request whose level is not 2.
            if (endpoint == null || endpoint.getDeviceType() == 0 || TextUtils.isEmpty(endpoint.getIdHash()) || param == null) {
                MisCommonLog.error(TAG, "endpoint or deviceType or idhash or connParam is null");
                return true;
            }
            ConnectionStatus connectionStatus = ConnectionStatus.fromCode(status);
            TerminalImpl terminal = TerminalImpl.getOrCreate(endpoint.getIdHash());
            if (CoreApplication.debugMode) {
                MisCommonLog.debug(TAG, "onServiceConnectStatus status=" + status
                        + ", code=" + (connectionStatus != null ? connectionStatus.getName() : "null")
                        + ", serviceId=" + serviceId + ", endpoint=" + endpoint
                        + ", connParam=" + param);
            } else {
                MisCommonLog.info(TAG, "onServiceConnectStatus status=" + status
                        + ", code=" + (connectionStatus != null ? connectionStatus.getName() : "null")
                        + ", serviceId=" + serviceId + ", name=" + endpoint.getName()
                        + ", connLevel=" + param.getConnLevel());
            }

            switch (connectionStatus) {
                case CONN_STAT_TO_BE_CONFIRM: {
                    // The serviceId is stored as the tag so that apiAcceptConnection and
                    // apiRejectConnection can answer this request later.
                    terminal.setTag(serviceId);
                    if (param.getConnLevel() == 2) {
                        // Passes the initiator last stored by apiConnectAdv, or 0 when none is
                        // pending.
                        notifyConfirmRequired(terminal, getInitiator(LocalIdmProvider.this));
                    } else {
                        return false;
                    }
                    break;
                }

                case CONN_STAT_CONNECTED: {
                    // Platform, name and tag are set before the level-specific handlers run, so
                    // dispatcher and the state machines see them; other levels only update these
                    // fields.
                    setTerminalPlatform(terminal, endpoint.getDeviceType());
                    terminal.setName(endpoint.getName());
                    terminal.setTag(serviceId);
                    // Level 1 is the level apiConnectBasic requests and level 2 the one
                    // apiConnectAdv requests. Here level 1 goes to onBasicConnected and level 2 to
                    // onAdvConnected.
                    if (param.getConnLevel() == 1) {
                        updateEndpointScanMode(endpoint, 1);
                        onBasicConnected(LocalIdmProvider.this, terminal);
                    } else if (param.getConnLevel() == 2) {
                        MisCommonLog.verbose(TAG, "onClientAdvConnSuccess connParam: " + param);
                        onAdvConnected(LocalIdmProvider.this, terminal);
                    }
                    break;
                }

                case CONN_STAT_DISCONNECT: {
                    // Disconnects at any other level are ignored.
                    if (param.getConnLevel() == 1) {
                        onBasicDisconnected(LocalIdmProvider.this, terminal);
                    } else if (param.getConnLevel() == 2) {
                        onAdvDisconnected(LocalIdmProvider.this, terminal);
                    }
                    break;
                }
                case SA_NOT_VERIFIED:
                case SA_VERIFIED_FAILED:
                case SA_VERIFIED_UNKNOWN:
                case CONN_STAT_ERR_SERVICE_NOT_FOUND:
                case CONN_STAT_ERR_CONNECTION_BUSY:
                case CONN_STAT_ERR_WLAN_CHANNEL_OCCUPIED:
                case CONN_STAT_ERR_LOCAL_ONLY_NOT_READY:
                case CONN_STAT_ERR_NO_ADVANCED_WO_BASIC:
                case CONN_STAT_REMOTE_REJECTED:
                case PHYSICAL_LINK_ERROR:
                case CONN_STAT_GENERAL_ERROR: {
                    // Level-2 failures go to carHandler as 252 with the terminal; every other
                    // level goes to serviceHandler as 202 without it.
                    if (param.getConnLevel() == 2) {
                        getCarHandler(LocalIdmProvider.this).sendMessage(252, terminal);
                    } else {
                        getServiceHandler(LocalIdmProvider.this).sendMessage(202);
                    }
                    break;
                }

                case COMMUNICATION_ERROR: {
                    if (param.getConnLevel() == 2) {
                        // A communication error on an already paired level-2 link counts as a
                        // disconnect; before pairing it is treated as a connect failure, like the
                        // cases above.
                        if (terminal.isPaired()) {
                            onAdvDisconnected(LocalIdmProvider.this, terminal);
                        } else {
                            getCarHandler(LocalIdmProvider.this).sendMessage(252, terminal);
                        }
                    } else {
                        getServiceHandler(LocalIdmProvider.this).sendMessage(202);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
            return true;
        }

        @Override
        public void onServiceFound(IdmService idmService) {
            // The version byte is logged first. A service whose endpoint has a usable MAC takes
            // the verified out-of-band path, and all others take the regular found path.
            parseServerData(idmService);
            if (hasValidMac(idmService)) {
                handleVerified(idmService);
            } else {
                handleServiceFound(idmService, false);
            }
        }

        @Override
        public void onServiceLost(IdmService idmService) {
            MisCommonLog.info(TAG, "onServiceLost, serviceId=" + idmService.getServiceId());
            // Only the loss of a service held by one of the proxies raises the background event;
            // the proxies themselves stay set.
            if (findStubForService(idmService) != null) {
                Core.instance().push(new EventForeground(false, 2));
            }
        }

        @Override
        public void onServiceUpdated(IdmService idmService) {
            // Updates pass through the same checks as a new find and differ only in the log label.
            handleServiceFound(idmService, true);
        }

        // The verify status is only logged here; this path checks neither discovering nor the
        // status before taking the service as the out-of-band proxy.
        public final void handleVerified(IdmService idmService) {
            int status = idmService.getEndpoint().getVerifyStatus();
            if (CoreApplication.debugMode) {
                MisCommonLog.debug(TAG, "verifyStatus=" + status
                        + ", serviceId=" + idmService.getServiceId()
                        + ", endpoint=" + idmService.getEndpoint()
                        + ", appdata=" + Arrays.toString(idmService.getAppData()));
            } else {
                MisCommonLog.info(TAG, "verifyStatus=" + status
                        + ", serviceId=" + idmService.getServiceId() + ", appdata=" + Arrays.toString(idmService.getAppData()));
            }
            // A running Wi-Fi hotspot is stopped before the connection starts.
            if (WifiController.isWifiApEnabled(getAppContext())) {
                WifiController.stopWifiAp(getAppContext());
            }
            // The cast requires the discovered service object to be a RemoteProxy, and throws
            // ClassCastException otherwise.
            setOobStub((PhoneCarServiceBase.RemoteProxy) idmService);
            TerminalImpl terminal = TerminalImpl.getOrCreate(idmService.getEndpoint().getIdHash());
            Core.instance().push(new EventForeground(true, 2));
            // Passes initiator 1, the value for which apiConnectAdv sets flow flag 1 and for which
            // retryPendingDiscovery acts.
            notifyClientAdvConnection(terminal, 1);
        }

        // A MAC counts as usable when it is non-empty and not the all-zero address; a missing
        // endpoint also gives false.
        public final boolean hasValidMac(IdmService idmService) {
            String endpointMac = idmService.getEndpoint() != null ? idmService.getEndpoint().getMac() : null;
            return !TextUtils.isEmpty(endpointMac) && !TextUtils.equals(endpointMac, "00:00:00:00:00:00");
        }

        public final void handleServiceFound(IdmService idmService, boolean isUpdate) {
            if (idmService.getEndpoint() == null) {
                MisCommonLog.error(TAG, "idmService endpoint is null");
                return;
            }
            int verifyStatus = idmService.getEndpoint().getVerifyStatus();
            if (CoreApplication.debugMode) {
                MisCommonLog.debug(TAG, (isUpdate ? "onServiceUpdate" : "onServiceFound")
                        + ", verifyStatus=" + verifyStatus
                        + ", serviceId=" + idmService.getServiceId()
                        + ", endpoint=" + idmService.getEndpoint()
                        + ", appdata=" + Arrays.toString(idmService.getAppData()));
            } else {
                MisCommonLog.info(TAG, (isUpdate ? "onServiceUpdate" : "onServiceFound")
                        + ", verifyStatus=" + verifyStatus
                        + ", serviceId=" + idmService.getServiceId() + ", appdata=" + Arrays.toString(idmService.getAppData()));
            }
            // Services seen while not discovering are ignored, and only VERIFIED_SUCCEED ones go
            // to serviceHandler as message 101 with the service.
            if (!isDiscovering(LocalIdmProvider.this)) {
                MisCommonLog.warn(TAG, "discovering false, not connectService");
                return;
            }
            if (verifyStatus == VerifyStatus.VERIFIED_SUCCEED.getValue()) {
                getServiceHandler(LocalIdmProvider.this).sendMessage(101, idmService);
            }
        }
    };

    /**
     * Decodes a message from the car and hands the two known kinds to their static handlers; any
     * other kind is decoded and ignored. The reply always carries result 0.
     */
    public static PhoneCarServiceProto$CarSendDataToPhoneResp handleCarMessage(byte[] msg) {
        MisCommonLog.info(TAG, "onReceiveMsg CarSendDataToPhone len=" + msg.length);
        Message message = MessageConvert.decodeMsg(ByteBuffer.wrap(msg));
        if (message instanceof BtBondChangeMessage) {
            MisCommonLog.info(TAG, "message instanceof BtBondMessage");
            BtBondChangeMessage.handleMessage((BtBondChangeMessage) message);

        } else if (message instanceof DialogDismissMessage) {
            MisCommonLog.info(TAG, "message instanceof DialogDismissMessage");
            DialogDismissMessage.handleMessage((DialogDismissMessage) message);

        }
        return PhoneCarServiceProto$CarSendDataToPhoneResp.newBuilder()
                .setResult(0)
                .build();
    }

    /**
     * A null proxy is refused, so a lookup never loses an already set proxy to null.
     */
    public void setOobStub(PhoneCarServiceBase.RemoteProxy stub) {
        if (stub == null) {
            MisCommonLog.error(TAG, "not set null stub");
            return;
        }
        this.oobStub = stub;
        MisCommonLog.warn(TAG, "set stub by oob service found, id:" + stub.getServiceId());
    }

    public void setFoundStub(PhoneCarServiceBase.RemoteProxy stub) {
        if (stub == null) {
            MisCommonLog.error(TAG, "not set null stub");
            return;
        }
        this.foundStub = stub;
        MisCommonLog.warn(TAG, "set stub by service found, id:" + stub.getServiceId());
    }

    /**
     * This sends the same message 11 as requestStartDiscovery, only delayed by delayMs.
     */
    public void requestStartDiscoveryDelayed(long delayMs) {
        if (idmClient != null && serviceHandler != null) {
            serviceHandler.sendMessageDelayed(11, delayMs);
        }
    }

    /**
     * The subscription runs on ComplexConnectThread rather than on the caller's thread.
     */
    public void scheduleCarEventSubscribe(TerminalImpl terminal) {
        ComplexConnectThread.post(() -> subscribeCarEventLoop(terminal));
    }

    /**
     * retryCount starts at -1, so the pre-increment gives attempts 0, 1 and 2. A non-negative
     * result breaks early and leaves retryCount below 3, while three negative results end with
     * retryCount equal to 3. For example, success on the second try leaves it at 1.
     */
    public final void subscribeCarEventLoop(TerminalImpl terminal) {
        int result;
        int retryCount = -1;
        while (++retryCount < 3) {
            result = subscribeCarEventOnce(terminal);
            if (result >= 0) {
                break;
            }
            MisCommonLog.info(TAG, "subscribeCarEvent Error, result: " + result);
        }
        if (retryCount == 3) {
            MisCommonLog.info(TAG, "subscribeCarEvent Error 3 times!");

        } else {
            MisCommonLog.info(TAG, "subscribeCarEvent success!");

        }
    }

    /**
     * Registers a listener for connection requests started by the car, forwarding each one to
     * onCarInitiateConn together with the terminal subscribed here; without a proxy it returns the
     * FAIL code.
     */
    public int subscribeCarEventOnce(TerminalImpl terminal) {
        PhoneCarServiceBase.RemoteProxy stub = findStubForTerminal(terminal);
        int result = ResultCode.FAIL.getCode();
        if (null == stub) {
            MisCommonLog.error(TAG, "subscribeCarEventAndGetResult, stub is null");
            return result;
        }
        result = stub.registerInitiateConn((btAddress, terminalId, deviceName, initiator) ->
                onCarInitiateConn(terminal, btAddress, terminalId, deviceName, initiator));
        return result;

    }

    public void scheduleCarDataSubscribe(TerminalImpl terminal) {
        MisCommonLog.info(TAG, "subscribeCarSendDataToPhone");
        ComplexConnectThread.post(() -> subscribeCarDataLoop(terminal));
    }

    /**
     * Same three-attempt pattern as subscribeCarEventLoop, applied to data sent from the car.
     */
    public final void subscribeCarDataLoop(TerminalImpl terminal) {
        int result;
        int retryCount = -1;
        while (++retryCount < 3) {
            result = subscribeCarDataOnce(terminal);
            if (result >= 0) {
                break;
            }
            MisCommonLog.info(TAG, "subscribeCarSendDataToPhoneAndGetResult Error, result: " + result);
        }
        if (retryCount == 3) {
            MisCommonLog.info(TAG, "subscribeCarSendDataToPhoneAndGetResult Error 3 times!");
        } else {
            MisCommonLog.info(TAG, "subscribeCarSendDataToPhoneAndGetResult success!");

        }
    }


    public int subscribeCarDataOnce(TerminalImpl terminal) {
        PhoneCarServiceBase.RemoteProxy stub = findStubForTerminal(terminal);
        if (null == stub) {
            MisCommonLog.error(TAG, "subscribeCarSendDataToPhoneAndGetResult, stub is null");
            return ResultCode.FAIL.getCode();
        }

        // Each message pushed by the car is passed to handleCarMessage, whose response goes back
        // to the proxy.
        return stub.registerSendDataHandler(msg -> handleCarMessage(msg));

    }

    /**
     * The terminal named by terminalId gets its address and name first, whichever branch follows.
     */
    public final PhoneCarServiceProto$CarInitiateConnResp onCarInitiateConn(TerminalImpl terminal, String btAddr, String terminalId, String deviceName, int initiator) {
        MisCommonLog.info(TAG, "onCarInitiateConn, btAddr:" + btAddr + " terminalId:" + terminalId + " deviceName:" + deviceName + " initiator:" + InitiatorNames.nameOf(initiator));
        TerminalImpl mTerminal = TerminalImpl.getOrCreate(terminalId);
        mTerminal.setBtAddress2(btAddr);
        mTerminal.setName(deviceName);

        // Initiator 4 only reports a state change, and for the subscribed terminal rather than the
        // one named in the request.
        if (initiator == 4) {
            dispatcher.onStateChanged(terminal, 2, initiator);
        } else {
            // Initiator 5 is refused with WLAN_DISABLE while Wi-Fi is off; every other case
            // answers 0 after handing the terminal to notifyClientAdvConnection, whatever that
            // method then decides.
            if (initiator == 5 && !WifiController.isWifiEnabled(appContext)) {
                return PhoneCarServiceProto$CarInitiateConnResp.newBuilder()
                        .setResult(ResultCode.WLAN_DISABLE.getCode())
                        .build();
            }
            notifyClientAdvConnection(mTerminal, initiator);
        }
        return PhoneCarServiceProto$CarInitiateConnResp.newBuilder()
                .setResult(0)
                .build();
    }
}
