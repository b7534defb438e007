package com.xiaomi.mis.activity;

import logging.PhoneLog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.bluetooth.BluetoothHelper;
import app.bluetooth.PlatformUtils;
import app.manualdialog.BaseDialogActivity;
import app.manualdialog.ManualDialogController;
import app.mirror.CarConnectUiManager;

import com.xiaomi.mis.MisApplication;
import com.xiaomi.mis.R;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.core.model.EventListener;
import com.xiaomi.mis.device.TerminalImpl;

import miuix.appcompat.app.AlertDialog;

public class ManualDialogActivity extends BaseDialogActivity implements EventListener {

    /**
     * Process-wide flag, set true only when the manual dialog is shown and reset in onDestroy;
     * showUpgradeDialog leaves it unchanged.
     */
    public static boolean dialogShowing;
    /**
     * Phonebook-binding choice; non-null only when the unbonded layout was inflated, and
     * onManualConnect treats null as unchecked.
     */
    public CheckBox checkBox;
    /**
     * Dialog owned by this activity; onDestroy dismisses it if it is still showing and then clears
     * the reference.
     */
    public AlertDialog dialog;

    /**
     * Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set; any launch
     * failure is only logged.
     */
    public static void startManualDialog() {
        try {
            Intent intent = new Intent(MisApplication.getInstance(), ManualDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_mode", 1);
            MisApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            PhoneLog.e("ManualDialogActivity", "start ManualDialogActivity error", e);
        }
    }

    /**
     * Same launch as startManualDialog but with key_mode 2, which onCreate routes to
     * showUpgradeDialog.
     */
    public static void startUpgradeDialog() {
        try {
            Intent intent = new Intent(MisApplication.getInstance(), ManualDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_mode", 2);
            MisApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            PhoneLog.e("ManualDialogActivity", "start ManualDialogActivity error", e);
        }
    }

    public static boolean isDialogShowing() {
        return dialogShowing;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Core.instance().addListener("lg://ui", this);
        // mode 2 asks for a team upgrade, anything else shows the manual connect dialog
        int mode = getIntent().getIntExtra("key_mode", 1);
        if (mode == 2) {
            showUpgradeDialog();
        } else {
            showManualDialog();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PhoneLog.d("ManualDialogActivity", "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PhoneLog.d("ManualDialogActivity", "onDestroy");
        Core.instance().removeListener("lg://ui", this);
        // The dismiss listener is cleared before dismiss(), so onManualDismiss or onUpgradeDismiss
        // does not call finish again during destruction; the delayed dismiss they would have
        // posted is posted here instead.
        if (dialog != null && dialog.isShowing()) {
            getController().postDismissDelayed(500L);
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        dialog = null;
        dialogShowing = false;
    }

    @Override
    public void onEvent(Event event) {
        // Only DismissEvent is acted on, and the dialog work is moved onto the UI thread with
        // runOnUiThread, because the dialog must be touched there.
        if (event instanceof DismissEvent) {
            runOnUiThread(() -> onEventOnUi(event));
        }
    }

    public final void onEventOnUi(Event event) {
        // The event can arrive after finish() was called, and then nothing is closed or
        // disconnected.
        if (isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            PhoneLog.d("ManualDialogActivity", "onEvent manualDialog dismiss");
            // The manual-dismissed flag is set before dismiss(); the dismiss listener then posts
            // the delayed dismiss and finishes the activity, and the device carried by the event
            // is asked to disconnect.
            getController().setManualDismissed(true);
            dialog.dismiss();
            CarConnectUiManager.getInstance().requestDisconnect(DismissEvent.getDevice((DismissEvent) event));
        }
    }


    /**
     * Looked up from the CarConnectUiManager singleton on every call rather than stored in a
     * field.
     */
    public ManualDialogController getController() {
        return CarConnectUiManager.getInstance().getStateHolder();
    }


    public void showManualDialog() {
        PhoneLog.d("ManualDialogActivity", "showManualDialog");
        // Cancels a pending delayed dismiss, the kind that postDismissDelayed schedules when a
        // dialog closes.
        getController().cancelDismiss();
        TerminalImpl terminal = CarConnectUiManager.getInstance().getTerminal();
        int osVer = PlatformUtils.getOSVersion();
        // Despite its name, this flag only picks the message text: for example, OS version 3 gives
        // migi_dialog_message_new and version 2 gives migi_dialog_message_old.
        boolean showCheckBox = osVer >= 3;
        boolean isBonded = BluetoothHelper.isDeviceBonded(terminal.getBtAddress2());
        View view;
        TextView tv = null;
        // An unbonded Bluetooth address gets the layout with the phonebook checkbox. A bonded
        // address gets the plain layout, and checkBox is reset to null so that a box from an
        // earlier dialog is not read.
        if (!isBonded) {
            view = LayoutInflater.from(this).inflate(R.layout.migi_dialog_view, null, false);
            checkBox = view.findViewById(R.id.checkbox);
            tv = view.findViewById(R.id.tv_migi_dialog);
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.no_migi_dialog_view, null, false);
            tv = view.findViewById(R.id.tv_dialog);
            checkBox = null;
        }
        if (tv != null) {
            tv.setText(showCheckBox ? R.string.migi_dialog_message_new : R.string.migi_dialog_message_old);
        }
        // Not cancelable, so back presses and outside taps do not close it; it ends through a
        // button, a DismissEvent or onDestroy.
        dialog = new AlertDialog.Builder(this, R.style.AlertDialog)
                .setTitle(terminal.getName())
                .setView(view)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onManualCancel(terminal, dialog, which))
                .setPositiveButton(R.string.common_connect, (dialog, which) -> onManualConnect(terminal, dialog, which))
                .setCancelable(false)
                .create();
        dialog.setEnableImmersive(false);
        // Closing through a button or onEventOnUi runs onManualDismiss, which finishes the
        // activity.
        dialog.setOnDismissListener(dialog -> onManualDismiss(dialog));
        dialog.getWindow().setWindowAnimations(R.style.Theme_Ex_App);
        dialog.show();
        dialogShowing = true;
    }

    /**
     * Cancel forgets the terminal when isAllowExtra is true and otherwise only notifies the
     * dismissal; in both cases the controller is marked as manually dismissed.
     */
    public final void onManualCancel(TerminalImpl terminal, DialogInterface dialog, int which) {
        PhoneLog.d("ManualDialogActivity", "showDialogByManual cancel");
        if (terminal.isAllowExtra()) {
            CarConnectUiManager.getInstance().forgetTerminal(terminal);
        } else {
            CarConnectUiManager.getInstance().notifyDismiss(terminal);
        }
        getController().setManualDismissed(true);
    }

    public final void onManualConnect(TerminalImpl terminal, DialogInterface dialog, int which) {
        PhoneLog.d("ManualDialogActivity", "showDialogByManual connect");
        getController().setManualDismissed(true);
        // Only a checked box in the unbonded layout asks for phonebook binding, so bonded devices
        // always pass false.
        boolean bindPhonebook = checkBox != null && checkBox.isChecked();
        terminal.restartTimer();
        getController().connectDevice(terminal, bindPhonebook);
    }

    public final void onManualDismiss(DialogInterface dialog) {
        // Posts the 500 ms delayed dismiss on the controller, then calls finish only if the
        // activity is not already finishing.
        getController().postDismissDelayed(500L);
        if (!isFinishing()) {
            finishSafely();
        }
    }

    public final void finishSafely() {
        PhoneLog.w("ManualDialogActivity", "doFinish");
        finish();
    }


    public final void showUpgradeDialog() {
        PhoneLog.d("ManualDialogActivity", "showUpgradeDialog");
        // Unlike showManualDialog, this path does not set dialogShowing, and it returns without
        // showing anything if the dialog has no window.
        getController().cancelDismiss();
        View view = LayoutInflater.from(this).inflate(R.layout.view_team_upgrade, null, false);
        dialog = new AlertDialog.Builder(this, R.style.AlertDialog)
                .setTitle(R.string.dialog_upgrade_title)
                .setView(view)
                .setNegativeButton(R.string.dialog_upgrade_cancel, (dialog, which) -> onDialogCancel(dialog, which))
                .setPositiveButton(R.string.dialog_upgrade_ok, (dialog, which) -> onUpgradeConfirm(dialog, which))
                .setCancelable(false)
                .create();
        dialog.setEnableImmersive(false);
        dialog.setOnDismissListener(dialog -> onUpgradeDismiss(dialog));
        if (dialog.getWindow() == null) {
            PhoneLog.e("ManualDialogActivity", "showUpgradeDialog.getWindow() is null");
            return;
        }
        dialog.getWindow().setWindowAnimations(R.style.Theme_Ex_App);
        dialog.show();
    }

    /**
     * Cancel only logs; the dialog's own dismiss then runs onUpgradeDismiss, which finishes the
     * activity.
     */
    public static void onDialogCancel(DialogInterface dialog, int which) {
        PhoneLog.d("ManualDialogActivity", "showDialog cancel");
    }

    public final void onUpgradeConfirm(DialogInterface dialog, int which) {
        PhoneLog.d("ManualDialogActivity", "showDialog to upgrade");
        // The upgrade itself is left entirely to the controller.
        getController().upgradeConfirm();
    }

    public final void onUpgradeDismiss(DialogInterface dialog) {
        // Same close sequence as onManualDismiss: a delayed dismiss, then finish unless the
        // activity is already finishing.
        getController().postDismissDelayed(500L);
        if (!isFinishing()) {
            finishSafely();
        }
    }

    /**
     * Event named EventDialogDismiss and addressed to the UI group; onEventOnUi asks for the
     * device it carries to be disconnected.
     */
    public static final class DismissEvent extends Event {
        public final TerminalImpl device;

        public DismissEvent(TerminalImpl device) {
            super("EventDialogDismiss");
            this.device = device;
            setTo(Event.sGROUPUI);
        }

        /**
         * Static accessor that onEventOnUi uses after its instanceof check.
         */
        public static TerminalImpl getDevice(DismissEvent event) {
            return event.device;
        }
    }
}
