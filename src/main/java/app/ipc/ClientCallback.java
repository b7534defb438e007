/*
 * Receives callbacks from another process over Android Binder: the stub's onTransact checks the
 * interface token, reads one or two byte arrays from the parcel and calls the matching abstract
 * method, which a subclass implements. Every callback carries only opaque byte arrays, so decoding
 * a payload is left to the implementing subclass. The descriptor string must match what the
 * sending side writes as its interface token, because enforceInterface rejects a parcel whose
 * token differs.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ClientCallback extends IInterface {
    void onServiceFound(byte[] payload);

    void onServiceLost(byte[] payload);

    void onDiscoveryResult(byte[] payload);

    void onServiceConnectStatus(byte[] payload);

    void onResponse(byte[] payload);

    void onEvent(byte[] payload);

    void onInvitationAccepted(byte[] payload);

    void onInviteConnection(byte[] payload);

    void onAccountChanged(byte[] payload);

    void onSubscribeEventResult(byte[] payload);

    void onBlockSendResult(byte[] payload);

    void onBlockReceived(byte[] payload, byte[] extra);

    void onConfiguration(byte[] payload);

    void onRpcChannelConnected(byte[] payload);

    void onRpcChannelDisconnected(byte[] payload);

    /**
     * Concrete Binder object that turns incoming transactions into calls on the fifteen callback
     * methods; a subclass supplies their bodies.
     */
    public static abstract class ClientCallbackStub extends Binder implements ClientCallback {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            // The stub is its own Binder, so handing out this object is enough for the remote side
            // to call back into it.
            return this;
        }

        public ClientCallbackStub() {
            // Registering under the descriptor lets queryLocalInterface on this Binder return the
            // object itself, so in-process callers skip parceling.
            attachInterface(this, "com.xiaomi.mi_connect_service.IIDMClientCallback");
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1598968902 is Binder.INTERFACE_TRANSACTION, the query for the interface name;
            // it is answered below with the descriptor instead of being dispatched.
            if (code != 1598968902) {
                // Transaction codes are part of the contract with the sender and follow the
                // declaration order (1..15), so renumbering breaks existing callers.
                switch (code) {
                    case 1:
                        // enforceInterface consumes the interface token the sender wrote first and
                        // throws SecurityException if it differs from this descriptor, so it must
                        // run before any payload is read.
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        // createByteArray returns null when the sender wrote a null array, so
                        // callbacks can receive null; no reply or status is written for any
                        // callback code, so the sender gets nothing back.
                        onServiceFound(data.createByteArray());
                        return true;
                    case 2:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onServiceLost(data.createByteArray());
                        return true;
                    case 3:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onDiscoveryResult(data.createByteArray());
                        return true;
                    case 4:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onServiceConnectStatus(data.createByteArray());
                        return true;
                    case 5:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onResponse(data.createByteArray());
                        return true;
                    case 6:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onEvent(data.createByteArray());
                        return true;
                    case 7:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onInvitationAccepted(data.createByteArray());
                        return true;
                    case 8:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onInviteConnection(data.createByteArray());
                        return true;
                    case 9:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onAccountChanged(data.createByteArray());
                        return true;
                    case 10:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onSubscribeEventResult(data.createByteArray());
                        return true;
                    case 11:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onBlockSendResult(data.createByteArray());
                        return true;
                    case 12:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        // The two arrays are read in the order they were written, payload then
                        // extra; swapping the reads would hand each argument the other's bytes.
                        onBlockReceived(data.createByteArray(), data.createByteArray());
                        return true;
                    case 13:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onConfiguration(data.createByteArray());
                        return true;
                    case 14:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onRpcChannelConnected(data.createByteArray());
                        return true;
                    case 15:
                        data.enforceInterface("com.xiaomi.mi_connect_service.IIDMClientCallback");
                        onRpcChannelDisconnected(data.createByteArray());
                        return true;
                    default:
                        // Codes outside 1..15 fall through to Binder's own handling, which returns
                        // false for codes it does not know.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Reached only for the interface query; the reply carries the descriptor so a client
            // can check what this Binder implements.
            reply.writeString("com.xiaomi.mi_connect_service.IIDMClientCallback");
            return true;
        }
    }
}
