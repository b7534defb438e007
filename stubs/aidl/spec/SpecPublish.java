// Stands in for the spec SDK's AIDL interface SpecPublish: the binder a third-party spec app hands the MIS app to receive spec packets.
package aidl.spec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface SpecPublish extends IInterface {
    /** One serialized MIP packet for a spec service of the app. */
    void publish(byte[] mipPacket) throws RemoteException;

    /**
     * The app side. Only an in-process binder is reached: asInterface hands back the local object, so no parcels or
     * transaction codes are used, and a binder from another process gives null.
     */
    abstract class Stub extends Binder implements SpecPublish {
        private static final String DESCRIPTOR = "aidl.spec.SpecPublish";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SpecPublish asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof SpecPublish ? (SpecPublish) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
