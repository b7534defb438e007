/*
 * Declares the callback interface the flow service calls back into, plus a Binder stub that turns
 * incoming transactions into those calls. Each transaction code from 1 to 13 selects one method:
 * the stub checks the interface token, reads the arguments in the sender's write order and calls
 * the matching method. BaseCoreManager implements these methods by forwarding to its listeners,
 * and unknown codes go to the Binder default handling.
 */
package com.mi.systemui.appflow;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FlowCallback extends IInterface {
    void onDeviceTileClick(DeviceInfo deviceInfo, DeviceInfo.Tile tile);

    void onDeviceTileSeekBarChanged(DeviceInfo deviceInfo, DeviceInfo.Tile tile, int progress, boolean isTracking);

    void onFlowInfoChanged(FlowInfo flowInfo);

    void onForceStop(FlowInfo flowInfo);

    void onNavBtnClick(FlowInfo flowInfo, boolean isDismiss);

    void onNavBtnDismiss(FlowInfo flowInfo, int resultCode);

    void onNavBtnProxyDismiss(FlowInfoProxy flowInfoProxy, int resultCode);

    void onNavBtnProxyShown(FlowInfoProxy flowInfoProxy, int resultCode);

    void onNavBtnShown(FlowInfo flowInfo, int resultCode);

    void onNavExpandItemClick(ExpandableFlowInfo expandableFlowInfo, String selectedToken);

    void onOtherNavBtnDismiss(FlowInfoProxy flowInfoProxy, int resultCode);

    void onOtherNavBtnShown(FlowInfoProxy flowInfoProxy, int resultCode);

    void onSceneModeClick(SceneMode sceneMode);

    /**
     * Attaching the interface lets a caller in the same process get this object back from
     * queryLocalInterface instead of a proxy.
     */
    public static abstract class FlowCallbackStub extends Binder implements FlowCallback {
        public FlowCallbackStub() {
            attachInterface(this, "com.mi.systemui.appflow.IFlowCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * No reply data is written for codes 1 to 13, and each returns true to mark the code as
         * handled.
         */
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Interface transaction: reply with the interface descriptor.
            if (i == 1598968902) {
                parcel2.writeString("com.mi.systemui.appflow.IFlowCallback");
                return true;
            }
            // Shared locals start as false and null, so an absent parcelable or a zero flag leaves
            // them at those values.
            boolean z = false;
            SceneMode sceneMode = null;
            DeviceInfo.Tile tile = null;
            FlowInfoProxy flowInfoProxy = null;
            FlowInfo flowInfo = null;
            switch (i) {
                case 1:
                    // enforceInterface throws if the sender wrote a different interface token, so
                    // mismatched callers do not reach the handler.
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    // Each parcelable is preceded by an int presence flag: 0 means null and
                    // nothing more follows, any other value means the object's fields follow.
                    if (parcel.readInt() != 0) {
                        flowInfo = FlowInfo.CREATOR.createFromParcel(parcel);
                    }
                    // The result code is read after the object, matching the order the sender
                    // wrote them.
                    onNavBtnShown(flowInfo, parcel.readInt());
                    return true;
                case 2:
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    if (parcel.readInt() != 0) {
                        flowInfo = FlowInfo.CREATOR.createFromParcel(parcel);
                    }
                    onNavBtnDismiss(flowInfo, parcel.readInt());
                    return true;
                case 3:
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    if (parcel.readInt() != 0) {
                        flowInfo = FlowInfo.CREATOR.createFromParcel(parcel);
                    }
                    // Booleans travel as ints; any nonzero value is true.
                    if (parcel.readInt() != 0) {
                        z = true;
                    }
                    onNavBtnClick(flowInfo, z);
                    return true;
                case 4:
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    onFlowInfoChanged(parcel.readInt() != 0 ? FlowInfo.CREATOR.createFromParcel(parcel) : null);
                    return true;
                case 5:
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    if (parcel.readInt() != 0) {
                        flowInfo = FlowInfo.CREATOR.createFromParcel(parcel);
                    }
                    onForceStop(flowInfo);
                    return true;
                case 6:
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    // Java evaluates arguments left to right, so the device's flag and fields are
                    // read before the tile's, as the sender wrote them.
                    onDeviceTileClick(parcel.readInt() != 0 ? DeviceInfo.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? DeviceInfo.Tile.CREATOR.createFromParcel(parcel) : null);
                    return true;
                case 7:
                    // Read order for a seek bar change, for example: flag 1 and device fields,
                    // flag 1 and tile fields, progress 40, then 1 for tracking, giving
                    // onDeviceTileSeekBarChanged(device, tile, 40, true).
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    DeviceInfo createFromParcel = parcel.readInt() != 0 ? DeviceInfo.CREATOR.createFromParcel(parcel) : null;
                    if (parcel.readInt() != 0) {
                        tile = DeviceInfo.Tile.CREATOR.createFromParcel(parcel);
                    }
                    int readInt = parcel.readInt();
                    if (parcel.readInt() != 0) {
                        z = true;
                    }
                    onDeviceTileSeekBarChanged(createFromParcel, tile, readInt, z);
                    return true;
                case 8:
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    if (parcel.readInt() != 0) {
                        sceneMode = SceneMode.CREATOR.createFromParcel(parcel);
                    }
                    onSceneModeClick(sceneMode);
                    return true;
                case 9:
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    // The selected token is a plain string read after the optional expandable
                    // info, with no presence flag of its own.
                    onNavExpandItemClick(parcel.readInt() != 0 ? ExpandableFlowInfo.CREATOR.createFromParcel(parcel) : null, parcel.readString());
                    return true;
                case 10:
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    if (parcel.readInt() != 0) {
                        flowInfoProxy = FlowInfoProxy.CREATOR.createFromParcel(parcel);
                    }
                    // Codes 10 to 13 carry a FlowInfoProxy instead of a FlowInfo, in the same
                    // flag-then-fields layout.
                    onNavBtnProxyShown(flowInfoProxy, parcel.readInt());
                    return true;
                case 11:
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    if (parcel.readInt() != 0) {
                        flowInfoProxy = FlowInfoProxy.CREATOR.createFromParcel(parcel);
                    }
                    onNavBtnProxyDismiss(flowInfoProxy, parcel.readInt());
                    return true;
                case 12:
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    if (parcel.readInt() != 0) {
                        flowInfoProxy = FlowInfoProxy.CREATOR.createFromParcel(parcel);
                    }
                    onOtherNavBtnShown(flowInfoProxy, parcel.readInt());
                    return true;
                case 13:
                    parcel.enforceInterface("com.mi.systemui.appflow.IFlowCallback");
                    if (parcel.readInt() != 0) {
                        flowInfoProxy = FlowInfoProxy.CREATOR.createFromParcel(parcel);
                    }
                    onOtherNavBtnDismiss(flowInfoProxy, parcel.readInt());
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
    }
}
