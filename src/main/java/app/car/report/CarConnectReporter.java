/*
 * Builds analytics events for phone-to-car connection starts, results and disconnects from a
 * terminal's model and extras bundle, logs each one and sends it through
 * CoreApplication.trackEvent. Start and result reports both use the event name phone_car_connect
 * and read the same connId and connInitiator extras. The result report clears connId to 0 after
 * reading it, so a start report made afterwards for the same terminal would send 0.
 */
package app.car.report;

import logging.MisCommonLog;

import com.xiaomi.mis.device.HistoryTerminalManager;
import com.xiaomi.mis.device.TerminalImpl;

import java.util.HashMap;

import app.core.CoreApplication;

public class CarConnectReporter {
    /**
     * Maps a raw initiator value to a reported type: 1 gives 3, 2 or 3 gives 4, 4 or 5 gives 2,
     * and any other value, including 0, gives 0.
     */
    public static int mapInitiatorType(int initiator) {
        if (initiator != 1) {
            if (initiator != 2) {
                if (initiator != 3) {
                    if (initiator != 4) {
                        return initiator != 5 ? 0 : 2;
                    }
                    return 2;
                }
            }
            return 4;
        }
        return 3;
    }

    public static void reportConnectResult(boolean success, int failReason, TerminalImpl terminal) {
        // XOR with true negates the history check, so first_connect is true only when the terminal
        // is not in the connect history.
        boolean firstConnect = true ^ HistoryTerminalManager.getInstance().isConnectHistoryLog(terminal);
        String model = terminal.getModel();
        int connId = terminal.getExtras().getInt("connId");
        // connId was read just above, before this clears it, so this event still carries the
        // attempt's id.
        resetConnId(terminal);
        int initiatorType = mapInitiatorType(terminal.getExtras().getInt("connInitiator"));
        long elapsedTime = terminal.takeElapsedTime();
        HashMap<String, Object> params = new HashMap<>();
        params.put("success", Boolean.valueOf(success));
        // A failed attempt reports a duration of -1, while the log line below still prints the
        // real elapsed time.
        params.put("duration", Long.valueOf(success ? elapsedTime : -1L));
        params.put("connect_id", Integer.valueOf(connId));
        params.put("conn_fail_reason", Integer.valueOf(failReason));
        params.put("initiator_type", Integer.valueOf(initiatorType));
        params.put("phone_model", model);
        params.put("first_connect", Boolean.valueOf(firstConnect));
        // app_version_code is a fixed literal that the log text repeats, so both must be kept in
        // step.
        params.put("app_version_code", 20500);
        MisCommonLog.info("ReporterUtils", "reportPhoneCarConnResult, SUCCESS:" + success + " CONNECT_ID:" + connId + " CONNECT_DURATION:" + elapsedTime + " CONN_FAIL_REASON:" + failReason + " INITIATOR_TYPE:" + initiatorType + " MODEL:" + model + " FIRST_CONNECT:" + firstConnect + " APP_VERSION_CODE:20500");
        CoreApplication.trackEvent("phone_car_connect", params);
    }

    public static void reportConnectStart(TerminalImpl terminal) {
        String model = terminal.getModel();
        int connId = terminal.getExtras().getInt("connId");
        int initiatorType = mapInitiatorType(terminal.getExtras().getInt("connInitiator"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("connect_id", Integer.valueOf(connId));
        params.put("initiator_type", Integer.valueOf(initiatorType));
        params.put("phone_model", model);
        params.put("app_version_code", 20500);
        MisCommonLog.debug("ReporterUtils", "reportPhoneCarConnStart CONNECT_ID:" + connId + " INITIATOR_TYPE\uff1a" + initiatorType + " MODEL:" + model + " APP_VERSION_CODE:20500");
        CoreApplication.trackEvent("phone_car_connect", params);
    }

    public static void reportDisconnect(int disconnectReason, TerminalImpl terminal, int disconnectModule) {
        String model = terminal.getModel();
        HashMap<String, Object> params = new HashMap<>();
        params.put("disconnect_reason", Integer.valueOf(disconnectReason));
        params.put("phone_model", model);
        params.put("disconnect_module", Integer.valueOf(disconnectModule));
        MisCommonLog.debug("ReporterUtils", "reportPhoneCarDisconnect, DISCONNECT_REASON:" + disconnectReason + " MODEL:" + model + " DISCONNECT_MODULE:" + disconnectModule);
        CoreApplication.trackEvent("phone_car_disconnect", params);
    }

    public static void resetConnId(TerminalImpl terminal) {
        terminal.getExtras().putInt("connId", 0);
    }
}
