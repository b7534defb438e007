package app.car.report;

import logging.MisCommonLog;

import com.xiaomi.mis.device.HistoryTerminalManager;
import com.xiaomi.mis.device.TerminalImpl;

import java.util.HashMap;

import app.core.CoreApplication;

public class CarConnectReporter {
    /**
     * Maps stored initiator values to reported types: 1 gives 3, 2 and 3 give 4, 4 and 5 give 2,
     * and anything else gives 0.
     */
    public static int mapInitiatorType(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return i != 5 ? 0 : 2;
                    }
                    return 2;
                }
            }
            return 4;
        }
        return 3;
    }

    public static void reportConnectResult(boolean z, int i, TerminalImpl terminal) {
        // first_connect is true when the terminal has no history log entry.
        boolean isConnectHistoryLog = true ^ HistoryTerminalManager.getInstance().isConnectHistoryLog(terminal);
        String model = terminal.getModel();
        int i2 = terminal.getExtras().getInt("connId");
        // connId is cleared right after it is read. A second result for the same connection
        // reports id 0.
        resetConnId(terminal);
        int mapInitiatorType = mapInitiatorType(terminal.getExtras().getInt("connInitiator"));
        long takeElapsedTime = terminal.takeElapsedTime();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("success", Boolean.valueOf(z));
        // Elapsed time is still taken on failure, but it is reported as -1.
        hashMap.put("duration", Long.valueOf(z ? takeElapsedTime : -1L));
        hashMap.put("connect_id", Integer.valueOf(i2));
        hashMap.put("conn_fail_reason", Integer.valueOf(i));
        hashMap.put("initiator_type", Integer.valueOf(mapInitiatorType));
        hashMap.put("phone_model", model);
        hashMap.put("first_connect", Boolean.valueOf(isConnectHistoryLog));
        // The version code 20500 also appears in the log text below. Keep the two in step.
        hashMap.put("app_version_code", 20500);
        MisCommonLog.info("ReporterUtils", "reportPhoneCarConnResult, SUCCESS:" + z + " CONNECT_ID:" + i2 + " CONNECT_DURATION:" + takeElapsedTime + " CONN_FAIL_REASON:" + i + " INITIATOR_TYPE:" + mapInitiatorType + " MODEL:" + model + " FIRST_CONNECT:" + isConnectHistoryLog + " APP_VERSION_CODE:20500");
        CoreApplication.trackEvent("phone_car_connect", hashMap);
    }

    public static void reportConnectStart(TerminalImpl terminal) {
        String model = terminal.getModel();
        int i = terminal.getExtras().getInt("connId");
        int mapInitiatorType = mapInitiatorType(terminal.getExtras().getInt("connInitiator"));
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("connect_id", Integer.valueOf(i));
        hashMap.put("initiator_type", Integer.valueOf(mapInitiatorType));
        hashMap.put("phone_model", model);
        hashMap.put("app_version_code", 20500);
        MisCommonLog.debug("ReporterUtils", "reportPhoneCarConnStart CONNECT_ID:" + i + " INITIATOR_TYPE\uff1a" + mapInitiatorType + " MODEL:" + model + " APP_VERSION_CODE:20500");
        // Start and result use the same event name. Only the result carries success and duration.
        CoreApplication.trackEvent("phone_car_connect", hashMap);
    }

    /**
     * i is the disconnect reason and i2 is the disconnect module.
     */
    public static void reportDisconnect(int i, TerminalImpl terminal, int i2) {
        String model = terminal.getModel();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("disconnect_reason", Integer.valueOf(i));
        hashMap.put("phone_model", model);
        hashMap.put("disconnect_module", Integer.valueOf(i2));
        MisCommonLog.debug("ReporterUtils", "reportPhoneCarDisconnect, DISCONNECT_REASON:" + i + " MODEL:" + model + " DISCONNECT_MODULE:" + i2);
        CoreApplication.trackEvent("phone_car_disconnect", hashMap);
    }

    public static void resetConnId(TerminalImpl terminal) {
        terminal.getExtras().putInt("connId", 0);
    }
}
