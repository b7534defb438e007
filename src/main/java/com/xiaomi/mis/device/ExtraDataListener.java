/*
 * Binder-facing callback type that DeviceManager2 receives with sendExtraData. asInterface returns
 * the in-process implementation when one is attached under this descriptor. Otherwise it returns a
 * proxy that only holds the binder and hands it back from asBinder.
 */
package com.xiaomi.mis.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ExtraDataListener extends IInterface {

    public abstract static class ExtraDataListenerStub extends Binder implements ExtraDataListener {

        public static ExtraDataListener asInterface(IBinder iBinder) {
            // A null binder read from the parcel maps to a null listener rather than to a proxy.
            if (iBinder == null) {
                return null;
            } else {
                IInterface localInterface = iBinder.queryLocalInterface("com.xiaomi.mis.device.IExtraDataListener");
                if (localInterface != null && localInterface instanceof ExtraDataListener) {
                    return (ExtraDataListener) localInterface;
                } else {
                    return new ExtraDataListenerProxy(iBinder);
                }
            }
        }

        public static class ExtraDataListenerProxy implements ExtraDataListener {
            public IBinder remote;

            public ExtraDataListenerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
