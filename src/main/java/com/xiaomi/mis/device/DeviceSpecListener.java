/*
 * Callback interface through which a device service pushes spec updates, each an int code and a
 * string value, back to a client over Binder. asInterface gives same-process callers the local
 * object. Any other binder is wrapped in DeviceSpecListenerProxy, whose notifySpecUpdate marshals
 * the two values as transaction 1 and waits for the reply.
 */
package com.xiaomi.mis.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceSpecListener extends IInterface {
    void notifySpecUpdate(int code, String value) throws RemoteException;

    public abstract static class DeviceSpecListenerStub extends Binder implements DeviceSpecListener {

        public static DeviceSpecListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface localInterface = iBinder.queryLocalInterface("com.xiaomi.mis.device.IDeviceSpecListener");
                // queryLocalInterface returns non-null only when the binder lives in this process
                // and was attached under this descriptor.
                if (localInterface != null && localInterface instanceof DeviceSpecListener) {
                    return (DeviceSpecListener) localInterface;
                } else {
                    return new DeviceSpecListenerProxy(iBinder);
                }
            }
        }

        public static class DeviceSpecListenerProxy implements DeviceSpecListener {
            public IBinder remote;

            public DeviceSpecListenerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void notifySpecUpdate(int code, String value)
                    throws RemoteException {
                // Both parcels come from the shared pool and are returned in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.xiaomi.mis.device.IDeviceSpecListener");
                    data.writeInt(code);
                    data.writeString(value);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the receiving side recorded in the reply; a
                    // RemoteException from transact itself propagates directly.
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
