/*
 * Watches a custom car-connect broadcast and reports the mirror connection state to the core as an
 * EventMirrorState. onReceive logs each intent, dispatchIntent filters on the action and the
 * connecttype extra, and handleMirrorState turns the connectstate extra into a true or false
 * event. The receiver is registered as exported, so it needs API 33.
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
import com.xiaomi.mis.core.event.EventMirrorState;

import logging.AppLogger;

public class MisCarConnectReceiver extends BroadcastReceiver {


    public MisCarConnectReceiver() {

    }

    public final void dispatchIntent(Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if (!TextUtils.equals(intent.getAction(), "com.xiaomi.mis.intent.action.MIS_CAR_CONNECT")) {
            return;
        }
        // Only a connecttype of exactly mirror is handled; any other value, or no extra at all,
        // drops the intent without an event.
        String connectType = intent.getStringExtra("connecttype");
        if (TextUtils.equals(connectType,"mirror")) {
            handleMirrorState(intent);
        }
    }

    public final void handleMirrorState(Intent intent) {
        String misStateStr = intent.getStringExtra("connectstate");
        AppLogger.info("MisCarConnectReceiver",
                String.format("handleTypeMirror state : %s ", misStateStr));
        // Anything other than exactly connected is reported as disconnected, including a missing
        // extra, which reads as null.
        if (TextUtils.equals(misStateStr, "connected")) {
            Core.instance().push(new EventMirrorState(true));
        } else {
            Core.instance().push(new EventMirrorState(false));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.xiaomi.mis.intent.action.MIS_CAR_CONNECT");
        context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.info("MisCarConnectReceiver", "onReceive action="
                + (intent == null ? "<null intent>" : intent.getAction()));
        dispatchIntent(intent);
    }
}
