/*
 * Shows a connect dialog for a scanned QR code whose JSON arrives URI-encoded in the :qr extra.
 * startWithQrCode launches the activity in a fresh task with :initiator 1, and onCreate finishes
 * at once for any other launch or when showQrDialog rejects the code. showQrDialog decodes the
 * code, then checks whether a team upgrade is needed, whether an account is logged in and whether
 * the code's random id matches the local one. Only then does it build a connect dialog or, when
 * the handoff main switch is off, a prompt to open connectivity settings. A confirmed connect is
 * posted to ComplexConnectThread's handler, which opens Bluetooth and hands the rest to
 * QrJoinCallback.
 */
package com.xiaomi.mis.activity;

import logging.PhoneLog;

import app.bluetooth.BluetoothHelper;
import app.bluetooth.ComplexConnectThread;
import app.bluetooth.HandoffUtils;
import app.bluetooth.PlatformUtils;
import app.bluetooth.SensorController;
import app.core.CoreApplication;
import app.mirror.CarConnectUiManager;
import app.netty.FusionUtils;
import app.connection.TeamUpgradeUtils;
import account.AccountUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.bluetooth.ToastUtils;
import app.manualdialog.BaseDialogActivity;

import com.xiaomi.mis.MisApplication;
import com.xiaomi.mis.R;
import com.xiaomi.mis.core.event.EventQRCode;

import miuix.appcompat.app.AlertDialog;

public class QrDialogActivity extends BaseDialogActivity {

    /**
     * Set only when the connect dialog is built, and cleared in onDestroy.
     */
    public static boolean dialogShowing;
    public AlertDialog dialog;

    public static void startWithQrCode(String qrInfo) {
        try {
            Intent intent = new Intent(MisApplication.getInstance(), QrDialogActivity.class);
            intent.putExtra(":initiator", 1);
            intent.putExtra(":qr", qrInfo);
            // CLEAR_TASK together with NEW_TASK clears any existing task for this activity, so
            // each scan starts a fresh instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MisApplication.getInstance().startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isDialogShowing() {
        return dialogShowing;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // A launch without the :initiator extra reads 0 and finishes without showing anything.
        int initiator = intent.getIntExtra(":initiator", 0);
        if (initiator == 1) {
            if (!showQrDialog()) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PhoneLog.d("QrDialogActivity", "onStop");
        // Leaving the foreground dismisses the dialog, and its dismiss listener then finishes the
        // activity, so the prompt does not wait in the background.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PhoneLog.d("QrDialogActivity", "onDestroy");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        dialogShowing = false;
    }

    public final boolean showQrDialog() {
        PhoneLog.d("QrDialogActivity", "showQrDialog");
        // The extra is URI-decoded before the JSON is parsed; a null result ends the flow, and
        // onCreate finishes.
        EventQRCode.QRCodeInfo qrCodeInfo = EventQRCode.qrCodeJsonToInfo(Uri.decode(getIntent().getStringExtra(":qr")));
        if (qrCodeInfo == null) {
            PhoneLog.e("QrDialogActivity", "invalid qrcode info");
            return false;
        }
        // A Lyra common version whose minimum version yields upgrade packages sends the user to
        // ManualDialogActivity's upgrade prompt, and this activity finishes.
        if (FusionUtils.isLyraCode(qrCodeInfo.getMisCommonVersion())
                && TeamUpgradeUtils.collectUpgradePackages(qrCodeInfo.getMisMinimumVersion())) {
            PhoneLog.e("QrDialogActivity", "team upgrade required");
            ManualDialogActivity.startUpgradeDialog();
            return false;
        }
        if (!AccountUtils.isLoggedIn(CoreApplication.getContext())) {
            PhoneLog.e("QrDialogActivity", "check MiAccountLogin false");
            ToastUtils.showToastRes(this, R.string.connect_account_uninitialized);
            return false;
        }
        // The code must carry the same random id as EventQRCode.random(); TextUtils.equals also
        // counts two nulls as equal.
        if (!TextUtils.equals(qrCodeInfo.getRandomId(), EventQRCode.random())) {
            PhoneLog.e("QrDialogActivity", "check same Account false");
            ToastUtils.showToastRes(this, R.string.connect_account_invalid);
            return false;
        }
        int osVer = PlatformUtils.getOSVersion();
        // Only selects platform strings: for example, version 3 picks the _new message, or the
        // platform2 title and message when the main switch is off.
        boolean showCheckBox = osVer >= 3;
        AlertDialog.Builder builder;
        if (HandoffUtils.isMainSwitchOn()) {
            boolean isBonded = BluetoothHelper.isDeviceBonded(qrCodeInfo.getBTAddr());
            View view;
            TextView tv = null;
            final CheckBox checkBox;
            // As in ManualDialogActivity, only an unbonded Bluetooth address gets the phonebook
            // checkbox; the final local lets the connect lambda read it later.
            if (!isBonded) {
                view = LayoutInflater.from(this).inflate(R.layout.migi_dialog_view, null);
                checkBox = view.findViewById(R.id.checkbox);
                tv = view.findViewById(R.id.tv_migi_dialog);
            } else {
                checkBox = null;
                view = LayoutInflater.from(this).inflate(R.layout.no_migi_dialog_view, null);
                tv = view.findViewById(R.id.tv_dialog);
            }
            if (tv != null) {
                tv.setText(showCheckBox ? R.string.migi_dialog_message_new : R.string.migi_dialog_message_old);
            }
            builder = new AlertDialog.Builder(this, R.style.AlertDialog)
                    .setTitle(qrCodeInfo.getDv())
                    .setView(view)
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> onQrCancel(dialog, which))
                    .setPositiveButton(R.string.common_connect, (dialog, which) -> onQrConnect(checkBox, qrCodeInfo, dialog, which))
                    .setCancelable(false);
            // Set before the dialog is created; the main-switch prompt leaves the flag untouched.
            dialogShowing = true;
        } else {
            PhoneLog.w("QrDialogActivity", "main switch off");
            String title = getString(showCheckBox ? R.string.qr_open_main_switch_title_platform2 : R.string.qr_open_main_switch_title_platform1);
            String main_msg = getString(showCheckBox ? R.string.qr_open_main_switch_msg_platform_2 : R.string.qr_open_main_switch_msg_platform_1);
            builder = new AlertDialog.Builder(this, R.style.AlertDialog)
                    .setTitle(title)
                    .setMessage(main_msg)
                    .setNegativeButton(R.string.qr_open_main_switch_cancel, (dialog, which) -> onQrNotOpen(dialog, which))
                    .setPositiveButton(R.string.qr_open_main_switch_ok, (dialog, which) -> onOpenMainSwitch(dialog, which))
                    .setCancelable(false);
        }
        dialog = builder.create();
        dialog.setEnableImmersive(false);
        // Every close, whether through a button, onStop or onDestroy, runs this listener and so
        // calls finish().
        dialog.setOnDismissListener(dialog -> {
            onQrDismiss(dialog);
        });
        dialog.getWindow().setWindowAnimations(R.style.Theme_Ex_App);
        dialog.show();
        return true;
    }


    public final void onQrCancel(DialogInterface dialog, int which) {
        PhoneLog.d("QrDialogActivity", "showDialogByQr cancel");
        finish();
    }

    public final void onQrConnect(CheckBox checkBox, EventQRCode.QRCodeInfo qrCodeInfo, DialogInterface dialog, int which) {
        PhoneLog.d("QrDialogActivity", "showDialogByQr connect");
        // The join runs on the ComplexConnectThread handler, so finish() is called right away
        // without waiting for it.
        connectByQr(qrCodeInfo, checkBox != null && checkBox.isChecked());
        finish();
    }

    public final void connectByQr(EventQRCode.QRCodeInfo qrCodeInfo, boolean bindPhonebook) {
        ComplexConnectThread.getHandler().post(() -> sendQrJoin(bindPhonebook, qrCodeInfo));
    }

    public final void onQrNotOpen(DialogInterface dialog, int which) {
        PhoneLog.d("QrDialogActivity", "showDialogByQr not open yet");
        finish();
    }

    public final void onOpenMainSwitch(DialogInterface dialog, int which) {
        PhoneLog.d("QrDialogActivity", "showDialogByQr open main switch");
        // Unlike the other buttons, this handler does not call finish() itself; settings are
        // opened from the connect thread's handler.
        ComplexConnectThread.getHandler().post(() -> openConnectivitySettings());
    }

    public final void onQrDismiss(DialogInterface dialog) {
        finish();
        PhoneLog.d("QrDialogActivity", "qrDialog dismiss");
    }

    public final void openConnectivitySettings() {
        Intent intent = new Intent();
        // Targets the settings screen by explicit package and class name; if no such activity
        // exists, startActivity throws ActivityNotFoundException.
        intent.setClassName("com.drariro.service", "com.miui.circulate.world.ui.connectivitysettings.ConnectivityActivity");
        startActivity(intent);
    }

    public final void sendQrJoin(boolean bindPhonebook, EventQRCode.QRCodeInfo qrCodeInfo) {
        // Handoff is enabled before Bluetooth is opened; QrJoinCallback finishes the join once
        // Bluetooth reports back.
        CarConnectUiManager.getInstance().enableHandOff();
        SensorController.openBluetooth(getApplicationContext(), new QrJoinCallback(this, bindPhonebook, qrCodeInfo));
    }
}
