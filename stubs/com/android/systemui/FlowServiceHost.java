/*
 * Stand-in for the system UI's app-drawer flow service (action com.mi.systemui.action.APP_DRAWER_FLOW
 * in com.android.systemui), which the device-center client binds. One in-process host: it takes the
 * client's transactions (1 register, 2 unregister, 8 device list, 9 device state, 10 tile), keeps the
 * device-center state they build, and sends a user's tile click back to each registered callback.
 */
package com.android.systemui;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.mi.systemui.appflow.DeviceInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlowServiceHost extends Binder {
    private static final String SERVICE = "com.mi.systemui.appflow.IFlowService";
    private static final String CALLBACK = "com.mi.systemui.appflow.IFlowCallback";

    public final List<IBinder> callbacks = new ArrayList<>();
    /** Devices shown in the device center, by token; a device set to off is removed. */
    public final Map<String, DeviceInfo> devices = new LinkedHashMap<>();

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > 10) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(SERVICE);
        switch (code) {
            case 1:
                callbacks.add(data.readStrongBinder());
                return true;
            case 2:
                callbacks.remove(data.readStrongBinder());
                return true;
            case 8:
                devices.clear();
                for (DeviceInfo device : data.createTypedArrayList(DeviceInfo.CREATOR)) {
                    devices.put(device.getToken(), device);
                }
                return true;
            case 9: {
                DeviceInfo device = data.readInt() != 0 ? DeviceInfo.CREATOR.createFromParcel(data) : null;
                boolean on = data.readInt() != 0;
                if (device != null && on) {
                    devices.put(device.getToken(), device);
                } else if (device != null) {
                    devices.remove(device.getToken());
                }
                return true;
            }
            case 10: {
                String token = data.readString();
                DeviceInfo.Tile tile = data.readInt() != 0 ? DeviceInfo.Tile.CREATOR.createFromParcel(data) : null;
                DeviceInfo device = devices.get(token);
                if (device != null && tile != null && device.getTiles() != null) {
                    List<DeviceInfo.Tile> tiles = new ArrayList<>(device.getTiles());
                    int i = tiles.indexOf(tile);
                    if (i >= 0) {
                        tiles.set(i, tile);
                        device.setTiles(tiles);
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }

    /** The user taps a tile of a shown device: every registered callback hears it (code 6). */
    public synchronized void clickTile(String deviceToken, String tileToken) throws RemoteException {
        DeviceInfo device = devices.get(deviceToken);
        for (DeviceInfo.Tile tile : device.getTiles()) {
            if (tile.getToken().equals(tileToken)) {
                for (IBinder callback : callbacks) {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(CALLBACK);
                        data.writeInt(1);
                        device.writeToParcel(data, 0);
                        data.writeInt(1);
                        tile.writeToParcel(data, 0);
                        callback.transact(6, data, null, FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                }
            }
        }
    }
}
