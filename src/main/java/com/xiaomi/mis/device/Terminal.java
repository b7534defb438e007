/*
 * Tracks one endpoint's connection state as a bitmask plus peer version data, and derives
 * readiness checks from them. Bit 1 marks pending, 2 paired, 4 wired and 8 secure. addFlags and
 * clearFlags change these bits, and the is-methods test them. Readiness checks combine the bits
 * with isProtocolV2, so a peer at version 2.5 or later counts as ready without a wired link.
 * Equality and hashing use the id together with the normalized location.
 */
package com.xiaomi.mis.device;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import java.util.Objects;

import logging.MisCommonLog;

public abstract class Terminal extends DeviceInfo2 {

    public boolean allowExtra;
    public String btAddress2;
    public int connFlags;
    public boolean fallbackFlag;
    public String location;
    public int peerMinVersionCode;
    public int retryCount;
    public boolean remoteBtBonded;
    public String terminalId;
    public int versionMajor;
    public int versionMinor;

    public Terminal() {
        this.connFlags = 0;
        this.allowExtra = false;
        this.fallbackFlag = false;
    }

    /**
     * Clears every bit that is set in v and leaves the rest; for example, connFlags 14 with v 2
     * gives 12.
     */
    public void clearFlags(int v) {
        this.connFlags &= ~v;
    }

    public void clearPaired() {
        this.clearFlags(2);
    }

    public void clearFallback() {
        this.fallbackFlag = false;
    }

    public void resetRetryCount() {
        this.retryCount = 0;
    }

    public void clearSecure() {
        this.clearFlags(8);
    }

    public void clearWired() {
        this.clearFlags(4);
    }

    public void setBtAddress2(String mac) {
        // A null, empty or malformed address is logged and ignored, leaving the previous
        // btAddress2 in place.
        if (TextUtils.isEmpty(mac) || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            MisCommonLog.warn("Terminal", "don\'t set null or invalid btAddr, mac: " + mac);
        } else {
            this.btAddress2 = mac;
        }
    }

    public void setFallbackFlag(boolean flag) {
        this.fallbackFlag = flag;
    }

    public void setId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAllowExtra(boolean allowExtra) {
        this.allowExtra = allowExtra;
    }

    public void setPeerMinVersionCode(String peerMinVersionCode) {
        MisCommonLog.info("Terminal", "setPeerMinVersionCode: " + peerMinVersionCode);

        // A null or empty string resets the value to 0. An unparsable string is logged and leaves
        // the previous value unchanged.
        try {
            if (!TextUtils.isEmpty(peerMinVersionCode)) {
                this.peerMinVersionCode = Integer.parseInt(peerMinVersionCode);
            } else {
                this.peerMinVersionCode = 0;
            }
        } catch (NumberFormatException e) {
            MisCommonLog.errorWithThrowable("Terminal", "setPeerMinVersionCode", e);
        }
    }

    public void setRemoteBtBonded(boolean remoteBtBonded) {
        this.remoteBtBonded = remoteBtBonded;
    }

    public void setVersionMajor(int major) {
        this.versionMajor = major;
    }

    public void setVersionMinor(int minor) {
        this.versionMinor = minor;
    }

    @Override
    public boolean equals(Object obj) {
        boolean ret = obj instanceof Terminal;
        if (!ret) {
            return false;
        }

        // The comparison goes through getLocation, so a null location and any location other than
        // "local" count as the same.
        if (Objects.equals(this.getId(), ((Terminal) obj).getId()) && Objects.equals(this.getLocation(), ((Terminal) obj).getLocation())) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the concatenation of id and location, so equal terminals get equal hashes; a null
        // id contributes the text "null".
        return Objects.hash(new Object[]{this.getId() + this.getLocation()});
    }

    public void addFlags(int v) {
        this.connFlags |= v;
    }

    public String getBtAddress2() {
        return this.btAddress2;
    }

    public String getId() {
        return this.terminalId;
    }

    public String getLocation() {
        // Only the exact string "local" is kept; every other value, including null, reads as
        // empty.
        return "local".equals(this.location) ? this.location : "";
    }

    public int getPeerMinVersionCode() {
        return this.peerMinVersionCode;
    }

    public int getVersionMajor() {
        return this.versionMajor;
    }

    public int getVersionMinor() {
        return this.versionMinor;
    }

    public boolean isPaired() {
        return (this.connFlags & 2) > 0;
    }

    public boolean isPending() {
        return (this.connFlags & 1) > 0;
    }

    public boolean isActive() {
        // Same condition as isSecureReady, with the terms in a different order.
        return this.isSecure() && (this.isWired() || this.isProtocolV2()) && this.isPaired();
    }

    public boolean isAllowExtra() {
        return this.allowExtra;
    }

    public boolean isSecure() {
        return (this.connFlags & 8) > 0;
    }

    public boolean isReady() {
        return this.isPaired() && (this.isWired() || this.isProtocolV2());
    }

    public boolean isUsable() {
        // Evaluates as (paired and not secure) or (not paired and fallback set). For example,
        // flags 2 is usable, flags 10 is not, and flags 0 is usable only when the fallback flag is
        // set.
        return this.isPaired() && !this.isSecure() || !this.isPaired() && this.fallbackFlag;
    }

    public boolean isWired() {
        return (this.connFlags & 4) > 0;
    }

    public boolean isSecureReady() {
        return this.isPaired() && (this.isWired() || this.isProtocolV2()) && this.isSecure();
    }

    public boolean isProtocolV2() {
        // For example, versions 2.5 and 3.0 qualify, while 2.4 and 1.9 do not.
        return this.versionMajor > 2 || (this.versionMajor == 2 && this.versionMinor >= 5);
    }
}
