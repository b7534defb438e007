package app.bluetooth;

import android.text.TextUtils;

import logging.MisCommonLog;

/**
 * Privacy utilities
 *
 */
public class PrivacyUtils {

    /**
     * Mask the middle octets of a mac address
     *
     * @param macAddr mac address
     * @return masked mac address, or the input if it is empty or not six octets
     */
    public static String encryptMacAddress(String macAddr) {
        // Null or empty input is returned as it is.
        if (TextUtils.isEmpty(macAddr)) {
            MisCommonLog.warn("PrivacyUtils", "encryptMacAddr, mac is null or empty");
            return macAddr;
        }

        // Only colon-separated six-part addresses are masked, so "AA:BB:CC:DD:EE:FF" becomes
        // "AA:**:**:**:**:FF".
        String[] octets = macAddr.split(":");
        if (octets.length != 6) {
            return macAddr;
        }

        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < octets.length; i++) {
            if (i == 0) {
                mac.append(octets[i]);
            } else if (i == octets.length - 1) {
                mac.append(":").append(octets[i]);
            } else {
                mac.append(":**");
            }
        }
        return mac.toString();
    }
}
