/*
 * Client facade over the remote networking service. It starts binding on construction through a
 * ServiceConnector, and each public call hands the connector a lambda that invokes the matching
 * NetworkingManager method, adding the app's package name or token where the call takes one.
 * Int-returning calls go through runWithServiceOrDefault with a fallback that logs and returns
 * 1303000, while the helpers turn a RemoteException into 1302000 or null. listenerMap pairs each
 * NetworkingListener with the ListenerForwarder registered remotely. onBinderDied empties that map
 * and posts each registered death callback to the main thread.
 */
package app.networking;

import app.continuity.ContinuityServiceManager;
import logging.Logger;
import common.VersionInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.xiaomi.continuity.networking.BusinessServiceInfo;
import com.xiaomi.continuity.networking.TrustedDeviceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrustedDeviceManager {
    private final String TAG = "TrustedDeviceManager";
    /**
     * Application context, so the singleton does not hold on to an Activity.
     */
    public final Context context;
    public final ServiceConnector<NetworkingManager> connector;
    public final String packageName;
    /**
     * One Binder per manager, sent by setNetworkingTypeWithToken so the service sees the same
     * identity on each such call.
     */
    public final IBinder token;
    /**
     * Guarded by synchronizing on the map itself. It keeps the exact forwarder registered
     * remotely, so removal can send that same binder back.
     */
    public final Map<NetworkingListener, ListenerForwarder> listenerMap = new HashMap<>();
    // app cb when binder death
    public final List<Runnable> deathCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Set lazily by getInstance; the public constructor can still create further instances.
     */
    public static TrustedDeviceManager mInstance;

    public TrustedDeviceManager(Context context) {
        Objects.requireNonNull(context);
        this.context = context.getApplicationContext();
        this.token = new Binder();
        this.packageName = context.getPackageName();

        Intent intent = new Intent();
        // Explicit package and class name, so the bind targets that single service component.
        intent.setPackage("com.xiaomi.mi_connect_service").setClassName("com.xiaomi.mi_connect_service", "com.xiaomi.continuity.networking.service.NetworkingService");
        // The connector converts the bound IBinder with Stub.asInterface and calls onBinderDied as
        // its death callback.
        this.connector = new ServiceConnector<NetworkingManager>(context, intent, "TrustedDeviceManager", NetworkingManager.Stub::asInterface, this::onBinderDied);
        connector.ensureBoundAsync();
    }

    /**
     * Synchronized lazy singleton. Once the instance exists, the context passed to later calls is
     * ignored.
     */
    public static synchronized TrustedDeviceManager getInstance(Context context) {
        Objects.requireNonNull(context);
        if (mInstance == null) {
            mInstance = new TrustedDeviceManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public TrustedDeviceInfo getLocalDeviceInfo() {
        return connector.runWithService(TrustedDeviceManager::fetchLocalDeviceInfo);
    }

    public TrustedDeviceInfo getDeviceInfo(String deviceId) {
        return connector.runWithService(manager -> fetchDeviceInfo(deviceId, manager));
    }

    /**
     * Delegates to doGetProperty, which supplies the build-region default.
     */
    public String getProperty(String deviceId, int propertyId) {
        return connector.runWithService(manager -> doGetProperty(deviceId, propertyId, manager));
    }

    /**
     * setDevicePropertyFallback supplies 1303000 when the connector returns the default instead of
     * running the lambda.
     */
    public int setDeviceProperty(int propertyId, String value) {
        return connector.runWithServiceOrDefault(manager -> setDevicePropertyInternal(propertyId, value, manager),
                TrustedDeviceManager::setDevicePropertyFallback);
    }

    public int addServiceInfo(BusinessServiceInfo info) {
        Logger.info("TrustedDeviceManager", "addServiceInfo, version:" + VersionInfo.getVersion());
        return connector.runWithServiceOrDefault(manager -> doAddServiceInfo(info, manager),
                TrustedDeviceManager::addServiceInfoFallback);
    }

    public int removeServiceInfo(BusinessServiceInfo info) {
        return connector.runWithServiceOrDefault(manager -> doRemoveServiceInfo(info, manager),
                TrustedDeviceManager::removeServiceInfoFallback);
    }

    public int setNetworkingType(int networkingType) {
        Logger.info("TrustedDeviceManager", "setNetworkingType networkingTypes:" + networkingType);
        return connector.runWithServiceOrDefault(manager -> doSetNetworkingType(networkingType, manager),
                TrustedDeviceManager::setNetworkingTypeFallback);
    }

    /**
     * The duplicate check and the map bookkeeping happen in doAddServiceListener.
     */
    public int addServiceListener(ServiceQuery query, NetworkingListener listener) {
        Logger.info("TrustedDeviceManager", "addServiceListener, version:" + VersionInfo.getVersion());
        return connector.runWithServiceOrDefault(proxy -> doAddServiceListener(query, listener, proxy), TrustedDeviceManager::addServiceListenerFallback);
    }

    /**
     * Unlike the add path, there is no fallback here, and the result of doRemoveServiceListener is
     * discarded.
     */
    public void removeServiceListener(NetworkingListener listener) {
        Logger.info("TrustedDeviceManager", "removeServiceListener");
        connector.runWithService(proxy -> doRemoveServiceListener(listener, proxy));
    }

    /**
     * The contains-then-add step runs under the instance lock, which keeps each callback in the
     * list at most once. unregisterDeathCallback and onBinderDied take the same lock.
     */
    public synchronized void registerDeathCallback(Runnable callback) {
        Objects.requireNonNull(callback);
        if (!deathCallbacks.contains(callback)) {
            deathCallbacks.add(callback);
        }
        Logger.debug(TAG, "registerDeathCallback.size=" + deathCallbacks.size());
    }

    public synchronized void unregisterDeathCallback(Runnable callback) {
        Objects.requireNonNull(callback);
        deathCallbacks.remove(callback);
        Logger.debug(TAG, "unregisterDeathCallback.size=" + deathCallbacks.size());
    }

    /**
     * A RemoteException is printed and turned into null, the same value a reply without device
     * info gives.
     */
    public static TrustedDeviceInfo fetchLocalDeviceInfo(NetworkingManager proxy) {
        try {
            return proxy.getLocalDeviceInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static TrustedDeviceInfo fetchDeviceInfo(String deviceId, NetworkingManager proxy) {
        try {
            return proxy.getDeviceInfo(deviceId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Registers the service under this app's package name. A RemoteException gives 1302000 instead
     * of propagating.
     */
    public final Integer doAddServiceInfo(BusinessServiceInfo info, NetworkingManager proxy) {
        try {
            return proxy.addServiceInfo(info, this.packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1302000;
    }

    public final Integer doRemoveServiceInfo(BusinessServiceInfo info, NetworkingManager proxy) {
        try {
            return proxy.removeServiceInfo(info, this.packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1302000;
    }

    /**
     * An unknown listener is logged and skipped with no remote call. The entry leaves the map
     * before the remote call, so even if that call throws, a later add of the same listener is
     * accepted. Always returns null.
     */
    public final Object doRemoveServiceListener(NetworkingListener listener, NetworkingManager proxy) {
        try {
            ServiceListener listenerWrapper;
            synchronized (listenerMap) {
                if (!listenerMap.containsKey(listener)) {
                    Logger.error(TAG, "listener is not registered");
                    return null;
                }
                listenerWrapper = listenerMap.get(listener);
                listenerMap.remove(listener);
            }
            proxy.removeServiceListener(listenerWrapper);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Integer setDevicePropertyInternal(int propertyId, String value, NetworkingManager manager) {
        try {
            return manager.setDeviceProperty(propertyId, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1302000;
    }

    /**
     * An empty or null reply for PropBuildRegion (id 11) becomes "cn". For example,
     * getProperty(id, 11) with an empty reply gives "cn", while id 15 with an empty reply stays
     * empty.
     */
    public final String doGetProperty(String deviceId, int propertyId, NetworkingManager manager) {
        try {
            String propValue = manager.getProperty(deviceId, propertyId, packageName);
            if (TextUtils.isEmpty(propValue) && DeviceProperty.PropBuildRegion.getValue() == propertyId) {
                propValue = "cn";
            }
            return propValue;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final Integer doSetNetworkingType(int networkingType, NetworkingManager manager) {
        // If the feature check throws, supportAppNetwork stays false, and the plain
        // setNetworkingType is used without the token.
        boolean supportAppNetwork = false;
        try {
            supportAppNetwork = ContinuityServiceManager.getInstance(context).isFeatureSupported("network.SET_NETWORKING_TYPE_WITH_TOKEN");
        } catch (Exception e) {
        }
        try {
            if (supportAppNetwork) {
                return manager.setNetworkingTypeWithToken(token, networkingType);
            }
            return manager.setNetworkingType(networkingType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1302000;
    }

    public final Integer doAddServiceListener(ServiceQuery query, NetworkingListener listener, NetworkingManager proxy) {
        try {
            // A null query is sent as a null string rather than as JSON.
            String queryStr = query != null ? query.toJson() : null;
            ListenerForwarder listenerWrapper;
            synchronized (listenerMap) {
                // A second add of the same listener is rejected with 1301000 and no remote call.
                if (listenerMap.containsKey(listener)) {
                    Logger.error(TAG, "listener has been registered");
                    return 1301000;
                }
                // The forwarder goes into the map before the remote call, so a concurrent add of
                // the same listener finds it and is rejected.
                listenerWrapper = new ListenerForwarder(listener);
                listenerMap.put(listener, listenerWrapper);
            }
            // A failure code or a throw takes the entry back out, so a later add can try again.
            int result = 1302000;
            try {
                result = proxy.addServiceListener(queryStr, listenerWrapper);
                return result;
            } finally {
                if (result != 0) {
                    synchronized (listenerMap) {
                        // Removes the entry only if the map still holds this forwarder. An entry
                        // replaced meanwhile is kept, for example when onBinderDied cleared the
                        // map and another add succeeded.
                        if (listenerMap.get(listener) == listenerWrapper) {
                            listenerMap.remove(listener);
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only when the remote call throws RemoteException; by then the finally block has
        // removed this call's entry.
        return 1302000;
    }

    /**
     * All five fallbacks do the same thing: log the error and return 1303000.
     */
    public static Integer setDevicePropertyFallback() {
        Logger.error("TrustedDeviceManager", "executor exception");
        return 1303000;
    }

    public static Integer setNetworkingTypeFallback() {
        Logger.error("TrustedDeviceManager", "executor exception");
        return 1303000;
    }

    public static Integer addServiceListenerFallback() {
        Logger.error("TrustedDeviceManager", "executor exception");
        return 1303000;
    }

    public static Integer addServiceInfoFallback() {
        Logger.error("TrustedDeviceManager", "executor exception");
        return 1303000;
    }

    public static Integer removeServiceInfoFallback() {
        Logger.error("TrustedDeviceManager", "executor exception");
        return 1303000;
    }

    /**
     * Clears listenerMap so every listener can be added again instead of getting 1301000. It then
     * posts each death callback to a main-looper Handler, so apps get them on the main thread and
     * not on the thread that reports the death.
     */
    public final synchronized void onBinderDied() {
        Logger.debug(TAG,"binderDied need notify app.size=" + deathCallbacks.size());
        synchronized (listenerMap) {
            listenerMap.clear();
        }
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable callback : deathCallbacks) {
            handler.post(callback);
        }
    }

    /**
     * Binder stub handed to the service for one NetworkingListener. Each callback that arrives
     * through Stub.onTransact is logged and then passed unchanged to the wrapped listener.
     */
    public static class ListenerForwarder extends ServiceListener.Stub {
        public NetworkingListener listener;

        public ListenerForwarder(NetworkingListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDeviceChanged(TrustedDeviceInfo deviceInfo) {
            Logger.info("TrustedDeviceManager", "onDeviceChanged, deviceId:" + deviceInfo.getDeviceId());
            listener.onDeviceChanged(deviceInfo);
        }

        @Override
        public void onServiceChanged(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo) {
            Logger.info("TrustedDeviceManager", "onServiceChanged, serviceName:" + serviceInfo.getServiceName() + ", deviceId:" + deviceInfo.getDeviceId());
            listener.onServiceChanged(serviceInfo, deviceInfo);
        }

        @Override
        public void onServiceOffline(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo, int reason) {
            Logger.info("TrustedDeviceManager", "onServiceOffline, serviceName:" + serviceInfo.getServiceName() + ", deviceId:" + deviceInfo.getDeviceId() + ", reason = " + reason);
            listener.onServiceOffline(serviceInfo, deviceInfo, reason);
        }

        @Override
        public void onServiceOnline(BusinessServiceInfo serviceInfo, TrustedDeviceInfo deviceInfo) {
            Logger.info("TrustedDeviceManager", "onServiceOnline, serviceName:" + serviceInfo.getServiceName() + ", deviceId:" + deviceInfo.getDeviceId());
            listener.onServiceOnline(serviceInfo, deviceInfo);
        }
    }
}
