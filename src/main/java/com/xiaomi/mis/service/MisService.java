/*
 * Keeps a service in the foreground while at least one source needs it, tracking demand as a
 * bitmask in foregroundTypes. EventForeground events set or clear one type bit each, and
 * handleForeground then starts or stops the foreground notification to match. These events arrive
 * from Core, or from continuity SERVICE_ONLINE/SERVICE_OFFLINE intents. onCreate goes foreground
 * and registers the CTA receiver at once. It then posts initSyncServices to the
 * ComplexConnectThread handler, which registers the other receivers, the Core listener and a
 * 30-second keep-alive loop that drops the foreground whenever needForeground is false. Car-state,
 * connection-state and privacy broadcasts are routed to handlers that toggle CarConnectUiManager.
 */
package com.xiaomi.mis.service;

import logging.PhoneLog;

import app.bluetooth.HandoffUtils;
import app.bluetooth.CtaHelper;
import app.bluetooth.PrefsStore;
import app.continuity.ContinuityListenerService;
import app.mirror.CarConnectUiManager;
import app.netty.MirrorUtils;
import app.notify2.NotificationHelper;
import app.pad.PackageChangeReceiver;
import app.receiver.ReceiverManager;
import app.bluetooth.ComplexConnectThread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.xiaomi.continuity.networking.BusinessServiceInfo;
import com.xiaomi.continuity.networking.TrustedDeviceInfo;
import com.xiaomi.mis.MisApplication;
import com.xiaomi.mis.activity.QrDialogActivity;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventForeground;
import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.core.model.EventListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class MisService extends ContinuityListenerService implements EventListener {

    /**
     * Static, so the mask outlives an instance, though onCreate overwrites it with 15; any nonzero
     * value means some source still needs the foreground.
     */
    public static AtomicInteger foregroundTypes = new AtomicInteger(0);
    /**
     * Records whether startForeground is in effect, so handleForeground calls showForeground or
     * hideForeground only when the needed state differs.
     */
    public AtomicBoolean foreground = new AtomicBoolean(false);
    /**
     * Written by setNeedForeground and read by checkServicePriority on the worker handler, which
     * hides the foreground when it is false.
     */
    public boolean needForeground = false;
    /**
     * volatile because onDestroy sets it on the main thread while initSyncServices reads it on the
     * ComplexConnectThread handler.
     */
    private volatile boolean destroyed = false;

    public PackageChangeReceiver packageReceiver = new PackageChangeReceiver();
    /**
     * Its filter also lists com.xiaomi.mis.Cta, but that action matches none of these branches and
     * is dropped here; ctaReceiver handles it.
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PhoneLog.info("MisService", "onReceive action=" +
                    (intent == null ? "<null intent>" : intent.getAction()));
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                String action = intent.getAction();
                if (TextUtils.equals(
                        action, "com.drariro.service.connectivity.CONNECT_CAR_STATE_CHANGED_ON")) {
                    handleCarStateOn();
                } else if (TextUtils.equals(action, "com.drariro.service.connectivity.CONNECT_CAR_STATE_CHANGED_OFF")) {
                    handleCarStateOff();
                } else if (TextUtils.equals(action, "com.drariro.service.connectivity.CONNECTION_SERVICE_CHANGED_ON")) {
                    handleServiceStateOn();
                } else if (TextUtils.equals(action, "com.drariro.service.connectivity.CONNECTION_SERVICE_CHANGED_OFF")) {
                    handleServiceStateOff();
                } else if (TextUtils.equals(action, "com.drariro.service.interconnection.REVOKE_PRIVACY")) {
                    handleRevokePrivacy();
                }
            }
        }
    };
    /**
     * Registered directly in onCreate rather than in initSyncServices, so onDestroy unregisters it
     * without the not-registered guard.
     */
    public BroadcastReceiver ctaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PhoneLog.info("MisService", "onReceive action=" +
                    (intent == null ? "<null intent>" : intent.getAction()));
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                if (TextUtils.equals(intent.getAction(), "com.xiaomi.mis.Cta")) {
                    CtaHelper.handleCtaResult(intent);
                }
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public void onCreate() {
        super.onCreate();
        // The launch methods start this service with startForegroundService, so startForeground
        // must follow promptly; it is done before any other setup.
        showForeground();
        registerCtaReceiver();
        // The remaining registration runs later on the worker handler, which is why
        // initSyncServices checks destroyed first.
        ComplexConnectThread.getHandler().post(() -> initSyncServices());
        // Start with every foreground type bit set
        foregroundTypes.set(15);
        // Matches the bits just set, so the first keep-alive check does not drop the foreground.
        setNeedForeground("init", true);
        MirrorUtils.ensureServiceActive(this.getApplicationContext());
    }

    @Override
    public void onDestroy() {
        // Set before teardown so an initSyncServices still queued on the worker handler returns
        // without registering anything.
        destroyed = true;
        super.onDestroy();
        PhoneLog.info("MisService", "onDestroy");
        // Queued on the same handler as initSyncServices, so it runs after any registration task
        // already waiting there.
        ComplexConnectThread.getHandler().post(() -> unregisterDeviceListener());
        unregisterReceiverIfRegistered(packageReceiver);
        unregisterReceiverIfRegistered(connectivityReceiver);
        unregisterReceiver(ctaReceiver);
        NotificationHelper.cancelNotification(this, 1);
        CarConnectUiManager.getInstance().destroy();
        Core.instance().removeListener("lg://service", this);
        // Removes the pending keep-alive post so the 30-second loop stops rescheduling itself.
        ComplexConnectThread.getHandler().removeCallbacks(keepAliveRunnable);
    }

    /**
     * The package and connectivity receivers are registered later on the worker thread
     * (initSyncServices), so a service destroyed before that ran has not registered them.
     */
    public final void unregisterReceiverIfRegistered(BroadcastReceiver receiver) {
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            PhoneLog.warn("MisService", "receiver not registered: " + receiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String action = intent.getAction();
        PhoneLog.error("MisService", "onStartCommand action : " + action);
        // action_qr opens the QR dialog with the key_qr extra and action_soft_bus registers
        // CarConnectUiManager again; action_application and any other action only refresh the
        // foreground below.
        if (TextUtils.equals(action, "action_qr")) {
            final String qr = intent.getStringExtra("key_qr");
            QrDialogActivity.startWithQrCode(qr);
        } else if (TextUtils.equals(action, "action_soft_bus")) {
            CarConnectUiManager.getInstance().register();
        }
        // Repeated on every start, since each startForegroundService call needs its own
        // startForeground; this also sets foreground back to true.
        showForeground();
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until a new start request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        super.handleIntent(intent);
        String action = intent.getAction();
        Bundle extra = intent.getExtras();
        // Both continuity actions read their device and service info from the extras, so an intent
        // without extras is dropped after the superclass has seen it.
        if (extra == null) {
            PhoneLog.error("MisService", "onNotify, ext is null");
            return;
        }
        PhoneLog.debug("MisService", "onNotify, action="+action);
        if ("com.xiaomi.continuity.action.SERVICE_ONLINE".equals(action)) {
            TrustedDeviceInfo deviceInfo = extra.getParcelable("com.xiaomi.continuity.EXTRA_DEVICE_INFO");
            BusinessServiceInfo serviceInfo = extra.getParcelable("com.xiaomi.continuity.EXTRA_SERVICE_INFO");
            if (deviceInfo == null || serviceInfo == null) {
                PhoneLog.error("MisService", "device null or service null");
                return;
            }
            if (MisApplication.getInstance().isInitialized()) {
                launchBySoftBus();
            }
            // ONLINE sets the TYPE_LYRA bit and OFFLINE clears it, calling handleForeground
            // directly instead of going through Core.
            handleForeground(new EventForeground(true, EventForeground.TYPE_LYRA));
        } else if ("com.xiaomi.continuity.action.SERVICE_OFFLINE".equals(action)) {
            TrustedDeviceInfo deviceInfo = extra.getParcelable("com.xiaomi.continuity.EXTRA_DEVICE_INFO");
            BusinessServiceInfo serviceInfo = extra.getParcelable("com.xiaomi.continuity.EXTRA_SERVICE_INFO");
            if (deviceInfo == null || serviceInfo == null) {
                PhoneLog.error("MisService", "device null or service null");
                return;
            }
            handleForeground(new EventForeground(false, EventForeground.TYPE_LYRA));
        }

    }

    public final void showForeground() {
        Log.i("MIS-MisService", "startForeground");
        // Notification id 1 is the same id onDestroy cancels.
        startForeground(1, NotificationHelper.buildNotification(this, "MisServiceChannel"));
        foreground.set(true);
    }

    public final void hideForeground() {
        Log.i("MIS-MisService", "stopForeground");
        // Passing true also removes the notification.
        stopForeground(true);
        foreground.set(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public final void initSyncServices() {
        PhoneLog.info("MisService", "syncInit");
        // If onDestroy already ran, nothing is registered, so no receiver or listener is left on a
        // dead service.
        if (destroyed) {
            return;
        }
        CarConnectUiManager.getInstance().register();
        registerConnectivityReceiver();
        ReceiverManager.getInstance().registerAll(this);
        registerPackageReceiver();
        Core.instance().addListener("lg://service", this);
        // The first keep-alive tick fires 30 s after initialization, and each tick reposts the
        // runnable for another 30 s.
        ComplexConnectThread.getHandler().postDelayed(keepAliveRunnable,
                30000L);
    }

    public final void handleServiceStateOn() {
        PhoneLog.info("MisService", "handle_ACTION_SERVICE_STATE_ON");
        // Turning the connection service on enables car connect only when CTA has passed or MIS is
        // on; turning it off disables it unconditionally.
        if (HandoffUtils.isCtaPassedOrMisOn()) {
            CarConnectUiManager.getInstance().setEnableDelayed(true);
        }
    }

    public final void handleServiceStateOff() {
        PhoneLog.info("MisService", "handle_ACTION_SERVICE_STATE_OFF");
        CarConnectUiManager.getInstance().setEnableDelayed(false);
    }

    public final void handleCarStateOn() {
        PhoneLog.info("MisService", "handle_ACTION_CAR_STATE_ON");
        // Car state changes only take effect while the main switch is on; otherwise they are
        // ignored.
        if (HandoffUtils.isMainSwitchOn()) {
            CarConnectUiManager.getInstance().setEnableDelayed(true);
        }
    }

    public final void handleCarStateOff() {
        PhoneLog.info("MisService", "handle_ACTION_CAR_STATE_OFF");
        if (HandoffUtils.isMainSwitchOn()) {
            CarConnectUiManager.getInstance().setEnableDelayed(false);
        }
    }

    public final void handleForeground(EventForeground event) {
        // Example: with mask 5 (bits 4 and 1), an event clearing type 4 leaves 1, which is still
        // nonzero, so the service stays in the foreground. A later event clearing type 1 gives 0
        // and hides it.
        int oldForeground = foregroundTypes.get();
        if (event.foreGround) {
            foregroundTypes.set(oldForeground | event.type);
        } else {
            foregroundTypes.set(oldForeground & (~event.type));
        }
        PhoneLog.info("MisService", "handleEventForeground, foreGround:" + event.foreGround
                + " ,type: " + event.type + ", oldForegroundType: " + oldForeground
                + ", foregroundType: " + foregroundTypes.get());
        boolean fg = foregroundTypes.get() > 0;
        // needForeground is updated before show/hide so the next keep-alive check agrees with the
        // new mask.
        setNeedForeground("event foreground", fg);
        if (fg && !foreground.get()) { // 需要前台，而没有处于前台
            showForeground();
        } else if (!fg && foreground.get()) {// 不需要前台，却处于前台，退出前台状态
            hideForeground();
        }
    }

    /**
     * origin only labels the log line.
     */
    public final void setNeedForeground(String origin, boolean isNeed) {
        PhoneLog.info("MisService", "setNeedForeground " + isNeed + " by " + origin);
        needForeground = isNeed;
    }

    public final void handleRevokePrivacy() {
        PhoneLog.info("MisService", "handle_ACTION_REVOKE_PRIVACY");
        CarConnectUiManager.getInstance().setEnableDelayed(false);
        // Clears every stored preference, not just the car-connect setting.
        PrefsStore.getInstance().clear();
    }

    /**
     * Counts keep-alive ticks for the log only: it climbs to 1001, then resets to 0 on the
     * following tick.
     */
    public int aliveCount = 0;
    public Runnable keepAliveRunnable = new Runnable() {
        @Override
        public void run() {
            PhoneLog.debug("MisService", "testKeepAlive aliveCount : " + aliveCount);
            // Reposts itself before anything else so the loop continues, then queues the priority
            // check as a separate task on the same handler.
            ComplexConnectThread.getHandler().postDelayed(this, 30000L);
            ComplexConnectThread.getHandler().post(checkPriorityTask);
            if (aliveCount > 1000) {
                aliveCount = 0;
            } else {
                aliveCount++;
            }
        }
    };

    /**
     * Kept in a field so one runnable instance is posted each time.
     */
    public Runnable checkPriorityTask = this::checkServicePriority;

    public final void checkServicePriority() {
        Log.d("MIS-MisService", "mCheckServicePriority, needForeground:" + needForeground + "  " + foregroundTypes);
        // Only demotes: promotion happens in handleForeground and onStartCommand, and
        // hideForeground runs here even if the service is already out of the foreground.
        if (!needForeground) {
            hideForeground();
        }
    }

    public final void unregisterDeviceListener() {
        // Reverses ReceiverManager.registerAll from initSyncServices.
        ReceiverManager.getInstance().unregisterAll(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public final void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drariro.service.connectivity.CONNECT_CAR_STATE_CHANGED_ON");
        filter.addAction("com.drariro.service.connectivity.CONNECT_CAR_STATE_CHANGED_OFF");
        filter.addAction("com.drariro.service.connectivity.CONNECTION_SERVICE_CHANGED_ON");
        filter.addAction("com.drariro.service.connectivity.CONNECTION_SERVICE_CHANGED_OFF");
        filter.addAction("com.drariro.service.interconnection.REVOKE_PRIVACY");
        filter.addAction("com.xiaomi.mis.Cta");
        // Context.RECEIVER_EXPORTED is an API 33 constant, matching the @RequiresApi on these
        // register methods; it lets broadcasts from other apps reach the receiver.
        registerReceiver(connectivityReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public final void registerCtaReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.xiaomi.mis.Cta");
        registerReceiver(ctaReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // ACTION_PACKAGE_ADDED carries a package: data URI, so the filter needs this scheme to
        // match it.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Called from IdmBindService and from handleIntent; onStartCommand answers action_soft_bus by
     * registering CarConnectUiManager.
     */
    public static void launchBySoftBus() {
        PhoneLog.info("MisService", "launchBySoftBus");
        Intent intent = new Intent(MisApplication.getInstance(), MisService.class);
        intent.setAction("action_soft_bus");
        MisApplication.getInstance().startForegroundService(intent);
    }

    /**
     * onStartCommand matches no branch for action_application, so this start only brings the
     * service up and shows the foreground.
     */
    public static void launchByApplication() {
        PhoneLog.info("MisService", "launchByApplication");
        Intent intent = new Intent(MisApplication.getInstance(), MisService.class);
        intent.setAction("action_application");
        MisApplication.getInstance().startForegroundService(intent);
    }

    /**
     * The code travels as the key_qr extra and is handed to QrDialogActivity in onStartCommand.
     */
    public static void launchByQr(String qrCode) {
        PhoneLog.info("MisService", "launchByQr");
        Intent intent = new Intent(MisApplication.getInstance(), MisService.class);
        intent.putExtra("key_qr", qrCode);
        intent.setAction("action_qr");
        MisApplication.getInstance().startForegroundService(intent);
    }

    @Override
    public void onEvent(Event event) {
        PhoneLog.info("MisService", event.toString());
        if (event instanceof EventForeground) {
            handleForeground((EventForeground) event);
        }
    }

}
