/*
 * Default implementation of the connection hooks. Every instance method is a no-op or returns a
 * failure value (a null terminal, or the FAIL code from sendMsg), so subclasses such as
 * LocalServer override only the hooks they support. The static helper stores a platform on a
 * terminal based on its device type.
 */
package app.connect;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.ResultCode;

import com.xiaomi.mis.device.TerminalImpl;

import logging.MisCommonLog;

public class LocalBase {

    public void rejectAdvConnection(TerminalImpl terminal) {

    }

    public void disconnectAdvConnection(TerminalImpl terminal) {

    }

    public TerminalImpl getPendingTerminal() {
        return null;
    }

    public int sendMsg(byte[] data, TerminalImpl terminal) {
        return ResultCode.FAIL.getCode();
    }

    public void acceptAdvConnection(TerminalImpl terminal) {}

    public TerminalImpl getCurrentTerminal() {
        return null;
    }

    public void handleBtUnBond(BluetoothDevice bluetoothDevice) {

    }

    public void notifyClientAdvConnection(TerminalImpl terminal, int initiator) {}

    public void disconnectBasic(TerminalImpl terminal) {}

    /**
     * Maps deviceType 1 to platform 2, 8 to 3 and 5 to 1. Any other value leaves the terminal's
     * platform unchanged and only logs a warning; for example, deviceType 4 sets nothing.
     */
    public static void setTerminalPlatform(TerminalImpl terminal, int deviceType) {
        if (deviceType == 1) {
            terminal.setPlatform(2);
        } else if (deviceType == 8) {
            terminal.setPlatform(3);
        } else if (deviceType == 5) {
            terminal.setPlatform(1);
        } else {
            MisCommonLog.warn("LocalBase", "setTerminalPlatform, unexpected deviceType:" + deviceType);
        }
    }
}
