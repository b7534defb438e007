/*
 * Process-wide wrapper around a binder connection to the remote manager service. It relays
 * connect, disconnect and binder-death events to registered listeners, fetches named service
 * binders through the connector with retries, and tracks which names were fetched. Releasing a
 * name unbinds once nothing, or only the universal feature manager entry, remains. Feature support
 * is checked separately against the channel manager's feature string.
 */
package app.continuity;

import ipc.BinderConnector;
import logging.Logger;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.xiaomi.continuity.channel.ContinuityChannelManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class ContinuityServiceManager {

  public static volatile ContinuityServiceManager instance;
  public final CopyOnWriteArrayList<ContinuityServiceListener> listeners = new CopyOnWriteArrayList<>();

  public final BinderConnector<ContinuityServiceManager2> connector;
  public final Context context;
  /**
   * Names fetched by getBinder and not yet released; guarded by locking on the list itself in
   * getBinder and releaseBinder.
   */
  public final ArrayList<String> boundServices = new ArrayList<>();

  public ContinuityServiceManager(Context context) {
    // The singleton keeps the application context, not the caller's, so it does not hold on to a
    // short-lived context.
    this.context = context.getApplicationContext();
    connector = new ContinuityServiceConnector(this.context);
    connector.addCallback(new BinderConnector.Callback<ContinuityServiceManager2>() {
      @Override
      public void onConnected(ContinuityServiceManager2 binder) {
        // The copy-on-write list lets listeners be added or removed while an event is being
        // delivered.
        for (ContinuityServiceListener listener : listeners) {
          listener.onConnected(ContinuityServiceManager.this);
        }
      }

      @Override
      public void onBinderDied() {
        Logger.info("ContinuityServiceManager", "onBinderDied.");
        for (ContinuityServiceListener listener : listeners) {
          listener.onBinderDied();
        }
      }

      @Override
      public void onDisconnected(ContinuityServiceManager2 binder) {
        for (ContinuityServiceListener listener : listeners) {
          listener.onDisconnected(ContinuityServiceManager.this);
        }
      }
    });
  }

  /**
   * Only the first caller's context is used; later arguments are ignored once the instance exists.
   */
  public static synchronized ContinuityServiceManager getInstance(Context context) {
    if (instance == null) {
      instance = new ContinuityServiceManager(context);
    }
    return instance;
  }

  public void addListener(ContinuityServiceListener listener) {
    listeners.add(Objects.requireNonNull(listener));
  }

  public IBinder getBinder(String serviceName) {
    IBinder binder = null;

    // Up to 3 attempts, each waiting at most 1 second, so a call can block the caller for about 3
    // seconds. Any failure, timeout included, is printed and the next attempt runs, except an
    // interrupt, which is restored and ends the attempts; null comes back if all fail.
    int n = 3;
    while (n-- > 0) {
      try {
        // The lambda runs against the connected manager; get waits for its result with a
        // one-second limit.
        binder = connector.call(manager -> queryBinder(serviceName, manager)).get(1L, TimeUnit.SECONDS);
      } catch (Throwable t) {
        t.printStackTrace();
        if (t instanceof InterruptedException) {
          Thread.currentThread().interrupt();
          break;
        }
      }

      if (binder != null) {
        /* Record the service name only once */
        synchronized (boundServices) {
          if (!boundServices.contains(serviceName)) {
            boundServices.add(serviceName);
          }
        }
        break;
      }
    }

    return binder;
  }

  /* Checks the feature against the channel manager's API feature string */
  public boolean isFeatureSupported(String feature) {
    Objects.requireNonNull(feature);

    String iotFeatures = ContinuityChannelManager.getInstance(context).getApiFeature();
    // An empty or null feature string from the channel manager means no feature is supported.
    if (TextUtils.isEmpty(iotFeatures)) {
      return false;
    }
    return FeatureSets.hasFeature(iotFeatures, feature);
  }

  public void removeListener(ContinuityServiceListener listener) {
    listeners.remove(listener);
  }

  public void releaseBinder(String serviceName) {
    synchronized (boundServices) {
      if (boundServices.contains(serviceName)) {
        boundServices.remove(serviceName);
      }
      /* Unbind once no service other than the universal feature manager is in use */
      if (boundServices.isEmpty() || boundServices.size() == 1 && boundServices.contains("universal_feature_manager_service")) {
        boundServices.clear();
        connector.unbind();
      }
    }
  }

  public static IBinder queryBinder(String serviceName, ContinuityServiceManager2 manager) throws RemoteException {
    return manager.getServiceBinder(serviceName);
  }
}
