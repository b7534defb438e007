/*
 * Stands in for the AIDL interface of the vendor "universal_feature_manager_service" (handed out by
 * the continuity service manager): its feature bundle holds the error-message texts. Transaction 1:
 * getFeatureBundle. The stand-in host serves no such service, so callers fall back (J13).
 */
package app.continuity;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IUniversalFeatureService extends IInterface {
    String DESCRIPTOR = "com.xiaomi.continuity.IUniversalFeatureService";

    Bundle getFeatureBundle() throws RemoteException;

    abstract class Stub extends android.os.Binder implements IUniversalFeatureService {
        public static IUniversalFeatureService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IUniversalFeatureService) {
                return (IUniversalFeatureService) local;
            }
            return new Proxy(binder);
        }

        static class Proxy implements IUniversalFeatureService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle getFeatureBundle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
