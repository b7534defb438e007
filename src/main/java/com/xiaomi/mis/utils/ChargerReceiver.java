/*
 * Handles the pogo-pin connection broadcast. On connect it cancels any pending return home,
 * notifies PadHelper, and pushes foreground and function-info events marked true. On any other
 * state it sends a visible pad app home, either at once or after one second, and pushes the same
 * events marked false. The foreground events use type 1, the bit that MisService's foreground mask
 * tracks when it receives them through Core.
 */
package com.xiaomi.mis.utils;

import logging.PhoneLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.core.CoreApplication;
import app.pad.PadHelper;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventForeground;
import com.xiaomi.mis.core.event.EventFuncInfo;

public class ChargerReceiver extends BroadcastReceiver {

    public static final Long DELAY_MILLIS = 1000L;

    /**
     * Kept in a field so removeCallbacks can cancel exactly this instance if the pogo reconnects
     * within the delay.
     */
    public final Runnable homeRunnable = () -> startHomeActivity();

    public static void startHomeActivity() {
        // It runs from the handler after the broadcast has returned, so it fetches the application
        // context and only logs if that is null.
        Context context = CoreApplication.getContext();
        if (context != null) {
            PadHelper.startHomeActivity(context);
        } else {
            PhoneLog.error("ChargerReceiver", "context is null, cannot start home activity");
        }
    }

    public final void handlePogoIntent(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            PhoneLog.error("ChargerReceiver", "intent or action is null");
            return;
        }

        if (TextUtils.equals("miui.intent.action.ACTION_POGO_CONNECTED_STATE", intent.getAction())) {
            // A missing extra defaults to 0; only 1 counts as connected, and any other value takes
            // the disconnect path.
            final int state = intent.getIntExtra("miui.intent.extra.EXTRA_POGO_CONNECTED_STATE", 0);
            if (state == 1) {
                PhoneLog.info("ChargerReceiver", "pogo charging connected");
                // Cancels a delayed return home queued by an earlier disconnect, so a quick
                // reconnect keeps the pad app open.
                CoreApplication.getHandler().removeCallbacks(homeRunnable);
                PadHelper.onPogoConnected();
                Core.instance().push(new EventForeground(true, 1));
                Core.instance().push(new EventFuncInfo(EventFuncInfo.FuncInfo.TYPE_POGOPIN_EVENT.getType(), true));
            } else {
                PhoneLog.info("ChargerReceiver", "pogo charging disconnected");
                if (PadHelper.isPadAppVisible(context)) {
                    PhoneLog.info("ChargerReceiver", "PadAppVisible, startHomeActivity");
                    if (PadHelper.shouldDelayHome(context)) {
                        // DELAY_MILLIS is 1000, so the home screen opens one second later unless a
                        // reconnect removes the runnable first.
                        CoreApplication.getHandler().postDelayed(homeRunnable, DELAY_MILLIS);
                    } else {
                        PadHelper.startHomeActivity(context);
                    }
                }
                Core.instance().push(new EventForeground(false, 1));
                Core.instance().push(new EventFuncInfo(EventFuncInfo.FuncInfo.TYPE_POGOPIN_EVENT.getType(), false));
            }
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        PhoneLog.info("ChargerReceiver", "onReceive action=" +
                (intent == null ? "<null intent>" : intent.getAction()));
        handlePogoIntent(context, intent);
    }
}
