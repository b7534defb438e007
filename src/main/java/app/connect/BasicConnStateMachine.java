/*
 * Tracks whether processing is running with two states, disabled and enabled, on the main looper.
 * MSG_PROCESS_CONNECTED (1) moves disabled to enabled, and MSG_PROCESS_DISCONNECTED (2) moves
 * enabled back. Any other code in either state is logged and returned as unhandled.
 */
package app.connect;

import android.os.Looper;
import android.os.Message;

import app.bluetooth.State;
import app.bluetooth.StateMachine;

import logging.MisCommonLog;

public class BasicConnStateMachine extends StateMachine {

    public final BasicDisabledState disabledState = new BasicDisabledState();

    public final BasicEnabledState enabledState = new BasicEnabledState();

    public class BasicDisabledState extends State {
        @Override
        public void enter() {
            MisCommonLog.info("IDMProvider:SrvBasicConnStateMachine", "enter: DisabledState");
        }

        @Override
        public boolean processMessage(Message message) {
            MisCommonLog.info("IDMProvider:SrvBasicConnStateMachine", "DisabledState, MSG: " + BasicConnStateMachine.messageName(message.what));
            // Only code 1 is accepted. For example, code 2 while disabled is logged as unknown and
            // returns false.
            if (message.what != 1) {
                MisCommonLog.error("IDMProvider:SrvBasicConnStateMachine", "DisabledState, Unknown Msg=" + BasicConnStateMachine.messageName(message.what));
                return false;
            }
            BasicConnStateMachine.this.transitionTo(BasicConnStateMachine.this.enabledState);
            return true;
        }
    }

    public class BasicEnabledState extends State {
        @Override
        public void enter() {
            MisCommonLog.info("IDMProvider:SrvBasicConnStateMachine", "enter: EnabledState");
        }

        @Override
        public boolean processMessage(Message message) {
            MisCommonLog.info("IDMProvider:SrvBasicConnStateMachine", "EnabledState, MSG: " + BasicConnStateMachine.messageName(message.what));
            // Only code 2 is accepted here. A second code 1 while enabled is reported as unknown.
            if (message.what != 2) {
                MisCommonLog.error("IDMProvider:SrvBasicConnStateMachine", "EnabledState, Unknown Msg=" + BasicConnStateMachine.messageName(message.what));
                return false;
            }
            BasicConnStateMachine.this.transitionTo(BasicConnStateMachine.this.disabledState);
            return true;
        }
    }

    /**
     * Starts in disabledState, so the first expected message is MSG_PROCESS_CONNECTED.
     */
    public BasicConnStateMachine() {
        super("SrvBasicConnStateMachine", Looper.getMainLooper());
        addState(this.disabledState);
        addState(this.enabledState);
        setInitialState(this.disabledState);
    }

    /**
     * Gives names for codes 1 and 2 and an empty string for every other code.
     */
    public static String messageName(int what) {
        return what != 1 ? what != 2 ? "" : "MSG_PROCESS_DISCONNECTED" : "MSG_PROCESS_CONNECTED";
    }
}
