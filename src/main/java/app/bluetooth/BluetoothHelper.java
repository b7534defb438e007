/*
 * Checks Bluetooth adapter state, bond state and a global restriction setting, and turns the
 * adapter on with a callback. openBt raises the shared opening flag before calling enable() and
 * registers a one-shot listener on the BtStateReceiver from ReceiverManager. That listener reports
 * the result and then lowers the flag 500 ms later on the ComplexConnectThread handler; if
 * enable() itself fails, the flag is lowered at once. isOpening lets other code see whether such a
 * request is still in flight. setPhonebookPermission reaches BluetoothDevice members by name
 * through ReflectUtil.
 */
package app.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;

import app.core.CoreApplication;
import app.receiver.BtStateReceiver;
import app.receiver.ReceiverManager;
import logging.MisCommonLog;

public class BluetoothHelper {
    /**
     * Read and written from different threads, so it is volatile; it is true from the enable()
     * request until the delayed reset runs.
     */
    public static volatile boolean opening = false;

    public static void requestReset() {
        scheduleReset();
    }

    // Clears the opening flag after a short delay on the connect thread.
    public static void scheduleReset() {
        Handler handler = ComplexConnectThread.getHandler();
        // Runs on the connect thread's looper, not the caller's; the 500 ms delay keeps isOpening
        // true for a short while after the callback has fired.
        handler.postDelayed(BluetoothHelper::resetFlag, 500);
    }

    public static boolean isBtEnabled() {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter == null) {
            MisCommonLog.error("BluetoothHelper", "isBTEnable, btAdapter is null");
            return false;
        }
        MisCommonLog.info("BluetoothHelper", "btAdapter state = " + btAdapter.getState());
        return btAdapter.isEnabled();
    }

    public static boolean isRestrictedByPolicy() {
        // An absent key reads as 0, so it counts as not restricted; only the value 1 returns true.
        int isRestricted = Settings.Global.getInt(CoreApplication.getContext().getContentResolver(), "bluetooth_restricte_state", 0);
        return isRestricted == 1;
    }

    public static boolean isDeviceBonded(String btAddr) {
        boolean result = false;
        // Without BLUETOOTH_CONNECT the bonded set is not read, and the answer is simply false.
        if (CoreApplication.getContext().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            MisCommonLog.error("BluetoothHelper", "isDeviceBonded no BLUETOOTH_CONNECT permission");
            return false;
        }
        if (TextUtils.isEmpty(btAddr)) {
            MisCommonLog.warn("BluetoothHelper", "btAddr is empty, not bonded");
        } else {
            // Linear scan of the bonded devices with exact String equality, so the address must
            // match getAddress() character for character, including letter case.
            Iterator<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices().iterator();
            while (true) {
                if (!bondedDevices.hasNext()) {
                    break;
                }
                BluetoothDevice device = bondedDevices.next();
                if (btAddr.equals(device.getAddress())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public static boolean isOpening() {
        return opening;
    }

    public static void resetFlag() {
        opening = false;
    }

    /**
     * Failures found before the request is made call onFailure synchronously; otherwise the result
     * arrives later through the receiver listener.
     */
    public static void openBt(@NonNull final OpenCallback callback) {
        if (CoreApplication.getContext().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            MisCommonLog.error("BluetoothHelper", "openBT no BLUETOOTH_CONNECT permission");
            callback.onFailure();
            return;
        }
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter == null) {
            MisCommonLog.error("BluetoothHelper", "openBT, btAdapter is null");
            callback.onFailure();
            return;
        }
        final BtStateReceiver btStateReceiver = ReceiverManager.getInstance().getBtStateReceiver();
        final BtStateReceiver.BtStateListener listener = new BtStateReceiver.BtStateListener() {
            @Override
            public void onEnabled() {
                MisCommonLog.debug("BluetoothHelper", "openBT, statusOn");
                // Removing itself first makes the listener one-shot, so later adapter changes do
                // not call this callback again.
                btStateReceiver.removeListener(this);
                callback.onSuccess();
                requestReset();
            }

            @Override
            public void onDisabled() {
                MisCommonLog.debug("BluetoothHelper", "openBT, statusOff");
                btStateReceiver.removeListener(this);
                callback.onFailure();
                requestReset();
            }
        };
        // Registered before enable() so that a fast state change is not missed.
        btStateReceiver.addListener(listener);
        MisCommonLog.debug("BluetoothHelper", "openBT");
        opening = true;
        // A false return means the request was refused, so the listener is removed and the flag is
        // cleared immediately rather than through scheduleReset.
        if (!btAdapter.enable()) {
            MisCommonLog.error("BluetoothHelper", "openBT, enable failed");
            btStateReceiver.removeListener(listener);
            callback.onFailure();
            opening = false;
        }
    }

    public static void setPhonebookPermission(String btAddr) {
        if (TextUtils.isEmpty(btAddr)) {
            MisCommonLog.error("BluetoothHelper", "setPhonebookAccessPermission, btAddr is null or empty");
            return;
        }
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = btAdapter.getRemoteDevice(btAddr);
        if (device == null) {
            return;
        }
        try {
            // A null current permission skips the write; the set call happens only when the value
            // differs from ACCESS_ALLOWED, so a device that is already allowed gets no set call.
            Integer ACCESS_ALLOWED = (Integer) ReflectUtil.getStaticField(BluetoothDevice.class, "ACCESS_ALLOWED");
            Integer curPermission = (Integer) ReflectUtil.callInstanceMethod(device, "getPhonebookAccessPermission", null);
            if (curPermission != null && curPermission != ACCESS_ALLOWED.intValue()) {
                Object ret = ReflectUtil.callInstanceMethod(device, "setPhonebookAccessPermission", new Class[]{int.class}, ACCESS_ALLOWED);
                MisCommonLog.info("BluetoothHelper", "setPhonebookAccessPermission : " + ret);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            MisCommonLog.error("BluetoothHelper", e.getMessage());
        }
    }

    public interface OpenCallback {
        void onSuccess();

        void onFailure();
    }
}
