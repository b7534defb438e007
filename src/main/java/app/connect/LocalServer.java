/*
 * Runs the car side of an IDM connection. init builds one IdmServer and one PhoneCarService
 * skeleton, then binds; the bind callback registers the local IDM identity and after it the
 * service. Direct actions (accept, reject, disconnect, send) call IdmServer straight away, while
 * advanced-connection decisions go as numbered events or Messages to AdvConnStateMachine, and
 * outcomes reach the IdmCallback. The connected and registered flags and the skeleton's
 * advertising flag are shared by init, the listener callbacks and resetState. Retry scheduling
 * after a lost bind is left to the IDMProvider config.
 */
package app.connect;

import app.bluetooth.ComplexConnectThread;
import app.bluetooth.OobHelper;
import app.bluetooth.PrefsStore;
import app.bluetooth.ResultCode;
import app.connection.DeviceConnectType;
import app.connection.InitiatorNames;
import app.core.CoreApplication;
import app.codes.ConnectErrorCode;
import app.futures.CallbackFuture;
import app.idm.ConnectionListener;
import app.idm.IdmServer;
import app.idm3.ServiceException;
import app.netty.ConnectStatus;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.mis.PhoneCarServiceProto$CarInitiateConnResp;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventQRCode;
import com.xiaomi.mis.core.event.monitor.EventMonitor;
import com.xiaomi.mis.core.message.BtBondChangeMessage;
import com.xiaomi.mis.core.message.MessageConvert;
import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.device.DeviceUtils2;
import com.xiaomi.mis.device.HistoryTerminalManager;
import com.xiaomi.mis.device.TerminalImpl;

import logging.MisCommonLog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class LocalServer extends LocalBase {
    private IdmServer idmServer;
    private PhoneCarServiceBase.LocalSkeleton phoneCarServiceSkeleton;
    private static final String TAG = "IDMProvider:LocalServer";
    /**
     * Static, so it holds the context from the most recently constructed instance and is shared by
     * all instances; init passes it to the IdmServer.
     */
    private static Context appContext;
    private final BasicConnStateMachine basicServer;
    /**
     * Set true in onConnected and cleared by resetState; init binds again only while this is
     * false, so a repeated init on a live bind does nothing.
     */
    private final AtomicBoolean connected = new AtomicBoolean(false);
    private final AtomicBoolean registered = new AtomicBoolean(false);
    private IDMProvider config;
    private AdvConnStateMachine advServer;
    @NonNull private final IdmCallback connectListener;
    /**
     * A single Runnable instance, so onConnected can test hasCallbacks and release can
     * removeCallbacks against the same object that was posted.
     */
    private final Runnable registerRunnable = this::registerIdmServer;

    /**
     * Shared retry limit: connectAdvSync and sendMsg each make at most this many calls before
     * giving up.
     */
    private static final int MAX_ATTEMPTS = 3;

    /**
     * Both state machines are created and initialised here, before any IdmServer exists; init must
     * be called afterwards to build and bind the server.
     */
    public LocalServer(@NonNull IdmCallback connectListener, Context baseContext, IDMProvider config) {
        super();
        this.connectListener = connectListener;
        appContext = baseContext;
        this.config = config;
        basicServer = new BasicConnStateMachine();
        basicServer.init();
        advServer = new AdvConnStateMachine(this);
        advServer.init();
    }

    /**
     * Does nothing when the server is not built yet or the terminal has no client id; otherwise
     * rejects through the skeleton's service id with type 2, the same type acceptConnection and
     * disconnectAdv use.
     */
    public void rejectConnection(TerminalImpl terminal) {
        if (idmServer == null) return;
        String targetId = TerminalImpl.getClientId(terminal);
        MisCommonLog.info(TAG, "apiRejectConnection clientId="+ targetId);
        if (TextUtils.isEmpty(targetId)) return;
        idmServer.rejectConnection(phoneCarServiceSkeleton.getServiceId(), targetId, 2);
    }

    public void acceptConnection(TerminalImpl terminal) {
        if (idmServer == null) return;
        String targetId = TerminalImpl.getClientId(terminal);
        MisCommonLog.info(TAG, "apiAcceptConnection clientId="+ targetId);
        if (TextUtils.isEmpty(targetId)) return;
        idmServer.acceptConnection(phoneCarServiceSkeleton.getServiceId(), targetId, 2);
    }

    /**
     * The AtomicReference lets the posted lambda store the initiateConn response. The blocking
     * attempts run on the ComplexConnectThread rather than on the caller. Without a skeleton,
     * failure is reported at once on the calling thread.
     */
    public void connectAdv(TerminalImpl terminal, int initiator) {
        AtomicReference<PhoneCarServiceProto$CarInitiateConnResp> cmd0x83 = new AtomicReference<>();
        if (phoneCarServiceSkeleton != null) {
            ComplexConnectThread.post(() -> connectAdvSync(initiator, cmd0x83, terminal));
        } else {
            MisCommonLog.error(TAG, "apiConnectAdv, phoneCarServiceSkeleton is null");
            onConnectFailed(terminal);
        }
    }

    /**
     * Calls initiateConn until one call returns without ServiceException, up to MAX_ATTEMPTS
     * times. A WLAN_DISABLE result fails immediately without retrying. For example, two exceptions
     * then a normal response leaves i at 2, so no failure is reported; three exceptions leave i at
     * 3 and trigger onConnectFailed. Any other result code is left to the caller of the response.
     */
    private void connectAdvSync(int initiator, AtomicReference<PhoneCarServiceProto$CarInitiateConnResp> cmd0x83, TerminalImpl terminal) {
        // try 3 times
        int i = 0;
        while (i < MAX_ATTEMPTS) {
            try {
                String btAddr = CoreApplication.getAppKey();
                MisCommonLog.info(TAG, "apiConnectAdv, btAddr:" + btAddr
                        + " initiator:" + InitiatorNames.nameOf(initiator));
                cmd0x83.set(phoneCarServiceSkeleton.initiateConn(btAddr, DeviceUtils2.getDisplayName(),
                        TerminalImpl.getLocal().getId(), initiator, TerminalImpl.getClientId(terminal)));
                if (cmd0x83.get().getResult() == ResultCode.WLAN_DISABLE.getCode()) {
                    onConnectFailed(terminal);
                    return;
                }
                break;
            } catch (ServiceException e) {
                i++;
                MisCommonLog.error(TAG, "apiConnectAdv error:" + e.getMessage());
            }
        }
        if (i == MAX_ATTEMPTS) {
            onConnectFailed(terminal);
        }
    }

    @Override
    public void disconnectBasic(TerminalImpl terminal) {
        // Uses disconnect type 1, while disconnectAdv uses type 2 for the same client.
        if (terminal == null || idmServer == null) return;
        String targetId = TerminalImpl.getClientId(terminal);
        MisCommonLog.info(TAG, "apiDisconnectBasic clientId="+ targetId);
        if (TextUtils.isEmpty(targetId)) return;
        idmServer.disconnectClient(phoneCarServiceSkeleton.getServiceId(), targetId, 1);
    }

    public void disconnectAdv(TerminalImpl terminal) {
        if (terminal == null || idmServer == null) return;
        String targetId = TerminalImpl.getClientId(terminal);
        MisCommonLog.info(TAG, "apiDisconnectAdv clientId="+ targetId);
        if (TextUtils.isEmpty(targetId)) return;
        idmServer.disconnectClient(phoneCarServiceSkeleton.getServiceId(), targetId, 2);
    }

    @Override
    public int sendMsg(byte[] data, TerminalImpl terminal) {
        MisCommonLog.info(TAG, "sendMsg, terminalId:"+ terminal.getId());
        if (phoneCarServiceSkeleton != null) {
            int i = 0;
            String targetId = TerminalImpl.getClientId(terminal);
            MisCommonLog.warn(TAG, "sendMsg, clientId="+ targetId);
            if (TextUtils.isEmpty(targetId)) {
                MisCommonLog.warn(TAG, "sendMsg, clientId is empty!");
                return ResultCode.FAIL.getCode();
            }

            while (i < MAX_ATTEMPTS) {
                try {
                    phoneCarServiceSkeleton.sendDataToPhone(data, targetId);
                    break;
                } catch (ServiceException e) {
                    i++;
                    MisCommonLog.error(TAG, "notifyCarSendDataToPhone error:" + e.getMessage());
                }
            }
            if (i >= MAX_ATTEMPTS) {
                if (CoreApplication.getProvider().isMirrorEnabled()) {
                    EventMonitor.MIRROR_SEND_MSG_FAIL(terminal);
                }
                return ResultCode.FAIL.getCode();
            } else {
                return ResultCode.SUCCESS.getCode();
            }
        }else {
            return ResultCode.FAIL.getCode();
        }
    }

    /**
     * create qr
     */
    public void createQrCode() {
        // Failure is always reported through onQrCodeResponse(-1, null): synchronously when the
        // server or skeleton is missing, or later from the future's onFailure. Before requesting
        // OOB info, registerService(true) is called on the config.
        MisCommonLog.info(TAG, "apiCreateQrCode");
        if (idmServer == null || phoneCarServiceSkeleton == null) {
            MisCommonLog.error(TAG, "idmServer or phoneCarServiceSkeleton is null");
            onQrCodeResponse(-1, null);
            return;
        }
        config.registerService(true);
        CallbackFuture<String> future = idmServer.requestOobInfo(phoneCarServiceSkeleton);
        future.attachCallback(new CallbackFuture.Callback<String>() {
            @Override
            public void onFailure(CallbackFuture<String> future, Throwable exception) {
                MisCommonLog.info(TAG, "apiCreateQrCode, onFailed: msg = " + exception.toString());
                onQrCodeResponse(-1, null);
            }

            @Override
            public void onSuccess(CallbackFuture<String> future, String result) {
                MisCommonLog.info(TAG, "apiCreateQrCode, onResponse: response = " + result);
                onQrCodeResponse(0, result);
            }
        });
    }

    /**
     * qr response
     * @param result -1：Failed 0：Success
     * @param qrCodeData qrCodeContent
     */
    public void onQrCodeResponse(int result, String qrCodeData) {
        // Builds the QR event from the local terminal id, the app key and the given data, which is
        // null on failure, and pushes it to Core with this class's TAG as the sender.
        String terminalID = TerminalImpl.getLocal().getId();
        String btAddr = CoreApplication.getAppKey();
        EventQRCode.QRCodeInfo qrCodeInfo = new EventQRCode.QRCodeInfo(terminalID, btAddr, 20500, 0, qrCodeData);
        MisCommonLog.info(TAG, "onQrCodeResponse result :" + result);
        Event event = new EventQRCode(qrCodeInfo, result);
        event.setFrom(TAG);
        Core.instance().push(event);
    }

    private Runnable getRegisterRunnable() {
        return registerRunnable;
    }

    /**
     * Packs the version into one byte with major in the high nibble and minor in the low nibble;
     * for example, major 1 and minor 2 gives (1 << 4) + 2 = 0x12 = 18. The cast keeps only the low
     * 8 bits.
     */
    private byte[] buildRegisterData() {
        // major = ver >> 4; minor = ver & 0x0f;
        return new byte[] {(byte) (
                (TerminalImpl.getLocal().getVersionMinor() + (TerminalImpl.getLocal().getVersionMajor() << 4)) )};
    }

    /**
     * Runs on the ComplexConnectThread after a bind. The IDM id hash, decoded as UTF-8, becomes
     * the local terminal id before registerIdm, so every later message and QR code uses that id.
     * The service is then registered.
     */
    private void registerIdmServer() {
        String idHash = new String(idmServer.getIdHash(), StandardCharsets.UTF_8);
        TerminalImpl.getLocal().setId(idHash);
        MisCommonLog.info(TAG, "registerIDMServer, my idHash=" + idHash);
        idmServer.registerIdm();
        registered.set(true);
        registerPhoneCarService();
    }

    public void checkLogin() {
        if (idmServer == null) return;
        if (!CoreApplication.getProvider().isCarSettingsShowing()
                && PrefsStore.getInstance().getBoolean("check_login", false)) {
            MisCommonLog.warn(TAG, "car settings not showing and already check login");
        } else {
            MisCommonLog.info(TAG, "checkAndStartLoginActivity: " + false);
        }
    }

    /**
     * Posts event 202 to the advanced state machine; not to be confused with onConnectFailed,
     * which reports to the listener instead.
     */
    public void onConnectFail(TerminalImpl terminal) {
        MisCommonLog.info(TAG, "connectFail " + terminal.getId());
        advServer.postEvent(202, terminal);
    }

    /**
     * Removes a still-queued registration before destroying the server, so the runnable cannot run
     * against a null idmServer. resetState then clears the flags and posts state 2 to both
     * machines.
     */
    public void release() {
        MisCommonLog.info(TAG, "deInit");
        ComplexConnectThread.getHandler().removeCallbacks(getRegisterRunnable());
        if (idmServer != null) {
            idmServer.destroy();
            idmServer = null;
        }
        resetState();
    }

    public IDMProvider getAppConfig() {
        return config;
    }

    public void init() {
        MisCommonLog.info(TAG, "init");
        // The skeleton and server are created only once per instance; later calls reuse them and
        // only rebind when needed.
        if (idmServer == null) {
            phoneCarServiceSkeleton = new PhoneCarServiceBase.LocalSkeleton("PhoneCarService", this) {};
            idmServer = new IdmServer(appContext, "YOUR_IDM_APP_ID", new ConnectionListener() {
                @Override
                public void onConnected() {
                    MisCommonLog.info(TAG, "IDMServer onProcessConnected");
                    // Queues registration only if it is not already pending, so repeated
                    // onConnected callbacks register once per queue drain.
                    if (!ComplexConnectThread.getHandler().hasCallbacks(getRegisterRunnable())) {
                        ComplexConnectThread.getHandler().post(getRegisterRunnable());
                    }
                    config.resetRetryCount();
                    connected.set(true);
                    basicServer.postState(1);
                    advServer.postState(1);
                }

                @Override
                public void onDisconnected() {
                    MisCommonLog.warn(TAG, "IDMServer onProcessDisConnected");
                    // Both disconnect paths reset state and schedule a retry; only this one also
                    // notifies all terminals through the config.
                    onProcessDisconnected(LocalServer.this);
                    config.notifyAllTerminals();
                    config.scheduleRetry();
                }

                @Override
                public void onEndpointUpdated(ConnectErrorCode errorCode) {
                    MisCommonLog.error(TAG, "IDMServer onProcessConnectionError, errorCode =" + errorCode);
                    onProcessDisconnected(LocalServer.this);
                    config.scheduleRetry();
                }
            });
        }

        if (!connected.get()) {
            MisCommonLog.info(TAG, "init idm server and err count = " + config.getRetryCount());
            // Clearing advertising before bind lets registerPhoneCarService register the service
            // again after a rebind instead of returning early.
            registered.set(false);
            phoneCarServiceSkeleton.advertising.set(false);
            idmServer.bind();
        }
    }

    /**
     * Counterpart of onConnected, which posts state 1 to both machines; this posts state 2.
     */
    private void resetState() {
        connected.set(false);
        registered.set(false);
        basicServer.postState(2);
        advServer.postState(2);
    }

    public void setDisconnectedState(TerminalImpl terminal) {
        connectListener.notifyConnectState(terminal, 2);
    }
    
    public void onConnectFailed(TerminalImpl terminal) {
        connectListener.onServiceChanged(terminal, 2, 0);
    }

    @Override
    public void acceptAdvConnection(TerminalImpl terminal) {
        MisCommonLog.info(TAG, "acceptAdvConnection " + terminal.getId());
        // Event 102 is also what reconnect posts once all its checks pass.
        advServer.postEvent(102, terminal);
    }

    @Override
    public void rejectAdvConnection(TerminalImpl terminal) {
        MisCommonLog.info(TAG, "rejectAdvConnection " + terminal.getId());
        // Event 103 is also what reconnect posts when any of its checks fails.
        advServer.postEvent(103, terminal);
    }

    public void notifyConnected(TerminalImpl terminal, int initiator) {
        connectListener.onConnectResult(terminal, 2, initiator);
    }

    /**
     * Passes the terminal in msg.obj and the initiator in arg1 to the advanced state machine as
     * message 203.
     */
    public void notifyAdvConnToBeConfirmed(TerminalImpl terminal, int initiator) {
        MisCommonLog.info(TAG, "onAdvConnToBeConfirmed, initiator: " + initiator);

        Message msg = Message.obtain();
        msg.obj = terminal;
        msg.what = 203;
        msg.arg1 = initiator;
        advServer.sendMessage(msg);
    }

    @Override
    public void notifyClientAdvConnection(TerminalImpl terminal, int initiator) {
        // Paired terminals skip the state machine and are reported connected directly. Unpaired
        // ones are sent to it as message 101 carrying the initiator, except that initiator 3 is
        // dropped while the provider's connect status is not SUCCESS.
        if (terminal.isPaired()) {
            notifyConnected(terminal, initiator);
        } else {
            // initiator 3 is SRV_JOIN
            if (initiator == 3
                    && CoreApplication.getProvider().getConnectStatus() != ConnectStatus.SUCCESS.getCode()) {
                MisCommonLog.warn(TAG, "SRV_JOIN, isReconnectConditionMeet: False, do not notifyClientAdvConnection");
                return;
            }
            MisCommonLog.info(TAG, "notifyClientAdvConnection " +
                    terminal.getId() + ", clientId: " +  TerminalImpl.getClientId(terminal)
                    + ", initiator:" + InitiatorNames.nameOf(initiator));

            Message msg = Message.obtain();
            msg.obj = terminal;
            msg.what = 101;
            msg.arg1 = initiator;
            advServer.sendMessage(msg);
        }
    }

    @Override
    public TerminalImpl getPendingTerminal() {
        return advServer.getTerminal();
    }

    /**
     * Sets flag bit 2 on the terminal before the state machine sees message 201, so the flag is
     * already set when the machine handles the message; markAdvDisconnected clears the same bit.
     */
    public void markAdvConnected(TerminalImpl terminal, int initiator) {
        terminal.addFlags(2);
        Message msg = Message.obtain();
        msg.what = 201;
        msg.obj = terminal;
        msg.arg1 = initiator;
        advServer.sendMessage(msg);
    }

    public void markAdvDisconnected(TerminalImpl terminal) {
        terminal.clearFlags(2);
        advServer.postEvent(302, terminal);
    }

    /**
     * Flag bit 1 marks the basic link. Unlike the advanced path, basic changes go straight to the
     * listener with no state machine step.
     */
    public void markBasicConnected(TerminalImpl terminal) {
        terminal.addFlags(1);
        connectListener.onConnectResult(terminal, 1, 0);
    }

    public void markBasicDisconnected(TerminalImpl terminal) {
        terminal.clearFlags(1);
        connectListener.notifyConnectState(terminal, 1);
    }

    @Override
    public void handleBtUnBond(BluetoothDevice bluetoothDevice) {
        // Returns without action when no terminal matches the Bluetooth address or while an OOB
        // retry is in progress. Connect history is removed before the paired or pending check, so
        // it is removed even when no message is sent.
        TerminalImpl terminal = TerminalImpl.findByBtAddress(bluetoothDevice.getAddress());
        if (terminal == null) {
            MisCommonLog.info(TAG, "handleBtUnBond, terminal is null!");
            return;
        }
        if (OobHelper.retryCount != 0) {
            MisCommonLog.info(TAG, "handleBtUnBond, oob retrying, do not handle");
            return;
        }
        HistoryTerminalManager.getInstance().removeConnectHistory(terminal);

        BtBondChangeMessage msg = new BtBondChangeMessage(TerminalImpl.getLocal().getId(), false);
        MisCommonLog.info(TAG, "sendMessage unbonded");
        // The unbond message goes only to a paired or pending terminal. disconnectAdvConnection is posted
        // only when sendMsg returns SUCCESS.
        if (!terminal.isPaired() && !terminal.isPending()) {
            MisCommonLog.info(TAG, "handleBtUnBond, terminal is not adv or basic connected, return");
            return;
        }
        if (sendMsg(MessageConvert.encodeMsg(msg), terminal) == ResultCode.SUCCESS.getCode()) {
            MisCommonLog.info(TAG, "SENDMSG_SUCCESS");
            disconnectAdvConnection(terminal);
        }
    }

    /**
     * Static entry point used by the IdmServer listener callbacks; it only delegates to resetState
     * on the given instance.
     */
    public static void onProcessDisconnected(LocalServer localServer) {
        localServer.resetState();
    }

    /**
     * Checks in order: complex connect must be enabled, the terminal must be the latest history
     * entry, and the provider status must be SUCCESS. The first failed check posts 103 and stops;
     * passing all three posts 102.
     */
    public void reconnect(TerminalImpl terminal) {
        if (!DeviceConnectType.isComplexConnectEnabled()) {
            MisCommonLog.info(TAG, "device connect type is carplay or carlink, reject reconnect");
            advServer.postEvent(103, terminal);
            return;
        }

        if (!HistoryTerminalManager.getInstance().isLastConnectHistoryLog(terminal)) {
            MisCommonLog.info(TAG, "terminal is not last history, reject reconnect");
            advServer.postEvent(103, terminal);
            return;
        }

        if (CoreApplication.getProvider().getConnectStatus() != ConnectStatus.SUCCESS.getCode()) {
            MisCommonLog.info(TAG, "isReconnectConditionMeet False, reject reconnect");
            advServer.postEvent(103, terminal);
            return;
        }

        advServer.postEvent(102, terminal);
    }

    @Override
    public void disconnectAdvConnection(TerminalImpl terminal) {
        advServer.postEvent(301, terminal);
    }

    /**
     * Returns early when there is no skeleton or it is already advertising, and silently when
     * there is no server. The same version byte is sent as both app data and private data, with
     * discovery type 64 and communication type 72.
     */
    public void registerPhoneCarService() {
        MisCommonLog.info(TAG, "registerPhoneCarService enter");
        if (phoneCarServiceSkeleton == null) {
            MisCommonLog.info(TAG, "phoneCarServiceSkeleton is null, return");
            return;
        }

        if (phoneCarServiceSkeleton.advertising.get()) {
            MisCommonLog.info(TAG, "phoneCarService had been registered, return");
            return;
        }

        if (idmServer != null) {
            byte[] appData = buildRegisterData();
            MisCommonLog.info(TAG, "registerIDMService data=" + Arrays.toString(appData));

            IdmServer.RegisterParamBuilder params = new IdmServer.RegisterParamBuilder(phoneCarServiceSkeleton)
                    .setAppData(appData).setPrivateData(appData)
                    .setDiscType(64)
                    .setCommType(72);
            idmServer.registerService(params);
        }
    }

}
