/*
 * Debounces slave Wi-Fi state broadcasts and pushes an EventSlaveWifi to the core. handleIntent
 * filters on the action and skips states 14 and 16. For any other state it reposts one reused
 * SlaveWifiTask on the ComplexConnectThread handler, carrying the newest state. Registration asks
 * for an exported receiver, so it needs API 33.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventSlaveWifi;

import app.bluetooth.ComplexConnectThread;
import logging.AppLogger;

public class SlaveWifiReceiver extends BroadcastReceiver {

    public SlaveWifiTask pendingTask = new SlaveWifiTask();

    public class SlaveWifiTask implements Runnable {

        public int wifiState;

        @Override
        public void run() {
            // True only when the stored state is 17; every other state that gets past the filter,
            // including the default of 18, becomes false.
            Core.instance().push(new EventSlaveWifi(wifiState == 17));
        }
    }

    public final void handleIntent(Intent intent) {
        if (intent == null
                || TextUtils.isEmpty(intent.getAction())
                || !TextUtils.equals(intent.getAction(),
                        "android.net.wifi.WIFI_SLAVE_STATE_CHANGED")) {
            return;
        }

        // A missing extra reads as 18, which the filter does not skip, so it is reported as false.
        final int wifiSlaveState = intent.getIntExtra("wifi_state", 18);
        if (wifiSlaveState != 14
                && wifiSlaveState != 16) {
            // Only the last state within the delay is reported
            ComplexConnectThread.getHandler().removeCallbacks(pendingTask);
            // Example: 18 then 17 arriving within 100 ms give a single push, with true.
            pendingTask.wifiState = wifiSlaveState;
            ComplexConnectThread.getHandler().postDelayed(pendingTask,100L);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_SLAVE_STATE_CHANGED");
        context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.info("SlaveWifiReceiver", "onReceive action="
                + (intent == null ? "<null intent>" : intent.getAction()));
        handleIntent(intent);
    }
}
