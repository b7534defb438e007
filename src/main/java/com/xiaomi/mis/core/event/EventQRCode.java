/*
 * Event that delivers a QRCodeInfo and an integer result code to the sGROUPUI group. The class
 * also holds static helpers that turn a QRCodeInfo into an AES-encrypted JSON string and back. A
 * QRCodeInfo gets its random id, display name and captcha when it is constructed. qrCodeInfoToJson
 * serializes it with Gson and then encrypts it, and qrCodeJsonToInfo reverses both steps; either
 * helper returns null on failure.
 */
package com.xiaomi.mis.core.event;

import com.google.gson.Gson;

import logging.Logger;

import app.security.CryptoUtils;
import app.security.DigestUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.bluetooth.PrivacyUtils;

import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.device.DeviceUtils2;

import java.security.SecureRandom;

import app.core.CoreApplication;

import account.AccountUtils;

public class EventQRCode extends Event {

    private static final String TAG = "EventQRCode";

    private final QRCodeInfo mQRCodeInfo;
    private final int mResultCode;

    public static class QRCodeInfo {
        // Field names and order form the serialized JSON keys
        private String id;
        private String bA;
        private int mCV;
        private int mV;
        private String cI;
        private String rI;
        private String dv;
        private String cA;

        /**
         * Only the first five values come from the caller. rI, dv and cA are computed here, so two
         * infos built for the same account share rI but usually differ in captcha.
         */
        public QRCodeInfo(String id, String btAddress, int misCommonVersion, int misMinimumVersion, String connectInfo) {
            this.id = id;
            this.bA = btAddress;
            this.mCV = misCommonVersion;
            this.mV = misMinimumVersion;
            this.cI = connectInfo;
            this.rI = random();
            this.dv = DeviceUtils2.getDisplayName();
            this.cA = captcha();
        }

        public String getId() {
            return id;
        }

        public String getBTAddr() {
            return bA;
        }

        public int getMisMinimumVersion() {
            return mV;
        }

        public int getMisCommonVersion() {
            return mCV;
        }

        public String getConnectInfo() {
            return cI;
        }

        public String getRandomId() {
            return rI;
        }

        public String getDv() {
            return dv;
        }

        public String getCaptcha() {
            return cA;
        }

        @NonNull
        @Override
        public String toString() {
            // Masks the Bluetooth address through PrivacyUtils. Connect info is printed only in
            // debug mode and is otherwise shown as a single '*'.
            return "QRCodeInfo{" +
                    ", mId='" + id + '\'' +
                    ", mBTAddr='" + PrivacyUtils.encryptMacAddress(bA) + '\'' +
                    ", mMisVersion='" + mV + '\'' +
                    ", mMisCommonVersion='" + mCV + '\'' +
                    ", mConnectInfo='" + (CoreApplication.debugMode ? cI : '*') + '\'' +
                    ", mRandomId='" + rI + '\'' +
                    ", dv='" + dv + '\'' +
                    ", captcha='" + cA + '\'' +
                    '}';
        }
    }

    public EventQRCode(QRCodeInfo qrCodeInfo, int resultCode) {
        super(EventQRCode.class.getSimpleName());
        mQRCodeInfo = qrCodeInfo;
        mResultCode = resultCode;
        setTo(sGROUPUI);
    }

    public QRCodeInfo getQRCodeInfo() {
        return mQRCodeInfo;
    }

    /**
     * Result code 0 means success; every other value, negatives included, is failure.
     */
    public boolean isSuccess() {
        return mResultCode == 0;
    }

    /**
     * Returns null for a null info, or when Gson or the encryption throws; the exception is
     * logged, not rethrown.
     */
    public static String qrCodeInfoToJson(QRCodeInfo qrCodeInfo) {
        if (qrCodeInfo != null) {
            try {
                String json = new Gson().toJson(qrCodeInfo);
                return CryptoUtils.aesEncryptString(json);
            } catch (Exception e) {
                Logger.error(TAG, "qrCodeInfoToJson exception", e);
            }
        }
        return null;
    }

    /**
     * Null or empty input gives null, as does a failed decryption or parse. Gson fills the fields
     * from the decrypted JSON without running the constructor, so rI, dv and cA keep the encoder's
     * values.
     */
    public static QRCodeInfo qrCodeJsonToInfo(String content) {
        if (content != null && !TextUtils.isEmpty(content)) {
            try {
                String result = CryptoUtils.aesDecryptString(content);
                return new Gson().fromJson(result, QRCodeInfo.class);
            } catch (Exception e) {
                Logger.error(TAG, "qrCodeJsonToInfo exception", e);
            }
        }
        return null;
    }

    /**
     * Hashes the account name with SHA-512, or the literal "car" or "phone" when no account is
     * set, and keeps the first 10 hex characters. With no account, every car therefore yields one
     * shared value and every phone another.
     */
    public static String random() {
        String account = AccountUtils.getAccountName(CoreApplication.getContext());
        String random;
        if (TextUtils.isEmpty(account)) {
            random = DigestUtils.sha512Hex(CoreApplication.isCar() ? "car" : "phone");
        } else {
            random = DigestUtils.sha512Hex(account);
        }

        if (!TextUtils.isEmpty(random) && random.length() > 10) {
            return random.substring(0, 10);
        }

        return random;
    }

    /**
     * nextInt(9000) yields 0 to 8999, so the result runs from "1000" to "9999" and always has four
     * digits.
     */
    private static String captcha() {
        SecureRandom rand = new SecureRandom();
        return String.valueOf(1000 + rand.nextInt(9000));
    }
}
