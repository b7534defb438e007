/*
 * Binds to a service named by an Intent on demand and runs callbacks against the binder interface
 * it yields. runWithService queues work on one shared background thread. There, executeWithService
 * binds if no service is held and waits up to 20 seconds for onServiceConnected to store it
 * through setService, then calls the callback or the error callback. The service field, guarded by
 * state.lock, is cleared when the binder dies or the connection drops, and the owner's
 * DeathListener is told once per stored service, so the next task binds again.
 */
package com.xiaomi.continuity.netbus;

import common.DeathListener;
import common.VersionInfo;
import logging.Logger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 服务连接器类<br>
 * 该类用于连接和操作绑定到服务的逻辑，并提供了运行时服务操作的方法。
 */
public final class ServiceConnector<T extends IInterface> {

    public final String tag;
    public final Context context;
    public final Intent intent;
    public final BinderInterfaceFactory<T> factory;
    public final DeathListener deathCallback;

    /**
     * Runs on a binder thread when the remote process dies.
     */
    public final IBinder.DeathRecipient deathRecipient = () -> handleBinderDied();

    /**
     * All connectors share this single worker, so tasks from every connector run one at a time, in
     * order. The fair queue holds 256 tasks; when it is full, the oldest waiting task is dropped
     * and neither of its callbacks runs.
     */
    public static final Executor sExecutor = new ThreadPoolExecutor(1, 1,
            10L, TimeUnit.SECONDS,
            new ArrayBlockingQueue<>(256, true),
            new ThreadPoolExecutor.DiscardOldestPolicy());
    public static final Long bindTimeoutSeconds = 20L;

    /**
     * binding keeps concurrent bind attempts from calling bindService twice. The condition wakes
     * bind waiters when setService runs.
     */
    public static class ConnectionState {
        public final ReentrantLock lock;
        public final Condition condition;

        public boolean binding;

        public ConnectionState() {
            lock = new ReentrantLock();
            condition = lock.newCondition();
            binding = false;
        }
    }

    public final ConnectionState state;

    public T service;
    public ServiceConnection connection;

    public interface ErrorCallback {
        void onError(Exception exception);
    }

    public interface ServiceCallback<T> {
        void onService(T service) throws RemoteException;
    }

    public interface BinderInterfaceFactory<T> {
        T createInterface(IBinder binder);
    }

    public ServiceConnector(
            Context context,
            Intent intent,
            String tag,
            BinderInterfaceFactory<T> factory,
            DeathListener deathCallback) {
        super();
        Objects.requireNonNull(context);
        Objects.requireNonNull(intent);
        Objects.requireNonNull(tag);
        Objects.requireNonNull(factory);
        Objects.requireNonNull(deathCallback);

        this.context = context.getApplicationContext();
        this.intent = intent;
        this.tag = tag;
        this.factory = factory;
        this.deathCallback = deathCallback;

        state = new ConnectionState();
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Logger.debug(tag, "onServiceConnected()");
                setService(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Logger.debug(tag, "onServiceDisconnected()");
                handleBinderDied();
            }
        };
    }

    /**
     * Clearing happens under the lock through setService(null), which also wakes bind waiters.
     * deathCallback runs after unlocking so listeners can call back into this connector. When both
     * the death recipient and onServiceDisconnected fire, the second call finds no service and
     * does nothing.
     */
    public final void handleBinderDied() {
        Logger.info(tag, "binderDied()");
        T currentService;
        state.lock.lock();
        try {
            currentService = getService();
            if (currentService != null) {
                try {
                    currentService.asBinder().unlinkToDeath(deathRecipient, 0);
                } catch (NoSuchElementException | NullPointerException e) {
                    e.printStackTrace();
                }
                setService(null);
            }
        } finally {
            state.lock.unlock();
        }
        if (currentService != null) {
            deathCallback.binderDied();
        }
    }

    /**
     * The lock is held from bindService until await releases it. Because setService needs that
     * lock to signal, the wake-up cannot slip in before the wait. The wait ends on a signal or
     * after 20 seconds. binding is reset even on success, so the next bind after a death calls
     * bindService again.
     */
    public final void bindService() throws InterruptedException {
        Logger.debug(tag, "binderService()");
        state.lock.lock();
        try {
            // A call that arrives while another bind is pending only waits for the same signal.
            if (!state.binding) {
                state.binding = true;
                context.bindService(intent, connection,
                        Context.BIND_AUTO_CREATE | VersionInfo.getBindFlags());
            }
            // await releases the lock while waiting, which is what lets onServiceConnected enter
            // setService.
            boolean timeout = !state.condition.await(bindTimeoutSeconds, TimeUnit.SECONDS);
            Logger.debugFormat(tag, "bind service timeout:%s", timeout);
        } finally {
            state.binding = false;
            state.lock.unlock();
        }
    }

    public void runWithService(ServiceCallback<T> callback, ErrorCallback errorCallback) {
        Objects.requireNonNull(callback);
        Objects.requireNonNull(errorCallback);
        sExecutor.execute(() -> executeWithService(errorCallback, callback));
    }

    public final T getService() {
        state.lock.lock();
        try {
            return service;
        } finally {
            state.lock.unlock();
        }
    }

    public final void handleError(Exception e) {
        Logger.error(tag, e.getMessage(), e);
        handleBinderDied();
    }

    /**
     * Exceptions from binding, such as InterruptedException, and a RemoteException from the
     * callback all go to errorCallback; none of them clears the stored service here.
     */
    public final void executeWithService(ErrorCallback errorCallback,
                                         ServiceCallback callback) {
        T currentService = getService();
        try {
            if (currentService == null) {
                bindService();
                currentService = getService();
            }
            // A service still null after the wait, for example after the 20-second timeout or a
            // failed linkToDeath, is reported as a bind failure.
            if (currentService == null) {
                errorCallback.onError(new RuntimeException("service is null,bind failed"));
            } else {
                callback.onService(currentService);
            }
        } catch (Exception e) {
            errorCallback.onError(e);
        }
    }

    public void setService(IBinder binder) {
        state.lock.lock();
        try {
            if (binder != null) {
                // linkToDeath throws RemoteException if the binder is already dead. In that case
                // service keeps its old value, and handleError clears it.
                binder.linkToDeath(deathRecipient, 0);
                this.service = factory.createInterface(binder);
            } else {
                this.service = null;
            }
        } catch (Exception e) {
            handleError(e);
        } finally {
            // Signals in every case, including errors, so a waiting bindService returns at once
            // instead of running out its timeout.
            state.condition.signalAll();
            state.lock.unlock();
        }
    }
}
