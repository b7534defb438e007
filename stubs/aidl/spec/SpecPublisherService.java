// Stands in for the spec SDK's AIDL interface SpecPublisherService: the service a third-party spec app exports
// (action com.xiaomi.mis.action.STATIC_DDF_CONFIG_ACTION), which the MIS app binds and gives its SpecPublishManager.
package aidl.spec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface SpecPublisherService extends IInterface {
    void registerManager(SpecPublishManager manager) throws RemoteException;

    int getStatus() throws RemoteException;

    /**
     * The spec app side. Only an in-process binder is reached: asInterface hands back the local object, so no parcels
     * or transaction codes are used, and a binder from another process gives null.
     */
    abstract class Stub extends Binder implements SpecPublisherService {
        private static final String DESCRIPTOR = "aidl.spec.SpecPublisherService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SpecPublisherService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof SpecPublisherService ? (SpecPublisherService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
