/*
 * Listens on the app-local broadcast bus for sub-device status changes and turns each valid
 * message into an online or offline call on one StatusListener. register must run once before
 * anything is delivered; it stores the listener before attaching the receiver, so onReceive always
 * has one. Offline messages pass the device id straight through, while online messages resolve the
 * full SubDevice from the routing store by gateway id and device id.
 */
package subdevice;

import app.routing.RoutingManager;
import app.routing.ServiceLocator;

import miot.device.SubDevice;

import logging.AppLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Arrays;
import java.util.Set;

public class SubDeviceStatusReceiver {
    private static final String TAG = "Tag_routing";
    private static final String SUBDEVICE_STATUS = "subdevice_status";
    private static final String SUBDEVICE_PROPERTY = "subdevice_property";
    private static final String INTENT_ACTION = "com.xiaomi.mis.action_sub_device_status";

    private Context context;
    /**
     * Volatile so a register call on another thread sees an earlier registration and does not
     * attach the receiver twice.
     */
    private volatile boolean registered = false;
    private StatusListener listener = null;
    public interface StatusListener{
        void onDeviceOnline(SubDevice subDevice);
        void onDeviceOffline(String indexKey);
    }

    public SubDeviceStatusReceiver(Context context) {
        this.context = context;
    }

    /**
     * Only the first call takes effect; later calls keep the first listener and only log a
     * warning.
     */
    public void register(StatusListener statusListener){
        if (!registered){
            listener = statusListener;
            IntentFilter filter = new IntentFilter();
            filter.addAction(INTENT_ACTION);
            // LocalBroadcastManager delivers only broadcasts sent inside this process.
            LocalBroadcastManager.getInstance(context).registerReceiver(mSubDeviceStatusReceiver, filter);
            registered = true;
        }else {
            AppLogger.w(TAG, "registerSubDeviceStatusReceiver again, ignore it");
        }
    }

    private BroadcastReceiver mSubDeviceStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                AppLogger.e(TAG, "mSubDeviceStatusReceiver intent null");
                return;
            }
            String action = intent.getAction();
            if (action != null && action.equals(INTENT_ACTION)) {
                // A missing status extra reads as -1 and matches neither branch, so the message is
                // dropped after the validity checks.
                int status = intent.getIntExtra(SUBDEVICE_STATUS, -1);
                Bundle subDeviceProperty = intent.getBundleExtra(SUBDEVICE_PROPERTY);

                if (subDeviceProperty == null) {
                    AppLogger.w(TAG, "subdevice_property is null, return");
                    return;
                }
                String did = subDeviceProperty.getString("did");
                String model = subDeviceProperty.getString("model");
                String gwDid = subDeviceProperty.getString("routing_gw_did");
                AppLogger.d(TAG, "BroadcastReceiver info， statusKey:" + status + ", deviceId:" + did + ", deviceModel: " + model);
                // Both the gateway id and the device id are required, even for offline messages
                // that use only the device id.
                if (TextUtils.isEmpty(gwDid) || TextUtils.isEmpty(did)) {
                    AppLogger.w(TAG, "gwDid or deviceId is null, return");
                    return;
                }
                

                // Status 2 means offline and 1 means online; any other value is ignored without a
                // log entry.
                if (status == 2) {
                    AppLogger.i(TAG, "BroadcastReceiver offline");
                    listener.onDeviceOffline(did);
                } else if (status == 1) {
                    RoutingManager store = ServiceLocator.getInstance().getRoutingStoreAlias();
                    Set<String> containerKeys = store.getRoutingContainer().keySet();
                    Set<String> subDeviceKeys = store.getSubDeviceMap().keySet();
                    AppLogger.i(TAG, "BroadcastReceiver online " + Arrays.toString(containerKeys.toArray())
                            + ",  " + Arrays.toString(subDeviceKeys.toArray()));
                    // The device object comes from the routing store rather than the intent; when
                    // the store has no match, no online event is raised.
                    SubDevice subDevice = store.findSubDevice(gwDid, did);
                    if (subDevice != null) {
                        listener.onDeviceOnline(subDevice);
                    } else {
                        AppLogger.w(TAG, "getDevice failed");
                    }
                }
            } else {
                AppLogger.e(TAG, "onReceive  action { " + action + " } not support, ignore it");
            }
        }
    };
}
