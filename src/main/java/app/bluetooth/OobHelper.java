package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import app.core.CoreApplication;
import bluetooth.headset.IMiuiHeadsetService;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventBtBond;
import com.xiaomi.mis.core.event.EventBtBondTimeOut;
import com.xiaomi.mis.core.event.EventOob;
import com.xiaomi.mis.core.event.monitor.EventMonitor;
import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.core.model.EventListener;
import com.xiaomi.mis.device.TerminalImpl;
import logging.AppLogger;

/**
 * 无弹窗配对工具类
 */
public class OobHelper {
    /**
     * Set when the service connects and cleared in onServiceDisconnected.
     */
    public static IMiuiHeadsetService headsetService;
    /**
     * Target address for the phone path, set in writeSkipDialogAddress and cleared in
     * onServiceConnected.
     */
    public static String address;
    /**
     * Non-null only after createBond returned early on the phone path, telling onServiceConnected
     * to issue the deferred bond.
     */
    private static BluetoothAdapter bondAdapter;

    /**
     * The same instance is passed to bindService and unbindService, so this object must not be
     * replaced while bound.
     */
    public static ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppLogger.MisCommonLog.debug("OobHelper", "onServiceConnected");
            setHeadsetService(IMiuiHeadsetService.Stub.asInterface(service));
            if (getHeadsetService() != null) {
                try {
                    // Uses the address that writeSkipDialogAddress stored before binding; binding
                    // is asynchronous, so on phone createBond is issued below, after this call.
                    getHeadsetService().hasPairedDevice(getAddress(), CoreApplication.getContext().getPackageName());
                    AppLogger.MisCommonLog.debug("OobHelper", "ignorePairDialog");
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                AppLogger.MisCommonLog.debug("OobHelper", "bluetoothHeadSetService is null");
            }
            // Because createBond clears bondAdapter whenever it bonds directly, the deferred bond
            // is issued here only for a phone request that is waiting on this connection.
            if (bondAdapter != null && getAddress() != null) {
                AppLogger.MisCommonLog.info("OobHelper", "createBond, result:" + bondAdapter.getRemoteDevice(getAddress()).createBond());
            }
            // Clearing state and unbinding makes each bind one-shot: the service is released as
            // soon as it has been given the address.
            bondAdapter = null;
            setAddress(null);
            release();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLogger.MisCommonLog.debug("OobHelper", "onServiceDisconnected");
            setHeadsetService(null);
        }
    };
    /**
     * Bond attempts started since the last terminal outcome; handleEvent gives up once it exceeds
     * 2, which is the third failed attempt.
     */
    public static int retryCount;
    public static BondListener listener = new BondListener();
    /**
     * handleEvent cancels this exact instance, so it must be posted through getTimeoutTask for
     * removeCallbacks to match it.
     */
    public static Runnable timeoutTask = () -> sendBondTimeout();
    public static IMiuiHeadsetService getHeadsetService() {
        return headsetService;
    }
    public static IMiuiHeadsetService setHeadsetService(IMiuiHeadsetService service) {
        headsetService = service;
        return service;
    }
    public static String getAddress() {
        return address;
    }
    public static String setAddress(String btAddress) {
        address = btAddress;
        return btAddress;
    }
    public static void release() {
        unbindHeadsetService();
    }
    public static OobHelper.BondListener getListener() {
        return listener;
    }
    public static Runnable getTimeoutTask() {
        return timeoutTask;
    }

    /**
     * True only if the address is in the adapter's bonded set.
     */
    public static boolean isInBondedDevices(String btAddress, BluetoothAdapter adapter) {
        return scanBondedDevices(btAddress, adapter);
    }

    /**
     * Asks the device's own bond state instead of scanning the bonded set; the timeout path
     * requires both to agree.
     */
    public static boolean isBonded(String btAddress, BluetoothAdapter adapter) {
        return checkBondState(btAddress, adapter);
    }

    /**
     * Shared entry point for the first attempt and for retryTask.
     */
    public static void bond(TerminalImpl device, BluetoothAdapter adapter) {
        postBondWithoutDialog(device, adapter);
    }

    // 绑定miui的bluetooth service
    public static boolean bindHeadsetService() {
        boolean result;
        Intent intent = new Intent("miui.bluetooth.mible.BluetoothHeadsetService");
        intent.setPackage("com.xiaomi.bluetooth");
        // False when the service cannot be bound, in which case createBond falls back to bonding
        // immediately.
        result = CoreApplication.getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        return result;
    }

    public static void postBondWithoutDialog(TerminalImpl device, BluetoothAdapter adapter) {
        // Runs on the main handler, the same thread as handleEvent, so the static state is touched
        // from one thread.
        CoreApplication.getHandler().post(() -> bondWithoutDialog(adapter, device));
    }

    /**
     * 配对设备
     *
     * @param address 蓝牙mac地址
     * @param bluetoothAdapter 本机蓝牙
     */
    public static void createBond(String address, BluetoothAdapter bluetoothAdapter) {
        // The skip-dialog address is recorded before createBond so it is in place when pairing
        // starts; on phone createBond is issued from onServiceConnected once the service has it.
        bondAdapter = bluetoothAdapter;
        // Car: the setting is written, then bonding happens here. Phone with a successful bind:
        // return and let onServiceConnected bond. Phone with a failed bind, or any other device
        // type: bond here with no skip-dialog step.
        if (writeSkipDialogAddress(address) && CoreApplication.isPhone()) {
            return;
        }
        // Cleared before bonding directly so a later connection does not issue a second
        // createBond.
        bondAdapter = null;
        AppLogger.MisCommonLog.info("OobHelper", "createBond, result:" + bluetoothAdapter.getRemoteDevice(address).createBond());
    }

    public static boolean scanBondedDevices(String btAddr, BluetoothAdapter bluetoothAdapter) {
        // Null or empty returns false without touching the adapter.
        if (TextUtils.isEmpty(btAddr)) {
            AppLogger.MisCommonLog.warn("OobHelper", "btAddr is empty, not bonded");
            return false;
        }
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            // Exact, case-sensitive string comparison.
            if (btAddr.equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkBondState(String address, BluetoothAdapter bluetoothAdapter) {
        BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(address);
        return remoteDevice != null && remoteDevice.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    public static void bondWithoutDialog(BluetoothAdapter adapter, TerminalImpl device) {
        AppLogger.MisCommonLog.info("OobHelper", "bondWithoutDialog sOobRetry : " + retryCount);
        if (adapter == null) {
            AppLogger.MisCommonLog.error("OobHelper", "bondWithoutDialog adapter is null");
            return;
        }

        // Overwritten on every attempt, so a retry reuses the device and adapter set here.
        listener.device = device;
        listener.adapter = adapter;
        Core.instance().addListener("lg://ui", listener);
        createBond(device.getBtAddress2(), adapter);
        // Counted after createBond, so the first attempt makes the count 1.
        retryCount++;
    }

    public static void sendBondTimeout() {
        Core.instance().push(new EventBtBondTimeOut());
    }

    public static void unbindHeadsetService() {
        CoreApplication.getContext().unbindService(serviceConnection);
    }

    public static boolean writeSkipDialogAddress(String address) {

        if(CoreApplication.isCar()) {
            AppLogger.MisCommonLog.verbose("OobHelper", "car writeWhiteAddr : " + address);
            // Returns whether the secure setting was written; failure still leads to a direct bond
            // in createBond.
            return Settings.Secure.putString(CoreApplication.getContext().getContentResolver(),
                    "micar_bluetooth_pair_skip_dialog_address", address);
        }else if (CoreApplication.isPhone()) {
            AppLogger.MisCommonLog.verbose("OobHelper", "phone writeWhiteAddr : " + address);
            setAddress(address);
            // True means the bind was requested, not that the service is connected; the address is
            // used later in onServiceConnected.
            return bindHeadsetService();
        }
        return false;
    }

    /**
     * Single shared instance, registered per attempt and removed once an event for its device
     * arrives.
     */
    public static class BondListener implements EventListener {

        public TerminalImpl device;
        public BluetoothAdapter adapter;
        /**
         * Kept in a final field so removeCallbacks can cancel the same Runnable that postDelayed
         * scheduled.
         */
        public final Runnable retryTask = () -> this.retryBond();

        public final void retryBond() {
            OobHelper.bond(device, adapter);
        }

        @Override
        public void onEvent(Event e) {
            // Moves handling onto the main handler so it is ordered with bond attempts.
            CoreApplication.getHandler().post(() -> handleEvent(e));
        }

        public final void handleEvent(Event e) {
            if (e instanceof EventBtBond) {
                EventBtBond bondEvent = (EventBtBond) e;
                if (bondEvent.device == null) {
                    return;
                }
                // Events for other devices are ignored and leave the listener registered.
                if (!TextUtils.equals(bondEvent.device.getAddress(), device.getBtAddress2())) {
                    AppLogger.MisCommonLog.info("OobHelper", "onEvent oob ignore dif bt address");
                    return;
                }
                // Removed before the outcome is known; a retry re-registers it in
                // bondWithoutDialog.
                Core.instance().removeListener("lg://ui",
                        OobHelper.getListener());
                boolean bonded = bondEvent.bonded;
                AppLogger.MisCommonLog.info("OobHelper", "onEvent oob bonded: " + bonded);
                if (bonded) {
                    // Flag 4 is set on success and cleared on a failed or missed bond.
                    device.addFlags(4);
                    Core.instance().push(new EventOob(true, device));
                    retryCount = 0;

                    //取消后续的操作
                    CoreApplication.getHandler().removeCallbacks(OobHelper.getTimeoutTask());
                    CoreApplication.getHandler().removeCallbacks(retryTask);
                    adapter = null;

                    // 输出monitor日志
                    if (CoreApplication.getProvider().isMonitorEnabled()) {
                        EventMonitor.MIRROR_BLUETOOTH_BOND_SUCCESS(device);
                    }
                } else {
                    AppLogger.MisCommonLog.info("OobHelper", "onEvent bondWithoutDialog sOobRetry : " + retryCount);
                    device.clearFlags(4);

                    // Trace: attempts raise retryCount to 1, 2, 3; failures at 1 and 2 schedule
                    // retries, the failure at 3 ends here with EventOob(false).
                    if (retryCount > 2) {

                        // 输出monitor日志
                        if (CoreApplication.getProvider().isMonitorEnabled()) {
                            EventMonitor.MIRROR_BLUETOOTH_BOND_FAIL(device);
                        }
                        Core.instance().push(new EventOob(false, device));
                        retryCount = 0;
                        //取消后续的操作
                        CoreApplication.getHandler().removeCallbacks(OobHelper.getTimeoutTask());
                        CoreApplication.getHandler().removeCallbacks(retryTask);
                        adapter = null;
                        return;
                    }

                    // Adapter is cleared by every terminal path, so a late failure after one of
                    // them does not schedule another retry.
                    if (adapter == null) {
                        AppLogger.MisCommonLog.error("OobHelper", "adapter is null");
                        return;
                    }
                    // After 4000 ms retryTask calls bond, which posts bondWithoutDialog and
                    // increments retryCount again.
                    CoreApplication.getHandler().postDelayed(retryTask, 4000);
                    // 输出monitor日志
                    if (CoreApplication.getProvider().isMonitorEnabled()) {
                        EventMonitor.MIRROR_BLUETOOTH_BOND_BONDING(retryCount, device);
                    }
                }
            } else if (e instanceof EventBtBondTimeOut) {
                if (CoreApplication.getProvider().isMonitorEnabled()) {
                    EventMonitor.MIRROR_BLUETOOTH_BOND_TIMEOUT(device);
                }
                // A timeout arriving after a terminal outcome finds the adapter cleared and stops
                // here.
                if (adapter == null) {
                    AppLogger.MisCommonLog.error("OobHelper", "adapter is null");
                    return;
                }
                boolean inBondedDevices = isInBondedDevices(device.getBtAddress2(), adapter);
                boolean isBonded = isBonded(device.getBtAddress2(), adapter);
                AppLogger.MisCommonLog.info("OobHelper", "onEvent oob bond timeout inBondedDevices : " + inBondedDevices + " isBonded : " + isBonded);
                // Success on timeout requires both the bonded-set scan and the device bond state
                // to agree.
                if (inBondedDevices && isBonded) {
                    device.addFlags(4);
                    Core.instance().push(new EventOob(true, device));
                } else {
                    device.clearFlags(4);
                    Core.instance().push(new EventOob(false, device));
                }
                // Timeout is always terminal: the count is reset and pending tasks are cancelled.
                retryCount = 0;
                //取消后续的操作
                CoreApplication.getHandler().removeCallbacks(OobHelper.getTimeoutTask());
                CoreApplication.getHandler().removeCallbacks(retryTask);
                adapter = null;
            }
        }

    }
}
