/*
 * Gives device-center code a narrow wrapper over the shared BaseCoreManager. It forwards five
 * device and connection events to one settable listener, and sends device state, device lists and
 * tile updates to the service through execute, so they queue while disconnected. Connect, status
 * and release calls go straight to the shared manager, so releasing here also disconnects every
 * other user of it.
 */
package com.mi.systemui.appflow;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class DeviceCenterManager {
    public static volatile DeviceCenterManager instance;
    /**
     * Kept in a field because BaseCoreManager holds listeners weakly; this singleton's strong
     * reference keeps the forwarding alive. Only tile, binder death and connection events are
     * forwarded, so the navigation and scene events stop here.
     */
    public final BaseCoreManager.FlowListener callback = new BaseCoreManager.FlowListener() {

        @Override // com.mi.systemui.appflow.BaseCoreManager.FlowListener
        public void onDeviceTileClick(DeviceInfo deviceInfo, DeviceInfo.Tile tile) {
            if (DeviceCenterManager.this.listener != null) {
                DeviceCenterManager.this.listener.onDeviceTileClick(deviceInfo, tile);
            }
        }

        @Override // com.mi.systemui.appflow.BaseCoreManager.FlowListener
        public void onDeviceTileSeekBarChanged(DeviceInfo deviceInfo, DeviceInfo.Tile tile, int progress, boolean isTracking) {
            if (DeviceCenterManager.this.listener != null) {
                DeviceCenterManager.this.listener.onDeviceTileSeekBarChanged(deviceInfo, tile, progress, isTracking);
            }
        }

        @Override // com.mi.systemui.appflow.BaseCoreManager.FlowListener
        public void onBinderDied() {
            if (DeviceCenterManager.this.listener != null) {
                DeviceCenterManager.this.listener.onBinderDied();
            }
        }

        @Override // com.mi.systemui.appflow.BaseCoreManager.FlowListener
        public void onServiceDisconnected() {
            if (DeviceCenterManager.this.listener != null) {
                DeviceCenterManager.this.listener.onServiceDisconnected();
            }
        }

        @Override // com.mi.systemui.appflow.BaseCoreManager.FlowListener
        public void onServiceConnected() {
            if (DeviceCenterManager.this.listener != null) {
                DeviceCenterManager.this.listener.onServiceConnected();
            }
        }
    };
    public final Context context;
    /**
     * One listener at a time; setListener replaces it, and null stops forwarding.
     */
    public DeviceListener listener;

    public interface DeviceListener {
        default void onBinderDied() {
        }

        default void onDeviceTileClick(DeviceInfo deviceInfo, DeviceInfo.Tile tile) {
        }

        default void onDeviceTileSeekBarChanged(DeviceInfo deviceInfo, DeviceInfo.Tile tile, int progress, boolean isTracking) {
        }

        default void onServiceConnected() {
        }

        default void onServiceDisconnected() {
        }
    }

    /**
     * Double-checked locking over the volatile field; contexts passed after the first call are
     * ignored.
     */
    public static DeviceCenterManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceCenterManager.class) {
                if (instance == null) {
                    instance = new DeviceCenterManager(context);
                }
            }
        }
        return instance;
    }

    public void connect() {
        BaseCoreManager.getInstance(this.context).bindService();
    }

    public boolean isConnected() {
        // Passing false reports status without scheduling a bind retry.
        return BaseCoreManager.getInstance(this.context).checkConnected(false);
    }

    public void setListener(DeviceListener deviceListener) {
        this.listener = deviceListener;
    }

    public void release() {
        BaseCoreManager.getInstance(this.context).release();
    }

    /**
     * Queued until connected; exceptions from the remote call are caught and logged inside the
     * task, so they do not reach execute.
     */
    public void notifyDevice(DeviceInfo deviceInfo, boolean state) {
        BaseCoreManager.getInstance(this.context).execute(flowService -> {
            try {
                flowService.setDeviceState(deviceInfo, state);
            } catch (Exception e) {
                Log.e("DeviceCenterManager", "updateConnectedDevice", e);
            }
        });
    }

    public void notifyDevices(List<DeviceInfo> list) {
        // Same queuing as notifyDevice; the list reaches the service only when the task runs,
        // which may be after a later connect.
        BaseCoreManager.getInstance(this.context).execute(flowService -> {
            try {
                flowService.updateDeviceList(list);
            } catch (Exception e) {
                Log.e("DeviceCenterManager", "updateConnectedDevices", e);
            }
        });
    }

    public void notifyTile(String deviceToken, DeviceInfo.Tile tile) {
        BaseCoreManager.getInstance(this.context).execute(flowService -> {
            try {
                flowService.updateTile(deviceToken, tile);
            } catch (Exception e) {
                Log.e("DeviceCenterManager", "updateConnectedTile", e);
            }
        });
    }

    /**
     * Registers the callback with the shared manager; since the manager is reached through a
     * singleton, this normally happens once per process.
     */
    public DeviceCenterManager(Context context) {
        this.context = context.getApplicationContext();
        BaseCoreManager.getInstance(this.context).addListener(this.callback);
    }
}
