/*
 * Process-wide holder of the binder interface to the continuity
 * "universal_feature_manager_service", used to fetch the feature bundle and to attach
 * ContinuityServiceManager listeners. getInstance builds one instance on the first call.
 * getErrorMessages rebinds when the cached interface is null or its binder is dead, so callers
 * keep working after the service restarts.
 */
package app.feature;

import app.continuity.ContinuityServiceListener;
import app.continuity.ContinuityServiceManager;
import app.continuity.IUniversalFeatureService;

import logging.Logger;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public class UniversalFeatureManager {

    private static final String TAG = "UniversalFeatureManager";
    public IUniversalFeatureService service;
    public final Context context;
    public static UniversalFeatureManager instance;

    public UniversalFeatureManager(IUniversalFeatureService service, Context context) {
        this.service = service;
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls create one instance; later calls ignore their
     * context argument and keep the first caller's application context.
     */
    public static synchronized UniversalFeatureManager getInstance(Context context) {
        if (null == instance) {
            IUniversalFeatureService universalFeatureService = createService(context);
            instance = new UniversalFeatureManager(universalFeatureService, context.getApplicationContext());
        }
        return instance;
    }

    public static IUniversalFeatureService createService(Context context) {
        // Returns null when ContinuityServiceManager has no binder under that name; callers must
        // treat a null service as unavailable.
        IBinder binder = ContinuityServiceManager.getInstance(context).getBinder("universal_feature_manager_service");
        if (null != binder) {
            return IUniversalFeatureService.Stub.asInterface(binder);
        }
        return null;
    }

    public void registerListener(ContinuityServiceListener listener) {
        ContinuityServiceManager.getInstance(context).addListener(listener);
    }

    public Bundle getErrorMessages() {
        try {
            IUniversalFeatureService current = service;
            // A missing or dead binder triggers one fresh lookup, and the result is cached in
            // service for later calls.
            if (current == null || !current.asBinder().isBinderAlive()) {
                current = createService(context);
                service = current;
            }
            if (current != null) {
                return current.getFeatureBundle();
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Logger.warn(TAG, "get error messages failed because of get service failed");
        // Either failure, no service or a RemoteException, yields an empty Bundle rather than
        // null, so the key loop in ErrorCodeManager runs zero times.
        return new Bundle();
    }

    public void unregisterListener(ContinuityServiceListener listener) {
        ContinuityServiceManager.getInstance(context).removeListener(listener);
    }
}
