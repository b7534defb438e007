/*
 * Exposes a binder that remote callers use to push configuration intents, then hands each intent
 * to a subclass hook on the main thread. Binding succeeds only for one expected action; any other
 * bind intent is logged and gets null.
 */
package app.continuity;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Objects;

import app.ipc.StaticConfigService;
import logging.Logger;

public abstract class ContinuityListenerService extends Service {

  public final StaticConfigService.StaticConfigServiceStub binder = new StaticConfigService.StaticConfigServiceStub() {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void handleConfigIntent(final Intent intent) {
      Logger.info("ContinuityListenerService", "onNotify:" + intent);
      // Extras are unparcelled with this service's class loader so parcelable types from this app
      // can be read.
      intent.setExtrasClassLoader(ContinuityListenerService.this.getClassLoader());
      // The binder call returns right after posting; handleIntent runs later on the main looper.
      handler.post(() -> {
        deliver(intent);
      });
    }

    private void deliver(Intent intent) {
      ContinuityListenerService.this.handleIntent(intent);
    }
  };

  @Override
  public final IBinder onBind(Intent intent) {

    if (Objects.equals(intent.getAction(), "com.xiaomi.continuity.action.STATIC_CONFIG_ACTION")) {
      return binder;
    }

    Logger.warn("ContinuityListenerService",
        "Tried to bind to wrong intent (should be com.xiaomi.continuity.action.STATIC_CONFIG_ACTION): " + intent);
    return null;
  }

  /* Called on the main thread for each notified intent; subclasses override it. */
  public void handleIntent(Intent intent) {
  }
}
