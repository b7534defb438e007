/*
 * Debounces hotspot state broadcasts and pushes an EventWifiApState carrying a state flag and
 * whether the hotspot interface is up. Only states 11 and 13 are acted on. Each one overwrites the
 * single reused task and restarts a 300 ms wait on the BackgroundThread handler. Registration uses
 * the plain registerReceiver overload with no exported flag.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventWifiApState;

import app.bluetooth.BackgroundThread;
import app.core.CoreApplication;
import logging.AppLogger;

public class WifiApStateReceiver extends BroadcastReceiver {

    public WifiApStateTask pendingTask = new WifiApStateTask();

    public class WifiApStateTask implements Runnable {

        public boolean apEnabled;
        public int wifiState;

        @Override
        public void run() {
            // The first flag is false only for state 11, so state 13 reports true.
            Core.instance().push(new EventWifiApState(wifiState != 11,
                    apEnabled));
        }
    }

    public final void handleIntent(Intent intent) {
        if (intent == null
                || TextUtils.isEmpty(intent.getAction())
                || !TextUtils.equals(intent.getAction(), "android.net.wifi.WIFI_AP_STATE_CHANGED")) {
            return;
        }

        // A missing state extra reads as 0 and is ignored by the check below.
        final int wifiApState = intent.getIntExtra("wifi_state", 0);
        final String ifaceName = intent.getStringExtra("android.net.wifi.extra.WIFI_AP_INTERFACE_NAME");
        // The interface state is read when the broadcast arrives, not when the task runs, and
        // counts as on only when the provider returns 1.
        final boolean isInterfaceApOn = CoreApplication.getProvider().getInterfaceState(ifaceName)
                == 1;
        if (wifiApState == 11
                || wifiApState == 13) {
            // Only the last state within the delay is reported
            BackgroundThread.getHandler().removeCallbacks(pendingTask);
            pendingTask.wifiState = wifiApState;
            pendingTask.apEnabled = isInterfaceApOn;
            BackgroundThread.getHandler().postDelayed(pendingTask, 300L);
        }
    }

    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        context.registerReceiver(this, intentFilter);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.info("WifiApStateReceiver", "onReceive action="
                + (intent == null ? "<null intent>" : intent.getAction()));
        handleIntent(intent);
    }

}
