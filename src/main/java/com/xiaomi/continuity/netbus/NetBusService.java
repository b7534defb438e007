/*
 * Asks a service for its error message table over Binder and delivers it to a ResultReceiver.
 * NetBusServiceStub.asInterface returns the in-process object when there is one. Otherwise it
 * wraps the binder in NetBusServiceProxy, which writes the descriptor and receiver into a Parcel
 * and sends a one-way transaction.
 */
package com.xiaomi.continuity.netbus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;

public interface NetBusService extends IInterface {
    void getErrorMessages(ResultReceiver resultReceiver) throws RemoteException;

    abstract class NetBusServiceStub extends Binder implements NetBusService {

        public static NetBusService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.xiaomi.continuity.netbus.INetBusService");
                if (iInterface != null && iInterface instanceof NetBusService) {
                    return (NetBusService) iInterface;
                } else {
                    return new NetBusServiceProxy(binder);
                }
            }
        }

        public static NetBusService getDefaultImpl() {
            return NetBusServiceProxy.sDefaultImpl;
        }

        public static class NetBusServiceProxy implements NetBusService {
            public IBinder remote;

            public NetBusServiceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void getErrorMessages(ResultReceiver resultReceiver) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.xiaomi.continuity.netbus.INetBusService");
                    // A leading 1 means a receiver follows in the Parcel; 0 means none was given.
                    if (resultReceiver != null) {
                        _data.writeInt(1);
                        resultReceiver.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // With flag 1 (IBinder.FLAG_ONEWAY), transact returns without a reply, so
                    // results arrive only through the receiver. The static default implementation
                    // is tried only when transact reports false.
                    if (remote.transact(2, _data, null, 1) || NetBusServiceStub.getDefaultImpl() == null) {
                        return;
                    }
                    NetBusServiceStub.getDefaultImpl().getErrorMessages(resultReceiver);
                } finally {
                    _data.recycle();
                }

            }

            /**
             * Fallback target for unhandled transactions; while it is null, such a call is simply
             * dropped.
             */
            public static NetBusService sDefaultImpl;
        }
    }
}
