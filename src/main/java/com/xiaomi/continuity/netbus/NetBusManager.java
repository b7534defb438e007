/*
 * Process-wide entry point that binds to the net bus service and keeps a table of error texts
 * fetched from it. Construction starts one fetch through ServiceConnector, and the reply fills
 * errorMessages under this object's lock. getErrorMessage reads that table; while it is still
 * empty, it starts another fetch and returns a generic text. When the service binder dies, the
 * connector calls notifyBinderDied, which passes the event to every registered DeathListener that
 * is still reachable.
 */
package com.xiaomi.continuity.netbus;

import common.DeathListener;
import common.VersionInfo;
import logging.Logger;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class NetBusManager {

    public final Context context;

    public final ServiceConnector<NetBusService> serviceConnector;

    public static NetBusManager sInstance;
    public final IBinder binder;
    public final String packageName;

    /**
     * True while a fetch is in flight, so ensureErrorMessages starts at most one at a time; the
     * result or onFetchError clears it.
     */
    public boolean fetching = false;
    /**
     * Null until the first successful fetch; ensureErrorMessages fetches only while it is null.
     */
    public Map<Integer, String> errorMessages;

    public final List<WeakReference<DeathListener>> deathListeners = new ArrayList<>();

    /**
     * Created once, lazily, under the class lock; only the application context is stored, so the
     * singleton does not keep an Activity alive.
     */
    public static synchronized NetBusManager getInstance(Context context) {
        Objects.requireNonNull(context);
        if (sInstance == null) {
            sInstance = new NetBusManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public NetBusManager(Context context) {
        this.context = context.getApplicationContext();
        Intent intent = new Intent();
        intent.setClassName(
                VersionInfo.getServicePackageName(),
                "com.xiaomi.continuity.netbus.service.NetBusService");
        serviceConnector = new ServiceConnector<NetBusService>(
                context,
                intent,
                "NetBusManager",
                NetBusService.NetBusServiceStub::asInterface,
                () -> notifyBinderDied()
        );
        binder = new Binder();
        packageName = this.context.getPackageName();
        Logger.info("NetBusManager",
                String.format("sdk versionCode:%s, versionName:%s, isTestEnv:%s",
                        VersionInfo.getVersionCode(this.context),
                        VersionInfo.getVersionName(),
                        VersionInfo.isTestEnv(context)));
        ensureErrorMessages();
    }

    public final synchronized void notifyBinderDied() {
        // Iterates a copy so that a listener changing deathListeners from its callback does not
        // break the loop; cleared weak references are skipped.
        List<WeakReference<DeathListener>> cloned = new ArrayList<>(deathListeners);
        for (WeakReference<DeathListener> reference : cloned) {
            if (reference != null) {
                DeathListener deathListener = reference.get();
                if (deathListener != null) {
                    deathListener.binderDied();
                }
            }
        }
    }

    public final void ensureErrorMessages() {
        synchronized (this) {
            if (errorMessages == null) {
                if (fetching) {
                    return;
                }
                fetching = true;
                fetchErrorMessages();
            }
        }
    }

    public String getErrorMessage(int errorCode) {
        String msg;
        synchronized (this) {
            if (errorMessages != null) {
                msg = errorMessages.get(errorCode);
            } else {
                ensureErrorMessages();
                msg = null;
            }
        }
        if (msg != null) {
            return msg;
        }
        // Fallback when the table is missing or lacks the code: 0 gives "success" and anything
        // else gives "failed". For example, code 5 before the first fetch returns starts a fetch
        // and yields "failed".
        if (errorCode == 0) {
            return "success";
        } else {
            return "failed";
        }
    }

    public final void fetchErrorMessages() {
        // A null Handler makes onReceiveResult run on whatever thread delivers the result, so the
        // fields are touched only inside synchronized blocks.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == 0) {
                    synchronized (NetBusManager.this) {
                        fetching = false;
                        errorMessages = new HashMap<>(resultData.size());
                        for (String key : resultData.keySet()) {
                            // Bundle keys hold the codes as decimal strings, and the values hold
                            // their texts.
                            errorMessages.put(Integer.valueOf(key), resultData.getString(key));
                        }
                    }
                } else {
                    synchronized (NetBusManager.this) {
                        fetching = false;
                    }
                }
            }
        };

        // Runs on the connector's single background thread. Bind or call errors clear fetching,
        // so a later getErrorMessage can try again.
        serviceConnector.runWithService(
                iNetBusService -> iNetBusService.getErrorMessages(receiver),
                this::onFetchError);
    }

    private synchronized void onFetchError(Exception ignore) {
        fetching = false;
    }
}
