package app.bluetooth;

import android.os.Message;

/**
 * One state of a StateMachine. Every call runs on the machine's looper thread. A state overrides
 * processMessage or handleMessage (the machines here use either name); returning false hands the
 * message to the parent state.
 */
public class State {
    /**
     * Called when the machine moves into this state, parents before children.
     */
    public void enter() {
    }

    /**
     * Called when the machine leaves this state, children before parents.
     */
    public void exit() {
    }

    /**
     * Returns true when the message was handled here. By default it asks handleMessage.
     */
    public boolean processMessage(Message msg) {
        return handleMessage(msg);
    }

    /**
     * Same contract as processMessage. By default nothing is handled.
     */
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * The class name without its package and outer classes, for logs.
     */
    public String getName() {
        String name = getClass().getName();
        return name.substring(Math.max(name.lastIndexOf('.'), name.lastIndexOf('$')) + 1);
    }
}
