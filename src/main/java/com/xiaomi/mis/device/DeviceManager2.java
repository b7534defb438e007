/*
 * Implements the server side of a Binder interface for managing remote devices. A caller sends a
 * transaction code and a parcel of arguments. DeviceManagerStub.onTransact reads those arguments
 * in a fixed order, calls the matching abstract method, and writes a status header and any result
 * into the reply. Optional Bundle arguments go through ParcelHelper, which reads a presence flag
 * before the Bundle. Listener arguments become interface objects through each listener's
 * asInterface. A concrete service subclasses the stub and implements the eighteen declared service
 * methods; the stub registers itself under the interface descriptor when it is constructed.
 */
package com.xiaomi.mis.device;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public interface DeviceManager2 extends IInterface {

    /**
     * Reads optional parcelables that were written with a leading int flag. The stub uses it for
     * every Bundle argument.
     */
    class ParcelHelper {
        public ParcelHelper() {
        }

        /**
         * Raw-typed wrapper over readParcelableOrNull; each caller casts the returned Object
         * itself.
         */
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readParcelableOrNull(parcel, creator);
        }

        // A leading zero int marks a null parcelable.
        public static <T> T readParcelableOrNull(Parcel parcel, Parcelable.Creator<T> creator) {
            // Any nonzero flag, not just 1, means a value follows. On zero nothing more is
            // consumed, so the next argument is read from the very next position.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }
    }

    public static abstract class DeviceManagerStub extends Binder implements DeviceManager2 {
        /**
         * Registering this object under the descriptor makes queryLocalInterface return the object
         * itself, so same-process callers skip marshalling.
         */
        public DeviceManagerStub() {
            attachInterface(this, "com.xiaomi.mis.device.IDeviceManager");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Arguments are read in exactly the order the caller wrote them, so changing the order or
         * type of any read shifts every later value. The code parameter is reused to hold int
         * results before they are written back, which is why the int-returning cases assign to it.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled;
            // Only user transaction codes carry the interface token, so system codes such as the
            // interface query are exempt. enforceInterface throws a SecurityException when the
            // token does not match.
            if((code >= 1) && (code <= Binder.LAST_CALL_TRANSACTION)) {
                data.enforceInterface("com.xiaomi.mis.device.IDeviceManager");
            }

            // INTERFACE_TRANSACTION asks for the descriptor and is answered in the else branch;
            // every other code is dispatched by the switch.
            if(code != Binder.INTERFACE_TRANSACTION) {
                switch(code) {
                    case 1: {
                        // Void methods still write the no-exception header, so the caller's
                        // readException succeeds. Listener binders become local objects or proxies
                        // through asInterface, and a null binder becomes a null listener.
                        this.subscribeSpec(data.readString(), data.readString(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR), DeviceSpecListener.DeviceSpecListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        break;
                    }
                    case 2: {
                        // For int-returning calls the result follows the no-exception header in
                        // the reply.
                        code = this.connectDevices(data.createStringArrayList(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        reply.writeInt(code);
                        break;
                    }
                    case 3: {
                        code = this.disconnectAll(((Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR)));
                        reply.writeNoException();
                        reply.writeInt(code);
                        break;
                    }
                    case 4: {
                        this.requestOta(data.readString(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR), OtaListener.OtaListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        break;
                    }
                    case 5: {
                        // bindDevice takes an int between two strings and no Bundle, so no
                        // presence flag is read here.
                        code = this.bindDevice(data.readString(), data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(code);
                        break;
                    }
                    case 6: {
                        // A null result is written as a null string, and the reader gets it back
                        // as null.
                        String result = this.queryDevices(data.createStringArrayList());
                        reply.writeNoException();
                        reply.writeString(result);
                        break;
                    }
                    case 7: {
                        String result = this.getDeviceInfo(((Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR)));
                        reply.writeNoException();
                        reply.writeString(result);
                        break;
                    }
                    case 8: {
                        String result = this.fetchToken(data.readString(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        reply.writeString(result);
                        break;
                    }
                    case 9: {
                        this.stopScript(data.readString(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR), LaScriptListener.LaScriptListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        break;
                    }
                    case 10: {
                        this.runScript(data.readString(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR), LaScriptListener.LaScriptListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        break;
                    }
                    case 11: {
                        this.addTerminalWatcher(DeviceListener.Stub.asInterface(data.readStrongBinder()), data.readString());
                        reply.writeNoException();
                        break;
                    }
                    case 12: {
                        this.removeTerminalWatcher(DeviceListener.Stub.asInterface(data.readStrongBinder()), data.readString());
                        reply.writeNoException();
                        break;
                    }
                    case 13: {
                        code = this.getStatus(data.readString());
                        reply.writeNoException();
                        reply.writeInt(code);
                        break;
                    }
                    case 14: {
                        code = this.setConnectionPolicy(data.readString(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(code);
                        break;
                    }
                    case 15: {
                        // createByteArray allocates a new array from a length prefix; a negative
                        // length yields null.
                        code = this.sendExtraData(data.createByteArray(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR), ExtraDataListener.ExtraDataListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(code);
                        break;
                    }
                    case 16: {
                        code = this.writeRawData(data.createByteArray(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR), ChannelListener2.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(code);
                        break;
                    }
                    case 17: {
                        code = this.sendCommand(data.readString(), data.readString(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        reply.writeInt(code);
                        break;
                    }
                    case 18: {
                        String result = this.executeScript(data.readString(), data.readString(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        reply.writeString(result);
                        break;
                    }
                    // Unknown codes are left to Binder's own handling, and its answer is returned
                    // directly without setting handled to true.
                    default: {
                        handled = super.onTransact(code, data, reply, flags);
                        return handled;
                    }
                }

                handled = true;
            }
            else {
                // Answers the descriptor query without checking a token.
                reply.writeString("com.xiaomi.mis.device.IDeviceManager");
                handled = true;
            }

            return handled;
        }
    }

    /**
     * Each method's parameter order matches the order onTransact reads its arguments. The
     * transaction numbers follow a different order from this declaration list.
     */
    void addTerminalWatcher(DeviceListener listener, String name);

    int bindDevice(String id, int flags, String extra);

    int connectDevices(List<String> ids, Bundle extras);

    int sendExtraData(byte[] data, Bundle extras, ExtraDataListener listener);

    String executeScript(String id, String script, Bundle extras);

    String fetchToken(String id, Bundle extras);

    String getDeviceInfo(Bundle extras);

    int disconnectAll(Bundle extras);

    int sendCommand(String id, String command, Bundle extras);

    int getStatus(String id);

    String queryDevices(List<String> ids);

    void removeTerminalWatcher(DeviceListener listener, String name);

    void requestOta(String id, Bundle extras, OtaListener listener);

    void runScript(String script, Bundle extras, LaScriptListener listener);

    void stopScript(String script, Bundle extras, LaScriptListener listener);

    void subscribeSpec(String id, String spec, Bundle extras, DeviceSpecListener listener);

    int setConnectionPolicy(String id, int policy);

    int writeRawData(byte[] data, Bundle extras, ChannelListener2 listener);
}
