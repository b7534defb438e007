// Stands in for the spec SDK's AIDL interface SpecPublishManager: the manager the MIS app serves (system service
// "spec_sdk_action") and hands to spec apps, which report their devices and packets and subscribe their SpecPublish.
package aidl.spec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface SpecPublishManager extends IInterface {
    int publishWithCallback(byte[] deviceItem, int state, MisDeviceCallback callback) throws RemoteException;

    int execute(byte[] mipSpecMessage) throws RemoteException;

    int check(byte[] mipPacketMessage) throws RemoteException;

    byte[] getInfo() throws RemoteException;

    int subscribe(String moduleIid, String serviceIid, SpecPublish specPublish) throws RemoteException;

    int unregister(SpecPublish specPublish) throws RemoteException;

    int register(String moduleIid, String serviceIid, SpecPublish specPublish) throws RemoteException;

    int connect(SpecPublish specPublish, String moduleIid, List<String> serviceIids, List<String> extra)
        throws RemoteException;

    /**
     * The MIS side. Only an in-process binder is reached: asInterface hands back the local object, so no parcels or
     * transaction codes are used, and a binder from another process gives null.
     */
    abstract class Stub extends Binder implements SpecPublishManager {
        private static final String DESCRIPTOR = "aidl.spec.SpecPublishManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SpecPublishManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof SpecPublishManager ? (SpecPublishManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
