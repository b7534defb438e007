/*
 * Keeps one process-wide Bluetooth headset profile proxy and turns headset connection broadcasts
 * into UI events. init stores the context and binds the proxy. The proxy arrives asynchronously in
 * a ServiceListener, so headset stays null, and the query methods return false, until
 * onServiceConnected runs. The inner receiver watches adapter and headset state: the adapter
 * turning on rebinds the proxy, the adapter turning off closes and drops it, and headset connected
 * or disconnected is pushed to Core as an HfpStateEvent. Connection policy is read and written by
 * method name through ReflectUtil.
 */
package app.bluetooth;

import logging.PhoneLog;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.CoreApplication;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.model.Event;

public class BluetoothProfileManager {
    /**
     * Set by init and used both for the proxy request and for registering the receiver, so init
     * must run before bindHeadsetProxy or startListening.
     */
    public Context context;
    /**
     * Non-null once registered; startListening uses it as the guard against registering twice.
     */
    public HfpStateReceiver receiver;
    /**
     * Written from the ServiceListener callbacks and cleared when the adapter turns off; null
     * means no proxy is available yet.
     */
    private BluetoothHeadset headset = null;

    private BluetoothProfileManager() {
    }

    @NonNull
    public static BluetoothProfileManager getInstance() {
        // The holder class creates the single instance lazily, on first access.
        return InstanceHolder.INSTANCE;
    }

    /**
     * Asks the headset service, by reflection, to set policy value 100 for the device; returns
     * false if the device or the proxy is missing.
     */
    public boolean setHfpConnectionPolicy(String address) {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = btAdapter.getRemoteDevice(address);
        if (device == null) {
            PhoneLog.e("BluetoothProfileManager", "setConnectionPolicy, device null");
            return false;
        }
        BluetoothHeadset headset = getHeadset();
        if (headset == null) {
            PhoneLog.e("BluetoothProfileManager", "setConnectionPolicy, headset null");
            return false;
        }
        return (Boolean) ReflectUtil.callInstanceMethod(headset, "setConnectionPolicy", new Class[]{BluetoothDevice.class, int.class}, device, 100);
    }

    public final BluetoothHeadset getHeadset() {
        return headset;
    }

    private void handleHfpState(Intent intent) {
        // A missing state extra is treated as disconnected.
        int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
        PhoneLog.d("BluetoothProfileManager", "onReceive() hfp state change to " + state);
        BaseBundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        BluetoothDevice device = (BluetoothDevice) extras.get(BluetoothDevice.EXTRA_DEVICE);
        // Only the final connected and disconnected states produce events; connecting and
        // disconnecting are logged and dropped.
        if (state == BluetoothProfile.STATE_CONNECTED) {
            Core.instance().push(new HfpStateEvent(true, device));
        } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
            Core.instance().push(new HfpStateEvent(false, device));
        }
    }

    private void handleAdapterState(Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
        PhoneLog.i("BluetoothProfileManager", "handleActionState state: " + state);
        // When the adapter comes back on, a fresh proxy is requested; the startListening call
        // inside does nothing then, because the receiver already exists.
        if (state == BluetoothAdapter.STATE_ON) {
            bindHeadsetProxy();
        } else if (state == BluetoothAdapter.STATE_OFF) {
            // The old proxy is closed before the reference is dropped, so it is not left bound
            // while the adapter is off.
            BluetoothAdapter.getDefaultAdapter().closeProfileProxy(BluetoothProfile.HEADSET, headset);
            headset = null;
        }
    }

    public void init(Context context) {
        this.context = context;
        bindHeadsetProxy();
    }

    public final void bindHeadsetProxy() {
        // getProfileProxy returns before the proxy exists; the listener fills in headset later.
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(this.context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                PhoneLog.d("BluetoothProfileManager", "onServiceConnected() profile=" + profile);
                headset = (BluetoothHeadset) proxy;
            }

            @Override
            public void onServiceDisconnected(int profile) {
                PhoneLog.w("BluetoothProfileManager", "onServiceDisconnected() profile=" + profile);
                headset = null;
            }
        }, BluetoothProfile.HEADSET);
        startListening();
    }

    /**
     * Checks in order: non-empty address, proxy present, device resolved, BLUETOOTH_CONNECT
     * granted; any failed check gives false without asking the proxy.
     */
    public boolean isHfpConnected(String address) {
        if (TextUtils.isEmpty(address)) {
            PhoneLog.i("BluetoothProfileManager", "hfpConnect address null");
            return false;
        }
        BluetoothHeadset headset = getHeadset();
        boolean result = false;
        if (headset == null) {
            PhoneLog.e("BluetoothProfileManager", "headset is null");
        } else {
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = btAdapter.getRemoteDevice(address);
            if (device == null) {
                PhoneLog.e("BluetoothProfileManager", "hfpConnect BluetoothDevice null");
            } else if (CoreApplication.getContext().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                PhoneLog.e("BluetoothProfileManager", "hfpConnect checkSelfPermission BLUETOOTH_CONNECT");
            } else {
                result = headset.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED;
            }
        }
        return result;
    }

    public boolean getHfpConnectionPolicy(String address) {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = btAdapter.getRemoteDevice(address);
        if (device == null) {
            PhoneLog.i("BluetoothProfileManager", "getConnectionPolicy, device null");
            return false;
        }
        BluetoothHeadset headset = getHeadset();
        if (headset == null) {
            PhoneLog.e("BluetoothProfileManager", "getConnectionPolicy, headset null");
            return false;
        }
        Object ret = ReflectUtil.callInstanceMethod(headset, "getConnectionPolicy", new Class[]{BluetoothDevice.class}, device);
        // Only policy 100 maps to true; every other value, or a failed call, yields false.
        return ret != null && (int) ret == 100;
    }

    public void startListening() {
        if (receiver != null) {
            PhoneLog.w("BluetoothProfileManager", "startListenHfpState() already listening!");
            return;
        }
        PhoneLog.d("BluetoothProfileManager", "startListenHfpState()");
        receiver = new HfpStateReceiver();
        receiver.register(context);
    }

    private static class InstanceHolder {
        public static BluetoothProfileManager INSTANCE = new BluetoothProfileManager();
    }

    /**
     * Sent to the UI group. connected says whether the headset profile reached the connected
     * state, and device is null when the broadcast carried no device extra.
     */
    public final static class HfpStateEvent extends Event {
        public boolean connected;
        public BluetoothDevice device;

        public HfpStateEvent(boolean connected, BluetoothDevice device) {
            super("EventHfpState");
            this.connected = connected;
            this.device = device;
            setTo(Event.sGROUPUI);
        }
    }

    private class HfpStateReceiver extends BroadcastReceiver {

        public void register(Context context) {
            IntentFilter filter = new IntentFilter();
            // Listen hfp connect state
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            context.registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                PhoneLog.w("BluetoothProfileManager", "onReceive() intent is null!");
                return;
            }
            String action = intent.getAction();

            // Dispatches by action; any other action is ignored.
            if (TextUtils.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, action)) {
                handleHfpState(intent);
            } else if (TextUtils.equals(BluetoothAdapter.ACTION_STATE_CHANGED, action)) {
                handleAdapterState(intent);
            }
        }
    }
}
