/*
 * Runs one terminal's connection as a message-driven state machine over four states, using the
 * terminal held by the base class as shared state whose flags each state sets or clears. The
 * starting state only routes: an unpaired terminal waits in AdvState for 1003 or 1004, while a
 * paired one moves on to BlueState. BlueState checks Bluetooth bond and HFP status and moves to
 * MirrorState once a matching 1009 arrives. MirrorState opens the session on 1012, arms a delayed
 * 1015 timeout, and ends or cancels it on 1013, 1014, 1015 or a matching 1004.
 */
package app.mirror;

import app.bluetooth.BluetoothHelper;
import app.bluetooth.BluetoothProfileManager;
import app.bluetooth.State;
import app.car.report.CarConnectReporter;
import app.core.CoreApplication;
import app.core.MisBroadcastSender;
import app.netty.MirrorUtils;
import logging.AppLogger;

import android.os.Message;
import android.text.TextUtils;

import com.xiaomi.mis.device.TerminalImpl;

public class MirrorConnectMachine2
        extends MirrorConnectMachine {

    /**
     * Each state object is built once with the machine and reused on every transitionTo, so a
     * state must not keep per-visit data in fields.
     */
    public final State basicState = new BasicState();
    public final State advState = new AdvState();
    public final State blueState = new BlueState();
    public final State mirrorState = new MirrorState();

    /**
     * States must be added before setInitialState names one of them. Starting the machine runs
     * BasicState.enter, which begins the whole flow.
     */
    public MirrorConnectMachine2(TerminalImpl device) {
        super(device);

        addState(basicState);
        addState(advState);
        addState(blueState);
        addState(mirrorState);
        setInitialState(basicState);
    }

    /**
     * Has no handleMessage of its own. It only picks the next state on entry.
     */
    public class BasicState
                extends State {
        @Override
        public void enter() {
            AppLogger.info("MirrorConnectMachine", "enter: BasicState");

            // A move to advState is requested first. For a paired terminal a move to blueState is
            // then requested. Otherwise 1002 is queued, and AdvState accepts it as a no-op.
            transitionTo(advState);

            if (terminal.isPaired()) {
                transitionTo(blueState);
            } else {
                sendMessage(1002);
            }
        }
    }

    public class AdvState
                extends State {
        @Override
        public void enter() {
            AppLogger.info("MirrorConnectMachine", "enter: AdvState");
        }

        @Override
        public boolean handleMessage(Message message) {
            AppLogger.info("MirrorConnectMachine", "AdvState, MSG: " + getMessageName(message.what));
            switch (message.what) {
                // 1002 is accepted with no action so that it counts as handled instead of reaching
                // the unknown-message branch.
                case 1002:
                    break;

                case 1003: {
                    // Flag 2 is set before the transition, so it is already on the terminal when
                    // BlueState.enter runs its checks.
                    terminal.addFlags(2);
                    transitionTo(blueState);
                    break;
                }

                case 1004: {
                    // Acts only when the message carries this machine's terminal; any other object
                    // is handled but ignored. 1014 is posted after the transition so that
                    // MirrorState's 1014 case receives it.
                    if (terminal.equals(message.obj)) {
                        terminal.clearPaired();
                        transitionTo(mirrorState);
                        sendMessage(1014);
                    }
                    break;
                }

                default: {
                    // Returning false tells the machine that this state did not handle the
                    // message.
                    AppLogger.error("MirrorConnectMachine", "AdvState, Unknown Msg=" + getMessageName(message.what));
                    return false;
                }
            }

            return true;
        }
    }

    public class BlueState
                extends State {
        @Override
        public void enter() {
            AppLogger.info("MirrorConnectMachine", "enter: BlueState");

            // If the HFP connection policy for this address is off, it is switched on and only the
            // result is logged. Entry continues whatever that result is.
            if (!BluetoothProfileManager.getInstance().getHfpConnectionPolicy(terminal.getBtAddress2())) {
                AppLogger.warn("MirrorConnectMachine",
                        "hfp connect option is disabled, and enable it with result: "
                                + BluetoothProfileManager.getInstance().setHfpConnectionPolicy(terminal.getBtAddress2()));
            }

            // A bond or HFP link that already existed before entry is posted as 1006 or 1009 with
            // the address. It then advances through the same handlers as a live event.
            if (BluetoothHelper.isDeviceBonded(terminal.getBtAddress2())) {
                sendMessageWithObject(1006, terminal.getBtAddress2());
            }
            if (BluetoothProfileManager.getInstance().isHfpConnected(terminal.getBtAddress2())) {
                sendMessageWithObject(1009, terminal.getBtAddress2());
            }
        }

        @Override
        public void exit() {
            AppLogger.info("MirrorConnectMachine", "exit: BlueState");
        }

        @Override
        public boolean handleMessage(Message message) {
            AppLogger.info("MirrorConnectMachine", "BlueState, MSG: " + getMessageName(message.what));
            switch (message.what) {
                case 1005: {
                    break;
                }

                case 1004: {
                    if (terminal.equals(message.obj)) {
                        terminal.clearPaired();
                        transitionTo(mirrorState);
                        sendMessage(1014);
                    }
                    break;
                }

                case 1006: {
                    // TextUtils.equals treats two nulls as equal, so a null address also matches a
                    // message whose object is null.
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        MisBroadcastSender.sendBtBondConnected(terminal.getId(), terminal.getBtAddress2());
                        // 1008 re-checks HFP after the bond. For example, a bond event arriving
                        // while HFP is already up runs 1006, then 1008, then 1009, and reaches
                        // MirrorState with 1012.
                        sendMessage(1008);
                    }
                    break;
                }

                case 1007: {
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        // Reports failure code 7 and moves to MirrorState with 1014 instead of
                        // 1012, so no 1015 timeout is ever armed on this path.
                        CarConnectReporter.reportConnectResult(false, 7, terminal);
                        transitionTo(mirrorState);
                        sendMessage(1014);
                    }
                    break;
                }

                case 1008: {
                    if (BluetoothProfileManager.getInstance().isHfpConnected(terminal.getBtAddress2())) {
                        sendMessageWithObject(1009, terminal.getBtAddress2());
                    }
                    break;
                }

                case 1009: {
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        // The only BlueState path that posts 1012 and so opens a mirror session.
                        // Flag 4 is set first.
                        terminal.addFlags(4);
                        transitionTo(mirrorState);
                        sendMessage(1012);
                    }
                    break;
                }

                case 1010: {
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        // Only the wired state is cleared. The machine stays in BlueState.
                        terminal.clearWired();
                    }
                    break;
                }

                default: {
                    AppLogger.error("MirrorConnectMachine", "BlueState, Unknown Msg=" + getMessageName(message.what));
                    return false;
                }
            }

            return true;
        }
    }

    public class MirrorState
                extends State {
        @Override
        public void enter() {
            AppLogger.info("MirrorConnectMachine", "enter: MirrorState");
        }

        @Override
        public void exit() {
            AppLogger.info("MirrorConnectMachine", "exit: MirrorState");
            // Cancels a pending 1015 on leaving. Otherwise it would reach AdvState or BlueState,
            // which have no 1015 case and would log it as unknown.
            removeMessages(1015);
        }

        @Override
        public boolean handleMessage(Message message) {
            AppLogger.info("MirrorConnectMachine", "MirrorState, MSG: " + getMessageName(message.what));

            switch (message.what) {
                // Opens the session. The timeout armed here is cancelled by 1013, 1014, 1007, a
                // matching 1004, or leaving this state.
                case 1012: {
                    MirrorUtils.ensureServiceActive(CoreApplication.getContext());
                    MisBroadcastSender.sendAdvConnected(terminal.getId(), terminal.getBtAddress2());
                    terminal.clearSecure();
                    //30秒后若未被移除则发送1015
                    sendMessageDelayed(1015, 30000L);
                    break;
                }

                case 1004: {
                    handleDeviceLost(message);
                    break;
                }

                case 1006: {
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        MisBroadcastSender.sendBtBondConnected(terminal.getId(), terminal.getBtAddress2());
                    }
                    break;
                }

                case 1007: {
                    // Code 7 is reported only if the terminal is still usable after its wired
                    // state is cleared. The timeout is cancelled before 1014 ends the session.
                    if (TextUtils.equals((String) message.obj, terminal.getBtAddress2())) {
                        terminal.clearWired();
                        if (terminal.isUsable()) {
                            CarConnectReporter.reportConnectResult(false, 7, terminal);
                        }
                        removeMessages(1015);
                        sendMessage(1014);
                    }
                    break;
                }

                case 1010: {
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        terminal.clearWired();
                        // 1014 is posted, not run inline, so the cleanup in the 1014 case runs
                        // through the queue.
                        sendMessage(1014);
                    }
                    break;
                }

                case 1013: {
                    removeMessages(1015);
                    // 1013 arriving before the timeout cancels it and sets flag 8.
                    terminal.addFlags(8);
                    CarConnectUiManager.getInstance().pushTerminalEvent();
                    break;
                }

                case 1016:{
                    // Returns to AdvState and posts 1002 to it, the same route an unpaired
                    // terminal takes at start.
                    transitionTo(advState);
                    sendMessage(1002);
                    break;
                }

                case 1014:{
                    // 1014 and 1015 both cancel the timer, clear the secure state and push a UI
                    // event. Only 1015 also reports failure code 3.
                    removeMessages(1015);
                    terminal.clearSecure();
                    CarConnectUiManager.getInstance().pushTerminalEvent();
                    break;
                }

                case 1015: {
                    CarConnectReporter.reportConnectResult(false, 3, terminal);
                    // Also drops any further 1015 still queued, so the failure is reported once.
                    removeMessages(1015);
                    terminal.clearSecure();
                    CarConnectUiManager.getInstance().pushTerminalEvent();
                    break;
                }

                default: {
                    AppLogger.error("MirrorConnectMachine", "MirrorState, Unknown Msg=" + getMessageName(message.what));
                    return false;
                }
            }

            return true;
        }

        /**
         * The cast is inside the try, so an object that is not a TerminalImpl throws
         * ClassCastException, which is printed and swallowed, and handleMessage still returns
         * true. A null object passes the cast and, under the standard equals contract, does not
         * match.
         */
        public final void handleDeviceLost(Message message) {
            try {
                TerminalImpl lost = (TerminalImpl) message.obj;
                if (terminal.equals(lost)) {
                    terminal.clearPaired();
                    removeMessages(1015);
                    sendMessage(1014);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
