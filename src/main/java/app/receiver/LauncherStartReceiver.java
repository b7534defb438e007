/*
 * Pushes an EventLauncherStart into the core each time the custom launcher-started broadcast
 * arrives. register needs API 33 or later because it asks for an exported receiver, which lets the
 * broadcast come from other apps.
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
import com.xiaomi.mis.core.event.EventLauncherStart;

import logging.AppLogger;

public class LauncherStartReceiver extends BroadcastReceiver {

    public LauncherStartReceiver() {

    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Only an exact action match counts; other actions, and an intent with no action, are
        // ignored.
        if (TextUtils.equals(intent.getAction(), "MI.CAR.LAUNCHER_STARTED")) {
            Core.instance().push(new EventLauncherStart());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MI.CAR.LAUNCHER_STARTED");
        context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.info("LauncherStartReceiver", "onReceive action="
                + (intent == null ? "<null intent>" : intent.getAction()));
        handleIntent(intent);
    }
}
