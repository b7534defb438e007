/*
 * State machine for one mirror connection, built on the main looper and holding the terminal it
 * was created for. getMessageName turns the message codes that CarConnectUiManager sends (1002 to
 * 1016, without 1011) into readable names and labels any other number as unknown. getTerminalInfo
 * hands the stored terminal back to callers such as CarConnectUiManager.
 */
package app.mirror;

import android.os.Looper;

import app.bluetooth.StateMachine;

import com.xiaomi.mis.device.TerminalImpl;

public class MirrorConnectMachine extends StateMachine {
    public TerminalImpl terminal;

    public MirrorConnectMachine(TerminalImpl terminal) {
        super("MirrorConnectMachine", Looper.getMainLooper());
        this.terminal = terminal;
    }

    /**
     * Example: 1013 gives "MSG_MIRROR_CONNECTED", while 1011 gives "Unknown message (1011)".
     */
    public String getMessageName(int i) {
        switch (i) {
            case 1002:
                return "MSG_ADV_READY";
            case 1003:
                return "MSG_ADV_CONNECTED";
            case 1004:
                return "MSG_ADV_DISCONNECTED";
            case 1005:
                return "MSG_BLUE_READY";
            case 1006:
                return "MSG_BLUE_OOB_SUCCESS";
            case 1007:
                return "MSG_BLUE_OOB_FAIL";
            case 1008:
                return "MSG_BLUE_HFP_CONNECTING";
            case 1009:
                return "MSG_BLUE_HFP_CONNECTED";
            case 1010:
                return "MSG_BLUE_HFP_DISCONNECT";
            case 1012:
                return "MSG_MIRROR_CONNECTING";
            case 1013:
                return "MSG_MIRROR_CONNECTED";
            case 1014:
                return "MSG_MIRROR_DISCONNECTED";
            case 1015:
                return "MSG_MIRROR_TIMEOUT";
            case 1016:
                return "MSG_RETRY";
            default:
                return "Unknown message (" + i + ")";
        }
    }

    public TerminalImpl getTerminalInfo() {
        return this.terminal;
    }
}
