/*
 * Runs the phone-side basic connection as a hierarchical state machine on the main looper. A
 * connection event moves it from disabled to enabled, where it runs discovery. Finding a
 * same-account service stops discovery and starts a basic connect in the connecting state. From
 * there it either reaches connected, where it schedules car event and data subscriptions, or falls
 * back to enabled and re-queues discovery after a retry delay. connectedTerminal and retryCount
 * are shared across the states, which talk to each other through the MSG_ codes below, some of
 * them sent by the machine to itself with a delay.
 */
package app.connect;

import android.os.Looper;
import android.os.Message;

import app.bluetooth.ComplexConnectThread;
import app.bluetooth.State;
import app.bluetooth.StateMachine;
import app.core.CoreApplication;
import app.idm.IdmService;
import logging.AppLogger;

import com.xiaomi.mis.PhoneCarServiceProto$DeviceInfo;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventForeground;
import com.xiaomi.mis.device.HistoryTerminalManager;
import com.xiaomi.mis.device.TerminalImpl;

public class CliBasicConnStateMachine extends StateMachine {
    private static final String TAG = "IDMProvider:CliBasicConnStateMachine";

    private static final int MSG_PROCESS_CONNECTED = 1;
    private static final int MSG_PROCESS_DISCONNECTED = 2;

    private static final int MSG_START_DISCOVERY = 11;
    private static final int MSG_STOP_DISCOVERY = 12;

    private static final int MSG_FOUND_SAME_ACCOUNT_SERVICE = 101;

    private static final int MSG_DISCONNECT = 301;
    private static final int MSG_DISCONNECT_SUCCESS = 302;

    private static final int MSG_CONNECT_SERVICE_SUCCESS = 201;
    private static final int MSG_CONNECT_SERVICE_FAIL = 202;
    private static final int MSG_CONNECT_SERVICE_TIMEOUT = 203;


    /**
     * Number of failed connects that are retried with the short 1 s delay before every later
     * failure switches to the 5 s delay.
     */
    private static final int RETRY_COUNT = 10;
    /**
     * A connect attempt counts as failed 20 s after ConnectingState is entered.
     */
    private static final int CONNECT_TIMER_DELAY = 20_000;
    private static final int RETRY_TIMER_DELAY = 1_000;
    private static final int RETRY_TIMER_DELAY_LONG = 5_000;

    private final LocalIdmProvider localClient;

    /**
     * Set when ConnectingState handles a connect success and cleared on every entry to
     * EnabledState, so the getter returns null while no connection is recorded.
     */
    private TerminalImpl connectedTerminal = null;
    /**
     * Counts consecutive connect failures; it reaches at most RETRY_COUNT and is reset to 0 by a
     * success.
     */
    private int retryCount;

    public CliBasicConnStateMachine(LocalIdmProvider client) {
        // Messages are processed on the main thread's looper.
        super("CliBasicConnStateMachine", Looper.getMainLooper());
        localClient = client;

        // Connecting and connected are added with enabled as their parent. The state objects are
        // already non-null here because field initializers run before the constructor body.
        addState(disabledState);
        addState(enabledState);
        addState(connectingState, enabledState);
        addState(connectedState, enabledState);
        setInitialState(disabledState);
    }

    public TerminalImpl getConnectedTerminal() {
        return connectedTerminal;
    }

    private  class DisabledState extends State {

        @Override
        public void enter() {
            AppLogger.info(TAG, "enter: DisabledState");
        }

        @Override
        public boolean processMessage(Message msg) {
            // While disabled, only a connection event or a discovery request is handled; any other
            // code is logged and reported as unhandled by returning false.
            AppLogger.info(TAG, "DisabledState, MSG: " + messageName(msg.what));
            switch (msg.what) {
                case MSG_PROCESS_CONNECTED -> {
                    transitionTo(enabledState);
                    // The start request is queued after the transition, so EnabledState handles it
                    // and applies its interconnect switch check.
                    sendMessage(MSG_START_DISCOVERY); // internal send
                }
                case MSG_START_DISCOVERY -> {
                    // In this state discovery is not started; IDM initialization is requested
                    // through the account helper instead.
                    localClient.getAccountHelper().checkAndInitIdm();
                }
                default -> {
                    AppLogger.error(TAG, "DisabledState, Unknown Msg=" + messageName(msg.what));
                    return false;
                }
            }
            return true;
        }
    }

    private class EnabledState extends State {
        @Override
        public void enter() {
            AppLogger.info(TAG, "enter: EnabledState");
            // Clearing on entry means any return to the enabled state forgets the previously
            // connected terminal.
            connectedTerminal = null;
        }

        @Override
        public boolean processMessage(Message msg) {
            AppLogger.info(TAG, "EnabledState, MSG: " + messageName(msg.what));
            switch (msg.what) {
                case MSG_FOUND_SAME_ACCOUNT_SERVICE -> {
                    // Moves to connecting, whose entry arms the 20 s timeout. It then stops
                    // discovery, stores the proxy carried in msg.obj, raises a foreground event
                    // and starts the basic connect with that stub.
                    transitionTo(connectingState);

                    // stop discovery
                    localClient.apiStopDiscovery();

                    // set found stub
                    localClient.setFoundStub((PhoneCarServiceBase.RemoteProxy) msg.obj);
                    IdmService stub = (IdmService) msg.obj;
                    // set foreground before start connect
                    Core.instance().push(new EventForeground(true, 2));


                    // basic connection
                    localClient.apiConnectBasic(stub, true);
                }
                case MSG_CONNECT_SERVICE_SUCCESS -> {
                    // A success that arrives while still enabled is deferred and the machine moves
                    // to connecting, whose handler for this code records the terminal and moves on
                    // to connected.
                    deferMessage(msg);
                    transitionTo(connectingState);
                }
                case MSG_DISCONNECT_SUCCESS -> {
                    // After a disconnect completes, discovery restarts only after the long 5 s
                    // delay.
                    sendMessageDelayed(MSG_START_DISCOVERY, RETRY_TIMER_DELAY_LONG);
                }
                case MSG_PROCESS_DISCONNECTED -> {
                    transitionTo(disabledState);
                }
                case MSG_START_DISCOVERY -> {
                    // With the interconnect switch off, the request is dropped but still reported
                    // as handled.
                    if (!CoreApplication.getProvider().isInterconnectEnabled()) {
                        AppLogger.info(TAG, "interconnect switch disable, do not start discovery");
                        return true;
                    }
                    localClient.apiStartDiscovery();
                }
                case MSG_STOP_DISCOVERY -> {
                    localClient.apiStopDiscovery();
                    // drop any pending discovery start
                    removeMessages(MSG_START_DISCOVERY);
                }

                default -> {
                    AppLogger.error(TAG, "EnabledState, Unknown Msg=" + messageName(msg.what));
                    return false;
                }
            }
            return true;
        }
    }

    private class ConnectingState extends State {
        @Override
        public void enter() {
            AppLogger.info(TAG, "enter: ConnectingState");
            // set timeout
            sendMessageDelayed(MSG_CONNECT_SERVICE_TIMEOUT, CONNECT_TIMER_DELAY);
        }

        @Override
        public void exit() {
            // release timeout
            removeMessages(MSG_CONNECT_SERVICE_TIMEOUT);
        }

        @Override
        public boolean processMessage(Message msg) {
            AppLogger.info(TAG, "ConnectingState, MSG:" + messageName(msg.what));
            switch (msg.what) {
                // Discovery requests and further found services are swallowed while a connect is
                // in progress.
                case MSG_START_DISCOVERY, MSG_FOUND_SAME_ACCOUNT_SERVICE -> {}
                case MSG_CONNECT_SERVICE_SUCCESS -> {
                    transitionTo(connectedState);
                    // msg.obj must hold the TerminalImpl that was connected.
                    TerminalImpl terminal = (TerminalImpl) msg.obj;
                    connectedTerminal = terminal;
                    AppLogger.info(TAG, "basic connected, do subscribeCarEvent");
                    localClient.scheduleCarEventSubscribe(connectedTerminal);
                    localClient.scheduleCarDataSubscribe(connectedTerminal);

                    // A terminal that matches the last history entry and is not yet paired is
                    // asked for an advanced connection straight away, with argument 2.
                    if (HistoryTerminalManager.getInstance().isLastConnectHistoryLog(terminal)
                            && !terminal.isPaired()) {
                        AppLogger.info(TAG, "basic connected, is history, do advConnection!");
                        localClient.notifyClientAdvConnection(terminal, 2);
                    }
                    // try get BT addr
                    ComplexConnectThread.post(() -> fillBtAddress(terminal));
                    retryCount = 0;
                }
                // For example, with retryCount at 3 a failure queues discovery after 1000 ms and
                // raises the count to 4. Once the count is 10, every further failure waits 5000 ms
                // and the count stays at 10.
                case MSG_CONNECT_SERVICE_FAIL, MSG_CONNECT_SERVICE_TIMEOUT ->{
                    // release timeout
                    removeMessages(MSG_CONNECT_SERVICE_TIMEOUT);
                    transitionTo(enabledState);

                    // retry start discovery
                    if (retryCount < RETRY_COUNT) {
                        // continue discover
                        sendMessageDelayed(MSG_START_DISCOVERY, RETRY_TIMER_DELAY);
                        retryCount ++;
                        AppLogger.warn(TAG, "retry start discovery ,times: + " + retryCount);
                    } else {
                        AppLogger.error(TAG, "retry fail over " + RETRY_COUNT + " times!");
                        sendMessageDelayed(MSG_START_DISCOVERY, RETRY_TIMER_DELAY_LONG);
                    }
                }
                default -> {
                    AppLogger.error(TAG, "ConnectingState, Unknown Msg=" + messageName(msg.what));
                    return false;
                }
            }
            return true;
        }

        /**
         * Copies the Bluetooth address from the terminal's device info onto the terminal; when
         * there is no device info, the address is left unchanged.
         */
        private void fillBtAddress(TerminalImpl terminal) {
            PhoneCarServiceProto$DeviceInfo deviceInfo = localClient.getDeviceInfo(terminal);
            if (deviceInfo == null) {
                AppLogger.error(TAG, "deviceInfo is null");
                return;
            }
            terminal.setBtAddress2(deviceInfo.getBtAddr());
        }
    }

    private class ConnectedState extends State {
        @Override
        public void enter() {
            AppLogger.info(TAG, "enter: ConnectedState");
        }

        @Override
        public boolean processMessage(Message msg) {
            AppLogger.info(TAG, "ConnectedState, MSG: " + messageName(msg.what));

            switch (msg.what) {
                case MSG_DISCONNECT -> {
                    // Returns to enabled first, then asks the client to drop the basic link for
                    // the terminal in msg.obj. The later disconnect success is then handled by
                    // EnabledState, which restarts discovery after 5 s.
                    transitionTo(enabledState);
                    TerminalImpl terminal = (TerminalImpl) msg.obj;
                    localClient.disconnectBasic(terminal);
                }
                case MSG_DISCONNECT_SUCCESS -> {
                    // A disconnect reported while still connected also returns to enabled and
                    // restarts discovery after the long delay.
                    transitionTo(enabledState);
                    sendMessageDelayed(MSG_START_DISCOVERY, RETRY_TIMER_DELAY_LONG);
                }

                case MSG_START_DISCOVERY, MSG_FOUND_SAME_ACCOUNT_SERVICE -> {}
                default -> {
                    AppLogger.error(TAG, "ConnectedState, Unknown Msg=" + messageName(msg.what));
                    return false;
                }
            }

            return true;
        }

    }

    /**
     * Returns the constant's name for log lines, or an empty string for any code not listed.
     */
    private static String messageName(int what) {
        String whatName = "";
        switch (what) {
            case MSG_PROCESS_CONNECTED -> whatName = "MSG_PROCESS_CONNECTED";
            case MSG_PROCESS_DISCONNECTED -> whatName = "MSG_PROCESS_DISCONNECTED";
            case MSG_START_DISCOVERY -> whatName = "MSG_START_DISCOVERY";
            case MSG_STOP_DISCOVERY -> whatName = "MSG_STOP_DISCOVERY";
            case MSG_FOUND_SAME_ACCOUNT_SERVICE -> whatName = "MSG_FOUND_SAME_ACCOUNT_SERVICE";
            case MSG_DISCONNECT -> whatName = "MSG_DISCONNECT";
            case MSG_DISCONNECT_SUCCESS -> whatName = "MSG_DISCONNECT_SUCCESS";
            case MSG_CONNECT_SERVICE_SUCCESS -> whatName = "MSG_CONNECT_SERVICE_SUCCESS";
            case MSG_CONNECT_SERVICE_FAIL -> whatName = "MSG_CONNECT_SERVICE_FAIL";
            case MSG_CONNECT_SERVICE_TIMEOUT -> whatName = "MSG_CONNECT_SERVICE_TIMEOUT";
        }
        return whatName;
    }

    /**
     * These are created during field initialization, before the constructor registers them.
     */
    private final State disabledState = new DisabledState();
    private final State enabledState = new EnabledState();
    private final State connectingState = new ConnectingState();
    private final State connectedState = new ConnectedState();
}
