/*
 * Builds a Monitor record for the result of a connection or Bluetooth pairing step and pushes it
 * to Core as an event. Three builders fill the Monitor the same way and differ only in the
 * connection type they set: 0, 2 or 4. The named helpers supply fixed description and solution
 * text and then call one of these builders. Each call makes a new Monitor and a new event, so
 * calls share no state.
 */
package com.xiaomi.mis.core.event.monitor;

import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.model.Event;
import com.xiaomi.mis.device.TerminalImpl;

/**
 * Event payload that carries one Monitor, which consumers read through getMonitor.
 */
public class EventMonitor extends Event {
    private final static String TAG = "EventMonitor";
    private Monitor monitor;

    public EventMonitor(Monitor monitor) {
        // The tag is also the event name passed to Event, and every instance gets the same target,
        // sGROUPBACKGROUND.
        super(TAG);
        setTo(sGROUPBACKGROUND);
        this.monitor = monitor;
    }

    /**
     * Reports with connection type 0, and MIRROR_SEND_MSG_FAIL routes here. A null terminal is
     * accepted and leaves the Monitor's name and id unset.
     */
    public static void MIRROR_DEFAULT(boolean state, boolean toast, String des, String solution, TerminalImpl terminal) {
        Monitor monitor = new Monitor();
        monitor.setConnType(0);
        monitor.setState(state);
        monitor.setShowToast(toast);
        monitor.setDes(des);
        monitor.setSolution(solution);
        if (terminal != null) {
            monitor.setName(terminal.getName());
            monitor.setId(terminal.getId());
        }
        Core.instance().push(new EventMonitor(monitor));
    }

    /**
     * Sets the same fields as MIRROR_DEFAULT but uses connection type 2. The remote-reject,
     * connect-fail and MIRROR_LYRA_CONNECT_FAIL helpers all delegate here.
     */
    public static void MIRROR_ADV(boolean state, boolean toast, String des, String solution, TerminalImpl terminal) {
        Monitor monitor = new Monitor();
        monitor.setConnType(2);
        monitor.setState(state);
        monitor.setShowToast(toast);
        monitor.setDes(des);
        monitor.setSolution(solution);
        if (terminal != null) {
            monitor.setName(terminal.getName());
            monitor.setId(terminal.getId());
        }
        Core.instance().push(new EventMonitor(monitor));
    }

    public static void MIRROR_ADV_REMOTE_REJECT(TerminalImpl terminal) {
        String des = "高级连接失败:对端拒绝";
        String solution = "确认回连条件是否满足";
        MIRROR_ADV(false, true, des, solution, terminal);
    }

    public static void MIRROR_ADV_CONNECT_FAIL(TerminalImpl terminal) {
        String des = "高级连接失败:Connect Fail";
        String solution = "重试或找IDM的同学分析";
        MIRROR_ADV(false, true, des, solution, terminal);
    }
    public static void MIRROR_LYRA_CONNECT_FAIL(TerminalImpl terminal, int errorCode) {
        // The error code is appended to the description, so errorCode 3 makes it end with "error
        // Code: 3".
        String des = "高级连接创建失败:Connect Fail, error Code: "+ errorCode;
        String solution = "重试或找天琴的同学分析";
        MIRROR_ADV(false, true, des, solution, terminal);
    }

    public static void MIRROR_SEND_MSG_FAIL(TerminalImpl terminal) {
        String des = "发送RMI消息失败";
        String solution = "重试或找IDM的同学分析";
        MIRROR_DEFAULT(false, true, des, solution, terminal);
    }

    /**
     * Pairing reports use connection type 4 and otherwise fill the Monitor the same way as the
     * other builders.
     */
    public static void MIRROR_BLUETOOTH_BOND(boolean state, boolean toast, String des, String solution, TerminalImpl terminal) {
        Monitor monitor = new Monitor();
        monitor.setConnType(4);
        monitor.setState(state);
        monitor.setShowToast(toast);
        monitor.setDes(des);
        monitor.setSolution(solution);
        if (terminal != null) {
            monitor.setName(terminal.getName());
            monitor.setId(terminal.getId());
        }
        Core.instance().push(new EventMonitor(monitor));
    }

    public static void MIRROR_BLUETOOTH_BOND_SUCCESS(TerminalImpl terminal) {
        String des = "蓝牙配对成功";
        // This is the only pairing report with state true. It shows no toast and passes a null
        // solution.
        MIRROR_BLUETOOTH_BOND(true, false, des, null, terminal);
    }

    public static void MIRROR_BLUETOOTH_BOND_FAIL(TerminalImpl terminal) {
        String des = "蓝牙配对失败，结束!";
        String solution = "尝试到车机蓝牙设置页手动配对手机";
        MIRROR_BLUETOOTH_BOND(false, true, des, solution, terminal);
    }

    public static void MIRROR_BLUETOOTH_BOND_TIMEOUT(TerminalImpl terminal) {
        String des = "蓝牙配对失败,超时!";
        String solution = "尝试到车机蓝牙设置页手动配对手机";
        MIRROR_BLUETOOTH_BOND(false, true, des, solution, terminal);
    }

    public static void MIRROR_BLUETOOTH_BOND_BONDING(int retry_times, TerminalImpl terminal) {
        // A pairing retry is reported with state false and no toast, and the retry count is
        // appended, so retry_times 2 makes the description end with ": 2".
        String des = "蓝牙配对失败，重试中。重试次数 : " + retry_times;
        MIRROR_BLUETOOTH_BOND(false, false, des, null, terminal);
    }

    public Monitor getMonitor() {
        return monitor;
    }

    public void setMonitor(Monitor monitor) {
        this.monitor = monitor;
    }
}
