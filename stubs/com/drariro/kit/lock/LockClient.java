/*
 * Stand-in for LockClient, the IPC part of the lock kit (com.drariro.kit.lock) that the tree lacks.
 * It binds the lock service of the vendor system app com.drariro.service
 * (com.drariro.service/.LockService) and hands out one DrariRoLock handle per requireLock. A
 * handle is a Binder: it registers itself with the service and names itself in each call; the
 * service's calls come back on it and go to the DrariRoLockCallback and to the weakly held
 * LockStatusListener.
 */
package com.drariro.kit.lock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Hands out lock handles keyed by the URN and tag joined with a newline. requireLock binds the
 * service once, then waits at most three seconds on a latch that opens only on the first
 * connection, then stores a new Handle under its key, replacing any earlier handle there; getLock
 * finds whichever handle is stored. Each handle call first registers the handle if registration
 * has not yet succeeded. It answers -1 once the handle is released, and -3 while the service is
 * unbound or when a call fails. release drops the map entry only if it still points at that
 * handle.
 */
public final class LockClient implements LockProvider {
    private static final String TAG = "LockClient";
    static final ComponentName SERVICE = new ComponentName("com.drariro.service", "com.drariro.service.LockService");
    private static final String DESCRIPTOR = "com.drariro.service.ILockService";
    private static final String CALLBACK = "com.drariro.service.ILockCallback";
    // Calls to the service
    private static final int REGISTER = 1, REQUEST_LOCK = 2, REQUEST_UNLOCK = 3, RELEASE = 4, GET_HOLDER = 5;
    // Calls from the service to a handle
    private static final int ON_GRANTED = 1, ON_DENIED = 2, ON_REVOKED = 3, ON_ACCEPT_UNLOCK = 4,
            ON_BEFORE_REVOKE = 5, ON_STATUS = 6;
    private static final int RELEASED = -1;
    // Not connected yet: the caller may try again
    private static final int NOT_CONNECTED = -3;
    private static final long BIND_TIMEOUT_MS = 3000;

    private final Executor callbackExecutor;
    private final Map<String, Handle> handles = new HashMap<>();
    private final CountDownLatch connected = new CountDownLatch(1);
    private volatile IBinder service;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
            connected.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public LockClient(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public synchronized DrariRoLock getLock(String lockUrn, String tag) {
        return handles.get(lockUrn + '\n' + tag);
    }

    /**
     * Binds the service on first use and waits a bounded time for it. A handle made before the
     * service is connected registers with it on its first call after that.
     */
    @Override
    public DrariRoLock requireLock(Context context, String lockUrn, String tag, DrariRoLockCallback callback) {
        synchronized (this) {
            if (!bound) {
                bound = context.bindService(new Intent().setComponent(SERVICE), Context.BIND_AUTO_CREATE,
                        callbackExecutor, connection);
            }
        }
        if (bound) {
            try {
                connected.await(BIND_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Handle handle = new Handle(lockUrn, tag, context.getPackageName(), callback);
        synchronized (this) {
            handles.put(handle.key, handle);
        }
        return handle;
    }

    /** One call to the service; the caller reads the reply and recycles it. */
    private static Parcel callService(IBinder s, int code, IBinder handle, String... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            for (String arg : args) {
                data.writeString(arg);
            }
            data.writeStrongBinder(handle);
            s.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    private final class Handle extends Binder implements DrariRoLock {
        final String lockUrn;
        final String tag;
        final String identify;
        final String key;
        final DrariRoLockCallback callback;
        private volatile WeakReference<LockStatusListener> statusListener;
        private boolean registered;
        private boolean released;

        Handle(String lockUrn, String tag, String identify, DrariRoLockCallback callback) {
            this.lockUrn = lockUrn;
            this.tag = tag;
            this.identify = identify;
            this.key = lockUrn + '\n' + tag;
            this.callback = callback;
            IBinder s = service;
            if (s != null) {
                try {
                    call(s, REGISTER);
                } catch (RemoteException e) {
                    Log.w(TAG, "register failed", e);
                }
            }
        }

        private synchronized int call(IBinder s, int code) throws RemoteException {
            if (released) {
                return RELEASED;
            }
            if (!registered && code != REGISTER) {
                call(s, REGISTER);
            }
            Parcel reply = code == REGISTER ? callService(s, code, this, lockUrn, tag, identify) : callService(s, code, this);
            try {
                registered = true;
                return reply.readInt();
            } finally {
                reply.recycle();
            }
        }

        private int request(int code) {
            IBinder s = service;
            if (s == null) {
                return NOT_CONNECTED;
            }
            try {
                return call(s, code);
            } catch (RemoteException e) {
                Log.w(TAG, "request " + code + " failed", e);
                return NOT_CONNECTED;
            }
        }

        @Override
        public int requestLock() {
            return request(REQUEST_LOCK);
        }

        @Override
        public int requestUnlock() {
            return request(REQUEST_UNLOCK);
        }

        @Override
        public void release() {
            synchronized (LockClient.this) {
                handles.remove(key, this);
            }
            synchronized (this) {
                if (released) {
                    return;
                }
                if (registered) {
                    request(RELEASE);
                }
                released = true;
            }
        }

        @Override
        public void setWeakLockStatusListener(LockStatusListener listener) {
            statusListener = new WeakReference<>(listener);
        }

        @Override
        public void cleanLockStatusListener() {
            statusListener = null;
        }

        @NonNull
        @Override
        public LockHolder getCurrentLockHolder() {
            IBinder s = service;
            if (s == null) {
                throw new DrariRoRuntimeException("lock service not connected");
            }
            try {
                Parcel reply = callService(s, GET_HOLDER, null, lockUrn);
                try {
                    String holderTag = reply.readString();
                    String holderIdentify = reply.readString();
                    return new LockHolder() {
                        @NonNull
                        @Override
                        public String tag() {
                            return holderTag;
                        }

                        @NonNull
                        @Override
                        public String identify() {
                            return holderIdentify;
                        }
                    };
                } finally {
                    reply.recycle();
                }
            } catch (RemoteException e) {
                throw new DrariRoRuntimeException("getCurrentLockHolder: " + e);
            }
        }

        /** The service's calls, made on its thread; each returns when the callback has run. */
        @Override
        protected boolean onTransact(int code, @NonNull Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < ON_GRANTED || code > ON_STATUS) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(CALLBACK);
            String urn = data.readString();
            String tag = data.readString();
            switch (code) {
                case ON_GRANTED:
                    SafeCall.applySafely(callback, c -> c.onLockGranted(urn, tag));
                    break;
                case ON_DENIED:
                    SafeCall.applySafely(callback, c -> c.onRequestLockDenied(urn, tag));
                    break;
                case ON_REVOKED:
                    SafeCall.applySafely(callback, c -> c.onLockRevoked(urn, tag));
                    break;
                case ON_ACCEPT_UNLOCK: {
                    String lockHolder = data.readString();
                    boolean[] accepted = {false};
                    SafeCall.applySafely(callback, c -> accepted[0] = c.onAcceptUnlock(urn, tag, lockHolder));
                    reply.writeInt(accepted[0] ? 1 : 0);
                    break;
                }
                case ON_BEFORE_REVOKE:
                    SafeCall.applySafely(callback, c -> c.onBeforeLockRevoke(urn, tag));
                    break;
                default: {
                    String state = data.readString();
                    String target = data.readString();
                    WeakReference<LockStatusListener> ref = statusListener;
                    LockStatusListener listener = ref != null ? ref.get() : null;
                    if (listener != null) {
                        SafeCall.applySafely(listener, l -> l.onLockStatusChanged(urn, tag, state, target));
                    }
                    break;
                }
            }
            return true;
        }
    }
}
