package com.xiaomi.mis;

import app.security.CryptoUtils;
import app.security.DigestUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xiaomi.mis.core.event.EventQRCode;

/** The QR codes a car shows, as the car's app builds them (its account's id in rI). */
public final class QrCodes {
    public static final String CAR_BT = "AA:BB:CC:DD:EE:01";

    private QrCodes() {
    }

    /** The encrypted code of a car signed in with the given account. */
    public static String of(String accountName) throws Exception {
        EventQRCode.QRCodeInfo info = new EventQRCode.QRCodeInfo("car-qr", CAR_BT, 1, 1, "connect-info");
        JsonObject json = new Gson().toJsonTree(info).getAsJsonObject();
        json.addProperty("rI", DigestUtils.sha512Hex(accountName).substring(0, 10));
        json.addProperty("dv", "Car");
        return CryptoUtils.aesEncryptString(json.toString());
    }
}
