/*
 * Completes a QR join after SensorController reports on opening Bluetooth. On success it grants
 * phonebook permission for the code's Bluetooth address if binding was chosen, then passes the
 * code to CarConnectUiManager; on failure it only logs.
 */
package com.xiaomi.mis.activity;

import logging.PhoneLog;

import app.bluetooth.BluetoothHelper;
import app.bluetooth.SensorController;
import app.mirror.CarConnectUiManager;

import com.xiaomi.mis.core.event.EventQRCode;

public class QrJoinCallback implements SensorController.Callback {

    /**
     * Captured from the checkbox state at the moment connect was pressed.
     */
    public final boolean bindPhonebook;
    public final QrDialogActivity activity;
    public final EventQRCode.QRCodeInfo info;

    public QrJoinCallback(QrDialogActivity activity, boolean bindPhonebook, EventQRCode.QRCodeInfo info) {
        this.activity = activity;
        this.bindPhonebook = bindPhonebook;
        this.info = info;
    }

    @Override
    public void onSuccess() {
        PhoneLog.i("QrDialogActivity", "send qr join");
        if (bindPhonebook) {
            BluetoothHelper.setPhonebookPermission(info.getBTAddr());
        }
        CarConnectUiManager.getInstance().handleQrCode(info);
    }

    @Override
    public void onFailure() {
        PhoneLog.d("QrDialogActivity", "onByQrPositive onFailure");
    }
}
