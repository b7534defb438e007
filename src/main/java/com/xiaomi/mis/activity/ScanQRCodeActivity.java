/*
 * Receives an intent whose data URI carries the QR code JSON in its data query parameter, passes
 * the JSON on and finishes at once in every case, so no UI of its own remains.
 */
package com.xiaomi.mis.activity;

import logging.PhoneLog;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.bluetooth.CtaHelper;
import app.manualdialog.BaseDialogActivity;

import com.xiaomi.mis.service.MisService;

public class ScanQRCodeActivity extends BaseDialogActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getData() != null) {
            String data = getIntent().getData().toString();
            PhoneLog.d("ScanQRCodeActivity", data);
            Uri uri = Uri.parse(data);
            // getQueryParameter returns the decoded value, or null when the parameter is absent.
            launchWithQrCode(uri.getQueryParameter("data"));
        }
        finish();
    }

    public final void launchWithQrCode(String qrCodeJson) {
        // A missing or empty value stops here, and onCreate still finishes the activity.
        if (TextUtils.isEmpty(qrCodeJson)) {
            PhoneLog.e("ScanQRCodeActivity", "check QRCodeInfo null");
            return;
        }
        // the CTA check has to pass before the service may handle the code
        if (!CtaHelper.isCtaPassed()) {
            // The JSON is handed to CtaHelper's flow with this activity, not to MisService.
            CtaHelper.launchCta(qrCodeJson, this);
            return;
        }
        MisService.launchByQr(qrCodeJson);
    }
}
