package app.bluetooth;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hierarchical state machine driven by a Handler. Messages are handled on the given looper, or on
 * a HandlerThread named after the machine. The current state sees each message first; a state
 * that returns false passes it to its parent, and so on up to a root state.
 *
 * transitionTo only records the target. Once the current message (or start, or an enter) is done,
 * the active states are exited up to the common ancestor and entered down to the target, and then
 * the deferred messages go back to the front of the queue in the order they were deferred.
 */
public class StateMachine {
    private static final String TAG = "StateMachine";

    private final String name;
    private final Handler handler;
    // state -> parent; a root state maps to null
    private final HashMap<State, State> parents = new HashMap<>();
    // Copies of the deferred messages, oldest first. Only touched on the looper thread.
    private final ArrayList<Message> deferred = new ArrayList<>();
    private State initialState;
    // Read from other threads (e.g. getCurrentState() == someState)
    private volatile State currentState;
    private State destState;

    public StateMachine(String name) {
        this(name, startThread(name));
    }

    public StateMachine(String name, Looper looper) {
        this.name = name;
        this.handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg);
            }
        };
    }

    private static Looper startThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread.getLooper();
    }

    /**
     * Adds a state under parent (null for a root). A parent not added yet becomes a root.
     */
    public void addState(State state, State parent) {
        if (parent != null && !parents.containsKey(parent)) {
            parents.put(parent, null);
        }
        parents.put(state, parent);
    }

    public void addState(State state) {
        addState(state, null);
    }

    public void addChildState(State state, State parent) {
        addState(state, parent);
    }

    public void setInitialState(State state) {
        initialState = state;
    }

    /**
     * Enters the initial state's ancestors top-down and then the initial state. This runs on the
     * looper thread ahead of any queued message, so messages sent before start wait for it.
     */
    public void start() {
        handler.postAtFrontOfQueue(() -> {
            if (initialState == null) {
                Log.e(TAG, name + ": no initial state");
                return;
            }
            enterDownTo(initialState, null);
            completeTransitions();
        });
    }

    public void init() {
        start();
    }

    public State getCurrentState() {
        return currentState;
    }

    /**
     * Takes effect after the current message. The last call made while handling it wins.
     */
    public void transitionTo(State state) {
        if (!parents.containsKey(state)) {
            throw new IllegalArgumentException(name + ": state not added: " + state.getName());
        }
        destState = state;
    }

    /**
     * Keeps a copy of msg until the next transition, which puts it back at the front of the queue.
     */
    public void deferMessage(Message msg) {
        deferred.add(Message.obtain(msg));
    }

    public boolean hasDeferredMessages(int what) {
        return findDeferredMessage(what) != null;
    }

    public boolean isDeferred(int what) {
        return hasDeferredMessages(what);
    }

    /**
     * The oldest deferred message with this code, or null.
     */
    public Message findDeferredMessage(int what) {
        for (Message msg : deferred) {
            if (msg.what == what) {
                return msg;
            }
        }
        return null;
    }

    public void removeDeferredMessages(int what) {
        for (int i = deferred.size() - 1; i >= 0; i--) {
            if (deferred.get(i).what == what) {
                deferred.remove(i);
            }
        }
    }

    public Message obtainMessage(int what, Object obj) {
        return handler.obtainMessage(what, obj);
    }

    public void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void sendMessageWithObject(int what, Object obj) {
        sendMessage(what, obj);
    }

    public void sendObjectMessage(int what, Object obj) {
        sendMessage(what, obj);
    }

    public void postState(int what) {
        sendMessage(what);
    }

    public void postEvent(int what, Object obj) {
        sendMessage(what, obj);
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void sendMessageDelayed(int what, Object obj, long delayMillis) {
        handler.sendMessageDelayed(handler.obtainMessage(what, obj), delayMillis);
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        sendMessageDelayed(what, delayMillis);
    }

    public void sendMessageAtFront(int what) {
        handler.sendMessageAtFrontOfQueue(handler.obtainMessage(what));
    }

    /**
     * Only the queue is searched; deferred messages are not in it.
     */
    public boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    /**
     * Name of a message code for logs. Machines override it with their own names.
     */
    protected String getMessageName(int what) {
        return String.valueOf(what);
    }

    // Runs on the looper thread: offers msg to the current state, then to each parent.
    private void dispatch(Message msg) {
        State state = currentState;
        if (state == null) {
            Log.w(TAG, name + ": not started, drop " + getMessageName(msg.what));
            return;
        }
        while (state != null && !state.processMessage(msg)) {
            state = parents.get(state);
        }
        if (state == null) {
            Log.w(TAG, name + ": " + currentState.getName() + " did not handle "
                    + getMessageName(msg.what));
        }
        completeTransitions();
    }

    /**
     * Carries out transitionTo calls, including those made in exit or enter, and then requeues
     * the deferred messages.
     */
    private void completeTransitions() {
        boolean moved = false;
        while (destState != null) {
            State dest = destState;
            destState = null;
            // The nearest active state above dest. An active dest (the current state or one of
            // its parents) is itself exited and entered again.
            State common = parents.get(dest);
            while (common != null && !isActive(common)) {
                common = parents.get(common);
            }
            while (currentState != null && currentState != common) {
                State leaving = currentState;
                leaving.exit();
                currentState = parents.get(leaving);
            }
            enterDownTo(dest, common);
            moved = true;
        }
        if (moved) {
            // Last first at the front, so they end up in their original order
            for (int i = deferred.size() - 1; i >= 0; i--) {
                handler.sendMessageAtFrontOfQueue(deferred.get(i));
            }
            deferred.clear();
        }
    }

    // Enters the states below top (exclusive) down to dest, parents first.
    private void enterDownTo(State dest, State top) {
        ArrayList<State> path = new ArrayList<>();
        for (State s = dest; s != null && s != top; s = parents.get(s)) {
            path.add(s);
        }
        for (int i = path.size() - 1; i >= 0; i--) {
            currentState = path.get(i);
            currentState.enter();
        }
    }

    private boolean isActive(State state) {
        for (State s = currentState; s != null; s = parents.get(s)) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }
}
