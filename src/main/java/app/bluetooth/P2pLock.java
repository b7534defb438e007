/*
 * Serializes acquiring and releasing one shared P2P lock from the lock provider through a
 * hierarchical state machine, so every app request and provider callback is handled as a message
 * on one queue. The public calls (init, lock, unlock, finish) and the provider events (granted,
 * denied, before-revoke, revoked, status change) all become numbered messages. Each state handles
 * a message, moves to another state, or returns false so BaseState defers it until after the next
 * transition. Registered P2pLockListener objects hear lock results and revocation warnings, and
 * the list is emptied whenever UnlockedState is entered. init must come first, because leaving
 * IdleState is what obtains the provider lock, and finish returns to IdleState, which releases it.
 */
package app.bluetooth;

import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.drariro.kit.lock.LockProviderFacade;
import com.drariro.kit.lock.LockStatusListener;
import com.drariro.kit.lock.DrariRoLock;
import com.drariro.kit.lock.DrariRoLockCallback;
import com.drariro.kit.lock.DrariRoRuntimeException;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventP2pLock;
import com.xiaomi.mis.device.TerminalImpl;

import app.core.CoreApplication;
import logging.MisCommonLog;

import java.util.ArrayList;
import java.util.Iterator;

public class P2pLock {
    public final P2pLockStateMachine stateMachine;
    /**
     * Set when an unlock request tagged mirror is accepted; updateP2pStatus clears it once the
     * stored holder tag was "mirror" and the new holder tag is empty, pushing an EventP2pLock at
     * that moment.
     */
    public boolean lastRequestByMirror = false;
    /**
     * Holder tag recorded by the previous status update, kept so the next update can compare
     * against it; null when reading the holder threw.
     */
    public String lockHolderTag;
    /**
     * Same role as lastRequestByMirror, for unlock requests tagged vtcamera.
     */
    public boolean lastRequestByVtcamera = false;

    /**
     * The static accessors take the instance explicitly, and each setter returns the value it
     * stored.
     */
    public static boolean isLastRequestByMirror(P2pLock p2pLock) {
        return p2pLock.lastRequestByMirror;
    }
    public static boolean setLastRequestByMirror(P2pLock p2pLock, boolean lastRequestByMirror) {
        p2pLock.lastRequestByMirror = lastRequestByMirror;
        return lastRequestByMirror;
    }
    public static String getLockHolderTag(P2pLock p2pLock) {
        return p2pLock.lockHolderTag;
    }
    public static String setLockHolderTag(P2pLock p2pLock, String lockHolderTag) {
        p2pLock.lockHolderTag = lockHolderTag;
        return lockHolderTag;
    }
    public static boolean isLastRequestByVtcamera(P2pLock p2pLock) {
        return p2pLock.lastRequestByVtcamera;
    }
    public static boolean setLastRequestByVtcamera(P2pLock p2pLock, boolean lastRequestByVtcamera) {
        p2pLock.lastRequestByVtcamera = lastRequestByVtcamera;
        return lastRequestByVtcamera;
    }
    /**
     * Names the message codes 1 to 10 that the states switch on, for log lines only; any other
     * code gives "unknown msg".
     */
    public static String msgToString(Message msg) {
        switch (msg.what) {
            case 1:
                return "MSG_INIT";
            case 2:
                return "MSG_LOCK";
            case 3:
                return "MSG_ON_LOCK";
            case 4:
                return "MSG_ON_LOCK_FAILED";
            case 5:
                return "MSG_UNLOCK";
            case 6:
                return "MSG_ON_UNLOCK_FAILED";
            case 7:
                return "MSG_ON_BEFORE_UNLOCK";
            case 8:
                return "MSG_ON_UNLOCK";
            case 9:
                return "MSG_UPDATE_P2P_STATUS";
            case 10:
                return "MSG_FINISH";
            default:
                return "unknown msg";
        }
    }
    /**
     * BaseState handles MSG_FINISH in every state by moving to IdleState, whose enter releases the
     * provider lock.
     */
    public void finish() {
        this.stateMachine.sendMessage(10);
    }

    /**
     * Reads the current state from the caller's thread, so the answer reflects only messages
     * already processed; BeingUnlockedState counts as locked here.
     */
    public boolean isLockedOrUnlocking() {
        return this.stateMachine.isLockedOrUnlocking();
    }

    /**
     * The listener travels in msg.obj: UnlockedState and LockingState add it to listeners,
     * LockedState answers it at once, and other states defer the message.
     */
    public void lock(P2pLockListener p2pLockListener) {
        this.stateMachine.obtainMessage(2, p2pLockListener).sendToTarget();
    }

    /**
     * In IdleState only MSG_INIT leads anywhere, so a lock sent before init stays deferred until
     * this message moves the machine to UnlockedState.
     */
    public void init() {
        this.stateMachine.sendMessage(1);
    }

    /**
     * In LockedState this asks the provider to unlock; in BeingUnlockedState it releases the
     * blocked revoke callback after 500 ms; UnlockingState and UnlockedState ignore it.
     */
    public void unlock() {
        this.stateMachine.sendMessage(5);
    }

    /**
     * Starting here means the machine runs from construction, beginning in IdleState with no
     * provider lock.
     */
    public P2pLock() {
        this.stateMachine = new P2pLockStateMachine();
        this.stateMachine.start();
    }

    public static P2pLock getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Every method except onUnlockAccepted is called from a state's enter or processMessage;
     * onUnlockAccepted is called directly inside the provider's onAcceptUnlock callback.
     */
    public interface P2pLockListener {
        void onUnlockAccepted();

        void onLocked();

        void onUnlockFailed();

        void onBeingUnlocked();

        void onLockFailed();
    }

    /**
     * The holder class is initialized on first access, so the single instance and its started
     * machine are created by the first getInstance call.
     */
    public static final class InstanceHolder {
        public static final P2pLock instance = new P2pLock();

        public static P2pLock getInstance() {
            return instance;
        }
    }

    /**
     * All seven states are children of BaseState; listeners, monitor and p2pLock are fields shared
     * by every state and by the provider callbacks.
     */
    public static class P2pLockStateMachine extends StateMachine {
        /**
         * Entered from LockedState when the provider warns that it is about to revoke, while the
         * provider's onBeforeLockRevoke thread is still waiting on monitor.
         */
        public class BeingUnlockedState extends State {
            // Releases the thread blocked in onBeforeLockRevoke
            public final void notifyMonitor() {
                synchronized (P2pLockStateMachine.this.monitor) {
                    P2pLockStateMachine.this.monitor.notify();
                }
            }

            @Override
            public void enter() {
                // The blocked revoke callback is released only after an unlock() arrives in this
                // state, so if no listener calls unlock the provider thread keeps waiting.
                Iterator<P2pLockListener> it = P2pLockStateMachine.this.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onBeingUnlocked();
                }
            }

            @Override
            public boolean processMessage(Message msg) {
                MisCommonLog.info("P2pLock", "BeingUnlockedState, msg: " + P2pLock.msgToString(msg));
                switch (msg.what) {
                    case 5:
                        // The delayed notify runs on ComplexConnectThread's handler, so the
                        // machine keeps processing messages during the 500 ms.
                        ComplexConnectThread.getHandler().postDelayed(() -> {
                            P2pLockStateMachine.BeingUnlockedState.this.notifyMonitor();
                        }, 500L);
                        return true;
                    case 8:
                        // A completed revoke leads to UnlockedState, whose enter drops every
                        // listener.
                        P2pLockStateMachine.this.transitionTo(P2pLockStateMachine.this.unlockedState);
                        return true;
                    default:
                        return false;
                }
            }
        }

        /**
         * Waits for the provider's outcome after LockedState called requestUnlock.
         */
        public class UnlockingState extends State {
            public UnlockingState() {
            }

            private void notifyMonitor() {
                synchronized (P2pLockStateMachine.this.monitor) {
                    P2pLockStateMachine.this.monitor.notify();
                }
            }

            @Override
            public boolean processMessage(Message msg) {
                MisCommonLog.info("P2pLock", "UnlockingState, msg: " + P2pLock.msgToString(msg));
                switch (msg.what) {
                    case 5:
                        // A repeated unlock while one is pending is swallowed.
                        return true;
                    case 6:
                        // Also reached when LockedState queued MSG_ON_UNLOCK_FAILED before moving
                        // here: the message is processed after the transition, so the failure is
                        // reported from this state and the machine returns to LockedState.
                        Iterator<P2pLockListener> it = P2pLockStateMachine.this.listeners.iterator();
                        while (it.hasNext()) {
                            it.next().onUnlockFailed();
                        }
                        P2pLockStateMachine.this.transitionTo(P2pLockStateMachine.this.lockedState);
                        break;
                    case 7:
                        // Here the revoke follows an unlock this machine requested, so the blocked
                        // callback is released after 500 ms without waiting for another unlock().
                        ComplexConnectThread.getHandler().postDelayed(() -> {
                            P2pLockStateMachine.UnlockingState.this.notifyMonitor();
                        }, 500L);
                        return true;
                    case 8:
                        P2pLockStateMachine.this.transitionTo(P2pLockStateMachine.this.unlockedState);
                        return true;
                }
                return false;
            }
        }

        /**
         * Entered only from LockingState on MSG_ON_LOCK.
         */
        public class LockedState extends State {
            public LockedState() {
            }

            @Override
            public void enter() {
                // Each listener gathered in UnlockedState and LockingState gets onLocked on
                // arrival.
                Iterator<P2pLockListener> it = P2pLockStateMachine.this.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onLocked();
                }
            }

            @Override
            public boolean processMessage(Message msg) {
                boolean handled;
                MisCommonLog.info("P2pLock", "LockedState, msg: " + P2pLock.msgToString(msg));
                switch (msg.what) {
                    // A lock request while already locked is answered immediately, but that
                    // listener is not added to listeners, so it gets no later onBeingUnlocked,
                    // onUnlockFailed or onUnlockAccepted.
                    case 2:
                        ((P2pLockListener) msg.obj).onLocked();
                        handled = true;
                        break;
                    case 3:
                        MisCommonLog.error("P2pLock", "MSG_ON_LOCK on LockedState, do nothing");
                        handled = true;
                        break;
                    case 5:
                        // With no provider handle or a nonzero requestUnlock result,
                        // MSG_ON_UNLOCK_FAILED is queued before the transition below, so
                        // UnlockingState receives it.
                        if (P2pLockStateMachine.this.p2pLock == null) {
                            MisCommonLog.error("P2pLock", "mP2pLock is null");
                            P2pLockStateMachine.this.sendMessage(6);
                        } else {
                            int result = P2pLockStateMachine.this.p2pLock.requestUnlock();
                            MisCommonLog.info("P2pLock", "requestUnlock, result: " + result);
                            if (result != 0) {
                                MisCommonLog.error("P2pLock", "requestUnlock not success");
                                P2pLockStateMachine.this.sendMessage(6);
                            }
                        }
                        P2pLockStateMachine.this.transitionTo(P2pLockStateMachine.this.unlockingState);
                        handled = true;
                        break;
                    case 6:
                        MisCommonLog.error("P2pLock", "MSG_ON_UNLOCK_FAILED on LockedState, do nothing");
                        handled = true;
                        break;
                    case 7:
                        // A revoke warning started elsewhere; the provider thread stays blocked
                        // until unlock() is sent in BeingUnlockedState.
                        P2pLockStateMachine.this.transitionTo(P2pLockStateMachine.this.beingUnlockedState);
                        handled = true;
                        break;
                    case 8:
                        MisCommonLog.info("P2pLock", "MSG_ON_UNLOCK on LockedState, do nothing");
                        handled = true;
                        break;
                    default:
                        handled = false;
                        break;
                }
                return handled;
            }
        }

        /**
         * Waits for the provider's grant or denial after UnlockedState called requestLock.
         */
        public class LockingState extends State {
            public LockingState() {
            }

            @Override
            public boolean processMessage(Message msg) {
                MisCommonLog.info("P2pLock", "LockingState, msg: " + P2pLock.msgToString(msg));
                switch (msg.what) {
                    case 2:
                        MisCommonLog.info("P2pLock", "MSG_LOCK on LockingState, do nothing");
                        // Later lock requests join the list and are notified together when the
                        // grant or denial arrives.
                        synchronized (P2pLockStateMachine.this.listeners) {
                            P2pLockStateMachine.this.listeners.add((P2pLockListener)msg.obj);
                        }
                        return true;
                    case 3:
                        P2pLockStateMachine.this.transitionTo(P2pLockStateMachine.this.lockedState);
                        return true;
                    case 4:
                        // On denial, each listener gets onLockFailed, and UnlockedState's enter
                        // then drops them all.
                        for (P2pLockListener listener : P2pLockStateMachine.this.listeners) {
                            listener.onLockFailed();
                        }
                        P2pLockStateMachine.this.transitionTo(P2pLockStateMachine.this.unlockedState);
                        return true;
                    case 8:
                        MisCommonLog.info("P2pLock", "MSG_ON_UNLOCK on LockingState, do nothing");
                        return true;
                    // MSG_UNLOCK and MSG_ON_BEFORE_UNLOCK fall through to BaseState and are
                    // deferred until the lock outcome moves the machine on.
                    default:
                        return false;
                }
            }
        }

        public class UnlockedState extends State {
            public UnlockedState() {
            }

            @Override
            public void enter() {
                // Listeners from the previous cycle are dropped each time this state is entered,
                // whether after a failed lock, a revoke or init.
                synchronized (P2pLockStateMachine.this.listeners) {
                    P2pLockStateMachine.this.listeners.clear();
                }
            }

            @Override
            public boolean processMessage(Message msg) {
                boolean handled;
                MisCommonLog.info("P2pLock", "UnlockedState, msg: " + P2pLock.msgToString(msg));
                switch (msg.what) {
                    case 2:
                        // The listener is added before the request so that LockingState includes
                        // it when reporting success or failure.
                        synchronized (P2pLockStateMachine.this.listeners) {
                            P2pLockStateMachine.this.listeners.add((P2pLockListener)msg.obj);
                        }
                        // Both outcomes move to LockingState; on failure MSG_ON_LOCK_FAILED is
                        // already queued, so LockingState reports the failure at once and returns
                        // here.
                        if (P2pLockStateMachine.this.p2pLock == null) {
                            MisCommonLog.error("P2pLock", "mP2pLock is null");
                            P2pLockStateMachine.this.sendMessage(4);
                        } else {
                            int result = P2pLockStateMachine.this.p2pLock.requestLock();
                            MisCommonLog.info("P2pLock", "requestLock, result: " + result);
                            if (result != 0) {
                                // A result of -3 gets one more attempt
                                if (result == -3) {
                                    // Example: the first call returns -3 and the second returns 0,
                                    // so the machine moves to LockingState and waits for the
                                    // grant; if the second returns anything else, execution falls
                                    // through to the failure message.
                                    result = P2pLockStateMachine.this.p2pLock.requestLock();
                                    if (result == 0) {
                                        P2pLockStateMachine.this.transitionTo(P2pLockStateMachine.this.lockingState);
                                        handled = true;
                                        break;
                                    }
                                }
                                MisCommonLog.error("P2pLock", "requestLock not success");
                                P2pLockStateMachine.this.sendMessage(4);
                            }
                        }
                        P2pLockStateMachine.this.transitionTo(P2pLockStateMachine.this.lockingState);
                        handled = true;
                        break;
                    case 5:
                        MisCommonLog.info("P2pLock", "MSG_UNLOCK on UnlockedState, do nothing");
                        handled = true;
                        break;
                    case 7:
                        MisCommonLog.info("P2pLock", "MSG_ON_BEFORE_UNLOCK on UnlockedState, do nothing");
                        handled = true;
                        break;
                    case 8:
                        MisCommonLog.info("P2pLock", "MSG_ON_UNLOCK on UnlockedState, do nothing");
                        handled = true;
                        break;
                    default:
                        handled = false;
                        break;
                }
                return handled;
            }
        }

        /**
         * Initial and final state; no provider handle is held while here.
         */
        public class IdleState extends State {
            public IdleState() {
            }

            private void notifyMonitor() {
                synchronized (P2pLockStateMachine.this.monitor) {
                    P2pLockStateMachine.this.monitor.notify();
                }
            }

            /**
             * Runs when MSG_INIT moves the machine to UnlockedState. A handle is created only if
             * none exists, and most callbacks below just post a message code for the states to
             * handle.
             */
            @Override
            public void exit() {
                if (P2pLockStateMachine.this.p2pLock == null) {
                    // Each provider event maps to a message: denial to MSG_ON_LOCK_FAILED, grant
                    // to MSG_ON_LOCK, revoke to MSG_ON_UNLOCK, and the revoke warning to
                    // MSG_ON_BEFORE_UNLOCK.
                    P2pLockStateMachine.this.p2pLock = LockProviderFacade.requireLock(CoreApplication.getContext(), "urn:mi-lock:local-device:P2P", "mis", new DrariRoLockCallback() {
                        @Override
                        public void onRequestLockDenied(@NonNull String lockUrn, @NonNull String tag) {
                            P2pLockStateMachine.this.sendMessage(4);
                        }

                        @Override
                        public void onLockGranted(@NonNull String lockUrn, @NonNull String tag) {
                            P2pLockStateMachine.this.sendMessage(3);
                        }

                        @Override
                        public void onLockRevoked(@NonNull String lockUrn, @NonNull String tag) {
                            P2pLockStateMachine.this.sendMessage(8);
                        }

                        @Override
                        public boolean onAcceptUnlock(@NonNull String lockUrn, @NonNull String tag, @NonNull String lockHolder) {
                            // Only unlock requests tagged mirror or vtcamera are accepted,
                            // case-insensitively; any other tag returns false and notifies nobody.
                            if ("mirror".equalsIgnoreCase(tag)) {
                                MisCommonLog.warn("P2pLock", "TAG: mirror, accept unlock");
                                setLastRequestByMirror(P2pLock.getInstance(),true);
                                Iterator<P2pLockListener> it;
                                synchronized (P2pLockStateMachine.this.listeners) {
                                    // The copy is taken under the listeners lock, so the callbacks
                                    // run without holding it and are unaffected by an add or clear
                                    // on the machine thread.
                                    it = new ArrayList<>(P2pLockStateMachine.this.listeners).iterator();
                                }
                                while (it.hasNext()) {
                                    it.next().onUnlockAccepted();
                                }
                                return true;
                            } else if (!"vtcamera".equalsIgnoreCase(tag)) {
                                return false;
                            } else {
                                MisCommonLog.warn("P2pLock", "TAG: Vtcamera, accept unlock");
                                setLastRequestByVtcamera(P2pLock.getInstance(),true);
                                Iterator<P2pLockListener> it;
                                synchronized (P2pLockStateMachine.this.listeners) {
                                    it = new ArrayList<>(P2pLockStateMachine.this.listeners).iterator();
                                }
                                while (it.hasNext()) {
                                    it.next().onUnlockAccepted();
                                }
                                return true;
                            }
                        }

                        @Override
                        public void onBeforeLockRevoke(@NonNull String lockUrn, @NonNull String tag) {
                            // Blocks until the state machine has handled the upcoming unlock
                            synchronized (P2pLockStateMachine.this.monitor) {
                                MisCommonLog.info("P2pLock", "onBeforeLockRevoke");
                                // The message is sent while the monitor is held, and every
                                // notifyMonitor must take the same monitor, so no notify can run
                                // before wait() has released it.
                                P2pLockStateMachine.this.sendMessage(7);
                                try {
                                    // An interrupt is logged and the callback returns as it would
                                    // after a notify.
                                    P2pLockStateMachine.this.monitor.wait();
                                } catch (InterruptedException e) {
                                    MisCommonLog.error("P2pLock", "onBeforeLockRevoke, error:" + e.getMessage());
                                }
                            }
                            MisCommonLog.info("P2pLock", "onBeforeLockRevoke done");
                        }
                    });
                    // Provider status changes then send MSG_UPDATE_P2P_STATUS, and one update is
                    // queued right away to record the current holder.
                    P2pLockStateMachine.this.p2pLock.setWeakLockStatusListener(P2pLockStateMachine.this.statusListener);
                    P2pLockStateMachine.this.sendMessage(9);
                }
            }

            @Override
            public void enter() {
                // On the first entry p2pLock is still null, so nothing happens; after MSG_FINISH
                // the status listener is removed and the handle released, so the next MSG_INIT
                // creates a fresh one.
                if (P2pLockStateMachine.this.p2pLock != null) {
                    P2pLockStateMachine.this.p2pLock.cleanLockStatusListener();
                    P2pLockStateMachine.this.p2pLock.release();
                    P2pLockStateMachine.this.p2pLock = null;
                }
            }

            @Override
            public boolean processMessage(Message msg) {
                MisCommonLog.info("P2pLock", "IdleState, msg: " + P2pLock.msgToString(msg));
                switch (msg.what) {
                    case 1:
                        P2pLockStateMachine.this.transitionTo(P2pLockStateMachine.this.unlockedState);
                        return true;
                    case 7:
                        // A revoke warning while idle is released after 500 ms because no lock is
                        // held in this state.
                        ComplexConnectThread.getHandler().postDelayed(() -> {
                            P2pLockStateMachine.IdleState.this.notifyMonitor();
                        }, 500L);
                        return true;
                    default:
                        return false;
                }
            }
        }

        /**
         * Parent of every other state; it receives whatever a child returns false for.
         */
        public class BaseState extends State {
            public BaseState() {
            }

            /**
             * Reads the current holder's tag and stores a numeric code under "p2pStatus". The
             * codes are mishare 1, mirror 2, miplay 3, world 4, drariro 5, mis 6. Any other tag is
             * -1.
             */
            public final void updateP2pStatus() {
                if (P2pLockStateMachine.this.p2pLock != null) {
                    // Any of the caught exceptions leaves tag null, which matches no branch below
                    // and yields -1.
                    String tag = null;
                    try {
                        tag = P2pLockStateMachine.this.p2pLock.getCurrentLockHolder().tag();
                    } catch (IllegalStateException | DrariRoRuntimeException | NullPointerException e) {
                        MisCommonLog.error("P2pLock", "getCurrentLockHolder, error:" + e.getMessage());
                    }
                    int tagId = -1;
                    // An empty holder tag yields 0. If the stored previous tag was mirror and its
                    // accepted-unlock flag is set, an EventP2pLock is pushed and the flag is
                    // cleared; for example, an accepted mirror unlock, then an update that stores
                    // "mirror", then an update reading "" pushes the event. vtcamera is checked
                    // the same way.
                    if (tag != null && tag.equalsIgnoreCase("")) {
                        if ((isLastRequestByMirror(P2pLock.getInstance())) && TextUtils.equals(getLockHolderTag(P2pLock.getInstance()), "mirror")) {
                            MisCommonLog.info("P2pLock", "lastRequestByMirror, reconnect");
                            Core.instance().push(new EventP2pLock());
                            setLastRequestByMirror(P2pLock.getInstance(),false);
                        } else if (isLastRequestByVtcamera(P2pLock.getInstance()) && TextUtils.equals(getLockHolderTag(P2pLock.getInstance()), "vtcamera")) {
                            MisCommonLog.info("P2pLock", "lastRequestByVtcamera, reconnect");
                            Core.instance().push(new EventP2pLock());
                            setLastRequestByVtcamera(P2pLock.getInstance(),false);
                        }
                        tagId = 0;
                    } else if ("mishare".equalsIgnoreCase(tag)) {
                        tagId = 1;
                    } else if ("mirror".equalsIgnoreCase(tag)) {
                        tagId = 2;
                    } else if ("miplay".equalsIgnoreCase(tag)) {
                        tagId = 3;
                    } else if ("world".equalsIgnoreCase(tag)) {
                        tagId = 4;
                    } else if ("drariro".equalsIgnoreCase(tag)) {
                        tagId = 5;
                    } else if ("mis".equalsIgnoreCase(tag)) {
                        tagId = 6;
                    }
                    MisCommonLog.info("P2pLock", "update p2p status " + tagId);
                    // Stored after the comparison above, so the next update compares against this
                    // reading.
                    setLockHolderTag(P2pLock.getInstance(), tag);
                    TerminalImpl.getLocal().getExtras().putInt("p2pStatus", tagId);
                }
            }

            @Override
            public boolean processMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        MisCommonLog.info("P2pLock", "MSG_INIT on BaseState, do nothing");
                        break;
                    case 9:
                        updateP2pStatus();
                        break;
                    case 10:
                        P2pLockStateMachine.this.transitionTo(P2pLockStateMachine.this.idleState);
                        break;
                    default:
                        // Deferred messages come back after the next state transition, so a
                        // MSG_LOCK sent before MSG_INIT is handled once UnlockedState is reached.
                        MisCommonLog.info("P2pLock", "deferring " + msg.what + " on " + P2pLockStateMachine.this.getCurrentState().getName());
                        P2pLockStateMachine.this.deferMessage(msg);
                        break;
                }
                // Always true, so no message goes past BaseState.
                return true;
            }
        }

        public final BaseState baseState = new BaseState();
        public final UnlockedState unlockedState = new UnlockedState();
        public final LockingState lockingState = new LockingState();
        public final LockedState lockedState = new LockedState();
        public final UnlockingState unlockingState = new UnlockingState();
        public final BeingUnlockedState beingUnlockedState = new BeingUnlockedState();
        public final IdleState idleState = new IdleState();
        /**
         * Filled in UnlockedState and LockingState and cleared on entering UnlockedState;
         * onAcceptUnlock reads it from the provider's callback, so changes take the list's lock.
         */
        public final ArrayList<P2pLockListener> listeners = new ArrayList<>();
        /**
         * Shared by every notifyMonitor and by onBeforeLockRevoke, which waits on it.
         */
        public final Object monitor = new Object();
        /**
         * Provider handle, non-null from leaving IdleState until IdleState is entered again.
         */
        public DrariRoLock p2pLock;
        public final LockStatusListener statusListener;

        public P2pLockStateMachine() {
            super("P2pLock");
            // Every provider status change becomes MSG_UPDATE_P2P_STATUS, whatever its arguments.
            this.statusListener = (lockUrn, tag, state, target) -> onLockStatusChanged(lockUrn, tag, state, target);
            addState(this.baseState);
            addState(this.idleState, this.baseState);
            addState(this.unlockedState, this.baseState);
            addState(this.lockingState, this.baseState);
            addState(this.lockedState, this.baseState);
            addState(this.unlockingState, this.baseState);
            addState(this.beingUnlockedState, this.baseState);
            setInitialState(this.idleState);
        }

        public boolean isLockedOrUnlocking() {
            return getCurrentState() == this.lockedState || getCurrentState() == this.unlockingState || getCurrentState() == this.beingUnlockedState;
        }

        public final void onLockStatusChanged(String lockUrn, String tag, String state, String target) {
            sendMessage(9);
        }
    }
}
