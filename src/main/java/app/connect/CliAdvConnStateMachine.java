/*
 * Drives the client side of an advertised connection as a hierarchical state machine whose states
 * call back into LocalIdmProvider. A connect request first takes the P2P lock, then asks the
 * provider to connect and waits up to 10 s for a confirm; the provider's accept or reject decision
 * leads to success or failure, and a disconnect waits up to 3 s. Messages that arrive in the wrong
 * state are deferred, dropped by initiator, or reported unhandled by returning false. Every
 * attempt ends by re-entering EnabledState, which clears the candidate and, if no request is
 * queued, releases the lock and clears advConnecting.
 */
package app.connect;

import app.bluetooth.P2pLock;
import app.bluetooth.State;
import app.bluetooth.StateMachine;
import app.netty.FusionUtils;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventConflict;
import com.xiaomi.mis.device.TerminalImpl;
import logging.AppLogger;

public class CliAdvConnStateMachine extends StateMachine {
    private static final String TAG = "IDMProvider:CliAdvConnStateMachine";

    /**
     * Message codes; messageName maps each one back to its constant name for the logs.
     */
    private static final int MSG_PROCESS_CONNECTED = 1;
    private static final int MSG_PROCESS_DISCONNECTED = 2;
    private static final int MSG_PROCESS_CONNECTED_TIMEOUT = 3;
    private static final int MSG_START_SOFTAP_GC_CONNECT = 151;
    private static final int MSG_ACCEPT_CONNECT = 152;
    private static final int MSG_REJECT_CONNECT = 153;
    private static final int MSG_CONNECT_SUCCESS = 251;
    private static final int MSG_CONNECT_FAIL = 252;
    private static final int MSG_CONNECT_TO_BE_CONFIRM = 253;
    private static final int MSG_CONNECT_TIMEOUT = 254;
    private static final int MSG_CONNECT_DISCONNECT = 301;
    private static final int MSG_CONNECT_DISCONNECT_SUCCESS = 302;
    private static final int MSG_CONNECT_DISCONNECT_TIMEOUT = 303;
    private static final int MSG_CONNECT_CANCEL = 304;
    private static final int MSG_P2P_LOCK_FAILED = 305;

    /**
     * Provider the states call to connect, accept, reject and disconnect; the states also set its
     * advConnecting flag.
     */
    public final LocalIdmProvider listener;
    public final State disabledState = new DisabledState();
    public final State enabledState = new EnabledState();
    public final State connectingState = new ConnectingState();
    public final State connectingConfirmedState = new ConnectingConfirmedState();
    public final State connectedState = new ConnectedState();
    public final State disconnectingState = new DisconnectingState();

    /**
     * Terminal of the attempt in progress: set by a connect request, replaced by the terminal of a
     * confirm or success message, and cleared each time EnabledState is entered.
     */
    public TerminalImpl candidateTerminal;

    public CliAdvConnStateMachine(LocalIdmProvider listener) {
        super("CliAdvConnStateMachine", Looper.getMainLooper());
        this.listener = listener;
        // DisabledState stands alone; ConnectingState, ConnectedState and DisconnectingState sit
        // under EnabledState, and ConnectingConfirmedState under ConnectingState. The machine
        // starts disabled until MSG_PROCESS_CONNECTED arrives.
        addState(disabledState);
        addState(enabledState);
        addState(connectingState, enabledState);
        addState(connectingConfirmedState, connectingState);
        addState(connectedState, enabledState);
        addState(disconnectingState, enabledState);
        setInitialState(disabledState);
    }

    /**
     * Unknown codes give an empty string, so an unexpected message logs with a blank name.
     */
    public static String messageName(int msg) {
        switch (msg) {
            case MSG_PROCESS_CONNECTED:
                return "MSG_PROCESS_CONNECTED";
            case MSG_PROCESS_DISCONNECTED:
                return "MSG_PROCESS_DISCONNECTED";
            case MSG_PROCESS_CONNECTED_TIMEOUT:
                return "MSG_PROCESS_CONNECTED_TIMEOUT";
            case MSG_START_SOFTAP_GC_CONNECT:
                return "MSG_START_SOFTAP_GC_CONNECT";
            case MSG_ACCEPT_CONNECT:
                return "MSG_ACCEPT_CONNECT";
            case MSG_REJECT_CONNECT:
                return "MSG_REJECT_CONNECT";
            case MSG_CONNECT_SUCCESS:
                return "MSG_CONNECT_SUCCESS";
            case MSG_CONNECT_FAIL:
                return "MSG_CONNECT_FAIL";
            case MSG_CONNECT_TO_BE_CONFIRM:
                return "MSG_CONNECT_TO_BE_CONFIRM";
            case MSG_CONNECT_TIMEOUT:
                return "MSG_CONNECT_TIMEOUT";
            case MSG_CONNECT_DISCONNECT:
                return "MSG_CONNECT_DISCONNECT";
            case MSG_CONNECT_DISCONNECT_SUCCESS:
                return "MSG_CONNECT_DISCONNECT_SUCCESS";
            case MSG_CONNECT_DISCONNECT_TIMEOUT:
                return "MSG_CONNECT_DISCONNECT_TIMEOUT";
            case MSG_CONNECT_CANCEL:
                return "MSG_CONNECT_CANCEL";
            case MSG_P2P_LOCK_FAILED:
                return "MSG_P2P_LOCK_FAILED";
            default:
                return "";
        }

    }

    /**
     * Returns the candidate, which is null before the first attempt and after each return to
     * EnabledState.
     */
    public TerminalImpl getCurrentTerminal() {
        return candidateTerminal;
    }

    public class DisabledState extends State {
        @Override
        public void enter() {
            AppLogger.info(TAG, "enter: DisabledState");
        }

        @Override
        public boolean processMessage(Message msg) {
            AppLogger.info(TAG, "DisabledState, MSG: " + messageName(msg.what));
            switch (msg.what) {
                case MSG_START_SOFTAP_GC_CONNECT:
                    // Connect requests wait here until the machine is enabled. The hasMessages
                    // check stops a burst of requests from arming more than one 5 s timeout.
                    if (!hasMessages(MSG_PROCESS_CONNECTED_TIMEOUT)) {
                        sendMessageDelayed(MSG_PROCESS_CONNECTED_TIMEOUT, 5000L);
                    }
                    deferMessage(msg);
                    break;
                case MSG_PROCESS_CONNECTED:
                    removeMessages(MSG_PROCESS_CONNECTED_TIMEOUT);
                    transitionTo(enabledState);
                    break;
                case MSG_PROCESS_CONNECTED_TIMEOUT:
                    // Drops connect requests still deferred when the timeout fires.
                    if (hasDeferredMessages(MSG_START_SOFTAP_GC_CONNECT)) {
                        removeDeferredMessages(MSG_START_SOFTAP_GC_CONNECT);
                    }
                    break;
                default:
                    AppLogger.error(TAG, "DisabledState, Unknown Msg=" + messageName(msg.what));
                    return false;
            }
            return true;
        }
    }

    public class EnabledState extends State {
        @Override
        public void enter() {
            AppLogger.info(TAG, "enter: EnabledState");
            // Each entry to EnabledState ends the previous attempt, whichever state it came from.
            candidateTerminal = null;
            // If another connect request is already queued, the P2P lock and advConnecting are
            // left for it; otherwise the lock is released unless FusionUtils.isLyraReady reports
            // true, and the flag is cleared.
            if (!hasMessages(MSG_START_SOFTAP_GC_CONNECT)) {
                if (P2pLock.getInstance().isLockedOrUnlocking() && !FusionUtils.isLyraReady()) {
                    AppLogger.info(TAG, "unlock p2p");
                    P2pLock.getInstance().unlock();
                }
                listener.advConnecting = false;
            }
        }

        @Override
        public boolean processMessage(Message msg) {
            AppLogger.info(TAG, "EnabledState, MSG: " + messageName(msg.what));
            switch (msg.what) {
                case MSG_START_SOFTAP_GC_CONNECT:
                    // Terminal and initiator are captured in finals so onLocked can re-post
                    // exactly this request even if candidateTerminal changes meanwhile.
                    final TerminalImpl terminal = (TerminalImpl) msg.obj;
                    final int initiator = msg.arg1;
                    candidateTerminal = terminal;
                    // A null or unknown terminal is logged and dropped; no rejection is sent for
                    // it.
                    if (candidateTerminal == null) {
                        AppLogger.error(TAG, "candidateTerminal is null");
                        break;
                    }
                    if (listener.findStubForTerminal(candidateTerminal) == null) {
                        AppLogger.error(TAG, "wrong terminal");
                        break;
                    }
                    // The first pass only takes the P2P lock and stops. onLocked re-posts the same
                    // terminal and arg1, and that second pass, with the lock held, goes on to
                    // connect.
                    if (!P2pLock.getInstance().isLockedOrUnlocking()) {
                        AppLogger.info(TAG, "lock p2p");
                        P2pLock.getInstance().lock(new P2pLock.P2pLockListener() {
                            @Override
                            public void onUnlockAccepted() {
                                AppLogger.info(TAG, "on p2p acceptUnlock");
                                sendMessage(MSG_CONNECT_DISCONNECT, candidateTerminal);
                            }

                            @Override
                            public void onLocked() {
                                AppLogger.info(TAG, "on p2p lock");
                                // The lock can arrive after the machine has left EnabledState;
                                // then no request is re-posted and the lock just taken is
                                // released.
                                if (CliAdvConnStateMachine.this.getCurrentState() == enabledState) {
                                    Message m = Message.obtain();
                                    m.what = MSG_START_SOFTAP_GC_CONNECT;
                                    m.obj = terminal;
                                    m.arg1 = initiator;
                                    sendMessage(m);
                                } else {
                                    AppLogger.warn(TAG, "state missed");
                                    P2pLock.getInstance().unlock();
                                }
                            }

                            @Override
                            public void onUnlockFailed() {
                                AppLogger.error(TAG, "on p2p unlock failed");
                            }

                            @Override
                            public void onBeingUnlocked() {
                                AppLogger.info(TAG, "on p2p unlock");
                                sendMessage(MSG_CONNECT_DISCONNECT, candidateTerminal);
                            }

                            @Override
                            public void onLockFailed() {
                                AppLogger.error(TAG, "on p2p lock failed");
                                // Uses the captured terminal so the rejection names the terminal
                                // that asked for the lock.
                                sendMessage(MSG_P2P_LOCK_FAILED, terminal);
                            }
                        });
                        break;
                    }
                    // The transition comes before the connect call, and the 10 s
                    // MSG_CONNECT_TIMEOUT carries the terminal so ConnectingState can send the
                    // rejection for it.
                    transitionTo(connectingState);
                    listener.apiConnectAdvByTerminal(candidateTerminal, msg.arg1);
                    sendMessageDelayed(MSG_CONNECT_TIMEOUT, msg.obj, 10000L);
                    break;

                case MSG_PROCESS_DISCONNECTED:
                    // ConnectedState does its own cleanup for this message and returns false; this
                    // case is the one that moves the machine to DisabledState.
                    transitionTo(disabledState);
                    break;

                case MSG_P2P_LOCK_FAILED:
                    // The attempt ends as a failed connect does: rejected, and EnabledState is
                    // entered again, which clears the candidate and advConnecting.
                    listener.sendConnectRejected((TerminalImpl) msg.obj);
                    transitionTo(enabledState);
                    break;

                default:
                    AppLogger.error(TAG, "EnabledState, Unknown Msg=" + messageName(msg.what));
                    return false;
            }
            return true;
        }
    }

    public class ConnectingState extends State {
        @Override
        public void enter() {
            AppLogger.info(TAG, "enter: ConnectingState");
            // Every attempt entering ConnectingState asks the provider to retry pending discovery.
            listener.retryPendingDiscovery();
        }

        @Override
        public boolean processMessage(Message msg) {
            AppLogger.info(TAG, "ConnectingState, MSG: " + messageName(msg.what));
            switch (msg.what) {
                case MSG_CONNECT_FAIL:
                case MSG_CONNECT_TIMEOUT:
                    // Cancels the 10 s timer so that, after a failure, it cannot fire later in
                    // another state; when the timeout itself is being handled this removal finds
                    // nothing.
                    removeMessages(MSG_CONNECT_TIMEOUT);
                    listener.sendConnectRejected((TerminalImpl) msg.obj);
                    transitionTo(enabledState);
                    break;

                // The confirm message carries the terminal and initiator; the terminal replaces
                // candidateTerminal and shouldAcceptAdvConn picks accept or reject.
                case MSG_CONNECT_TO_BE_CONFIRM:
                    removeMessages(MSG_CONNECT_TIMEOUT);
                    transitionTo(connectingConfirmedState);
                    candidateTerminal = (TerminalImpl) msg.obj;
                    // The accept or reject message is queued behind the transition, so
                    // ConnectingConfirmedState, which has both cases, handles it.
                    if (listener.shouldAcceptAdvConn(candidateTerminal, msg.arg1)) {
                        sendMessage(MSG_ACCEPT_CONNECT, candidateTerminal);
                    } else {
                        sendMessage(MSG_REJECT_CONNECT, candidateTerminal);
                    }
                    break;

                case MSG_CONNECT_DISCONNECT:
                    // A disconnect during connecting waits; ConnectingConfirmedState and
                    // ConnectedState are the states that act on it.
                    deferMessage(msg);
                    break;

                case MSG_START_SOFTAP_GC_CONNECT:
                    final int initiator = msg.arg1;
                    // only initiators 1 and 5 are kept for later, others are ignored
                    if (initiator == 1 || initiator == 5) {
                        deferMessage(msg);
                    }
                    break;

                default:
                    AppLogger.error(TAG, "ConnectingState, Unknown Msg=" + messageName(msg.what));
                    return false;
            }
            return true;
        }
    }

    public class ConnectingConfirmedState extends State {
        @Override
        public void enter() {
            AppLogger.info(TAG, "enter: ConnectingConfirmedState");
            // Cleared as soon as the peer asks for confirmation, not when the attempt ends.
            listener.advConnecting = false;
        }

        @Override
        public boolean processMessage(Message msg) {
            AppLogger.info(TAG, "ConnectingConfirmedState, MSG: " + messageName(msg.what));
            switch (msg.what) {
                case MSG_ACCEPT_CONNECT:
                    // Accepting leaves the state unchanged; MSG_CONNECT_SUCCESS or
                    // MSG_CONNECT_FAIL then decides where the machine goes.
                    listener.apiAcceptConnection((TerminalImpl) msg.obj);
                    break;

                case MSG_REJECT_CONNECT:
                    listener.apiRejectConnection((TerminalImpl) msg.obj);
                    transitionTo(enabledState);
                    break;

                case MSG_CONNECT_SUCCESS:
                    // Subscriptions are scheduled for the connected terminal before ConnectedState
                    // is entered.
                    candidateTerminal = (TerminalImpl) msg.obj;
                    listener.scheduleCarEventSubscribe(candidateTerminal);
                    listener.scheduleCarDataSubscribe(candidateTerminal);
                    transitionTo(connectedState);
                    break;

                case MSG_CONNECT_FAIL:
                    listener.sendConnectRejected((TerminalImpl) msg.obj);
                    transitionTo(enabledState);
                    break;

                case MSG_CONNECT_DISCONNECT:
                    TerminalImpl terminal = (TerminalImpl) msg.obj;
                    listener.apiDisconnectAdv(terminal);
                    // The disconnect call is made for any terminal given, but the state changes
                    // only when that terminal is the current candidate.
                    if (TerminalImpl.isSameTerminal(candidateTerminal, terminal)) {
                        transitionTo(disconnectingState);
                    }
                    break;

                case MSG_CONNECT_DISCONNECT_SUCCESS:
                    transitionTo(enabledState);
                    break;

                case MSG_START_SOFTAP_GC_CONNECT:
                    final int initiator = msg.arg1;
                    // only initiators 1 and 5 are kept for later, others are ignored
                    if (initiator == 1 || initiator == 5) {
                        deferMessage(msg);
                    }
                    break;
                default:
                    AppLogger.error(TAG, "ConnectingConfirmedState, Unknown Msg=" + messageName(msg.what));
                    return false;
            }
            return true;
        }
    }

    public class ConnectedState extends State {
        @Override
        public void enter() {
            AppLogger.info(TAG, "enter: ConnectedState");
        }

        @Override
        public boolean processMessage(Message msg) {
            AppLogger.info(TAG, "ConnectedState, MSG: " + messageName(msg.what));
            switch (msg.what) {
                // Accept-flow messages arriving after the connection is up are ignored.
                case MSG_REJECT_CONNECT:
                case MSG_CONNECT_SUCCESS:
                    break;

                case MSG_PROCESS_DISCONNECTED:
                    // Clears the connected terminal's pairing and removes the P2P group, then
                    // returns false; EnabledState, the parent, has the case that moves to
                    // DisabledState.
                    if (candidateTerminal != null) {
                        candidateTerminal.clearPaired();
                    }
                    listener.removeP2pGroup();
                    return false;

                case MSG_START_SOFTAP_GC_CONNECT:
                    final int initiator = msg.arg1;
                    // a connect request from initiator 1 or 4 for another terminal replaces the current one
                    if (initiator == 1 || initiator == 4) {
                        final TerminalImpl terminal = (TerminalImpl) msg.obj;
                        if (!TerminalImpl.isSameTerminal(candidateTerminal, terminal)) {
                            // For a different terminal a conflict event is pushed, the current
                            // connection is torn down and the request waits for a later state; a
                            // request for the same terminal is dropped.
                            Core.instance().push(new EventConflict(4));
                            listener.apiDisconnectAdv(candidateTerminal);
                            deferMessage(msg);
                        }
                    }
                    break;

                case MSG_CONNECT_DISCONNECT:
                    TerminalImpl terminal = (TerminalImpl) msg.obj;
                    listener.apiDisconnectAdv(terminal);
                    if (TerminalImpl.isSameTerminal(candidateTerminal, terminal)) {
                        transitionTo(disconnectingState);
                    }
                    break;

                case MSG_CONNECT_DISCONNECT_SUCCESS:
                    transitionTo(enabledState);
                    break;

                default:
                    AppLogger.error(TAG, "ConnectedState, Unknown Msg=" + messageName(msg.what));
                    return false;
            }

            return true;
        }
    }

    public class DisconnectingState extends State {
        @Override
        public void enter() {
            AppLogger.info(TAG, "enter: DisconnectingState");
            // Bounds the wait for disconnect confirmation to 3 s; either the success or the
            // timeout returns to EnabledState.
            sendMessageDelayed(MSG_CONNECT_DISCONNECT_TIMEOUT, 3000L);
        }

        @Override
        public boolean processMessage(Message msg) {
            AppLogger.info(TAG, "DisconnectingState, MSG: " + messageName(msg.what));
            switch (msg.what) {
                case MSG_START_SOFTAP_GC_CONNECT:
                    // Connect requests from any initiator wait until the disconnect finishes,
                    // unlike ConnectingState, which keeps only initiators 1 and 5.
                    deferMessage(msg);
                    break;

                case MSG_CONNECT_DISCONNECT_SUCCESS:
                    // Removes the pending 3 s timeout so it cannot fire after this state is left.
                    removeMessages(MSG_CONNECT_DISCONNECT_TIMEOUT);
                    transitionTo(enabledState);
                    break;

                case MSG_CONNECT_DISCONNECT_TIMEOUT:
                    AppLogger.info(TAG, "disconnecting timeout");
                    // No disconnect was confirmed, but the machine still returns to EnabledState,
                    // whose enter may release the P2P lock.
                    transitionTo(enabledState);
                    break;
                default:
                    AppLogger.error(TAG, "DisconnectingState, Unknown Msg=" + messageName(msg.what));
                    return false;
            }
            return true;
        }
    }
}
