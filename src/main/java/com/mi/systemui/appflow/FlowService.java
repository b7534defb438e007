/*
 * Binder interface for registering callbacks and pushing device lists, device states and tiles to
 * the service behind the descriptor "com.mi.systemui.appflow.IFlowService". asInterface returns
 * the in-process implementation when the binder carries one, and otherwise wraps the binder in a
 * Proxy. Each Proxy method writes the descriptor token and its arguments into a pooled Parcel and
 * sends it with a fixed transaction code, no reply parcel and flag 1, the one-way flag, so the
 * caller does not wait for the remote side. When transact reports the code as unhandled and
 * sDefaultImpl is set, the call is passed to that default instead. The transaction codes used here
 * (1, 2, 8, 9, 10) and the argument order must match what the receiving side reads.
 */
package com.mi.systemui.appflow;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface FlowService extends IInterface {
    void registerCallback(FlowCallback flowCallback) throws RemoteException;

    abstract class Stub extends Binder implements FlowService {
        public static FlowService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static FlowService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // Gives back the local object when this binder was created in this process with the
            // same descriptor, so calls skip parceling.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.mi.systemui.appflow.IFlowService");
            if (queryLocalInterface != null && (queryLocalInterface instanceof FlowService)) {
                return (FlowService) queryLocalInterface;
            }
            // Each call with a remote binder gets a new Proxy around it.
            return new Proxy(iBinder);
        }

        public static class Proxy implements FlowService {
            /**
             * Fallback target used only when transact returns false; it stays null unless
             * something assigns it.
             */
            public static FlowService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public void unregisterCallback(FlowCallback flowCallback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    // The receiving side checks this token against its descriptor before reading
                    // the arguments.
                    parcel.writeInterfaceToken("com.mi.systemui.appflow.IFlowService");
                    // A null callback is sent as a null binder.
                    parcel.writeStrongBinder(flowCallback != null ? flowCallback.asBinder() : null);
                    // Code 2 is unregister; because the call is one-way there is no reply to read,
                    // and a true result ends the call here.
                    if (mRemote.transact(2, parcel, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().unregisterCallback(flowCallback);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    parcel.recycle();
                }
            }

            @Override
            public void registerCallback(FlowCallback flowCallback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.mi.systemui.appflow.IFlowService");
                    parcel.writeStrongBinder(flowCallback != null ? flowCallback.asBinder() : null);
                    // Code 1 is register, sent one-way like unregister.
                    if (mRemote.transact(1, parcel, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().registerCallback(flowCallback);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void updateDeviceList(List<DeviceInfo> list) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.mi.systemui.appflow.IFlowService");
                    // writeTypedList writes the element count, or -1 for a null list, followed by
                    // each element.
                    parcel.writeTypedList(list);
                    // Code 8 sends the device list.
                    if (mRemote.transact(8, parcel, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().updateDeviceList(list);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void updateTile(String str, DeviceInfo.Tile tile) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.mi.systemui.appflow.IFlowService");
                    parcel.writeString(str);
                    // A leading 1 or 0 tells the reader whether a Tile follows, so a null tile can
                    // be sent.
                    if (tile != null) {
                        parcel.writeInt(1);
                        tile.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // Code 10 sends the token string and the optional tile.
                    if (mRemote.transact(10, parcel, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().updateTile(str, tile);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void setDeviceState(DeviceInfo deviceInfo, boolean state) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.mi.systemui.appflow.IFlowService");
                    // Same presence marker as for the tile, so deviceInfo may be null.
                    if (deviceInfo != null) {
                        parcel.writeInt(1);
                        deviceInfo.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // The boolean is sent as the int 1 or 0 after the device.
                    parcel.writeInt(state ? 1 : 0);
                    // Code 9 sends the device state.
                    if (mRemote.transact(9, parcel, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().setDeviceState(deviceInfo, state);
                } finally {
                    parcel.recycle();
                }
            }
        }
    }

    void setDeviceState(DeviceInfo deviceInfo, boolean state) throws RemoteException;

    void unregisterCallback(FlowCallback flowCallback) throws RemoteException;

    void updateDeviceList(List<DeviceInfo> list) throws RemoteException;

    void updateTile(String deviceToken, DeviceInfo.Tile tile) throws RemoteException;
}
