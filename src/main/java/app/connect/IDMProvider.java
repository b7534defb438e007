package app.connect;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

import account.AccountUtils;
import app.bluetooth.BluetoothHelper;
import app.bluetooth.ComplexConnectThread;
import app.bluetooth.ResultCode;
import app.bluetooth.WifiController;
import app.connection.DeviceConnectType;
import app.core.CoreApplication;
import app.netty.EmptyDeviceListener;
import app.netty.FusionUtils;
import logging.AppLogger;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventAccountChanged;
import com.xiaomi.mis.core.event.EventBtBond;
import com.xiaomi.mis.core.event.EventBtState;
import com.xiaomi.mis.core.event.EventIDMBCR;
import com.xiaomi.mis.core.event.EventP2pLock;
import com.xiaomi.mis.core.event.EventQRCode;
import com.xiaomi.mis.core.event.EventQRConnect;
import com.xiaomi.mis.core.event.EventQRRequest;
import com.xiaomi.mis.core.event.EventSlaveWifi;
import com.xiaomi.mis.core.event.EventWifiApState;
import com.xiaomi.mis.core.event.EventWifiState;
import com.xiaomi.mis.core.message.Message;
import com.xiaomi.mis.core.message.MessageConvert;
import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.core.model.EventListener;
import com.xiaomi.mis.device.HistoryTerminalManager;
import com.xiaomi.mis.device.TerminalImpl;

/**
 * Routes connection, discovery and system events to one connector chosen by the local terminal
 * type. localClient serves the phone (isDeviceTypeTwo) and localServer the car (isDeviceTypeOne).
 * Neither is created for isDeviceTypeThree.
 */
public class IDMProvider extends EmptyDeviceListener implements EventListener {

    private static final String TAG = "IDMProvider";

    /**
     * Static, so the context passed to the most recent constructor call is the one every instance
     * uses.
     */
    private static Context appContext;

    private LocalIdmProvider localClient;
    private LocalServer localServer;

    /**
     * Upper bound for retries queued by scheduleRetry until resetRetryCount sets the counter back
     * to zero.
     */
    private final int maxRetryCount = 5;
    private final int retryIntervalMs = 3000;
    private int retryCount = 0;
    /**
     * Set by init and cleared by unInit; unInit does nothing while it is false.
     */
    private boolean initialized = false;
    /**
     * Cleared when a QR-code adv connect (initiator 1) comes in, which needs no confirmation.
     */
    private boolean needConfirm = true;

    @NonNull
    private final IdmCallback listener;

    /**
     * A single Runnable instance lets hasCallbacks and removeCallbacks find the retry that is
     * already queued.
     */
    private final Runnable retryRunnable = this::checkAndInitIdm;

    public IDMProvider(Context context, @NonNull IdmCallback listener) {
        this.listener = listener;
        appContext = context;
    }

    /**
     * Check if need init LocalClient
     */
    private void startLocalClient() {
        // On non-phone types this returns at once; a null client, meaning init has not created it
        // yet, is skipped as well.
        if (!usesLocalClient()) {
            return;
        }
        // start local client
        if (localClient != null) {
            localClient.init();
        }
    }

    /**
     * Same gate as startLocalClient, for the car-side server.
     */
    private void startLocalServer() {
        if (!usesLocalServer()) {
            return;
        }
        // start local server
        if (localServer != null) {
            localServer.init();
        }
    }

    /**
     * Reads the local terminal's type on every call instead of caching it.
     */
    private boolean usesLocalClient() {
        return TerminalImpl.getLocal().isDeviceTypeTwo();
    }


    public boolean isInitialized() {
        return initialized;
    }

    private boolean usesLocalServer() {
        return TerminalImpl.getLocal().isDeviceTypeOne();
    }

    /**
     * Posted to ComplexConnectThread by onBtBond when a device is unbonded.
     */
    private void removeDevice(BluetoothDevice device) {
        getActiveConnector().handleBtUnBond(device);
    }

    /**
     * 切换连接开关
     *
     * @param enabled 设置为开启还在关闭：false关闭 true打开
     * @param silent  为true时不重新连接已基础连接的终端
     */
    public void onConnSwitchChanged(boolean enabled, boolean silent) {
        // Example: enabled with a pending target and silent false leads to joinSilently; with
        // silent true nothing happens. Enabled with no target runs checkAndInitIdm and then
        // discovery. Enabled with a non-pending target only starts discovery.
        if (enabled) {
            TerminalImpl terminal = getTargetTerminal();
            if (terminal == null) {
                AppLogger.warn(TAG, "notifyPhoneCarConnSwitch, target terminal is null");
                checkAndInitIdm(); // 如果没有初始化再初始化
                startDiscovery();
            } else if (terminal.isPending()) {
                if (silent) {
                    return;
                }
                joinSilently(terminal);
            } else {
                startDiscovery();
            }
        } else {
            // Switching off drops the advanced connection of the pending terminal, then the basic
            // connection of the current terminal, and stops discovery last.
            LocalBase connector = getActiveConnector();
            if (connector != null) {
                onDeviceDisconnected(connector.getPendingTerminal());
                notifyTerminalRemoved(connector.getCurrentTerminal());
            }
            stopDiscovery();
        }
    }

    public void scheduleRetry() {
        // A call made while a retry is already queued returns without counting, so calls do not
        // stack.
        if (ComplexConnectThread.getHandler().hasCallbacks(retryRunnable)) {
            return;
        }

        // Example: the first five calls that find nothing queued each schedule checkAndInitIdm
        // 3000 ms later; from the sixth on nothing is scheduled until resetRetryCount.
        if (retryCount < maxRetryCount) {
            retryCount++;
            ComplexConnectThread.getHandler().postDelayed(retryRunnable, retryIntervalMs);
        }
    }

    public void registerService(boolean isEnforce) {
        // Only a server-side provider whose server exists registers. isEnforce skips the
        // complex-connect check that otherwise decides.
        if (!usesLocalClient() && localServer != null) {
            AppLogger.info(TAG, "registerService, isEnforce:" + isEnforce);
            if(isEnforce) {
                localServer.registerPhoneCarService();
            } else if (DeviceConnectType.isComplexConnectEnabled()) {
                localServer.registerPhoneCarService();
            } else {
                AppLogger.warn(TAG, "last connect type not mirror, do not register");
            }
        }
    }

    public void resetRetryCount() {
        retryCount = 0;
    }

    public void setNeedConfirm(boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    /**
     * Only the phone-side client runs discovery; on other types this does nothing.
     */
    public void startDiscovery() {
        if (usesLocalClient()) {
            if (localClient != null) {
                localClient.requestStartDiscovery();
            }
        }
    }

    public void stopDiscovery() {
        if (usesLocalClient()) {
            if (localClient != null) {
                localClient.requestStopDiscovery();
            }
        }
    }

    /**
     * The connectors are shut down but the fields keep them, so a later init reuses the same
     * objects instead of creating new ones.
     */
    public void unInit() {
        if (!initialized) {
            AppLogger.info(TAG, "unInit IDMProvider not init!");
            return;
        }

        Core.instance().removeListener("lg://background", this);
        ComplexConnectThread.getHandler().removeCallbacks(retryRunnable);
        if (localClient != null) {
            localClient.deInit();
        }

        if (localServer != null) {
            localServer.release();
        }

        initialized = false;
        AppLogger.info(TAG, "unInit finish");
    }

    @Override
    public void onDeviceConnected(TerminalImpl terminal) {
        if (terminal == null) {
            AppLogger.error(TAG, "acceptAdvConnection, terminal is null");
            return;
        }
        // getActiveConnector returns null only when the matching connector has not been created
        // yet, which this check covers.
        if (getActiveConnector() != null) {
            getActiveConnector().acceptAdvConnection(terminal);
        }
    }

    @Override
    public int onMessageReceived(Message message, TerminalImpl terminal) {
        if (getActiveConnector() != null) {
            // Encodes the message and sends it through the connector, returning the connector's
            // result code, or ResultCode.FAIL when there is no connector.
            return getActiveConnector().sendMsg(MessageConvert.encodeMsg(message), terminal);
        } else {
            return ResultCode.FAIL.getCode();
        }
    }

    @Override
    public void onDeviceDisconnected(TerminalImpl terminal) {
        if (terminal == null) {
            AppLogger.error(TAG, "disconnectAdvConnection, terminal is null");
            return;
        }
        if (getActiveConnector() != null) {
            getActiveConnector().disconnectAdvConnection(terminal);
        }
    }

    @Override
    public void onDeviceStateChanged(TerminalImpl terminal, int msgBtConnState) {
        if (terminal == null) {
            AppLogger.error(TAG, "connectAdvConnection, terminal is null");
            return;
        }
        if (getActiveConnector() != null) {
            getActiveConnector().notifyClientAdvConnection(terminal, msgBtConnState);
        }
    }

    @Override
    public void onDeviceReady(TerminalImpl terminal) {
        if (terminal == null) {
            AppLogger.error(TAG, "rejectAdvConnection, terminal is null");
            return;
        }
        if (getActiveConnector() != null) {
            getActiveConnector().rejectAdvConnection(terminal);
        }
    }

    /**
     * The checks run in order and the first that fails returns false. Bluetooth passes when it is
     * on, or when it is off but BluetoothHelper.isRestrictedByPolicy is true. True is returned
     * after both start calls, of which only the one matching the local type acts, even when its
     * connector is still null.
     */
    public boolean checkAndInitIdm() {
        if (TerminalImpl.getLocal().isDeviceTypeThree()) {
            AppLogger.warn(TAG, "pad do not init IDM");
            return false;
        }
        if (!CoreApplication.getProvider().isInterconnectEnabled()) {
            AppLogger.info(TAG, "checkAndInitIDM fail, interconnect switch disable");
            return false;
        }
        if (!AccountUtils.isLoggedIn(appContext)) {
            AppLogger.error(TAG, "checkAndInitIDM ignore, Account is not login");
            return false;
        }
        if (!BluetoothHelper.isBtEnabled() && !BluetoothHelper.isRestrictedByPolicy()) {
            AppLogger.info(TAG, "checkAndInitIDM fail, bt disable and not restrict open");
            return false;
        }
        AppLogger.info(TAG, "checkAndInitIDM");
        startLocalClient();
        startLocalServer();
        return true;
    }

    /**
     * For each terminal that is not allowExtra, a pending one has flag 1 cleared and is reported
     * with 1, and a paired one has flag 2 cleared and is reported with 2. A terminal that is both
     * gets both reports.
     */
    public void notifyAllTerminals() {
        Collection<TerminalImpl> terminals = TerminalImpl.terminals.values();
        for (TerminalImpl terminal : terminals) {
            if (!terminal.isAllowExtra()) {
                if (terminal.isPending()) {
                    terminal.clearFlags(1);
                    listener.notifyConnectState(terminal, 1);
                }
                if (terminal.isPaired()) {
                    terminal.clearFlags(2);
                    listener.notifyConnectState(terminal, 2);
                }
            }
        }
    }

    public void disconnectActive() {
        // Uses the pending terminal returned by getCurrentTerminal; a null terminal is only logged
        // by onDeviceDisconnected.
        onDeviceDisconnected(getCurrentTerminal());
    }

    /**
     * 静默重连上次连接的终端
     *
     * @param terminal
     */
    public void joinSilently(@Nullable TerminalImpl terminal) {
        if (terminal == null || terminal.isPaired()) {
            AppLogger.warn(TAG, "joinSilent, terminal is AdvConnected or null, return!");
            return;
        }
        boolean isLastConnect = HistoryTerminalManager.getInstance().isLastConnectHistoryLog(terminal);
        if (!isLastConnect) {
            // 如果连接的不是上次的车不会拉起来连接
            AppLogger.warn(TAG, "joinSilent, terminal is not last history");
            return;
        }
        AppLogger.info(TAG, "joinSilent terminal " + terminal.getId());
        // The client requests the advanced connection with argument 2 and the server with 3. If
        // the matching connector is null, control falls through to the error log.
        if (usesLocalClient()) {
            if (localClient != null) {
                localClient.notifyClientAdvConnection(terminal, 2);
                return;
            }
        }

        if (usesLocalServer()) {
            if (localServer != null) {
                localServer.notifyClientAdvConnection(terminal, 3);
                return;
            }
        }
        AppLogger.error(TAG, "joinSilent, unexpected case!");
    }

    /**
     * Tears down the basic connection of the terminal, in contrast with the advanced-connection
     * calls above.
     */
    private void notifyTerminalRemoved(TerminalImpl terminal) {
        if (getActiveConnector() != null) {
            getActiveConnector().disconnectBasic(terminal);
        }
    }

    /**
     * Returns the connector's pending terminal, not its current terminal, which is what
     * getActiveConnector().getCurrentTerminal would give.
     */
    public TerminalImpl getCurrentTerminal() {
        // Any other type returns null.
        if (TerminalImpl.getLocal().isDeviceTypeOne()) {
            return localServer.getPendingTerminal();
        } else if (TerminalImpl.getLocal().isDeviceTypeTwo()) {
            return localClient.getPendingTerminal();
        }
        return null;
    }

    /**
     * Returns null when the matching connector is not yet created; for other types it returns a
     * new LocalBase on each call.
     */
    private LocalBase getActiveConnector() {
        if (usesLocalClient()) {
            return localClient;
        }
        if (usesLocalServer()) {
            return localServer;
        }
        AppLogger.error(TAG, "getLocalBase, unexpected case!");
        return new LocalBase();
    }

    public int getRetryCount() {
        return retryCount;
    }

    @Nullable
    private TerminalImpl getTargetTerminal() {
        TerminalImpl terminal = null;
        String lastConnectDeviceId = HistoryTerminalManager.getInstance().getLastConnectHistoryLogId();
        if (lastConnectDeviceId != null && TerminalImpl.exists(lastConnectDeviceId)) {
            terminal = TerminalImpl.getOrCreate(lastConnectDeviceId);
            if (terminal.isAllowExtra()) {
                terminal = null;
            }
        }
        return terminal;
    }

    @Override
    public void onEvent(Event evt) {
        if (evt instanceof EventAccountChanged) {
            onAccountChanged((EventAccountChanged)evt);
        } else if (evt instanceof EventQRRequest) {
            onQrRequest((EventQRRequest)evt);
        } else if (evt instanceof EventQRConnect) {
            onQrConnect((EventQRConnect)evt);
        } else if (evt instanceof EventWifiState) {
            onWifiState((EventWifiState)evt);
        } else if (evt instanceof EventWifiApState) {
            onWifiApState((EventWifiApState)evt);
        } else if (evt instanceof EventBtState) {
            onBtState((EventBtState)evt);
        } else if (evt instanceof EventBtBond) {
            onBtBond((EventBtBond)evt);
        } else if (evt instanceof EventIDMBCR) {
            onIdmBcr((EventIDMBCR)evt);
        } else if (evt instanceof EventSlaveWifi) {
            onSlaveWifi((EventSlaveWifi)evt);
        } else if (evt instanceof EventP2pLock) {
            onP2pLock();
        }
    }

    private void onAccountChanged(EventAccountChanged evt) {
        // Only update type 2 triggers a new initialization attempt.
        if (evt.updateType == 2) {
            checkAndInitIdm();
        }
    }

    private void onQrRequest(EventQRRequest evt) {
        if (usesLocalServer()) {
            if (localServer != null) {
                localServer.createQrCode();
            }
        }
    }

    private void onQrConnect(EventQRConnect evt) {
        // Only the phone-side client takes QR connects, and codes for which FusionUtils.isLyraCode
        // is true are ignored.
        if (usesLocalClient() && localClient != null) {
            EventQRCode.QRCodeInfo qRCodeInfo = evt.getQRCodeInfo();
            if (FusionUtils.isLyraCode(qRCodeInfo.getMisCommonVersion())) {
                return;
            }
            localClient.apiSetQrCode(qRCodeInfo);
        }
    }

    public void init() {
        // Returning here leaves initialized false, so unInit later does nothing for this type.
        if (TerminalImpl.getLocal().isDeviceTypeThree()) {
            AppLogger.warn(TAG, "pad do not init localClient or localServer");
            return;
        }
        if (usesLocalClient()) {
            if(localClient == null) {
                localClient = new LocalIdmProvider(listener, appContext, this);
            }
        }
        if (usesLocalServer()) {
            if(localServer == null) {
                localServer = new LocalServer(listener, appContext, this);
            }
        }
        checkAndInitIdm();
        // Set even when checkAndInitIdm returned false, so a failed start is retried through
        // scheduleRetry or later events, not through another init.
        initialized = true;
        Core.instance().addListener("lg://background", this);
        AppLogger.info(TAG, "init finish");
    }

    private void onBtBond(EventBtBond evt) {
        boolean bonded = evt.bonded;
        BluetoothDevice device = evt.device;
        AppLogger.info(TAG, "handleEventBtBond, bonded:" + bonded);
        // Events with no device or an empty address are dropped before any connector work.
        if (device == null || TextUtils.isEmpty(device.getAddress())) {
            AppLogger.info(TAG, "handleEventBtBond, device or device address is null");
            return;
        }
        if (!bonded) {
            // Unbonding removes the device on ComplexConnectThread; bonding is only logged.
            if (getActiveConnector() != null) {
                ComplexConnectThread.getHandler().post(() -> removeDevice(device));
            }
        } else {
            AppLogger.info(TAG, "handleEventBtBond, bonded: not handled");
        }

    }

    private void onBtState(EventBtState evt) {
        boolean enabled = evt.enabled;
        AppLogger.info(TAG, "handleEventBtState, bt switch state:" + enabled);
        // Turning Bluetooth on first retries initialization. On the phone side it then restarts
        // discovery 1000 ms later when there is no current terminal; otherwise it rejoins the
        // terminal unless BluetoothHelper.isOpening is true.
        if (enabled) {
            checkAndInitIdm();
            if (usesLocalClient()) {
                TerminalImpl terminal = getActiveConnector().getCurrentTerminal();
                // With no current terminal, the client starts discovery again after 1000 ms.
                if (terminal == null && localClient != null) {
                    AppLogger.info(TAG, "bt enabled and start discovery again in 1000ms later");
                    localClient.requestStartDiscoveryDelayed(1000L);
                } else if (!BluetoothHelper.isOpening()) {
                    AppLogger.info(TAG, "bt enabled and try reconnect + " + terminal);
                    joinSilently(terminal);
                } else { // 蓝牙由MIS打开时则不需要重连
                    AppLogger.debug(TAG, "bt enabled by open by Mis, do not need reconnect");
                }
            }
        } else {
            // Turning Bluetooth off stops discovery on the client. On the server it drops the
            // advanced connection of the pending terminal, if there is one.
            if (usesLocalClient()) {
                if (localClient != null) {
                    localClient.requestStopDiscovery();
                    return;
                }
            }

            if (usesLocalServer()) {
                if (localServer != null) {
                    TerminalImpl deviceDisconnected = getActiveConnector().getPendingTerminal();
                    if (deviceDisconnected != null) {
                        localServer.disconnectAdvConnection(deviceDisconnected);
                    }
                }
            }

        }
    }

    private void onIdmBcr(EventIDMBCR evt) {
        // Passes the endpoint action from the event to the client only; the server ignores these
        // events.
        if (usesLocalClient() && localClient != null) {
            localClient.onEndpointFound(evt.action);
        }
    }

    private void onSlaveWifi(EventSlaveWifi evt) {
        boolean enabled = evt.enabled;
        AppLogger.info(TAG, "handleEventWifiSlave, enabled:" + enabled);
        // Only Wi-Fi slave being turned off acts, by rejoining a target that is still pending.
        if (!enabled) {
            TerminalImpl terminal = getTargetTerminal();
            if (terminal == null) {
                AppLogger.warn(TAG, "target terminal is null");
                return;
            }
            if (terminal.isPending()) {
                joinSilently(terminal);
            } else {
                AppLogger.warn(TAG, "wifi slave off, target terminal not BasicConnected");
            }
        }
    }

    private void onWifiApState(EventWifiApState evt) {
        boolean enabled = evt.enabled;
        AppLogger.info(TAG, "handleWifiApStateEvent, enabled:" + enabled);
        // The car side returns before looking up a target.
        if (TerminalImpl.getLocal().isDeviceTypeOne()) {
            AppLogger.warn(TAG, "car don't care wifiAp state!");
            return;
        }
        TerminalImpl terminal = getTargetTerminal();
        if (terminal == null) {
            AppLogger.warn(TAG, "target terminal is null");
            return;
        }
        if (!enabled) {
            if (terminal.isPending()) {
                // When the app itself stopped the hotspot, the flag is consumed and no rejoin
                // happens, so the next stop made elsewhere does rejoin.
                if (WifiController.wifiApStoppedByApp) {
                    AppLogger.debug(TAG, "stopWifiAp By Mis, do not need reconnect");
                    WifiController.wifiApStoppedByApp = false;
                    return;
                }
                joinSilently(terminal);
            } else {
                AppLogger.warn(TAG, "wifiAp off, target terminal not BasicConnected");
            }
        }
    }

    private void onWifiState(EventWifiState evt) {
        boolean wifiEnabled = evt.enabled;
        AppLogger.info(TAG, "handleWifiStateEvent, enabled:" + wifiEnabled);
        if (TerminalImpl.getLocal().isDeviceTypeOne()) {
            AppLogger.warn(TAG, "car don't care wifi state!");
            return;
        }
        TerminalImpl terminal = getTargetTerminal();
        if (terminal == null) {
            AppLogger.warn(TAG, "target terminal is null");
            return;
        }
        if (wifiEnabled) {
            if (terminal.isPending()) {
                // As with the hotspot flag, a Wi-Fi opening done by the app is consumed once and
                // skips the rejoin.
                if (WifiController.isWifiOpenedByApp()) {
                    AppLogger.debug(TAG, "openWifi By Mis, do not need reconnect");
                    WifiController.wifiOpenedByApp = false;
                    return;
                }
                joinSilently(terminal);
            } else {
                AppLogger.warn(TAG, "wifi on, target terminal not BasicConnected");
            }
        }
    }

    private void onP2pLock() {
        // A pending target is rejoined, any other non-null target leads to discovery, and no
        // target does nothing.
        TerminalImpl terminal = getTargetTerminal();
        if (terminal == null) {
            return;
        }
        if (terminal.isPending()) {
            joinSilently(terminal);
        } else {
            startDiscovery();
        }
    }
}
