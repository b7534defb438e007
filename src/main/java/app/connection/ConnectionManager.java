/*
 * Routes connection commands for terminals to one of two providers, and passes the providers'
 * callbacks on to registered listeners, the routing session and system broadcasts. The public
 * join, accept, reject and exit calls move onto the main looper, ignore the local terminal, and
 * pick a provider from the local terminal's device type. Providers report back through the
 * overridden callback methods, which track connectedTerminal and send session APPEAR or LOST
 * changes. As a routing session it sends packets only to connectedTerminal. start initialises the
 * providers and registers the session once; destroy releases the providers and drops the
 * listeners.
 */
package app.connection;

import logging.MisCommonLog;

import app.routing.ServiceLocator;

import routing.RoutingProvider;

import app.proto.RootMessage;

import app.netty.FusionUtils;
import app.netty.DeviceListener;
import app.netty.EmptyDeviceListener;

import app.connect.IDMProvider;
import app.connect.IdmCallback;

import app.misauto.server.LyraProvider;
import app.misauto.server.LyraIdentity;

import callback.StateListener;

import app.bluetooth.SessionIds;
import app.bluetooth.P2pLock;
import app.bluetooth.ResultCode;

import app.core.CoreApplication;
import app.core.MisBroadcastSender;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.xiaomi.mis.core.message.DialogDismissMessage;
import com.xiaomi.mis.core.message.Message;
import com.xiaomi.mis.core.message.MipPacketMessage;
import com.xiaomi.mis.device.DeviceListManager;
import com.xiaomi.mis.device.TerminalImpl;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ConnectionManager for all provider: IDM, softBus.
 * 各类连接方式的基本抽象调度连接管理
 **/
public class ConnectionManager implements IdmCallback, RoutingProvider.Session {

    private final static String TAG = "ConnectionManager";

    /**
     * A new id for each instance, returned by getSessionId and passed as the session id with
     * routed messages and session-change callbacks.
     */
    public final String managerId = SessionIds.newSessionId();
    /**
     * Grown by addListener, which registerListener posts to the application handler, and iterated
     * by the notify methods on the main looper; destroy empties it.
     */
    public final ArrayList<ConnectionListener> listeners = new ArrayList<>();
    /**
     * Guards the one-time routing registration in start. destroy does not reset it, so a later
     * start initialises the providers again but does not register again.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final LyraProvider softBusProvider;
    public final IDMProvider nearbyProvider;
    /**
     * Set when onConnectResult reports state 2 and cleared when notifyConnectState reports type 2;
     * sendPacket and isConnected depend on it.
     */
    public TerminalImpl connectedTerminal;
    // callback for Routing Service
    public RoutingProvider.SessionCallback sessionCallback = null;
    /**
     * Optional. It is told onStop when a terminal becomes connected and onStart when that
     * connection is lost.
     */
    public StateListener routeListener;

    /**
     * this is handed to both providers during construction; nearbyProvider is built first, so a
     * callback made from inside its constructor would find softBusProvider still null.
     */
    public ConnectionManager(Context context) {
        MisCommonLog.info(TAG, "Initializing");
        nearbyProvider = new IDMProvider(context, this);
        softBusProvider = new LyraProvider(context, this);
    }

    /**
     * Backed by ManagerHolder, so the instance is built with the application context on first
     * access and the JVM's class initialisation creates it once.
     */
    public static ConnectionManager getInstance() {
        return ManagerHolder.instance;
    }

    /**
     * 断开soft bus/idm连接
     *
     * @param terminal 车机
     */
    public void exitTerminal(TerminalImpl terminal) {
        if (terminal == null) {
            MisCommonLog.error(TAG, "exit, terminal is null");
            return;
        }
        // Off the main looper, the work is posted and this call returns at once; the posted call
        // comes back through exitTerminalOnMain into this method.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CoreApplication.runOnMainThread(() -> exitTerminalOnMain(terminal));
            return;
        }
        MisCommonLog.info(TAG, "exit terminal " + terminal.getId());
        // The local terminal is never acted on; any other terminal goes to the provider chosen by
        // selectProvider as onDeviceDisconnected.
        if (!terminal.equals(getCurrentTerminal())) {
            selectProvider(terminal).onDeviceDisconnected(terminal);
        }
    }

    /**
     * Both providers are told, even when the local terminal is device type one and start never
     * initialised nearbyProvider.
     */
    public void notifyPhoneCarConnSwitch(boolean isEnabled, boolean fromMis) {
        MisCommonLog.info(TAG, "notifyPhoneCarConnSwitch, enabled:" + isEnabled + ", byMis:" + fromMis);
        nearbyProvider.onConnSwitchChanged(isEnabled, fromMis);
        softBusProvider.onConnectSwitch(isEnabled, fromMis);
    }

    public IDMProvider getNearbyProvider() {
        return nearbyProvider;
    }

    public LyraProvider getSoftBusProvider() {
        return softBusProvider;
    }

    /**
     * The choice rests on the local terminal's type, not on the argument's: type one always uses
     * softBusProvider; type two uses softBusProvider only when the target allows extra, and
     * otherwise nearbyProvider. Any other local type gets a new EmptyDeviceListener on each call.
     */
    public final DeviceListener selectProvider(TerminalImpl terminal) {
        if (getCurrentTerminal().isDeviceTypeOne()) {
            return softBusProvider;
        } else if (getCurrentTerminal().isDeviceTypeTwo()) {
            if (terminal.isAllowExtra()) {
                return softBusProvider;
            } else {
                return nearbyProvider;
            }
        } else {
            MisCommonLog.warn(TAG, "getSoftBusProvider, unexpected device type：" + getCurrentTerminal().getDeviceType());
            return new EmptyDeviceListener();
        }
    }

    /**
     * The P2pLock is initialised first, then the providers, on every call. nearbyProvider is
     * skipped for a type-one local terminal, as destroy also skips it.
     */
    public void start() {
        P2pLock.getInstance().init();
        if (!getCurrentTerminal().isDeviceTypeOne()) {
            nearbyProvider.init();
        }
        softBusProvider.init();
        // Registration happens only while started is false, so repeated start calls register the
        // provider once.
        if (!started.get()) {
            started.set(true);
            ServiceLocator.getInstance().getCommandDispatcherAlias()
                    .register(new ConnectionManagerProvider(), RoutingProvider.SessionType.HANDCAR_TYPE);
        }
    }

    /**
     * The message type, as a decimal string, is passed as the message id, with null as the final
     * argument; without a callback the message is dropped.
     */
    public void interceptRoutingMessage(@NonNull final RootMessage message) {
        if (sessionCallback != null) {
            sessionCallback.onMessageReceived(RoutingProvider.SessionType.HANDCAR_TYPE,
                    getSessionId(), String.valueOf(message.type), message, null);
        } else {
            MisCommonLog.warn(TAG, "interceptRoutingMessage: sessionCallback is null");
        }
    }

    /**
     * 用户通过idm/softBus连接
     *
     * @param initiator 发起方
     * @param terminal  车机
     */
    public void joinTerminal(TerminalImpl terminal, int initiator) {
        if (terminal == null) {
            MisCommonLog.error(TAG, "join, terminal is null");
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CoreApplication.runOnMainThread(() -> joinTerminalOnMain(terminal, initiator));
            return;
        }
        // InitiatorNames is used only to make the log readable; the raw initiator int is what gets
        // forwarded.
        MisCommonLog.info(TAG, "join terminal " + terminal.getId() + ", initiator = " + InitiatorNames.nameOf(initiator));
        // Only terminals other than the local one reach the provider, with the initiator passed
        // through unchanged.
        if (!terminal.equals(getCurrentTerminal())) {
            selectProvider(terminal).onDeviceStateChanged(terminal, initiator);
        }
    }

    /**
     * 允许手机与车机signaling进行idm/softBus连接.
     *
     * @param terminal terminal
     */
    public void acceptJoin(TerminalImpl terminal) {
        if (terminal == null) {
            MisCommonLog.error(TAG, "acceptJoin, terminal is null");
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CoreApplication.runOnMainThread(() -> acceptJoinOnMain(terminal));
            return;
        }
        MisCommonLog.info(TAG, "acceptJoin terminal " + terminal.getId());
        // Acceptance is delivered as onDeviceConnected on the selected provider.
        if (!terminal.equals(getCurrentTerminal())) {
            selectProvider(terminal).onDeviceConnected(terminal);
        }
    }

    /**
     * 拒绝车机的idm/softBus连接请求.
     *
     * @param terminal 车机
     */
    public void rejectJoin(TerminalImpl terminal) {
        if (terminal == null) {
            MisCommonLog.error(TAG, "rejectJoin, terminal is null");
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CoreApplication.runOnMainThread(() -> rejectJoinOnMain(terminal));
            return;
        }
        MisCommonLog.info(TAG, "rejectJoin terminal " + terminal.getId());
        // Rejection is delivered as onDeviceReady on the selected provider.
        if (!terminal.equals(getCurrentTerminal())) {
            selectProvider(terminal).onDeviceReady(terminal);
        }
    }

    /**
     * The OnMain methods are the targets of the posted lambdas; each calls the public method
     * again, which repeats the null and looper checks before doing the work.
     */
    public final void acceptJoinOnMain(TerminalImpl terminal) {
        acceptJoin(terminal);
    }

    public final void exitTerminalOnMain(TerminalImpl terminal) {
        exitTerminal(terminal);
    }

    public final void joinTerminalOnMain(TerminalImpl terminal, int initiator) {
        joinTerminal(terminal, initiator);
    }

    public final void rejectJoinOnMain(TerminalImpl terminal) {
        rejectJoin(terminal);
    }

    /**
     * The add is posted rather than done here, so the listener is not in place when this returns
     * and misses any event sent before the post runs.
     */
    public void registerListener(ConnectionListener listener) {
        CoreApplication.getHandler().post(() -> addListener(listener));
    }

    /**
     * Mirrors start: providers first (nearbyProvider only when the local terminal is not type
     * one), then listeners, then P2pLock. connectedTerminal and sessionCallback keep their values.
     */
    public void destroy() {
        MisCommonLog.info(TAG, "destroy");
        if (!getCurrentTerminal().isDeviceTypeOne()) {
            nearbyProvider.unInit();
        }
        softBusProvider.release();
        listeners.clear();
        P2pLock.getInstance().finish();
    }

    /**
     * Membership is checked with equals, so registering the same listener twice keeps one entry.
     */
    public final void addListener(ConnectionListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Each notify method follows this pattern: an off-main call is posted back through its OnMain
     * twin, and on the main looper each listener is called in the order it was added.
     */
    public void notifyTerminalJoinState(TerminalImpl terminal, int code) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CoreApplication.runOnMainThread(() -> notifyTerminalJoinStateOnMain(terminal, code));
            return;
        }
        for (ConnectionListener listener : listeners) {
            listener.onTerminalJoinState(terminal, code);
        }
    }

    public final void notifyTerminalJoinStateOnMain(TerminalImpl terminal, int code) {
        notifyTerminalJoinState(terminal, code);
    }

    /**
     * The local terminal from TerminalImpl.getLocal; every device-type decision in this class is
     * made against it.
     */
    public final TerminalImpl getCurrentTerminal() {
        return TerminalImpl.getLocal();
    }

    /**
     * Builds the dismiss message for the provider that matches the target: the soft-bus path
     * stamps it with LyraIdentity's local id, the nearby path with the local terminal's id. Unlike
     * selectProvider, this ignores the local device type. A null terminal throws.
     */
    public void dismissDialog(TerminalImpl terminal) {
        if (terminal.isAllowExtra()) {
            softBusProvider.onMessageReceived(
                    new DialogDismissMessage(LyraIdentity.getLocalId(), true), terminal);
        } else {
            nearbyProvider.onMessageReceived(
                    new DialogDismissMessage(getCurrentTerminal().getId(), true), terminal);
        }
    }

    public final void notifyTerminalDisconnected(TerminalImpl terminal) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CoreApplication.runOnMainThread(() -> notifyTerminalDisconnectedOnMain(terminal));
            return;
        }
        for (ConnectionListener listener : listeners) {
            listener.onTerminalDisconnected(terminal);
        }
    }

    public final void notifyTerminalDisconnectedOnMain(TerminalImpl terminal) {
        notifyTerminalDisconnected(terminal);
    }

    public final void notifyTerminalConnected(TerminalImpl terminal) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CoreApplication.runOnMainThread(() -> notifyTerminalConnectedOnMain(terminal));
            return;
        }
        for (ConnectionListener listener : listeners) {
            listener.onTerminalConnected(terminal);
        }
    }

    public final void notifyTerminalConnectedOnMain(TerminalImpl terminal) {
        notifyTerminalConnected(terminal);
    }

    public final void notifyTerminalExited(TerminalImpl terminal) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CoreApplication.runOnMainThread(() -> notifyTerminalExitedOnMain(terminal));
            return;
        }
        for (ConnectionListener listener : listeners) {
            listener.onTerminalExited(terminal);
        }
    }

    public final void notifyTerminalExitedOnMain(TerminalImpl terminal) {
        notifyTerminalExited(terminal);
    }

    public final void notifyTerminalStatus(TerminalImpl terminal, int status) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CoreApplication.runOnMainThread(() -> notifyTerminalStatusOnMain(terminal, status));
            return;
        }
        for (ConnectionListener listener : listeners) {
            listener.onTerminalStatus(terminal, status);
        }
    }

    public final void notifyTerminalStatusOnMain(TerminalImpl terminal, int status) {
        notifyTerminalStatus(terminal, status);
    }

    public final void notifyTerminalChanged(TerminalImpl terminal, int status) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CoreApplication.runOnMainThread(() -> notifyTerminalChangedOnMain(terminal, status));
            return;
        }
        for (ConnectionListener listener : listeners) {
            listener.onTerminalChanged(terminal, status);
        }
    }

    public final void notifyTerminalChangedOnMain(TerminalImpl terminal, int status) {
        notifyTerminalChanged(terminal, status);
    }

    @Override
    public void setSessionCallback(@NonNull RoutingProvider.SessionCallback callBack) {
        sessionCallback = callBack;
    }

    @Override
    public boolean sendData(@NonNull String deviceId, @NonNull final byte[] bytes, @NonNull String msgId) {
        return sendPacket(bytes, msgId);
    }

    /**
     * msgId is not used; the packet always goes to connectedTerminal. Returns false when no
     * terminal is connected.
     */
    @Override
    public boolean sendPacket(@NonNull byte[] bytes, @NonNull String msgId) {
        if (connectedTerminal == null) {
            MisCommonLog.warn(TAG, "no connected terminal, return");
            return false;
        }
        // Wrapped as a MipPacketMessage and sent through sendMessage, so the provider is chosen by
        // selectProvider.
        return sendMessage(new MipPacketMessage(bytes), connectedTerminal);
    }

    /**
     * Both availability checks return true unconditionally.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Returns true only when the provider's int result equals the code of ResultCode.SUCCESS; any
     * other code counts as a failure.
     */
    public boolean sendMessage(Message message, TerminalImpl terminal) {
        int result = selectProvider(terminal).onMessageReceived(message, terminal);
        MisCommonLog.debug(TAG, "sendMsg " + result);
        return result == ResultCode.SUCCESS.getCode();
    }

    @NonNull
    @Override
    public String getSessionId() {
        return managerId;
    }

    /**
     * Type 2 ends the active connection: listeners get onTerminalDisconnected, a broadcast goes
     * out, the nearby waiter is woken for terminals that do not allow extra, the session reports
     * LOST, connectedTerminal is cleared and routeListener restarts. Type 1 only broadcasts and
     * removes the terminal from the basic-connect list; other types are ignored.
     */
    @Override
    public void notifyConnectState(TerminalImpl terminal, int type) {
        if (type == 2) {
            notifyTerminalDisconnected(terminal);
            MisBroadcastSender.sendAdvDisconnected(terminal.getId(), terminal.getBtAddress2());
            if (!terminal.isAllowExtra()) {
                FusionUtils.wakeIdmWaiter();
            }
            // LOST is sent before connectedTerminal is cleared, so code reacting to it still sees
            // connectedTerminal set.
            notifySessionChanged(RoutingProvider.ChangeType.LOST);
            connectedTerminal = null;
            if (routeListener != null) {
                routeListener.onStart();
            }
        } else if (type == 1) {
            MisBroadcastSender.sendBasicDisconnected(terminal.getId(), terminal.getBtAddress2());
            DeviceListManager.removeBasicConnectTerminal(terminal);
        }
    }

    /**
     * Only type 2 reaches listeners, as onTerminalExited; other types are dropped.
     */
    @Override
    public void notifyConnectStart(TerminalImpl terminal, int type) {
        if (type == 2) {
            notifyTerminalExited(terminal);
        }
    }

    @Override
    public void onStateChanged(TerminalImpl terminal, int type, int initiator) {
        // For type 2, the initiator value is passed to listeners as the status argument.
        if (type == 2) {
            notifyTerminalStatus(terminal, initiator);
        }
    }

    /**
     * Flags for the reported state are cleared before anything else, whatever the state. State 2
     * tells listeners of a connection and sends the advanced broadcast; state 1 sends the basic
     * broadcast; other states only clear flags.
     */
    @Override
    public void onServiceChanged(TerminalImpl terminal, int connectedState, int initiator) {
        terminal.clearFlags(connectedState);
        if (connectedState == 2) {
            notifyTerminalConnected(terminal);
            MisBroadcastSender.sendAdvDisconnected(terminal.getId(), terminal.getBtAddress2());
        } else if (connectedState == 1) {
            MisBroadcastSender.sendBasicDisconnected(terminal.getId(), terminal.getBtAddress2());
        }
    }

    @Override
    public boolean isConnected() {
        return connectedTerminal != null && connectedTerminal.isPaired();
    }

    public void setRouteListener(StateListener routeListener) {
        this.routeListener = routeListener;
    }

    /**
     * LOST carries a bundle with is_need_check true and key_is_show_card false; APPEAR and other
     * types send an empty bundle. Without a callback, the change is logged and dropped.
     */
    public void notifySessionChanged(RoutingProvider.ChangeType changeType) {
        if (sessionCallback != null) {
            MisCommonLog.debug(TAG, "sesssion changed changeType:" + changeType.name());
            Bundle bundle = new Bundle();
            if (changeType == RoutingProvider.ChangeType.LOST) {
                bundle.putBoolean("is_need_check", true);
                bundle.putBoolean("key_is_show_card", false);
            }
            sessionCallback.onSessionChanged(changeType, RoutingProvider.SessionType.HANDCAR_TYPE,
                    getSessionId(), bundle);
        } else {
            MisCommonLog.warn(TAG, "session callback is null, return");
        }
    }

    /**
     * State 2 makes the terminal the connected one: listeners get onTerminalChanged with the
     * initiator as status, then APPEAR is sent and routeListener is stopped, mirroring the LOST
     * path in notifyConnectState. State 1 broadcasts a basic connection and records the terminal
     * in the basic-connect list.
     */
    @Override
    public void onConnectResult(TerminalImpl terminal, int connectedState, int initiator) {
        if (connectedState == 2) {
            notifyTerminalChanged(terminal, initiator);
            // Assigned after the listeners run, so during onTerminalChanged connectedTerminal
            // still holds its previous value.
            connectedTerminal = terminal;
            notifySessionChanged(RoutingProvider.ChangeType.APPEAR);
            if (routeListener != null) {
                routeListener.onStop();
            }
        } else if (connectedState == 1) {
            MisBroadcastSender.sendBasicConnected(terminal.getId(), terminal.getBtAddress2());
            DeviceListManager.addBasicConnectTerminal(terminal);
        }
    }

    @Override
    public void onDisconnected(TerminalImpl terminal) {
        DeviceListManager.removeLyraFoundTerminal(terminal);
    }

    /**
     * The JVM initialises this class, and so builds the singleton, on the first access to
     * instance.
     */
    public static class ManagerHolder {
        public static final ConnectionManager instance = new ConnectionManager(CoreApplication.getContext());
    }
}
