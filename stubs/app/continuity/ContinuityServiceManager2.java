/*
 * Stands in for the AIDL interface of the vendor continuity service manager
 * (com.xiaomi.mi_connect_service/com.xiaomi.continuity.ContinuityServiceManagerService), which hands
 * out its named service binders ("continuity_connection", ...). Transaction 1: getServiceBinder.
 */
package app.continuity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ContinuityServiceManager2 extends IInterface {
    String DESCRIPTOR = "com.xiaomi.continuity.IContinuityServiceManager";

    /** The named service's binder, or null when the manager serves no such service. */
    IBinder getServiceBinder(String name) throws RemoteException;

    abstract class Stub extends Binder implements ContinuityServiceManager2 {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ContinuityServiceManager2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ContinuityServiceManager2) {
                return (ContinuityServiceManager2) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            IBinder binder = getServiceBinder(data.readString());
            reply.writeNoException();
            reply.writeStrongBinder(binder);
            return true;
        }

        static class Proxy implements ContinuityServiceManager2 {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IBinder getServiceBinder(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
