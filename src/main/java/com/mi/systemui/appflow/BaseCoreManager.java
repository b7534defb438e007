/*
 * Keeps one connection per process to a flow service in the system UI package and passes its
 * events on to registered listeners. Callers start binding with bindService. When the connection
 * arrives, the service reference is stored, the callback stub is registered, a death watch is
 * linked, listeners are told, and queued work is replayed on a background handler thread. execute
 * runs work at once when a service is held; otherwise it queues the work and schedules a bind
 * retry five seconds later. Incoming binder callbacks are logged when debug logging is on and
 * forwarded to each live, weakly held listener, and release undoes the binding and drops pending
 * retries and queued work.
 */
package com.mi.systemui.appflow;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

public class BaseCoreManager {
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    public static volatile BaseCoreManager instance;
    /**
     * Read once when the class loads, so a later change of log level has no effect until the
     * process restarts.
     */
    public static final boolean loggable = Log.isLoggable("BaseCoreManager", Log.DEBUG);
    /**
     * Every retry posts this one object, so the single removeCallbacks call after a connection
     * cancels all pending retries together.
     */
    public final Runnable bindRunnable = new Runnable() {

        @Override
        public final void run() {
            BaseCoreManager.this.bindService();
        }
    };
    /**
     * Binder stub registered with the remote service; its methods run on the thread that delivers
     * the binder transaction, not on the handler thread, so listeners are called on that thread
     * too.
     */
    public final FlowCallback.FlowCallbackStub callback = new FlowCallback.FlowCallbackStub() {

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onNavBtnClick(FlowInfo flowInfo, boolean isDismiss) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onNavBtnClick isDismiss = " + isDismiss + " info = " + flowInfo);
            }
            BaseCoreManager.this.notifyListeners(listener -> listener.onNavBtnClick(flowInfo, isDismiss));
        }

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onNavBtnShown(FlowInfo flowInfo, int resultCode) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onNavBtnShown resultCode = " + resultCode + " info = " + flowInfo);
            }
            BaseCoreManager.this.notifyListeners(listener -> listener.onNavBtnShown(flowInfo, resultCode));
        }

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onNavBtnDismiss(FlowInfo flowInfo, int resultCode) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onNavBtnDismiss resultCode = " + resultCode + " info = " + flowInfo);
            }
            BaseCoreManager.this.notifyListeners(listener -> listener.onNavBtnDismiss(flowInfo, resultCode));
        }

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onForceStop(FlowInfo flowInfo) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onForceStopClick info = " + flowInfo);
            }
            BaseCoreManager.this.notifyListeners(listener -> listener.onForceStop(flowInfo));
        }

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onFlowInfoChanged(FlowInfo flowInfo) {
            // Unlike the other events, this one is forwarded without logging.
            BaseCoreManager.this.notifyListeners(listener -> listener.onFlowInfoChanged(flowInfo));
        }

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onDeviceTileClick(DeviceInfo deviceInfo, DeviceInfo.Tile tile) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onDeviceTileClick device = " + deviceInfo + " tile = " + tile);
            }
            BaseCoreManager.this.notifyListeners(listener -> listener.onDeviceTileClick(deviceInfo, tile));
        }

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onDeviceTileSeekBarChanged(DeviceInfo deviceInfo, DeviceInfo.Tile tile, int progress, boolean isTracking) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onDeviceTileSeekBarChanged device = " + deviceInfo + " tile = " + tile + " progress = " + progress + " isTracking = " + isTracking);
            }
            BaseCoreManager.this.notifyListeners(listener -> listener.onDeviceTileSeekBarChanged(deviceInfo, tile, progress, isTracking));
        }

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onNavExpandItemClick(ExpandableFlowInfo expandableFlowInfo, String selectedToken) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onNavExpandItemClick selected = " + selectedToken + " info = " + expandableFlowInfo);
            }
            BaseCoreManager.this.notifyListeners(listener -> listener.onNavExpandItemClick(expandableFlowInfo, selectedToken));
        }

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onNavBtnProxyShown(FlowInfoProxy flowInfoProxy, int resultCode) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onNavBtnProxyShown resultCode = " + resultCode + " info = " + flowInfoProxy);
            }
            // Unwraps the proxy so listeners get the same onNavBtnShown event as for a direct
            // FlowInfo; a null proxy becomes a null FlowInfo.
            FlowInfo flowInfo = flowInfoProxy == null ? null : flowInfoProxy.getFlowInfo();
            BaseCoreManager.this.notifyListeners(listener -> listener.onNavBtnShown(flowInfo, resultCode));
        }

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onNavBtnProxyDismiss(FlowInfoProxy flowInfoProxy, int resultCode) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onNavBtnProxyDismiss resultCode = " + resultCode + " info = " + flowInfoProxy);
            }
            // Same unwrapping as the shown case, so listeners cannot tell a proxy dismissal from a
            // direct one.
            FlowInfo flowInfo = flowInfoProxy == null ? null : flowInfoProxy.getFlowInfo();
            BaseCoreManager.this.notifyListeners(listener -> listener.onNavBtnDismiss(flowInfo, resultCode));
        }

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onOtherNavBtnShown(FlowInfoProxy flowInfoProxy, int resultCode) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onOtherNavBtnShown resultCode = " + resultCode + " info = " + flowInfoProxy);
            }
            // Unlike the two proxy events above, the proxy is passed to listeners whole rather
            // than unwrapped.
            BaseCoreManager.this.notifyListeners(listener -> listener.onOtherNavBtnShown(flowInfoProxy, resultCode));
        }

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onOtherNavBtnDismiss(FlowInfoProxy flowInfoProxy, int resultCode) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onOtherNavBtnDismiss resultCode = " + resultCode + " info = " + flowInfoProxy);
            }
            BaseCoreManager.this.notifyListeners(listener -> listener.onOtherNavBtnDismiss(flowInfoProxy, resultCode));
        }

        @Override // com.mi.systemui.appflow.FlowCallback
        public void onSceneModeClick(SceneMode sceneMode) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onSceneModeClick sceneMode = " + sceneMode);
            }
            BaseCoreManager.this.notifyListeners(listener -> listener.onSceneModeClick(sceneMode));
        }
    };
    public final Context context;
    public final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {

        @Override // android.os.IBinder.DeathRecipient
        public void binderDied() {
            if (BaseCoreManager.isLoggable()) {
                Log.d("BaseCoreManager", "binderDied");
            }
            // Listeners are told before the reference is cleared; once it is cleared, isConnected
            // returns false and the next execute call queues its work and schedules a rebind.
            BaseCoreManager.this.notifyListeners(listener -> listener.onBinderDied());
            FlowService flowService = BaseCoreManager.this.service;
            if (flowService != null) {
                // The null check covers a reference already cleared by onServiceDisconnected or
                // release before the death notice arrived.
                flowService.asBinder().unlinkToDeath(BaseCoreManager.this.deathRecipient, 0);
                BaseCoreManager.this.service = null;
            }
        }
    };
    public final Handler handler;
    /**
     * Weak references keep listeners from being held alive by this manager; cleared entries are
     * skipped during notification rather than removed. The constructor assigns a copy-on-write
     * list, so iteration tolerates addListener calls running at the same time.
     */
    public List<WeakReference<FlowListener>> listeners;
    /**
     * Work waiting for a connection, in arrival order; it is drained after each successful
     * connect.
     */
    public final LinkedBlockingQueue<Consumer<FlowService>> pendingTasks = new LinkedBlockingQueue<>();
    public final Intent serviceIntent;
    /**
     * Null while disconnected; every connection check in this class reads this field.
     */
    public FlowService service;
    public final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onServiceConnected comp = " + componentName + " iBinder = " + iBinder);
            }
            try {
                // Stored before drainTasks so the replayed tasks find a service and run instead of
                // being queued again.
                BaseCoreManager.this.service = FlowService.Stub.asInterface(iBinder);
                BaseCoreManager.this.service.registerCallback(BaseCoreManager.this.callback);
                BaseCoreManager.this.service.asBinder().linkToDeath(BaseCoreManager.this.deathRecipient, 0);
                BaseCoreManager.this.notifyListeners(listener -> listener.onServiceConnected());
                BaseCoreManager.this.drainTasks();
                // Cancels every pending bind retry now that a connection exists.
                BaseCoreManager.this.handler.removeCallbacks(BaseCoreManager.this.bindRunnable);
            } catch (Exception e) {
                // If any earlier step throws, the later ones are skipped, including draining the
                // queue and cancelling retries.
                Log.e("BaseCoreManager", "onServiceConnected", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (BaseCoreManager.isLoggable()) {
                Log.i("BaseCoreManager", "onServiceDisconnected comp = " + componentName);
            }
            // Clears only the reference; the next execute or checkConnected(true) call schedules a
            // bind retry.
            BaseCoreManager.this.service = null;
            BaseCoreManager.this.notifyListeners(listener -> listener.onServiceDisconnected());
        }
    };

    public static boolean isLoggable() {
        return loggable;
    }

    /**
     * Double-checked locking; only the first caller's context is used, and only its application
     * context is kept.
     */
    public static BaseCoreManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BaseCoreManager.class) {
                if (instance == null) {
                    instance = new BaseCoreManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Posts one bind attempt five seconds later on the handler thread. Each call posts another
     * attempt, and a successful connection or release cancels them all together.
     */
    public final void scheduleBindRetry() {
        this.handler.postDelayed(this.bindRunnable, 5000L);
    }

    /**
     * Does nothing when already connected or when the service component is missing or disabled;
     * otherwise asks the framework to bind, creating the service if needed, and the result arrives
     * later in connection. The returned flag is only logged, so a false result starts no retry
     * from here.
     */
    public void bindService() {
        if (this.service != null) {
            Log.w("BaseCoreManager", "bindService has connected!");
        } else if (!isServiceEnabled()) {
            Log.w("BaseCoreManager", "bindService flowService is disabled!");
        } else {
            try {
                boolean bound = this.context.bindService(this.serviceIntent, this.connection, Context.BIND_AUTO_CREATE);
                if (loggable) {
                    Log.d("BaseCoreManager", "bindService " + bound);
                }
            } catch (Exception e) {
                Log.e("BaseCoreManager", "bindService", e);
            }
        }
    }

    /**
     * Runs the consumer on the caller's thread when connected, and queues it and schedules a bind
     * retry when not. When the service is disabled the consumer is dropped, not queued, and
     * exceptions the consumer throws are caught and logged here.
     */
    public void execute(Consumer<FlowService> consumer) {
        try {
            FlowService flowService;
            if (!isServiceEnabled()) {
                Log.w("BaseCoreManager", "execute service is disabled!");
            } else if (checkConnected(true) && (flowService = this.service) != null) {
                consumer.accept(flowService);
            } else {
                Log.i("BaseCoreManager", "execute, offer to taskQueue");
                this.pendingTasks.offer(consumer);
            }
        } catch (Exception e) {
            Log.e("BaseCoreManager", "execute", e);
        }
    }

    /**
     * Empties the queue, posting each task in order to the handler thread instead of running it
     * inside the connection callback.
     */
    public final void drainTasks() {
        while (true) {
            Consumer<FlowService> task = this.pendingTasks.poll();
            if (task != null) {
                // runTask goes back through execute, so a task that runs after the service is lost
                // again is queued once more and another retry is scheduled.
                this.handler.post(() -> runTask(task));
            } else {
                return;
            }
        }
    }

    public boolean isConnected() {
        return checkConnected(false);
    }

    // When asked to, schedules a delayed rebind if no service is connected yet.
    public boolean checkConnected(boolean scheduleRebind) {
        if (this.service == null && scheduleRebind) {
            scheduleBindRetry();
        }
        if (this.service != null) {
            return true;
        }
        return false;
    }

    /**
     * True only when the package manager resolves the intent and the first match's service is
     * enabled; no match, or any exception, gives false. bindService and execute both call this, so
     * each of their calls makes a package manager query.
     */
    public final boolean isServiceEnabled() {
        boolean enabled = false;
        try {
            List<ResolveInfo> services = this.context.getPackageManager().queryIntentServices(this.serviceIntent, 0);
            if (!(services == null || services.isEmpty())) {
                if (services.get(0).serviceInfo.isEnabled()) {
                    enabled = true;
                }
            }
        } catch (Exception e) {
            Log.e("BaseCoreManager", "isFlowServiceEnabled", e);
        }
        return enabled;
    }

    public final void runTask(Consumer<FlowService> consumer) {
        execute(consumer);
    }

    /**
     * A null consumer is ignored. Iterating the copy-on-write list walks a snapshot, so a listener
     * added during a notification first hears the next event.
     */
    public void notifyListeners(Consumer<FlowListener> consumer) {
        if (consumer != null) {
            for (WeakReference<FlowListener> weakReference : this.listeners) {
                if (weakReference != null) {
                    FlowListener flowListener = weakReference.get();
                    if (flowListener != null) {
                        consumer.accept(flowListener);
                    }
                }
            }
        }
    }

    /**
     * The identity check prevents duplicates. The new listener is held only weakly, so the caller
     * must keep its own strong reference or it stops getting events once it is garbage collected.
     */
    public void addListener(FlowListener flowListener) {
        for (WeakReference<FlowListener> weakReference : this.listeners) {
            if (weakReference != null && weakReference.get() == flowListener) {
                return;
            }
        }
        this.listeners.add(new WeakReference<>(flowListener));
    }

    /**
     * Does nothing unless a service is held, so pending retries and queued tasks remain after a
     * call made while disconnected. When connected, it unlinks the death watch and unregisters the
     * callback before unbinding; if one of these steps throws, the remaining steps are skipped and
     * the exception is logged.
     */
    public void release() {
        if (isConnected()) {
            try {
                this.service.asBinder().unlinkToDeath(this.deathRecipient, 0);
                this.service.unregisterCallback(this.callback);
                this.context.unbindService(this.connection);
                this.service = null;
                // A null token removes all callbacks and messages, including bind retries and the
                // tasks posted by drainTasks.
                this.handler.removeCallbacksAndMessages(null);
                this.pendingTasks.clear();
            } catch (Exception e) {
                Log.e("BaseCoreManager", "release", e);
            }
        }
    }

    /**
     * The intent pairs a fixed action with the system UI package; a dedicated, already started
     * handler thread runs the bind retries and drained tasks.
     */
    public BaseCoreManager(Context context) {
        this.listeners = new CopyOnWriteArrayList<>();
        this.context = context.getApplicationContext();
        Intent intent = new Intent("com.mi.systemui.action.APP_DRAWER_FLOW");
        this.serviceIntent = intent;
        intent.setPackage("com.android.systemui");
        HandlerThread handlerThread = new HandlerThread("FlowThread");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Every method has an empty default, so implementers override only the events they need.
     */
    public interface FlowListener {
        default void onBinderDied() {
        }

        default void onDeviceTileClick(DeviceInfo deviceInfo, DeviceInfo.Tile tile) {
        }

        default void onDeviceTileSeekBarChanged(DeviceInfo deviceInfo, DeviceInfo.Tile tile, int progress, boolean isTracking) {
        }

        default void onFlowInfoChanged(FlowInfo flowInfo) {
        }

        default void onForceStop(FlowInfo flowInfo) {
        }

        default void onNavBtnClick(FlowInfo flowInfo, boolean isDismiss) {
        }

        default void onNavBtnDismiss(FlowInfo flowInfo, int resultCode) {
        }

        default void onNavBtnShown(FlowInfo flowInfo, int resultCode) {
        }

        default void onNavExpandItemClick(ExpandableFlowInfo expandableFlowInfo, String selectedToken) {
        }

        default void onOtherNavBtnDismiss(FlowInfoProxy flowInfoProxy, int resultCode) {
        }

        default void onOtherNavBtnShown(FlowInfoProxy flowInfoProxy, int resultCode) {
        }

        default void onSceneModeClick(SceneMode sceneMode) {
        }

        default void onServiceConnected() {
        }

        default void onServiceDisconnected() {
        }
    }
}
