/*
 * Runs a manual connection dialog's actions on the handler taken from ComplexConnectThread:
 * connecting a terminal, starting an upgrade, and a delayed dismiss. Calls made from other threads
 * are re-posted to that handler's looper first. The manualDismissed flag decides whether the timed
 * dismiss acts on CarConnectUiManager's terminal, and it is reset after each run. The handler is
 * static, so each new instance replaces it for all instances.
 */
package app.manualdialog;

import logging.PhoneLog;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.bluetooth.BluetoothHelper;
import app.bluetooth.ComplexConnectThread;
import app.bluetooth.SensorController;
import app.connection.TeamUpgradeUtils;
import app.mirror.CarConnectUiManager;

import com.xiaomi.mis.MisApplication;
import com.xiaomi.mis.device.TerminalImpl;

public class ManualDialogController {
    /**
     * When true, the next handleManualDismiss leaves the terminal alone.
     */
    public boolean manualDismissed = false;
    public static Handler handler = null;
    /**
     * A single final instance, so hasCallbacks and removeCallbacks match what postDismissDelayed
     * posted.
     */
    public final Runnable dismissRunnable = this::handleManualDismiss;

    public ManualDialogController() {
        handler = ComplexConnectThread.getHandler();
    }

    // Runs on the handler's thread; turns on Bluetooth and Wi-Fi before connecting.
    public void connectDevice(@NonNull TerminalImpl terminal, boolean usePhonebook) {
        // Off-thread calls re-enter through connectDeviceOnMain once on the handler's looper.
        if (handler.getLooper() != Looper.myLooper()) {
            handler.post(() -> connectDeviceOnMain(terminal, usePhonebook));
            return;
        }
        SensorController.openBluetooth(MisApplication.getInstance().getApplicationContext(), new SensorController.Callback() {
            @Override
            public void onSuccess() {
                PhoneLog.info("ManualDialogController", "connectConfirm: openBTAndWifi onSuccess");
                if (usePhonebook) {
                    BluetoothHelper.setPhonebookPermission(terminal.getBtAddress2());
                }

                // isAllowExtra terminals go through requestConnect; others connect directly with
                // source 4.
                if (terminal.isAllowExtra()) {
                    CarConnectUiManager.getInstance().requestConnect(terminal);
                } else {
                    CarConnectUiManager.getInstance().connectWithSource(terminal, 4);
                }
            }

            @Override
            public void onFailure() {
                PhoneLog.debug("ManualDialogController", "connectConfirm: openBTAndWifi onFailure");
            }
        });
    }

    public final void connectDeviceOnMain(TerminalImpl terminal, boolean usePhonebook) {
        connectDevice(terminal, usePhonebook);
    }

    public void upgradeConfirm() {
        if (handler.getLooper() != Looper.myLooper()) {
            handler.post(this::upgradeConfirm);
            return;
        }
        // A false return is only logged; nothing is retried.
        if (!TeamUpgradeUtils.startUpgradeActivity(handler)) {
            PhoneLog.debug("ManualDialogController", "upgradeConfirm: startUpgradeActivity failed");
        }
    }

    public void cancelDismiss() {
        if (handler.hasCallbacks(dismissRunnable)) {
            handler.removeCallbacks(dismissRunnable);
        }
        // Clearing the flag means a later postDismissDelayed acts in full unless it is set again.
        setManualDismissed(false);
    }

    public void postDismissDelayed(long delayMs) {
        handler.postDelayed(dismissRunnable, delayMs);
    }

    public void setManualDismissed(boolean b) {
        manualDismissed = b;
    }


    public void handleManualDismiss() {
        PhoneLog.debug("ManualDialogController", "handleManualDismiss");
        // Same split as connectDevice: isAllowExtra terminals are forgotten, others get
        // notifyDismiss, and with no current terminal nothing happens.
        if (!manualDismissed) {
            PhoneLog.debug("ManualDialogController", "handleManualDismiss notifyDismiss");

            TerminalImpl terminal = CarConnectUiManager.getInstance().getTerminal();
            if (terminal != null) {
                if (terminal.isAllowExtra()) {
                    CarConnectUiManager.getInstance().forgetTerminal(terminal);
                } else {
                    CarConnectUiManager.getInstance().notifyDismiss(terminal);
                }
            }
        }
        // Reset so that one suppression covers a single dismiss only.
        setManualDismissed(false);
    }

}
