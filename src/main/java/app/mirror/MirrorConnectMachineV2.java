/*
 * Runs the same terminal connection flow with three states and no separate Bluetooth stage. A
 * paired terminal goes straight to the mirror state with 1012. An unpaired one waits in the
 * advertising state, which on entry posts 1006 and 1009 for an existing bond or HFP link. In this
 * flow 1009 and 1007 only set flag 4 or report code 7 and never change state, so only 1003 or
 * starting out paired opens a session. The mirror state arms and cancels the 1015 timeout the same
 * way in both flows.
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

public class MirrorConnectMachineV2
                extends MirrorConnectMachine {

    /**
     * Built once and reused on each transition, so states keep nothing per visit.
     */
    public final State basicState = new BasicStateV2();
    public final State advState = new AdvStateV2();
    public final State mirrorState = new MirrorStateV2();

    public MirrorConnectMachineV2(TerminalImpl terminal) {
        super(terminal);

        addState(basicState);
        addState(advState);
        addState(mirrorState);
        setInitialState(basicState);
    }

    /**
     * Routes on entry only. A paired terminal has mirrorState requested and 1012 queued, so the
     * session opens without waiting for 1003.
     */
    public class BasicStateV2 extends State {
        @Override
        public void enter() {
            AppLogger.info("MirrorConnectMachineV2", "enter: BasicState");

            transitionTo(advState);

            if (terminal.isPaired()) {
                transitionTo(mirrorState);
                sendMessage(1012);
            } else {
                sendMessage(1002);
            }
        }
    }

    public class AdvStateV2
                    extends State {
        @Override
        public void enter() {
            AppLogger.info("MirrorConnectMachineV2", "enter: AdvState");
            // Unlike BlueState in the other machine, the HFP connection policy is not enabled
            // before these checks.
            if (BluetoothHelper.isDeviceBonded(terminal.getBtAddress2())) {
                sendMessageWithObject(1006, terminal.getBtAddress2());
            }
            if (BluetoothProfileManager.getInstance().isHfpConnected(terminal.getBtAddress2())) {
                sendMessageWithObject(1009, terminal.getBtAddress2());
            }
        }

        @Override
        public boolean handleMessage(Message message) {
            AppLogger.info("MirrorConnectMachineV2", "AdvState, MSG: " + getMessageName(message.what));
            switch (message.what) {
                case 1002:
                    break;

                // The only AdvStateV2 path that opens a session. Flag 2 is set, then MirrorStateV2
                // receives 1012.
                case 1003: {
                    terminal.addFlags(2);
                    transitionTo(mirrorState);
                    sendMessage(1012);
                    break;
                }

                case 1004: {
                    // Only a message carrying this exact terminal clears pairing and ends the
                    // session through MirrorStateV2's 1014 case.
                    if (terminal.equals(message.obj)) {
                        terminal.clearPaired();
                        transitionTo(mirrorState);
                        sendMessage(1014);
                    }
                    break;
                }

                case 1006: {
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        MisBroadcastSender.sendBtBondConnected(terminal.getId(), terminal.getBtAddress2());
                    }
                    break;
                }

                case 1007: {
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        // Only reports failure code 7; the machine stays in AdvStateV2.
                        CarConnectReporter.reportConnectResult(false, 7, terminal);
                    }
                    break;
                }

                case 1009: {
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        // Sets flag 4 without any transition, so an HFP link alone does not start
                        // mirroring here.
                        terminal.addFlags(4);
                    }
                    break;
                }

                case 1010: {
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        terminal.clearWired();
                    }
                    break;
                }

                default: {
                    // Returning false marks the message as unhandled by this state.
                    AppLogger.error("MirrorConnectMachineV2", "AdvState, Unknown Msg=" + getMessageName(message.what));
                    return false;
                }
            }

            return true;
        }
    }

    public class MirrorStateV2
                    extends State {
        @Override
        public void enter() {
            AppLogger.info("MirrorConnectMachineV2", "enter: MirrorState");
        }

        @Override
        public void exit() {
            AppLogger.info("MirrorConnectMachineV2", "exit: MirrorState");
            // Drops a pending 1015 so it cannot reach AdvStateV2, which would log it as unknown.
            removeMessages(1015);
        }

        @Override
        public boolean handleMessage(Message message) {
            AppLogger.info("MirrorConnectMachineV2", "MirrorState, MSG: " + getMessageName(message.what));

            switch (message.what) {
                // Opens the session and arms the timeout. Only 1013, 1014, a matching 1004 or
                // leaving this state cancel it.
                case 1012: {
                    MirrorUtils.ensureServiceActive(CoreApplication.getContext());
                    MisBroadcastSender.sendAdvConnected(terminal.getId(), terminal.getBtAddress2());
                    terminal.clearSecure();
                    //30秒后若未被移除则发送1015
                    sendMessageDelayed(1015, 30000L);
                    break;
                }

                case 1014: {
                    // Ends the session: cancels the timer, clears the secure state and pushes a UI
                    // event.
                    removeMessages(1015);
                    terminal.clearSecure();
                    CarConnectUiManager.getInstance().pushTerminalEvent();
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
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        // Here 1007 only reports code 7. It neither cancels the timer nor posts
                        // 1014, so an armed 1015 still fires later.
                        CarConnectReporter.reportConnectResult(false, 7, terminal);
                    }
                    break;
                }

                case 1009: {
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        terminal.addFlags(4);
                    }
                    break;
                }

                case 1010: {
                    if (TextUtils.equals(terminal.getBtAddress2(), (String) message.obj)) {
                        // Only the wired state is cleared; the session and its timer stay as they
                        // are.
                        terminal.clearWired();
                    }
                    break;
                }

                case 1013: {
                    // 1013 before the timeout cancels it and sets flag 8.
                    removeMessages(1015);
                    terminal.addFlags(8);
                    CarConnectUiManager.getInstance().pushTerminalEvent();
                    break;
                }

                case 1016:{
                    // Returns to AdvStateV2, whose entry re-runs the bond and HFP checks, then
                    // posts 1002 to it.
                    transitionTo(advState);
                    sendMessage(1002);
                    break;
                }

                case 1015: {
                    // Reports failure code 3 and clears the secure state. Removing 1015 here drops
                    // any extra queued copy.
                    CarConnectReporter.reportConnectResult(false, 3, terminal);
                    removeMessages(1015);
                    terminal.clearSecure();
                    CarConnectUiManager.getInstance().pushTerminalEvent();
                    break;
                }

                default: {
                    AppLogger.error("MirrorConnectMachineV2", "MirrorState, Unknown Msg=" + getMessageName(message.what));
                    return false;
                }
            }

            return true;
        }

        /**
         * The cast sits inside the try, so an object that is not a TerminalImpl is printed and
         * swallowed, and handleMessage still returns true. A null object does not match under the
         * standard equals contract.
         */
        private void handleDeviceLost(Message message) {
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
