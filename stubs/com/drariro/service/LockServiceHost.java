/*
 * Stand-in for the lock service of the vendor system app com.drariro.service
 * (com.drariro.service/.LockService, e.g. URN urn:mi-lock:local-device:P2P), which the lock kit's
 * LockClient binds. One in-process host that arbitrates each lock URN between the handles that
 * register with it (transactions 1 register, 2 request lock, 3 request unlock, 4 release, 5 current
 * holder): a request on a free lock is granted, a request while another handle holds it is denied,
 * another handle's unlock request asks the holder (onAcceptUnlock) and, if it agrees, revokes the
 * lock (onBeforeLockRevoke, which waits for the holder, then onLockRevoked); the holder's own unlock
 * request revokes it the same way, and release frees it. Each holder change goes to every handle of
 * the URN. Calls to the handles are made from the service's own thread.
 */
package com.drariro.service;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LockServiceHost extends Binder {
    public static final ComponentName COMPONENT = new ComponentName("com.drariro.service", "com.drariro.service.LockService");
    private static final String SERVICE = "com.drariro.service.ILockService";
    private static final String CALLBACK = "com.drariro.service.ILockCallback";
    private static final int OK = 0, UNKNOWN_HANDLE = -1, NOT_LOCKED = -2, BUSY = -3;
    private static final int ON_GRANTED = 1, ON_DENIED = 2, ON_REVOKED = 3, ON_ACCEPT_UNLOCK = 4,
            ON_BEFORE_REVOKE = 5, ON_STATUS = 6;

    private static final class Client {
        final String urn;
        final String tag;
        final String identify;
        final IBinder handle;

        Client(String urn, String tag, String identify, IBinder handle) {
            this.urn = urn;
            this.tag = tag;
            this.identify = identify;
            this.handle = handle;
        }
    }

    private static final class Lock {
        Client holder;
        // An unlock is being arbitrated
        boolean busy;
    }

    private final Map<IBinder, Client> clients = new HashMap<>();
    private final Map<String, Lock> locks = new HashMap<>();
    private final Handler worker;

    public LockServiceHost() {
        HandlerThread thread = new HandlerThread("drariro-lock-service");
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > 5) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(SERVICE);
        int result;
        synchronized (this) {
            switch (code) {
                case 1: {
                    String urn = data.readString();
                    String tag = data.readString();
                    String identify = data.readString();
                    IBinder handle = data.readStrongBinder();
                    clients.put(handle, new Client(urn, tag, identify, handle));
                    result = OK;
                    break;
                }
                case 2:
                    result = requestLock(clients.get(data.readStrongBinder()));
                    break;
                case 3:
                    result = requestUnlock(clients.get(data.readStrongBinder()));
                    break;
                case 4:
                    result = release(clients.remove(data.readStrongBinder()));
                    break;
                default: {
                    Client holder = lock(data.readString()).holder;
                    reply.writeNoException();
                    reply.writeString(holder != null ? holder.tag : "");
                    reply.writeString(holder != null ? holder.identify : "");
                    return true;
                }
            }
        }
        reply.writeNoException();
        reply.writeInt(result);
        return true;
    }

    private Lock lock(String urn) {
        Lock lock = locks.get(urn);
        if (lock == null) {
            lock = new Lock();
            locks.put(urn, lock);
        }
        return lock;
    }

    private int requestLock(Client client) {
        if (client == null) {
            return UNKNOWN_HANDLE;
        }
        Lock lock = lock(client.urn);
        if (lock.busy) {
            return BUSY;
        }
        if (lock.holder == null || lock.holder == client) {
            lock.holder = client;
            worker.post(() -> {
                call(client, ON_GRANTED, client.tag);
                reportStatus(client.urn);
            });
        } else {
            worker.post(() -> call(client, ON_DENIED, client.tag));
        }
        return OK;
    }

    private int requestUnlock(Client client) {
        if (client == null) {
            return UNKNOWN_HANDLE;
        }
        Lock lock = lock(client.urn);
        if (lock.holder == null) {
            return NOT_LOCKED;
        }
        if (lock.busy) {
            return BUSY;
        }
        lock.busy = true;
        Client holder = lock.holder;
        worker.post(() -> revoke(lock, holder, client));
        return OK;
    }

    /** On the worker: the holder's own request needs no consent, another handle's needs its yes. */
    private void revoke(Lock lock, Client holder, Client requester) {
        boolean agreed = holder == requester || call(holder, ON_ACCEPT_UNLOCK, requester.tag, requester.identify) == 1;
        if (agreed) {
            // Returns once the holder is ready, as a two-way Binder call does
            call(holder, ON_BEFORE_REVOKE, holder.tag);
        }
        synchronized (this) {
            lock.busy = false;
            if (!agreed || lock.holder != holder) {
                return;
            }
            lock.holder = null;
        }
        call(holder, ON_REVOKED, holder.tag);
        reportStatus(holder.urn);
    }

    private int release(Client client) {
        if (client == null) {
            return UNKNOWN_HANDLE;
        }
        Lock lock = lock(client.urn);
        if (lock.holder == client) {
            lock.holder = null;
            worker.post(() -> reportStatus(client.urn));
        }
        return OK;
    }

    private void reportStatus(String urn) {
        Client holder;
        List<Client> targets = new ArrayList<>();
        synchronized (this) {
            holder = lock(urn).holder;
            for (Client client : clients.values()) {
                if (client.urn.equals(urn)) {
                    targets.add(client);
                }
            }
        }
        for (Client client : targets) {
            call(client, ON_STATUS, holder != null ? holder.tag : "", holder != null ? "locked" : "unlocked",
                    holder != null ? holder.identify : "");
        }
    }

    /** Calls a handle; a released handle hears nothing more. Returns the handle's answer, or 0. */
    private int call(Client client, int code, String... args) {
        synchronized (this) {
            if (clients.get(client.handle) != client) {
                return 0;
            }
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CALLBACK);
            data.writeString(client.urn);
            for (String arg : args) {
                data.writeString(arg);
            }
            client.handle.transact(code, data, reply, 0);
            return code == ON_ACCEPT_UNLOCK ? reply.readInt() : 0;
        } catch (RemoteException e) {
            return 0;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
