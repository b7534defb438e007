/*
 * Receives process and service lifecycle callbacks over Android Binder: onTransact verifies the
 * interface token, reads one or two byte arrays from the parcel and invokes the matching abstract
 * method for a subclass to handle. Payloads stay opaque byte arrays, and no reply data is written
 * for any callback, so a sender learns nothing about how the call was handled.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceProcCallback extends IInterface {
    void onBroadcastReceived(byte[] payload);

    void onDataChunk(byte[] payload);

    void onEventNotified(byte[] payload);

    void onHeartbeat(byte[] payload);

    void onLogReceived(byte[] payload);

    void onMessageExchanged(byte[] payload, byte[] extra);

    void onProcessExited(byte[] payload);

    void onProcessReady(byte[] payload);

    void onRequestHandled(byte[] payload);

    void onServiceStarted(byte[] payload);

    void onServiceStopped(byte[] payload);

    void onStatusUpdate(byte[] payload);

    void onTimeout(byte[] payload);

    /**
     * Binder-backed base class; a subclass implements the thirteen callbacks and this class routes
     * transaction codes to them.
     */
    public static abstract class ServiceProcCallbackStub extends Binder implements ServiceProcCallback {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public ServiceProcCallbackStub() {
            // Attaching under this descriptor lets an in-process queryLocalInterface return this
            // object directly instead of a proxy.
            attachInterface(this, "com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1598968902 is Binder.INTERFACE_TRANSACTION and is answered with the descriptor
            // below rather than dispatched.
            if (code != 1598968902) {
                // Codes do not follow the interface's declaration order: code 1 is
                // onServiceStarted, 2 is onServiceStopped and 11 is onBroadcastReceived, so a new
                // method needs a fresh code agreed with the sender rather than one derived from
                // its position.
                switch (code) {
                    case 1:
                        // enforceInterface must precede the reads because it consumes the
                        // interface token that the sender wrote ahead of the payload, throwing
                        // SecurityException on a different descriptor.
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        onServiceStarted(data.createByteArray());
                        return true;
                    case 2:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        onServiceStopped(data.createByteArray());
                        return true;
                    case 3:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        onProcessReady(data.createByteArray());
                        return true;
                    case 4:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        onProcessExited(data.createByteArray());
                        return true;
                    case 5:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        onRequestHandled(data.createByteArray());
                        return true;
                    case 6:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        onLogReceived(data.createByteArray());
                        return true;
                    case 7:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        onStatusUpdate(data.createByteArray());
                        return true;
                    case 8:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        onHeartbeat(data.createByteArray());
                        return true;
                    case 9:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        onTimeout(data.createByteArray());
                        return true;
                    case 10:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        // Both arrays are read in the sender's write order, payload first and
                        // extra second.
                        onMessageExchanged(data.createByteArray(), data.createByteArray());
                        return true;
                    case 11:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        onBroadcastReceived(data.createByteArray());
                        return true;
                    case 12:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        onDataChunk(data.createByteArray());
                        return true;
                    case 13:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
                        onEventNotified(data.createByteArray());
                        return true;
                    default:
                        // Any other code, including 14 and above, goes to Binder's default
                        // handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Only the interface query reaches here; the descriptor string is the whole reply.
            reply.writeString("com.xiaomi.mi_connect_service.IIDMServiceProcCallback");
            return true;
        }
    }
}
