/*
 * Callback interface handed to the connectors by IDMProvider, reporting a terminal's service,
 * state, disconnect, connect-result and connect-state changes to the app.
 */
package app.connect;

import com.xiaomi.mis.device.TerminalImpl;

public interface IdmCallback {
    void onServiceChanged(TerminalImpl terminal, int serviceId, int state);

    void onStateChanged(TerminalImpl terminal, int state, int serId);

    void onDisconnected(TerminalImpl terminal);

    void onConnectResult(TerminalImpl terminal, int state, int serId);

    void notifyConnectState(TerminalImpl terminal, int oldState);

    void notifyConnectStart(TerminalImpl terminal, int oldState);
}
