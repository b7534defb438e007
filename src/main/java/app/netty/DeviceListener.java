/*
 * Callback contract for TerminalImpl device events: connect, disconnect, state change, ready, and
 * received messages, which return an int.
 */
package app.netty;

import com.xiaomi.mis.core.message.Message;
import com.xiaomi.mis.device.TerminalImpl;

public interface DeviceListener {
    void onDeviceConnected(TerminalImpl device);

    int onMessageReceived(Message message, TerminalImpl device);

    void onDeviceDisconnected(TerminalImpl device);

    void onDeviceStateChanged(TerminalImpl device, int state);

    void onDeviceReady(TerminalImpl device);
}
