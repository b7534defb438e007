/*
 * Handles two Wi-Fi broadcasts: adapter on/off changes and network connection changes.
 * dispatchIntent routes each by action. handleWifiState calls listeners at once and pushes a
 * delayed EventWifiState, and handleConnStateChange pushes a delayed EventWifiConnState with the
 * current SSID. Each kind has its own reused task on the BackgroundThread handler, so on/off and
 * connection updates never cancel each other. Within one kind, only the last update in the delay
 * window is pushed.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.text.TextUtils;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventWifiConnState;
import com.xiaomi.mis.core.event.EventWifiState;

import app.bluetooth.BackgroundThread;
import logging.AppLogger;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WifiStateReceiver extends BroadcastReceiver {

    public interface WifiStateListener {
        void onEnabled();
        void onDisabled();
    }

    /**
     * Reused for every adapter-state push; its field is overwritten only after any queued run has
     * been removed.
     */
    public WifiStateTask wifiStateTask = new WifiStateTask();

    public class WifiStateTask implements Runnable {

        public int wifiState;
        @Override
        public void run() {
            Core.instance().push(new EventWifiState(wifiState == WifiManager.WIFI_STATE_ENABLED));
        }
    }

    /**
     * Shared by connect and disconnect updates, so a disconnect followed by a connect within 100
     * ms pushes only the connect.
     */
    public WifiConnStateTask connStateTask = new WifiConnStateTask();

    public class WifiConnStateTask implements Runnable {

        public boolean connected;
        public String ssid;
        @Override
        public void run() {
            Core.instance().push(new EventWifiConnState(connected, ssid));
        }
    }

    /**
     * A concurrent set, so notify loops tolerate listeners being added or removed; duplicates
     * collapse to one.
     */
    public final Set<WifiStateListener> listeners
            = Collections.newSetFromMap(new ConcurrentHashMap<>(1,0.9f,1));

    public WifiStateReceiver() {}

    public void dispatchIntent(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if (TextUtils.equals(intent.getAction(), WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            handleWifiState(intent);
        } else if (TextUtils.equals(intent.getAction(), WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            handleConnStateChange(context, intent);
        }
    }

    /**
     * Only a NetworkInfo extra whose state is CONNECTED or DISCONNECTED schedules a push; a
     * missing extra fails the instanceof check, and states such as CONNECTING are ignored. The
     * SSID comes from WifiManager.getConnectionInfo at broadcast time, not from the intent.
     */
    public final void handleConnStateChange(Context context, Intent intent) {
        Parcelable parcelableExtra = intent
                .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (parcelableExtra instanceof NetworkInfo) {
            final NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
            final WifiManager wifiManager
                    = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            final WifiInfo info = wifiManager.getConnectionInfo();
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                BackgroundThread.getHandler().removeCallbacks(connStateTask);
                connStateTask.connected = true;
                connStateTask.ssid = info.getSSID();
                BackgroundThread.getHandler().postDelayed(connStateTask, 100L);
            } else if (networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                BackgroundThread.getHandler().removeCallbacks(connStateTask);
                connStateTask.connected = false;
                connStateTask.ssid = info.getSSID();
                BackgroundThread.getHandler().postDelayed(connStateTask, 100L);
            }
        }
    }

    /**
     * Listeners hear ENABLED and DISABLED at once, while the core hears only the last state after
     * 300 ms. Any value that is not transitional still schedules a push that reports false,
     * including a missing extra read as -1. Example: DISABLED then ENABLED 100 ms apart give
     * listeners onDisabled then onEnabled, but push a single EventWifiState(true).
     */
    public final void handleWifiState(Intent intent) {
        final int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
        if (wifiState == WifiManager.WIFI_STATE_DISABLING
                || wifiState == WifiManager.WIFI_STATE_ENABLING) {
            return;
        }
        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            notifyWifiEnabled();
        } else if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
            notifyWifiDisabled();
        }
        BackgroundThread.getHandler().removeCallbacks(wifiStateTask);
        wifiStateTask.wifiState = wifiState;
        BackgroundThread.getHandler().postDelayed(wifiStateTask, 300L);
    }

    public final void notifyWifiDisabled() {
        for (WifiStateListener listener : listeners) {
            listener.onDisabled();
        }
    }

    public final void notifyWifiEnabled() {
        for (WifiStateListener listener : listeners) {
            listener.onEnabled();
        }
    }

    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(this, intentFilter);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.info("WifiStateReceiver", "onReceive action="
                + (intent == null ? "<null intent>" : intent.getAction()));
        dispatchIntent(context, intent);
    }

}
