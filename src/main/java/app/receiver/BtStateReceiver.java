/*
 * Turns Bluetooth bond-state and adapter on/off broadcasts into core events, and also forwards
 * adapter on/off to registered listeners. onReceive logs each intent and hands it to
 * dispatchIntent, which drops intents with no action or no extras and routes by action to
 * handleBondState or handleAdapterState. When the local terminal's isDeviceTypeTwo() is true, a
 * failed bond is not pushed at once. Instead a static BondTimeoutTask is posted on the
 * ComplexConnectThread handler, and a later bonding broadcast for the same device can cancel it.
 */
package app.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventBtBond;
import com.xiaomi.mis.core.event.EventBtState;
import com.xiaomi.mis.device.TerminalImpl;

import app.bluetooth.ComplexConnectThread;
import logging.AppLogger;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BtStateReceiver extends BroadcastReceiver {
    /**
     * Backed by a ConcurrentHashMap, so listeners can be added or removed while a notify loop
     * iterates without a ConcurrentModificationException; adding the same listener twice keeps one
     * entry.
     */
    public final Set<BtStateListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>(1,0.9f,1));

    public interface BtStateListener {
        void onEnabled();
        void onDisabled();
    }

    /**
     * Static, so every instance shares it; it holds the device whose failed bond is waiting to be
     * reported, and it is replaced rather than reused while a task for another device is still
     * queued.
     */
    public static BondTimeoutTask pendingBondTask = new BondTimeoutTask();
    public static final Long bondDelayMs = 800L;

    public BtStateReceiver() {

    }

    public void addListener(BtStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(BtStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * A missing bond-state extra reads as 0, which matches no case and is only logged; the device
     * may be null and is passed on to the events as read.
     */
    public final void handleBondState(Intent intent) {
        final int currentBondState
                = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, 0);
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        AppLogger.info("BtStateReceiver",
                "handleActionBond bond state: " + currentBondState);

        switch (currentBondState) {
            case BluetoothDevice.BOND_NONE:
                // Report the failed bond after a delay; a following bonding state cancels it
                boolean useHiddenPairing = TerminalImpl.getLocal().isDeviceTypeTwo();
                if (useHiddenPairing) {
                    // A task still queued for the same device is pulled and reposted, restarting
                    // the 800 ms wait; one queued for a different device is left to run and a
                    // fresh task takes its place, so both failures can be reported.
                    if (ComplexConnectThread.getHandler().hasCallbacks(pendingBondTask)) {
                        if (device != null && device.equals(pendingBondTask.device)) {
                            ComplexConnectThread.getHandler().removeCallbacks(pendingBondTask);
                        } else {
                            pendingBondTask = new BondTimeoutTask();
                        }
                    }
                    pendingBondTask.device = device;
                    ComplexConnectThread.getHandler().postDelayed(pendingBondTask,
                            bondDelayMs);
                } else {
                    Core.instance().push(new EventBtBond(false, device));
                }
                break;
            case BluetoothDevice.BOND_BONDING:
                // Only cancels a report queued for this same device; a bonding broadcast for
                // another device leaves that report to fire.
                if (device != null && device.equals(pendingBondTask.device)) {
                    if (ComplexConnectThread.getHandler().hasCallbacks(pendingBondTask)) {
                        AppLogger.info("BtStateReceiver",
                                "bonding, remove pending event");
                        ComplexConnectThread.getHandler().removeCallbacks(pendingBondTask);
                    }
                }
                break;
            case BluetoothDevice.BOND_BONDED:
                // Success is pushed with no delay and does not cancel a queued failure task; that
                // task then finds the device bonded and pushes nothing.
                Core.instance().push(new EventBtBond(true, device));
                break;
            default:
                AppLogger.info("BtStateReceiver",
                        "other bond state = " + currentBondState);
                break;
        }
    }

    /**
     * A missing state extra reads as 0 and is only logged, as are transitional states; on STATE_ON
     * or STATE_OFF the core event is pushed before the listeners are called.
     */
    public final void handleAdapterState(Intent intent) {
        final int currentBtState
                = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        AppLogger.info("BtStateReceiver",
                "handleActionState state: " + currentBtState);

        switch (currentBtState) {
            case BluetoothAdapter.STATE_ON:
                Core.instance().push(new EventBtState(true, device));
                notifyBtEnabled();
                break;
            case BluetoothAdapter.STATE_OFF:
                Core.instance().push(new EventBtState(false, device));
                notifyBtDisabled();
                break;
            default:
                AppLogger.info("BtStateReceiver",
                        "other state = " + currentBtState);
                break;
        }
    }

    public final void dispatchIntent(Intent intent) {
        // Without extras, even a bond or adapter broadcast reaches neither handler.
        if (intent == null || TextUtils.isEmpty(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        if (TextUtils.equals(intent.getAction(),
                BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            // 绑定状态
            handleBondState(intent);
        } else if (TextUtils.equals(intent.getAction(),
                BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // 蓝牙开关
            handleAdapterState(intent);
        }
    }

    public final void notifyBtDisabled() {
        for (BtStateListener listener : listeners) {
            listener.onDisabled();
        }
    }

    public final void notifyBtEnabled() {
        for (BtStateListener listener : listeners) {
            listener.onEnabled();
        }
    }

    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(this, intentFilter);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.info("BtStateReceiver", "onReceive action="
                + (intent == null ? "<null intent>" : intent.getAction()));
        dispatchIntent(intent);
    }

    /**
     * Rechecks the device's bond state when it fires, so a failure is pushed only if the device is
     * still unbonded after the delay; a null device pushes nothing.
     */
    public static class BondTimeoutTask implements Runnable {

        public BluetoothDevice device;

        public BondTimeoutTask() {

        }

        @Override
        public void run() {
            if (device != null && device.getBondState() == BluetoothDevice.BOND_NONE) {
                Core.instance().push(new EventBtBond(false, device));
            }
        }
    }
}
