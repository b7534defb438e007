/*
 * Holds the ids of devices marked hidden, read from PrefsStore as a JSON array of strings when the
 * singleton is created. getInstance relies on the holder class, so the instance is built and the
 * list loaded on the first call. isDeviceHidden checks membership under the same monitor as
 * loadFromSp.
 */
package com.xiaomi.mis.device;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import logging.MisCommonLog;
import app.bluetooth.PrefsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 隐藏设备管理类, 隐藏设备列表从本地存储中读取
 */
public class HideDeviceManager {

    public final List<String> hiddenDeviceIds = new ArrayList<>();

    public HideDeviceManager() {
        loadFromSp();
    }

    public static class HideDeviceManagerHolder {
        public static final HideDeviceManager INSTANCE = new HideDeviceManager();
    }

    public static HideDeviceManager getInstance() {
        return HideDeviceManagerHolder.INSTANCE;
    }

    public final synchronized void loadFromSp() {
        String jsonStr = PrefsStore.getInstance().getHiddenDevices();
        // When nothing is stored, the list stays empty, or stays unchanged on a later reload.
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        List<String> hiddenDeviceIdLogs = null;
        try {
            Gson gson = new Gson();
            hiddenDeviceIdLogs = gson.fromJson(jsonStr, new TypeToken<List<String>>() {
            }.getType());
        } catch (JsonSyntaxException | IllegalStateException e) {
            MisCommonLog.error("HideDeviceManager", "getFromSp: " + e.getMessage());
            hiddenDeviceIdLogs = new ArrayList<>();
        }
        // A null or empty result keeps the current ids; only a non-empty result replaces them.
        if (hiddenDeviceIdLogs == null || hiddenDeviceIdLogs.isEmpty()) {
            MisCommonLog.info("HideDeviceManager", "connectHistoryLogs is null or empty");
        } else {
            MisCommonLog.info("HideDeviceManager", "connectHistoryLogs size is " + hiddenDeviceIdLogs.size());
            hiddenDeviceIds.clear();
            hiddenDeviceIds.addAll(hiddenDeviceIdLogs);
        }
    }

    public synchronized boolean isDeviceHidden(String deviceId) {
        return hiddenDeviceIds.contains(deviceId);
    }
}
