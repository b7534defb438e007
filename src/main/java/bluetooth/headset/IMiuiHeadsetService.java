/*
 * Binder interface with a single call, hasPairedDevice, which takes two strings and returns a
 * boolean. asInterface gives back the local implementation when the binder belongs to this process
 * and otherwise wraps it in Proxy. Proxy marshals both strings into a Parcel, sends them as
 * transaction 17 under the interface token and reads the boolean back from the reply.
 */
package bluetooth.headset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMiuiHeadsetService extends IInterface {

    public static abstract class Stub extends Binder implements IMiuiHeadsetService {

        public static class Proxy implements IMiuiHeadsetService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean hasPairedDevice(String first, String second) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.android.bluetooth.ble.app.IMiuiHeadsetService");
                    data.writeString(first);
                    data.writeString(second);
                    this.mRemote.transact(17, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * A null binder gives null; a local object that does not implement this interface still
         * gets wrapped in a Proxy.
         */
        public static IMiuiHeadsetService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.android.bluetooth.ble.app.IMiuiHeadsetService");
            return (localInterface == null || !(localInterface instanceof IMiuiHeadsetService)) ? new Proxy(binder) : (IMiuiHeadsetService) localInterface;
        }
    }

    boolean hasPairedDevice(String first, String second) throws RemoteException;
}
