package app.mirror;

import server.ThreadPools;

import android.text.TextUtils;
import android.util.Log;

import app.bluetooth.BluetoothProfileManager;
import app.bluetooth.ComplexConnectThread;
import app.bluetooth.HandoffUtils;
import app.bluetooth.MiuiOptimizationUtils;
import app.bluetooth.OobHelper;
import app.bluetooth.StateMachine;
import app.bluetooth.ToastUtils;

import app.connection.ConnectionListener;
import app.connection.ConnectionManager;
import app.connection.TeamUpgradeUtils;
import app.core.CoreApplication;
import app.manualdialog.ManualDialogController;
import app.netty.ConnectStatus;

import com.xiaomi.mis.MisApplication;
import com.xiaomi.mis.R;
import com.xiaomi.mis.activity.ManualDialogActivity;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventBtBond;
import com.xiaomi.mis.core.event.EventConflict;
import com.xiaomi.mis.core.event.EventLyraInit;
import com.xiaomi.mis.core.event.EventMirrorState;
import com.xiaomi.mis.core.event.EventQRCode;
import com.xiaomi.mis.core.event.EventQRConnect;
import com.xiaomi.mis.core.event.EventTerminal;
import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.core.model.EventListener;
import com.xiaomi.mis.device.DeviceListManager;
import com.xiaomi.mis.device.HistoryTerminalManager;
import com.xiaomi.mis.device.TerminalImpl;

import logging.PhoneLog;

import java.util.List;

public class CarConnectUiManager implements EventListener {
    /**
     * Wait before qrConnectTask pushes a QR code that handleQrCode deferred while trying to switch
     * the optimization option on.
     */
    public static final Long CONNECT_DELAY_MS = 2000L;
    private static final String TAG = "CarConnectUIManager";

    /**
     * One reused task: setEnableDelayed cancels and reposts this same instance, so only the last
     * enabled value given within a one-second window is acted on.
     */
    public EnableTask enableTask;
    /**
     * Together with initiator, set in this class only by onTerminalStatus when a dialog is opened,
     * so the terminal and its initiator are kept for the dialog's outcome.
     */
    public TerminalImpl terminal;
    public int initiator;
    /**
     * Null until notifyUi sees a paired terminal, then replaced by a fresh machine on each such
     * call; every method here that sends to it checks for null first.
     */
    public MirrorConnectMachine connectMachine;
    public ManualDialogController stateHolder;
    /**
     * Non-null only between a deferred handleQrCode call and the next pushPendingQr or immediate
     * handleQrCode, both of which clear it.
     */
    public EventQRCode.QRCodeInfo pendingQrCode = null;

    public static CarConnectUiManager getInstance() {
        return InstanceHolder.get();
    }

    public final Runnable qrConnectTask = () -> pushPendingQr();

    public final ConnectionListener joinListener = new ConnectionListener() {
        @Override
        public void onTerminalStatus(TerminalImpl terminal, int initiator) {
            Log.d(TAG, "onJoinTobeConfirmed initiator : " + initiator);
            if (terminal.isAllowExtra() && TeamUpgradeUtils.collectUpgradePackages(terminal.getPeerMinVersionCode())) {
                CarConnectUiManager.this.terminal = terminal;
                CarConnectUiManager.this.initiator = initiator;
                ManualDialogActivity.startUpgradeDialog();
            } else if (initiator != 4) {
                CarConnectUiManager.this.connectWithSource(terminal, initiator);
            } else {
                CarConnectUiManager.this.terminal = terminal;
                CarConnectUiManager.this.initiator = initiator;
                ManualDialogActivity.startManualDialog();
            }
        }

        @Override
        public void onTerminalChanged(TerminalImpl terminal, int arg) {
            // Changed, connected and disconnected callbacks all go through notifyUi, which picks
            // by the terminal's paired flag between messaging the current machine and building a
            // new one.
            CarConnectUiManager.this.notifyUi(terminal);
        }

        @Override
        public void onTerminalExited(TerminalImpl terminal) {
            PhoneLog.info(TAG, "onJoinStart terminal " + terminal.getId());
            // Only protocol V2 terminals record their second Bluetooth address for skipping the
            // dialog and get their HFP connection policy switched on when it is off; the warning
            // logs setHfpConnectionPolicy's result.
            if (terminal.isProtocolV2()) {
                OobHelper.writeSkipDialogAddress(terminal.getBtAddress2());
                BluetoothProfileManager bluetoothProfileManager = BluetoothProfileManager.getInstance();
                if (!bluetoothProfileManager.getHfpConnectionPolicy(terminal.getBtAddress2())) {
                    PhoneLog.warn(TAG, "hfp connect option is disabled, and enable it with result: " + bluetoothProfileManager.setHfpConnectionPolicy(terminal.getBtAddress2()));
                }
            }
        }

        @Override
        public void onTerminalDisconnected(TerminalImpl terminal) {
            CarConnectUiManager.this.notifyUi(terminal);
        }

        @Override
        public void onTerminalJoinState(TerminalImpl terminal, int i) {
            Log.d(TAG, "onCancel initiator : " + CarConnectUiManager.this.initiator);
            // Any join-state callback dismisses this terminal's dialog, whatever the int argument
            // is.
            Core.instance().push(new ManualDialogActivity.DismissEvent(terminal));
        }

        @Override
        public void onTerminalConnected(TerminalImpl terminal) {
            CarConnectUiManager.this.notifyUi(terminal);
        }
    };

    /**
     * Rejoins the terminal from the last connect history entry, only when the provider state
     * equals ConnectStatus.SUCCESS, history exists, the terminal is among those currently found
     * and it is not already paired. The loop stops at the first id match, so an unpaired match is
     * joined once with initiator 2.
     */
    public void reconnectIfNeeded() {
        if (CoreApplication.getProvider().getState() != ConnectStatus.SUCCESS.getCode()) {
            PhoneLog.error(TAG, "isReconnectConditionMeet false");
            return;
        }
        HistoryTerminalManager.ConnectHistoryItem historyItem = HistoryTerminalManager.getInstance().getLastConnectHistory();
        if (historyItem == null) {
            PhoneLog.error(TAG, "reconnect historyLog is null");
            return;
        }
        for (TerminalImpl terminal : getTerminals()) {
            if (TextUtils.equals(terminal.getId(), historyItem.getTerminalId())) {
                PhoneLog.info(TAG, "reconnect find Terminal to connect ");
                if (terminal.isPaired()) {
                    PhoneLog.warn(TAG, "terminal is adv connected, ignore");
                } else {
                    ThreadPools.prepare();
                    ConnectionManager.getInstance().joinTerminal(terminal, 2);
                }
                break;
            }
        }
    }

    public TerminalImpl getTerminal() {
        return this.terminal;
    }

    /**
     * Example: calling with true and then false within a second removes the first post, so
     * EnableTask runs once, with false, one second after the second call.
     */
    public void setEnableDelayed(boolean enabled) {
        ComplexConnectThread.getHandler().removeCallbacks(this.enableTask);
        this.enableTask.enabled = enabled;
        ComplexConnectThread.getHandler().postDelayed(this.enableTask, 1000L);
    }

    public ManualDialogController getStateHolder() {
        return this.stateHolder;
    }

    public void register() {
        ConnectionManager.getInstance().start();
        ConnectionManager.getInstance().registerListener(this.joinListener);
        Core.instance().addListener("lg://ui", this);
    }

    @Override
    public void onEvent(Event baseEvent) {
        PhoneLog.info(TAG, baseEvent.toString());
        if (baseEvent instanceof EventBtBond) {
            handleBtBond((EventBtBond) baseEvent);
        } else if (baseEvent instanceof EventConflict) {
            handleConflict((EventConflict) baseEvent);
        } else if (baseEvent instanceof EventMirrorState) {
            handleMirrorState((EventMirrorState) baseEvent);
        } else if (baseEvent instanceof BluetoothProfileManager.HfpStateEvent) {
            handleHfpState((BluetoothProfileManager.HfpStateEvent) baseEvent);
        } else if (baseEvent instanceof EventLyraInit) {
            handleLyraInit();
        }
    }

    /**
     * Connected maps to 1013 (MSG_MIRROR_CONNECTED) and disconnected to 1014
     * (MSG_MIRROR_DISCONNECTED); nothing is sent before notifyUi has built a machine.
     */
    public final void handleMirrorState(EventMirrorState eventMirrorState) {
        if (this.connectMachine == null) {
            return;
        }
        if (eventMirrorState.connected) {
            this.connectMachine.sendMessage(1013);
        } else {
            this.connectMachine.sendMessage(1014);
        }
    }

    public final void handleHfpState(BluetoothProfileManager.HfpStateEvent hfpStateEvent) {
        PhoneLog.info(TAG, "handleEventHfpState hfpState : " + hfpStateEvent.connected);
        // Needs both a machine and a device; the device address travels as the message object with
        // 1009 (HFP connected) or 1010 (HFP disconnect).
        if (this.connectMachine != null && hfpStateEvent.device != null) {
            String address = hfpStateEvent.device.getAddress();
            if (hfpStateEvent.connected) {
                this.connectMachine.sendObjectMessage(1009, address);
            } else {
                this.connectMachine.sendObjectMessage(1010, address);
            }
        }
    }

    /**
     * Flushes a deferred QR code as soon as this event arrives instead of waiting for
     * qrConnectTask.
     */
    public final void handleLyraInit() {
        pushPendingQr();
    }

    /**
     * The toast is posted to CoreApplication's handler rather than shown inside onEvent; only
     * conflict code 5 shows a toast, every other code does nothing.
     */
    public final void handleConflict(EventConflict eventConflict) {
        CoreApplication.getHandler().post(() -> showConflictToast(eventConflict));
    }

    public static void showConflictToast(EventConflict eventConflict) {
        if (eventConflict.code == 5) {
            ToastUtils.showToastRes(MisApplication.getInstance(), R.string.conflict_all_connected);
        }
    }

    /**
     * Bond success becomes 1006 (MSG_BLUE_OOB_SUCCESS) and failure 1007 (MSG_BLUE_OOB_FAIL), each
     * carrying the device address.
     */
    private void handleBtBond(EventBtBond eventBtBond) {
        StateMachine stateMachine = this.connectMachine;
        if (stateMachine != null) {
            if (eventBtBond.bonded) {
                stateMachine.sendObjectMessage(1006, eventBtBond.device.getAddress());
            } else {
                stateMachine.sendObjectMessage(1007, eventBtBond.device.getAddress());
            }
        }
    }

    /**
     * A null terminal is only logged; otherwise ConnectionManager dismisses its dialog.
     */
    public void notifyDismiss(TerminalImpl terminal) {
        if (terminal == null) {
            PhoneLog.error(TAG, "notifyDismiss, terminal is null");
        } else {
            ConnectionManager.getInstance().dismissDialog(terminal);
        }
    }

    public void destroy() {
        ConnectionManager.getInstance().destroy();
        Core.instance().removeListener("lg://ui", this);
    }

    public void connectWithSource(TerminalImpl terminal, int initiator) {
        ConnectionManager.getInstance().joinTerminal(terminal, initiator);
    }

    /**
     * Acts only when the switch is off: turns it on and notifies ConnectionManager with (true,
     * true), whereas EnableTask sends the same notification with false as second argument.
     */
    public void enableHandOff() {
        boolean isMisSwitchOn = HandoffUtils.isMisSwitchOn();
        PhoneLog.info(TAG, "enableHandOff : " + isMisSwitchOn);
        if (!isMisSwitchOn) {
            HandoffUtils.setMisSwitch(true);
            ConnectionManager.getInstance().notifyPhoneCarConnSwitch(true, true);
        }
    }

    public void requestDisconnect(TerminalImpl terminal) {
        ConnectionManager.getInstance().exitTerminal(terminal);
    }

    /**
     * With the optimization option on, the code is pushed at once as EventQRConnect. With it off,
     * the code is stored, enabling is attempted and qrConnectTask is posted 2000 ms later whether
     * enabling worked or not. A second deferred call before then overwrites the stored code; since
     * pushPendingQr removes every queued qrConnectTask, only the latest code is pushed, once.
     */
    public void handleQrCode(EventQRCode.QRCodeInfo qrCodeInfo) {
        if (qrCodeInfo == null) {
            PhoneLog.error(TAG, "qrCodeInfo is null");
            return;
        }
        if (!MiuiOptimizationUtils.isMiuiOptimizationOn(CoreApplication.getContext())) {
            PhoneLog.warn(TAG, "the option of miui optimization is closed.");
            this.pendingQrCode = qrCodeInfo;
            if (!MiuiOptimizationUtils.enableMiuiOptimization(CoreApplication.getContext())) {
                PhoneLog.error(TAG, "open miui optimization failed");
            } else {
                PhoneLog.info(TAG, "open miui optimization success");
            }
            ComplexConnectThread.getHandler().postDelayed(this.qrConnectTask, CONNECT_DELAY_MS);
        } else {
            Core.instance().push(new EventQRConnect(qrCodeInfo));
            // Drops any older deferred code so a qrConnectTask still queued pushes nothing.
            this.pendingQrCode = null;
        }
    }

    public void requestConnect(TerminalImpl terminal) {
        ConnectionManager.getInstance().acceptJoin(terminal);
    }

    /**
     * Cancels queued qrConnectTask runs first, then pushes and clears the stored code; with
     * nothing stored it only cancels.
     */
    public final void pushPendingQr() {
        ComplexConnectThread.getHandler().removeCallbacks(this.qrConnectTask);
        if (this.pendingQrCode != null) {
            Core.instance().push(new EventQRConnect(this.pendingQrCode));
        }
        this.pendingQrCode = null;
    }

    public void forgetTerminal(TerminalImpl terminal) {
        ConnectionManager.getInstance().rejectJoin(terminal);
    }

    public List<TerminalImpl> getTerminals() {
        return DeviceListManager.getLyraFoundTerminals();
    }

    /**
     * Null while no state machine has been built.
     */
    public TerminalImpl getCurrentTerminal() {
        if (this.connectMachine != null) {
            return this.connectMachine.getTerminalInfo();
        }
        return null;
    }

    /**
     * A null or unpaired terminal sends 1004 (MSG_ADV_DISCONNECTED) with the terminal as object to
     * the current machine, if any. A paired terminal always gets a new machine that is started at
     * once: MirrorConnectMachine2 for non-V2 terminals, after recording the skip-dialog address,
     * and MirrorConnectMachineV2 for V2 ones.
     */
    public final void notifyUi(TerminalImpl terminal) {
        PhoneLog.info(TAG, String.format("notifyUi TerminalImpl : %s", terminal != null ? terminal.getId() : "null"));
        if (terminal == null || !terminal.isPaired()) {
            if (this.connectMachine != null) {
                this.connectMachine.sendObjectMessage(1004, terminal);
            }
        } else {
            if (!terminal.isProtocolV2()) {
                OobHelper.writeSkipDialogAddress(terminal.getBtAddress2());
                this.connectMachine = new MirrorConnectMachine2(terminal);
            } else {
                this.connectMachine = new MirrorConnectMachineV2(terminal);
            }
            this.connectMachine.start();
        }
    }

    /**
     * Adds the machine's terminal to connect history only while it is active, then always
     * publishes an EventTerminal for it; without a machine nothing happens.
     */
    public void pushTerminalEvent() {

        if (this.connectMachine != null) {
            if (this.connectMachine.getTerminalInfo().isActive()) {
                HistoryTerminalManager.getInstance().addConnectHistory(this.connectMachine.getTerminalInfo());
            }
            Core.instance().push(new EventTerminal(this.connectMachine.getTerminalInfo()));
        }
    }

    public class EnableTask implements Runnable {
        public boolean enabled;

        @Override
        public void run() {
            Log.d(TAG, "enable : " + this.enabled + "  " + hashCode());
            if (!this.enabled && CarConnectUiManager.this.connectMachine != null) {
                CarConnectUiManager.this.connectMachine.sendMessage(1004);
            }
            ConnectionManager.getInstance().notifyPhoneCarConnSwitch(this.enabled, false);
        }
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which getInstance triggers,
     * so the JVM's class initialization makes creation happen once.
     */
    public static class InstanceHolder {
        public static final CarConnectUiManager INSTANCE = new CarConnectUiManager();

        public static CarConnectUiManager get() {
            return INSTANCE;
        }
    }

    /**
     * Only enableTask and stateHolder are created here; connectMachine, terminal and pendingQrCode
     * start empty.
     */
    public CarConnectUiManager() {
        this.enableTask = new EnableTask();
        this.stateHolder = new ManualDialogController();
    }
}
