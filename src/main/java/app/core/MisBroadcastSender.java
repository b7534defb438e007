package app.core;

import android.content.Intent;

import logging.AppLogger;

/**
 * Tells other apps about the phone-car link through the MIS_CAR_CONNECT broadcast that
 * MisCarConnectReceiver also listens for. "connecttype" names the link (adv, basic, btbond; the
 * receiver acts on "mirror" only, which the mirror side sends) and "connectstate" its state.
 */
public final class MisBroadcastSender {

    private static final String TAG = "MisBroadcastSender";
    public static final String ACTION_MIS_CAR_CONNECT = "com.xiaomi.mis.intent.action.MIS_CAR_CONNECT";

    private MisBroadcastSender() {
    }

    public static void sendAdvConnecting(String terminalId) {
        send("adv", "connecting", terminalId, null);
    }

    public static void sendAdvConnected(String terminalId, String btAddress) {
        send("adv", "connected", terminalId, btAddress);
    }

    public static void sendAdvDisconnected(String terminalId, String btAddress) {
        send("adv", "disconnected", terminalId, btAddress);
    }

    public static void sendBasicConnected(String terminalId, String btAddress) {
        send("basic", "connected", terminalId, btAddress);
    }

    public static void sendBasicDisconnected(String terminalId, String btAddress) {
        send("basic", "disconnected", terminalId, btAddress);
    }

    public static void sendBtBondConnected(String terminalId, String btAddress) {
        send("btbond", "connected", terminalId, btAddress);
    }

    private static void send(String connectType, String connectState, String terminalId, String btAddress) {
        Intent intent = new Intent(ACTION_MIS_CAR_CONNECT);
        intent.putExtra("connecttype", connectType);
        intent.putExtra("connectstate", connectState);
        intent.putExtra("terminalid", terminalId);
        intent.putExtra("btaddress", btAddress);
        AppLogger.info(TAG, "send " + connectType + " " + connectState);
        CoreApplication.getContext().sendBroadcast(intent);
    }
}
