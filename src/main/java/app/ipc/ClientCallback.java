package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ClientCallback extends IInterface {
    void onAckReceived(byte[] payload);

    void onCommandReceived(byte[] payload);

    void onConnectionStateChanged(byte[] payload);

    void onDataReceived(byte[] payload);

    void onDiscoveryResult(byte[] payload);

    void onErrorReceived(byte[] payload);

    void onEventReceived(byte[] payload, byte[] extra);

    void onNotify(byte[] payload);

    void onPairingResult(byte[] payload);

    void onPeerUpdated(byte[] payload);

    void onResponseReceived(byte[] payload);

    void onSessionClosed(byte[] payload);

    void onSessionOpened(byte[] payload);

    void onStatusChanged(byte[] payload);

    void onTransferProgress(byte[] payload);

    /**
     * Receiving side of the callback interface: it unmarshals each incoming transaction and
     * dispatches it to the abstract methods.
     */
    public static abstract class ClientCallbackStub extends Binder implements ClientCallback {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Registers this object under the descriptor, so queryLocalInterface with the same string
         * returns it for in-process callers.
         */
        public ClientCallbackStub() {
            attachInterface(this, "com.xiaomi.mi_connect_service.IIDMClientCallback");
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the code that asks for the interface descriptor, and it is answered
            // below with the descriptor string.
            if (code != 1598968902) {
                // Transaction codes are part of the contract with the sender and do not follow
                // declaration order, so renumbering breaks existing callers.
                switch (code) {
                    case 1:
                        // Throws SecurityException unless the sender wrote this same descriptor at
                        // the head of the parcel.
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        // No reply is written for any callback, so the sender receives neither a
                        // result nor an exception status.
                        onAckReceived(data.createByteArray());
                        return true;
                    case 2:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        // createByteArray returns null when the sender wrote a null array, so
                        // handlers must accept null payloads.
                        onDataReceived(data.createByteArray());
                        return true;
                    case 3:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onStatusChanged(data.createByteArray());
                        return true;
                    case 4:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onErrorReceived(data.createByteArray());
                        return true;
                    case 5:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onSessionClosed(data.createByteArray());
                        return true;
                    case 6:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onResponseReceived(data.createByteArray());
                        return true;
                    case 7:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onConnectionStateChanged(data.createByteArray());
                        return true;
                    case 8:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onDiscoveryResult(data.createByteArray());
                        return true;
                    case 9:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onPeerUpdated(data.createByteArray());
                        return true;
                    case 10:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onPairingResult(data.createByteArray());
                        return true;
                    case 11:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onTransferProgress(data.createByteArray());
                        return true;
                    case 12:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        // Two arrays are read in order, payload then extra, so the sender must
                        // write them in that same order.
                        onEventReceived(data.createByteArray(), data.createByteArray());
                        return true;
                    case 13:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onSessionOpened(data.createByteArray());
                        return true;
                    case 14:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onCommandReceived(data.createByteArray());
                        return true;
                    case 15:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onNotify(data.createByteArray());
                        return true;
                    default:
                        // Unknown codes fall back to Binder, which handles the system codes and
                        // returns false for the rest.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString("com.xiaomi.mi_connect_service.IIDMClientCallback");
            return true;
        }
    }
}
