/*
 * No-op DeviceListener whose callbacks all ignore their arguments, so it can stand in wherever a
 * listener is required.
 */
package app.netty;

import com.xiaomi.mis.core.message.Message;
import com.xiaomi.mis.device.TerminalImpl;

public class EmptyDeviceListener implements DeviceListener {

    public EmptyDeviceListener() {
    }

    @Override
    public void onDeviceConnected(TerminalImpl device) {
    }

    @Override
    public int onMessageReceived(Message message, TerminalImpl terminal) {
        // Neither argument is read, so every message, null included, yields 0.
        return 0;
    }

    @Override
    public void onDeviceDisconnected(TerminalImpl device) {
    }

    @Override
    public void onDeviceStateChanged(TerminalImpl device, int state) {
    }

    @Override
    public void onDeviceReady(TerminalImpl terminal) {
    }

}
