/*
 * Process-wide client that forwards this app's channel requests to the system connection service
 * over Binder. Each public call gets the service through getService, which looks it up again when
 * the cached binder is missing, dead or fails a ping. The remote method is then chosen from
 * feature names checked against the cached mApiFeature string, so older services get older call
 * forms. Server listeners are kept per ServiceName in mServerChannelListener, while client bridges
 * register themselves and unregister on release, failure or binder death. A service listener added
 * at construction clears the cached binder, feature string and server map when the service
 * disconnects or dies.
 */
package com.xiaomi.continuity.channel;

import app.continuity.ContinuityServiceListener;
import app.continuity.ContinuityServiceManager;
import app.continuity.FeatureSets;
import app.continuity.IContinuityConnectionManager;

import logging.Logger;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.xiaomi.continuity.ServiceName;
import com.xiaomi.continuity.netbus.LinkAddress;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

class ContinuityConnectionManager {

    private static final String TAG = "ContinuityConnection.Manager";
    /**
     * Created lazily under the class lock in getInstance and shared by every caller in the
     * process.
     */
    private static ContinuityConnectionManager sInstance;
    private final Context mContext;
    private final String mPackageName;
    /**
     * Null means not yet fetched or reset by a disconnect; getApiFeature fills it again on demand.
     */
    private String mApiFeature = null;
    private IContinuityConnectionManager mService;
    /**
     * One bridge per ServiceName, guarded by its own monitor rather than the instance lock that
     * guards mService.
     */
    private final HashMap<ServiceName, ChannelInnerListenerBridge> mServerChannelListener = new HashMap<>();

    private boolean checkApiFeatureStatusChanged() {
        return FeatureSets.hasFeature(getApiFeature(), "channel.NOTIFY_QOS_STATUS_CHANGED");
    }

    private boolean checkApiFeatureSupportSdkNegotiation() {
        return FeatureSets.hasFeature(getApiFeature(), "channel.SDK_SUPPORT_NEGOTIATION");
    }

    private boolean checkApiFeatureUserData() {
        return FeatureSets.hasFeature(getApiFeature(), "channel.CONFIRM_WITH_USER_DATA");
    }

    /**
     * Only the first caller's context is used, converted to the application context. Later calls
     * return the same instance whatever context they pass.
     */
    public static synchronized ContinuityConnectionManager getInstance(Context context) {
        if (sInstance == null) {
            IContinuityConnectionManager service = getSystemService(context);
            sInstance = new ContinuityConnectionManager(service, context.getApplicationContext());
        }
        return sInstance;
    }

    private RuntimeException getRuntimeException(RemoteException remoteException) {
        return remoteException.rethrowFromSystemServer();
    }

    private synchronized IContinuityConnectionManager getService() {
        // isBinderAlive detects a known-dead binder locally, while pingBinder checks the remote
        // side. Either failure triggers a new lookup, which may itself return null.
        if (mService == null || !mService.asBinder().isBinderAlive() || !mService.asBinder().pingBinder()) {
            mService = getSystemService(mContext);
        }

        if (mService == null) {
            Logger.warn(TAG, "get Service binder fail");
        }

        return mService;
    }

    private static IContinuityConnectionManager getSystemService(Context context) {
        IBinder b = ContinuityServiceManager.getInstance(context).getBinder("continuity_connection");
        if (b != null) {
            return IContinuityConnectionManager.Stub.asInterface(b);
        }
        Logger.warn(TAG, "getSystemService fail");
        return null;
    }

    public void addServiceListener(ContinuityServiceListener listener) {
        ContinuityServiceManager.getInstance(mContext).addListener(listener);
    }

    /**
     * Tries the newest form first. With SDK negotiation the full options go to confirmChannel;
     * with only user-data support, just the options' user data goes through sendMessage; otherwise
     * releaseChannel is called with the pin code and channel id. Returns 0 once a call completes,
     * and 1101000 when the service is unavailable or throws.
     */
    public int confirmChannel(int pinCode, int channelId, ChannelConfirmOptions confirmOptions) {
        IContinuityConnectionManager service = getService();
        int ret = 1101000;
        try {
            if (service != null) {
                if (checkApiFeatureSupportSdkNegotiation()) {
                    service.confirmChannel(pinCode, channelId, confirmOptions);
                } else if (checkApiFeatureUserData()) {
                    service.sendMessage(pinCode, channelId, confirmOptions.getUserData());
                } else {
                    service.releaseChannel(pinCode, channelId);
                }
                ret = 0;
            } else {
                Logger.warn(TAG, "Cannot confirm channel because service not bind.");
            }
        } catch (RemoteException ex) {
            Logger.error(TAG, "confirmChannel:", ex);
        }
        return ret;
    }

    /**
     * The bridge is registered before the remote call and unregistered again on any negative
     * result. That includes the initial -3, which is kept when no service is reachable or the call
     * throws.
     */
    public int createChannel(LinkAddress deviceId, ServiceName serviceName, ClientChannelOptionsV2 options, ChannelInnerListener listener, Executor executor) {
        Objects.requireNonNull(deviceId, "deviceId must not be null");
        Objects.requireNonNull(serviceName, "serviceName must not be null");
        Objects.requireNonNull(options, "options must not be null");
        Objects.requireNonNull(listener, "listener must not be null");
        Objects.requireNonNull(executor, "executor must not be null");
        int ret = -3;
        // Bridge subclass that unregisters itself once the channel stops delivering events: on
        // binder death, a failed create, or release.
        ChannelInnerListenerBridge bridge = new ChannelInnerListenerBridge(options.getTrustLevel(), listener) {
            @Override
            public void onBinderDied() {
                super.onBinderDied();
                this.unregisterListener(ContinuityConnectionManager.this);
            }

            @Override
            public void onChannelCreateFailed(String devId, ServiceName name, int channelId, int errCode) {
                super.onChannelCreateFailed(devId, name, channelId, errCode);
                this.unregisterListener(ContinuityConnectionManager.this);
            }

            @Override
            public void onChannelRelease(int channelId, int channelState) {
                super.onChannelRelease(channelId, channelState);
                this.unregisterListener(ContinuityConnectionManager.this);
            }
        };
        try {
            bridge.registerListener(this);
            IContinuityConnectionManager service = getService();
            if (service != null) {
                // Services with user-data support take the V2 options directly; others get them
                // converted through toClientChannelOptions for the V1 call.
                if (checkApiFeatureUserData()) {
                    ret = service.connectByAddress(mPackageName, deviceId, serviceName, options, bridge);
                } else {
                    ClientChannelOptions clientChannelOptions = options.toClientChannelOptions();
                    ret = service.connectByAddressV1(mPackageName, deviceId, serviceName, clientChannelOptions, bridge);
                }
            }
        } catch (RemoteException ex) {
            Logger.error(TAG, "createChannel:", ex);
        }

        if (ret < 0) {
            bridge.unregisterListener(this);
        }
        return ret;
    }

    /**
     * Returns 0 when the close call completes, otherwise 1101000.
     */
    public int destroyChannel(int pinCode) {
        IContinuityConnectionManager service = getService();
        int ret = 1101000;
        try {
            if (service != null) {
                service.closeChannel(pinCode);
                ret = 0;
            } else {
                Logger.warn(TAG, "Cannot destroy channel because service not bind.");
            }
        } catch (RemoteException e) {
            Logger.error(TAG, "destroyChannel:", e);
        }
        return ret;
    }

    /**
     * Stores the binder found in getInstance, which may be null, and fills the feature cache now
     * if a service is reachable.
     */
    private ContinuityConnectionManager(IContinuityConnectionManager service, Context context) {
        mService = service;
        mContext = context;
        mPackageName = context.getPackageName();
        getApiFeature();
        addServiceListener(new ContinuityServiceListener() {
            @Override
            public void onDisconnected(ContinuityServiceManager continuityServiceManager) {
                // Both fields are reset under the instance lock that getService uses. The next
                // getService call then looks the service up again, and the next feature check
                // queries it again.
                synchronized (ContinuityConnectionManager.this) {
                    mService = null;
                    mApiFeature = null;
                }

                // Entries are dropped without unregisterListener calls. A later
                // registerChannelListener for the same ServiceName therefore no longer hits the
                // duplicate check.
                synchronized (mServerChannelListener) {
                    mServerChannelListener.clear();
                }
            }

            @Override
            public void onBinderDied() {
                Logger.info(TAG, "onBinderDied.");
                synchronized (ContinuityConnectionManager.this) {
                    mService = null;
                    mApiFeature = null;
                }

                synchronized (mServerChannelListener) {
                    mServerChannelListener.clear();
                }
            }
        });
    }

    /**
     * The value comes from the service's getDeviceId call. A RemoteException or an unavailable
     * service leaves the cache null, so the query runs again on the next call.
     */
    public String getApiFeature() {
        if (mApiFeature == null) {
            IContinuityConnectionManager service = getService();
            if (service != null) {
                try {
                    mApiFeature = service.getDeviceId();
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return mApiFeature;
    }

    /**
     * Returns the service's bundle unchanged on success. On failure it returns a new bundle whose
     * only entry is the int 1101000 under "result".
     */
    public Bundle getChannelInfoExt(int channelId, int infoType) {
        IContinuityConnectionManager service = getService();
        if (service != null) {
            try {
                return service.getExtras(channelId, infoType);
            } catch (RemoteException e) {
                Logger.error(TAG, "getChannelInfoExt:", e);
            }
        }
        Bundle result = new Bundle();
        result.putInt("result", 1101000);
        return result;
    }

    /**
     * Calls registerService only when the service advertises NOTIFY_SERVER_CONNECTED; otherwise
     * nothing is sent.
     */
    public void notifyChannelServerConnected(ServiceName service, int channelId) {
        IContinuityConnectionManager manager = getService();
        try {
            if (manager != null) {
                if (FeatureSets.hasFeature(getApiFeature(), "channel.NOTIFY_SERVER_CONNECTED")) {
                    manager.registerService(service, channelId);
                }
            } else {
                Logger.warn(TAG, "Cannot notify channel connected success because service not bind.");
            }
        } catch (RemoteException ex) {
            Logger.error(TAG, "notifyChannelServerConnected:", ex);
        }
    }

    /**
     * Reports failure through the same setChannelState call used for success, passing 0 where a
     * port would go.
     */
    public void notifyChannelServerCreateFailed(int channelId) {
        IContinuityConnectionManager manager = getService();
        try {
            if (manager != null) {
                manager.setChannelState(channelId, 0);
            } else {
                Logger.warn(TAG, "Cannot notify channel created failed because service not bind.");
            }
        } catch (RemoteException ex) {
            Logger.error(TAG, "notifyChannelServerCreateFailed:", ex);
        }
    }

    public void notifyChannelServerCreated(int channelId, int port) {
        // Only ports 1 to 65535 are accepted. Port 0 or 70000, for example, logs a warning and
        // becomes setChannelState(channelId, 0).
        if (port <= 0 || port > 65535) {
            Logger.warn(TAG, "invalid port = " + port);
            notifyChannelServerCreateFailed(channelId);
            return;
        }
        IContinuityConnectionManager manager = getService();
        try {
            if (manager != null) {
                manager.setChannelState(channelId, port);
            } else {
                Logger.warn(TAG, "Cannot notify channel created success because service not bind.");
            }
        } catch (RemoteException ex) {
            Logger.error(TAG, "notifyChannelServerCreated:", ex);
        }
    }

    /**
     * A second registration for the same name throws RuntimeException, which the RemoteException
     * handler does not catch. Returns the service's result, or 1101000 when no service is
     * reachable or the remote call throws.
     */
    public int registerChannelListener(ServiceName serviceName, ServerChannelOptions options, ChannelInnerListener listener, Executor executor) {
        Objects.requireNonNull(serviceName, "serviceName must not be null");
        Objects.requireNonNull(options, "options must not be null");
        Objects.requireNonNull(listener, "listener must not be null");
        Objects.requireNonNull(executor, "executor must not be null");
        try {
            // The lock covers lookup, insertion and the remote call. A concurrent register or
            // unregister for any name waits until the service has answered.
            synchronized (mServerChannelListener) {
                IContinuityConnectionManager service = getService();
                if (service != null) {
                    ChannelInnerListenerBridge connMgrChannelListener = mServerChannelListener.get(serviceName);
                    if (connMgrChannelListener == null) {
                        connMgrChannelListener = new ChannelInnerListenerBridge(options.getTrustLevel(), listener);
                        connMgrChannelListener.registerListener(this);
                        mServerChannelListener.put(serviceName, connMgrChannelListener);
                    } else {
                        throw new RuntimeException("already register");
                    }
                    int ret;
                    try {
                        ret = service.openServerChannel(mPackageName, serviceName, options, connMgrChannelListener);
                    } catch (RemoteException ex) {
                        mServerChannelListener.remove(serviceName);
                        connMgrChannelListener.unregisterListener(this);
                        throw ex;
                    }
                    // Any nonzero result also rolls back, leaving the map as it was before the
                    // call.
                    if (ret != 0) {
                        mServerChannelListener.remove(serviceName);
                        connMgrChannelListener.unregisterListener(this);
                    }
                    return ret;
                }
            }
        } catch (RemoteException ex) {
            Logger.error(TAG, "RemoteException registerChannelListener:", ex);
        }
        return 1101000;
    }

    public void removeServiceListener(ContinuityServiceListener listener) {
        ContinuityServiceManager.getInstance(mContext).removeListener(listener);
    }

    /**
     * Wraps the callback so results are delivered on the given executor. options is not
     * null-checked here. Returns the service's code, or 3 when no service is reachable or the call
     * throws.
     */
    public int send(int channelId, byte[] data, Bundle options, SendResultCallback callback, Executor executor) {
        Objects.requireNonNull(data, "data must not be null");
        Objects.requireNonNull(callback);
        Objects.requireNonNull(executor);
        IContinuityConnectionManager service = getService();
        int ret = 3;
        try {
            if (service != null) {
                ret = service.sendData(channelId, data, options, new SendResultCallbackDispatcher(callback, executor));
            } else {
                Logger.warn(TAG, "Cannot send data because service not bind.");
            }
        } catch (RemoteException ex) {
            Logger.error(TAG, "send:", ex);
        }
        return ret;
    }

    /**
     * Checks mService outside the lock, then releases the named binder and clears the cache, so
     * the next getService call looks the service up again.
     */
    public void unbindService() {
        if (mService != null) {
            Logger.info(TAG, "unbind Connection Service");
            ContinuityServiceManager.getInstance(mContext).releaseBinder("continuity_connection");
            synchronized (this) {
                mService = null;
            }
        }
    }

    /**
     * The entry is removed and unregistered before the service is contacted, so it is gone even if
     * the remote call fails. Returns 1103000 for a name never registered, the service's
     * getChannelState result on success, and 1101000 otherwise.
     */
    public int unregisterChannelListener(ServiceName serviceName) {
        Objects.requireNonNull(serviceName, "serviceName must not be null");
        try {
            synchronized (mServerChannelListener) {
                ChannelInnerListenerBridge listener = mServerChannelListener.remove(serviceName);
                if (listener == null) {
                    // never register.
                    Logger.warn(TAG, "Cannot unregister channel listener because it is never registered.");
                    return 1103000;
                }
                listener.unregisterListener(this);
                IContinuityConnectionManager service = getService();
                if (service != null) {
                    return service.getChannelState(serviceName);
                }
            }
            Logger.warn(TAG, "Cannot unregister channel listener because service not bind.");
            return 1101000;
        } catch (RemoteException ex) {
            Logger.error(TAG, "unregisterChannelListener:", ex);
        }

        return 1101000;
    }

    /**
     * Same flow as the LinkAddress overload, but the device is named by a string id and the remote
     * calls are connectV2 or connectClient.
     */
    public int createChannel(String deviceId, ServiceName serviceName, ClientChannelOptionsV2 options, ChannelInnerListener listener, Executor executor) {
        Objects.requireNonNull(deviceId, "deviceId must not be null");
        Objects.requireNonNull(serviceName, "serviceName must not be null");
        Objects.requireNonNull(options, "options must not be null");
        Objects.requireNonNull(listener, "listener must not be null");
        Objects.requireNonNull(executor, "executor must not be null");
        int ret = -3;
        ChannelInnerListenerBridge bridge = new ChannelInnerListenerBridge(options.getTrustLevel(), listener) {
            @Override
            public void onBinderDied() {
                super.onBinderDied();
                this.unregisterListener(ContinuityConnectionManager.this);
            }

            @Override
            public void onChannelCreateFailed(String devId, ServiceName name, int channelId, int errCode) {
                super.onChannelCreateFailed(devId, name, channelId, errCode);
                this.unregisterListener(ContinuityConnectionManager.this);
            }

            @Override
            public void onChannelRelease(int channelId, int channelState) {
                super.onChannelRelease(channelId, channelState);
                this.unregisterListener(ContinuityConnectionManager.this);
            }
        };
        try {
            bridge.registerListener(this);
            IContinuityConnectionManager service = getService();
            if (service != null) {
                if (checkApiFeatureUserData()) {
                    ret = service.connectV2(mPackageName, deviceId, serviceName, options, bridge);
                } else {
                    ClientChannelOptions clientChannelOptions = options.toClientChannelOptions();
                    ret = service.connectClient(mPackageName, deviceId, serviceName, clientChannelOptions, bridge);
                }
            }
        } catch (RemoteException ex) {
            Logger.error(TAG, "createChannel:", ex);
        }

        if (ret < 0) {
            bridge.unregisterListener(this);
        }
        return ret;
    }
}
