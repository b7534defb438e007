/*
 * Sends a device request to a service over Binder, and the answer comes back through a
 * ResultReceiver because the call itself returns nothing. asInterface returns the service object
 * directly when it lives in this process. Otherwise it returns a DeviceServiceProxy, which writes
 * the arguments into a Parcel and makes a one-way transaction.
 */
package com.xiaomi.continuity.netbus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;

public interface DeviceService extends IInterface {
    void sendDeviceRequest(int requestId, String deviceId, ResultReceiver resultReceiver) throws RemoteException;

    abstract class DeviceServiceStub extends Binder implements DeviceService {

        public static DeviceService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // queryLocalInterface finds an object only when the binder is in this process and
                // registered under this descriptor; calls on that object then skip parceling
                // entirely.
                IInterface iInterface = binder.queryLocalInterface("com.xiaomi.continuity.netbus.IDeviceService");
                if (iInterface != null && iInterface instanceof DeviceService) {
                    return (DeviceService) iInterface;
                } else {
                    return new DeviceServiceProxy(binder);
                }
            }
        }

        public static DeviceService getDefaultImpl() {
            return DeviceServiceProxy.sDefaultImpl;
        }

        public static class DeviceServiceProxy implements DeviceService {
            public IBinder remote;

            public DeviceServiceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void sendDeviceRequest(int requestId, String deviceId, ResultReceiver resultReceiver) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.xiaomi.continuity.netbus.IDeviceService");
                    data.writeInt(requestId);
                    data.writeString(deviceId);
                    // The 1 or 0 marker tells the reader whether a receiver follows; for null only
                    // the 0 is written.
                    if (resultReceiver != null) {
                        data.writeInt(1);
                        resultReceiver.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is used and the caller
                    // does not wait. If transact returns false and a default implementation is
                    // set, the same arguments go to it instead.
                    if (remote.transact(7, data, null, 1) || DeviceServiceStub.getDefaultImpl() == null) {
                        return;
                    }
                    DeviceServiceStub.getDefaultImpl().sendDeviceRequest(requestId, deviceId, resultReceiver);
                } finally {
                    data.recycle();
                }

            }

            public static DeviceService sDefaultImpl;
        }
    }
}
