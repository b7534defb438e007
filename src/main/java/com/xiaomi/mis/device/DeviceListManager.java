/*
 * Keeps two process-wide lists of discovered terminals, a basic-connect list and a Lyra-found
 * list, and announces every change. Adding a terminal first removes any equal entry and then
 * inserts it at index 0, so a list holds no duplicates and the latest addition comes first. Each
 * add or remove pushes an EventFoundDevice to Core, true on add and false on remove. Lyra changes
 * also call the provider's notifyDeviceListChanged, and this class accesses the Lyra list under
 * LYRA_LOCK.
 */
package com.xiaomi.mis.device;

import app.core.CoreApplication;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventFoundDevice;

import java.util.ArrayList;

import logging.MisCommonLog;

/**
 * @Desc: 设备列表管理类
 */
public class DeviceListManager {
    /**
     * Monitor held by this class around reads and writes of sLyraFoundTerminals.
     */
    public static final Object LYRA_LOCK = new Object();
    public static ArrayList<TerminalImpl> sBasicConnectTerminals = new ArrayList<>();
    public static ArrayList<TerminalImpl> sLyraFoundTerminals = new ArrayList<>();


    public static void addBasicConnectTerminal(TerminalImpl terminal) {
        if (terminal == null) {
            MisCommonLog.warn("DeviceListManager", "addBasicConnectTerminal, terminal is null, return");
            return;
        }
        MisCommonLog.warn("DeviceListManager", "addBasicConnectTerminal, terminal:" + terminal.getId());
        // Removal and membership use TerminalImpl.equals, so an equal terminal already present is
        // replaced and moved to the front.
        sBasicConnectTerminals.remove(terminal);
        sBasicConnectTerminals.add(0, terminal);
        postFoundDeviceEvent(true);
    }


    public static void addLyraFoundTerminal(TerminalImpl terminal) {
        if (terminal == null) {
            MisCommonLog.warn("DeviceListManager", "addLyraFoundTerminal, terminal is null, return");
            return;
        }
        MisCommonLog.info("DeviceListManager", "addLyraFoundTerminal, terminal:" + terminal.getId());
        synchronized (LYRA_LOCK) {
            sLyraFoundTerminals.remove(terminal);
            sLyraFoundTerminals.add(0, terminal);
        }
        // The event and the provider notification are sent after the lock is released, so
        // listeners run without holding LYRA_LOCK.
        postFoundDeviceEvent(true);
        CoreApplication.getProvider().notifyDeviceListChanged();
    }

    public static ArrayList<TerminalImpl> getLyraFoundTerminals() {
        // Returns the shared list itself, not a copy, so changes made through it affect every user
        // of this class.
        return sLyraFoundTerminals;
    }


    // 添加时终端会被挪到列表头部; 用于判断设备对应的终端是否存在
    public static boolean hasLyraFoundTerminal(TerminalImpl terminal) {
        if (terminal == null) {
            MisCommonLog.warn("DeviceListManager", "hasLyraFoundTerminal, terminal is null, return");
            return false;
        }
        synchronized (LYRA_LOCK) {
            return sLyraFoundTerminals.contains(terminal);
        }
    }

    public static void postFoundDeviceEvent(boolean foundDevice) {
        Core.instance().push(new EventFoundDevice(foundDevice));
    }


    public static void removeBasicConnectTerminal(TerminalImpl terminal) {
        if (terminal == null) {
            MisCommonLog.warn("DeviceListManager", "removeBasicConnectTerminal, terminal is null, return");
            return;
        }
        MisCommonLog.info("DeviceListManager", "removeBasicConnectTerminal, terminal:" + terminal.getId());
        sBasicConnectTerminals.remove(terminal);
        postFoundDeviceEvent(false);
    }

    public static void removeLyraFoundTerminal(TerminalImpl terminal) {
        if (terminal == null) {
            MisCommonLog.warn("DeviceListManager", "removeLyraFoundTerminal, terminal is null, return");
            return;
        }
        MisCommonLog.info("DeviceListManager", "removeLyraFoundTerminal, terminal:" + terminal.getId());
        synchronized (LYRA_LOCK) {
            sLyraFoundTerminals.remove(terminal);
        }
        postFoundDeviceEvent(false);
        CoreApplication.getProvider().notifyDeviceListChanged();
    }

}
