/*
 * Runs an advertised-connection handshake for a LocalServer on the main looper, following one
 * candidate terminal at a time. The machine starts disabled and moves to enabledState on
 * MSG_PROCESS_CONNECTED. The connecting-confirmed, connected and disconnecting states are
 * registered as children of enabledState. Each state reads a message code, calls host methods to
 * accept, reject, connect, disconnect or notify, and picks the next state. The shared
 * candidateTerminal field, checked with TerminalImpl.isSameTerminal, decides which messages act on
 * the current connection. Deferred messages and delayed timeouts of 5 s, 60 s and 3 s keep
 * requests in order while a state is busy.
 */
package app.connect;

import android.os.Looper;
import android.os.Message;

import app.bluetooth.State;
import app.bluetooth.StateMachine;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventConflict;
import com.xiaomi.mis.device.TerminalImpl;

import logging.MisCommonLog;

import app.connection.InitiatorNames;

public class AdvConnStateMachine extends StateMachine {

    /**
     * Receives every side effect of the machine. The states only decide which host call to make
     * and when.
     */
    public final LocalServer host;

    /**
     * Set when a confirm request or an accept arrives, and cleared by enabledState.enter. Incoming
     * messages are compared against it so that events from other terminals do not move the
     * machine.
     */
    public TerminalImpl candidateTerminal;

    public final State disabledState = new AdvDisabledState();

    public final State enabledState = new AdvEnabledState();

    public final State connectingConfirmedState = new AdvConnectingConfirmedState();

    public final State connectedState = new AdvConnectedState();

    public final State disconnectingState = new AdvDisconnectingState();

    /**
     * Holds an established connection. Here a request from a second terminal is either rejected or
     * allowed to seize the link, depending on how it was started and on the current terminal's
     * security state.
     */
    public class AdvConnectedState extends State {
        @Override
        public void enter() {
            MisCommonLog.info("IDMProvider:SrvAdvConnStateMachine", "enter: ConnectedState");
        }

        @Override
        public boolean processMessage(Message message) {
            MisCommonLog.info("IDMProvider:SrvAdvConnStateMachine", "ConnectedState, MSG: " + AdvConnStateMachine.messageName(message.what));
            int what = message.what;
            // Handles MSG_CONNECT_TO_BE_CONFIRM. A repeat request from the current candidate falls
            // through and is consumed with no action.
            if (what == 203) {
                TerminalImpl terminal = (TerminalImpl) message.obj;
                if (!TerminalImpl.isSameTerminal(AdvConnStateMachine.this.candidateTerminal, terminal)) {
                    int initiator = message.arg1;
                    // Only initiators 1 and 4 may try to seize the link. For example, if the
                    // candidate is secure-ready and initiator 1 arrives, the code pushes
                    // EventConflict(3), disconnects the old terminal and defers the request so
                    // that it is processed again after a later transition.
                    if (initiator == 1 || initiator == 4) {
                        if (AdvConnStateMachine.this.candidateTerminal.isSecureReady()) {
                            MisCommonLog.warn("IDMProvider:SrvAdvConnStateMachine", "do seize connection, old: " + AdvConnStateMachine.this.candidateTerminal.getId() + " new: " + terminal.getId());
                            Core.instance().push(new EventConflict(3));
                            AdvConnStateMachine.this.host.disconnectAdv(AdvConnStateMachine.this.candidateTerminal);
                            AdvConnStateMachine.this.deferMessage(message);
                        } else if (AdvConnStateMachine.this.candidateTerminal.isPaired()) {
                            MisCommonLog.warn("IDMProvider:SrvAdvConnStateMachine", "candidateTerminal connecting, do not seize connection, server reject. adv conn initiator:" + message.arg1);
                            AdvConnStateMachine.this.host.rejectConnection(terminal);
                        }
                    } else {
                        MisCommonLog.warn("IDMProvider:SrvAdvConnStateMachine", terminal.getId() + " do not seize connection, server reject. adv conn initiator:" + message.arg1);
                        AdvConnStateMachine.this.host.rejectConnection(terminal);
                    }
                }
            } else if (what == 301) {
                TerminalImpl terminal = (TerminalImpl) message.obj;
                AdvConnStateMachine.this.host.disconnectAdv(terminal);
                if (TerminalImpl.isSameTerminal(AdvConnStateMachine.this.candidateTerminal, terminal)) {
                    AdvConnStateMachine.this.transitionTo(AdvConnStateMachine.this.disconnectingState);
                }
            } else if (what != 302) {
                switch (what) {
                    case 101:
                    case 102:
                    case 103:
                        break;
                    default:
                        MisCommonLog.error("IDMProvider:SrvAdvConnStateMachine", "ConnectedState, Unknown Msg=" + AdvConnStateMachine.messageName(message.what));
                        return false;
                }
            } else {
                TerminalImpl terminal = (TerminalImpl) message.obj;
                AdvConnStateMachine.this.host.setDisconnectedState(terminal);
                if (TerminalImpl.isSameTerminal(AdvConnStateMachine.this.candidateTerminal, terminal)) {
                    AdvConnStateMachine.this.transitionTo(AdvConnStateMachine.this.enabledState);
                }
            }
            return true;
        }
    }

    /**
     * Waits for the accepted handshake to finish. A 60 s MSG_ACCEPT_CONNECT_TIMEOUT guards the
     * wait.
     */
    public class AdvConnectingConfirmedState extends State {
        @Override
        public void enter() {
            MisCommonLog.info("IDMProvider:SrvAdvConnStateMachine", "ConnectingConfirmedState");
        }

        @Override
        public boolean processMessage(Message message) {
            MisCommonLog.info("IDMProvider:SrvAdvConnStateMachine", "ConnectingConfirmedState, MSG: " + AdvConnStateMachine.messageName(message.what));
            // Every message handled here is expected to carry a TerminalImpl in obj. The timeout
            // message is posted with the candidate as its obj.
            TerminalImpl terminal = (TerminalImpl) message.obj;
            // messages about a terminal other than the current candidate
            if (AdvConnStateMachine.this.candidateTerminal != null && !TerminalImpl.isSameTerminal(AdvConnStateMachine.this.candidateTerminal, terminal)) {
                MisCommonLog.warn("IDMProvider:SrvAdvConnStateMachine", AdvConnStateMachine.messageName(message.what) + ", not same terminal");
                switch (message.what) {
                    case 101:
                    case 102:
                    case 103:
                    case 201:
                    case 202:
                    case 205:
                    case 301:
                    case 302:
                        MisCommonLog.warn("IDMProvider:SrvAdvConnStateMachine", "not same terminal, do nothing");
                        return true;
                    // A confirm request from another terminal is always rejected. The conflict
                    // event is pushed only when its initiator is 1.
                    case 203:
                        if (message.arg1 == 1) {
                            Core.instance().push(new EventConflict(2));
                        }
                        AdvConnStateMachine.this.host.rejectConnection(terminal);
                        return true;
                    // Unknown codes about another terminal are consumed (return true). The same
                    // codes about the candidate return false.
                    default:
                        MisCommonLog.error("IDMProvider:SrvAdvConnStateMachine", "ConnectingConfirmedState, not same terminal,Unknown Msg=" + AdvConnStateMachine.messageName(message.what));
                        return true;
                }
            }
            switch (message.what) {
                // Accepting sets the candidate and arms the timeout: if no success, failure or
                // disconnect arrives within 60000 ms, message 205 fires for this terminal.
                case 101:
                case 102:
                    AdvConnStateMachine.this.candidateTerminal = terminal;
                    AdvConnStateMachine.this.host.acceptConnection(AdvConnStateMachine.this.candidateTerminal);
                    AdvConnStateMachine.this.sendMessageDelayed(205, AdvConnStateMachine.this.candidateTerminal, 60000L);
                    return true;
                case 103:
                    AdvConnStateMachine.this.host.rejectConnection(terminal);
                    AdvConnStateMachine.this.transitionTo(AdvConnStateMachine.this.enabledState);
                    return true;
                // Cancels the accept timeout. The connect type in arg1 is passed through to
                // notifyConnected.
                case 201: {
                    AdvConnStateMachine.this.removeMessages(205);
                    AdvConnStateMachine.this.candidateTerminal = terminal;
                    int connectType = message.arg1;
                    // a deferred disconnect means the connection is already going away
                    if (!AdvConnStateMachine.this.hasDeferredMessages(301)) {
                        AdvConnStateMachine.this.host.notifyConnected(AdvConnStateMachine.this.candidateTerminal, connectType);
                    }
                    AdvConnStateMachine.this.transitionTo(AdvConnStateMachine.this.connectedState);
                    return true;
                }
                case 202:
                    AdvConnStateMachine.this.removeMessages(205);
                    AdvConnStateMachine.this.transitionTo(AdvConnStateMachine.this.enabledState);
                    return true;
                // A second confirm request from the current candidate is ignored while its
                // handshake is pending.
                case 203:
                    return true;
                // Fires after 60 s with no result. The terminal is accepted and then disconnected
                // at once, and the machine waits in disconnectingState for the disconnect to
                // finish.
                case 205:
                    AdvConnStateMachine.this.host.acceptConnection(terminal);
                    AdvConnStateMachine.this.host.disconnectAdv(terminal);
                    AdvConnStateMachine.this.transitionTo(AdvConnStateMachine.this.disconnectingState);
                    return true;
                // A disconnect during the handshake is held until the handshake leaves this state,
                // so it is not lost.
                case 301:
                    AdvConnStateMachine.this.deferMessage(message);
                    return true;
                // A completed disconnect also cancels the pending accept timeout, so that a stale
                // 205 cannot fire later.
                case 302:
                    AdvConnStateMachine.this.removeMessages(205);
                    AdvConnStateMachine.this.host.setDisconnectedState(terminal);
                    AdvConnStateMachine.this.transitionTo(AdvConnStateMachine.this.enabledState);
                    return true;
                default:
                    MisCommonLog.error("IDMProvider:SrvAdvConnStateMachine", "ConnectingConfirmedState, Unknown Msg=" + AdvConnStateMachine.messageName(message.what));
                    return false;
            }
        }
    }

    /**
     * Starting state before MSG_PROCESS_CONNECTED arrives. Connect requests wait here for up to 5
     * s.
     */
    public class AdvDisabledState extends State {
        @Override
        public void enter() {
            MisCommonLog.info("IDMProvider:SrvAdvConnStateMachine", "enter: DisabledState");
        }

        @Override
        public boolean processMessage(Message message) {
            MisCommonLog.info("IDMProvider:SrvAdvConnStateMachine", "DisabledState, MSG: " + AdvConnStateMachine.messageName(message.what));
            int what = message.what;
            // Cancels the pending 5 s timeout. Deferred connect requests are then replayed in
            // enabledState, which calls connectAdv.
            if (what == 1) {
                AdvConnStateMachine.this.removeMessages(3);
                AdvConnStateMachine.this.transitionTo(AdvConnStateMachine.this.enabledState);
            } else if (what != 3) {
                // Only the first queued request arms the timeout. For example, two requests 2 s
                // apart share one 5000 ms timer, and both are dropped if the machine is still
                // disabled when it fires.
                if (what == 101) {
                    if (!AdvConnStateMachine.this.hasMessages(3)) {
                        AdvConnStateMachine.this.sendEmptyMessageDelayed(3, 5000L);
                    }
                    AdvConnStateMachine.this.deferMessage(message);
                } else if (what == 102) {
                    // Accepts are passed to the host even while disabled.
                    AdvConnStateMachine.this.host.acceptConnection((TerminalImpl) message.obj);
                } else {
                    MisCommonLog.error("IDMProvider:SrvAdvConnStateMachine", "DisabledState, Unknown Msg=" + AdvConnStateMachine.messageName(message.what));
                    return false;
                }
            } else {
                // On timeout, every deferred connect request is discarded.
                if (AdvConnStateMachine.this.hasDeferredMessages(101)) {
                    AdvConnStateMachine.this.removeDeferredMessages(101);
                }
            }
            return true;
        }
    }

    /**
     * Waits for a disconnect to finish, with a 3000 ms fallback (303) armed on entry.
     */
    public class AdvDisconnectingState extends State {
        @Override
        public void enter() {
            MisCommonLog.info("IDMProvider:SrvAdvConnStateMachine", "enter: DisconnectingState");
            AdvConnStateMachine.this.sendEmptyMessageDelayed(303, 3000L);
        }

        @Override
        public boolean processMessage(Message message) {
            MisCommonLog.info("IDMProvider:SrvAdvConnStateMachine", "DisconnectingState, MSG: " + AdvConnStateMachine.messageName(message.what));
            int what = message.what;
            // New connect and confirm requests are held until the disconnect settles, then
            // replayed.
            if (what == 101 || what == 203) {
                AdvConnStateMachine.this.deferMessage(message);
            } else if (what == 302) {
                AdvConnStateMachine.this.removeMessages(303);
                // a deferred connect from the same terminal takes over from the disconnect
                Message pending = AdvConnStateMachine.this.findDeferredMessage(101);
                // setDisconnectedState is skipped only when a deferred connect names the same
                // terminal. If the deferred connect is for another terminal, or none is deferred,
                // the disconnect is reported.
                if (pending == null || !TerminalImpl.isSameTerminal((TerminalImpl) pending.obj, (TerminalImpl) message.obj)) {
                    AdvConnStateMachine.this.host.setDisconnectedState((TerminalImpl) message.obj);
                }
                AdvConnStateMachine.this.transitionTo(AdvConnStateMachine.this.enabledState);
            } else if (what == 303) {
                MisCommonLog.info("IDMProvider:SrvAdvConnStateMachine", "disconnecting timeout");
                // A timeout does not call setDisconnectedState.
                AdvConnStateMachine.this.transitionTo(AdvConnStateMachine.this.enabledState);
            } else {
                MisCommonLog.error("IDMProvider:SrvAdvConnStateMachine", "DisconnectingState, Unknown Msg=" + AdvConnStateMachine.messageName(message.what));
                return false;
            }
            return true;
        }
    }

    /**
     * Idle state with a live host. It starts connections, accepts them, or enters the confirm
     * handshake.
     */
    public class AdvEnabledState extends State {
        @Override
        public void enter() {
            MisCommonLog.info("IDMProvider:SrvAdvConnStateMachine", "enter: EnabledState");
            // Clears the candidate so that the first check in connectingConfirmedState does not
            // compare new messages against a finished connection.
            AdvConnStateMachine.this.candidateTerminal = null;
        }

        @Override
        public boolean processMessage(Message message) {
            MisCommonLog.info("IDMProvider:SrvAdvConnStateMachine", "EnabledState, MSG: " + AdvConnStateMachine.messageName(message.what));
            int what = message.what;
            // MSG_PROCESS_DISCONNECTED disables the machine.
            if (what == 2) {
                AdvConnStateMachine.this.transitionTo(AdvConnStateMachine.this.disabledState);
            } else if (what != 302) {
                if (what != 101) {
                    if (what != 102) {
                        // A late connect failure is consumed with no action.
                        if (what == 202) {
                            return true;
                        } else if (what != 203) {
                            MisCommonLog.error("IDMProvider:SrvAdvConnStateMachine", "EnabledState, Unknown Msg=" + AdvConnStateMachine.messageName(message.what));
                            return false;
                        } else {
                            // Initiators 2 and 3 need confirmation through reconnect. Others
                            // are accepted straight away by posting 102, which connectingConfirmed
                            // handles as an accept.
                            AdvConnStateMachine.this.transitionTo(AdvConnStateMachine.this.connectingConfirmedState);
                            // The candidate is set here, after transitionTo, and is then used by
                            // the reconnect or accept branch below.
                            AdvConnStateMachine.this.candidateTerminal = (TerminalImpl) message.obj;
                            MisCommonLog.info("IDMProvider:SrvAdvConnStateMachine", "connect type: " + InitiatorNames.nameOf(message.arg1));
                            int connectType = message.arg1;
                            if (connectType == 2 || connectType == 3) {
                                AdvConnStateMachine.this.host.reconnect(AdvConnStateMachine.this.candidateTerminal);
                            } else {
                                AdvConnStateMachine.this.sendMessage(102, AdvConnStateMachine.this.candidateTerminal);
                            }
                        }
                    } else {
                        AdvConnStateMachine.this.host.acceptConnection((TerminalImpl) message.obj);
                    }
                } else {
                    // arg1 is forwarded to connectAdv unchanged.
                    AdvConnStateMachine.this.host.connectAdv((TerminalImpl) message.obj, message.arg1);
                }
            } else {
                // Drops any confirm request still deferred, so that it is not replayed after the
                // disconnect is reported.
                AdvConnStateMachine.this.removeDeferredMessages(203);
                AdvConnStateMachine.this.host.setDisconnectedState((TerminalImpl) message.obj);
            }
            return true;
        }
    }

    /**
     * Events are delivered on the main looper. The child states are nested under enabledState, and
     * the machine starts in disabledState.
     */
    public AdvConnStateMachine(LocalServer localServer) {
        super("SrvAdvConnStateMachine", Looper.getMainLooper());
        this.host = localServer;
        addState(this.disabledState);
        addState(this.enabledState);
        addChildState(this.connectingConfirmedState, this.enabledState);
        addChildState(this.connectedState, this.enabledState);
        addChildState(this.disconnectingState, this.enabledState);
        setInitialState(this.disabledState);
    }

    /**
     * Maps message codes to names for logging only. Unknown codes give an empty string.
     */
    public static String messageName(int what) {
        switch (what) {
            case 1:
                return "MSG_PROCESS_CONNECTED";
            case 2:
                return "MSG_PROCESS_DISCONNECTED";
            case 3:
                return "MSG_PROCESS_CONNECTED_TIMEOUT";
            case 101:
                return "MSG_START_SOFTAP_GC_CONNECT";
            case 102:
                return "MSG_ACCEPT_CONNECT";
            case 103:
                return "MSG_REJECT_CONNECT";
            case 201:
                return "MSG_CONNECT_SUCCESS";
            case 202:
                return "MSG_CONNECT_FAIL";
            case 203:
                return "MSG_CONNECT_TO_BE_CONFIRM";
            case 205:
                return "MSG_ACCEPT_CONNECT_TIMEOUT";
            case 301:
                return "MSG_CONNECT_DISCONNECT";
            case 302:
                return "MSG_CONNECT_DISCONNECT_SUCCESS";
            case 303:
                return "MSG_CONNECT_DISCONNECT_TIMEOUT";
            case 304:
                return "MSG_CONNECT_CANCEL";
            default:
                return "";
        }
    }

    /**
     * Returns null while no candidate is held.
     */
    public TerminalImpl getTerminal() {
        return this.candidateTerminal;
    }
}
