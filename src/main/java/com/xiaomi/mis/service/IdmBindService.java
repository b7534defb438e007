/*
 * Reacts to wake-up notifications: when the intent's "wakeUpEvent" extra is "endpoint_found" and
 * the application has finished initializing, it starts MisService through launchBySoftBus, keeps
 * the mirror service active and pushes an endpoint-found event into Core.
 */
package com.xiaomi.mis.service;

import logging.Logger;

import app.netty.MirrorUtils;

import app.notify.MiConnectNotifyService;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiaomi.mis.MisApplication;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventIDMBCR;

public class IdmBindService extends MiConnectNotifyService {

    @Override
    public void dispatchNotify(@NonNull Intent intent) {
        super.dispatchNotify(intent);
        String value = null;
        // Any exception while reading the extra leaves value null, and TextUtils.equals then
        // reports no match, so nothing is launched.
        try {
            value = intent.getStringExtra("wakeUpEvent");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log("IdmBindService", "onMiConnectNotify value : " + value);
        if (TextUtils.equals(value, "endpoint_found") && MisApplication.getInstance().isInitialized()) {
            MisService.launchBySoftBus();
            MirrorUtils.ensureServiceActive(this.getApplicationContext());
            Core.instance().push(new EventIDMBCR("com.xiaomi.mi_connect_service.mis_endpoint_found"));
        }
    }

}
