/*
 * Binder-facing callback type passed to runScript and stopScript of DeviceManager2. asInterface
 * returns the local implementation when one is attached under this descriptor. Any other binder is
 * wrapped in LaScriptListenerProxy, which only exposes that binder through asBinder.
 */
package com.xiaomi.mis.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface LaScriptListener extends IInterface {
    public abstract static class LaScriptListenerStub extends Binder implements LaScriptListener {

        public static LaScriptListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface localInterface = iBinder.queryLocalInterface("com.xiaomi.mis.device.ILaScriptListener");
                // The instanceof test keeps an object of another type registered under this
                // descriptor from being returned as a listener.
                if (localInterface != null && localInterface instanceof LaScriptListener) {
                    return (LaScriptListener) localInterface;
                } else {
                    return new LaScriptListenerProxy(iBinder);
                }
            }
        }

        public static class LaScriptListenerProxy implements LaScriptListener {
            public IBinder remote;

            public LaScriptListenerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
