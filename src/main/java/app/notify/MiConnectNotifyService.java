/*
 * Bound service that accepts config intents over a binder and replays each one on the main thread.
 * The binder's handleConfigIntent posts the intent to a main-looper handler, which then calls
 * dispatchNotify. onBind hands out the binder only for one fixed action string.
 */
package app.notify;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import app.ipc.StaticConfigService.StaticConfigServiceStub;

import logging.Logger;

import java.util.Objects;

public class MiConnectNotifyService extends Service {

    public final StaticConfigServiceStub binder = new StaticConfigServiceStub() {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void handleConfigIntent(@NonNull Intent intent) {
            Logger.debug("MiConnectNotifyService: ", "onMiConnectNotify:");
            // Posting keeps dispatchNotify on the main thread, as its annotation requires,
            // whatever thread called handleConfigIntent; intents are dispatched in the order they
            // were posted.
            handler.post(() -> dispatchOnMainThread(intent));
        }

        public final void dispatchOnMainThread(Intent intent) {
            dispatchNotify(intent);
        }
    };

    // 通知
    @MainThread
    public void dispatchNotify(@NonNull Intent intent) {
    }

    // 绑定
    @Override
    public final IBinder onBind(Intent intent) {
        if (Objects.equals(intent.getAction(), "com.xiaomi.mi_connect_service.action.STATIC_CONFIG_ACTION")) {
            return binder;
        }
        Logger.warn("MiConnectNotifyService: ", "onBind: Tried to bind to wrong intent " + intent.getAction());
        return null;
    }
}
