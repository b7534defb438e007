/*
 * Exposes one Binder call, code 1, that passes an optional Intent to handleConfigIntent and sends
 * back an empty success reply.
 */
package app.ipc;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface StaticConfigService extends IInterface {
    void handleConfigIntent(Intent intent);

    public static abstract class StaticConfigServiceStub extends Binder implements StaticConfigService {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public StaticConfigServiceStub() {
            attachInterface(this, "com.xiaomi.mi_connect_service.IIDMStaticConfigService");
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("com.xiaomi.mi_connect_service.IIDMStaticConfigService");
                // The sender writes an int flag before the Intent: 0 means null and no Intent
                // follows, any other value means Intent.CREATOR reads it next.
                handleConfigIntent(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                // writeNoException marks the reply as successful so the caller sees no exception;
                // it is written only after handleConfigIntent returns.
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.xiaomi.mi_connect_service.IIDMStaticConfigService");
                return true;
            }
        }
    }
}
