/*
 * Runs the app's one-time startup on the main process object. onCreate stores the static instance
 * and calls initialize, which sets up the context holder, service locator, sub-device manager,
 * component module, file logging and analytics in that order. It then hands the core library a
 * ServiceProvider whose callbacks report policy, radio and dialog state. After that it registers
 * the business provider, launches the service, starts the Bluetooth profile manager and refreshes
 * the account. The initialized flag is set only once every step has returned.
 */
package com.xiaomi.mis;

import app.routing.ServiceLocator;
import app.netty.PhoneBusinessProvider;
import subdevice.SubDeviceManager;

import logging.AppLog;
import logging.FileLogConfig;
import logging.PhoneLog;

import app.netty.ConnectStatus;

import appcontext.AppContextHolder;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.bluetooth.WifiController;
import app.bluetooth.BluetoothHelper;
import app.bluetooth.BluetoothProfileManager;
import app.bluetooth.CtaHelper;
import app.bluetooth.HandoffUtils;

import com.xiaomi.mis.activity.ManualDialogActivity;
import com.xiaomi.mis.activity.QrDialogActivity;
import com.xiaomi.mis.service.MisService;

import account.AccountUtils;

import java.util.List;

import app.core.CoreApplication;
import app.core.SelveRexModule;

import miui.os.SystemProperties;
import miui.track.Analytics;

import miuix.arch.component.AbsComponentManagerApplication;

import provider.ServiceProvider;

import kotlin.Unit;

public class MisApplication extends AbsComponentManagerApplication {
    /**
     * Assigned in onCreate before initialize runs, so getInstance returns null until the platform
     * has created the application.
     */
    public static MisApplication instance;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean initialized = false;

    public static MisApplication getInstance() {
        return instance;
    }

    /**
     * Linear scan of the running processes for the given pid. Returns null when the
     * ActivityManager is missing, when the process list is null, or when no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.pid == pid) {
                    return runningAppProcessInfo.processName;
                }
            }
        }
        return null;
    }

    /**
     * Sets type 2 on the module builder. It returns null where a Unit value is declared, and
     * registerComponents passes it as the result of the lambda given to ModuleParams.create.
     */
    public static Unit configureModuleParams(ModuleParams.Builder builder) {
        builder.setType(2);
        return null;
    }

    /**
     * Called from initialize after the service locator and sub-device manager are set up, and
     * before the logger exists, so nothing in this step goes to the file log.
     */
    public final void registerComponents() {
        SelveRexModule.get().init(this, ModuleParams.create(builder -> configureModuleParams(builder)));
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    @Override // miuix.arch.component.AbsComponentManagerApplication, android.app.Application
    public void onCreate() {
        super.onCreate();
        Log.i("MIS-PHONE_MisApplication", "onCreate");
        instance = this;
        initialize();
    }

    public void initialize() {
        // Because the flag becomes true only at the end, a step that throws leaves it false. A
        // later call then repeats every step from the first one.
        if (isInitialized()) {
            return;
        }
        // The context holder and the service locator come first: the steps below reach code that
        // reads them (lazy singletons keep the context they see on first use).
        AppContextHolder.init(getApplicationContext(), false);
        ServiceLocator.getInstance().init(this);
        SubDeviceManager.getInstance().init(getApplicationContext());
        registerComponents();
        initLogger();
        Analytics.init(getApplicationContext(), false);
        CoreApplication.init(getApplicationContext(), new ServiceProvider() {
            @Override // provider.ServiceProvider
            public void onReady() {
            }

            @Override // provider.ServiceProvider
            public int getPermissionStatus(String name) {
                // Reports 0 for every permission name without checking anything.
                return 0;
            }

            @Override // provider.ServiceProvider
            public int getRefuseReason() {
                // The checks run in a fixed order and the first one that matches decides the code.
                // For example, with Bluetooth off and the hotspot on, this returns
                // REFUSE_PHONE_BLUETOOTH_DISABLE, because that check comes before the hotspot
                // check. Reordering the checks changes which refusal is reported when several
                // conditions hold at once.
                if (BluetoothHelper.isRestrictedByPolicy()) {
                    return ConnectStatus.REFUSE_PHONE_BLUETOOTH_RESTRICT_OPEN.getCode();
                }
                if (!BluetoothHelper.isBtEnabled()) {
                    return ConnectStatus.REFUSE_PHONE_BLUETOOTH_DISABLE.getCode();
                }
                if (WifiController.isWifiApEnabled(MisApplication.this.getApplicationContext())) {
                    return ConnectStatus.REFUSE_PHONE_WIFIAP_OPEN.getCode();
                }
                if (!WifiController.isWifiEnabled(MisApplication.this.getApplicationContext())) {
                    // Unlike the other branches, Wi-Fi being off maps to PHONE_WIFI_OFF rather
                    // than a REFUSE_ code.
                    return ConnectStatus.PHONE_WIFI_OFF.getCode();
                }
                if (QrDialogActivity.isDialogShowing()) {
                    return ConnectStatus.REFUSE_PHONE_QR_DIALOG_SHOWING.getCode();
                }
                if (ManualDialogActivity.isDialogShowing()) {
                    return ConnectStatus.REFUSE_PHONE_MANUAL_DIALOG_SHOWING.getCode();
                }
                return ConnectStatus.SUCCESS.getCode();
            }

            @Override // provider.ServiceProvider
            public boolean isCarSupported() {
                return false;
            }

            @Override // provider.ServiceProvider
            public boolean isDebugMode() {
                return false;
            }

            @Override // provider.ServiceProvider
            public boolean isHandoffAllowed() {
                // Both conditions must hold. If handoff is disabled, the CTA check is skipped.
                return HandoffUtils.isHandoffEnabled() && CtaHelper.isCtaPassed();
            }

            @Override // provider.ServiceProvider
            public String getSystemProperty(String key, String defaultValue) {
                return SystemProperties.get(key, defaultValue);
            }

            @Override // provider.ServiceProvider
            public String getBluetoothAddress() {
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                if (defaultAdapter == null) {
                    PhoneLog.error("MisApplication", "bluetoothAdapter is null");
                    // Callers of getBluetoothAddress must accept null when the device has no
                    // default adapter.
                    return null;
                }
                return defaultAdapter.getAddress();
            }

            @Override // provider.ServiceProvider
            public String get(String key) {
                return SystemProperties.get(key);
            }
        }, Analytics::track, "phone", false);
        PhoneBusinessProvider.getInstance().register();
        MisService.launchByApplication();
        BluetoothProfileManager.getInstance().init(getApplicationContext());
        AccountUtils.refreshAccount(getApplicationContext());
        // Set last, so isInitialized is true only once all the steps above have returned.
        this.initialized = true;
        Log.i("MIS-PHONE_MisApplication", "init end");
    }

    public final void initLogger() {
        Log.i("MIS-PHONE_MisApplication", "initLogger");
        // The process name may be null if no running process matches this pid, and that null is
        // passed straight to AppLog.initFromConfig.
        String processName = getProcessName(this, android.os.Process.myPid());
        AppLog.initFromConfig(new FileLogConfig(getBaseContext()), processName, false);
    }
}
