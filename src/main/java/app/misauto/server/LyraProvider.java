/*
 * Reacts to Wi-Fi, hotspot, Bluetooth, QR-code and bond events from Core by creating or tearing
 * down a MisServer and by silently reconnecting the first eligible history terminal. onEvent sends
 * each event to a handler method. Those methods post checkAndInitServer to the shared
 * ComplexConnectThread handler and call connectSilently, which goes through onDeviceStateChanged
 * to server.createP2pChannel. Device callbacks inherited from EmptyDeviceListener map onto server
 * channel operations and do nothing while server is null. init registers the event listener and
 * release removes it and drops the server.
 */
package app.misauto.server;

import logging.MisCommonLog;

import app.bluetooth.BluetoothHelper;
import app.bluetooth.ComplexConnectThread;
import app.bluetooth.OobHelper;
import app.bluetooth.ResultCode;
import app.bluetooth.WifiController;
import app.connect.IdmCallback;
import app.connection.DeviceConnectType;
import app.connection.InitiatorNames;
import app.core.CoreApplication;
import app.netty.ConnectStatus;
import app.netty.EmptyDeviceListener;
import app.netty.FusionUtils;

import com.xiaomi.continuity.channel.ContinuityChannelManager;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventBtBond;
import com.xiaomi.mis.core.event.EventBtState;
import com.xiaomi.mis.core.event.EventQRAbandon;
import com.xiaomi.mis.core.event.EventQRCode;
import com.xiaomi.mis.core.event.EventQRConnect;
import com.xiaomi.mis.core.event.EventQRRequest;
import com.xiaomi.mis.core.event.EventSlaveWifi;
import com.xiaomi.mis.core.event.EventWifiApState;
import com.xiaomi.mis.core.event.EventWifiState;
import com.xiaomi.mis.core.message.BtBondChangeMessage;
import com.xiaomi.mis.core.message.Message;
import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.core.model.EventListener;
import com.xiaomi.mis.device.DeviceListManager;
import com.xiaomi.mis.device.HistoryTerminalManager;
import com.xiaomi.mis.device.TerminalImpl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class LyraProvider extends EmptyDeviceListener implements EventListener {
    /**
     * Static and overwritten by each constructor, so the context of the newest instance is the one
     * checkAndInitServer uses.
     */
    public static Context appContext;
    public MisServer server;

    public boolean initialized = false;
    @NonNull
    public final IdmCallback connectionManager;
    /**
     * Server setup, QR actions and bond messages are all posted to this one handler, so they run
     * in posting order on its thread.
     */
    public final Handler handler = ComplexConnectThread.getHandler();

    public LyraProvider(Context context, @NonNull IdmCallback connectionManager) {
        appContext = context;
        this.connectionManager = connectionManager;
    }

    private void handleBtBond(EventBtBond event) {
        boolean bonded = event.bonded;
        BluetoothDevice device = event.device;
        MisCommonLog.info("LyraProvider", "handleEventBtBond, bonded:" + bonded);
        if (device == null || TextUtils.isEmpty(device.getAddress())) {
            MisCommonLog.info("LyraProvider", "handleEventBtBond, device or device address is null");
            return;
        }
        // Only a removed bond is acted on; a new bond is logged and ignored.
        if (!bonded) {
            TerminalImpl terminal = TerminalImpl.findByBtAddress(device.getAddress());
            if (terminal == null) {
                MisCommonLog.info("LyraProvider", "handleBtUnBond, terminal is null!");
                return;
            }
            // A nonzero OOB retry count means the unbond is part of a retry, so the history and
            // the peer are left untouched.
            if (OobHelper.retryCount != 0) {
                MisCommonLog.info("LyraProvider", "handleBtUnBond, oob retrying, do not handle");
                return;
            }
            // The history entry is removed before the message is posted, so findReLinkTarget no
            // longer returns this terminal.
            HistoryTerminalManager.getInstance().removeConnectHistory(terminal);
            final BtBondChangeMessage btBondChangeMessage =
                    new BtBondChangeMessage(LyraIdentity.getLocalId(), false);
            MisCommonLog.info("LyraProvider", "sendMessage unbonded");
            // Only a paired or pending terminal is sent the unbond notice, and the send runs later
            // on handler, not in this call.
            if (terminal.isPaired() || terminal.isPending()) {
                handler.post(() -> sendBondMessage(btBondChangeMessage, terminal));
            }
        } else {
            MisCommonLog.info("LyraProvider", "handleEventBtBond, bonded: not handled");
        }
    }

    public final void sendBondMessage(final BtBondChangeMessage msg, TerminalImpl terminal) {
        // The channel is closed only when the unbond message reached the server without an
        // exception, so the notice is handed over before the channel goes away.
        if (onMessageReceived(msg, terminal) == ResultCode.SUCCESS.getCode()) {
            onDeviceDisconnected(terminal);
        }
    }

    private void handleBtState(EventBtState event) {
        boolean enabled = event.enabled;
        MisCommonLog.info("LyraProvider", "handleEventBtState, bt switch state:" + enabled);
        // Enabling Bluetooth queues server init and then tries to reconnect the first history
        // terminal that the Lyra scan has found.
        if (enabled) {
            postInitServer();
            TerminalImpl terminal = findReLinkTarget();
            if (terminal == null) {
                MisCommonLog.debug("LyraProvider", "target terminal is null");
                return;
            }
            if (TerminalImpl.getLocal().isDeviceTypeTwo()) {
                // On type-two devices the reconnect is skipped while BluetoothHelper reports that
                // the app itself is opening Bluetooth; type-one devices always try.
                if (!BluetoothHelper.isOpening()) {
                    MisCommonLog.info("LyraProvider", "bt enabled and try reconnect: " + terminal);
                    connectSilently(terminal);
                } else {
                    MisCommonLog.debug("LyraProvider",
                            "bt enabled but opened by mis, do not need reconnect");
                }
            } else if (TerminalImpl.getLocal().isDeviceTypeOne()) {
                connectSilently(terminal);
            }
        } else {
            // Disabling Bluetooth closes both the channels still being created and the established
            // ones; the server itself stays initialized.
            if (server != null) {
                server.closeAllP2pCreatingChannels();
                server.closeAllP2pChannels();
            }
        }
    }

    private void handleWifiApState(EventWifiApState event) {
        boolean enabled = event.enabled;
        boolean isLocal = event.isLocal;
        MisCommonLog.info("LyraProvider", "handleEventWifiApState, enabled:" + enabled);
        // Type-one devices reconnect only when their own hotspot has just turned on;
        // connectSilently returns early if findReLinkTarget gave null.
        if (TerminalImpl.getLocal().isDeviceTypeOne()) {
            // 本机是车机
            if (isLocal && enabled) {
                TerminalImpl terminal = findReLinkTarget();
                connectSilently(terminal);
            } else {
                MisCommonLog.warn("LyraProvider",
                        "wifiAp is not local or not enabled, do nothing");
            }
        } else {
            // 本机非车机
            TerminalImpl terminal = findReLinkTarget();
            if (terminal == null) {
                MisCommonLog.debug("LyraProvider", "target terminal is null");
                return;
            }
            // Other devices reconnect when a hotspot turns off, unless the app stopped it; the
            // flag is reset here, so each app-initiated stop suppresses exactly one reconnect.
            if (!enabled) {
                if (DeviceListManager.hasLyraFoundTerminal(terminal)) {
                    if (!WifiController.wifiApStoppedByApp) {
                        connectSilently(terminal);
                    } else {
                        MisCommonLog.debug("LyraProvider",
                                "stopWifiAp By Mis, do not need reconnect");
                        WifiController.wifiApStoppedByApp = false;
                    }
                } else {
                    MisCommonLog.warn("LyraProvider", "wifiAp off, target terminal offline");
                }
            }
        }
    }

    private void handleSlaveWifi(EventSlaveWifi event) {
        boolean enabled = event.enabled;
        MisCommonLog.info("LyraProvider", "handleEventSlaveWifi, enabled:" + enabled);
        // slaveWifi开启时不关心
        if (!enabled) {
            TerminalImpl terminal = findReLinkTarget();
            if (terminal == null) {
                MisCommonLog.debug("LyraProvider", "target terminal is null");
                return;
            }
            if (DeviceListManager.hasLyraFoundTerminal(terminal)) {
                connectSilently(terminal);
            } else {
                MisCommonLog.warn("LyraProvider", "wifi slave off, target terminal offline");
            }
        }
    }

    private void handleWifiState(EventWifiState event) {
        boolean enabled = event.enabled;
        MisCommonLog.info("LyraProvider", "handleEventWifiState, enabled:" + enabled);
        if (TerminalImpl.getLocal().isDeviceTypeOne()) {
            MisCommonLog.warn("LyraProvider", "car don't care wifi state!");
        } else {
            TerminalImpl terminal = findReLinkTarget();
            if (terminal == null) {
                MisCommonLog.debug("LyraProvider", "target terminal is null");
                return;
            }
            if (enabled) {
                if (DeviceListManager.hasLyraFoundTerminal(terminal)) {
                    // Same one-shot rule as the hotspot case: a Wi-Fi start made by the app
                    // suppresses one reconnect and clears wifiOpenedByApp.
                    if (!WifiController.isWifiOpenedByApp()) {
                        connectSilently(terminal);
                    } else {
                        MisCommonLog.debug("LyraProvider",
                                "openWifi By Mis, do not need reconnect");
                        WifiController.wifiOpenedByApp = false;
                    }
                } else {
                    MisCommonLog.warn("LyraProvider", "wifi on, target terminal offline");
                }
            }
        }
    }

    private void handleQrRequest(EventQRRequest event) {
        postInitServer();
        // Posting after postInitServer on the same handler makes the QR request run after the init
        // attempt, so the server exists whenever the init checks passed; handleQrConnect relies on
        // the same ordering.
        handler.post(this::requestQrCode);
    }

    // 扫码发现
    private void handleQrConnect(EventQRConnect event) {
        EventQRCode.QRCodeInfo info = event.getQRCodeInfo();
        // 低版本发现暂不处理
        if (FusionUtils.isLyraCode(info.getMisCommonVersion())) {
            postInitServer();
            handler.post(() -> showQrCode(info));
        }
    }

    public final void handleQrAbandon(EventQRAbandon event) {
        if (server != null) {
            server.abandonQrCode();
        }
    }

    public final void showQrCode(EventQRCode.QRCodeInfo info) {
        if (server != null) {
            server.setQrCode(info);
        }
    }

    public final void requestQrCode() {
        if (server != null) {
            server.createQrCode();
        }
    }

    /**
     * Walks the connect history in its stored order and returns the first terminal that
     * TerminalImpl knows, that isAllowExtra accepts and that Lyra currently sees; returns null
     * when none qualifies, including when the history is empty.
     */
    private TerminalImpl findReLinkTarget() {
        for (HistoryTerminalManager.ConnectHistoryItem item
                : HistoryTerminalManager.getInstance().getConnectHistory()) {
            String id = item.getTerminalId();
            if (TerminalImpl.exists(id)) {
                TerminalImpl terminal = TerminalImpl.getOrCreate(id);
                if (terminal.isAllowExtra() && DeviceListManager.hasLyraFoundTerminal(terminal)) {
                    MisCommonLog.info("LyraProvider", "getReLinkTarget: " + terminal.getId());
                    return terminal;
                }
            }
        }
        return null;
    }

    /**
     * When isOpen is true, initializes the server and reconnects unless needDisAuto asks to skip
     * the automatic reconnect; when false, disconnects every terminal and tears the server down.
     */
    public void onConnectSwitch(boolean isOpen, boolean needDisAuto) {
        if (isOpen) {
            postInitServer();
            TerminalImpl terminal = findReLinkTarget();
            if (terminal == null) {
                MisCommonLog.debug("LyraProvider", "target terminal is null");
                return;
            }
            if (DeviceListManager.hasLyraFoundTerminal(terminal) && !needDisAuto) {
                connectSilently(terminal);
            }
        } else {
            unInitServer();
        }
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof EventQRRequest) {
            handleQrRequest((EventQRRequest) event);
        } else if (event instanceof EventQRConnect) {
            handleQrConnect((EventQRConnect) event);
        } else if (event instanceof EventQRAbandon) {
            handleQrAbandon((EventQRAbandon) event);
        } else if (event instanceof EventWifiState) {
            handleWifiState((EventWifiState) event);
        } else if (event instanceof EventWifiApState) {
            handleWifiApState((EventWifiApState) event);
        } else if (event instanceof EventBtState) {
            handleBtState((EventBtState) event);
        } else if (event instanceof EventBtBond) {
            handleBtBond((EventBtBond) event);
        } else if (event instanceof EventSlaveWifi) {
            handleSlaveWifi((EventSlaveWifi) event);
        }
    }

    /**
     * Type-two devices need interconnect status SUCCESS; type-one devices also need complex
     * connect enabled; any other device type is never allowed.
     */
    public boolean isConnectionAllowed() {
        if (TerminalImpl.getLocal().isDeviceTypeTwo()) {
            return CoreApplication.getProvider().getInterconnectStatus() == ConnectStatus.SUCCESS.getCode();
        } else if (TerminalImpl.getLocal().isDeviceTypeOne()) {
            return DeviceConnectType.isComplexConnectEnabled()
                    && CoreApplication.getProvider().getInterconnectStatus() == ConnectStatus.SUCCESS.getCode();

        }
        return false;
    }

    private boolean isPhoneMode() {
        return TerminalImpl.getLocal().isPhoneMode();
    }

    private boolean isCarMode() {
        return TerminalImpl.getLocal().isCarMode();
    }


    public final void disconnectAll() {
        // For each allowed terminal, clears flag 1 if it is pending and flag 2 if it is paired,
        // reporting each cleared code to connectionManager, then reports the disconnection even
        // when neither flag was set.
        for (TerminalImpl terminal : TerminalImpl.terminals.values()) {
            if (terminal.isAllowExtra()) {
                if (terminal.isPending()) {
                    terminal.clearFlags(1);
                    connectionManager.notifyConnectState(terminal, 1);
                }
                if (terminal.isPaired()) {
                    terminal.clearFlags(2);
                    connectionManager.notifyConnectState(terminal, 2);
                }
                connectionManager.onDisconnected(terminal);
            }
        }
    }

    public void release() {
        // Guarded by initialized, so a release without init, or a second release, does nothing.
        if (!initialized) {
            MisCommonLog.info("LyraProvider", "unInit LyraProvider not init!");
            return;
        }
        Core.instance().removeListener("lg://background", this);
        unInitServer();
        initialized = false;
        MisCommonLog.info("LyraProvider", "unInit finish");
    }

    public final void unInitServer() {
        MisCommonLog.info("LyraProvider", "unInitServer");
        // Terminals are reported disconnected first, then the server is uninitialized and dropped;
        // a later checkAndInitServer creates a fresh one.
        disconnectAll();
        if (server != null) {
            server.unInit();
            server = null;
        }
    }

    @Override
    public void onDeviceConnected(TerminalImpl terminal) {
        if (server != null) {
            server.acceptP2pChannel(terminal.getId());
        }
    }

    @Override
    public void onDeviceDisconnected(TerminalImpl terminal) {
        if (server != null) {
            server.closeP2pChannelByDevice(terminal.getId());
        }
    }

    @Override
    public void onDeviceReady(TerminalImpl terminal) {
        if (server != null) {
            server.refuseP2pConnection(terminal.getId());
        }
    }

    public final void postInitServer() {
        // Server init always runs on handler, never on the caller's thread.
        handler.post(this::checkAndInitServer);
    }

    /**
     * Skipped for device type three, when ContinuityChannelManager has no instance, or when the
     * interconnect switch is off. Otherwise it reuses any existing server and calls init on it
     * again, so every posted attempt reaches init.
     */
    public final void checkAndInitServer() {
        if (TerminalImpl.getLocal().isDeviceTypeThree()) {
            MisCommonLog.warn("LyraProvider", "pad do not init lyra");
            return;
        }
        if (ContinuityChannelManager.getInstance(appContext) == null) {
            MisCommonLog.warn("LyraProvider", "continuityChannelManager is null");
            return;
        }
        if (!CoreApplication.getProvider().isInterconnectEnabled()) {
            MisCommonLog.info("LyraProvider", "checkAndInitServer fail, interconnect switch disable");
            return;
        }
        if (server == null) {
            server = new MisServer(appContext, connectionManager);
        }
        server.init();
        MisCommonLog.info("LyraProvider", "checkAndInitServer");
    }

    @Override
    public int onMessageReceived(Message message, TerminalImpl terminal) {
        try {
            final String deviceId = terminal.getId();
            if (server != null) {
                server.sendMessage(message, deviceId);
            }
        } catch (Exception e) {
            MisCommonLog.errorWithThrowable("LyraProvider", "sendMsg failed", e);
            return ResultCode.FAIL.getCode();
        }
        return ResultCode.SUCCESS.getCode();
    }

    @Override
    public void onDeviceStateChanged(final TerminalImpl terminal, int initiator) {
        // A paired terminal is reported straight to connectionManager with state 2, and no new
        // channel is opened.
        if (terminal.isPaired()) {
            connectionManager.onConnectResult(terminal, 2, initiator);
        } else {
            if (!CoreApplication.getProvider().isInterconnectEnabled()) {
                MisCommonLog.error("LyraProvider",
                        "interconnect switch false, don't connectAdvConnection!");
                // With the interconnect switch off, the attempt ends by reporting service-change
                // code 2 to connectionManager.
                connectionManager.onServiceChanged(terminal, 2, initiator);
                return;
            }
            if (!isConnectionAllowed()) {
                // 静默重连的发起方为 2 或 3
                if (initiator == 2 || initiator == 3) {
                    MisCommonLog.error("LyraProvider",
                            "not meeting the reconnect conditions, don't reconnect");
                    return;
                }
            }
            MisCommonLog.info("LyraProvider", "connectAdvConnection " + terminal.getId()
                    + " initiator:" + InitiatorNames.nameOf(initiator));
            if (server != null) {
                server.createP2pChannel(terminal.getId(), initiator);
            }
        }
    }

    public void connectSilently(TerminalImpl terminal) {
        // A silent reconnect needs a non-null terminal that is not already paired, is in the
        // connect history and is currently discovered by Lyra.
        if (terminal == null || terminal.isPaired()) {
            MisCommonLog.warn("LyraProvider", "connectAdvSilent, terminal is AdvConnected or null, return!");
            return;
        }
        if (!HistoryTerminalManager.getInstance().isConnectHistoryLog(terminal)) {
            MisCommonLog.warn("LyraProvider", "connectAdvSilent, terminal is not in history, return!");
            return;
        }
        if (!DeviceListManager.hasLyraFoundTerminal(terminal)) {
            MisCommonLog.warn("LyraProvider", "connectAdvSilent, terminal is not found, return!");
            return;
        }
        MisCommonLog.info("LyraProvider", "connectAdvSilent terminal " + terminal.getId());
        // Phone mode uses initiator 2 and car mode uses initiator 3, the two values that
        // onDeviceStateChanged treats as silent reconnects; in any other mode no attempt is made.
        if (isPhoneMode()) {
            onDeviceStateChanged(terminal, 2);
        } else if (isCarMode()) {
            onDeviceStateChanged(terminal, 3);
        } else {
            MisCommonLog.error("LyraProvider", "connectAdvSilent, unexpected case!");
        }
    }

    public boolean isServerRunning() {
        // Running means a server exists and holds at least one P2P channel; an initialized server
        // with no channels counts as not running.
        return server != null && server.hasAnyP2pChannel();
    }

    public void init() {
        // Device type three is excluded here and in checkAndInitServer, so neither the local id
        // nor the event listener is set up on it.
        if (TerminalImpl.getLocal().isDeviceTypeThree()) {
            MisCommonLog.warn("LyraProvider", "pad do not init");
            return;
        }
        // The local id is set synchronously before server init is posted, so the queued init runs
        // with the Lyra id already in place.
        TerminalImpl.getLocal().setId(LyraIdentity.getLocalId());
        postInitServer();
        Core.instance().addListener("lg://background", this);
        // initialized only gates release; it is set even if the queued server init later fails its
        // checks.
        initialized = true;
        MisCommonLog.info("LyraProvider", "init finish");
    }
}
