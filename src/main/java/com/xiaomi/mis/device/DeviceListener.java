/*
 * Binder interface for device discovery callbacks. asInterface returns the in-process
 * DeviceListener when queryLocalInterface finds one under the descriptor, and otherwise wraps the
 * binder in Proxy. Each Proxy method writes the descriptor token and the device id string, sends a
 * blocking transaction, and rethrows any exception recorded in the reply. onDeviceLost uses code 1
 * and onDeviceFound uses code 2, so the receiving side must dispatch on the same codes.
 */
package com.xiaomi.mis.device;

/**
 * @Desc: 设备发现监听接口
 */
public interface DeviceListener extends android.os.IInterface{
    abstract class Stub extends android.os.Binder implements DeviceListener {
        public static DeviceListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            } else {
                android.os.IInterface iin = obj.queryLocalInterface("com.xiaomi.mis.device.IDeviceListener");
                if (((iin != null) && (iin instanceof DeviceListener))) {
                    return ((DeviceListener) iin);
                } else {
                    // Covers a remote binder and also a local object that is not a DeviceListener.
                    return new Proxy(obj);
                }
            }
        }

        public static class Proxy implements DeviceListener {
            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onDeviceLost(String deviceId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.mis.device.IDeviceListener");
                    _data.writeString(deviceId);
                    mRemote.transact(1, _data, _reply, 0);
                    // Rethrows a remote exception here; the parcels are recycled in finally on
                    // both success and failure.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDeviceFound(String deviceId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.mis.device.IDeviceListener");
                    _data.writeString(deviceId);
                    // Code 2 tells this call apart from onDeviceLost's code 1 on the same binder.
                    mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

    }

    void onDeviceLost(String deviceId) throws android.os.RemoteException;
    void onDeviceFound(String deviceId) throws android.os.RemoteException;
}
