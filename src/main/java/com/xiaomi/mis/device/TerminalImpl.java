/*
 * Keeps a process-wide registry of terminals keyed by id, plus one local terminal that describes
 * this device. getOrCreate and setId are the only methods that put entries into the registry;
 * exists and findByBtAddress read from it. Each instance also carries an extras Bundle that holds
 * the client id. It also has an optional timer guarded by timerLock, which restartTimer starts and
 * takeElapsedTime consumes.
 */
package com.xiaomi.mis.device;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;

import logging.MisCommonLog;
import logging.Tracer;

public class TerminalImpl extends Terminal {
    /**
     * Keyed by terminal id; setId moves an entry to a new key when its id changes.
     */
    public static final HashMap<String, TerminalImpl> terminals = new HashMap();
    public String tag = null;
    public Tracer timer = null;
    /**
     * Built once when the class initializes, through the no-argument constructor, which does not
     * put it into terminals.
     */
    public static final TerminalImpl localTerminal = new TerminalImpl();
    public final Bundle extras = new Bundle();
    public final Object timerLock = new Object();

    public TerminalImpl() {
        // Sets location to "local" so getLocation reports it. Version code 20500 becomes 2.5,
        // which makes isProtocolV2 true.
        this.setLocation("local");
        this.setConnectType(DeviceUtils2.getDeviceType());
        this.setDeviceName(DeviceUtils2.getDeviceCodename());
        this.setVersionFromCode(20500);
        this.setDeviceId("xiaomi");
        this.setOwnerId(DeviceUtils2.getAndroidId());
        this.setBtAddress(DeviceUtils2.getDisplayName());
        MisCommonLog.info("TerminalImpl", "init Local Terminal=" + this);
    }

    /**
     * Does not register the terminal; getOrCreate returns one that is stored in terminals. The
     * empty location makes getLocation return "".
     */
    public TerminalImpl(String id) {
        super();
        this.terminalId = id;
        this.location = "";
    }

    public static boolean exists(String tid) {
        return terminals.containsKey(tid);
    }

    /**
     * Linear scan over registered terminals comparing btAddress2. If several terminals share an
     * address, the one HashMap iteration reaches first is returned.
     */
    public static TerminalImpl findByBtAddress(String btAddr) {
        if (TextUtils.isEmpty(btAddr)) {
            MisCommonLog.warn("TerminalImpl", "btAddr is Empty!");
            return null;
        }

        Iterator<TerminalImpl> t = terminals.values().iterator();

        TerminalImpl terminalImpl;
        while (t.hasNext()) {
            terminalImpl = t.next();
            if (TextUtils.equals(btAddr, terminalImpl.getBtAddress2())) {
                return terminalImpl;
            }
        }

        return null;
    }

    public static TerminalImpl getLocal() {
        return localTerminal;
    }

    public static String getClientId(TerminalImpl terminal) {
        String clientId = null;

        if (terminal == null) {
            MisCommonLog.error("TerminalImpl", "getTerminalClientId null");
            return clientId;
        } else {
            // Returns the value stored by setClientId, or null if none was set.
            clientId = terminal.getExtras().getString("clientId");
            return clientId;
        }
    }

    /**
     * Repeated calls with the same id return the same instance; a null id is accepted as a HashMap
     * key.
     */
    public static TerminalImpl getOrCreate(String id) {
        TerminalImpl terminal = terminals.get(id);
        if (terminal == null) {
            terminal = new TerminalImpl(id);
            terminals.put(id, terminal);
        }

        return terminal;
    }

    public static boolean isSameTerminal(Terminal terminal1, Terminal terminal2) {
        if (terminal1 != null && terminal2 != null) {
            if (terminal1.equals(terminal2)) {
                return true;
            } else {
                MisCommonLog.warn("TerminalImpl", "not same Terminal, candidate:" + terminal1.getId() + " current:" + terminal2.getId());
                return false;
            }
        } else {
            MisCommonLog.error("TerminalImpl", "isSameTerminal, candidate or current is null!");
            return false;
        }
    }

    /**
     * terminal must be non-null; unlike getClientId, there is no null check here.
     */
    public static void setClientId(TerminalImpl terminal, String clientId) {
        terminal.getExtras().putString("clientId", clientId);
    }

    @Override
    public void setId(String terminalId) {
        // Removing the old key first stops a renamed terminal from staying reachable under its
        // previous id. The object is then stored under the new id, even if it was never registered
        // before.
        if (this.getId() != null) {
            terminals.remove(this.getId());
        }

        super.setId(terminalId);
        terminals.put(this.getId(), this);
    }

    // The version code keeps the major and minor version in the two digit groups above the last two digits.
    public void setVersionFromCode(int code) {
        // For example, 20500 / 100 = 205, minor = 205 % 100 = 5 and major = 205 / 100 % 100 = 2;
        // the last two digits are dropped.
        int v = code / 100;
        int min = v % 100;
        int maj = v / 100 % 100;
        this.setVersionMinor(min);
        this.setVersionMajor(maj);
    }

    public long takeElapsedTime() {
        synchronized (this.timerLock) {
            // Returns -1 when no timer is running. It also clears the timer, so a second call
            // without restartTimer returns -1.
            long elapsed = this.timer == null ? -1L : this.timer.getElapsedMillis();
            this.timer = null;
            return elapsed;
        }
    }

    public Bundle getExtras() {
        return this.extras;
    }

    public String getModel() {
        return this.deviceModel;
    }

    public void setPlatform(int platform) {
        this.deviceType = platform;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isDeviceTypeOne() {
        return this.deviceType == 1;
    }

    public boolean isPhoneMode() {
        return this.isDeviceTypeTwo();
    }

    public boolean isDeviceTypeThree() {
        return this.deviceType == 3;
    }

    public boolean isDeviceTypeTwo() {
        return this.deviceType == 2;
    }

    public boolean isCarMode() {
        return this.isDeviceTypeOne();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void restartTimer() {
        // Resets an existing Tracer or creates a new one. It shares timerLock with
        // takeElapsedTime, so the two never interleave.
        synchronized (this.timerLock) {
            if (this.timer != null) {
                this.timer.reset();
            } else {
                this.timer = new Tracer();
            }
        }
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("terminal{");
        if (this.getId() != null) {
            buf.append("id=");
            buf.append(this.getId());
            buf.append(", ");
        }

        // getLocation never returns null, so this part is always written, and it is empty for
        // non-local terminals.
        if (this.getLocation() != null) {
            buf.append("local=");
            buf.append(this.getLocation());
            buf.append(", ");
        }

        buf.append("deviceType=");
        buf.append(this.deviceType);
        buf.append(", ");
        buf.append("deviceModel=");
        buf.append(this.deviceModel);
        buf.append(", ");
        buf.append("deviceId=");
        buf.append(this.deviceId);
        buf.append(", ");
        // Prints the raw connFlags bitmask; for example, 10 means paired and secure.
        buf.append("connType=");
        buf.append(this.connFlags);
        if (this.getBtAddress() != null) {
            buf.append(", ");
            buf.append("deviceName=");
            buf.append(this.getBtAddress());
        }

        if (!this.extras.isEmpty()) {
            buf.append(", ");
            buf.append("extras=");
            buf.append(this.extras);
        }

        buf.append(", versionMajor=");
        buf.append(this.versionMajor);
        buf.append(", versionMinor=");
        buf.append(this.versionMinor);
        buf.append(", remoteBtBonded=");
        buf.append(this.remoteBtBonded);
        buf.append("}");
        return buf.toString();

    }
}
