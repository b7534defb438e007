/*
 * Binder interface for receiving raw channel bytes. asInterface returns the object itself when
 * queryLocalInterface finds it in this process, and otherwise wraps the binder in Proxy.
 * Proxy.onChannelData writes the descriptor token and the byte array, sends them as transaction 1,
 * and rethrows any exception the remote side wrote into the reply.
 */
package com.xiaomi.mis.device;

/**
 * @Desc: 连接通道接口
 */
public interface ChannelListener2 extends android.os.IInterface {
    abstract class Stub extends android.os.Binder implements ChannelListener2 {
        public static ChannelListener2 asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // The descriptor here must match the interface token Proxy writes; a null result
                // means the binder belongs to another process.
                android.os.IInterface iin = obj.queryLocalInterface("com.xiaomi.mis.device.IChannelListener");
                if (iin != null && iin instanceof ChannelListener2) {
                    return ((ChannelListener2) iin);
                } else {
                    return new Stub.Proxy(obj);
                }
            }
        }

        public static class Proxy implements ChannelListener2 {
            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onChannelData(byte[] channelData) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.mis.device.IChannelListener");
                    _data.writeByteArray(channelData);
                    // Flag 0 makes a blocking two-way call, so the reply parcel is filled before
                    // readException runs.
                    mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void onChannelData(byte[] channelData) throws android.os.RemoteException;
}
