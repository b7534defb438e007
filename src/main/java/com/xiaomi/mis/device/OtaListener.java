/*
 * Binder-facing callback type handed to requestOta of DeviceManager2. asInterface maps null to
 * null and returns the local object for an in-process binder. Otherwise it wraps the binder in
 * OtaListenerProxy, which only hands the binder back from asBinder.
 */
package com.xiaomi.mis.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OtaListener extends IInterface {
    public abstract static class OtaListenerStub extends Binder implements OtaListener {

        public static OtaListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface localInterface = iBinder.queryLocalInterface("com.xiaomi.mis.device.IOtaListener");
                if (localInterface != null && localInterface instanceof OtaListener) {
                    return (OtaListener) localInterface;
                } else {
                    return new OtaListenerProxy(iBinder);
                }
            }
        }

        public static class OtaListenerProxy implements OtaListener {
            /**
             * Set once by the constructor. asBinder returns it, so writing this proxy into a
             * parcel passes on the original binder.
             */
            public IBinder remote;

            public OtaListenerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
